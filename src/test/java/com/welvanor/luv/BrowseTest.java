package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_activity.LuvVideoListByCatActivity;
import com.welvanor.luv.luv_model.LuvModelVideoCat;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/** Category list, search and favourites, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(new File("example/backend"), 0);
        LuvAppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The intent LuvMainActivity builds for a category tap. */
    private static Intent categoryIntent(int id, String name, String sortBy) {
        ArrayList<LuvModelVideoCat> categories = new ArrayList<>(Arrays.asList(
                new LuvModelVideoCat(1, "Love", "newest", ""), new LuvModelVideoCat(2, "Birthday", "popular", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuvVideoListByCatActivity.class);
        intent.putExtra("CatID", id);
        intent.putExtra("CatName", name);
        intent.putExtra("SortBy", sortBy);
        intent.putExtra("SearchList", new Gson().toJson(Arrays.asList("Love Hearts", "Birthday Cake")));
        intent.putExtra("CategoryObject", new Gson().toJson(categories));
        return intent;
    }

    /** Titles of the laid-out rows, in adapter order. */
    private static List<String> titles(RecyclerView list) {
        TreeMap<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_video_name);
            if (title != null) {
                rows.put(list.getChildAdapterPosition(row), title.getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static void waitForTitles(RecyclerView list, String... expected) throws InterruptedException {
        List<String> want = Arrays.asList(expected);
        TestSupport.waitFor("rows " + want, () -> titles(list).equals(want));
    }

    @Test
    public void categoryListPagesAndResortsAndOpensPlayer() throws Exception {
        Activity screen = Robolectric.buildActivity(LuvVideoListByCatActivity.class,
                categoryIntent(1, "Love", "newest")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_video_list);
        // page size 2: the second page (one template) follows when the first is laid out
        waitForTitles(list, "Love Letters", "Love Story", "Love Hearts");
        assertEquals("Love", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.fab_sort).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.cvPopular).performClick();
        waitForTitles(list, "Love Story", "Love Hearts", "Love Letters");

        list.getChildAt(0).findViewById(R.id.video_list_thumb).performClick();
        TestSupport.waitFor("player", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(LuvPlayVideoActivityss.class.getName(), player.getComponent().getClassName());
    }
}
