/*
 * Function object that, when invoked, appends the stored Wi-Fi and GPS configuration lists to the
 * fragment adapter's own lists and then tells the adapter its data changed. Lists are appended,
 * not replaced, so each further invoke adds the same entries again.
 */
package com.belvalia.ccn.android.ui

import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.WifiCfg

internal class CCN100M2ListClockMethodsFragmentAddConfigsToAdapterAction(fragment: CCN100M2ListClockMethodsFragment, wifiCfgList: List<WifiCfg>,
                        gpsCfgList:List<GpsCfg>) : (() -> Unit) {
    private var wifiCfgList = listOf<WifiCfg>()
    private var gpsCfgList = listOf<GpsCfg>()
    private var fragment: CCN100M2ListClockMethodsFragment? = null
    init {
        this.fragment = fragment
        this.wifiCfgList = wifiCfgList
        this.gpsCfgList = gpsCfgList
    }
    override fun invoke() {
        // The adapter is read at invoke time, not at construction, so whichever adapter the
        // fragment holds then receives the items.
        fragment!!.adapter.wifiCfgList.addAll(wifiCfgList)
        fragment!!.adapter.gpsCfgList.addAll(gpsCfgList)
        // This one notification follows both additions, so any redraw sees Wi-Fi and GPS entries
        // together.
        fragment!!.adapter.notifyDataSetChanged()
    }
}
