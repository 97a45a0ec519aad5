/*
 * Body measures rounded half-up through BigDecimal: BMI and body fat to one decimal place, and
 * basal metabolic rate to a whole number.
 */
package com.belsanor.cyxtzdaka.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HealthCalculator {

    public static float calcBodyFat(float bmi, int age, int sex) {
        // sex is used as a multiplier. For example, BMI 22.5, age 30 and sex 1 give 27 + 6.9 - 5.4
        // - 10.8 = 17.7.
        return new BigDecimal(1.2 * bmi + 0.23 * age - 5.4 - 10.8 * sex).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public static int calcBmr(float height, float weight, int age, int sex) {
        // sex 1 selects the first formula and any other value the second. For example, height 170,
        // weight 60, age 30 and sex 1 give 66 + 822 + 850 - 204 = 1534.
        double bmr = (sex == 1) ? (66 + 13.7 * weight + 5 * height - 6.8 * age) : (655 + 9.6 * weight + 1.8 * height - 4.7 * age);
        return new BigDecimal(bmr).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Height is in metres: 1.70 and 65 give 65 / 2.89 ≈ 22.49, which rounds to 22.5.
     */
    public static float calcBmi(float heightM, float weightKg) {
        return new BigDecimal(weightKg / (heightM * heightM)).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

}
