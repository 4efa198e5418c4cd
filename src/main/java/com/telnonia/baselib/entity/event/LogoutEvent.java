package com.telnonia.baselib.entity.event;

/** 退出登录 */
public class LogoutEvent {
}
