/*
 * Empty serializable class; its private constructor stops code elsewhere from creating instances.
 */
package com.welvanor.luv.bean;

import java.io.Serializable;

public class Cookies implements Serializable {

	private Cookies() {

	}
}
