package com.velbelix.gjyunyingw.module.update;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * Extends Serializable, so implementations must keep only serializable fields or mark the others
 * transient.
 */
public interface HttpManager extends Serializable {

    /**
     * 异步get
     *
     * @param url      get请求地址
     * @param params   get请求参数
     * @param callBack 回调
     */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    /**
     * 异步post
     *
     * @param url      post请求地址
     * @param params   post请求参数
     * @param callBack 回调
     */
    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * 下载
     *
     * @param url      下载请求地址
     * @param path     文件存储目录
     * @param fileName 文件名
     * @param callback 回调函数
     */
    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * 请求回调
     */
    interface Callback {
        /**
         * A failure reports only a message string, with no exception or status code.
         */
        void onError(String message);

        void onResponse(String result);
    }

    /**
     * 文件下载回调
     */
    interface FileCallback {

        void onBefore();

        /**
         * Progress comes paired with the total size.
         */
        void onProgress(float progress, long total);

        void onError(String message);

        void onResponse(File file);
    }

}
