// Stand-in for com.arthenica.mobileffmpeg.ExecuteCallback (mobile-ffmpeg, not served by the registry).
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
