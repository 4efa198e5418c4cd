package com.telnonia.baselib.data.event;

//刷新首页的血压部分
public class BsRefreshBloodPressureEvent {
}
