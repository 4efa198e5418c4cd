package com.telnonia.baselib.entity.event;

/** 用户信息修改成功 */
public class BsUpdateUserInfoEvent {
}
