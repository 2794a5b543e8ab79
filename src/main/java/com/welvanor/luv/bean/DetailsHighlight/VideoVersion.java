/*
 * Empty class with no fields or methods; any instance is stateless.
 */
package com.welvanor.luv.bean.DetailsHighlight;

public class VideoVersion {
}
