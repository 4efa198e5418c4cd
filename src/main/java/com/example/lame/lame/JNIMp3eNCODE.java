/*
 * Wraps a native library loaded once, when the class is first initialized, behind a lazily created
 * shared instance. startEncoder passes the fixed settings below and a file path to native init,
 * encode hands over short sample buffers with a count, and stopEncoder calls native destroy.
 */
package com.example.lame.lame;

public class JNIMp3eNCODE {

    static {
        System.loadLibrary("mp3lame");
    }

    public static JNIMp3eNCODE instance;

    public static JNIMp3eNCODE getInstance(){
        if(instance ==null){
            instance = new JNIMp3eNCODE();
        }
        return instance;
    }

    private native void init(int channelCount/*声道*/, int sampleRate/*采样率*/, int bitRate/*=比特率*/, int quality, int mode, String filePath);

    /**
     * None of these settings is reassigned in this class, so every startEncoder call passes 1,
     * 4000, 8, 3 and 5 to init.
     */
    private int channelCount = 1;
    private int sampleRate = 4000;
    private int bitRate = 8;
    private int quality = 3;
    private int mode = 5;

    public native void encode(short[] audioData_short, int readSize );

    public native void destroy();

    public native String getVersion();

    public boolean startEncoder(String  filepath){
        // 真正的初始化工作

        init(channelCount,sampleRate,bitRate,quality,mode,filepath);
        return true ;
    };

    public boolean stopEncoder(){
        destroy();
        return true;
    }

}
