package com.welvanor.luv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import com.google.gson.Gson;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.NewModels.ReelsSavePostModel;
import com.welvanor.luv.other_tools.NewModels.SavedPostDetails;
import com.welvanor.luv.other_tools.NewModels.SavedPostList;
import com.welvanor.luv.other_tools.activity.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import rolex.video.status.maker.R;
import standin.social.SocialServer;

/** Job 11: a pasted post or story link ends as a history row whose files are downloaded. */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {

    private static final String SESSION = "sessionid=1001%3ADemoSession%3A1; csrftoken=csrfDemo123; ds_user_id=1001";

    static {
        // Retrofit picks its platform once, from java.vm.name: as on a device, its callbacks must
        // come back on the main looper (the JVM platform calls them on OkHttp's thread).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private SocialServer social;
    private Application app;

    @Before
    public void startSocial() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = true;
        social = SocialServer.start(new File("example/social"), 0);
        System.setProperty("luv.insta.host", social.baseUrl());
        app = RuntimeEnvironment.getApplication();
        LuvAppPreferences.setInstaBase(app, social.baseUrl() + "/");
        LuvAppPreferences.setGetPostUrl(app, social.baseUrl() + "/app/getpost");
        LuvAppPreferences.setPosts(app, social.baseUrl() + "/app/posts");
        LuvAppPreferences.setGetProfile(app, social.baseUrl() + "/app/getprofile");
        // Robolectric does not connect bindService by itself: hand FileDownloader's bind the real
        // service's binder, as the system would in the app's own process.
        Intent bind = new Intent(app, FileDownloadService.SharedMainProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, bind).create().get().onBind(bind));
    }

    @After
    public void stopSocial() {
        social.stop();
        System.clearProperty("luv.insta.host");
    }

    private static void settle(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private MoreToolsActivity pasteInHub(String link) {
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        ((EditText) hub.findViewById(R.id.input_url)).setText(link);
        hub.findViewById(R.id.btn_download).performClick();
        return hub;
    }

    private static List<SavedPostDetails> files(ReelsSavePostModel row) {
        return new Gson().fromJson(row.getPostSavedDetails(), SavedPostList.class).getSavedPostDetails();
    }

    private void assertDownloaded(SavedPostDetails file, String media) throws Exception {
        settle(file.getLocalfilepath(), () -> new File(file.getLocalfilepath()).length() > 0);
        assertArrayEquals(Files.readAllBytes(new File("example/social/media/" + media).toPath()),
                Files.readAllBytes(new File(file.getLocalfilepath()).toPath()));
    }

    @Test
    public void postLinkFromHubIsSavedAndDownloaded() throws Exception {
        MoreToolsActivity hub = pasteInHub("https://www.instagram.com/p/DemoPost1/");
        settle("history opened", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        List<ReelsSavePostModel> rows = LitePal.findAll(ReelsSavePostModel.class);
        assertEquals(1, rows.size());
        assertEquals("First post #demotag", rows.get(0).getCaption());
        assertEquals(1, files(rows.get(0)).size());
        assertDownloaded(files(rows.get(0)).get(0), "post1.jpg");
        assertNotNull(history);
    }

    @Test
    public void storyLinkFromHubIsSavedAndDownloaded() throws Exception {
        LuvAppPreferences.setCookies(app, SESSION);
        MoreToolsActivity hub = pasteInHub("https://instagram.com/stories/demo/3102?x=1");
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(HistoryActivity.class, next).setup();
        settle("story row", () -> LitePal.findAll(ReelsSavePostModel.class).size() == 1);
        ReelsSavePostModel row = LitePal.findAll(ReelsSavePostModel.class).get(0);
        assertEquals("https://instagram.com/stories/demo/3102?x=1", row.getPosturl());
        assertEquals(1, files(row).size());
        assertTrue(files(row).get(0).isIsVideo());
        assertDownloaded(files(row).get(0), "story2.mp4");
    }

    @Test
    public void unknownPostLinkEndsInLoginPrompt() throws Exception {
        MoreToolsActivity hub = pasteInHub("https://www.instagram.com/p/NoSuchPost/");
        settle("login prompt", () -> hub.getSupportFragmentManager().findFragmentByTag("LoginPrompt") != null);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals(0, LitePal.findAll(ReelsSavePostModel.class).size());
    }
}
