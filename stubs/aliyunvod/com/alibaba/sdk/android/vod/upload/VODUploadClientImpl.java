// Stand-in for the Aliyun VOD upload SDK (not served; a vendor's cloud is not rebuilt): runs the upload events in
// order; a file succeeds when it can be read and the upload auth and address were set when it started, else it fails.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public void start() {
        for (UploadFileInfo info : files) {
            callback.onUploadStarted(info);
            File file = new File(info.getFilePath());
            if (!file.canRead()) {
                callback.onUploadFailed(info, "FileNotExist", "file not readable: " + info.getFilePath());
            } else if (uploadAuth == null || uploadAddress == null) {
                callback.onUploadFailed(info, "InvalidArgument", "upload auth or address missing");
            } else {
                callback.onUploadProgress(info, file.length(), file.length());
                callback.onUploadSucceed(info);
            }
        }
        files.clear();
    }
}
