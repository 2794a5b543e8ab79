package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvanor.luv.bean.ReelsLoginData;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.social.SocialServer;

/** Log in and browse: the login screen, the account switchers and the profile/highlight/hashtag/saved/favourite screens. */
@RunWith(RobolectricTestRunner.class)
public class SocialBrowseTest {

    static {
        // Retrofit 2.9 picks its platform from java.vm.name when it first loads; "Dalvik" makes it deliver
        // callbacks on the main looper (as on a device) instead of OkHttp's threads, which may not touch views.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private SocialServer social;
    private String base;
    private Application app;
    private File data;

    @Before
    public void startSocial() throws Exception {
        data = java.nio.file.Files.createTempDirectory("social").toFile();
        org.apache.commons.io.FileUtils.copyDirectory(new File("example/social"), data);
        social = SocialServer.start(data, 0);
        base = social.baseUrl();
        System.setProperty(GlobalConstant.INSTA_HOST_PROPERTY, base);
        app = RuntimeEnvironment.getApplication();
        LuvAppPreferences.setInstaBase(app, base);
        LuvAppPreferences.setFeedKey(app, "feedhash0001");
        LuvAppPreferences.setSaveKey(app, "savehash0001");
        LuvAppPreferences.setHashtagKey(app, "taghash0001");
        LuvAppPreferences.setAdShow(app, false);
    }

    @After
    public void stopSocial() {
        social.stop();
        System.clearProperty(GlobalConstant.INSTA_HOST_PROPERTY);
    }

    /** What the WebView host does when the user submits the login form: post it and keep the cookies it sets. */
    private void submitLoginForm(String url) throws Exception {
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
    }

    @Test
    public void loginStoresSessionAndAccount() throws Exception {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        WebView web = login.binding.webView;
        String loginUrl = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "/accounts/login/", loginUrl);

        submitLoginForm(loginUrl);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onLoadResource(web, base + "/");
        client.onPageFinished(web, base + "/");
        TestSupport.waitFor("login to finish", login::isFinishing);

        assertEquals("1001%3ADemoSession%3A1", LuvAppPreferences.getToken(app));
        assertEquals("csrfDemo123", LuvAppPreferences.getCsrftoken(app));
        assertEquals("1001", LuvAppPreferences.getUserId(app));
        assertEquals("demo", LuvAppPreferences.getUsername(app));
        assertTrue(LuvAppPreferences.getCookies(app).contains("sessionid=1001%3ADemoSession%3A1"));
        List<ReelsLoginData> rows = LitePal.findAll(ReelsLoginData.class);
        assertEquals(1, rows.size());
        assertEquals("Demo User", rows.get(0).getFullName());
        assertEquals(LuvAppPreferences.getCookies(app), rows.get(0).getCooki());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.welvanor.luv.BR_INSTA_LOGIN", sent.getAction());
        assertTrue(sent.getBooleanExtra("isLogin", false));
    }

    private void signIn() {
        LuvAppPreferences.setToken(app, "1001%3ADemoSession%3A1");
        LuvAppPreferences.setUserId(app, "1001");
        LuvAppPreferences.setUsername(app, "demo");
        LuvAppPreferences.setCookies(app, "sessionid=1001%3ADemoSession%3A1; csrftoken=csrfDemo123; ds_user_id=1001");
    }

    private static androidx.recyclerview.widget.RecyclerView listOf(androidx.fragment.app.Fragment f) {
        return f.getView() == null ? null : f.getView().findViewById(rolex.video.status.maker.R.id.recycleView);
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StringBuilder feed = new StringBuilder("[");
        for (int i = 0; i < 55; i++) {
            feed.append(i == 0 ? "" : ",").append(i % 2 == 0 ? "\"DemoPost1\"" : "\"DemoReel1\"");
        }
        java.nio.file.Files.write(new File(data, "feed/1002.json").toPath(), feed.append("]").toString().getBytes(StandardCharsets.UTF_8));
        signIn();
        com.welvanor.luv.other_tools.activity.MainActivity main = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.MainActivity.class).setup().get();
        androidx.fragment.app.Fragment following = main.getSupportFragmentManager().getFragments().get(0);
        TestSupport.waitFor("following", () -> listOf(following) != null && listOf(following).getChildCount() > 0);
        androidx.recyclerview.widget.RecyclerView list = listOf(following);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        com.welvanor.luv.other_tools.activity.UserInformationActivity profile = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.UserInformationActivity.class, next).setup().get();
        TestSupport.waitFor("feed", () -> profile.userInformationAdapter.feedFragment != null && profile.userInformationAdapter.feedFragment.feedItems.size() > 0);
        app.fragments.UserFeedFragment ff = profile.userInformationAdapter.feedFragment;
        System.out.println("XX feed " + ff.feedItems.size() + " reels " + profile.userInformationAdapter.reelsFragment.feedItems.size());
        androidx.recyclerview.widget.RecyclerView grid = ff.getView().findViewById(rolex.video.status.maker.R.id.item_list);
        System.out.println("XX grid children " + grid.getChildCount() + " h " + grid.getHeight() + " child h " + grid.getChildAt(0).getHeight());
        grid.scrollBy(0, 100000);
        TestSupport.waitFor("page 2", () -> ff.feedItems.size() > 50 && !ff.loadingMore);
        System.out.println("XX feed " + ff.feedItems.size() + " reels " + profile.userInformationAdapter.reelsFragment.feedItems.size());
        grid.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        Intent preview = shadowOf(profile).getNextStartedActivity();
        System.out.println("XX preview " + preview + " " + preview.getExtras());
    }
}
