/*
 * Stores one calendar day's habit record as a LitePal row. date is the key a day is found by; the
 * four int flags say which habits were punched. The counts and times hold each habit's details.
 */
package com.belsanor.cyxtzdaka.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One day's habits, keyed by date as "y-m-d" without zero padding. drink, early, sleep and poo
 * are 1 once punched that day.
 */
public class HabitModel extends LitePalSupport {
    private long id;
    /**
     * This is the same key format CustomDayView documents for its cell tags, so a day's row and
     * its calendar cell share one string.
     */
    private String date;
    private int drink;
    private int early;
    private int sleep;
    private int poo;
    /**
     * waterCount and waterTime are set apart from the drink flag, so a row can hold counts while
     * drink is still 0.
     */
    private int waterCount;
    private int waterTime;
    private int pooTime;
    /**
     * earlyTime and sleepTime have no setters here, so they stay null unless LitePal fills them
     * from a stored row.
     */
    private String earlyTime;
    private String sleepTime;

    public long getId() { return id; }
    public String getDate() { return date; }
    public int getDrink() { return drink; }
    public int getEarly() { return early; }
    public int getSleep() { return sleep; }
    public int getPoo() { return poo; }
    public int getWaterCount() { return waterCount; }
    public int getWaterTime() { return waterTime; }
    public int getPooTime() { return pooTime; }
    public String getEarlyTime() { return earlyTime; }
    public String getSleepTime() { return sleepTime; }

    public void setDate(String date) { this.date = date; }
    public void setDrink(int drink) { this.drink = drink; }
    public void setEarly(int early) { this.early = early; }
    public void setSleep(int sleep) { this.sleep = sleep; }
    public void setPoo(int poo) { this.poo = poo; }
    public void setWaterCount(int waterCount) { this.waterCount = waterCount; }
    public void setWaterTime(int waterTime) { this.waterTime = waterTime; }
    public void setPooTime(int pooTime) { this.pooTime = pooTime; }
}
