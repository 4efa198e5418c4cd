package com.telnonia.baselib.entity.event;

/** 饮食信息记录成功 */
public class BsFoodSaveSuccessEvent {}
