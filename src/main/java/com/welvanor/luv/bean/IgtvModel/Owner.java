/*
 * Declares an empty class with no fields, so Gson maps no keys.
 */
package com.welvanor.luv.bean.IgtvModel;

public class Owner {
}
