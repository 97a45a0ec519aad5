package com.belsanor.cyxtzdaka.entity;

//运动信息更新事件
public final class RefreshMotionEvent {
}
