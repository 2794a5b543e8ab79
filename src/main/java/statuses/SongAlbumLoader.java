package statuses;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.welvanor.luv.luv_model.ModelSongAlbum;
import com.welvanor.luv.luv_model.ModelSongList;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Reads the device's music from MediaStore and groups it by album, for the music picker.
 */
public class SongAlbumLoader {

    private SongAlbumLoader() {
    }

    /**
     * Albums in title order of their first song, each with its songs. gap is the template length in
     * seconds: a song shorter than it cannot fill the video, so it is left out (0 keeps all).
     * Entries whose file is gone are skipped. Runs the query on the calling thread.
     */
    public static Vector<ModelSongAlbum> getSongAlbums(Activity activity, long gap) {
        Vector<ModelSongAlbum> albums = new Vector<>();
        Map<String, ModelSongAlbum> byName = new LinkedHashMap<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION
        };
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                    MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC");
            if (cursor == null) return albums;
            int titleCol = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int artistCol = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int albumCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            int dataCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int durationCol = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataCol);
                if (path == null || !new File(path).exists()) continue;
                long duration = cursor.getLong(durationCol);
                if (gap > 0 && duration < gap * 1000L) continue;
                String title = cursor.getString(titleCol);
                if (title == null || title.isEmpty()) title = new File(path).getName();
                String albumName = cursor.getString(albumCol);
                if (albumName == null || albumName.isEmpty()) albumName = "Unknown";
                ModelSongAlbum album = byName.get(albumName);
                if (album == null) {
                    album = new ModelSongAlbum(albumName);
                    byName.put(albumName, album);
                }
                album.getSongs().add(new ModelSongList(title, cursor.getString(artistCol), albumName, path, duration));
            }
        } catch (Exception e) {
            Log.e("SongAlbumLoader", Log.getStackTraceString(e));
        } finally {
            if (cursor != null) cursor.close();
        }
        albums.addAll(byName.values());
        return albums;
    }
}
