/*
 * The saved videos are shown in a two-column grid. The list is reloaded from EffectFiles in every
 * onResume rather than once, so videos saved or deleted elsewhere, such as on the preview this
 * screen opens, appear when the user returns. A tap navigates with the video's Uri.
 */
package com.zentavex.fxvideoeditor.ui.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.utils.model.VideoItem;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.adapter.VideoAdapter;
import com.zentavex.fxvideoeditor.databinding.GalleryFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.EffectFiles;
import com.zentavex.fxvideoeditor.ui.BaseFragment;

import java.util.ArrayList;

/**
 * My videos: the app's saved videos from MediaStore; a tap opens the video preview (share, delete).
 */
public class VideosFragment extends BaseFragment {

    private GalleryFragmentBinding binding;
    /**
     * The adapter is created with the fragment, not with the view, so it outlives onDestroyView;
     * each onCreateView attaches it to the new RecyclerView.
     */
    private final VideoAdapter adapter = new VideoAdapter();

    private void onVideoClick(VideoItem item) {
        NavController nav = Navigation.findNavController(getView());
        if (checkCurrentFragment(nav, R.id.videosFragment)) {
            Bundle args = new Bundle();
            // The Uri is passed as a Parcelable under "file", so the preview screen must read it
            // by that key and type.
            args.putParcelable("file", item.getUri());
            nav.navigate(R.id.action_videosFragment_to_videoPreviewFragment, args);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GalleryFragmentBinding.inflate(inflater, container, false);
        binding.back.setOnClickListener(v -> getActivity().onBackPressed());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this::onVideoClick);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read again on every resume, and an empty result shows the no-data container
        // in place of the grid.
        ArrayList<VideoItem> videos = EffectFiles.getItemList(getContext());
        adapter.setData(videos);
        binding.noDataContainer.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
