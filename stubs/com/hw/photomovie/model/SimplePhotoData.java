// Stand-in for the PhotoMovie library (not served): SimplePhotoData, a photo read through the ContentResolver.
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {
    public SimplePhotoData(Context context, String uri, int state) {
        super(uri, state);
    }
}
