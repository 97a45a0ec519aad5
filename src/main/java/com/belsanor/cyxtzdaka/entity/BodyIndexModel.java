package com.belsanor.cyxtzdaka.entity;

import com.belsanor.cyxtzdaka.util.HealthCalculator;
import com.belsanor.cyxtzdaka.util.SpHelper;

/**
 * The user's body index. sex is 1 for man and 0 for woman, height in cm, weights in kg; bmi, body
 * fat, basal metabolism and daily kcal are derived from them.
 */
public class BodyIndexModel {
    private int sex;
    private int age;
    private float height;
    private float weight;
    private float weightIdeal;
    private float bmi;
    private float bodyFatRatio;
    private int basalMetabolism;
    private int dayKcal;

    /**
     * Reads the stored values; a first run gets a man of 25, 170 cm and 60 kg, and derived values
     * of 0, which callers recompute.
     */
    public BodyIndexModel load(SpHelper sp) {
        sex = sp.getInt2("sex", 1);
        age = sp.getInt2("age", 25);
        height = sp.getFloat2("height", 170f);
        weight = sp.getFloat2("weight", 60f);
        weightIdeal = sp.getFloat2("weightIdeal", 60f);
        bmi = sp.getFloat2("bmi", 0f);
        bodyFatRatio = sp.getFloat2("bodyFatRatio", 0f);
        basalMetabolism = sp.getInt2("basalMetabolism", 0);
        dayKcal = sp.getInt2("dayKcal", 0);
        return this;
    }

    public void save(SpHelper sp) {
        sp.putInt2("sex", sex);
        sp.putInt2("age", age);
        sp.putFloat2("height", height);
        sp.putFloat2("weight", weight);
        sp.putFloat2("weightIdeal", weightIdeal);
        sp.putFloat2("bmi", bmi);
        sp.putFloat2("bodyFatRatio", bodyFatRatio);
        sp.putInt2("basalMetabolism", basalMetabolism);
        sp.putInt2("dayKcal", dayKcal);
    }

    /**
     * BMI from the height in metres, then body fat from that BMI, and the basal metabolism.
     */
    public void calc() {
        bmi = HealthCalculator.calcBmi(height / 100f, weight);
        bodyFatRatio = HealthCalculator.calcBodyFat(bmi, age, sex);
        basalMetabolism = HealthCalculator.calcBmr(height, weight, age, sex);
    }

    /**
     * The day's energy need: the basal metabolism times 1.2, for a mostly sitting day.
     */
    public void calcDayKcal() {
        dayKcal = Math.round(basalMetabolism * 1.2f);
    }

    public int getSex() { return sex; }
    public int getAge() { return age; }
    public float getHeight() { return height; }
    public float getWeight() { return weight; }
    public float getWeightIdeal() { return weightIdeal; }
    public float getBmi() { return bmi; }
    public float getBodyFatRatio() { return bodyFatRatio; }
    public int getBasalMetabolism() { return basalMetabolism; }
    public int getDayKcal() { return dayKcal; }

    public void setSex(int sex) { this.sex = sex; }
    public void setAge(int age) { this.age = age; }
    public void setHeight(float height) { this.height = height; }
    public void setWeight(float weight) { this.weight = weight; }
    public void setWeightIdeal(float weightIdeal) { this.weightIdeal = weightIdeal; }
}
