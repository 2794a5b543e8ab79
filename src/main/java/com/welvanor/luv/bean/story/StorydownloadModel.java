/*
 * Maps a JSON profile response shaped graphql, then user, then full_name, id, profile_pic_url and
 * username onto nested read-only types. Callers reach the data through getGraphql().getUser() and
 * then the string getters. Any level returns null when its key is missing.
 */
package com.welvanor.luv.bean.story;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StorydownloadModel implements Serializable {

    @Expose
    @SerializedName("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    /**
     * Non-static inner class whose only content is the user object under the graphql key.
     */
    public class Graphql {
        @Expose
        @SerializedName("user")
        private User user;

        public User getUser() {
            return user;
        }
    }

    /**
     * This nested User is separate from com.welvanor.luv.bean.User and from the StoryDetails User
     * type. Its id is kept as a String.
     */
    public class User {

        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("profile_pic_url")
        private String profilePicUrl;
        @Expose
        @SerializedName("username")
        private String username;

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getUsername() {
            return username;
        }
    }
}
