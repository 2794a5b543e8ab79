/*
 * Robolectric tests of logging in and browsing social screens against a SocialServer that serves a
 * temporary copy of example/social. Because the copy is temporary, a test may rewrite feed and
 * saved JSON files for its own needs. startSocial points the app at the server through a system
 * property and preferences keys, and stopSocial undoes this and deletes the copy. signIn writes a
 * session straight into preferences, while logIn goes through the login screen. Tests then assert
 * on preferences, LitePal rows, broadcasts and the intents read from activity shadows. Lists are
 * awaited with rows, which advances the looper until enough children are laid out.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.bean.ReelsFavoriteData;
import com.welvanor.luv.bean.ReelsLoginData;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.activity.EmptyActivity;
import com.welvanor.luv.other_tools.activity.FavoriteActivity;
import com.welvanor.luv.other_tools.activity.LoginUserActivity;
import com.welvanor.luv.other_tools.activity.MainActivity;
import com.welvanor.luv.other_tools.activity.PreviewActivity;
import com.welvanor.luv.other_tools.activity.SearchActivity;
import com.welvanor.luv.other_tools.activity.StoryHighlightActivity;
import com.welvanor.luv.other_tools.activity.TagActivity;
import com.welvanor.luv.other_tools.activity.UserInformationActivity;
import com.welvanor.luv.other_tools.activity.UserSavedActivity;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import rolex.video.status.maker.R;
import standin.social.SocialServer;

/**
 * Log in and browse: login, account switch, following list and story tray, profile tabs, highlights,
 * search, hashtags, favourites and saved posts, against the social stand-in serving a copy of example/social.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialBrowseTest {

    /**
     * Set afresh by startSocial before each test and released by stopSocial after it.
     */
    private SocialServer social;
    private String base;
    private File data;
    private Application app;

    @Before
    public void startSocial() throws Exception {
        // A new temporary directory per test, so files rewritten by one test never reach another.
        data = Files.createTempDirectory("social").toFile();
        FileUtils.copyDirectory(new File("example/social"), data);
        // Port 0 lets the server pick a free port, which base then records.
        social = SocialServer.start(data, 0);
        base = social.baseUrl();
        System.setProperty(GlobalConstant.INSTA_HOST_PROPERTY, base);
        app = RuntimeEnvironment.getApplication();
        LuvAppPreferences.setInstaBase(app, base);
        // Fixed keys for the feed, saved and hashtag queries, which the server's requests are made
        // with. Ads are turned off.
        LuvAppPreferences.setFeedKey(app, "feedhash0001");
        LuvAppPreferences.setSaveKey(app, "savehash0001");
        LuvAppPreferences.setHashtagKey(app, "taghash0001");
        LuvAppPreferences.setAdShow(app, false);
    }

    @After
    public void stopSocial() throws Exception {
        social.stop();
        System.clearProperty(GlobalConstant.INSTA_HOST_PROPERTY);
        // Deletes the copied data, including any files the test rewrote.
        FileUtils.deleteDirectory(data);
    }

    /**
     * Signs user 1001 in without contacting the server. The cookie string carries the same session
     * as the token, plus a csrf token and the user id.
     */
    private void signIn() {
        LuvAppPreferences.setToken(app, "1001%3ADemoSession%3A1");
        LuvAppPreferences.setUserId(app, "1001");
        LuvAppPreferences.setUsername(app, "demo");
        LuvAppPreferences.setCookies(app, "sessionid=1001%3ADemoSession%3A1; csrftoken=csrfDemo123; ds_user_id=1001");
    }

    private static void settle() {
        // Advances the main looper by 100 ms of virtual time and does not sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the list has at least n rows laid out and returns it. */
    /** The social search screen with the query typed and sent from the keyboard. */
    private static SearchActivity search(String query) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        // The text is set before the search action, so the search reads this query.
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /**
     * The supplier is called again on every poll because the list may not exist yet. listOf
     * returns null until a fragment's view is created. settle runs inside the check, so the looper
     * moves between polls.
     */
    private static RecyclerView rows(String what, Supplier<RecyclerView> list, int n) throws Exception {
        TestSupport.waitFor(what, () -> {
            settle();
            return list.get() != null && list.get().getChildCount() >= n;
        });
        return list.get();
    }

    private static RecyclerView listOf(Fragment page, int id) {
        // Null while the fragment has no view yet, which rows treats as not ready.
        return page.getView() == null ? null : page.getView().findViewById(id);
    }

    private static Fragment page(FragmentActivity activity, int index) {
        // Indexes the fragment manager's list in the order the fragments were added, so index 0 is
        // the first page.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    private static RecyclerView findList(View view) {
        // Depth-first search in child order that returns the first RecyclerView found. A view that
        // is not a ViewGroup ends the loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            RecyclerView found = child instanceof RecyclerView ? (RecyclerView) child : findList(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the shown CharSequence by content, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with a clear message when no screen was started, before the intent is read.
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Saves a login row through LitePal with the cookie set to sessionid= plus the session and the
     * csrf token set to csrf plus the user id. The test can later compare these with preferences.
     */
    private static ReelsLoginData account(String userId, String name, String session) {
        ReelsLoginData row = new ReelsLoginData();
        row.setUserId(userId);
        row.setUserName(name);
        row.setFullName(name);
        row.setSession_id(session);
        row.setCooki("sessionid=" + session);
        row.setCsrf("csrf" + userId);
        row.save();
        return row;
    }

    /** Opens the login screen and logs in there. */
    private LoginUserActivity logIn() throws Exception {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        // TestSupport.logIn fills in and submits the login form against the given server.
        TestSupport.logIn(login, base);
        return login;
    }

    @Test
    public void loginStoresSessionAndAccount() throws Exception {
        LoginUserActivity login = logIn();
        // Login counts as done once the screen is finishing.
        TestSupport.waitFor("login to finish", login::isFinishing);

        assertEquals("1001%3ADemoSession%3A1", LuvAppPreferences.getToken(app));
        assertEquals("csrfDemo123", LuvAppPreferences.getCsrftoken(app));
        assertEquals("1001", LuvAppPreferences.getUserId(app));
        assertEquals("demo", LuvAppPreferences.getUsername(app));
        assertTrue(LuvAppPreferences.getCookies(app).contains("sessionid=1001%3ADemoSession%3A1"));
        // A single row holds the full name taken from the server's reply, and its cookies equal
        // those stored in preferences.
        List<ReelsLoginData> rows = LitePal.findAll(ReelsLoginData.class);
        assertEquals(1, rows.size());
        assertEquals("Demo User", rows.get(0).getFullName());
        assertEquals(LuvAppPreferences.getCookies(app), rows.get(0).getCooki());
        // The first broadcast sent must be the login action with isLogin true.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.welvanor.luv.BR_INSTA_LOGIN", sent.getAction());
        assertTrue(sent.getBooleanExtra("isLogin", false));
    }

    @Test
    public void savedAccountLogsInAgainFromItsRowWithoutAskingTheServer() throws Exception {
        // A saved row for 1001 with an older session. After login, the same row must hold the new
        // token, and no second row may appear.
        account("1001", "demo", "savedSession");
        LoginUserActivity login = logIn();
        // Finished at once: the reply of a user-info request could only arrive on a later turn of the looper.

        assertTrue(login.isFinishing());
        // The server session replaced the saved one in preferences and in the row.
        assertEquals("1001%3ADemoSession%3A1", LuvAppPreferences.getToken(app));
        List<ReelsLoginData> rows = LitePal.findAll(ReelsLoginData.class);
        assertEquals(1, rows.size());
        assertEquals("1001%3ADemoSession%3A1", rows.get(0).getSession_id());
        assertEquals(LuvAppPreferences.getCookies(app), rows.get(0).getCooki());
        assertEquals("com.welvanor.luv.BR_INSTA_LOGIN", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void switchingAccountStoresItAndRestartsThroughEmptyActivity() throws Exception {
        signIn();
        account("1001", "demo", "1001%3ADemoSession%3A1");
        // Two saved accounts, so the account dialog lists two rows and row 1 is user 1002.
        account("1002", "alice", "aliceSession");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the account dialog, whose list is found by searching its decor view.
        main.findViewById(R.id.lin_main_tool_user).performClick();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        rows("accounts", () -> findList(dialog), 2).getChildAt(1).performClick();

        // Switching copies the chosen row's session, user id and cookie into preferences. Here the
        // cookie is sessionid=aliceSession, as built by account.
        assertEquals("aliceSession", LuvAppPreferences.getToken(app));
        assertEquals("1002", LuvAppPreferences.getUserId(app));
        assertEquals("sessionid=aliceSession", LuvAppPreferences.getCookies(app));
        assertTrue(main.isFinishing());
        // The switch restarts through EmptyActivity, which finishes at once and starts
        // MainActivity again.
        EmptyActivity empty = open(EmptyActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(empty.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followingRowOpensProfileWhoseFeedPages() throws Exception {
        StringBuilder feed = new StringBuilder("[");
        // 55 shortcodes, DemoPost1 at even i and DemoReel1 at odd i, giving 28 posts and 27 reels.
        // The list is written as user 1002's feed.
        for (int i = 0; i < 55; i++) {
            feed.append(i == 0 ? "\"" : ",\"").append(i % 2 == 0 ? "DemoPost1" : "DemoReel1").append('"');
        }
        Files.write(new File(data, "feed/1002.json").toPath(), feed.append(']').toString().getBytes(StandardCharsets.UTF_8));
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 0 of the main screen holds the following list, and the test waits for at least two
        // rows.
        RecyclerView following = rows("following", () -> listOf(page(main, 0), R.id.recycleView), 2);
        assertTrue("newest reel first", shows(following.getChildAt(0), "alice"));
        assertTrue(shows(following.getChildAt(1), "bob"));
        following.getChildAt(0).performClick();

        UserInformationActivity profile = open(UserInformationActivity.class, shadowOf(main).getNextStartedActivity());
        // The first page is 50 items. Odd indexes 1 to 49 give 25 reels, which the reels tab must
        // count.
        TestSupport.waitFor("first page", () -> profile.userInformationAdapter.feedFragment.feedItems.size() == 50);
        assertEquals(25, profile.userInformationAdapter.reelsFragment.feedItems.size());
        RecyclerView grid = rows("feed", () -> listOf(profile.userInformationAdapter.feedFragment, R.id.item_list), 1);
        // Scrolling far past the end reaches the bottom and loads the next page.
        grid.scrollBy(0, 100000);
        // After the second page all 55 items are present and hasMore is false. The reels count
        // rises to 27, adding indexes 51 and 53.
        TestSupport.waitFor("second page", () -> profile.userInformationAdapter.feedFragment.feedItems.size() == 55);
        assertFalse(profile.userInformationAdapter.feedFragment.hasMore);
        assertEquals(27, profile.userInformationAdapter.reelsFragment.feedItems.size());

        grid.scrollToPosition(0);
        settle();
        // Row 0 is feed index 0, so the preview's Node extra must carry DemoPost1.
        grid.getChildAt(0).performClick();
        Intent preview = shadowOf(profile).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("Node").contains("\"shortcode\":\"DemoPost1\""));
    }

    @Test
    public void storyTrayOpensStoriesAndAHighlightListsItsItems() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 1 shows the story tray, which is the second fragment.
        main.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        RecyclerView tray = rows("story tray", () -> listOf(page(main, 1), R.id.recycleView), 2);
        assertTrue(shows(tray.getChildAt(1), "demo"));
        tray.getChildAt(1).performClick();

        UserInformationActivity profile = open(UserInformationActivity.class, shadowOf(main).getNextStartedActivity());
        // A profile opened from the story tray starts on page 2, the story page.
        assertEquals(2, profile.mBinding.viewPager.getCurrentItem());
        Fragment story = profile.userInformationAdapter.storyFragment;
        rows("stories", () -> listOf(story, R.id.rcy_story_story), 2);
        RecyclerView highlights = rows("highlights", () -> listOf(story, R.id.rcy_story_light), 1);
        assertTrue(shows(highlights.getChildAt(0), "Trip"));
        highlights.getChildAt(0).performClick();

        StoryHighlightActivity highlight = open(StoryHighlightActivity.class, shadowOf(profile).getNextStartedActivity());
        RecyclerView items = rows("highlight items", () -> highlight.findViewById(R.id.rv_list), 2);
        assertEquals(2, highlight.userModelArrayList.size());
        // Saving the highlight stores a favourite of type HIGHLIGHT whose node id combines the
        // highlight prefix and the highlight's id.
        highlight.findViewById(R.id.cb_save).performClick();
        assertEquals("highlight:17890001", LitePal.where("type = ?", "HIGHLIGHT").find(ReelsFavoriteData.class).get(0).getNodeId());
        // Tapping item 1's image opens the preview with that item's JSON, which carries pk 3202.
        items.getChildAt(1).findViewById(R.id.rel_item_img_check).performClick();
        Intent preview = shadowOf(highlight).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("Item").contains("\"pk\":3202"));
    }

    @Test
    public void searchFindsAccountAndTagAndTheTagListsItsPosts() throws Exception {
        signIn();
        SearchActivity search = search("demo");
        // The first account row for demo must start a screen whose UserData names demo.
        rows("accounts", () -> listOf(page(search, 0), R.id.recycleView), 1).getChildAt(0).performClick();
        assertTrue(shadowOf(search).getNextStartedActivity().getStringExtra("UserData").contains("\"username\":\"demo\""));

        search.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        rows("tags", () -> listOf(page(search, 1), R.id.recycleView), 1).getChildAt(0).performClick();
        TagActivity tag = open(TagActivity.class, shadowOf(search).getNextStartedActivity());
        // The tag screen must lay out at least four posts before row 1 is tapped.
        RecyclerView posts = rows("tag posts", () -> tag.findViewById(R.id.recycler_view), 4);
        posts.getChildAt(1).performClick();
        // The preview start is awaited rather than read at once, since it may come on a later turn
        // of the looper.
        TestSupport.waitFor("post preview", () -> shadowOf(tag).peekNextStartedActivity() != null);
        Intent preview = shadowOf(tag).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertNotNull(preview.getStringExtra("ShortcodeMedia"));
    }

    @Test
    public void favouriteTagCheckedAgainInTheListStaysATag() throws Exception {
        signIn();
        SearchActivity search = search("demo");
        search.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        // Marks the first tag result as a favourite from the search list.
        rows("tags", () -> listOf(page(search, 1), R.id.recycleView), 1).getChildAt(0).findViewById(R.id.cbx_item_main_favorite).performClick();

        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        View box = rows("favourite tags", () -> listOf(page(favourites, 1), R.id.recycler_view), 1).getChildAt(0).findViewById(R.id.cbx_item_main_favorite);
        // Unchecking and checking again must leave exactly one Tags row and create no Accounts
        // row.
        box.performClick();
        box.performClick();
        assertEquals(1, LitePal.where("type = ?", "Tags").find(ReelsFavoriteData.class).size());
        assertEquals(0, LitePal.where("type = ?", "Accounts").find(ReelsFavoriteData.class).size());
    }

    @Test
    public void favouriteAccountSurvivesANewSearch() throws Exception {
        signIn();
        SearchActivity search = search("alice");
        EditText input = search.findViewById(R.id.et_search);
        // Marks alice, user 1002, as a favourite from her search result row.
        rows("alice", () -> listOf(page(search, 0), R.id.recycleView), 1).getChildAt(0).findViewById(R.id.cbx_item_main_favorite).performClick();
        assertEquals(1, LitePal.where("userId = ?", "1002").find(ReelsFavoriteData.class).size());

        input.setText("demo");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The new search counts as done once the data's first user is demo. Only then is the list,
        // now showing demo, awaited.
        TestSupport.waitFor("demo's row", () -> "demo".equals(search.userModelArrayList.get(0).getUser().getUsername()));
        rows("demo", () -> listOf(page(search, 0), R.id.recycleView), 1);
        settle();
        // Alice's favourite survives the new results, and demo's row, which reused the list row,
        // adds no favourite for 1001.
        assertEquals(1, LitePal.where("userId = ?", "1002").find(ReelsFavoriteData.class).size());
        assertEquals(0, LitePal.where("userId = ?", "1001").find(ReelsFavoriteData.class).size());
    }

    @Test
    public void profileAndPostPreviewSurviveRecreation() throws Exception {
        // A two-item feed for user 1002, which is enough for the first page to load.
        Files.write(new File(data, "feed/1002.json").toPath(), "[\"DemoPost1\",\"DemoReel1\"]".getBytes(StandardCharsets.UTF_8));
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows("following", () -> listOf(page(main, 0), R.id.recycleView), 2).getChildAt(0).performClick();
        // The controller is kept so the activity can be recreated.
        ActivityController<UserInformationActivity> profile = Robolectric.buildActivity(UserInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestSupport.waitFor("first page", () -> profile.get().userInformationAdapter.feedFragment.feedItems.size() > 0);
        profile.recreate();
        settle();

        // A fresh profile is built from the recreated activity's intent, so the intent must still
        // carry what the profile needs.
        ActivityController<UserInformationActivity> again = Robolectric.buildActivity(UserInformationActivity.class, profile.get().getIntent()).setup();
        TestSupport.waitFor("first page", () -> again.get().userInformationAdapter.feedFragment.feedItems.size() > 0);
        rows("feed", () -> listOf(again.get().userInformationAdapter.feedFragment, R.id.item_list), 1).getChildAt(0).performClick();
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(again.get()).getNextStartedActivity()).setup();
        settle();
        preview.recreate();
        settle();
        // The recreated preview must keep running and not finish.
        assertFalse(preview.get().isFinishing());
    }

    @Test
    public void favouriteAccountIsKeptAndListed() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView following = rows("following", () -> listOf(page(main, 0), R.id.recycleView), 2);
        // Row 0 of the following list is user 1002. Its checkbox stores an Accounts favourite with
        // that user id.
        following.getChildAt(0).findViewById(R.id.cbx_item_main_favorite).performClick();
        assertEquals("1002", LitePal.where("type = ?", "Accounts").find(ReelsFavoriteData.class).get(0).getUserId());

        main.findViewById(R.id.img_main_tool_favorite).performClick();
        FavoriteActivity favourites = open(FavoriteActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView accounts = rows("favourite accounts", () -> listOf(page(favourites, 0), R.id.recycler_view), 1);
        // The tags page of the favourites screen must stay empty, since only an account was
        // marked.
        assertEquals(0, listOf(page(favourites, 1), R.id.recycler_view).getAdapter().getItemCount());
        assertTrue(shows(accounts.getChildAt(0), "Alice Example"));
        accounts.getChildAt(0).performClick();
        Intent profile = shadowOf(favourites).getNextStartedActivity();
        assertEquals(UserInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra("UserData").contains("\"pk\":1002"));
    }

    @Test
    public void savedIconListsSavedPostsPagesOnLoadMoreAndOpensOne() throws Exception {
        // 40 saved items, DemoReel1 first and then 39 of DemoPost1, written as user 1001's saved
        // list.
        StringBuilder saved = new StringBuilder("[\"DemoReel1\"");
        for (int i = 1; i < 40; i++) {
            saved.append(",\"DemoPost1\"");
        }
        Files.write(new File(data, "saved/1001.json").toPath(), saved.append(']').toString().getBytes(StandardCharsets.UTF_8));
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_main_tool_saved).performClick();

        UserSavedActivity savedPosts = open(UserSavedActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView grid = rows("saved posts", () -> savedPosts.mBinding.rvItems, 3);
        // The first page holds 35 items, and the remaining 5 must arrive only after load-more.
        TestSupport.waitFor("first page", () -> grid.getAdapter().getItemCount() == 35);
        grid.scrollToPosition(34);
        settle();
        long now = SystemClock.uptimeMillis();
        // Sends a drag upward at x 100: down at y 400, moves at 350 down to 50, then up at y 0.
        // All events share one timestamp. The drag past the last loaded item triggers load-more,
        // bringing the count to 40.
        for (int y = 400, action = MotionEvent.ACTION_DOWN; y >= 0; y -= 50, action = y > 0 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            savedPosts.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        }
        TestSupport.waitFor("second page", () -> {
            settle();
            return grid.getAdapter().getItemCount() == 40;
        });

        grid.scrollToPosition(0);
        settle();
        // Item 0 is DemoReel1, which the preview's ShortcodeMedia extra must name.
        grid.getChildAt(0).performClick();
        TestSupport.waitFor("post preview", () -> shadowOf(savedPosts).peekNextStartedActivity() != null);
        Intent preview = shadowOf(savedPosts).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("ShortcodeMedia").contains("\"shortcode\":\"DemoReel1\""));
    }

    @Test
    public void signedOutProfileShowsLoginPromptAndReopensAfterLogin() throws Exception {
        // No signIn here, so the profile opens signed out with minimal user data.
        Intent intent = new Intent(app, UserInformationActivity.class).putExtra("UserData", "{\"pk\":1002,\"username\":\"alice\"}");
        UserInformationActivity profile = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        View feed = profile.userInformationAdapter.feedFragment.getView();
        // Signed out, the feed page shows its header and loads no items.
        assertEquals(View.VISIBLE, feed.findViewById(R.id.header_layout).getVisibility());
        assertEquals(0, profile.userInformationAdapter.feedFragment.feedItems.size());
        feed.findViewById(R.id.rlLogin).performClick();

        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), login.getComponent().getClassName());
        // A result for the login request with no data makes the profile finish and start itself
        // again with the same UserData.
        shadowOf(profile).receiveResult(login, 987, null);
        assertTrue(profile.isFinishing());
        assertEquals(intent.getStringExtra("UserData"), shadowOf(profile).getNextStartedActivity().getStringExtra("UserData"));
    }

    @Test
    public void toolsWithoutSessionAskForLoginAndCloseWhenStillSignedOut() {
        // Without a session the main tools screen starts the login screen as soon as it is built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), login.getComponent().getClassName());
        // The login returns no data, so the user is still signed out and the tools screen
        // finishes.
        shadowOf(main).receiveResult(login, 987, null);
        assertTrue(main.isFinishing());
    }
}
