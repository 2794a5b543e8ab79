/*
 * Empty serializable class with no fields of its own to store.
 */
package com.welvanor.luv.bean;

import java.io.Serializable;

public class LightCardBean implements Serializable {
}
