/*
 * Previews an existing video whose uri comes from the navigation arguments. No effect is set, so
 * the base class shows delete instead of download. The uri is set before the base view is built,
 * and playback starts once the view exists.
 */
package com.zentavex.fxvideoeditor.ui.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoPreviewFragment extends BasePreviewFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        VideoPreviewFragmentArgs args = VideoPreviewFragmentArgs.fromBundle(getArguments());
        super.setOutUri(args.getFile());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Maps 99 onto 0 to 100 unchanged, so the progress text reads 99 right away.
        super.progress(99, 0, 100);
        super.playVideo();
    }
}
