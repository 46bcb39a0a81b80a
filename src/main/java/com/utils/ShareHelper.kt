/*
 * Starts system share choosers: one sends a content URI with an optional message, and the other
 * sends a text invitation with the app's Play Store link.
 */
package com.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class ShareHelper {
    companion object {

        @JvmStatic
        fun shareFile(context: Context, uri: Uri?, fileType: String, toPackageName: String?, msg: String?) {
            if (uri != null) {
                val share = Intent()
                share.putExtra(Intent.EXTRA_STREAM, uri)
                if (msg != null) share.putExtra(Intent.EXTRA_TEXT, msg)
                share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                share.action = Intent.ACTION_SEND
                share.setPackage(toPackageName)
                share.setDataAndType(uri, fileType)
                context.startActivity(Intent.createChooser(share, context.getString(R.string.utils_share_msg)))
            }
        }

        @JvmStatic
        fun shareApp(activity: Activity, appName: String)  {

            val share = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"

                val str = String.format(activity.resources.getString(R.string.utils_share_app_text), appName)
                // The store link uses the package name of activity, so it points at this app's own
                // listing.
                putExtra(Intent.EXTRA_TEXT,"$str\n\nhttps://play.google.com/store/apps/details?id=${activity.packageName}")
            }
            activity.startActivity(Intent.createChooser(share, null))
        }
    }
}
