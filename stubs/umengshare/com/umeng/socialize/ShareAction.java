// Stand-in for the UMeng share SDK (not served; a share service is not rebuilt): hands the link or image on to
// Android's own share sheet (ACTION_SEND), naming the chosen target in the extra "platform".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction withMedia(UMImage image) { this.image = image; return this; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, web.toUrl());
        } else if (image != null) {
            intent.putExtra(Intent.EXTRA_TEXT, image.toUrl());
        }
        if (platform != null) intent.putExtra("platform", platform.name());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
