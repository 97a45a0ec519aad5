package com.belsanor.cyxtzdaka.entity;

import com.belsanor.cyxtzdaka.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The four habit types that seed the home grid.
 */
public class HeathTypeModel {
    public int img;
    public String title;
    public String count;

    public HeathTypeModel(int img, String title, String count) {
        this.img = img;
        this.title = title;
        this.count = count;
    }

    /**
     * In the order drink, early rise, early sleep, poo; HomeFragment updates them by position.
     */
    public static List<HeathTypeModel> getData() {
        List<HeathTypeModel> list = new ArrayList<>();
        list.add(new HeathTypeModel(R.mipmap.ic_heath01, "喝水", "暂无记录"));
        list.add(new HeathTypeModel(R.mipmap.ic_heath02, "早起", "暂无记录"));
        list.add(new HeathTypeModel(R.mipmap.ic_heath03, "早睡", "暂无记录"));
        list.add(new HeathTypeModel(R.mipmap.ic_heath04, "便便", "暂无记录"));
        return list;
    }
}
