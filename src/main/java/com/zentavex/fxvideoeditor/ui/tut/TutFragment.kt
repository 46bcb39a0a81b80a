package com.zentavex.fxvideoeditor.ui.tut

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.github.lanvotor.ads.AdConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zentavex.fxvideoeditor.MainActivity
import com.zentavex.fxvideoeditor.R
import com.zentavex.fxvideoeditor.databinding.FragmentTutBinding
import com.zentavex.fxvideoeditor.helpers.AdConfig as RemoteUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The TutFragment class is responsible for displaying the tutorial in a bottom sheet.
 *
 */
class TutFragment : BottomSheetDialogFragment(), ViewPager.OnPageChangeListener {

    inner class TutSwipeListener(activity: FragmentActivity) : SwipeTouchListener(activity) {
        override fun onSwipeLeft() {
            // Swipe left moves forward; ViewPager clamps the index at the last page.
            binding.tutPager.setCurrentItem(binding.tutPager.currentItem + 1);
        }
        override fun onSwipeRight() {
            // Swipe right moves back; ViewPager clamps the index at zero.
            binding.tutPager.setCurrentItem(binding.tutPager.currentItem - 1);
        }

    }

    // Companion object to provide a new instance method for this fragment.
    companion object {
        @JvmStatic
        fun newInstance(): TutFragment {
            return TutFragment()
        }
    }

    private lateinit var tutViewModel: TutViewModel;
    lateinit var binding: FragmentTutBinding

    private var counter: Job? = null
    /**
     * Used only when the remote threshold is negative; then the button waits for the ad instead of
     * a timer.
     */
    private var adLoaded = false

    // This variable keeps track of the current page index in the ViewPager.
    var page = 0;

    // This variable is a TutAdapter object which is used to populate the ViewPager with data.
    val adapter = TutAdapter();

    // Helper used to read the ad settings.
    private lateinit var adConfig: AdConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is shown as a bottom sheet that can't be cancelled.
        setStyle(STYLE_NORMAL, R.style.TutSheetDialog)
        // Not cancelable, so the tutorial closes only through the button's dismiss.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get a reference to the dialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Set an OnShowListener to the dialog.
        dialog.setOnShowListener {

            // Get a reference to the bottom sheet.
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Forces the sheet fully open on show so the whole tutorial is visible without
            // dragging.
            BottomSheetBehavior.from(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated using data binding.
        binding = FragmentTutBinding.inflate(inflater, container, false)

        // Initialize the viewModel instance for the current fragment
        val activity = activity as AppCompatActivity;
        // Scoped to the activity so other screens observing the same ViewModel see the closed
        // flag.
        tutViewModel = ViewModelProvider(activity)[TutViewModel::class.java]

        // Load a native ad into the bottom container.
        if (activity != null) {
            (activity as MainActivity).loadNative(RemoteUtils.tutNativeEnabled, binding.bottomNative)
        }
        return binding.root;
    }

    // When the Dialog is dismissed, we set the isClosed flag to true, indicating that the tutorial has been closed.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog);
        // tutViewModel is set in onCreateView; this line fails if the dialog is dismissed before
        // that runs. A recreation of the activity also dismisses the dialog, but the tutorial is
        // restored with it and is not closed.
        if (activity?.isChangingConfigurations != true) tutViewModel.setIsClosed(true);
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        page = position;
        updateButtonText();
    }

    override fun onStart() {
        super.onStart()

        // Set the background of the fragment to transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Make the dialog take the full width and wrap its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        // Get an instance of AdConfig helper class.
        context?.let {
            // adConfig must be set before updateButtonText reads it below, or the lateinit
            // read throws.
            adConfig = AdConfig.get(it)
        }

        // Check if activity exists to avoid null pointer exceptions.
        // Configure `tutPager` with an adapter that provides pages for the tutorial process.
        activity?.let {

            // Set the adapter for the tutPager
            binding.tutPager.adapter = adapter;

            // Set up DotsIndicator to show current page number in the process
            binding.dots.setViewPager(binding.tutPager)
            binding.tutPager.addOnPageChangeListener(this);

            // Set up OnClickListener for btnNext that handles move to the next page or dismisses the fragment if it's the last one.
            binding.btnNext.setOnClickListener {
                // On the last page the button closes the sheet instead of advancing.
                if (binding.tutPager.currentItem == adapter.count -1) {
                    dismiss();
                } else {
                    binding.tutPager.currentItem = binding.tutPager.currentItem + 1;
                }
            }

            // Set up swipe gesture detection for tutPager to allow user interaction by swiping left or right to navigate between pages.
            binding.tutPager.setOnTouchListener(TutSwipeListener(requireActivity()));
            // Applies the button state for the first page, since onPageSelected does not fire for
            // it.
            updateButtonText();
        }

    }

    // Method to control the state of the next button.
    internal fun setNextButtonEnabled(enabled: Boolean) {
        binding.apply {
            // btnNextTexts is read at page, so page must stay within the adapter count.
            btnNext.setText(if (enabled) adapter.btnNextTexts[page] else R.string.next)
            btnNext.alpha = if (enabled) 1F else 0.7F
            btnNext.isEnabled = enabled
            btnNext.isAllCaps = enabled
            // Disabled scrolling keeps the user on the page until the button unlocks.
            tutPager.setScrollEnabled(enabled)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateButtonText() {
        // A page equal to count is past the end; dismissal happens but the method continues.
        if (page == adapter.count) dismiss()
        val isLast : Boolean = page == adapter.count -1
        val thresholdKey = if (isLast) RemoteUtils.tutLastButtonThreshold else RemoteUtils.tutNextButtonThreshold
        // A threshold in seconds: negative means wait for the ad, zero or more means a timer, e.g.
        // 3 unlocks after 3000 ms.
        val seconds: Int = adConfig.getInt(thresholdKey)
        // Cancels the previous page's timer so an older one cannot unlock the new page early.
        counter?.cancel()
        if (seconds < 0) {
            // A null counter marks ad-wait mode, which lets setAdLoaded refresh the button.
            counter = null
            setNextButtonEnabled(adLoaded)
        } else {
            setNextButtonEnabled(false)
            // Tied to the fragment lifecycle, so the timer stops when the fragment is destroyed.
            counter = lifecycleScope.launch {
                delay(seconds * 1000L)
                setNextButtonEnabled(true)
            }
        }
    }

    fun setAdLoaded(adLoaded: Boolean) {
        this.adLoaded = adLoaded
        // Refreshes only in ad-wait mode and only after views exist, so a running timer is never
        // reset.
        if (this::binding.isInitialized && counter == null) {
            updateButtonText()
        }
    }

}
