/*
 * Groups album files under a folder name with a selection flag, and parcels the whole group by
 * nesting each file in LuvAlbumFile's own parcel format.
 */
package com.welvanor.luv.luv_model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LuvAlbumFolder implements Parcelable {
    private String name;
    /**
     * Starts as an empty list, so addFile works on a folder built with the no-argument
     * constructor.
     */
    private ArrayList<LuvAlbumFile> files = new ArrayList<>();
    private boolean selected;

    public LuvAlbumFolder() {
    }

    protected LuvAlbumFolder(Parcel parcel) {
        this.name = parcel.readString();
        // Replaces the list with one rebuilt through LuvAlbumFile.CREATOR. The read order name,
        // files, selected must match writeToParcel.
        this.files = parcel.createTypedArrayList(LuvAlbumFile.CREATOR);
        this.selected = parcel.readByte()!=0;
    }

    public void addFile(LuvAlbumFile luvAlbumFile) {
        this.files.add(luvAlbumFile);
    }

    /**
     * Returns the live list, not a copy, so caller changes alter the folder itself.
     */
    public ArrayList<LuvAlbumFile> getFiles() {
        return this.files;
    }

    public String getName() {
        return this.name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeTypedList(this.files);
        parcel.writeByte(this.selected?(byte)1:(byte)0);
    }

    public static final Creator<LuvAlbumFolder> CREATOR = new Creator<LuvAlbumFolder>() {
        @Override
        public LuvAlbumFolder createFromParcel(Parcel source) {
            return new LuvAlbumFolder(source);
        }

        @Override
        public LuvAlbumFolder[] newArray(int size) {
            return new LuvAlbumFolder[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }
}
