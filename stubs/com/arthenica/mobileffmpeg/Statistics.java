// Stand-in for com.arthenica.mobileffmpeg.Statistics (mobile-ffmpeg, not served by the registry):
// the values of one ffmpeg progress line ("frame=  120 ... time=00:00:04.80 ..."); time in ms.
package com.arthenica.mobileffmpeg;

public class Statistics {

    private final long executionId;
    private final int videoFrameNumber;
    private final int time;

    public Statistics(long executionId, int videoFrameNumber, int time) {
        this.executionId = executionId;
        this.videoFrameNumber = videoFrameNumber;
        this.time = time;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{executionId=" + executionId + ", frame=" + videoFrameNumber + ", time=" + time + "}";
    }
}
