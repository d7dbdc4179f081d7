package com.belvalia.ccn.android.ui.list102m2

/**
 * Handles a picked row of the rest makeup list. type must be SFTBreakButtonType.Makeup, or the
 * cast throws ClassCastException.
 */
internal class CCNList102M2ForSFTFragmentMakeupRestForShiftCallback(
    private val fragment: CCNList102M2ForSFTFragment,
    private val type: SFTBreakButtonType
) : (Int) -> Unit {
    /**
     * index reads dayEntryOidList and startTimeList at the same position. Both lists must be
     * aligned and longer than index, e.g. index 2 needs at least 3 entries in each.
     */
    override fun invoke(index: Int) {
        with(fragment) {
            viewModel.makeupRestTime(
                (type as SFTBreakButtonType.Makeup).punchDate,
                type.dayEntryOidList[index],
                type.startTimeList[index]
            )
        }
    }
}
