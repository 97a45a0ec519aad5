/*
 * Persisted LitePal row holding two integer counters, a previous and a current value; HomeFragment
 * creates one such row with both at zero when none exists yet.
 */
package com.belsanor.cyxtzdaka.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TargetModel extends LitePalSupport implements Serializable {
    public long id;
    public int lastCount;
    public int nowCount;

    public long getId() { return id; }
    public int getLastCount() { return lastCount; }
    public int getNowCount() { return nowCount; }

    public void setId(long id) { this.id = id; }
    public void setLastCount(int lastCount) { this.lastCount = lastCount; }
    public void setNowCount(int nowCount) { this.nowCount = nowCount; }
}
