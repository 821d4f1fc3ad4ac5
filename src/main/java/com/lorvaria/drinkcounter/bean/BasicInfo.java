package com.lorvaria.drinkcounter.bean;

/**
 * What the setup wizard collects: gender (0 male, 1 female), weight in kilograms, and the sport
 * level (1500, 1800, 2200 or 2500).
 */
public class BasicInfo {

    /**
     * Stored as given: no setter checks that gender is 0 or 1 or that the sport level is one of
     * the four values.
     */
    private int gender;
    private int weight;
    private int sportsLevel;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getSportsLevel() {
        return sportsLevel;
    }

    public void setSportsLevel(int sportsLevel) {
        this.sportsLevel = sportsLevel;
    }
}
