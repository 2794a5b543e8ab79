/*
 * Tests the saved-videos screen and the swipe player it opens, under Robolectric. setUp grants
 * storage access and creates the save folder under the public Downloads directory. video copies a
 * sample mp4 into that folder and registers its width, height and rotation with the shadow
 * metadata retriever, so the screen can size each thumb. Every test writes its files before
 * calling openMyVideos, so the folder scan sees them. The helpers openMyVideos, row, tap and page
 * then reach the list, the swipe player and its pages, and each one polls through settle because
 * the scan and the player setup finish on later looper turns.
 */
package com.welvanor.luv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvanor.luv.luv_activity.LuvMyVideoActivity;
import com.welvanor.luv.luv_activity.VVV_VideoSliderActivity;
import com.welvanor.luv.luv_model.ModelSD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import rolex.video.status.maker.R;

/** My videos (the saved videos under Downloads/<app folder>) and the swipe player it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /**
     * The Robolectric application, used to grant permissions, look up the save-folder name and
     * build intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set fresh in setUp; the video helper and the tests write their files here.
     */
    private File folder;

    @Before
    public void setUp() {
        // Both storage permissions are granted before any screen is built, so the tests run the
        // screen with storage access already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Downloads/<app_name_for_save>, the folder the screen lists and deletes from.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name_for_save));
        // Needed even when a test writes no file: the empty-state test relies on the folder
        // existing but holding nothing.
        folder.mkdirs();
    }

    /** A saved video with the sizes the media retriever reports for it, modified at the given time. */
    private File video(String name, int width, int height, int rotation, long modified) throws Exception {
        File file = new File(folder, name);
        // Files.copy throws if the target already exists, so each name can be used only once per
        // test.
        Files.copy(new File("example/backend/videos/11.mp4").toPath(), file.toPath());
        // The modified time sets the list order, newest first; for example 2_000_000_000L sorts
        // above 1_000_000_000L.
        file.setLastModified(modified);
        // The shadow retriever answers only for a data source built from the same absolute path
        // the screen later opens.
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        // Metadata values are strings, so each number is turned into text with "" + value.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "" + rotation);
        return file;
    }

    /**
     * Polls up to 1500 times: each round advances the main looper by 50 ms of fake time and sleeps
     * 10 ms of real time, so background work can finish. At most that is about 15 s real and 75 s
     * looper time. It then fails with a message naming what never happened.
     */
    private static void settle(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The screen as the drawer opens it, once its folder scan has filled the list. */
    private LuvMyVideoActivity openMyVideos() throws Exception {
        // setup() takes the activity through create, start and resume, the same way the drawer's
        // intent would.
        LuvMyVideoActivity a = Robolectric.buildActivity(LuvMyVideoActivity.class, new Intent(app, LuvMyVideoActivity.class)).setup().get();
        // A progress bar that is GONE is taken as the sign that the scan has finished and the
        // adapter is filled.
        settle("the folder scan", () -> a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return a;
    }

    private static RecyclerView.ViewHolder row(View list, int position) throws Exception {
        // A holder exists only once layout has bound that position, so the helper waits for it.
        settle("row " + position, () -> ((RecyclerView) list).findViewHolderForAdapterPosition(position) != null);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position);
    }

    private static String ratio(RecyclerView.ViewHolder row) {
        // The thumb's ConstraintLayout dimensionRatio, a "width:height" string that the adapter
        // sets from the video's metadata.
        return ((ConstraintLayout.LayoutParams) row.itemView.findViewById(R.id.iv_downloaded_thumb).getLayoutParams()).dimensionRatio;
    }

    /** Taps a row and starts the swipe player with the intent that the tap built. */
    private VVV_VideoSliderActivity tap(LuvMyVideoActivity a, int position) throws Exception {
        // A click on the row builds and starts the slider intent; the test then captures that
        // intent instead of letting it run.
        row(a.findViewById(R.id.recycler_view), position).itemView.performClick();
        settle("the swipe player", () -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peek only looked at.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VVV_VideoSliderActivity.class.getName(), intent.getComponent().getClassName());
        // The slider is built from the captured intent, so it receives exactly the extras the tap
        // put in.
        VVV_VideoSliderActivity slider = Robolectric.buildActivity(VVV_VideoSliderActivity.class, intent).setup().get();
        // The first page must be bound and its PlayerView must have a player before any test reads
        // what is playing.
        settle("the first page's player", () -> page(slider, 0) != null && page(slider, 0).getPlayer() != null);
        return slider;
    }

    /** The player view of a laid-out page of the swipe player, or null. */
    private static PlayerView page(VVV_VideoSliderActivity slider, int position) {
        // ViewPager2 keeps its pages in a RecyclerView child at index 0, which lets pages be
        // looked up by adapter position.
        RecyclerView pages = (RecyclerView) ((ViewPager2) slider.findViewById(R.id.vp_video_slider2)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.exo_player_view);
    }

    private static Uri playing(PlayerView view) {
        // The URI of the ExoPlayer's current media item, which the tests compare with a file path.
        return view.getPlayer().getCurrentMediaItem().playbackProperties.uri;
    }

    @Test
    public void listsSavedVideosNewestFirstAndATapOpensTheSwipePlayer() throws Exception {
        // Three videos and a text file: old.mp4 (oldest), new.mp4 (landscape, rotated 90), and
        // upper.MP4, which is the newest but has an upper-case extension.
        video("old.mp4", 320, 568, 0, 1_000_000_000L);
        File newest = video("new.mp4", 1280, 720, 90, 2_000_000_000L);
        video("upper.MP4", 320, 568, 0, 3_000_000_000L);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1});
        LuvMyVideoActivity a = openMyVideos();

        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Only 2 rows, so both upper.MP4 and notes.txt are left out of the list.
        assertEquals(2, list.getAdapter().getItemCount());
        // new.mp4 is 1280x720 with rotation 90, so width and height swap and the ratio becomes
        // "720:1280".
        assertEquals("720:1280", ratio(row(list, 0)));
        // old.mp4 has rotation 0, so its 320x568 stays "320:568".
        assertEquals("320:568", ratio(row(list, 1)));

        VVV_VideoSliderActivity slider = tap(a, 0);
        // The whole list travels to the slider as a serializable ArrayList of ModelSD under
        // "VideoObject".
        ArrayList<?> videos = (ArrayList<?>) slider.getIntent().getSerializableExtra("VideoObject");
        assertEquals(newest.getAbsolutePath(), ((ModelSD) videos.get(0)).getUrl());
        assertEquals(Uri.parse(newest.getAbsolutePath()), playing(page(slider, 0)));
    }

    @Test
    public void emptyFolderShowsTheEmptyState() throws Exception {
        LuvMyVideoActivity a = openMyVideos();
        // With no video in the folder, the empty-state layout shows instead of the list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.try_more_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void scrollTopButtonShowsFarDownAndScrollsBackToTheTop() throws Exception {
        // 16 videos spaced 1000 ms apart, so the order is fixed: v15 is row 0 and v0 is row 15.
        for (int i = 0; i < 16; i++) {
            video("v" + i + ".mp4", 320, 568, 0, 1_000_000_000L + i * 1000L);
        }
        LuvMyVideoActivity a = openMyVideos();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        View fab = a.findViewById(R.id.fab);
        StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) list.getLayoutManager();

        // Jumps to the last row, far enough down for the scroll-to-top button to appear.
        list.scrollToPosition(15);
        settle("the scroll-to-top button", () -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        // findFirstVisibleItemPositions(null) returns one position per span; [0] is the first
        // span's top item.
        settle("the top", () -> grid.findFirstVisibleItemPositions(null)[0] == 0);
        settle("the button to hide", () -> fab.getVisibility() != View.VISIBLE);
    }

    @Test
    public void swipeMovesThePlayerToTheNextVideoAndShareSendsThatVideo() throws Exception {
        File newest = video("new.mp4", 320, 568, 0, 2_000_000_000L);
        File older = video("old.mp4", 320, 568, 0, 1_000_000_000L);
        VVV_VideoSliderActivity slider = tap(openMyVideos(), 0);
        PlayerView first = page(slider, 0);
        assertEquals(Uri.parse(newest.getAbsolutePath()), playing(first));

        ViewPager2 pager = slider.findViewById(R.id.vp_video_slider2);
        // A drag of 60% of the pager's height, negative so it moves toward the next page of the
        // vertical pager.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
        settle("the second page", () -> page(slider, 1) != null && page(slider, 1).getPlayer() != null);
        PlayerView second = page(slider, 1);
        assertEquals(Uri.parse(older.getAbsolutePath()), playing(second));
        // The first page's view loses its player after the swipe, so only the page on screen holds
        // one.
        assertNull(first.getPlayer());
        assertTrue(second.getPlayer().getPlayWhenReady());

        ((View) second.getParent()).findViewById(R.id.ib_share_item).performClick();
        // Share starts a chooser; its EXTRA_INTENT is the inner send intent carrying the stream
        // URI.
        Intent send = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream URI is queried through the content resolver, which proves that it resolves to
        // the file on the second page.
        try (Cursor shared = slider.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("old.mp4", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }
    }

    @Test
    public void deleteInTheSwipePlayerRemovesTheFileAndTheRow() throws Exception {
        File newest = video("new.mp4", 320, 568, 0, 2_000_000_000L);
        File older = video("old.mp4", 320, 568, 0, 1_000_000_000L);
        LuvMyVideoActivity a = openMyVideos();
        VVV_VideoSliderActivity slider = tap(a, 0);
        // The delete button sits in the same page view as the player, so it is found through the
        // player view's parent.
        View delete = ((View) page(slider, 0).getParent()).findViewById(R.id.ib_delete_item);

        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // second_text closes the confirmation without deleting, as the two checks below prove.
        confirm.findViewById(R.id.second_text).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(newest.exists());

        delete.performClick();
        // fourth_text confirms, which deletes the file and closes the swipe player.
        ShadowDialog.getLatestDialog().findViewById(R.id.fourth_text).performClick();
        assertFalse(newest.exists());
        settle("the swipe player to close", slider::isFinishing);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Back on the list, the wait ends only when it holds one row and the reload's progress bar
        // is gone again.
        settle("the list to reload", () -> list.getAdapter().getItemCount() == 1
                && a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // arrayList is the screen's own model list; only the older video remains in it.
        assertEquals(older.getAbsolutePath(), a.arrayList.get(0).getUrl());
    }
}
