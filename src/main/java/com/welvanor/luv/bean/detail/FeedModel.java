/*
 * Declares an empty Serializable class with no fields to carry.
 */
package com.welvanor.luv.bean.detail;

import java.io.Serializable;

public class FeedModel implements Serializable {
}
