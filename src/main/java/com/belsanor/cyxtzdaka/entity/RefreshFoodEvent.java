package com.belsanor.cyxtzdaka.entity;

//食物信息更新事件
public final class RefreshFoodEvent {
}
