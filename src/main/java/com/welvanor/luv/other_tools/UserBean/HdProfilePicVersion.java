/*
 * Has no fields, so every element User reads from hd_profile_pic_versions is empty.
 */
package com.welvanor.luv.other_tools.UserBean;

public class HdProfilePicVersion {

}
