/*
 * Lists effects in a RecyclerView. Each row loads the preview image twice with Glide, once blurred
 * as a background and once plain, and shows the name, the formatted like and view counts and the
 * size. Its heart toggle reads and writes the favorite state through PreferencesRepository.
 * setData replaces the whole list, and row clicks go to the consumer given to setOnClickListener.
 */
package com.zentavex.fxvideoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.databinding.ItemEffectBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.zentavex.fxvideoeditor.helpers.ListHelper;
import com.zentavex.fxvideoeditor.helpers.PreferencesRepository;
import com.zentavex.fxvideoeditor.model.Effect;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    private final List<Effect> effectList = new ArrayList<>();
    private Consumer<Effect> listener;

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new EffectViewHolder(ItemEffectBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        holder.bindTo(effectList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return effectList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * reach the rows until setData is called again; every visible row is rebound.
     */
    public void setData(List<Effect> effectList) {
        this.effectList.clear();
        this.effectList.addAll(effectList);
        notifyDataSetChanged();
    }

    /**
     * Must be set before the first row click, since onItemClicked calls the listener without a
     * null check.
     */
    public void setOnClickListener(Consumer<Effect> listener) {
        this.listener = listener;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {

        private final ItemEffectBinding binding;
        /**
         * Kept per holder so a recycled row can drop the lookup started for its previous item.
         */
        private Disposable favoriteLookup;

        public EffectViewHolder(@NonNull ItemEffectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Ignores checked changes that aren't from a touch: on rebind, setChecked(false) still
         * reaches the previous item's listener, and the lookup result calls setChecked too;
         * without this check those would write favorites.
         */
        private void onLikeChanged(Effect effect, CompoundButton v, boolean isChecked) {
            if (!v.isPressed()) return;
            PreferencesRepository.getInstance(itemView.getContext())
                    .setFavorite(effect, isChecked)
                    .subscribe(
                            preferences -> System.out.println(),
                            e -> System.out.println()
                    );
        }

        private void onItemClicked(Effect effect, View v) {
            listener.accept(effect);
        }

        public void bindTo(Effect effect, int position) {
            Context ctx = itemView.getContext();

            binding.name.setText(effect.getName());

            // BlurTransformation(25, 3) blurs with radius 25 at a sampling factor of 3, so the
            // blur runs on a downscaled copy.
            Glide.with(ctx).load(effect.getPreview()).transform(new BlurTransformation(25, 3))
                    .into(binding.imgBg);
            Glide.with(ctx).load(effect.getPreview()).into(binding.img);

            // Cleared before the lookup so a recycled row doesn't show the last item's heart while
            // the answer is pending.
            binding.actionLike.setChecked(false);
            // The previous item's lookup is dropped, so a late answer can't set this row's heart.
            if (favoriteLookup != null) favoriteLookup.dispose();
            // The result is moved to the main thread because it sets a view; on error the heart
            // stays unchecked.
            favoriteLookup = PreferencesRepository.getInstance(itemView.getContext())
                    .isFavorite(effect)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            binding.actionLike::setChecked,
                            e -> {
                            }
                    );

            binding.like.setText(ctx.getString(R.string.amt__like, ListHelper.formatCount(effect.getLikes())));
            binding.view.setText(ctx.getString(R.string.amt__view, ListHelper.formatCount(effect.getViews())));
            // Converts with 1000 bytes per KB, e.g. getSizeKb() of 250 passes 250000 to
            // formatBytes.
            binding.size.setText(ListHelper.formatBytes(effect.getSizeKb() * 1000));

            // Set again on every bind so the listener captures the effect now in this row.
            binding.actionLike.setOnCheckedChangeListener((v, isChecked) -> onLikeChanged(effect, v, isChecked));

            itemView.setOnClickListener(v -> onItemClicked(effect, v));
        }
    }
}
