/*
 * Lists video items in a RecyclerView, each row showing an image that Glide loads from the item's
 * URI. setData replaces the whole list and refreshes every row, and clicking a row passes its
 * VideoItem to the consumer given to setOnClickListener.
 */
package com.zentavex.fxvideoeditor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentavex.fxvideoeditor.databinding.ItemVideoBinding;
import com.utils.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final List<VideoItem> videoList = new ArrayList<>();
    private Consumer<VideoItem> listener;

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VideoViewHolder(ItemVideoBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.bindTo(videoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list have no
     * effect until setData is called again.
     */
    public void setData(ArrayList<VideoItem> videoList) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }

    /**
     * Must be set before a row is clicked, since onVideoClicked calls it without a null check.
     */
    public void setOnClickListener(Consumer<VideoItem> listener) {
        this.listener = listener;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemVideoBinding binding;

        public VideoViewHolder(@NonNull ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onVideoClicked(VideoItem video, View v) {
            listener.accept(video);
        }

        public void bindTo(VideoItem video, int position) {
            Glide.with(itemView.getContext()).load(video.getUri()).into(binding.img);

            // Set on every bind so the captured item matches the row's current position after
            // recycling.
            itemView.setOnClickListener(v -> onVideoClicked(video, v));
        }
    }
}
