package com.belvalia.bts.android.ui.common

import java.math.BigDecimal

/**
 * Shared limits for the timesheet screens.
 */
object Constants {
    /**
     * upper bound on the total hours of a day
     */
    val MAX_TOTAL_HOURS = BigDecimal(24)
}
