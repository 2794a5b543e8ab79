/*
 * Declares an empty type with no fields or methods.
 */
package com.welvanor.luv.bean.story.StoryDetails;

public class User_ {
}
