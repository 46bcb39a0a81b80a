/*
 * Shows the user's favorite effects in a vertical list and opens the sample screen for a tapped
 * effect. onCreateView obtains the FavViewModel, inflates the binding and wires the adapter and
 * back button. onViewCreated, once the view exists for the Navigation lookup, attaches the click
 * handler and starts observing the view model's list. Each emitted list replaces the adapter data
 * and toggles an empty-state container.
 */
package com.zentavex.fxvideoeditor.ui.fav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.adapter.EffectAdapter;
import com.zentavex.fxvideoeditor.databinding.FavFragmentBinding;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.ui.BaseFragment;

import java.util.List;

public class FavFragment extends BaseFragment {

    private FavViewModel mViewModel;

    private FavFragmentBinding binding;
    private EffectAdapter adapter;

    public FavFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so the loaded list
        // survives configuration changes but is not shared with other screens.
        mViewModel = new ViewModelProvider(this).get(FavViewModel.class);
        binding = FavFragmentBinding.inflate(inflater, container, false);
        adapter = new EffectAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.back.setOnClickListener(this::onBackClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView is null inside onCreateView, so the controller can only be looked up from this
        // callback onward.
        NavController controller = Navigation.findNavController(getView());
        adapter.setOnClickListener(effect -> {
            navigateToSample(controller, effect);
        });
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // showEffects only runs while binding belongs to a live view.
        mViewModel.getEffectsLiveData().observe(getViewLifecycleOwner(), this::showEffects);
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    private void navigateToSample(NavController controller, Effect effect) {
        // Navigates only while the current destination is still fav_fragment, so a second tap
        // after navigation has started does nothing instead of firing this action from another
        // screen.
        if (checkCurrentFragment(controller, R.id.fav_fragment)){
            controller.navigate(FavFragmentDirections.toSampleFragment(effect));
        }
    }

    private void showEffects(List effects) {
        // An empty list, which FavViewModel also posts after failures, shows the no-data
        // container; any non-empty list hides it.
        binding.noDataContainer.setVisibility(effects.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(effects);
    }
}
