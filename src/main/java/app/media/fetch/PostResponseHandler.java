/*
 * Turns a post response body into model objects and hands them to the hosting activity. Text
 * containing a shortcode_media object, even inside a larger page, becomes a ShortcodeMedia with
 * caption, image, video or sidecar media and owner. JSON with an items array becomes an Item with
 * image candidates, video versions and an optional User. From MoreToolsActivity the result is
 * serialized with Gson into extras of a new HistoryActivity; inside HistoryActivity it is stored
 * in that activity's fields and setdata is called. Responses matching neither shape, and most
 * parse failures, fall back to the activity's getPost2 with the same shortcode.
 */
package app.media.fetch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.bean.graph.Edge;
import com.welvanor.luv.bean.graph.EdgeSidecarToChildren;
import com.welvanor.luv.bean.graph.Node;
import com.welvanor.luv.bean.graph.Owner;
import com.welvanor.luv.bean.graph.ShortcodeMedia;
import com.welvanor.luv.bean.story.StoryDetails.Candidate;
import com.welvanor.luv.bean.story.StoryDetails.ImageVersions2;
import com.welvanor.luv.bean.story.StoryDetails.Item;
import com.welvanor.luv.bean.story.StoryDetails.VideoVersion;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.other_tools.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;


public class PostResponseHandler implements Response.Listener<String> {
   
    /**
     * postUrl goes out as the posturl extra or the setdata argument; shortcode is used only by the
     * getPost2 fallback.
     */
    public final String postUrl, shortcode;
    public final Activity activity;
    
    public PostResponseHandler(Activity activity_, String shortcode_, String postUrl_) {
        this.activity = activity_;
        this.shortcode = shortcode_;
        this.postUrl = postUrl_;
    }
    
