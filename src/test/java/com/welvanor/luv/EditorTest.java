/*
 * Runs the template editor, its photo, text and song pickers, the export render, the preview's
 * sharing and rating, and the square crop under Robolectric. Real ffmpeg and ffprobe processes on
 * the host build the fixture media and inspect the rendered videos. setUp starts a backend server,
 * writes TEMPLATE as python.json into files/templates/tpl together with copied media, registers
 * media durations with the metadata shadow, and fills MediaRows with photo and song rows. Tests
 * move between screens by taking each started intent from the shadow and building the next
 * activity from it. They read views through each activity's private "binding" field by reflection
 * and advance the paused main looper with waitUntil or idle so posted work and background results
 * land.
 */
package com.welvanor.luv;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvanor.luv.luv_activity.LuvGalleryAlbumActivity;
import com.welvanor.luv.luv_activity.LuvInstaCropVideoActivity;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvSongListActivity;
import com.welvanor.luv.luv_activity.LuvTextPickerActivity;
import com.welvanor.luv.luv_activity.LuvVideoMakingActivitys;
import com.welvanor.luv.luv_activity.LuvVideoPreviewActivity;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.CardItemBinding;
import app.databinding.GalleryBinding;
import app.databinding.ItemIconTitleSubtitleBinding;
import app.databinding.MusicPickerBinding;
import app.databinding.PhotoPickerBinding;
import app.databinding.PickerSheetBinding;
import app.databinding.PlayerBaseBinding;
import app.databinding.RatingBinding;
import app.databinding.RewardDialogBinding;
import app.databinding.ScheduleDialogBinding;
import app.databinding.TextInputBinding;
import app.databinding.ActivityVideoPreviewBinding;
import rolex.video.status.maker.R;
import standin.backend.BackendServer;

