/*
 * Gson target for a saved-media response, nested as data, user, edge_saved_media, then edges plus
 * page_info. The items are read with getData().getUser().getEdgeSavedMedia().getEdges(), and each
 * step is null when its key is missing. The paging state comes from getPageInfo(): getHasNextPage
 * is a boxed Boolean, and getEndCursor is the cursor string Gson read from end_cursor.
 */
package com.welvanor.luv.bean.Save;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.feed.Edge;

import java.util.List;

public class SaveList {

  @SerializedName("data")
  @Expose
  private Data data;

  public Data getData() {
    return data;
  }

  public class Data {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
      return user;
    }
  }

  /**
   * This nested User is SaveList.User, not com.welvanor.luv.bean.User, which this file does not
   * import. It maps only edge_saved_media.
   */
  public class User {

    @SerializedName("edge_saved_media")
    @Expose
    private EdgeSavedMedia edgeSavedMedia;

    public EdgeSavedMedia getEdgeSavedMedia() {
      return edgeSavedMedia;
    }
  }

  public class EdgeSavedMedia {

    @SerializedName("page_info")
    @Expose
    private PageInfo pageInfo;
    /**
     * Edge here is com.welvanor.luv.bean.feed.Edge, not the empty IgtvModel Edge.
     */
    @SerializedName("edges")
    @Expose
    private List<Edge> edges;

    public List<Edge> getEdges() {
      return edges;
    }

    public PageInfo getPageInfo() {
      return pageInfo;
    }
  }

  public class PageInfo {

    @SerializedName("has_next_page")
    @Expose
    private Boolean hasNextPage;
    @SerializedName("end_cursor")
    @Expose
    private String endCursor;

    public String getEndCursor() {
      return endCursor;
    }

    public Boolean getHasNextPage() {
      return hasNextPage;
    }
  }

}
