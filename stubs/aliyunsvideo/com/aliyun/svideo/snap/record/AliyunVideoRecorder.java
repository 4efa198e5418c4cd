// Stand-in for the Aliyun short-video recorder SDK (not served; a vendor SDK): hands the recording on to the
// system's video capture, with the maximum duration in seconds.
package com.aliyun.svideo.snap.record;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

public class AliyunVideoRecorder {
    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, param.getMaxDuration() / 1000);
        activity.startActivityForResult(intent, requestCode);
    }
}
