/*
 * Serializable bean with four text fields that start as empty strings rather than null.
 */
package com.welvanor.luv.bean;

import java.io.Serializable;

public class FavoriteBean implements Serializable {

    private String title = "";
    private String url = "";
    private String thumbnailUrl = "";
    private String description = "";

    public FavoriteBean() {
    }
}
