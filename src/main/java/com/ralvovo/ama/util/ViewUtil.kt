/*
 * Converts integer dp and sp sizes to float pixels, using the display metrics of the given
 * context's resources.
 */
package com.ralvovo.ama.util

import android.content.Context
import android.util.TypedValue

object ViewUtil {
  @JvmStatic
  fun dpToPx(context: Context, dp: Int): Float {
    val r = context.getResources()
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.getDisplayMetrics())
  }

  @JvmStatic
  fun spToPx(context: Context, sp: Int): Float {
    val r = context.getResources()
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), r.getDisplayMetrics())
  }
}
