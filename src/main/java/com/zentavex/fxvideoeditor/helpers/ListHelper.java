/*
 * Wraps a RecyclerView adapter so native ads appear at given positions, and formats counts and
 * byte sizes for display. Both formatters pick a unit from the decimal exponent of the value,
 * stepping by powers of 1000. They fall back to plain grouped digits when the value is under 1000
 * or beyond the last unit.
 */
package com.zentavex.fxvideoeditor.helpers;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.github.zaltetor.admost.NativeAdWrapper;
import com.github.lanvotor.adapter.AdHolder;
import com.github.lanvotor.adapter.NativeAdAdapterHelper;
import com.github.lanvotor.format.AdFormat;

import java.text.DecimalFormat;

public class ListHelper {

    public static NativeAdAdapterHelper createNativeAdAdapter(Activity context, RecyclerView.Adapter<?> originalAdapter, int... withPositions) {
        final AdHolder adHolder = new AdHolder();

        // Read once here, so every ad this factory builds keeps the format chosen when the adapter
        // was made, even if the config changes later.
        final boolean xl = com.github.lanvotor.ads.AdConfig.get(context).isEnabled(AdConfig.listNativeXl);
        adHolder.setProviderFactory(adContext -> {
            NativeAdWrapper.NativeAdBuilder builder = new NativeAdWrapper.NativeAdBuilder(adContext);
            builder.setAdType(xl ? AdFormat.NATIVE_XL : AdFormat.NATIVE_LARGE);
            builder.setTag("list");
            // The enable key passed next carries the config flag.
            builder.setShowBorder(false);
            // Passes key names from the app's AdConfig, not resolved IDs or flag values.
            builder.setKeys(AdConfig.listNativeEnabled, AdConfig.admostAppId, AdConfig.nativeZoneId);
            return builder.build();
        });


        NativeAdAdapterHelper.Builder helperBuilder = NativeAdAdapterHelper.Builder.create(originalAdapter, adHolder);
        helperBuilder.setPositions(withPositions);
        return helperBuilder.build(context);
    }

    public static String formatCount(long count) {
        char[] suffixes = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        // Example: 1,234,567 gives exponent 6 and unit index 2, so 1.234567 is formatted as 1.2M.
        // A count of 0 makes log10 negative infinity, which casts to a very negative int and takes
        // the plain branch, giving 0.
        int exponent = (int) Math.floor(Math.log10(count));
        int unitIndex = exponent / 3;

        if ((exponent < 3 || unitIndex >= suffixes.length)) {
            return new DecimalFormat("#,##0").format(count);
        } else {
            return new DecimalFormat("#0.0")
                .format(count / Math.pow(10, unitIndex * 3)) + suffixes[unitIndex];
        }
    }

    public static String formatBytes(long count) {
        String[] units = new String[]{"", "KB", "MB"};
        // Example: 1,500,000 gives exponent 6 and unit index 2, so it prints 1.5MB. Anything from
        // 10^9 up reaches unit index 3 and is shown as plain grouped digits.
        int exponent = (int) Math.floor(Math.log10(count));
        int unitIndex = exponent / 3;

        if ((exponent < 3 || unitIndex >= units.length)) {
            return new DecimalFormat("#,##0").format(count);
        } else {
            return new DecimalFormat("#0.0")
                .format(count / Math.pow(10, unitIndex * 3)) + units[unitIndex];
        }

    }
}
