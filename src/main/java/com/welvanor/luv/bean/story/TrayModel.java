/*
 * One tray entry of StoryModel: latest_reel_media as a long, which is 0 when absent, and the
 * account as com.welvanor.luv.bean.User. Neither field carries @Expose.
 */
package com.welvanor.luv.bean.story;

import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.User;

import java.io.Serializable;

public class TrayModel implements Serializable {
    @SerializedName("latest_reel_media")
    private long latestReelMedia;

    @SerializedName("user")
    private User user;

    public long getLatestReelMedia() {
        return latestReelMedia;
    }

    public User getUser() {
        return user;
    }
}
