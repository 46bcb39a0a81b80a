package com.cyrilix

import com.leo.R

internal object RateStarIcons {
    /**
     * Default star image resources for rating values one to five.
     */
    fun getStarImages(): Array<Int> {
        // Index 0 is the one-star image, so a rating of n maps to index n - 1.
        return arrayOf(R.drawable.r_one_star_image_result,
                       R.drawable.r_two_star_image_result,
                       R.drawable.r_three_star_image_result,
                       R.drawable.r_four_star_image_result,
                       R.drawable.r_five_star_image_result )
    }
}
