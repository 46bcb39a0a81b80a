/*
 * Plays the finished movie whose Uri arrives in the navigation arguments, loops it and lets the
 * user share it. Playback follows the lifecycle: onResume loads the Uri and starts, and onPause
 * stops. Once the player is prepared it loops, and on a video size change it gets a
 * MediaController anchored to the view.
 */
package com.fenrevio.photomovie;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.lanvotor.utils.AdUtils;
import com.fenrevio.photomovie.databinding.PmovFragmentResultBinding;
import com.utils.ShareHelper;

public class ResultFragment extends Fragment {
    private Uri uri;
    private PmovFragmentResultBinding binding;

    public ResultFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PmovFragmentResultBinding.inflate(inflater, container, false);
        // fromBundle expects arguments that carry the uri. It is read once per view creation and
        // reused by playback and sharing.
        ResultFragmentArgs args = ResultFragmentArgs.fromBundle(getArguments());
        uri = args.getUri();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because playback is stopped here, onResume must set the Uri again, so after each pause
        // playback restarts from the beginning.
        binding.videoView.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        playVideo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.share.setOnClickListener(this::onShareClicked);
    }

    private void onShareClicked(View view) {
        // The share text is a store listing address built from this app's package name, and the
        // video goes as the shared file.
        String content =  "https://play.google.com/store/apps/details?id="+getActivity().getPackageName();
        ShareHelper.shareFile(getContext(), uri, "video/*" , null, content);
    }

    public void playVideo() {
        binding.videoView.setVideoURI(uri);
        // Set before start because preparation finishes later. Looping and the size listener are
        // only applied inside that callback.
        binding.videoView.setOnPreparedListener(this::onPrepared);
        binding.videoView.start();
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
    }



    private void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (!AdUtils.isNotNull(getContext())) {
            return;
        }
        // A new controller is created and anchored on every size change the player reports.
        MediaController mediaController = new MediaController(getContext());
        binding.videoView.setMediaController(mediaController);
        mediaController.setAnchorView(binding.videoView);
    }

}
