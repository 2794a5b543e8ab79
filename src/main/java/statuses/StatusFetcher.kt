/*
 * Scans a status media folder in the background and turns each entry into a ModelSD for a
 * listener. The constructor does all the work: it signals the start, replays the list kept in the
 * companion from an earlier scan, then launches a coroutine on Dispatchers.Default. That coroutine
 * picks one of four sources, by Android version and by whether LuvAppPreferences names the
 * business app, and fills statusList. It then compares statusList by url against the shared list.
 * It replaces the shared list and calls onStatusesUpdated only when the urls differ or both lists
 * are empty, and that final call comes from a pool thread.
 */
package statuses

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.welvanor.luv.luv_globals.LuvGlobals
import com.welvanor.luv.luv_model.ModelSD
import com.welvanor.luv.luv_utils.LuvAppPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rolex.video.status.maker.R

/**
 * Each instance runs exactly one scan, started by its constructor; the class has no method to
 * rerun it, so a fresh scan needs a new StatusFetcher.
 */
class StatusFetcher(val mContext: Context, val statusListner: StatusListener) {
    /**
     * Collects this scan's entries in the order they are added; listeners get a copy of it through
     * sharedStatuses, not this list itself.
     */
    var statusList: ArrayList<ModelSD> = ArrayList()
        private set
    private var pendingList: ArrayList<ModelSD> = ArrayList()
    /**
     * Assigned only in the Android 11+ business branch; reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromTreeUri: DocumentFile
    /**
     * Handle to the scan coroutine, assigned once in init.
     */
    private val job: Job

    /**
     * Callbacks come in this order: onLoadStarted and an optional onStatusesUpdated with the
     * previous list on the constructing thread, then, from the coroutine, onProgressMax when a
     * folder is listed and at most one final onStatusesUpdated.
     */
    interface StatusListener {
        fun onLoadStarted()
        fun onProgressMax(n: Int)
        fun onStatusesUpdated(newStatusList: ArrayList<ModelSD>)
    }

