/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.welvanor.luv.luv_model;

public class CheckedUser {
}
