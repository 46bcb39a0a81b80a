/*
 * Saves, lists and deletes media through the Android MediaStore, with small app helpers for names,
 * FileProvider URIs and the keyboard. A save runs saveVideoToGallery, then buildFilePath,
 * buildContentValues and copyToMediaStore, and the path and values differ by API level: Q and up
 * store a RELATIVE_PATH, while older versions write an absolute DATA path. queryVideos reads
 * matching entries back, and its URIs feed deleteMedia or deleteMediaUris, which on Q and up ask
 * the user through a system intent. Scratch files live in app-private folders under filesDir,
 * which ensureDirectory creates.
 */
package com.utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Files
import android.provider.MediaStore.Images
import android.provider.MediaStore.Video
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.utils.model.VideoItem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object MediaStoreUtils {

    /**
     * Returns where a save should go. On Q and up this is a relative path such as "Movies/MyApp"
     * for RELATIVE_PATH; below Q it is the absolute public directory with the name appended. A
     * null name falls back to the app label.
     */
    @JvmStatic
    fun buildFilePath(rootDir: String, name: String?, context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            rootDir + "/" + resolveFileName(name, context)
        else Environment.getExternalStoragePublicDirectory(rootDir).absolutePath + "/" + resolveFileName(name, context)

    /**
     * Deletes each top-level entry in the named folder under filesDir, creating the folder if it
     * is absent; File.delete does not remove subfolders that still hold files.
     */
    @JvmStatic
    fun clearDirectory(context: Context, dirName: String) {
        val list = listDirectoryFiles(context, dirName)
        for (file in list)
            file.delete()
    }

    /**
     * Inserts a new MediaStore row built from values and streams the source file into it,
     * returning the new URI, or null on failure. The collection is chosen by the source's MIME
     * subtype: "clip.3gp" maps to "video/3gpp", subtype "3gpp", so the video collection; unknown
     * extensions go to the generic files collection.
     */
    @JvmStatic
    fun copyToMediaStore(context: Context, filePath: String, targetPath: String?, values: ContentValues, deleteOnCopy: Boolean): Uri? {
        val source = File(filePath)
        // The stream is opened before the try so the finally can close it; a missing source file
        // therefore throws out of this method instead of returning null.
        val inputStream: InputStream = FileInputStream(source)
        var uri: Uri? = null

        try {
            val contentUri = getMimeSubtype(source.absolutePath).let {
                when(it){
                    "jpg",
                    "png",
                    "jpeg",
                    "webp"-> Images.Media.EXTERNAL_CONTENT_URI
                    "mp4",
                    "wav",
                    "3gpp"-> Video.Media.EXTERNAL_CONTENT_URI
                    else -> Files.getContentUri("external")
                }
            }

            // insert can return null; then no bytes are copied, no toast is shown and null is
            // returned.
            uri = context.contentResolver.insert(contentUri, values)
            if(uri != null) {
                val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "w")
                if (parcelFileDescriptor != null) {

                    val outputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)
                    val buffer = ByteArray(4096)
                    var len: Int
                    try {
                        // Copies in 4 KB chunks until read returns -1 at end of stream; the
                        // finally closes the output and the descriptor even when a write fails.
                        while (inputStream.read(buffer).also { len = it } > 0)
                            outputStream.write(buffer, 0, len)
                    } finally {
                        outputStream.close()
                        parcelFileDescriptor.close()
                    }
                }
            }
            if(uri != null){
                Toast.makeText(context, context.getString(R.string.utils_saved_to_gallery), Toast.LENGTH_SHORT).show()
            }

            // For targetPath "Movies/MyApp", dirName is "Movies", and the scratch folder of that
            // name under filesDir is emptied, not the gallery folder.
            if (targetPath != null && deleteOnCopy) {
                val firstSlash = targetPath.indexOf("/")
                val dirName = targetPath.substring(0, firstSlash)
                clearDirectory(context, dirName)
            }
            return uri
        } catch (e: Exception) {
            if (uri != null) {
                context.contentResolver.delete(uri, null, null)
            }
        } finally {
            inputStream.close()
        }
        return null
    }


    /**
     * A null name becomes the app label, so saves and queries use the same default.
     */
    @JvmStatic
    fun resolveFileName(name: String?, context: Context) = name ?: getAppName(context)

    /**
     * Saves an MP4 into the Movies folder under name, or the app label, and leaves the file at
     * videoPath in place.
     */
    @JvmStatic
    fun saveVideoToGallery(context: Context, videoPath: String, name: String?): Uri? {
        val targetPath = buildFilePath(Environment.DIRECTORY_MOVIES, name, context)
        val values = buildContentValues(targetPath, File(videoPath), "video/mp4")
        return copyToMediaStore(context, videoPath, targetPath, values, false)
    }

    @JvmStatic
    fun deleteMedia(context: Context, uri : Uri) {
        val mediaUris = arrayListOf<Uri>()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mediaId = uri.lastPathSegment?.toLong() ?: 0L
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            val mediaUri = when (extension) {
                "mp4",
                "wav",
                "3gpp"->ContentUris.withAppendedId(Video.Media.EXTERNAL_CONTENT_URI, mediaId)
                "jpg",
                "png",
                "jpeg",
                "webp"-> ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, mediaId)
                else-> ContentUris.withAppendedId(Files.getContentUri("external"), mediaId)
            }
            mediaUris.add(mediaUri)
        }else{
            mediaUris.add(uri)
        }
        deleteMediaUris(context, mediaUris)
    }

    /**
     * On Q and up, deletion goes through the user. createDeleteRequest opens a system
     * confirmation, and a RecoverableSecurityException's action intent asks for access; both are
     * started on an Activity, so context must be one there. createDeleteRequest exists only from
     * API 30, so on API 29 it raises NoSuchMethodError and the rows are deleted directly, again
     * falling back to the user prompt if access is denied.
     */
    @JvmStatic
    fun deleteMediaUris(context: Context, uris : List<Uri>){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            try {
                val pi = MediaStore.createDeleteRequest(context.contentResolver, uris)
                (context as Activity).startIntentSenderForResult(pi.intentSender, 1234, null, 0, 0, 0)
            } catch (securityException: RecoverableSecurityException){
                val intentSender = securityException.userAction.actionIntent.intentSender
                (context as Activity).startIntentSenderForResult(intentSender,
                    2222,
                    null,
                    0,
                    0,
                    0,
                    null)
            } catch (ex: IllegalArgumentException){
                // When createDeleteRequest rejects the URIs with IllegalArgumentException, they
                // are deleted directly through the resolver.
                for(uri in uris){
                    context.contentResolver.delete(uri, null, null)
                }
            }catch (noSuch: NoSuchMethodError){
                try {
                    for(uri in uris){
                        context.contentResolver.delete(uri, null, null)

                    }
                } catch (securityException: RecoverableSecurityException){
                    val intentSender = securityException.userAction.actionIntent.intentSender
                    (context as Activity).startIntentSenderForResult(intentSender,
                        2222,
                        null,
                        0,
                        0,
                        0,
                        null)
                }
            }
        }
        else
        {
            // Below Q no prompt is needed: each URI is deleted through the resolver, and its raw
            // string is also deleted as a file, which removes the file itself when the URI was a
            // plain path.
            for(uri in uris){
                var u = uri
                // Plain file paths, as queryVideos gives them before Q, are mapped to a content URI
                // first; ones that cannot be mapped are skipped.
                if (uri.toString().startsWith("/"))
                    u = PathUriResolver.resolveUri(context, uri.toString()) ?: continue

                context.contentResolver.delete(u, null, null)
                File(uri.toString()).delete()
            }
        }
    }

    /**
     * Builds the row for a new media entry named after file. On Q and up the system places it by
     * RELATIVE_PATH. Below Q, relativeLocation is an absolute directory that is made ready first,
     * and DATA gets the full target path, such as ".../Movies/MyApp/clip.mp4".
     */
    @JvmStatic
    fun buildContentValues(relativeLocation: String, file: File, mimeType : String): ContentValues {
        val values = ContentValues()
        when {
            mimeType.startsWith("image") -> { }
            mimeType.startsWith("video") -> { }
            mimeType.startsWith("audio") -> {/* Add capability for audio, Dont know if its even possible */
            }
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)

        when {
            mimeType.startsWith("image") -> { }
            mimeType.startsWith("video") -> { }
            mimeType.startsWith("audio") -> {/* Add capability for audio, Dont know if its even possible */
            }
        }
        values.put(MediaStore.MediaColumns.TITLE, file.name)

        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when {
                mimeType.startsWith("image") -> { }
                mimeType.startsWith("video") -> { }
                mimeType.startsWith("audio") -> { }
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
            return values
        }

        val mediaStorageDir = File(relativeLocation)
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        } else if (!mediaStorageDir.isDirectory && mediaStorageDir.canWrite()) {
            mediaStorageDir.delete()
            mediaStorageDir.mkdirs()
        }
        values.put(MediaStore.MediaColumns.DATA, mediaStorageDir.absolutePath + "/" + file.name)
        return values
    }

    /**
     * Returns the absolute path of dirName inside the app's private filesDir, creating it and any
     * parents first.
     */
    @JvmStatic
    fun ensureDirectory(context: Context, dirName: String): String {
        val savedDir = context.filesDir.absolutePath + "/" + dirName
        val saveFolder = File(savedDir)
        if (!saveFolder.exists()) saveFolder.mkdirs()
        return savedDir
    }

    /**
     * labelRes 0 means the label was set as a plain string, so nonLocalizedLabel is used instead
     * of a resource.
     */
    @JvmStatic
    fun getAppName(context: Context) : String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }

    @JvmStatic
    fun listDirectoryFiles(context: Context, dirName: String): ArrayList<File>{
        val saveFolder = File(ensureDirectory(context, dirName))
        // listFiles returns null for a non-directory or on an I/O error; that yields an empty
        // list.
        val files = saveFolder.listFiles() ?: emptyArray()
        val array = arrayListOf<File>()
        for(file in files) array.add(file)
        return array
    }

    /**
     * Finds MediaStore entries whose DATA path contains the name, or the app label, anywhere;
     * sorts them by title and keeps only MP4 ones. On Q and up each item's URI is a
     * files-collection content URI built from _ID; below Q it is the raw file path, which
     * deleteMediaUris maps back.
     */
    @JvmStatic
    fun queryVideos(context: Context, name: String?): ArrayList<VideoItem> {
        val filter = "%" + resolveFileName(name, context) + "%"
        val videos = arrayListOf<VideoItem>()
        val collection = Files.getContentUri("external")
        val selection = MediaStore.MediaColumns.DATA + " like?"
        val selectionArgs = arrayOf<String>(filter)
        val projection = arrayOf(MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.MIME_TYPE
        )
        val cursor =
            context.contentResolver.query(collection, projection, selection, selectionArgs, MediaStore.MediaColumns.TITLE + " ASC")
        if (cursor != null) {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val uri =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            ContentUris.withAppendedId(
                                collection,
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                            )
                        else
                            Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)))

                    val name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE))
                    val dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                    val mimeType: String? = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))

                    // Mime types have the form "video/mp4", so match the subtype
                    if(mimeType?.endsWith("mp4") ?: false){
                        videos.add(VideoItem(uri, name, dateModified))
                    }
                }
            }
            cursor.close()
        }
        return videos
    }

    /**
     * Returns the MIME subtype for the path's extension: "a.mp4" gives "video/mp4", then "mp4". An
     * unknown or missing extension gives an empty string.
     */
    @JvmStatic
    fun getMimeSubtype(path      : String?) = MimeTypeMap.getFileExtensionFromUrl(path)?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)?.let {

            val start = it.indexOf("/") + 1
            val end = it.length
            it.substring(start, end)
        }
    } ?: ""

    /**
     * The authority is the package name plus ".fileprovider"; it must match the FileProvider
     * declared in the manifest, or getUriForFile throws.
     */
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /**
     * Does nothing when activity is null or no view has focus, since the window token comes from
     * the focused view.
     */
    @JvmStatic fun hideKeyboard(activity : Activity?) {
        if (activity != null) {
            val focusedView = activity.currentFocus
            if (focusedView != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }
}
