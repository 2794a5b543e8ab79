// Stand-in for com.arthenica.mobileffmpeg.LogMessage (mobile-ffmpeg, not served by the registry):
// one line that the ffmpeg program wrote to its error stream.
package com.arthenica.mobileffmpeg;

public class LogMessage {

    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "LogMessage{executionId=" + executionId + ", text=" + text + "}";
    }
}
