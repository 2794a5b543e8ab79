// Stand-in for com.denzcoskun.imageslider.constants.ScaleTypes (ImageSlideshow library, not served
// by the registry): how a slide's image is scaled.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT
}
