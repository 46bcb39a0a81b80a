/*
 * Shows a fixed video-maker row at position 0, followed by the effect categories, so every
 * category position is shifted by one. Category rows show the name, a count and the image twice
 * through Glide, blurred as a background and plain. Both row types report clicks through the same
 * consumer; the video-maker row passes null, so the listener has to handle null.
 */
package com.zentavex.fxvideoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.databinding.ItemCatsBinding;
import com.zentavex.fxvideoeditor.databinding.ItemVideomakerRowBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.zentavex.fxvideoeditor.model.EffectCategory;

import java.util.ArrayList;
import java.util.List;

public class EffectCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any value other than the default view type 0 from super.getItemViewType would do; it only
     * has to differ.
     */
    public static final int VIDEOMAKER_TYPE = 55;

    private final List<EffectCategory> categoryList = new ArrayList<>();
    private Consumer<EffectCategory> listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIDEOMAKER_TYPE) {
            return new VideoMakerViewHolder(ItemVideomakerRowBinding.inflate(inflater, parent, false));
        }
        return new EffectCategoryViewHolder(ItemCatsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoMakerViewHolder) {
            ((VideoMakerViewHolder) holder).bindTo();
        } else if (holder instanceof EffectCategoryViewHolder) {
            // Undoes the header shift: position 3 reads categoryList index 2.
            EffectCategory cat = categoryList.get(position - 1);
            ((EffectCategoryViewHolder) holder).bindTo(cat, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIDEOMAKER_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty category list still shows one row.
        return categoryList.size() + 1;
    }

    public void setData(List<EffectCategory> categoryList) {
        this.categoryList.clear();
        this.categoryList.addAll(categoryList);
        // Copies the items into the adapter's own list and rebinds every row, the header included.
        notifyDataSetChanged();
    }

    public void setOnClickListener(Consumer<EffectCategory> listener) {
        this.listener = listener;
    }

    public class EffectCategoryViewHolder extends RecyclerView.ViewHolder {

        private final ItemCatsBinding binding;

        public EffectCategoryViewHolder(@NonNull ItemCatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onCategoryClicked(EffectCategory cat, View v) {
            listener.accept(cat);
        }

        public void bindTo(EffectCategory cat, int position) {
            Context ctx = itemView.getContext();

            binding.name.setText(cat.getName());
            binding.count.setText(ctx.getString(R.string.amt__count, cat.getCount()));

            Glide.with(ctx).load(cat.getImage()).transform(new BlurTransformation(25, 3))
                    .into(binding.imgBg);
            Glide.with(ctx).load(cat.getImage()).into(binding.img);

            itemView.setOnClickListener(v -> onCategoryClicked(cat, v));
        }
    }

    public class VideoMakerViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideomakerRowBinding binding;

        public VideoMakerViewHolder(@NonNull ItemVideomakerRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onVideoMakerClicked(View v) {
            // Null marks the video-maker row, since it has no category.
            listener.accept(null);
        }

        public void bindTo() {
            // Only the click is bound; the row's content comes from its layout.
            itemView.setOnClickListener(this::onVideoMakerClicked);
        }
    }
}
