/*
 * Empty serializable class, so instances can be put into Intents or Bundles.
 */
package com.welvanor.luv.bean;

import java.io.Serializable;

public class FullViewModel implements Serializable {
}
