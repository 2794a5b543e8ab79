/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.welvanor.luv.bean.timeline;

import java.io.Serializable;

public class CaptionModel implements Serializable {
}
