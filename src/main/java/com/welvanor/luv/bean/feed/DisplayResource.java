/*
 * Empty Gson model; elements of a list of it bind without reading any fields.
 */
package com.welvanor.luv.bean.feed;

public class DisplayResource {

}
