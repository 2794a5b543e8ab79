/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.welvanor.luv.bean.story;

import java.io.Serializable;

public class ItemModel implements Serializable {
}