/**
 * The template editor and export: python.json into slots, the photo, text and music pickers, the
 * ffmpeg render, the preview's sharing, watermark removal and rating, and the Instagram crop.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** Two 90x160 photo slots over a 180x320 background; "i" adds the watermark (input 3), "r" is without it. */
    private static final String TEMPLATE = """
            {"images":[{"name":"1.png","w":90,"h":160,"prefix":["-loop","1","-t","2","-i"],"postfix":[]},
                       {"name":"2.png","w":90,"h":160,"prefix":["-loop","1","-t","2","-i"],"postfix":[]}],
             "static_inputs":[{"name":"bg.mp4","prefix":["-i"],"postfix":[]}],
             "texts":[{"type":"text","label":"Name","replace_key":"{name}","text_transform":"uppercase"}],
             "e":["-y"],"m":[],
             "i":["-{pythoncomplex}","[2:v][0:v]{pythono}=0:0[a];[a][1:v]{pythono}=90:160[b];[3:v]scale=80:-1[w];[b][w]{pythono}=8:8[v]","-metadata","title={name}"],
             "r":["-{pythoncomplex}","[2:v][0:v]{pythono}=0:0[a];[a][1:v]{pythono}=90:160[v]","-metadata","title={name}"],
             "n":["-map","[v]"],"g":["-c:v","mpeg4"],"c":[],"d":["-t","2"],"s":[],"video":{"duration":"2"}}""";
    /**
     * Sent as the "video_object" extra. Its width of 180 matches the background and is asserted on
     * the render, and id 11 is the id whose created count the backend is checked for.
     */
    private static final String MODEL = "{\"id\":11,\"title\":\"Love Hearts\",\"zip\":\"tpl.zip\",\"width\":180,"
            + "\"height\":320,\"watermark_position\":\"RIGHT_BOTTOM_TO_LEFT_BOTTOM\"}";
    /**
     * The text picker reports its result with this broadcast action, carrying the edited rows in
     * the "TextValues" extra.
     */
    private static final String CHANGE = "com.welvanor.luv.luv_activity.BR_NEW_IMAGE_CHANGE";
    /**
     * The order matches the two-entry result arrays passed to onRequestPermissionsResult in the
     * tests.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    /**
     * Static so the ffmpeg-generated fixtures are made only once per JVM. JUnit creates a new
     * instance for each test, so an instance field would make every test generate them again.
     */
    private static File media;
    private Application app;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new backend is started for each test on a free port and stopped in tearDown.
        backend = BackendServer.start(new File("example/backend"), 0);
        LuvAppPreferences.setBaseUrl(app, backend.baseUrl());
        // Storage is granted by default. Tests that exercise the permission request deny a
        // permission again themselves.
        shadowOf(app).grantPermissions(STORAGE);
        if (media == null) {
            File dir = Files.createTempDirectory("editor-media").toFile();
            // Fixtures: a landscape red photo, a portrait blue photo, a purple 90x160 slot
            // placeholder, a 2 s green 180x320 background, a 6 s tone and a 2 s clip with sound.
            // The clip has sound so probe's audio check passes on it.
            ffmpeg("-f", "lavfi", "-i", "color=c=red:s=640x480", "-frames:v", "1", dir + "/red.jpg");
            ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=480x640", "-frames:v", "1", dir + "/blue.jpg");
            ffmpeg("-f", "lavfi", "-i", "color=c=purple:s=90x160", "-frames:v", "1", dir + "/1.png");
            ffmpeg("-f", "lavfi", "-i", "color=c=green:s=180x320:d=2", "-c:v", "mpeg4", dir + "/bg.mp4");
            ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=6", dir + "/song.mp3");
            ffmpeg("-i", dir + "/bg.mp4", "-i", dir + "/song.mp3", "-t", "2", "-c:v", "copy", dir + "/clip.mp4");
            media = dir;
        }
        // the unzipped template, as the player's Create leaves it
        File tpl = new File(app.getFilesDir(), "templates/tpl");
        tpl.mkdirs();
        Files.write(new File(tpl, "python.json").toPath(), TEMPLATE.getBytes(StandardCharsets.UTF_8));
        // The one placeholder image serves both photo slots. bg.mp4 is also copied under the name
        // output.mp4. REPLACE_EXISTING lets the copies run again over an earlier test's files.
        for (String[] c : new String[][]{{"1.png", "1.png"}, {"1.png", "2.png"}, {"bg.mp4", "bg.mp4"}, {"bg.mp4", "output.mp4"}}) {
            Files.copy(new File(media, c[0]).toPath(), new File(tpl, c[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // the host's part: media durations and the media store's rows
        ShadowMediaMetadataRetriever.addMetadata(tpl + "/bg.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(media + "/song.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // Registers MediaRows under the "media" authority, so the media store's content URIs
        // resolve to its tables.
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        // red.jpg gets a later DATE_ADDED (200) than blue.jpg (100), so it comes first when
        // sorting newest first. gone.jpg has a row but no file on disk, so it can be checked as a
        // vanished file.
        addPhoto("red.jpg", "Camera", 200);
        addPhoto("blue.jpg", "Pictures", 100);
        addPhoto("gone.jpg", "Camera", 300);
        addSong("Zebra", "Road", "song.mp3", 6000, 1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** python.json gives two photo slots and one text entry; each opens its picker, music gets the length. */
    @Test
    public void templateJsonBecomesTheEditorSlots() throws Exception {
        // Without read access, tapping a photo slot has to ask for permission instead of opening
        // the gallery.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        LuvVideoMakingActivitys editor = openEditor();
        GalleryBinding b = binding(editor);

        // without storage access the photo slot asks first, and opens the gallery once granted
        tap(b.recyclerView, 1);
        assertPermissionAsked(editor);
        // Request code 1234 with a result of 0 (PERMISSION_GRANTED) for both permissions, as the
        // platform would deliver a grant.
        editor.onRequestPermissionsResult(1234, STORAGE, new int[]{0, 0});
        Intent gallery = next(editor, LuvGalleryAlbumActivity.class);
        // ImagePos is the tapped slot's index. ImageList holds three entries, the same count as
        // the slot adapter.
        assertEquals(1, gallery.getIntExtra("ImagePos", -1));
        JsonArray slots = JsonParser.parseString(gallery.getStringExtra("ImageList")).getAsJsonArray();
        assertEquals(3, slots.size());
        // get("width") returns a JsonElement whose toString of a number is its digits, so the
        // joined text reads "90x160".
        assertEquals("90x160", slots.get(1).getAsJsonObject().get("width") + "x" + slots.get(1).getAsJsonObject().get("height"));

        tap(b.recyclerView, 2);
        JsonObject text = JsonParser.parseString(next(editor, LuvTextPickerActivity.class).getStringExtra("TextJSON"))
                .getAsJsonArray().get(0).getAsJsonObject();
        // replaced_value starts empty, so a label followed by an empty value gives "Name:".
        assertEquals("Name:", text.get("label").getAsString() + ":" + text.get("replaced_value").getAsString());

        // Read access is granted again before the music button, so it opens the song list
        // directly.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        b.layoutFooter.performClick();
        // audio_gap is 2, matching the template's 2 s length, and the song list uses it as the
        // shortest song it accepts.
        assertEquals(2L, next(editor, LuvSongListActivity.class).getLongExtra("audio_gap", -1));
    }

    /** Two photos, a name and a song through the pickers; Export renders, counts and opens the preview. */
    @Test
    public void photosTextAndSongRenderThePlayableVideo() throws Exception {
        LuvVideoMakingActivitys editor = openEditor();
        GalleryBinding b = binding(editor);

        tap(b.recyclerView, 0);
        LuvGalleryAlbumActivity gallery = start(editor, LuvGalleryAlbumActivity.class);
        PhotoPickerBinding g = binding(gallery);
        // Two photo rows, because gone.jpg has no file, and three folder rows.
        waitUntil("photos", () -> g.rvVideoListSwipe.getChildCount() == 2 && g.rvVideoList.getChildCount() == 3);
        // Pairs of folder name and photo count, compared as subtitle followed by title. For
        // example, the first row must read "All Photos" and "2".
        String[] folders = {"All Photos", "2", "Camera", "1", "Pictures", "1"};
        for (int i = 0; i < 3; i++) {
            ItemIconTitleSubtitleBinding folder = DataBindingUtil.getBinding(g.rvVideoList.getChildAt(i));
            assertEquals(folders[2 * i] + folders[2 * i + 1], "" + folder.subtitleText.getText() + folder.titleText.getText());
        }
        g.rvVideoListSwipe.getChildAt(0).findViewById(R.id.iv_image).performClick();   // newest first: red, slot 1
        g.rvVideoListSwipe.getChildAt(1).findViewById(R.id.iv_image).performClick();   // blue, slot 2
        // The card confirms the choice and finishes the gallery.
        g.cardView.performClick();
        assertTrue(gallery.isFinishing());

        tap(b.recyclerView, 2);
        LuvTextPickerActivity texts = start(editor, LuvTextPickerActivity.class);
        RecyclerView rows = ((PickerSheetBinding) binding(texts)).pickerList;
        // Waits for the single text row built from the template's one text entry.
        waitUntil("text rows", () -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).setText("anna");
        ((PickerSheetBinding) binding(texts)).doneCard.performClick();

        // The song's title then appears in the editor's footer.
        pickSong(editor);
        assertEquals("Zebra", b.titleText.getText().toString());

        // The render's path comes from the "FilePath" extra of the preview intent that export
        // returned.
        File video = new File(export(editor).getStringExtra("FilePath"));
        JsonObject probe = probe(video);
        // "anna" is upper-cased by the row's text_transform and replaces {name} in the "-metadata
        // title={name}" argument.
        assertEquals("ANNA", probe.getAsJsonObject("format").getAsJsonObject("tags").get("title").getAsString());
        // streams[0] is the video here, and its width of 180 is the template background's width.
        assertEquals(180, probe.getAsJsonArray("streams").get(0).getAsJsonObject().get("width").getAsInt());
        // each photo cut to its 90x160 slot, over the template's green background
        assertEquals("255,0,0 0,0,255 0,128,0 0,128,0",
                pixel(video, 45, 80) + " " + pixel(video, 135, 240) + " " + pixel(video, 135, 80) + " " + pixel(video, 45, 240));
        // The copy in Downloads has the same length as the render.
        assertEquals(video.length(), downloads(video.getName()).length());
        // The backend counts one creation for template 11, and the local video count preference
        // goes from 0 to 1.
        waitUntil("created count", () -> backend.createdCount(11) == 1);
        assertEquals(1, LuvAppPreferences.getVideoCount(app));
    }

    /** The preview's remove-watermark offer: rewarded ad, then ffmpeg renders the "r" graph without the watermark. */
    @Test
    public void removingTheWatermarkRendersAgainWithoutIt() throws Exception {
        LuvVideoMakingActivitys editor = openEditor();
        pickSong(editor);
        Intent intent = export(editor);
        File marked = new File(intent.getStringExtra("FilePath"));
        // The path where the watermark-free version will be written. It is not rendered yet.
        File clean = new File(intent.getStringExtra("FileNameWaterMark"));
        assertTrue(watermarked(marked));
        LuvVideoPreviewActivity preview = Robolectric.buildActivity(LuvVideoPreviewActivity.class, intent).setup().get();
        ActivityVideoPreviewBinding b = binding(preview);
        assertEquals(View.VISIBLE, b.captionText.getVisibility());

        // The caption is the preview's remove-watermark offer. idle lets its dialog appear before
        // the Yes button is clicked.
        b.captionText.performClick();
        idle();
        ((RewardDialogBinding) field(preview, "removeWatermarkDialogBinding")).cvYes.performClick();
        String removed = "com.welvanor.luv.luv_activity.BR_REMOVE_WATERMARK";
        // The removal is finished when this broadcast is sent, and it carries the clean file's
        // path.
        waitUntil("watermark-free render", () -> broadcast(removed) != null);

        assertEquals(clean.getPath(), broadcast(removed).getStringExtra("filepath"));
        probe(clean);
        assertFalse(watermarked(clean));
        // The watermarked file is deleted, and both the preview's offer and the editor's own offer
        // are hidden.
        assertFalse(marked.exists());
        assertEquals(View.GONE, b.captionText.getVisibility());
        idle();
        assertEquals(View.GONE, ((GalleryBinding) binding(editor)).layoutRight.getVisibility());
    }

    /** The editor's own remove-watermark offer: after the rewarded ad, edits render without the watermark input. */
    @Test
    public void watermarkRemovedInTheEditorLeavesItOutOfTheRender() throws Exception {
        LuvVideoMakingActivitys editor = openEditor();
        GalleryBinding b = binding(editor);
        // The editor's own remove-watermark offer, taken before anything is rendered.
        b.layoutRight.performClick();
        idle();
        ((RewardDialogBinding) field(editor, "removeWatermarkBinding")).cvYes.performClick();
        // Waits for both the offer to be hidden and the reward dialog to be dismissed.
        waitUntil("reward", () -> b.layoutRight.getVisibility() == View.GONE
                && !((Dialog) field(editor, "rewardDialog")).isShowing());

        pickSong(editor);
        Intent preview = export(editor);
        // With the watermark already removed, the render leaves out the watermark input and there
        // is no second path to render.
        assertFalse(preview.hasExtra("FileNameWaterMark"));
        assertFalse(watermarked(new File(preview.getStringExtra("FilePath"))));
    }

    /** The text picker applies each row's case option, refuses digits and fills a date from the picker. */
    @Test
    public void textPickerReturnsItsEdit() throws Exception {
        // One row template with %s for the type and text_transform fields. The date row uses "dd
        // MMM yyyy".
        String row = "{\"type\":\"%s\",\"label\":\"L\",\"replace_key\":\"{k}\",\"text_transform\":\"%s\",\"replaced_value\":\"\","
                + "\"format\":\"dd MMM yyyy\",\"is_time\":false,\"date\":0,\"month\":0,\"year\":0,\"hour\":0,\"minutes\":0}";
        // Five rows: uppercase, lowercase, capitalize, uppercase again for a digit test, and a
        // date.
        LuvTextPickerActivity picker = openTextPicker("[" + String.format(row, "text", "uppercase") + ","
                + String.format(row, "text", "lowercase") + "," + String.format(row, "text", "capitalize") + ","
                + String.format(row, "text", "uppercase") + "," + String.format(row, "date", "") + "]");
        RecyclerView rows = ((PickerSheetBinding) binding(picker)).pickerList;
        for (int i = 0; i < 4; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_name)).setText(i < 3 ? "aNNa bElL" : "r2d2");
        }
        ((TextInputBinding) DataBindingUtil.getBinding(rows.getChildAt(4))).inputEditText.performClick();
        ScheduleDialogBinding calendar = DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // DatePicker months count from 0, so (2024, 1, 29) is 29 February of a leap year. It is
        // expected back as "29 Feb 2024" with month 1.
        calendar.datePicker.updateDate(2024, 1, 29);
        // textThird confirms the date dialog.
        calendar.textThird.performClick();
        ((PickerSheetBinding) binding(picker)).doneCard.performClick();
        idle();

        JsonArray values = JsonParser.parseString(broadcast(CHANGE).getStringExtra("TextValues")).getAsJsonArray();
        String[] expected = {"ANNA BELL", "anna bell", "Anna Bell", "", "29 Feb 2024"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], values.get(i).getAsJsonObject().get("replaced_value").getAsString());
        }
        assertEquals(1, values.get(4).getAsJsonObject().get("month").getAsInt());
        assertTrue(picker.isFinishing());

        // reopened with those values and closed unedited: no change is reported
        shadowOf(app).clearBroadcastIntents();
        LuvTextPickerActivity again = openTextPicker(values.toString());
        ((PickerSheetBinding) binding(again)).doneCard.performClick();
        idle();
        assertNull(broadcast(CHANGE));
        assertTrue(again.isFinishing());
    }

    /** Songs shorter than the template, non-music and vanished files are left out; albums in title order. */
    @Test
    public void songListGroupsTheDevicesMusicByAlbum() throws Exception {
        // apple.mp3 exists on disk. The rows test four ways a song can be left out or kept.
        Files.copy(new File(media, "song.mp3").toPath(), new File(media, "apple.mp3").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // apple (5000 ms, music) is kept. Tiny (1000 ms is shorter than the 2 s gap), Ring
        // (is_music 0) and Gone (no file) are left out, so only apple and Zebra are listed.
        addSong("apple", "Hits", "apple.mp3", 5000, 1);
        addSong("Tiny", "Hits", "apple.mp3", 1000, 1);
        addSong("Ring", "Hits", "apple.mp3", 9000, 0);
        addSong("Gone", "Hits", "gone.mp3", 9000, 1);
        Intent intent = new Intent(app, LuvSongListActivity.class).putExtra("audio_gap", 2L);
        MusicPickerBinding b = binding(Robolectric.buildActivity(LuvSongListActivity.class, intent).setup().get());
        waitUntil("songs", () -> b.songRecycler.getChildCount() == 2);
        assertEquals("apple", ((CardItemBinding) DataBindingUtil.getBinding(b.songRecycler.getChildAt(0))).tvRight.getText().toString());

        b.albumToggle.performClick();
        idle();
        assertEquals(View.VISIBLE, b.albumLayout.getVisibility());
        // The albums: "ALL" followed by the two albums that still have songs.
        String[] albums = {"ALL", "Hits", "Road"};
        assertEquals(albums.length, b.albumRecycler.getChildCount());
        for (int i = 0; i < albums.length; i++) {
            ItemIconTitleSubtitleBinding album = DataBindingUtil.getBinding(b.albumRecycler.getChildAt(i));
            assertEquals(albums[i], album.subtitleText.getText().toString());
        }
        ((ItemIconTitleSubtitleBinding) DataBindingUtil.getBinding(b.albumRecycler.getChildAt(2))).container.performClick();
        idle();
        assertEquals(View.GONE, b.albumLayout.getVisibility());
        assertEquals("Road", b.titleText.getText().toString());
        assertEquals(1, b.songRecycler.getAdapter().getItemCount());
    }

    /** A search narrows the list until it is closed; a trim starts at its own song's start; a found song's trim leaves the list. */
    @Test
    public void songSearchAndTrimKeepToTheSongAtHand() throws Exception {
        Files.copy(new File(media, "song.mp3").toPath(), new File(media, "apple.mp3").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // apple needs a registered duration and player media info so its trim dialog can load and
        // play it.
        ShadowMediaMetadataRetriever.addMetadata(media + "/apple.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + "/apple.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        addSong("apple", "Hits", "apple.mp3", 5000, 1);
        Intent intent = new Intent(app, LuvSongListActivity.class).putExtra("audio_gap", 2L);
        LuvSongListActivity songs = Robolectric.buildActivity(LuvSongListActivity.class, intent).setup().get();
        MusicPickerBinding b = binding(songs);
        waitUntil("songs", () -> b.songRecycler.getChildCount() == 2);
        b.searchView.setIconified(false);
        // "zeb" matches only Zebra. An empty query followed by the close button shows both songs
        // again.
        b.searchView.setQuery("zeb", true);
        assertEquals(1, b.songRecycler.getAdapter().getItemCount());
        b.searchView.setQuery("", false);
        b.searchView.findViewById(R.id.search_close_btn).performClick();
        assertEquals(2, b.songRecycler.getAdapter().getItemCount());

        // apple's range is moved (right thumb to 4.5 s, then left thumb to 2 s), and the trim cancelled
        waitUntil("apple", () -> b.songRecycler.getChildCount() == 2);
        ((CardItemBinding) DataBindingUtil.getBinding(b.songRecycler.getChildAt(0))).cardView.performClick();
        Dialog trim = ShadowDialog.getLatestDialog();
        View range = trim.findViewById(R.id.range_seekbar);
        waitUntil("range laid out", () -> range.getWidth() > 0);
        // On apple's 5 s range, a touch at 90% of the width moves the right thumb to 4.5 s, and a
        // touch at 40% moves the left thumb to 2 s.
        for (float at : new float[]{0.9f, 0.4f}) {
            range.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, range.getWidth() * at, 1, 0));
            range.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, range.getWidth() * at, 1, 0));
        }
        trim.findViewById(R.id.cancel_button).performClick();

        b.searchView.setIconified(false);
        // Zebra is then found by search and its trim is confirmed unchanged.
        b.searchView.setQuery("zeb", true);
        waitUntil("Zebra", () -> b.songRecycler.getChildCount() == 1);
        ((CardItemBinding) DataBindingUtil.getBinding(b.songRecycler.getChildAt(0))).cardView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the song pick.
        Intent picked = sent.get(sent.size() - 1);
        assertEquals(media + "/song.mp3", picked.getStringExtra("audio_path"));
        // seek_pos 0 shows that apple's moved start, which was cancelled, did not carry over to
        // Zebra.
        assertEquals(0L, picked.getLongExtra("seek_pos", -1));
        assertTrue(songs.isFinishing());
    }

    /** Each share button sends the render to its app (after the storage grant); Instagram's feed goes through the crop. */
    @Test
    public void previewSharesToEachTargetAndCropsForTheFeed() throws Exception {
        // Installing the three packages lets each share button target its app's package.
        for (String pkg : new String[]{"com.whatsapp", "com.facebook.katana", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Without write access, the first share has to ask for permission and then send the share
        // once granted.
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
        LuvVideoPreviewActivity preview = openPreview();
        ActivityVideoPreviewBinding b = binding(preview);

        b.saveButton.performClick();
        assertPermissionAsked(preview);
        preview.onRequestPermissionsResult(1234, STORAGE, new int[]{0, 0});
        assertEquals("com.whatsapp", shared(preview).getPackage());
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        b.deleteButton.performClick();
        assertEquals("com.facebook.katana", shared(preview).getPackage());
        b.repostButton.performClick();
        Intent other = shared(preview);
        assertNull(other.getPackage());
        assertEquals("content", ((Uri) other.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // a portrait video has no square copy yet: the crop screen makes it, then the feed share follows
        b.copyButton.performClick();
        Intent cropIntent = next(preview, LuvInstaCropVideoActivity.class);
        Uri input = Uri.fromFile(new File(cropIntent.getStringExtra("FilePath")));
        // The crop screen's player needs media info registered for its input URI, here 2000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, input), new ShadowMediaPlayer.MediaInfo(2000, 0));
        LuvInstaCropVideoActivity crop = Robolectric.buildActivity(LuvInstaCropVideoActivity.class, cropIntent).setup().get();
        ((PlayerBaseBinding) binding(crop)).tvDuration.performClick();
        waitUntil("square copy", () -> broadcast("com.welvanor.luv.BR_INSTA_CROP") != null);
        assertTrue(broadcast("com.welvanor.luv.BR_INSTA_CROP").getBooleanExtra("ShareToFeeds", false));
        assertTrue(crop.isFinishing());
        File square = downloads(cropIntent.getStringExtra("FileName"));
        // In the square copy, streams[1] is the video stream, and it must be 320x320.
        JsonObject video = probe(square).getAsJsonArray("streams").get(1).getAsJsonObject();
        assertEquals("320x320", video.get("width") + "x" + video.get("height"));
        // The feed share is started after the crop broadcast arrives, so it is awaited rather than
        // read at once.
        waitUntil("feed share", () -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent feed = shared(preview);
        assertEquals("com.instagram.android", feed.getPackage());
        assertTrue(((Uri) feed.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(square.getName()));
    }

    /** After more than three videos, Home asks for a rating first; a low rating closes it and resets the count. */
    @Test
    public void ratingDialogComesBeforeLeavingAfterFourVideos() throws Exception {
        // A count of 4 is above the threshold of three videos, so Home shows the rating dialog
        // instead of leaving.
        LuvAppPreferences.setVideoCount(app, 4);
        LuvVideoPreviewActivity preview = openPreview();
        ((ActivityVideoPreviewBinding) binding(preview)).topCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RatingBinding rating = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));

        // Submitting without stars keeps the dialog open and shows a toast.
        rating.tvSecond.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.empty_rating_warning), ShadowToast.getTextOfLatestToast());
        // Two stars counts as a low rating: the dialog closes, the count resets to 0, rate-us
        // stays false and no screen opens.
        rating.ratingBar.setRating(2);
        rating.tvSecond.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, LuvAppPreferences.getVideoCount(app));
        assertFalse(LuvAppPreferences.getIsRateUs(app));
        assertNull(shadowOf(preview).getNextStartedActivity());

        ((ActivityVideoPreviewBinding) binding(preview)).topCard.performClick();
        waitUntil("home", preview::isFinishing);
        next(preview, LuvMainActivity.class);
    }

    // ---- the screens, opened as their callers open them ----

    @Test
    public void exportSavedToDownloadsSurvivesALaterRender() throws Exception {
        LuvVideoMakingActivitys editor = openEditor();
        GalleryBinding b = binding(editor);
        // Removes the watermark so the export below needs only one render.
        b.layoutRight.performClick();
        idle();
        ((RewardDialogBinding) field(editor, "removeWatermarkBinding")).cvYes.performClick();
        waitUntil("watermark removed", () -> b.layoutRight.getVisibility() == View.GONE
                && !((Dialog) field(editor, "rewardDialog")).isShowing());
        // Exports without a song. The saved file must still exist after a second export with a
        // song.
        b.cardPrimary.performClick();
        waitUntil("the copy", () -> shadowOf(editor).peekNextStartedActivity() != null);
        File saved = new File(next(editor, LuvVideoPreviewActivity.class).getStringExtra("FilePath"));
        assertTrue(saved.exists());

        pickSong(editor);
        export(editor);
        assertTrue(saved.exists());
    }

    private LuvVideoMakingActivitys openEditor() throws InterruptedException {
        // Opened with the same flag and extras the editor's caller sends.
        Intent intent = new Intent(app, LuvVideoMakingActivitys.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fromBackground", true);
        intent.putExtra("video_object", MODEL);
        LuvVideoMakingActivitys editor = Robolectric.buildActivity(LuvVideoMakingActivitys.class, intent).setup().get();
        RecyclerView slots = ((GalleryBinding) binding(editor)).recyclerView;
        // Waits until the adapter has three items and three row views, so tap can find the rows.
        waitUntil("template slots", () -> slots.getAdapter().getItemCount() == 3 && slots.getChildCount() == 3);
        return editor;
    }

    /** The song list as the editor's music button opens it; the song's trim dialog is confirmed. */
    private void pickSong(LuvVideoMakingActivitys editor) throws Exception {
        ((GalleryBinding) binding(editor)).layoutFooter.performClick();
        LuvSongListActivity songs = start(editor, LuvSongListActivity.class);
        RecyclerView list = ((MusicPickerBinding) binding(songs)).songRecycler;
        // Only Zebra is in the store by default, so exactly one row is expected.
        waitUntil("songs", () -> list.getChildCount() == 1);
        ((CardItemBinding) DataBindingUtil.getBinding(list.getChildAt(0))).cardView.performClick();
        // done_button confirms the trim dialog. idle lets the result reach the editor and the song
        // list finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        idle();
        assertTrue(songs.isFinishing());
    }

    private Intent export(LuvVideoMakingActivitys editor) throws InterruptedException {
        ((GalleryBinding) binding(editor)).cardPrimary.performClick();
        // Peeks first so the intent is still there for next to take and check its class.
        waitUntil("render", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = next(editor, LuvVideoPreviewActivity.class);
        // The template's "-t 2" limits the render to 2 s. A tolerance of 0.1 allows for container
        // rounding.
        assertEquals(2.0, probe(new File(preview.getStringExtra("FilePath"))).getAsJsonObject("format").get("duration").getAsDouble(), 0.1);
        return preview;
    }

    /** The preview as the editor opens it after an export (a render in the app's files). */
    private LuvVideoPreviewActivity openPreview() throws Exception {
        // Copies clip.mp4, which has both video and audio, into files/Video Status Maker as if an
        // export had produced it.
        File render = new File(app.getFilesDir(), "Video Status Maker/Luv_1.mp4");
        render.getParentFile().mkdirs();
        Files.copy(new File(media, "clip.mp4").toPath(), render.toPath());
        Intent intent = new Intent(app, LuvVideoPreviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FilePath", render.getPath());
        intent.putExtra("video_object", MODEL);
        intent.putExtra("FileName", "Luv_Insta1.mp4");
        return Robolectric.buildActivity(LuvVideoPreviewActivity.class, intent).setup().get();
    }

    /**
     * Waits until there is one row view for each entry in the JSON array.
     */
    private LuvTextPickerActivity openTextPicker(String json) throws InterruptedException {
        Intent intent = new Intent(app, LuvTextPickerActivity.class).putExtra("TextJSON", json);
        LuvTextPickerActivity picker = Robolectric.buildActivity(LuvTextPickerActivity.class, intent).setup().get();
        RecyclerView rows = ((PickerSheetBinding) binding(picker)).pickerList;
        waitUntil("text rows", () -> rows.getChildCount() == JsonParser.parseString(json).getAsJsonArray().size());
        return picker;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue. This also checks its
     * target class.
     */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** The screen asked for storage access (request 1234) and started nothing else. */
    private static void assertPermissionAsked(Activity screen) {
        // Robolectric records requestPermissions as a started REQUEST_PERMISSIONS intent. The
        // second read must be null, which proves no other screen was started.
        assertEquals(1234, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The app's intent inside the chooser the share started. */
    private static Intent shared(Activity screen) {
        // A share starts ACTION_CHOOSER. The app-specific intent is inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Returns the last broadcast with the given action, or null when none was sent.
     */
    private Intent broadcast(String action) {
        Intent last = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) last = sent;
        }
        return last;
    }

    /** A finger tap on a row: the editor's slot list listens to touches, not clicks. */
    private static void tap(RecyclerView list, int position) {
        // The centre of the row in the list's own coordinates, for example (row width / 2, row top
        // + row height / 2).
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, sent to the list so its touch listener sees a
        // tap on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static <T> T binding(Activity screen) {
        return field(screen, "binding");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only in the object's own class, not its superclasses. A
            // reflection failure becomes an AssertionError so the test fails.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Every poll first advances the main looper by 50 ms, so posted work can change the state
        // being checked.
        TestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void idle() {
        // Moves the looper's clock forward 600 ms and runs everything due in that span. It does
        // not poll a condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    // ---- the device's media store, and checks of the videos with ffmpeg/ffprobe ----

    private void addPhoto(String name, String bucket, long added) {
        ContentValues row = new ContentValues();
        // DATA holds the file path. Rows whose file does not exist, such as gone.jpg, test how the
        // gallery handles missing files.
        row.put(MediaStore.Images.Media.DATA, media + "/" + name);
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.Images.Media.DATE_ADDED, added);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    private void addSong(String title, String album, String name, long duration, int music) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ALBUM, album);
        row.put(MediaStore.Audio.Media.DATA, media + "/" + name);
        row.put(MediaStore.Audio.Media.DURATION, duration);
        // IS_MUSIC is 1 for music. 0 marks a sound the song list must leave out.
        row.put(MediaStore.Audio.Media.IS_MUSIC, music);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The device's media store: an images and an audio table, queried as the platform's provider is. */
    public static class MediaRows extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so the rows last only as
            // long as this provider instance.
            db = SQLiteDatabase.create(null);
            // The column names are the media store's own, so the app's projections and sort orders
            // work unchanged.
            db.execSQL("CREATE TABLE images (_data TEXT, _display_name TEXT, bucket_display_name TEXT, date_added INTEGER)");
            db.execSQL("CREATE TABLE audio (title TEXT, artist TEXT, album TEXT, _data TEXT, duration INTEGER, is_music INTEGER)");
            return true;
        }

        private static String table(Uri uri) {
            // For example, .../images/media resolves to "images", and any other path, such as
            // .../audio/media, resolves to "audio".
            return uri.getPath().contains("/images/") ? "images" : "audio";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The selection, arguments and sort order go straight to SQLite, so the app's filters
            // run as SQL against these tables.
            return db.query(table(uri), projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI with the new row id appended, as the platform provider does.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static File downloads(String name) {
        // The public Downloads folder's "Video Status Maker" subfolder, where exports and the
        // square copy are saved.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Status Maker/" + name);
    }

    private static byte[] ffmpeg(String... args) throws Exception {
        String[] command = new String[args.length + 4];
        // Puts "-v error -y" first: only errors are logged, and existing outputs are overwritten
        // without asking.
        System.arraycopy(new String[]{"ffmpeg", "-v", "error", "-y"}, 0, command, 0, 4);
        System.arraycopy(args, 0, command, 4, args.length);
        return run(command);
    }

    private static byte[] run(String... command) throws IOException, InterruptedException {
        // stderr goes to the test's own output. stdout is read completely before waitFor, so a
        // large output cannot fill the pipe and block the process.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        // A non-zero exit fails the test, and the message is the full command line.
        assertEquals(String.join(" ", command), 0, process.waitFor());
        return out;
    }

    /** ffprobe's view of a video; it must have an audio stream besides its pictures. */
    private static JsonObject probe(File video) {
        try {
            // Asks only for the duration, the title tag and each stream's type and size, as JSON.
            JsonObject probe = JsonParser.parseString(new String(run("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=title:stream=codec_type,width,height", "-of", "json", video.getPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // The check looks for the codec_type string "audio" among the streams.
            assertTrue(video + " has sound", probe.getAsJsonArray("streams").toString().contains("\"audio\""));
            return probe;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first frame's colour at x,y as "r,g,b", each channel rounded to 0, 128 or 255. */
    private static String pixel(File video, int x, int y) throws Exception {
        // Converts the first frame to rgb24 and crops one pixel at x,y, so stdout holds exactly
        // three bytes: r, g and b.
        byte[] rgb = ffmpeg("-i", video.getPath(), "-map", "0:v:0", "-frames:v", "1", "-vf", "format=rgb24,crop=1:1:" + x + ":" + y,
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        String[] out = new String[3];
        for (int i = 0; i < 3; i++) {
            // & 0xff reads each byte as unsigned. Values below 64 become 0, values below 192
            // become 128 and the rest become 255, so encoder noise such as 250 still reads as 255.
            out[i] = (rgb[i] & 0xff) < 64 ? "0" : (rgb[i] & 0xff) < 192 ? "128" : "255";
        }
        return String.join(",", out);
    }

    /** Whether the first frame's watermark corner differs from the first photo's plain part below it. */
    private static boolean watermarked(File video) throws Exception {
        // An 80x120 grey crop at 8,8, the offset where the "i" graph places the watermark.
        byte[] grey = ffmpeg("-i", video.getPath(), "-map", "0:v:0", "-frames:v", "1", "-vf", "crop=80:120:8:8",
                "-f", "rawvideo", "-pix_fmt", "gray", "-");
        long corner = 0, below = 0;
        // The first 80*24 bytes are the crop's top 24 rows and the last 80*24 bytes are its bottom
        // 24 rows.
        for (int i = 0; i < 80 * 24; i++) {
            corner += grey[i] & 0xff;
            below += grey[grey.length - 1 - i] & 0xff;
        }
        // Integer average difference per pixel. For example, averages of 200 and 60 differ by 140,
        // which is above 40, so the frame counts as watermarked.
        return Math.abs(corner - below) / (80 * 24) > 40;
    }
}
