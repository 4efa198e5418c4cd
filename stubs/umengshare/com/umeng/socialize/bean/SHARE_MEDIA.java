// Stand-in for the UMeng share SDK (not served; a share service is not rebuilt): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE }
