/*
 * Holds one media item's path, name, thumbnail path, date added, scale, duration, size, media type
 * and two flags, and carries them between Android components as a Parcelable. writeToParcel and
 * the protected Parcel constructor must handle the fields in the same order, and CREATOR links
 * them for the framework. Equality and hashing follow the path whenever it is set, so two
 * instances with the same path match in sets and maps. compareTo orders items by dateAdded,
 * largest first.
 */
package com.welvanor.luv.luv_model;

import android.os.Parcel;
import android.os.Parcelable;

public class LuvAlbumFile implements Parcelable, Comparable<LuvAlbumFile> {
    private String name;
    private String path;
    private String thumbPath;
    private boolean checked;
    private float scaleY;
    private float scaleX;
    private long duration;
    private String mediaType;
    private long fileSize;
    private int type;
    private boolean selected;
    private long dateAdded;

    public LuvAlbumFile() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A swapped or extra read
     * would shift every later value. Any nonzero byte comes back as true for the two flags.
     */
    protected LuvAlbumFile(Parcel parcel) {
        this.path = parcel.readString();
        this.name = parcel.readString();
        this.thumbPath = parcel.readString();
        this.dateAdded = parcel.readLong();
        this.scaleX = parcel.readFloat();
        this.scaleY = parcel.readFloat();
        this.duration = parcel.readLong();
        this.fileSize = parcel.readLong();
        this.mediaType = parcel.readString();
        this.type = parcel.readInt();
        this.selected = parcel.readByte()!=0;
        this.checked = parcel.readByte()!=0;
    }

    public long getDateAdded() {
        return dateAdded;
    }
    /**
     * Uses the path's hash when a path is set, which keeps it consistent with equals. Same-path
     * files then land in the same hash bucket. Without a path it falls back to the identity hash.
     */
    public int hashCode() {
        if (this.path != null) {
            return this.path.hashCode();
        } else {
            return super.hashCode();
        }
    }

    public boolean equals(Object obj) {
        if (obj != null && obj instanceof LuvAlbumFile) {
            LuvAlbumFile imageFile = (LuvAlbumFile)obj;
            String imageFilePath = imageFile.getPath();
            // Paths are compared only when both are non-null. If either is null, the check falls
            // through to identity, so two pathless objects are equal only when they are the same
            // instance.
            if (this.path != null && imageFilePath != null) {
                return this.path.equals(imageFilePath);
            }
        }
        return super.equals(obj);
    }


    public String getPath() {
        return this.path;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.path);
        parcel.writeString(this.name);
        parcel.writeString(this.thumbPath);
        parcel.writeLong(this.dateAdded);
        parcel.writeFloat(this.scaleX);
        parcel.writeFloat(this.scaleY);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.fileSize);
        parcel.writeString(this.mediaType);
        parcel.writeInt(this.type);
        // Booleans travel as single bytes, 1 for true and 0 for false, which the constructor
        // decodes.
        parcel.writeByte(selected?(byte)1:(byte)0);
        parcel.writeByte(checked?(byte)1:(byte)0);
    }

    public static final Parcelable.Creator<LuvAlbumFile> CREATOR = new Parcelable.Creator<LuvAlbumFile>() {
        @Override
        public LuvAlbumFile createFromParcel(Parcel in) {
            return new LuvAlbumFile(in);
        }

        @Override
        public LuvAlbumFile[] newArray(int size) {
            return new LuvAlbumFile[size];
        }
    };

    public void setPath(String path) {
        this.path = path;
    }

    // Newest first, clamped to the int range
    @Override
    public int compareTo(LuvAlbumFile luvAlbumFile) {
        // Subtracting this item's date from the other's gives descending order. For example, other
        // 1000 and this 400 yields 600, so this item sorts after the other. The long difference is
        // clamped before the cast so large gaps cannot wrap into the wrong sign.
        long addedDiff = luvAlbumFile.getDateAdded() - this.getDateAdded();
        if (addedDiff > 2147483647L) {
            return  Integer.MAX_VALUE;
        } else if (addedDiff < -2147483647L) {
            // Negative gaps are clamped to -2147483647, which keeps the result negative.
            return -2147483647;
        } else {
            return (int) addedDiff;
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
