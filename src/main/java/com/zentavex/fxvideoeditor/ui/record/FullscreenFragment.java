/*
 * Hides the status bar while a subclass's view exists and shows it again when the fragment
 * detaches. From API 30 (R) it uses the window's insets controller; older releases toggle the
 * legacy FLAG_FULLSCREEN window flag instead.
 */
package com.zentavex.fxvideoeditor.ui.record;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentavex.fxvideoeditor.ui.BaseFragment;

public class FullscreenFragment extends BaseFragment {

    private void setFullscreen(boolean fullscreen) {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only the status bar type is hidden or shown; other system bars are left as they are.
            final int typesMask = WindowInsets.Type.statusBars();
            if (fullscreen) {
                window.getInsetsController().hide(typesMask);
            } else {
                window.getInsetsController().show(typesMask);
            }
        } else if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setFullscreen(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is created, so every subclass screen becomes fullscreen once its
        // view exists.
        setFullscreen(true);
    }
}