    @Override
    public void onResponse(String response) {
        String checkVal;
        try {
            // This is a plain substring test, so the body may be HTML or script around the JSON. A
            // body with neither marker goes straight to getPost2, and a null body throws here into
            // the outer catch, which also calls getPost2.
            if (response.contains("{\"shortcode_media\"")) {
                String json = response.substring(response.indexOf("{\"shortcode_media\""));
                // The name is fully qualified because this package's own StringUtils class would
                // otherwise shadow it. The counts include braces inside string values, so braces
                // in caption text shift the difference.
                int cntClose = org.apache.commons.lang3.StringUtils.countMatches(json, "}");
                int cntOpen = org.apache.commons.lang3.StringUtils.countMatches(json, "{");
                int diffCount = cntClose - cntOpen;
                // Strip surplus closing braces that follow the shortcode_media object
                if (diffCount > 0) {
                    // Each pass cuts at the last closing brace and drops it with everything after
                    // it. For example, a tail of {"shortcode_media":{"a":1}}}</script> has 2
                    // opening and 3 closing braces, so diffCount is 1 and one cut leaves
                    // {"shortcode_media":{"a":1}}.
                    for (int i = 0; i < diffCount; i++) {
                        json = json.substring(0, json.lastIndexOf("}"));
                    }
                }
                try {
                    ShortcodeMedia instaPost3 = new ShortcodeMedia();
                    // Any missing key or JSON error from here through the owner block, including
                    // the HistoryActivity hand-off, lands in the catch below and triggers
                    // getPost2.
                    JSONObject jsonObject2 = new JSONObject(json).getJSONObject("shortcode_media");
                    // display_url is the default image; a GraphImage post replaces it with its
                    // last display_resources entry.
                    String url = jsonObject2.getString("display_url");
                    String type = jsonObject2.getString("__typename");
                    instaPost3.setTypename(type);
                    instaPost3.setDisplayUrl(url);
                    // The caption has its own try block, so a missing or malformed caption only
                    // prints a stack trace and leaves the caption unset without aborting the post.
                    try {
                        ShortcodeMedia.EdgeMediaToCaption edgeMediaToCaption = new ShortcodeMedia.EdgeMediaToCaption();
                        List<ShortcodeMedia.Edge> edges = new ArrayList<>();
                        JSONArray edges_object = jsonObject2.getJSONObject("edge_media_to_caption").getJSONArray("edges");
                        // Only the first caption edge is read; an empty array or empty text yields
                        // an empty edges list rather than a null one.
                        if (edges_object.length() != 0) {
                            JSONObject nodeJsonObject = edges_object.getJSONObject(0).getJSONObject("node");
                            checkVal = nodeJsonObject.getString("text");
                        } else {
                            checkVal = "";
                        }
                        if (!TextUtils.isEmpty(checkVal)) {
                            ShortcodeMedia.Edge edge = new ShortcodeMedia.Edge();
                            ShortcodeMedia.Node node = new ShortcodeMedia.Node();
                            node.setText(checkVal);
                            edge.setNode(node);
                            edges.add(edge);
                        }
                        edgeMediaToCaption.setEdges(edges);
                        instaPost3.setEdgeMediaToCaption(edgeMediaToCaption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A __typename other than these three keeps only the display URL, caption and
                    // owner, and sets no video flag.
                    if (type.equals("GraphImage")) {
                        JSONArray display_res = jsonObject2.getJSONArray("display_resources");
                        if (display_res.length() != 0) {
                            // The last entry is taken: with three resources, index 2. An empty
                            // array leaves display_url in place and the video flag unset.
                            instaPost3.setDisplayUrl(display_res.getJSONObject(display_res.length() - 1).getString("src"));
                            instaPost3.setVideo(false);
                        }
                    } else if (type.equals("GraphVideo")) {
                        instaPost3.setVideoUrl(jsonObject2.getString("video_url"));
                        instaPost3.setVideo(true);
                    } else if (type.equals("GraphSidecar")) {
                        // Children are kept in array order, and any child whose type is not
                        // GraphImage is treated as video, so it must carry video_url or the whole
                        // post falls back.
                        JSONArray edges_object2 = jsonObject2.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                        List<Edge> egdes_1 = new ArrayList<>();
                        for (int i2 = 0; i2 < edges_object2.length(); i2++) {
                            Edge edge2 = new Edge();
                            Node node2 = new Node();
                            JSONObject childNode2 = edges_object2.getJSONObject(i2).getJSONObject("node");
                            String type2 = childNode2.getString("__typename");
                            JSONArray display_res2 = childNode2.getJSONArray("display_resources");
                            // There is no empty-array check here: an empty display_resources gives
                            // index -1, getJSONObject throws, and control goes to the getPost2
                            // fallback.
                            String url2 = display_res2.getJSONObject(display_res2.length() - 1).getString("src");
                            if (type2.equals("GraphImage")) {
                                node2.setVideo(false);
                                node2.setDisplayUrl(url2);
                                edge2.setNode(node2);
                                egdes_1.add(edge2);
                            } else {
                                node2.setVideo(true);
                                node2.setVideoUrl(childNode2.getString("video_url"));
                                node2.setDisplayUrl(url2);
                                edge2.setNode(node2);
                                egdes_1.add(edge2);
                            }
                        }
                        EdgeSidecarToChildren edgeSidecarToChildren_ = new EdgeSidecarToChildren();
                        edgeSidecarToChildren_.setEdges(egdes_1);
                        instaPost3.setEdgeSidecarToChildren(edgeSidecarToChildren_);
                    }
                    // owner is fetched as text and reparsed; full_name falls back to username when
                    // absent, but id, username and profile_pic_url are required.
                    JSONObject jsonObject3 = new JSONObject(jsonObject2.getString("owner"));
                    Owner owner2 = new Owner();
                    owner2.setId(jsonObject3.getString("id"));
                    owner2.setUsername(jsonObject3.getString("username"));
                    owner2.setFullName(jsonObject3.has("full_name") ? jsonObject3.getString("full_name") : jsonObject3.getString("username"));
                    owner2.setProfilePicUrl(jsonObject3.getString("profile_pic_url"));
                    instaPost3.setOwner(owner2);
                    if (this.activity instanceof MoreToolsActivity) {
                        // The activity's dialog is dismissed before the result is handed over, and
                        // only when it exists.
                        if (((MoreToolsActivity) this.activity).exitAppDialog != null) {
                            ((MoreToolsActivity) this.activity).exitAppDialog.dismiss();
                        }
                        Intent intent2 = new Intent(this.activity, HistoryActivity.class);
                        intent2.putExtra("posturl", "" + this.postUrl);
                        ShortcodeMedia instaPost4 = new Gson().fromJson(new Gson().toJson(instaPost3), ShortcodeMedia.class);
                        // The post travels as a Gson JSON string under "ShortcodeMedia" beside the
                        // "posturl" extra.
                        intent2.putExtra("ShortcodeMedia", new Gson().toJson(instaPost3));
                        this.activity.startActivity(intent2);
                        return;
                    } else if (this.activity instanceof HistoryActivity) {
                        if (((HistoryActivity) this.activity).exitAppDialog != null) {
                            ((HistoryActivity) this.activity).exitAppDialog.dismiss();
                        }
                        User empty_user_ = new User();
                        // Long.parseLong throws NumberFormatException for a non-numeric owner id,
                        // which the catch below turns into getPost2.
                        empty_user_.setUserId(Long.parseLong(owner2.getId()));
                        empty_user_.setUsername(owner2.getUsername());
                        empty_user_.setFullName(owner2.getFullName());
                        empty_user_.setProfilePicUrl(owner2.getProfilePicUrl());
                        ((HistoryActivity) this.activity).responseModel = instaPost3;
                        ((HistoryActivity) this.activity).setdata(this.postUrl, empty_user_, "ShortcodeMedia");
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e2) {
                    // A failure while building the ShortcodeMedia model falls back to getPost2;
                    // other activity types get no callback.
                    e2.printStackTrace();
                    if (this.activity instanceof MoreToolsActivity) {
                        ((MoreToolsActivity) this.activity).getPost2(this.shortcode);
                        return;
                    } else if (this.activity instanceof HistoryActivity) {
                        ((HistoryActivity) this.activity).getPost2(this.shortcode);
                        return;
                    } else {
                        return;
                    }
                }
            } else if (response.contains("{\"items\"")) {
                User user3 = new User();
                Intent intent3 = new Intent(this.activity, HistoryActivity.class);
                intent3.putExtra("posturl", "" + this.postUrl);
                // Unlike the first branch, the whole body must parse as JSON. Only the first item
                // is used, and an empty items array throws into the outer catch.
                JSONObject jsonObject4 = new JSONObject(response).getJSONArray("items").getJSONObject(0);
                // user is optional: without it the User stays empty, no User extra is added, and
                // HistoryActivity still receives the empty User through setdata.
                if (jsonObject4.has("user")) {
                    JSONObject jsonObject5 = new JSONObject(jsonObject4.getString("user"));
                    user3.setUserId(Long.parseLong(jsonObject5.getString("pk")));
                    user3.setUsername(jsonObject5.getString("username"));
                    user3.setFullName(jsonObject5.getString("full_name"));
                    user3.setProfilePicUrl(jsonObject5.getString("profile_pic_url"));
                    // Boolean.valueOf yields true only for the text "true" in any case; any other
                    // value means not private.
                    user3.setPrivate(Boolean.valueOf(jsonObject5.getString("is_private")));
                    intent3.putExtra("User", new Gson().toJson(user3));
                }
                Item item = new Item();
                // Numeric fields are read as text and then parsed, so a non-numeric or missing
                // value throws into the outer catch.
                item.setTakenAt(Long.parseLong(jsonObject4.getString("taken_at")));
                item.setPk(Long.parseLong(jsonObject4.getString("pk")));
                item.setMediaType(Integer.valueOf(jsonObject4.getString("media_type")));
                item.setCode(jsonObject4.getString("code"));
                // image_versions2 and its candidates are required; candidates are copied in array
                // order with height, width and url.
                JSONArray candidates2 = new JSONObject(jsonObject4.getString("image_versions2")).getJSONArray("candidates");
                ImageVersions2 imageVersions2 = new ImageVersions2();
                List<Candidate> candidates3 = new ArrayList<>();
                for (int i3 = 0; i3 < candidates2.length(); i3++) {
                    Candidate candidate2 = new Candidate();
                    candidate2.setHeight(Integer.valueOf(candidates2.getJSONObject(i3).getString("height")));
                    candidate2.setWidth(Integer.valueOf(candidates2.getJSONObject(i3).getString("width")));
                    candidate2.setUrl(candidates2.getJSONObject(i3).getString("url"));
                    candidates3.add(candidate2);
                }
                imageVersions2.setCandidates(candidates3);
                item.setImageVersions2(imageVersions2);
                // video_versions is optional; when absent the list stays empty, so image-only
                // items still parse.
                JSONArray videoversions = jsonObject4.has("video_versions") ? jsonObject4.getJSONArray("video_versions") : new JSONArray();
                List<VideoVersion> videoVersions2 = new ArrayList<>();
                for (int i4 = 0; i4 < videoversions.length(); i4++) {
                    VideoVersion videoVersion2 = new VideoVersion();
                    videoVersion2.setHeight(Integer.valueOf(videoversions.getJSONObject(i4).getString("height")));
                    videoVersion2.setWidth(Integer.valueOf(videoversions.getJSONObject(i4).getString("width")));
                    videoVersion2.setUrl(videoversions.getJSONObject(i4).getString("url"));
                    videoVersion2.setType(Integer.valueOf(videoversions.getJSONObject(i4).getString("type")));
                    videoVersions2.add(videoVersion2);
                }
                item.setVideoVersions(videoVersions2);
                if (this.activity instanceof MoreToolsActivity) {
                    if (((MoreToolsActivity) this.activity).exitAppDialog != null) {
                        ((MoreToolsActivity) this.activity).exitAppDialog.dismiss();
                    }
                    // The Item is serialized under "Item", next to posturl and, when the user was
                    // present, the User extra.
                    intent3.putExtra("Item", new Gson().toJson(item));
                    this.activity.startActivity(intent3);
                } else if (this.activity instanceof HistoryActivity) {
                    if (((HistoryActivity) this.activity).exitAppDialog != null) {
                        ((HistoryActivity) this.activity).exitAppDialog.dismiss();
                    }
                    ((HistoryActivity) this.activity).item = item;
                    ((HistoryActivity) this.activity).setdata(this.postUrl, user3, "Item");
                }
            } else if (this.activity instanceof MoreToolsActivity) {
                ((MoreToolsActivity) this.activity).getPost2(this.shortcode);
            } else if (this.activity instanceof HistoryActivity) {
                ((HistoryActivity) this.activity).getPost2(this.shortcode);
            }
        } catch (Exception e3) {
            // This catch covers the items branch and the brace-trimming steps before the inner
            // try, sending any such failure to getPost2; nothing happens for other activity types.
            if (this.activity instanceof MoreToolsActivity) {
                ((MoreToolsActivity) this.activity).getPost2(this.shortcode);
            } else if (this.activity instanceof HistoryActivity) {
                ((HistoryActivity) this.activity).getPost2(this.shortcode);
            }
        }
    }
}
