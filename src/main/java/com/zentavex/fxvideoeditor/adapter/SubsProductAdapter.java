/*
 * Shows subscription packages as selectable rows in a RecyclerView and tracks the chosen row by
 * its index. setData replaces the list, moves the selection to the first monthly package if there
 * is one, and redraws every row. bindTo fills each row from its package and marks the row whose
 * index equals selected. A click calls setSelected and then the click listener. The selected index
 * is shared by the adapter and all of its view holders, so getSelected returns the row last tapped
 * or preselected.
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
import com.zentavex.fxvideoeditor.databinding.SubsOfferingItemBinding;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubsProductAdapter extends RecyclerView.Adapter<SubsProductAdapter.PackageViewHolder> {

    // Display name string resource for each package type
    private static final Map<PackageType, Integer> NAMES = new HashMap<>();
    static {
        NAMES.put(PackageType.LIFETIME, 2131951966);
        NAMES.put(PackageType.ANNUAL, 2131951963);
        NAMES.put(PackageType.SIX_MONTH, 2131951970);
        NAMES.put(PackageType.THREE_MONTH, 2131951972);
        NAMES.put(PackageType.TWO_MONTH, 2131951974);
        NAMES.put(PackageType.MONTHLY, 2131951967);
        NAMES.put(PackageType.WEEKLY, 2131951975);
    }

    private final List<Package> packageList = new ArrayList<>();
    /**
     * An index into packageList, not a package; it starts at 0, and setData changes it only when
     * the new data holds a monthly package.
     */
    private int selected = 0;
    private Consumer<Package> listener;

    @Override
    public int getItemCount() {
        return packageList.size();
    }

    /**
     * List.get throws IndexOutOfBoundsException when packageList is empty or selected is past its
     * end.
     */
    public Package getSelected() {
        return packageList.get(selected);
    }

    public void setData(List<Package> data) {
        // Preselect the monthly package if the list has one
        if (data != null) {
            // The scan runs on the incoming list before packageList is replaced, so the index
            // matches positions in the new data; with types [ANNUAL, MONTHLY, MONTHLY] the break
            // stops at the first match and selected becomes 1.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getPackageType().equals(PackageType.MONTHLY)) {
                    selected = i;
                    break;
                }
            }
        }
        packageList.clear();
        if (data != null) {
            packageList.addAll(data);
        }
        // Every row is redrawn because both the contents and the selected index may have changed.
        notifyDataSetChanged();
    }

    public void setOnClickListener(Consumer<Package> listener) {
        this.listener = listener;
    }

    public void setSelected(int selected) {
        // Tapping the row that is already selected returns here without a full redraw.
        if (selected == this.selected) return;
        this.selected = selected;
        // A full redraw clears the radio and highlight on the old row as well as setting them on
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        holder.bindTo(packageList.get(position), position);
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubsOfferingItemBinding binding = SubsOfferingItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(binding);
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        private final SubsOfferingItemBinding binding;

        public PackageViewHolder(@NonNull SubsOfferingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The selection is updated before the listener runs, so a listener that reads getSelected
         * sees the tapped package; the listener still fires when the row was already selected.
         */
        private void selectPackage(int position, Package pkg, View v) {
            setSelected(position);
            if (listener != null) listener.accept(pkg);
        }
        public void bindTo(Package pkg, int pos) {
            Context context = itemView.getContext();

            PackageType type = pkg.getPackageType();
            binding.price.setText(pkg.getProduct().getPrice());
            binding.price.setSelected(true);

            Integer text = NAMES.get(type);
            binding.itemText.setText(text == null ? "" : context.getString(text));

            // Only monthly rows show the save20 view.
            binding.save20.setVisibility(type.equals(PackageType.MONTHLY) ? View.VISIBLE : View.GONE);

            binding.radio.setChecked(pos == selected);

            binding.selected.setVisibility(pos == selected ? View.VISIBLE : View.GONE);

            // Alternate the background drawable between even and odd rows
            Glide.with(context).load(pos % 2 == 0 ? 2131230907 : 2131230904).into(binding.bg);

            // The lambda captures pos and pkg from this bind; each change of selection calls
            // notifyDataSetChanged, so every holder is bound again with its current position.
            itemView.setOnClickListener(v -> selectPackage(pos, pkg, v));
        }
    }
}
