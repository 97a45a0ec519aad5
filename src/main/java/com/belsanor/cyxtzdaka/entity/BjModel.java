package com.belsanor.cyxtzdaka.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One to-do entry. type is the picked index (0 personal, 1 work, 2 life) and item its label; the
 * finish flag is stored in the column isFinish.
 */
public class BjModel extends LitePalSupport {
    private long id;
    private String title;
    private String content;
    private String date;
    private String hour;
    private int type;
    private String item;
    private boolean isFinish;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getDate() { return date; }
    public String getHour() { return hour; }
    public int getType() { return type; }
    public String getItem() { return item; }
    public boolean isFinish() { return isFinish; }

    public void setTitle(String title) { this.title = title; }
    public void setContent(String content) { this.content = content; }
    public void setDate(String date) { this.date = date; }
    public void setHour(String hour) { this.hour = hour; }
    public void setType(int type) { this.type = type; }
    public void setItem(String item) { this.item = item; }
    public void setFinish(boolean finish) { this.isFinish = finish; }
}
