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

    @Before
    public void startSocial() throws Exception {
        social = SocialServer.start(new File("example/social"), 0);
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
}
