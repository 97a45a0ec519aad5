/*
 * Holds one diary entry as a LitePal-persisted row: a flag string (default "food"), a meal type
 * (default "breakfast"), a name, an integer calorie count, a weight kept as text and a date
 * string. HomeFragment sums the calories column over rows whose flag is "food" and whose time
 * equals its yyyy-MM-dd date text, so an entry is only counted when its time uses that exact form.
 */
package com.belsanor.cyxtzdaka.entity;

import org.litepal.crud.LitePalSupport;

public final class RecordModel extends LitePalSupport {
    private long id;
    private String flag;
    private String type;
    private String name;
    private int calories;
    private String weight;
    private String time;

    /**
     * Defaults keep every string field non-null, so a record saved before any setter runs stores
     * empty name and weight rather than nulls; calories starts at 0.
     */
    public RecordModel() {
        flag      = "food";
        type      = "breakfast";
        name      = "";
        weight    = "";
        time      = "2022-01-01";
    }

    public final int getCalories() { return calories; }
    public final String getFlag() { return flag; }
    public final long getId() { return id; }
    public final String getName() { return name; }
    public final String getTime() { return time; }
    public final String getType() { return type; }
    public final String getWeight() { return weight; }

    public final void printModel() {
        StringBuilder builder = new StringBuilder();
        builder.append("RecordModel(id=")
               .append(id)
               .append(", flag='")
               .append(flag)
               .append("', type='")
               .append(type)
               .append("', name='")
               .append(name)
               .append("', calories='")
               .append(calories)
               .append("', weight='")
               .append(weight)
               .append("', time='")
               .append(time)
               .append('\'');
        String text = builder.toString();
        System.out.println(text);
    }

    public final void setCalories(int calories) { this.calories = calories; }
    public final void setFlag(String flag) { this.flag = flag; }
    public final void setId(long id) { this.id = id; }
    public final void setName(String name) { this.name = name; }
    public final void setTime(String time) { this.time = time; }
    public final void setType(String type) { this.type = type; }
    public final void setWeight(String weight) { this.weight = weight; }
}
