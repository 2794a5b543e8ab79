/*
 * Empty Gson model used as the element type of comment edges.
 */
package com.welvanor.luv.bean.feed;

public class Edge__ {

}
