/*
 * Empty class with no fields or methods, so instances hold no state.
 */
package com.welvanor.luv.bean;

public class IGTVBean {
}
