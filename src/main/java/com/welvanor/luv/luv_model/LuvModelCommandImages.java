package com.welvanor.luv.luv_model;

import org.json.JSONArray;

/**
 * One slot of a template's python.json: an image input of the FFmpeg command (name, size, the
 * template's own picture and the argument arrays written before and after it), or the single
 * "text" entry that stands for all of the template's texts. It travels to the gallery and back as
 * JSON (Gson), so it keeps plain fields only.
 */
public class LuvModelCommandImages {
    private String name;
    /** "image" for an image slot, "text" for the texts entry. */
    private String type;
    private int width;
    private int height;
    /** The template's own picture in the unzipped folder. */
    private String imagePath;
    /** The picture the slot shows while the user has chosen none. */
    private String url;
    /** The picture the user picked, as shown in the lists; null when none is picked. */
    private String localPath;
    /** The file handed to FFmpeg for this slot; null means the template's own picture. */
    private String selectedImagePath;
    private JSONArray prefix;
    private JSONArray postfix;
    /** Set when the pick of this slot changed since the editor last read it. */
    private boolean changed;
    /** Set when the user removed the picked image, so the slot goes back to the template's own. */
    private boolean deleted;

    public LuvModelCommandImages(String name, int width, int height, String imagePath, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.type = "image";
        this.width = width;
        this.height = height;
        this.imagePath = imagePath;
        this.url = imagePath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    /**
     * The texts entry: name and type are both the given name ("text"), and the texts go in prefix.
     */
    public LuvModelCommandImages(String name, JSONArray texts) {
        this.name = name;
        this.type = name;
        this.prefix = texts;
        this.postfix = new JSONArray();
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getSelectedImagePath() {
        return selectedImagePath;
    }

    public void setSelectedImagePath(String selectedImagePath) {
        this.selectedImagePath = selectedImagePath;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
