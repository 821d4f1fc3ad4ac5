package com.lorvaria.drinkcounter.bean;

/**
 * One drink record, stored by DrinkBeanDao and found by the day of the year it was taken on.
 */
public class DrinkBean {

    private Long id;
    /**
     * Only the day of the year is kept, so the same date in two different years has the same
     * value.
     */
    private int dayOfYear;

    public DrinkBean(Long id, int dayOfYear) {
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    public DrinkBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDayOfYear() {
        return this.dayOfYear;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
}
