package com.utils.model

import android.net.Uri

/**
 * One video of the gallery list: MediaStoreUtils.queryVideos builds it, VideoAdapter shows [uri].
 */
data class VideoItem(val uri: Uri, val name: String?, val dateModified: Long)
