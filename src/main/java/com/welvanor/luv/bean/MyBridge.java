/*
 * Exposes saveData to JavaScript running in a WebView; each call overwrites two static strings
 * shared by all instances, so only the latest pair is kept.
 */
package com.welvanor.luv.bean;

import android.webkit.JavascriptInterface;

public class MyBridge {

  private static String savedFirst;
  private static String savedSecond;

  @JavascriptInterface
  public void saveData(String first, String second) {
    savedFirst = first;
    savedSecond = second;
  }
}
