/*
 * Holds one article row as plain fields with getters and setters. Being Serializable lets the
 * whole object travel inside an Intent and be read back by the next screen.
 */
package com.belsanor.cyxtzdaka.entity;

import java.io.Serializable;

/**
 * One article of the bundled database; it travels to the detail page as an intent extra.
 */
public class DataModel implements Serializable {
    /**
     * Default serialization writes every field, content included, so the size of the extra grows
     * with the article's text.
     */
    private long id;
    private String title;
    private String img;
    private String content;
    private String miaoshu;
    /**
     * type has only a setter here; the lists pick articles by type through the repository query,
     * not through this object.
     */
    private String type;
    private int collect;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getImg() { return img; }
    public String getContent() { return content; }
    public String getMiaoshu() { return miaoshu; }
    public int getCollect() { return collect; }

    public void setId(long id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setImg(String img) { this.img = img; }
    public void setContent(String content) { this.content = content; }
    public void setMiaoshu(String miaoshu) { this.miaoshu = miaoshu; }
    public void setType(String type) { this.type = type; }
    public void setCollect(int collect) { this.collect = collect; }
}
