/*
 * Shows a title-less confirmation dialog with cancel and exit buttons inflated through view
 * binding. Cancel only dismisses it, while exit finishes the host activity and then dismisses. The
 * style is set in onCreateDialog before the dialog is built. The window background is made
 * transparent in onStart, when the dialog window exists, so the layout's own background forms the
 * visible box.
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

import com.zentavex.fxvideoeditor.databinding.FragmentExitDialogBinding;

public class ExitDialog extends DialogFragment {

    private FragmentExitDialogBinding binding;

    public ExitDialog() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setStyle has to run before super.onCreateDialog, because the style and theme are read
        // when the dialog object is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017448);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExitDialogBinding.inflate(inflater, container, false);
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
        binding.cancel.setOnClickListener(this::onCancelClicked);
        // The listeners are attached here, after onCreateView has filled binding, so both buttons
        // are non-null.
        binding.exit.setOnClickListener(this::onExitClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onExitClicked(View view) {
        // Finishing the activity tears down the screen hosting this dialog; dismiss still runs so
        // the fragment is removed explicitly.
        getActivity().finish();
        dismiss();
    }
}