    init {
        // Runs synchronously inside the constructor, so it precedes every other callback of this
        // instance.
        statusListner.onLoadStarted()
        statusList = ArrayList()
        pendingList = ArrayList()

        // Hands out the list left by an earlier fetch, if there is one, before the new scan. A
        // later change replaces the shared list with a new object instead of altering this one.
        if (!sharedStatuses.isEmpty()) {
            // Runs on the constructing thread before the coroutine starts, with the same list
            // object the previous scan published.
            statusListner.onStatusesUpdated(sharedStatuses)
        }

        // Starts the scan on a new scope over the Default pool; the constructor returns before any
        // file is read.
        job = CoroutineScope(Dispatchers.Default).launch {
            try {
                // From Android 11 on the status folder is read through a granted tree uri
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    // Equality with the business label selects the business source; any other
                    // value takes the else branch.
                    if (LuvAppPreferences.getCurrentWhatsApp(mContext).equals(LuvGlobals.BUSINESS_APP_LABEL)){
                        val uri = Uri.parse(LuvAppPreferences.getWAAUri(mContext))
                        // Any exception while opening or listing the tree reaches the outer catch,
                        // which only logs, so no update follows.
                        fromTreeUri = DocumentFile.fromTreeUri(mContext.applicationContext, uri)!!
                        val statusFiles = fromTreeUri.listFiles()
                        // The max is the last index of the raw listing with .nomedia included: 12
                        // entries give 11, and an empty folder gives -1.
                        statusListner.onProgressMax(statusFiles.size - 1)
                        // Clearing the shared list first makes the url comparison below see an
                        // empty list, so any non-empty result is published; the other tree branch
                        // does not clear it.
                        sharedStatuses = arrayListOf()
                        // Reverses the array in place, so entries are added in the opposite of the
                        // order listFiles returned.
                        statusFiles.reverse()
                        for (statusFile in statusFiles) {
                            // Only .nomedia entries are skipped, and every other tree entry is
                            // kept whatever its type; a null name makes the !! throw into the
                            // outer catch and loses the whole scan.
                            if (!statusFile.name!!.endsWith(".nomedia")) {
                                // Tree entries keep their content uri string as the url and get
                                // the fixed pair 9, 6 in the last two positions, which the file
                                // branches fill with measured height and width.
                                val model = ModelSD(
                                    "whatsapp",
                                    statusFile.name,
                                    statusFile.uri.toString(),
                                    9,
                                    6
                                )
                                statusList.add(model)
                            }
                        }
                    }else {
                        // Works like the business tree branch but with the other stored uri and
                        // without clearing sharedStatuses, so an unchanged listing triggers no
                        // update.
                        val uri = Uri.parse(LuvAppPreferences.getWAUri(mContext))
                        val statusesDir = DocumentFile.fromTreeUri(mContext, uri)!!
                        val statusFiles = statusesDir.listFiles()
                        statusListner.onProgressMax(statusFiles.size - 1)
                        statusFiles.reverse()
                        for (statusFile in statusFiles) {
                            if (!statusFile.name!!.endsWith(".nomedia")) {
                                val model = ModelSD(
                                    "whatsapp",
                                    statusFile.name,
                                    statusFile.uri.toString(),
                                    9,
                                    6
                                )
                                statusList.add(model)
                            }
                        }
                    }
                }else{
                    // Below Android 11 the folder is read directly from external storage by path.
                    if (LuvAppPreferences.getCurrentWhatsApp(mContext).equals(LuvGlobals.BUSINESS_APP_LABEL)) {
                        var mediadir = File(
                            Environment.getExternalStorageDirectory().toString() + File.separator + mContext.resources.getString(
                                R.string.string_path_BusinessWhatsapp
                            ) + File.separator
                        )
                        // A missing first path falls back to a second resource path; if neither
                        // exists, nothing is listed and onProgressMax is never called.
                        if (!mediadir.exists()) {
                            mediadir = File(
                                Environment.getExternalStorageDirectory().toString() + File.separator + mContext.resources.getString(
                                    R.string.string_path_BusinessWhatsapp2
                                ) + File.separator
                            )
                        }
                        if (mediadir.exists()) {
                            var fList = mediadir.listFiles()
                            // A null or empty listing of the business folder falls back to the
                            // string_path_whatsapp2 folder, the same secondary path the other
                            // branch uses.
                            if (fList == null || fList.size <= 0) {
                                fList = File(
                                    Environment.getExternalStorageDirectory().toString() + File.separator + mContext.resources.getString(
                                        R.string.string_path_whatsapp2
                                    ) + File.separator
                                ).listFiles()
                            }
                            // This !! sits outside the inner try: a null fallback listing throws
                            // into the outer catch, which only logs, so no update is published.
                            statusListner.onProgressMax(fList!!.size - 1)
                            try {
                                // An empty listing adds nothing; the comparison at the end then
                                // decides whether anything is published.
                                if (fList!!.size <= 0) {
                                    Unit
                                } else {
                                    fList.reverse()
                                    for (file in fList) {
                                        val w: Int
                                        val h: Int
                                        val r: Int
                                        val mf: ModelSD
                                        // The extension check is case-sensitive, so names ending
                                        // in .JPG or .MP4 are skipped along with any other type.
                                        if (file.name.endsWith(".jpg") || file.name.endsWith(".png") || file.name.endsWith(
                                                ".gif"
                                            ) || file.name.endsWith(".mp4") || file.name.endsWith(".3gp")
                                        ) {
                                            // Videos are measured from container metadata and
                                            // images from their decoded header.
                                            if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp")) {
                                                val mediaMetadataRetriever =
                                                    MediaMetadataRetriever()
                                                // Missing width, height or rotation metadata fails
                                                // the assertion or the parse. That video is then
                                                // skipped and the loop goes on.
                                                try {
                                                // An unreadable file makes setDataSource throw into
                                                // the per-video catch; the finally still releases
                                                // the retriever either way.
                                                mediaMetadataRetriever.setDataSource(file.absolutePath)
                                                w =
                                                    Integer.parseInt(
                                                        mediaMetadataRetriever.extractMetadata(
                                                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                                                        )!!
                                                    )
                                                h = Integer.parseInt(
                                                    mediaMetadataRetriever.extractMetadata(
                                                        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                                                    )!!
                                                )
                                                r =
                                                    Integer.parseInt(
                                                        mediaMetadataRetriever.extractMetadata(
                                                            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
                                                        )!!
                                                    )
                                                // Rotated videos report width and height swapped
                                                mf =
                                                    if (r == 90 || r == 270) {
                                                        // With w=1280, h=720 and r=90, hi=560, so the model
                                                        // gets 1280 then 720, the reverse of the unrotated
                                                        // branch, which passes h first.
                                                        val hi = w - h
                                                        ModelSD(
                                                            "whatsapp",
                                                            file.name,
                                                            file.absolutePath,
                                                            h + hi,
                                                            w - hi
                                                        )
                                                    } else {
                                                        ModelSD(
                                                            "whatsapp",
                                                            file.name,
                                                            file.absolutePath,
                                                            h,
                                                            w
                                                        )
                                                    }
                                                statusList.add(mf)
                                                } catch (ignore: Exception) {
                                                    Unit
                                                } finally {
                                                mediaMetadataRetriever.release()
                                                }
                                            } else {
                                                // The bounds-only decode reads the header without
                                                // allocating pixels; a file that cannot be decoded
                                                // leaves outWidth and outHeight at -1, and the entry
                                                // is still added with those values.
                                                val options = BitmapFactory.Options()
                                                options.inJustDecodeBounds = true
                                                BitmapFactory.decodeFile(file.absolutePath, options)
                                                // Height is read before width, matching the h, w
                                                // order of every file-based ModelSD here.
                                                h = options.outHeight
                                                w = options.outWidth
                                                val mfq = ModelSD(
                                                    "whatsapp",
                                                    file.name,
                                                    file.absolutePath,
                                                    h,
                                                    w
                                                )
                                                statusList.add(mfq)
                                            }
                                        }
                                    }
                                }
                            } catch (ignore: Exception) {
                                // Any other failure ends the loop early. Entries added before it
                                // stay and are still published.
                                Unit
                            }
                        }
                    } else {
                        // The non-business path uses the same fallback, filter and measuring rules
                        // as the business branch above.
                        var mediadir = File(
                            Environment.getExternalStorageDirectory()
                                .toString() + File.separator + mContext.resources.getString(R.string.string_path_whatsapp) + File.separator
                        )
                        if (!mediadir.exists()) {
                            mediadir = File(
                                Environment.getExternalStorageDirectory()
                                    .toString() + File.separator + mContext.resources.getString(
                                    R.string.string_path_whatsapp2
                                ) + File.separator
                            )
                        }
                        if (mediadir.exists()) {
                            var fList = mediadir.listFiles()
                            // This fallback is the same path as the second candidate above, so
                            // when the first folder was missing, the same folder is listed again.
                            if (fList == null || fList.size <= 0) {
                                fList = File(
                                    Environment.getExternalStorageDirectory()
                                        .toString() + File.separator + mContext.resources.getString(
                                        R.string.string_path_whatsapp2
                                    ) + File.separator
                                ).listFiles()
                            }
                            // As in the business branch, a null fallback listing throws past the
                            // inner try to the outer catch and no update follows.
                            statusListner.onProgressMax(fList!!.size - 1)
                            try {
                                if (fList!!.size <= 0) {
                                    Unit
                                } else {
                                    fList.reverse()
                                    for (file in fList) {
                                        val w: Int
                                        val h: Int
                                        val r: Int
                                        val mf: ModelSD
                                        if (file.name.endsWith(".jpg") || file.name.endsWith(".png") || file.name.endsWith(
                                                ".gif"
                                            ) || file.name.endsWith(".mp4") || file.name.endsWith(
                                                ".3gp"
                                            )
                                        ) {
                                            if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp")) {
                                                val mediaMetadataRetriever =
                                                    MediaMetadataRetriever()
                                                try {
                                                mediaMetadataRetriever.setDataSource(file.absolutePath)
                                                w =
                                                    Integer.parseInt(
                                                        mediaMetadataRetriever.extractMetadata(
                                                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                                                        )!!
                                                    )
                                                h = Integer.parseInt(
                                                    mediaMetadataRetriever.extractMetadata(
                                                        MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                                                    )!!
                                                )
                                                r =
                                                    Integer.parseInt(
                                                        mediaMetadataRetriever.extractMetadata(
                                                            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
                                                        )!!
                                                    )
                                                // Rotated videos report width and height swapped
                                                mf =
                                                    if (r == 90 || r == 270) {
                                                        // Same swap as the business branch: w=1920, h=1080
                                                        // gives hi=840 and the pair 1920, 1080.
                                                        val hi = w - h
                                                        ModelSD(
                                                            "whatsapp",
                                                            file.name,
                                                            file.absolutePath,
                                                            h + hi,
                                                            w - hi
                                                        )
                                                    } else {
                                                        ModelSD(
                                                            "whatsapp",
                                                            file.name,
                                                            file.absolutePath,
                                                            h,
                                                            w
                                                        )
                                                    }
                                                statusList.add(mf)
                                                } catch (ignore: Exception) {
                                                    Unit
                                                } finally {
                                                mediaMetadataRetriever.release()
                                                }
                                            } else {
                                                // Images that fail to decode are still added here,
                                                // with the -1 sizes BitmapFactory reports.
                                                val options = BitmapFactory.Options()
                                                options.inJustDecodeBounds = true
                                                BitmapFactory.decodeFile(file.absolutePath, options)
                                                h = options.outHeight
                                                w = options.outWidth
                                                val mfq = ModelSD(
                                                    "whatsapp",
                                                    file.name,
                                                    file.absolutePath,
                                                    h,
                                                    w
                                                )
                                                statusList.add(mfq)
                                            }
                                        }
                                    }
                                }
                            } catch (ignore: Exception) {
                                // A failure outside the per-video handling stops the loop, but
                                // earlier entries are kept and still published.
                                Unit
                            }
                        }
                    }
                }

                // A changed list of files triggers an update. An empty result re-publishes the
                // shared list, so the listener still gets a call.
                if (statusList.map { it.url } != sharedStatuses.map { it.url }) {
                    Log.e("newStatusList", "size" + statusList.size)
                    Log.e("newStatusList", "sizess" + sharedStatuses.size)
                    // A new list replaces the shared one, so a list handed out earlier is not
                    // changed under its holder.
                    sharedStatuses = ArrayList(statusList)
                    // Called from the Default pool thread, so receivers run off the main thread.
                    statusListner.onStatusesUpdated(sharedStatuses)
                    Log.e("newStatusListss", "change" + sharedStatuses.size)
                } else if (statusList.isEmpty()) {
                    Log.e("newStatusListss", "notchange" + sharedStatuses.size)
                    statusListner.onStatusesUpdated(sharedStatuses)
                }
            } catch (e: Exception) {
                // Any exception that escapes the branches ends the scan here with only a log line,
                // and no callback follows.
                Log.e("Exception", "--->error" + e.message)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance in the process; it holds the last published list, which the
         * next constructor replays before its own scan begins.
         */
        var sharedStatuses: ArrayList<ModelSD> = ArrayList()
    }
}
