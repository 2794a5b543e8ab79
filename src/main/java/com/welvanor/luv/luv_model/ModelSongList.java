package com.welvanor.luv.luv_model;

/**
 * One audio file of the device, as read from MediaStore for the music picker.
 */
public class ModelSongList {
    private final String title;
    private final String artist;
    private final String album;
    /** File path of the audio; MediaPlayer, the trim dialog and FFmpeg read it. */
    private final String path;
    /** Milliseconds. */
    private final long duration;
    /** Set on every eighth song of the shown list. */
    private boolean adSlot;

    public ModelSongList(String title, String artist, String album, String path, long duration) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isAdSlot() {
        return adSlot;
    }

    public void setAdSlot(boolean adSlot) {
        this.adSlot = adSlot;
    }
}
