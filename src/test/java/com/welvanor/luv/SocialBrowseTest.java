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

    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static androidx.recyclerview.widget.RecyclerView rv(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void explore2() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        signIn();
        com.welvanor.luv.other_tools.activity.MainActivity main = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.MainActivity.class).setup().get();
        androidx.fragment.app.Fragment tray = main.getSupportFragmentManager().getFragments().get(1);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(rolex.video.status.maker.R.id.view_pager);
        pager.setCurrentItem(1);
        TestSupport.waitFor("tray", () -> listOf(tray) != null && listOf(tray).getChildCount() > 1);
        System.out.println("XX tray rows " + listOf(tray).getChildCount());
        for (int i = 0; i < listOf(tray).getChildCount(); i++) System.out.println("XX tray " + ((android.widget.TextView) listOf(tray).getChildAt(i).findViewById(rolex.video.status.maker.R.id.tv_item_main_username)).getText());
        listOf(tray).getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("XX next " + next.getExtras());
        com.welvanor.luv.other_tools.activity.UserInformationActivity profile = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.UserInformationActivity.class, next).setup().get();
        TestSupport.waitFor("stories", () -> profile.userInformationAdapter.storyFragment != null && profile.userInformationAdapter.storyFragment.nativeAds.size() > 0 && profile.userInformationAdapter.storyFragment.trays.size() > 0);
        app.fragments.StoryFragment sf = profile.userInformationAdapter.storyFragment;
        System.out.println("XX stories " + sf.nativeAds.size() + " trays " + sf.trays.size() + " page " + profile.mBinding.viewPager.getCurrentItem());
        androidx.recyclerview.widget.RecyclerView hl = sf.getView().findViewById(rolex.video.status.maker.R.id.rcy_story_light);
        androidx.recyclerview.widget.RecyclerView st = sf.getView().findViewById(rolex.video.status.maker.R.id.rcy_story_story);
        System.out.println("XX hl children " + hl.getChildCount() + " st children " + st.getChildCount());
        st.getChildAt(0).findViewById(rolex.video.status.maker.R.id.rel_item_img_check).performClick();
        System.out.println("XX story preview " + shadowOf(profile).getNextStartedActivity());
        hl.getChildAt(0).performClick();
        Intent hi = shadowOf(profile).getNextStartedActivity();
        System.out.println("XX hl intent " + hi + " " + hi.getExtras());
        com.welvanor.luv.other_tools.activity.StoryHighlightActivity sh = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.StoryHighlightActivity.class, hi).setup().get();
        TestSupport.waitFor("hl items", () -> sh.userModelArrayList.size() > 0);
        settle();
        androidx.recyclerview.widget.RecyclerView r = rv(sh, rolex.video.status.maker.R.id.rv_list);
        System.out.println("XX rv " + r + " count " + r.getAdapter().getItemCount() + " lr " + r.isLayoutRequested() + " h " + r.getHeight() + " lm " + r.getLayoutManager() + " attached " + r.isAttachedToWindow());
        android.view.ViewGroup root = (android.view.ViewGroup) rv(sh, rolex.video.status.maker.R.id.rv_list).getParent();
        for (int i = 0; i < root.getChildCount(); i++) { android.view.View v = root.getChildAt(i); System.out.println("XX view " + v + " top " + v.getTop() + " h " + v.getHeight()); }
        System.out.println("XX hl items " + sh.userModelArrayList.size() + " rows " + rv(sh, rolex.video.status.maker.R.id.rv_list).getChildCount());
        android.widget.CheckBox save = sh.findViewById(rolex.video.status.maker.R.id.cb_save);
        save.performClick();
        System.out.println("XX favs " + LitePal.findAll(com.welvanor.luv.bean.ReelsFavoriteData.class).size());
        rv(sh, rolex.video.status.maker.R.id.rv_list).getChildAt(1).findViewById(rolex.video.status.maker.R.id.rel_item_img_check).performClick();
        Intent hp = shadowOf(sh).getNextStartedActivity();
        System.out.println("XX hl preview " + hp + " " + hp.getExtras());
        android.app.Activity pa = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.PreviewActivity.class, hp).setup().get();
        settle();
        System.out.println("XX preview ok " + pa.isFinishing());

        // search
        main.findViewById(rolex.video.status.maker.R.id.img_main_tool_search).performClick();
        Intent si = shadowOf(main).getNextStartedActivity();
        com.welvanor.luv.other_tools.activity.SearchActivity search = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.SearchActivity.class, si).setup().get();
        android.widget.EditText et = search.findViewById(rolex.video.status.maker.R.id.et_search);
        et.setText("demo");
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("search", () -> search.userTagArrayList.size() > 0 && search.userModelArrayList.size() > 0);
        System.out.println("XX users " + search.userModelArrayList.size() + " tags " + search.userTagArrayList.size());
        androidx.viewpager.widget.ViewPager sp = search.findViewById(rolex.video.status.maker.R.id.view_pager);
        androidx.fragment.app.Fragment users = search.getSupportFragmentManager().getFragments().get(0);
        androidx.fragment.app.Fragment tags = search.getSupportFragmentManager().getFragments().get(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settle();
        System.out.println("XX user rows " + listOf(users).getChildCount() + " tag rows " + listOf(tags).getChildCount());
        listOf(users).getChildAt(0).performClick();
        System.out.println("XX user click " + shadowOf(search).getNextStartedActivity().getExtras());
        sp.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.widget.CheckBox) listOf(tags).getChildAt(0).findViewById(rolex.video.status.maker.R.id.cbx_item_main_favorite)).performClick();
        listOf(tags).getChildAt(0).performClick();
        Intent ti = shadowOf(search).getNextStartedActivity();
        System.out.println("XX tag click " + ti.getExtras());
        com.welvanor.luv.other_tools.activity.TagActivity tag = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.TagActivity.class, ti).setup().get();
        TestSupport.waitFor("tag posts", () -> rv(tag, rolex.video.status.maker.R.id.recycler_view).getAdapter().getItemCount() > 0);
        settle();
        System.out.println("XX tag items " + rv(tag, rolex.video.status.maker.R.id.recycler_view).getAdapter().getItemCount() + " rows " + rv(tag, rolex.video.status.maker.R.id.recycler_view).getChildCount());
        rv(tag, rolex.video.status.maker.R.id.recycler_view).getChildAt(0).performClick();
        TestSupport.waitFor("tag preview", () -> shadowOf(tag).peekNextStartedActivity() != null);
        Intent tp = shadowOf(tag).getNextStartedActivity();
        System.out.println("XX tag preview " + tp.getExtras());
        android.app.Activity pa2 = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.PreviewActivity.class, tp).setup().get();
        settle();
        System.out.println("XX preview2 ok " + pa2.isFinishing());

        // favourites
        main.findViewById(rolex.video.status.maker.R.id.img_main_tool_favorite).performClick();
        com.welvanor.luv.other_tools.activity.FavoriteActivity fav = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.FavoriteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : fav.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) System.out.println("XX fav " + f + " " + ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(rolex.video.status.maker.R.id.recycler_view)).getAdapter().getItemCount());
        }

        // saved
        main.findViewById(rolex.video.status.maker.R.id.img_main_tool_saved).performClick();
        android.app.Activity saved = Robolectric.buildActivity(com.welvanor.luv.other_tools.activity.UserSavedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView savedList = null;
        System.out.println("XX saved content " + saved.getWindow().getDecorView());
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
