package com.lanranix.mbtagps.data.util

import android.content.Context

object DensityUtils {
    /**
     * Rounds to the nearest pixel: 58dp on a 2x screen gives 116.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(dp * context.resources.displayMetrics.density)
    }
}
