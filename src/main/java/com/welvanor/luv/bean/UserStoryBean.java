/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.welvanor.luv.bean;

public class UserStoryBean {
}
