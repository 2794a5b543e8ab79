package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.welvanor.luv.bean.User;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SavedPostDetails;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Shared test plumbing: the seeded Firebase store, waiting for real network replies, logging in, a history row. */
final class TestSupport {

    private TestSupport() {
    }

    /** Writes the Firebase stand-in's store (documents and remote config) and points the app at it. */
    static void seedStore(String json) throws Exception {
        File store = File.createTempFile("firebase-store", ".json");
        store.deleteOnExit();
        Files.write(store.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.store", store.getPath());
    }

    /** The example store (example/firebase-store.json) with the stand-ins' addresses in place of {backend} and {social}. */
    static JSONObject exampleStore(String backend, String social) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File("example/firebase-store.json").toPath()), "UTF-8")
                .replace("{backend}", backend).replace("{social}", social));
    }

    /** Runs the main looper until the condition holds; replies from the stand-in servers arrive on other threads. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the screen is still filling on another thread
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Logs in on the login screen as its WebView would: the user submits the login form it loaded
     * (demo/demo), the cookies that the answer sets are kept, and the page after login is reported.
     */
    static void logIn(LoginUserActivity login, String base) throws Exception {
        WebView web = login.binding.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "/accounts/login/", url);
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("username=demo&password=demo".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        for (int i = 1; post.getHeaderFieldKey(i) != null; i++) {
            if (post.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
                CookieManager.getInstance().setCookie(url, post.getHeaderField(i));
            }
        }
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onLoadResource(web, base + "/");
        client.onPageFinished(web, base + "/");
    }

    /** A history row as a download leaves it: demo's post with one file, named media, kept in the download folder. */
    static void historyRow(String base, String postUrl, String media) {
        SavedPostDetails file = new SavedPostDetails();
        file.setMainurl(base + "/media/" + media + "?_nc_ht=standin");
        file.setThumbnailUrl(file.getMainurl());
        file.setLocalfilepath(GlobalConstant.getInstaDownloadDir(RuntimeEnvironment.getApplication()) + media);
        file.setFilename(media);
        SavedPostList saved = new SavedPostList();
        saved.setSavedPostDetails(Collections.singletonList(file));
        User user = new User();
        user.setUserId(1001L);
        user.setUsername("demo");
        ReelsSavePostModel row = new ReelsSavePostModel();
        row.setPosturl(postUrl);
        row.setPostSavedDetails(new Gson().toJson(saved));
        row.setUserSavedDetails(new Gson().toJson(user));
        row.setPostcount(1);
        row.save();
    }
}
