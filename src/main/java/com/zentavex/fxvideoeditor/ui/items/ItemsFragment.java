/*
 * The list is built in onCreateView and filled in onViewCreated from one asynchronous API call
 * keyed by the category id, so the data arrive after the view is shown. The binding is cleared in
 * onDestroyView, and both callbacks check it so that a result arriving after the view is gone is
 * dropped. A tap navigates only while checkCurrentFragment confirms this screen as the current
 * destination.
 */
package com.zentavex.fxvideoeditor.ui.items;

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

import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.adapter.EffectAdapter;
import com.zentavex.fxvideoeditor.api.ApiClient;
import com.zentavex.fxvideoeditor.databinding.ItemsFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.ListHelper;
import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.model.EffectCategory;
import com.zentavex.fxvideoeditor.ui.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The effects of one category (argument "category"), with list native ads; a tap opens the sample.
 */
public class ItemsFragment extends BaseFragment {

    private ItemsFragmentBinding binding;
    private EffectAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemsFragmentBinding.inflate(inflater, container, false);
        adapter = new EffectAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The effect adapter is wrapped rather than set directly; the wrapper adds the list's
        // native ads. The two numbers are handed to ListHelper, which gives them their meaning.
        binding.recyclerView.setAdapter(ListHelper.createNativeAdAdapter(requireActivity(), adapter, 2, 8));
        binding.back.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is required. requireArguments throws when there is no bundle, and a missing
        // "category" key makes getName throw, so every navigation to this screen must put an
        // EffectCategory under that key, as MainFragment does.
        EffectCategory category = (EffectCategory) requireArguments().getSerializable("category");
        binding.catname.setText(category.getName());
        NavController controller = Navigation.findNavController(view);
        adapter.setOnClickListener(effect -> onEffectClicked(controller, effect));
        ApiClient.getEffectsApi(requireContext()).getEffects(category.getId()).enqueue(new Callback<List<Effect>>() {
            @Override
            public void onResponse(Call<List<Effect>> call, Response<List<Effect>> response) {
                // binding is null once onDestroyView has run, so a late response is dropped. A
                // null body, as Retrofit gives for a non-2xx response, leaves the list empty and
                // shows no message.
                if (binding != null && response.body() != null) {
                    adapter.setData(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Effect>> call, Throwable t) {
                // Only network or conversion failures arrive here; Retrofit sends unsuccessful
                // HTTP codes to onResponse.
                if (binding != null) {
                    Toast.makeText(requireContext(), R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onEffectClicked(NavController controller, Effect effect) {
        // Navigation happens only while checkCurrentFragment reports this screen, so that this
        // action id is valid from the current destination.
        if (checkCurrentFragment(controller, R.id.itemsFragment)) {
            Bundle args = new Bundle();
            args.putSerializable("effect", effect);
            controller.navigate(R.id.action_itemsFragment_to_sampleFragment, args);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the callbacks above see that the view is gone, and keeps no
        // views referenced after it.
        binding = null;
    }
}
