/*
 * Holds only an empty static DataBean, which can be created without a FeedListResponse instance.
 */
package com.welvanor.luv.bean;

public class FeedListResponse {
    public static class DataBean {
    }
}
