package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_activity.LuvSplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** The home screen (LuvMainActivity): dashboard tabs, category lists, drawer, dialogs, kill switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private File data;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Retrofit runs its callbacks on the main looper only on its Android platform, which it picks
        // when java.vm.name is "Dalvik": give it that name while its Platform class initialises only.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        data = Files.createTempDirectory("backend").toFile();
        Files.copy(new File("example/backend/catalog.json").toPath(), new File(data, "catalog.json").toPath());
        new File(data, "search-json").mkdir();
        Files.copy(new File("example/backend/search-json/search-json-object.json").toPath(),
                new File(data, "search-json/search-json-object.json").toPath());
        backend = BackendServer.start(data, 0);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("firebase.store");
    }

    /** Seeds the example store (config/detail pointing at the backend) with these remote-config values. */
    private LuvMainActivity openMain(String... remoteConfig) throws Exception {
        JSONObject store = new JSONObject(new String(Files.readAllBytes(new File("example/firebase-store.json").toPath()), "UTF-8")
                .replace("{backend}", backend.baseUrl()).replace("{social}", "http://127.0.0.1:9"));
        for (int i = 0; i < remoteConfig.length; i += 2) {
            store.getJSONObject("remoteconfig").put(remoteConfig[i], remoteConfig[i + 1]);
        }
        TestSupport.seedStore(store.toString());
        LuvSplashActivity splash = Robolectric.buildActivity(LuvSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return Robolectric.buildActivity(LuvMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static List<String> tabs(LuvMainActivity main) {
        TabLayout tabLayout = main.findViewById(R.id.mTabLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.textView1)).getText().toString());
        }
        return names;
    }

    private static Fragment page(LuvMainActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The titles of the list's entries, bound through the list's own adapter. */
    private static List<String> titles(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.rv_video_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_video_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void dashboardTabsListSortNextPageAndTapOpensPlayer() throws Exception {
        LuvMainActivity main = openMain();
        TestSupport.waitFor("tabs", () -> tabs(main).size() == 2);
        assertEquals(Arrays.asList("Love", "Birthday"), tabs(main));
        assertFalse(main.findViewById(R.id.no_internet_message).isShown());
        TestSupport.waitFor("first tab", () -> page(main, 0) != null && page(main, 0).getView() != null);
        Fragment love = page(main, 0);
        assertEquals(Arrays.asList("Love Letters", "Love Story"), titles(love));

        love.requireView().findViewById(R.id.fab_sort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvPopular).performClick();
        TestSupport.waitFor("popular first page and the next page", () -> titles(love).size() == 3);
        assertEquals(Arrays.asList("Love Story", "Love Hearts", "Love Letters"), titles(love));

        RecyclerView list = love.requireView().findViewById(R.id.rv_video_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_list_thumb).performClick();
        TestSupport.waitFor("player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(LuvPlayVideoActivityss.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("video_object").contains("\"Love Story\""));
    }
}
