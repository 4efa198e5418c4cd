// Stand-in for the Aliyun short-video recorder SDK (not served; a vendor SDK): recording limits.
package com.aliyun.svideo.sdk.external.struct.snap;

public class AliyunSnapVideoParam {
    private int ratioMode;
    private int maxDuration;
    private int minDuration;

    public int getRatioMode() { return ratioMode; }

    public int getMaxDuration() { return maxDuration; }

    public int getMinDuration() { return minDuration; }

    public static class Builder {
        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

        public Builder setRatioMode(int ratioMode) { param.ratioMode = ratioMode; return this; }

        public Builder setMaxDuration(int maxDuration) { param.maxDuration = maxDuration; return this; }

        public Builder setMinDuration(int minDuration) { param.minDuration = minDuration; return this; }

        public AliyunSnapVideoParam build() { return param; }
    }
}
