/*
 * String helpers for media files: joining paths, reading a lowercase extension, and reducing a
 * path to its file name plus a known status extension. The arrays list the extensions treated as
 * image, video or status files.
 */
package statuses;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class MediaFileUtils {
    private static Uri cachedUri = null;
    public static String[] imageExtensions = {"jpeg", "jpg", "gif", "png"};
    public static String[] videoExtensions = {"avi", "3gp", "mp4"};

    public static final String[] statusExtensions = {"mp4","jpg", "jpeg", "png"};

    public static String combinePath(String parentPath, String fileName) {
        return new File(parentPath, fileName).getAbsolutePath();
    }

    public static String getFileExtension(String str) {
        // Takes the text after the last dot and lowercases it: "a.B.PNG" gives "png", and a name
        // without a dot gives "".
        return str.contains(".") ? str.substring(str.lastIndexOf(".") + 1).toLowerCase() : "";
    }


    public static String stripExtension(String str) {
        String fileName=str;
        try {
            if (TextUtils.isEmpty(str)) {
                return str;
            }


            // Each listed extension found anywhere in the string is tried in order, and a later
            // match overwrites an earlier one. "/x/clip.mp4" splits on ".mp4" into ["/x/clip",
            // ""], giving "clip.mp4". If the text contains an extension without a dot before it,
            // the split returns one element, reading array[1] throws, and the catch returns the
            // value held so far.
            for (String ext :statusExtensions) {
               if (str.contains(ext)){
                    String[] array = str.split("\\."+ ext, -1);
                    Log.e("file","array[0]"+array[0]);
                    Log.e("file","array[1]"+array[1]);
                    fileName = array[0]
                            .substring(array[0].lastIndexOf("/") + 1) + "." + ext;
                   Log.e("file","fileName:"+fileName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileName;
    }


}
