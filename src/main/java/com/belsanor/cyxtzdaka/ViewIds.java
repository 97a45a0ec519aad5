/*
 * Layout ids as a flat list of static final ints with no logic, and a private constructor so the
 * holder is never instantiated. Names keep each layout's own spelling, snake_case or camelCase, so
 * a lookup through this class and one through R.id reach the same view. Adding a view to a
 * screen's lookups means adding a matching line here.
 */
package com.belsanor.cyxtzdaka;

/**
 * View ids that BodyActivity, HeathHabitActivity and HomeFragment look up, each equal to the R.id
 * of the same name.
 */
public final class ViewIds {
    public static final int choiceList = R.id.choiceList;
    /**
     * The cl_ ids run in the same set as the qib_, qtv_ and tv_ ids below (drink, early, poo,
     * sleep), plus cl_type.
     */
    public static final int cl_drink = R.id.cl_drink;
    public static final int cl_early = R.id.cl_early;
    public static final int cl_poo = R.id.cl_poo;
    public static final int cl_sleep = R.id.cl_sleep;
    public static final int cl_type = R.id.cl_type;
    public static final int editBodyIndex = R.id.editBodyIndex;
    public static final int iv_last_month = R.id.iv_last_month;
    public static final int iv_next_month = R.id.iv_next_month;
    public static final int month_pager = R.id.month_pager;
    public static final int qib_drink_set = R.id.qib_drink_set;
    public static final int qib_early_card = R.id.qib_early_card;
    public static final int qib_save = R.id.qib_save;
    public static final int qib_sleep_card = R.id.qib_sleep_card;
    public static final int qtv_drink_card = R.id.qtv_drink_card;
    public static final int qtv_man = R.id.qtv_man;
    public static final int qtv_poo_card = R.id.qtv_poo_card;
    public static final int qtv_woman = R.id.qtv_woman;
    /**
     * rb_type1 to rb_type4 are numbered from 1, not 0; rg_type is their group's own id.
     */
    public static final int rb_type1 = R.id.rb_type1;
    public static final int rb_type2 = R.id.rb_type2;
    public static final int rb_type3 = R.id.rb_type3;
    public static final int rb_type4 = R.id.rb_type4;
    public static final int rg_type = R.id.rg_type;
    public static final int rootLayout = R.id.rootLayout;
    /**
     * Four ruler ids, for age, height, weight and ideal weight, the same four inputs
     * BodyIndexModel stores.
     */
    public static final int ruler_age = R.id.ruler_age;
    public static final int ruler_height = R.id.ruler_height;
    public static final int ruler_weight = R.id.ruler_weight;
    public static final int ruler_weight_ideal = R.id.ruler_weight_ideal;
    /**
     * topBar and top_bar are two separate R.id entries; each matches the layout that spells it
     * that way, and swapping one for the other looks up a different view.
     */
    public static final int topBar = R.id.topBar;
    public static final int top_bar = R.id.top_bar;
    /**
     * These four hold values that BodyIndexModel derives or stores: bmi, body fat ratio, basal
     * metabolism and ideal weight.
     */
    public static final int tvBasalMetabolism = R.id.tvBasalMetabolism;
    public static final int tvBmi = R.id.tvBmi;
    public static final int tvBodyFatRatio = R.id.tvBodyFatRatio;
    public static final int tvWeightIdeal = R.id.tvWeightIdeal;
    public static final int tv_age = R.id.tv_age;
    public static final int tv_early_date = R.id.tv_early_date;
    public static final int tv_early_status = R.id.tv_early_status;
    public static final int tv_height = R.id.tv_height;
    public static final int tv_month = R.id.tv_month;
    public static final int tv_poo_time = R.id.tv_poo_time;
    public static final int tv_sleep_date = R.id.tv_sleep_date;
    public static final int tv_sleep_status = R.id.tv_sleep_status;
    public static final int tv_water_count = R.id.tv_water_count;
    public static final int tv_water_time = R.id.tv_water_time;
    public static final int tv_weight = R.id.tv_weight;
    public static final int tv_weight_ideal = R.id.tv_weight_ideal;
    public static final int tv_year_month = R.id.tv_year_month;

    private ViewIds() {
    }
}
