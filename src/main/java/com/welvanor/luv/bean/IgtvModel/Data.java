/*
 * Declares an empty class and an empty inner User, so neither maps any JSON keys.
 */
package com.welvanor.luv.bean.IgtvModel;

public class Data {

    public class User {
    }
}
