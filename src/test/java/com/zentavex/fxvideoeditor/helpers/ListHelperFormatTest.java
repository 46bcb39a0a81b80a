/*
 * Pins the text ListHelper gives for row counts and byte sizes.
 */
package com.zentavex.fxvideoeditor.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The count and size texts of the effect rows. */
public class ListHelperFormatTest {

    @Test
    public void formatCountShortensByThousands() {
        // Below 1000 a count is shown as is; from there on it gets one decimal with k or M, e.g.
        // 1500 gives "1.5k".
        assertEquals("0", ListHelper.formatCount(0));
        assertEquals("999", ListHelper.formatCount(999));
        assertEquals("1.5k", ListHelper.formatCount(1500));
        assertEquals("2.0M", ListHelper.formatCount(2_000_000));
    }

    @Test
    public void formatBytesCountsDecimalUnits() {
        assertEquals("512", ListHelper.formatBytes(512));
        assertEquals("13.0KB", ListHelper.formatBytes(13 * 1000));
        assertEquals("2.5MB", ListHelper.formatBytes(2500 * 1000));
        // Here 3,000,000,000 bytes get no unit, only grouping commas.
        assertEquals("3,000,000,000", ListHelper.formatBytes(3_000_000_000L));
    }
}
