/*
 * Empty Serializable model; it declares no fields to bind.
 */
package com.welvanor.luv.bean.graph;

import java.io.Serializable;

public class DisplayResource implements Serializable {

}
