package com.telnonia.baselib.entity.event;

/** 用户信息刷新 */
public class RefreshUserInfoEvent {
}
