/*
 * Parcelable value holding one media entry: its URL, a thumbnail URL for videos, video and
 * selection flags, and a MIME type. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because Parcel reads are positional and a mismatch would shift every
 * later value.
 */
package com.welvanor.luv.bean.graph;

import android.os.Parcel;
import android.os.Parcelable;

public class InstaContent implements Parcelable {

    public String url;
    public String videoThumbnailUrl;
    public boolean isVideo;
    /**
     * New entries start selected; a parcel copy restores whatever flag was written.
     */
    public boolean isSelected = true;
    public String mimeType = "";

    /**
     * Reads url, videoThumbnailUrl, isVideo, isSelected and mimeType in exactly the order
     * writeToParcel writes them. Booleans come back from single bytes, where any nonzero value
     * means true.
     */
    protected InstaContent(Parcel in) {
        url = in.readString();
        videoThumbnailUrl = in.readString();
        isVideo = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        mimeType = in.readString();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<InstaContent> CREATOR = new Creator<InstaContent>() {
        @Override
        public InstaContent createFromParcel(Parcel in) {
            return new InstaContent(in);
        }

        @Override
        public InstaContent[] newArray(int size) {
            return new InstaContent[size];
        }
    };

    /**
     * Sets only three fields; isSelected and mimeType keep their field initializers.
     */
    public InstaContent(String url, boolean isVideo, String videoThumbnailUrl) {
        this.url = url;
        this.isVideo = isVideo;
        this.videoThumbnailUrl = videoThumbnailUrl;
    }
    
    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "InstaContent{" +
                "url='" + url + '\'' +
                ", videoThumbnailUrl='" + videoThumbnailUrl + '\'' +
                ", isVideo=" + isVideo +
                ", isSelected=" + isSelected +
                ", mimeType='" + mimeType + '\'' +
                '}';
    }

    /**
     * Booleans go out as byte 1 or 0 to match the constructor's nonzero test. Any change in order
     * here needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(videoThumbnailUrl);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(mimeType);
    }
}
