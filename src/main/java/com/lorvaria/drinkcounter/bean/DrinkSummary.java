package com.lorvaria.drinkcounter.bean;

/**
 * The summary row of one day of the year, stored by DrinkSummaryDao.
 */
public class DrinkSummary {

    private Long id;
    private int dayOfYear;

    public DrinkSummary(Long id, int dayOfYear) {
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    public DrinkSummary() {
    }

    /** A new, not yet saved summary for the given day of the year. */
    public static DrinkSummary forDay(int dayOfYear) {
        return new DrinkSummary(null, dayOfYear);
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
