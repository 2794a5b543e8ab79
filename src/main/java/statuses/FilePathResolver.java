/*
 * Turns a content, document or file Uri into a filesystem path string, or "" when no path can be
 * found. Document Uris are dispatched by provider authority: external-storage documents are built
 * from the primary storage root, while download and media documents are looked up through
 * queryDataColumn, which reads the _data column of the first matching row. Other content Uris are
 * queried the same way, except the photos-app authority, which returns its last path segment; file
 * Uris return their own path.
 */
package statuses;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

public class FilePathResolver {

    public static String getPath(Context context, Uri uri) {
        String result = "";

        if (DocumentsContract.isDocumentUri(context, uri)){
            if (isExternalStorageDocument(uri)) {

                final String docId = DocumentsContract.getDocumentId(uri);
                // Ids look like "type:relativePath", e.g. "primary:DCIM/a.jpg" gives "<external
                // root>/DCIM/a.jpg"; for volumes other than primary the result stays empty.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    result = Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                }

            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);

                try {
                    // The downloads id must be numeric; otherwise Long.valueOf throws
                    // NumberFormatException, which is caught, and the result stays "".
                    uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                    result = queryDataColumn(context, uri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // For types other than image, video or audio this stays null, and any exception
                // from the resulting query is caught inside queryDataColumn.
                Uri result2 = null;
                if ("image".equals(type)) {
                    result2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    result2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    result2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // Selects the row by id, e.g. "image:42" queries the Images table with _id=42.
                result = queryDataColumn(context, result2, "_id=?", new String[] {
                        split[1]
                });
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
                result = uri.getLastPathSegment();
            } else {
                result = queryDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            result = uri.getPath();
        }

        Log.e("getPath", "getPath: "+result );

        // queryDataColumn returns null when nothing is found, so null is mapped to "" here.
        return result != null ? result : "";
    }


    /**
     * Returns the first row's _data value, or null when the cursor is null or empty or the query
     * throws; the finally block closes the cursor on every path.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * These authority checks use exact string equality, so a Uri with a null authority matches
     * none of them.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());

    }


    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());

    }


    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());

    }


    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
