/*
 * Shows a subscription screen. On view creation it hides the banner, reads the required tag
 * argument and shows a loading state while offerings are fetched; once they arrive the product
 * list is filled and confirm is enabled. Confirm buys the package selected in the adapter, passing
 * the tag along, and restore re-applies earlier purchases. Either flow, on success, shows a toast,
 * navigates back and reports true to the listener. Purchase and offering failures report false,
 * while a restore failure only shows its message.
 */
package com.zentavex.fxvideoeditor.ui.subs;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbero.AdjustTracker;
import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.adapter.SubsProductAdapter;
import com.zentavex.fxvideoeditor.billing.PurchaseManager;
import com.zentavex.fxvideoeditor.databinding.SubsFragmentBinding;
import com.zentavex.fxvideoeditor.ui.BaseFragment;
import com.revenuecat.purchases.Offering;

public class SubsFragment extends BaseFragment {

    private static final String TAG = "SubsFragment";
    SubsProductAdapter adapter;
    private SubsFragmentBinding binding;
    /**
     * Value of the required navigation argument "tag", read in onCreateView and forwarded to
     * PurchaseManager.purchase.
     */
    private String tag;
    /**
     * Every call to closed() is guarded by a null check, so the screen runs without a listener.
     */
    private SubsListener listener;

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onConfirmClicked(View v) {
        AdjustTracker.RevenueEventTracker.trackEvent(getString(R.string.purchase_processing), null);
        // The package comes from adapter.getSelected(); confirm stays disabled until offerings
        // have loaded and updateUI(false) runs.
        PurchaseManager.purchase(getActivity(), adapter.getSelected(), new PurchaseManager.PurchaseListener() {
            @Override
            public void onError(String error) {
                error(error);
                if (listener != null) listener.closed(false);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(getContext(),R.string.purchase_success, Toast.LENGTH_SHORT).show();
                // The screen is popped first and the listener is told afterwards.
                getActivity().onBackPressed();
                if (listener != null) listener.closed(true);
            }
        },tag);
    }

    private void onRestoreClicked(View v) {
        PurchaseManager.restore(getActivity(), new PurchaseManager.PurchaseListener() {
            @Override
            public void onError(String error) {
                error(error);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(getContext(),R.string.purchase_success, Toast.LENGTH_SHORT).show();
                getActivity().onBackPressed();
                if (listener != null) listener.closed(true);
            }
        });
    }

    private void error(String message) {
        // getContext() returns null once the fragment is detached, so a late callback only shows
        // the toast when this check passes.
        if (AdUtils.isNotNull(getContext()))
            Toast.makeText(getContext(),message, Toast.LENGTH_SHORT).show();
    }

    /**
     * With true, the spinner shows and confirm is dimmed to 0.7 alpha and disabled; with false,
     * the spinner hides and confirm returns to full alpha and is enabled.
     */
    private void updateUI(boolean isLoading) {
        binding.loading.setVisibility(isLoading?View.VISIBLE:View.GONE);
        binding.confirm.setAlpha(isLoading?.7f:1f);
        binding.confirm.setEnabled(!isLoading);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hideBanner();
        binding = SubsFragmentBinding.inflate(inflater, container, false);
        // fromBundle throws IllegalArgumentException if "tag" is absent or null, so every
        // navigation to this screen must supply it.
        tag = SubsFragmentArgs.fromBundle(getArguments()).getTag();
        binding.back.setOnClickListener(this::onBackClicked);
        // ORs the underline flag into the existing flags so the other paint settings are kept.
        binding.restore.setPaintFlags(binding.restore.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        // Confirm is locked before there is anything to select.
        updateUI(true);
        adapter = new SubsProductAdapter();
        binding.recyclerView.setAdapter(adapter);
        PurchaseManager.fetchOfferings(getContext(), new PurchaseManager.OfferingsListener() {
            @Override
            public void onError(String message) {
                Log.e(TAG,"Error:"+message);
                // A load failure leaves the spinner shown and confirm disabled.
                if (listener != null) listener.closed(false);
            }

            @Override
            public void onOfferingReceived(Offering offering) {
                adapter.setData(offering.getAvailablePackages());
                updateUI(false);
            }
        });
        binding.confirm.setOnClickListener(this::onConfirmClicked);
        binding.restore.setOnClickListener(this::onRestoreClicked);
        return binding.getRoot();
    }
}
