package com.telnonia.baselib.entity.event;

/** 清除饮食习惯数据 */
public class ClearFoodHabitEvent {
}
