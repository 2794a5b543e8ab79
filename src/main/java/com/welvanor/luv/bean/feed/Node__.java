package com.welvanor.luv.bean.feed;

/**
 * Empty Gson model; it declares no fields, so nothing is bound.
 */
public class Node__ {

}
