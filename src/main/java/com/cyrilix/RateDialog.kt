/*
 * Concrete rating dialog with a star bar, a feedback spinner and a text field, all reached through
 * binding, which onCreateView assigns before any other method uses it. A user rating sets
 * finalRate, changes the header star image and enables Rate Now. A rating below the minimum
 * changes the layout so the rating bar is hidden. Sending feedback writes a RateUser record to
 * Firebase Realtime Database under rate/<userId>, shows a toast and finishes through
 * onActionRated. The send button stays disabled while the spinner is at index 6 or unset and the
 * text is empty.
 */
package com.cyrilix

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.firebase.database.FirebaseDatabase
import com.leo.R
import com.leo.databinding.RDialogRateBinding
import com.utils.MediaStoreUtils.hideKeyboard
import java.text.SimpleDateFormat
import java.util.Locale

internal class RateDialog(currentActivity: FragmentActivity? = null) :
    BaseRateDialog(currentActivity),
    TextWatcher {


    /**
     * Null or empty gives ""; only the first character is uppercased, so "acme x1" becomes "Acme
     * x1".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    private fun okClicked() {
        val user: String? = super.userId
        val database = FirebaseDatabase.getInstance()
        // A null userId becomes the literal segment "null" in this path through string templating.
        val userRef = database.getReference("rate/$user")
        // With no spinner selection, -1 stores the last ('other') entry.
        val feedback =
            getNonLocalizedMsg(
                currentActivity, binding.fbSpinner.selectedIndex
            ) + " => " + binding.edtFeedback.text
        val deviceName = this.deviceName
        val sdkVersion = Build.VERSION.SDK_INT
        // Formats the send time in the default locale as day/month/year hours:minutes.
        val timestamp = SimpleDateFormat("dd/MM/yyyy HH:mm").format(System.currentTimeMillis())
        // setValue replaces whatever is stored at this path, so a later send by the same user
        // overwrites the earlier record.
        userRef.setValue(
            RateUser(
                deviceName,
                finalRate,
                sdkVersion.toString(),
                feedback,
                timestamp,
                Locale.getDefault().displayCountry,
                Locale.getDefault().displayLanguage
            )
        )
        hideKeyboard(currentActivity)
        Toast.makeText(currentActivity, R.string.feedback_send_thanks, Toast.LENGTH_SHORT).show()
        super.onActionRated()
    }

    private fun updateOkBtn(s: CharSequence?) {
        // Index 6 and -1 both stand for the last entry, so the text field becomes required for
        // that choice.
        if ((binding.fbSpinner.selectedIndex == 6 || binding.fbSpinner.selectedIndex == -1) && s.toString().isEmpty()) {
            binding.btnSendFeedback.isEnabled = false
            binding.btnSendFeedback.alpha = 0.5f
        } else {
            binding.btnSendFeedback.isEnabled = true
            binding.btnSendFeedback.alpha = 1.0f
        }
    }

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Compared case-insensitively: manufacturer "acme" with model "acme X1" gives "Acme
            // X1", while model "X1" gives "Acme X1" by joining both.
            return if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(Locale.ROOT))) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

    /**
     * The text is always read in English, so stored feedback does not depend on the device
     * language. index must be -1 or 0..6; any other value throws ArrayIndexOutOfBoundsException.
     */
    fun getNonLocalizedMsg(context: Context, index: Int): String {
        // Copies the configuration so the English locale does not change the context's own
        // resources.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        val messageIds = arrayOf(
            R.string.feedback_4,
            R.string.feedback_5,
            R.string.feedback_2,
            R.string.feedback_6,
            R.string.feedback_3,
            R.string.feedback_1,
            R.string.feedback_7
        )
        // -1 maps to the last entry, messageIds[6].
        return if (index == -1) context.createConfigurationContext(configuration)
            .getText(messageIds[6])
            .toString() else context.createConfigurationContext(configuration)
            .getText(messageIds[index])
            .toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Rechecks the send button on every edit, because an empty text only blocks sending for
        // the last spinner entry.
        updateOkBtn(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Unused in this cases
    }

    override fun afterTextChanged(s: Editable?) {
        // Unused in this cases
    }

    lateinit var binding: RDialogRateBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RDialogRateBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.dialog = this
        // Sets the initial send-button state before any text or selection event arrives.
        updateOkBtn(binding.edtFeedback.text.toString())
        // Rate Now stays disabled until the bar reports a non-zero rating.
        binding.btnRateNow.isEnabled = false
        binding.btnRateNow.alpha = 0.5f
        binding.rateTitle.isSelected = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rateBar.setOnRatingChangeListener { _, rating, isFromUser ->
            if (isFromUser) {
                finalRate = rating
                // Example: rating 3.5 gives toInt 3 and image index 2; rating 0 uses index 0.
                binding.header.setImageResource(
                    RateStarIcons.getStarImages()[if (rating == 0f) 0 else rating.toInt() - 1]
                )
            }
            binding.btnRateNow.isEnabled = rating!= 0f
            binding.btnRateNow.alpha = if (rating == 0f) 0.5f else 1f
        }
        binding.edtFeedback.addTextChangedListener(this)
        // A new spinner choice can change whether empty text is allowed, so the button state is
        // recomputed.
        binding.fbSpinner.setOnSpinnerItemSelectedListener<String> { _, _, _, _ -> updateOkBtn(binding.edtFeedback.text.toString()) }
        binding.btnRateNow.setOnClickListener { onActionRateNow() }
        binding.btnMaybeLater.setOnClickListener { onActionCancel() }
        binding.dismissDialog.setOnClickListener { onActionCancel() }
        binding.btnSendFeedback.setOnClickListener {
          okClicked()
        }
    }

    /**
     * Reached from onActionRateNow; the dialog stays open, runs rootLayout's transition to its end
     * and hides the rating bar and linearLayout3.
     */
    override fun ratedLessThanMin() {
        binding.rootLayout.transitionToEnd()
        binding.rateBar.visibility = View.GONE
        binding.linearLayout3.visibility = View.GONE
    }
}
