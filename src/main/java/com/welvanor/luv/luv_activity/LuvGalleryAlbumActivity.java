package com.welvanor.luv.luv_activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_model.LuvAlbumFile;
import com.welvanor.luv.luv_model.LuvAlbumFolder;
import com.welvanor.luv.luv_model.LuvModelCommandImages;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import adapters.AlbumAdapter;
import adapters.GalleryImageAdapter;
import adapters.SelectedImageAdapter;
import app.databinding.PhotoPickerBinding;

import rolex.video.status.maker.R;

/**
 * Photo picker of the editor. It lists the device's photos by folder (MediaStore) and fills the
 * template's image slots: the strip at the bottom shows the slots (extra "ImageList", the JSON of
 * the editor's LuvModelCommandImages list; "ImagePos" is the slot to start with), a tap on a photo
 * puts it, cut to the slot's size, into the selected slot. Done sends the whole list back by the
 * broadcast the editor listens for (BR_NEW_IMAGE_CHANGE) when anything changed; back leaves
 * without sending.
 */
public class LuvGalleryAlbumActivity extends AppCompatActivity {
    /** Set when a slot got a new photo or lost its photo. */
    public boolean flagChange = false;

    private PhotoPickerBinding binding;
    /** The editor's list as received, the "text" entry included; sent back whole. */
    private ArrayList<LuvModelCommandImages> imageList = new ArrayList<>();
    /** The image entries of imageList (the same objects), shown in the strip. */
    private final ArrayList<LuvModelCommandImages> slots = new ArrayList<>();
    private final ArrayList<LuvAlbumFolder> folders = new ArrayList<>();
    private final ArrayList<LuvAlbumFile> albumImages = new ArrayList<>();
    private SelectedImageAdapter selectedAdapter;
    private AlbumAdapter albumAdapter;
    private GalleryImageAdapter imageAdapter;
    /** Size of the selected slot in pixels; a picked photo is cut to it. */
    private int slotWidth, slotHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_back_color));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_album);

        String json = getIntent().getStringExtra("ImageList");
        if (json != null) {
            ArrayList<LuvModelCommandImages> list = new Gson().fromJson(json, new TypeToken<ArrayList<LuvModelCommandImages>>() {}.getType());
            if (list != null) imageList = list;
        }
        // The editor appends the "text" entry after the images, so the strip positions are the
        // same as the positions in imageList.
        for (LuvModelCommandImages item : imageList) {
            if (!"text".equals(item.getType())) slots.add(item);
        }
        int pos = getIntent().getIntExtra("ImagePos", 0);
        if (pos < 0 || pos >= slots.size()) pos = 0;
        if (slots.size() > 0) setSelectedImageSize(slots.get(pos).getWidth(), slots.get(pos).getHeight());

        selectedAdapter = new SelectedImageAdapter(slots, this, pos);
        binding.rvadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvadList.setAdapter(selectedAdapter);
        binding.rvadList.scrollToPosition(pos);

        imageAdapter = new GalleryImageAdapter(albumImages, this);
        binding.rvVideoListSwipe.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvVideoListSwipe.setAdapter(imageAdapter);

        albumAdapter = new AlbumAdapter(folders, this);
        binding.rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVideoList.setAdapter(albumAdapter);

        binding.llSearch.setVisibility(View.GONE);
        // Taps on the album panel must not reach the photos under it.
        binding.llSearch.setOnClickListener(null);
        binding.llTryMore.setVisibility(View.GONE);
        binding.ibBack.setOnClickListener(v -> {
            LuvGlobals.playSound(this, R.raw.button_tap);
            onBackPressed();
        });
        binding.adZone.setOnClickListener(v -> toggleAlbums());
        binding.cardView.setOnClickListener(v -> onDone());
        binding.fab.setOnClickListener(v -> binding.rvVideoListSwipe.scrollToPosition(0));
        updateSelectionText();
        loadAlbums();
    }

    /** Called by the strip for its selected slot. */
    public void setSelectedImageSize(int width, int height) {
        slotWidth = width;
        slotHeight = height;
        updateSelectionText();
    }

    /** Shows the photos of one folder; called by the album list. */
    public void setAlbumImages(ArrayList<LuvAlbumFile> files, String name) {
        albumImages.clear();
        albumImages.addAll(files);
        imageAdapter.notifyDataSetChanged();
        binding.rvVideoListSwipe.scrollToPosition(0);
        binding.tvRetryMore.setText(name);
    }

    public void hideAlbums() {
        binding.llSearch.setVisibility(View.GONE);
        binding.llSearchTag.setVisibility(View.VISIBLE);
        binding.ivSort.setImageResource(R.drawable.ic_down_arrow);
    }

    private void toggleAlbums() {
        if (folders.isEmpty()) return;
        LuvGlobals.playSound(this, R.raw.button_tap);
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            hideAlbums();
        } else {
            binding.rvVideoList.scrollToPosition(0);
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llSearchTag.setVisibility(View.GONE);
            binding.ivSort.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    /**
     * Puts the photo into the selected slot and moves the selection to the next slot, if any.
     */
    public void onImagePicked(LuvAlbumFile file) {
        if (slots.isEmpty()) return;
        LuvGlobals.playSound(this, R.raw.button_tap);
        int pos = selectedAdapter.selectedPosition;
        if (pos < 0 || pos >= slots.size()) pos = 0;
        LuvModelCommandImages slot = slots.get(pos);
        slot.setLocalPath(file.getPath());
        slot.setSelectedImagePath(cutToSlot(file.getPath(), slot.getWidth(), slot.getHeight(), pos));
        slot.setDeleted(false);
        slot.setChanged(true);
        flagChange = true;
        if (pos + 1 < slots.size()) pos++;
        selectedAdapter.selectedPosition = pos;
        selectedAdapter.notifyDataSetChanged();
        binding.rvadList.scrollToPosition(pos);
        updateSelectionText();
    }

    private void onDone() {
        LuvGlobals.playSound(this, R.raw.button_tap);
        // A slot whose photo was removed goes back to the template's own picture.
        for (LuvModelCommandImages slot : slots) {
            if (slot.isDeleted()) {
                slot.setLocalPath(null);
                slot.setSelectedImagePath(null);
                slot.setDeleted(false);
                slot.setChanged(true);
            }
        }
        if (flagChange) {
            Intent intent = new Intent("com.welvanor.luv.luv_activity.BR_NEW_IMAGE_CHANGE");
            intent.putExtra("IsTextPicker", false);
            intent.putExtra("ImageList", new Gson().toJson(imageList));
            sendBroadcast(intent);
        }
        finish();
    }

    private void updateSelectionText() {
        if (binding == null || selectedAdapter == null || slots.isEmpty()) return;
        binding.tvTitle.setText("Image " + (selectedAdapter.selectedPosition + 1) + "/" + slots.size()
                + " (" + slotWidth + "x" + slotHeight + ")");
    }

    /**
     * Cuts the middle of the photo to the slot's aspect and scales it to the slot's size, upright
     * as its EXIF orientation says, into a JPEG under filesDir/gallery_images. The photo's own path
     * comes back when the slot has no size or the photo can't be decoded.
     */
    private String cutToSlot(String path, int width, int height, int pos) {
        if (width <= 0 || height <= 0) return path;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return path;
            int degrees = 0;
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            }
            int needWidth = degrees % 180 == 0 ? width : height;
            int needHeight = degrees % 180 == 0 ? height : width;
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= needWidth && bounds.outHeight / (sample * 2) >= needHeight) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap photo = BitmapFactory.decodeFile(path, options);
            if (photo == null) return path;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
            }
            float scale = Math.max(width / (float) photo.getWidth(), height / (float) photo.getHeight());
            int cutWidth = Math.min(photo.getWidth(), Math.round(width / scale));
            int cutHeight = Math.min(photo.getHeight(), Math.round(height / scale));
            Bitmap cut = Bitmap.createBitmap(photo, (photo.getWidth() - cutWidth) / 2, (photo.getHeight() - cutHeight) / 2, cutWidth, cutHeight);
            Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
            File dir = new File(getFilesDir(), "gallery_images");
            if (!dir.exists()) dir.mkdirs();
            File out = new File(dir, "slot_" + pos + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e("Gallery>>>", Log.getStackTraceString(e));
            return path;
        }
    }

    /**
     * Reads the photos off the UI thread: "All Photos" first, then one folder per MediaStore
     * bucket, newest first.
     */
    private void loadAlbums() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        new Thread(() -> {
            ArrayList<LuvAlbumFolder> loaded = queryFolders();
            runOnUiThread(() -> {
                if (isFinishing()) return;
                binding.pbLoading.setVisibility(View.GONE);
                folders.clear();
                folders.addAll(loaded);
                albumAdapter.notifyDataSetChanged();
                if (!folders.isEmpty()) setAlbumImages(folders.get(0).getFiles(), folders.get(0).getName());
            });
        }, "GalleryAlbumLoader").start();
    }

    private ArrayList<LuvAlbumFolder> queryFolders() {
        ArrayList<LuvAlbumFolder> result = new ArrayList<>();
        LuvAlbumFolder all = new LuvAlbumFolder();
        all.setName("All Photos");
        Map<String, LuvAlbumFolder> buckets = new LinkedHashMap<>();
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
        };
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int dataCol = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int nameCol = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int bucketCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateCol = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataCol);
                    if (path == null || !new File(path).exists()) continue;
                    LuvAlbumFile file = new LuvAlbumFile();
                    file.setPath(path);
                    file.setName(cursor.getString(nameCol));
                    file.setDateAdded(cursor.getLong(dateCol));
                    String bucket = cursor.getString(bucketCol);
                    if (bucket == null || bucket.isEmpty()) bucket = new File(path).getParentFile().getName();
                    LuvAlbumFolder folder = buckets.get(bucket);
                    if (folder == null) {
                        folder = new LuvAlbumFolder();
                        folder.setName(bucket);
                        buckets.put(bucket, folder);
                    }
                    folder.addFile(file);
                    all.addFile(file);
                }
            }
        } catch (Exception e) {
            Log.e("Gallery>>>", Log.getStackTraceString(e));
        }
        Collections.sort(all.getFiles());
        result.add(all);
        for (LuvAlbumFolder folder : buckets.values()) {
            Collections.sort(folder.getFiles());
            result.add(folder);
        }
        return result;
    }
}
