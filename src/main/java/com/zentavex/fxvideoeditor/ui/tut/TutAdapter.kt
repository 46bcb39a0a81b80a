package com.zentavex.fxvideoeditor.ui.tut

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.zentavex.fxvideoeditor.R
import com.zentavex.fxvideoeditor.databinding.ItemTutBinding

/**
 * Pager adapter showing the tutorial pages.
 */
class TutAdapter : PagerAdapter() {


    /**
     * The four arrays are read by the same position, so they must keep equal length; count comes
     * from tutPages alone.
     */
    var tutPages = intArrayOf(2131230937, 2131230938, 2131230913, 2131230912, 2131230914)
    var txtDesc = intArrayOf(2131952011, 2131952012, 2131952013, 2131952014, 2131952015)
    var txtTitle = intArrayOf(2131952016, 2131952017, 2131952018, 2131952019, 2131952020)
    /**
     * Every page uses the same button text except the last one.
     */
    var btnNextTexts = intArrayOf(2131951907, 2131951907, 2131951907, 2131951907, 2131951985)

    /**
     * Returns true if the view is the object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Returns the number of tutorial pages.
     */
    override fun getCount(): Int {
        return tutPages.size
    }

    /**
     * Creates and returns a view for each page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        // Inflate layout
        val binding = ItemTutBinding.inflate(LayoutInflater.from(context))
        // The inflated root is both the page view and the key object compared in isViewFromObject.
        val layout = binding.root

        // Set data to views
        binding.tutImg.setImageResource(tutPages[position])
        binding.tutTitle.text = context.getString(txtTitle[position])
        binding.tutDesc.text = context.getString(txtDesc[position])

        // Set title gradient
        val paint = binding.tutTitle.paint
        // The gradient spans the measured text width, so it must be built after the title text is
        // set.
        val width = paint.measureText(binding.tutTitle.text.toString())
        val startColor = ContextCompat.getColor(context, R.color.violet)
        val endColor = ContextCompat.getColor(context, R.color.blue)
        val textShader: Shader = LinearGradient(
            0f, 0f, width, paint.textSize, startColor, endColor, Shader.TileMode.CLAMP
        )
        // The shader is set on the TextView's own paint, so it lasts while that view is reused.
        paint.shader = textShader

        // Add the view to the container
        container.addView(layout)
        // Returning the view itself keeps isViewFromObject's identity check valid.
        return layout
    }

    /**
     * Destroys the view for a given page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Works only because instantiateItem returns the View as the page key.
        container.removeView(obj as View)
    }

}
