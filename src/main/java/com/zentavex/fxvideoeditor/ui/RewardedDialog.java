/*
 * Asks the user a yes/no question in a title-less dialog and reports the answer through a
 * RewardedChoiceListener the caller supplies. Each button passes true or false to the listener and
 * then dismisses. With no listener set, a click only dismisses. The style is applied before the
 * dialog is built, and the window background is cleared in onStart, as in ExitDialog.
 */
package com.zentavex.fxvideoeditor.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zentavex.fxvideoeditor.databinding.FragmentRewardedDialogBinding;

public class RewardedDialog extends DialogFragment {

    private FragmentRewardedDialogBinding binding;

    /**
     * Kept only in this field, not in arguments or saved state, so a fragment recreated by the
     * system starts with it null until setListener is called again.
     */
    private RewardedChoiceListener listener;

    public RewardedDialog() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017448);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRewardedDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.no.setOnClickListener(this::onNoClicked);
        binding.yes.setOnClickListener(this::onYesClicked);
    }

    /**
     * Call before the user can click; because of the null checks in the click handlers, a missing
     * listener only skips the callback.
     */
    public void setListener(RewardedChoiceListener listener) {
        this.listener = listener;
    }

    private void onNoClicked(View view) {
        if (listener != null){
            // The listener runs before dismiss, so it is notified while the dialog is still
            // attached.
            listener.onChoice(false);
        }
        dismiss();
    }

    private void onYesClicked(View view) {
        if (listener != null){
            listener.onChoice(true);
        }
        dismiss();
    }

    /**
     * A single abstract method, so callers can pass a lambda such as choice -> {...}.
     */
    public interface RewardedChoiceListener {
        void onChoice(boolean value);
    }
}
