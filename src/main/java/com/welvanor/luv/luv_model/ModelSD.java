/*
 * Serializable holder for an item's title, path, url, width and height. All five are set once
 * through the constructor and read through getters.
 */
package com.welvanor.luv.luv_model;

import java.io.Serializable;

public class ModelSD implements Serializable {
    /**
     * label is never assigned in this class, so getLabel returns null.
     */
    private String path, label, url, title;
    private int width, height;
    /**
     * duration is public and not set by the constructor, so it stays 0 until assigned directly.
     */
    public long duration;

    public ModelSD(String title, String path, String url, int width, int height) {
        this.title = title;
        this.path = path;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public int getHeight() {
        return height;
    }
}
