package com.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Maps a file path such as "storage/emulated/0/Movies/x.mp4" to its MediaStore content Uri, or null
 * when MediaStore has no row for it.
 */
object PathUriResolver {

    @JvmStatic
    fun resolveUri(context: Context, path: String): Uri? {
        val collection = MediaStore.Files.getContentUri("external")
        // A path without its leading slash is given one, since DATA holds absolute paths:
        // "storage/emulated/0/x.mp4" is looked up as "/storage/emulated/0/x.mp4".
        val absolute = if (path.startsWith("/")) path else "/$path"
        // Exact DATA match; only the first row is used, a null cursor gives null, and use closes
        // the cursor.
        context.contentResolver.query(
            collection, arrayOf(MediaStore.Files.FileColumns._ID),
            MediaStore.MediaColumns.DATA + "=?", arrayOf(absolute), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return ContentUris.withAppendedId(collection, cursor.getLong(0))
        }
        return null
    }
}
