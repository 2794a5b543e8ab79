/*
 * Names an album and keeps its songs in a Vector.
 */
package com.welvanor.luv.luv_model;

import java.util.Vector;

public class ModelSongAlbum {
    private Vector<ModelSongList> songs;
    private String name;

    public ModelSongAlbum(String name, Vector<ModelSongList> songs) {
        this.name = name;
        this.songs = songs;
    }

    public ModelSongAlbum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates the Vector lazily for albums built with the name-only constructor. Callers always
     * get a non-null Vector they can add to directly.
     */
    public Vector<ModelSongList> getSongs() {
        if (songs==null) {
            songs = new Vector<>();
        }
        return songs;
    }
}
