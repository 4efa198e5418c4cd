package com.telnonia.jgchat.entity;

import com.telnonia.jgchat.activity.JgSplashActivity;

/**
 * What the IM splash screen is asked to do, handed to it as JSON under "data"; the fields are
 * those of JgSplashActivity.DataBean, which reads it back.
 */
public class JgJumpDataBean extends JgSplashActivity.DataBean {
}
