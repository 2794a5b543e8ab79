// Stand-in for com.arthenica.mobileffmpeg.LogCallback (mobile-ffmpeg, not served by the registry).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
