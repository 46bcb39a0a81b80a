/*
 * Callback that reports whether the subscription screen closed with a successful purchase or
 * restore.
 */
package com.zentavex.fxvideoeditor.ui.subs;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface SubsListener extends Serializable {
    void closed(boolean result);
}
