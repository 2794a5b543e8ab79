package com.welvanor.luv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;
import com.welvanor.luv.luv_globals.LuvGlobals;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;

import app.category.DownloadedFragment;
import app.category.NewStatusFragment;
import rolex.video.status.maker.R;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    private Context ctx;
    private File statusDir;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        statusDir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statusDir.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = LuvGlobals.STORAGE_AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(info);
    }

    private void installWhatsApp() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.whatsapp";
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = "com.whatsapp";
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private File status(String name, String content, long modified) throws Exception {
        File f = new File(statusDir, name);
        Files.write(f.toPath(), content.getBytes("UTF-8"));
        f.setLastModified(modified);
        // Reads of the document go to the file (Robolectric's ParcelFileDescriptor needs java.io opened on JDK 17).
        Uri tree = DocumentsContract.buildTreeDocumentUri(LuvGlobals.STORAGE_AUTHORITY, LuvGlobals.WHATSAPP_STATUS_PATH);
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(
                DocumentsContract.buildDocumentUriUsingTree(tree, LuvGlobals.WHATSAPP_STATUS_PATH + "/" + name), () -> {
                    try {
                        return new java.io.FileInputStream(f);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        return f;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void explore() throws Exception {
        installWhatsApp();
        status("a.jpg", "AAA", 1000);
        status("b.mp4", "BBB", 3000);
        status(".nomedia", "", 2000);
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class,
                new Intent(ctx, MoreToolsActivity.class)).setup().get();
        idle();
        System.out.println("scope card visible " + hub.findViewById(R.id.llScopeStoragePermission).getVisibility());
        hub.findViewById(R.id.cvGrantScopeStoragePermission).performClick();
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        System.out.println("PICK " + pick + " " + pick.getExtras());
        Uri tree = DocumentsContract.buildTreeDocumentUri(LuvGlobals.STORAGE_AUTHORITY, LuvGlobals.WHATSAPP_STATUS_PATH);
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        System.out.println("PERSISTED " + ctx.getContentResolver().getPersistedUriPermissions() + " WAUri " + LuvAppPreferences.getWAUri(ctx) + " vis " + hub.findViewById(R.id.llScopeStoragePermission).getVisibility());
        TestSupport.waitFor("hub statuses", () -> ((RecyclerView) hub.findViewById(R.id.rvStatussaver)).getAdapter().getItemCount() > 0);
        System.out.println("hub count " + ((RecyclerView) hub.findViewById(R.id.rvStatussaver)).getAdapter().getItemCount());

        hub.findViewById(R.id.tvseell).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        VVV_DashboardSDActivity sd = Robolectric.buildActivity(VVV_DashboardSDActivity.class, next).setup().get();
        NewStatusFragment recent = (NewStatusFragment) sd.adapterDashFragments.getExistingFragment(0);
        TestSupport.waitFor("recent", () -> recent.items.size() > 0);
        System.out.println("recent " + recent.items.size());
        RecyclerView rv = recent.getView().findViewById(R.id.rv_new_images_videos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        System.out.println("rv children " + rv.getChildCount() + " shown " + rv.isShown() + " h " + rv.getHeight());
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(0);
        vh.itemView.performLongClick();
        System.out.println("count " + ((android.widget.TextView) sd.findViewById(R.id.tv_selected_count)).getText());
        sd.findViewById(R.id.ib_select_all).performClick();
        System.out.println("count " + ((android.widget.TextView) sd.findViewById(R.id.tv_selected_count)).getText());
        sd.findViewById(R.id.ib_save).performClick();
        idle();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ctx.getString(R.string.app_name) + "/Status Downloader - " + ctx.getString(R.string.app_name));
        System.out.println("SAVED " + Arrays.toString(saved.list()));
        DownloadedFragment dl = (DownloadedFragment) sd.adapterDashFragments.getExistingFragment(1);
        TestSupport.waitFor("downloaded", () -> dl.items.size() > 0);
        System.out.println("dl " + dl.items.size() + " shown " + dl.getView().findViewById(R.id.recycler_view).isShown());
        sd.findViewById(R.id.llSaved).performClick();
        idle();
        System.out.println("page " + sd.mBinding.viewPager.getCurrentItem());
        RecyclerView drv = dl.getView().findViewById(R.id.recycler_view);
        drv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drv.layout(0, 0, 480, 800);
        System.out.println("drv children " + drv.getChildCount());
        drv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.downloaded_container).getParent();
        ((View) drv.findViewHolderForAdapterPosition(0).itemView).performClick();
        idle();
        System.out.println("slider " + sd.dfWhatsAppSlider + " " + (sd.dfWhatsAppSlider != null ? sd.dfWhatsAppSlider.isAdded() : null));
        RecyclerView srv = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) sd.dfWhatsAppSlider.getView().findViewById(R.id.vp_video_slider2)).getChildAt(0);
        System.out.println("slider children " + srv.getChildCount());
        View row = srv.findViewHolderForAdapterPosition(0).itemView;
        System.out.println("delete vis " + row.findViewById(R.id.ib_delete_item).getVisibility() + " save vis " + row.findViewById(R.id.ib_save_item).getVisibility());
        row.findViewById(R.id.ib_delete_item).performClick();
        idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.fourth_text).performClick();
        idle();
        System.out.println("SAVED after delete " + Arrays.toString(saved.list()) + " finishing " + sd.isFinishing() + " dl " + dl.items.size());
    }

    /**
     * The host's external-storage documents provider, as far as DocumentFile asks it: document and
     * children queries and reads; "primary:<path>" is that path in external storage. A plain
     * ContentProvider, since Robolectric's resolver calls the query form DocumentsProvider refuses.
     */
    public static class ExternalStorageDocuments extends ContentProvider {
        private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED, DocumentsContract.Document.COLUMN_FLAGS};

        private static File file(String documentId) {
            return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        private static void addRow(MatrixCursor cursor, String documentId) {
            File f = file(documentId);
            Object[] values = {documentId, f.getName(), f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream",
                    f.lastModified(), DocumentsContract.Document.FLAG_SUPPORTS_DELETE};
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (int i = 0; i < COLUMNS.length; i++) {
                row.add(COLUMNS[i], values[i]);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String documentId = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
            if ("children".equals(uri.getLastPathSegment())) {
                String[] names = file(documentId).list();
                for (String name : names != null ? names : new String[0]) {
                    addRow(cursor, documentId + "/" + name);
                }
            } else if (file(documentId).exists()) {
                addRow(cursor, documentId);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
