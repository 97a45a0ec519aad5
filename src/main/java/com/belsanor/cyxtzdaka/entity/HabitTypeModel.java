package com.belsanor.cyxtzdaka.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One habit type of the home grid; imgName is the image's full resource name.
 */
public class HabitTypeModel extends LitePalSupport {
    public long id;
    public String title;
    public String count;
    public String imgName;
}
