/*
 * Scans a status media folder, turns each file into a ModelSD entry and delivers the list to a
 * RefreshListener. The constructor calls onRefresh first. It then either republishes the list kept
 * in the companion cache or starts a coroutine on Dispatchers.Default that scans. On Android R and
 * later the scan lists a document tree whose URI is stored in LuvAppPreferences. On older versions
 * it lists files under external storage. Every delivery goes through publishStatuses, which also
 * clears LuvMyApplication.isUserGoneOut.
 */
package statuses

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welvanor.luv.LuvMyApplication
import com.welvanor.luv.luv_model.ModelSD
import com.welvanor.luv.luv_utils.LuvAppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rolex.video.status.maker.R
import java.io.File
import java.util.Arrays

class WhatsAppStatusLoader(private val context: Context, private val listener: RefreshListener?) {
    /**
     * Filled only by this instance's scan; the shared cache receives a copy of it, never this list
     * itself.
     */
    private var statuses = ArrayList<ModelSD>()
    /**
     * Assigned only when a scan is launched; reading it after the cache path was taken throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job
    companion object {
        /**
         * Overwritten by every new loader, so a scan still running in an older loader delivers its
         * result to the newest listener.
         */
        lateinit var refreshListenerStatic: RefreshListener

        // Shared across loader instances so a later loader can reuse the last result
        private var cachedStatuses = ArrayList<ModelSD>()
    }

    init {
        statuses = ArrayList()
        // A null listener throws here, before onRefresh or any loading happens.
        refreshListenerStatic = listener!!
        refreshListenerStatic.onRefresh()
        // When the cache is non-empty and the flag is clear, the cached list is delivered
        // synchronously on the constructor's thread with no scan.
        if (cachedStatuses.isEmpty() || LuvMyApplication.isUserGoneOut) {
            job = CoroutineScope(Dispatchers.Default).launch {
                loadStatuses()
            }
        } else {
            publishStatuses(cachedStatuses)
        }
    }

    /**
     * Clearing the flag lets the next loader with a non-empty cache skip scanning.
     */
    private fun publishStatuses(statuses: ArrayList<ModelSD>) {
        refreshListenerStatic.onStatusesLoaded(statuses)
        LuvMyApplication.isUserGoneOut = false
    }

    private fun loadStatuses() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val treeUri = DocumentFile.fromTreeUri(context.applicationContext, Uri.parse(LuvAppPreferences.getWAUri(context)))
                // Appending the encoded slash and ".nomedia" to the tree URI addresses that one
                // child directly, without listing the tree.
                val parentTree =  DocumentFile.fromSingleUri(context.applicationContext, Uri.parse(treeUri!!.uri.toString() + "%2F.nomedia"))
                val length = treeUri.listFiles()

                // The .nomedia entry is not a status, so it is left out of the size comparison
                val realSizeLength: Int = try {
                    if (parentTree!!.exists()) 1 else 0
                } catch (e: Exception) {
                    1
                }
                if (LuvMyApplication.isUserGoneOut && cachedStatuses.isNotEmpty() && cachedStatuses.size == length.size - realSizeLength) {
                    publishStatuses(cachedStatuses)
                } else {
                        // Each file's lastModified is stored in duration so that
                        // compareByTimestamp can order entries by it.
                        for (value in length) {
                            if (!value.name!!.endsWith(".nomedia")) {
                                val resultTotalFiles = ModelSD(
                                    "whatsapp",
                                    value.name,
                                    value.uri.toString(),
                                    9,
                                    6
                                )
                                resultTotalFiles.duration = value.lastModified()
                                statuses.add(resultTotalFiles)
                            }
                        }
                    // Newest first.
                    statuses.sortWith { o1, o2 -> compareByTimestamp(o1, o2) }
                    // A scan with the same non-zero count as the cache publishes nothing. For
                    // example, cache 5 and scan 5 leaves the listener with its earlier list and
                    // leaves isUserGoneOut unchanged.
                    if (statuses.size != cachedStatuses.size) {
                        cachedStatuses = ArrayList(statuses)
                        publishStatuses(cachedStatuses)
                    } else if (statuses.isEmpty()) {
                        cachedStatuses = ArrayList()
                        publishStatuses(cachedStatuses)
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a missing stored URI or a null tree, delivers the
                // previous cache and records the exception with the URI as a custom key.
                publishStatuses(cachedStatuses)
                FirebaseCrashlytics.getInstance().setCustomKey("Uri", LuvAppPreferences.getWAUri(context))
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            val fs = File.separator
            var filePath = File(
                android.os.Environment.getExternalStorageDirectory()
                    .toString() + fs + context.resources.getString(R.string.string_path_whatsapp) + fs
            )
            // The second resource path is tried only when the first directory does not exist.
            if (!filePath.exists()) {
                filePath = File(
                    android.os.Environment.getExternalStorageDirectory()
                        .toString() + fs + context.resources.getString(R.string.string_path_whatsapp2) + fs
                )
            }

            var listFile: Array<File>?
            if (filePath.exists()) {
                listFile = filePath.listFiles()
                // An existing but empty or unlistable first directory also falls back to listing
                // the second path.
                if (listFile == null || listFile.isEmpty()) {
                    listFile =
                        File(
                            android.os.Environment.getExternalStorageDirectory()
                                .toString() + fs + context.resources.getString(
                                R.string.string_path_whatsapp2
                            ) + fs
                        ).listFiles()
                }
                // A video with missing metadata is skipped; any other exception stops the scan.
                // Entries added before it are kept and still published below.
                try {
                    if (listFile != null) {
                        if (listFile.isNotEmpty()) {
                            if (listFile.size != 0) {
                                // Sorts newest first by modification time, so entries are added in
                                // that order.
                                Arrays.sort(listFile) { o1, o2 ->
                                    compareByModified(
                                        o1,
                                        o2
                                    )
                                }
                            }
                            val fileret = listFile

                            for (value in fileret) {
                                if (value.name.endsWith(".jpg") || value.name.endsWith(".png") || value.name.endsWith(
                                        ".gif"
                                    )
                                ) {
                                    // With inJustDecodeBounds, decodeFile reads only the
                                    // dimensions into outHeight and outWidth and allocates no
                                    // pixels. On a decode error, BitmapFactory sets both to -1.
                                    val options = BitmapFactory.Options()
                                    options.inJustDecodeBounds = true
                                    BitmapFactory.decodeFile(value.absolutePath, options)
                                    val resultTotalFiles = ModelSD(
                                        "whatsapp",
                                        value.name,
                                        value.absolutePath,
                                        options.outHeight,
                                        options.outWidth
                                    )
                                    statuses.add(resultTotalFiles)
                                } else if (value.name.endsWith(".mp4") || value.name.endsWith(".3gp")) {
                                    // Any of the three metadata keys being absent makes its !!
                                    // throw. The inner catch then skips just this file.
                                    val retriever = MediaMetadataRetriever()
                                    try {
                                    retriever.setDataSource(value.absolutePath)

                                    var width =
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                            .toInt()
                                    var height =
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                            .toInt()
                                    val rotation =
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!
                                            .toInt()

                                    // Example: a 1920x1080 stream with rotation 90 is stored as
                                    // width 1080 and height 1920, its displayed orientation.
                                    if (rotation == 90 || rotation == 270) {
                                        val tmp = height
                                        height = width
                                        width = tmp
                                    }

                                    val resultTotalFiles = ModelSD(
                                        "whatsapp",
                                        value.name,
                                        value.absolutePath,
                                        height,
                                        width
                                    )
                                    statuses.add(resultTotalFiles)
                                    } catch (e: Exception) {
                                    } finally {
                                        // Runs whether extraction succeeded or threw, so each
                                        // retriever is released.
                                        retriever.release()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
            // On this path the cache is always replaced, even by an empty list, and the result is
            // published.
            cachedStatuses = ArrayList(statuses)
            publishStatuses(cachedStatuses)
        }
    }

    private fun compareByTimestamp(a: ModelSD, b: ModelSD): Int {
        // Comparing b to a sorts larger timestamps, that is newer entries, first.
        return b.duration.compareTo(a.duration)
    }

    private fun compareByModified(a: File, b: File): Int {
        // Same descending order as compareByTimestamp, applied to files before they become
        // entries.
        return b.lastModified().compareTo(a.lastModified())
    }

    /**
     * onRefresh runs synchronously inside the constructor. onStatusesLoaded may run on a
     * Dispatchers.Default thread when a scan publishes.
     */
    interface RefreshListener {
        fun onStatusesLoaded(statuses: ArrayList<ModelSD>)
        fun onRefresh()
    }
}
