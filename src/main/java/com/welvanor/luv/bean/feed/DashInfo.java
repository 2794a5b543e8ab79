/*
 * Empty Gson model; it declares no fields, so any matching JSON binds to nothing.
 */
package com.welvanor.luv.bean.feed;

public class DashInfo {

}
