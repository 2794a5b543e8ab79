/*
 * Declares an empty class with no fields, so it holds no data.
 */
package com.welvanor.luv.other_tools.UserBean;

public class LinkedFbUser {

}
