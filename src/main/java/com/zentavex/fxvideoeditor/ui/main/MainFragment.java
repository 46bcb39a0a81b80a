/*
 * The list and bottom navigation are set up first, then the categories load through one
 * asynchronous API call, whose result is dropped once the view is destroyed. A tap on a category
 * builds the items screen's arguments and passes the navigation to the main activity's showAds as
 * a callback, together with the menu click frequency. The video-maker row does not navigate inside
 * the graph; it starts a separate activity with its own ad switches.
 */
package com.zentavex.fxvideoeditor.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrevio.photomovie.PhotoMovieActivity;
import com.fenrevio.photomovie.PhotoMovieConfig;
import com.github.lanvotor.module.EnableKeys;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.adapter.EffectCategoriesAdapter;
import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.databinding.CatsFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.AdConfig;
import com.zentavex.fxvideoeditor.model.EffectCategory;
import com.zentavex.fxvideoeditor.ui.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start screen: the effect categories (row 0 opens the photo-movie maker) and the bottom navigation.
 */
public class MainFragment extends BaseFragment {

    private CatsFragmentBinding binding;
    private EffectCategoriesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CatsFragmentBinding.inflate(inflater, container, false);
        adapter = new EffectCategoriesAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavController controller = Navigation.findNavController(view);
        // Each menu item id is used directly as a destination id, so every item id must match a
        // destination in the nav graph. No navigation happens when checkCurrentFragment reports
        // that destination is already showing.
        binding.bottomNav.setOnItemSelectedListener(item -> {
            if (!checkCurrentFragment(controller, item.getItemId())) {
                controller.navigate(item.getItemId());
            }
            // Only Home stays highlighted: the main screen is Home whenever it shows.
            return item.getItemId() == R.id.mainFragment;
        });
        adapter.setOnClickListener(category -> onCategoryClicked(controller, category));
        // The categories are fetched on every onViewCreated. Returning from the items screen
        // builds a new view, so the list is requested again.
        ApiClient.getEffectsApi(requireContext()).getCats().enqueue(new Callback<List<EffectCategory>>() {
            @Override
            public void onResponse(Call<List<EffectCategory>> call, Response<List<EffectCategory>> response) {
                // binding is null once the view is gone, so a late response is dropped. A null
                // body leaves the list empty and shows no message.
                if (binding != null && response.body() != null) {
                    adapter.setData(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<EffectCategory>> call, Throwable t) {
                if (binding != null) {
                    Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A null category is the video-maker row.
     */
    private void onCategoryClicked(NavController controller, EffectCategory category) {
        // This branch starts a separate activity rather than a nav destination, so neither the
        // checkCurrentFragment guard nor the menu click ad applies. Its enable keys come from
        // AdConfig: the banner switch fills two slots and the last slot is null.
        if (category == null) {
            PhotoMovieActivity.start(requireContext(), new PhotoMovieConfig(getMainActivity(),
                    new EnableKeys(AdConfig.photomovieAdmostEnabled, AdConfig.photomovieAdmostBannerEnabled,
                            AdConfig.photomovieAdmostBannerEnabled, null)));
        } else if (checkCurrentFragment(controller, R.id.mainFragment)) {
            Bundle args = new Bundle();
            args.putSerializable("category", category);
            // args is built before showAds and captured by the callback, so the category still
            // reaches the items screen whenever the callback runs. menuClickFreq is passed through
            // to showAds unchanged.
            getMainActivity().showAds(AdConfig.menuClickFreq,
                    () -> controller.navigate(R.id.action_mainFragment_to_itemsFragment, args));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the API callbacks above drop results that arrive late.
        binding = null;
    }
}
