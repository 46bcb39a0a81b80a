/*
 * Builds the settings screen and wires each control to a helper. Share and rate open library UI.
 * The ad settings row shows only when consent is given and ads are enabled. The easy-access switch
 * mirrors a stored notification flag: it is first fed from the observed flag, then its listener
 * writes changes back and refreshes the notification once that write emits. A native ad loads into
 * its container when the app's settings flag allows it.
 */
package com.zentavex.fxvideoeditor.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.core.Preferences;

import com.github.zaltetor.admost.consent.ConsentManager;
import com.github.lanvotor.ads.AdConfig;
import com.github.lanvotor.utils.AdUtils;
import com.zentavex.fxvideoeditor.R;
import com.zentavex.fxvideoeditor.databinding.SettingsFragmentBinding;
import com.zentavex.fxvideoeditor.helpers.NotificationHelper;
import com.zentavex.fxvideoeditor.ui.BaseFragment;
import com.cyrilix.RateDialog;
import com.utils.ShareHelper;

import kotlin.Unit;

public class SettingsFragment extends BaseFragment {
    private SettingsFragmentBinding binding;

    public SettingsFragment() {
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    private void onShareClicked(View view) {
        String content = getString(R.string.review_msg);
        ShareHelper.shareApp(requireActivity(), content);
    }

    private void onRateClicked(View view) {
        RateDialog dialog = new RateDialog(requireActivity());
        dialog.show();
    }

    /**
     * Returns Unit.INSTANCE because checkConsent takes a Kotlin function. The row shows only when
     * both consent and isAdsEnabled are true.
     */
    private Unit updateAdVisibility(AdConfig adConfig, Boolean consent) {
        boolean enabled = adConfig.isAdsEnabled();
        binding.adSettings.setVisibility(consent && enabled ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    private void onAdSettingsClicked(View view) {
        ConsentManager.showConsentDialogForced(getMainActivity(), true, null);
    }

    /**
     * Declared to throw Throwable so the method reference fits the consumer that subscribe takes.
     */
    private void setEasyAccessChecked(Boolean checked) throws Throwable {
        binding.easyAccess.setChecked(checked);
    }

    private void refreshNotification(Preferences preferences) throws Throwable {
        // When AdUtils.isNotNull rejects the current context, the method returns without
        // refreshing.
        if (!AdUtils.isNotNull(getContext())) {
            return;
        }
        NotificationHelper.refreshNotification(getContext());
    }

    private void onEasyAccessChanged(CompoundButton compoundButton, boolean isChecked) {
        // The notification is refreshed after the write emits, not at the moment the switch flips.
        NotificationHelper.setNotificationEnabled(getContext(), isChecked)
                .subscribe(this::refreshNotification);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // hideBanner is called before inflating, so this screen opens with the banner hidden.
        hideBanner();
        binding = SettingsFragmentBinding.inflate(inflater, container, false);
        binding.back.setOnClickListener(this::onBackClicked);

        binding.share.setOnClickListener(this::onShareClicked);
        binding.rate.setOnClickListener(this::onRateClicked);
        // This AdConfig comes from the ads library. The one used at the end of the method is the
        // app's own helper class, so it is written with its full name.
        AdConfig adConfig = AdConfig.get(getContext());
        ConsentManager.checkConsent(getMainActivity(), consent -> {
            return updateAdVisibility(adConfig, consent);
        });
        binding.adSettings.setOnClickListener(this::onAdSettingsClicked);
        // Every emitted value is copied onto the switch.
        NotificationHelper.observeNotificationEnabled(getContext()).subscribe(this::setEasyAccessChecked);

        // The listener is attached after the subscription above, so a value delivered
        // synchronously on subscribe sets the switch without writing it back.
        binding.easyAccess.setOnCheckedChangeListener(this::onEasyAccessChanged);

        // The first argument decides whether the native ad loads into nativeContainer.
        getMainActivity().loadNative(com.zentavex.fxvideoeditor.helpers.AdConfig.settingsNativeEnabled, binding.nativeContainer);
        return binding.getRoot();
    }
}
