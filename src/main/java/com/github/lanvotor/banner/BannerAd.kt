/*
 * Fixes AdView to the banner format and to its own type, so load returns a BannerAd. BannerBuilder
 * binds the generic builder to BannerAd, so builders of concrete banners keep their own type when
 * chaining.
 */
package com.github.lanvotor.banner

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.listener.ClickListener
import com.github.lanvotor.listener.RevenueListener
import com.github.lanvotor.ads.AdView
import com.github.lanvotor.format.AdFormat

abstract class BannerAd(
    activity: Activity,
    enableKey: String?,
    container: LinearLayout?,
    clickListener: ClickListener?,
    showBorder: Boolean,
    revenueListener: RevenueListener?
) : AdView<BannerAd>(
    activity,
    enableKey,
    container,
    clickListener,
    showBorder,
    revenueListener,
    AdFormat.BANNER
) {

    abstract class BannerBuilder<T : BannerBuilder<T>>(activity: Activity) :
        AdView.Builder<BannerAd, T>(activity)
}
