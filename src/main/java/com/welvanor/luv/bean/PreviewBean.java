/*
 * Holds only an empty static Poster class, which can be created without a PreviewBean.
 */
package com.welvanor.luv.bean;

public class PreviewBean {
	public static class Poster {
	}

}
