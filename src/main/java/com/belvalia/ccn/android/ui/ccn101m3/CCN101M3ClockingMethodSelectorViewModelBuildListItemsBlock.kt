/*
 * invoke appends sections to result in a fixed order: WiFi, GPS, FaceDo, then remote clock. The
 * first three appear only when data holds configs of that type, and remote clock appears only when
 * clockCfg allows it. A Divider goes before each later section whenever result is already
 * non-empty, even from items added before invoke, and ItemDivider goes between items within a
 * section. selected is written only when preSelectedMethod belongs to a section that gets built,
 * and it receives the matching item or null.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.ui.isAllowRemoteClock
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedFaceDoData
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedGPSData
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedWifiData
import com.cydador.bdd.android.data.cache.CCNFaceDevice
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.WifiCfg
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.util.intersperse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Builds the list of clocking methods (WiFi, GPS, FaceDo, remote clock) into [result]
 * and stores the item matching [preSelectedMethod] in [selected].
 */
internal class CCN101M3ClockingMethodSelectorViewModelBuildListItemsBlock(
    private val data: List<Any>,
    private val result: MutableList<CCN101M3ClockingMethodSelectorViewModel.ListItem>,
    private val preSelectedMethod: SelectedClockingMethod?,
    private val selected: AtomicReference<CCN101M3ClockingMethodSelectorViewModel.ListItem?>,
    private val clockCfg: ClockCfg,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // WiFi
        val wifiCfgs = data.filterIsInstance<WifiCfg>()
        // With no WifiCfg in data, neither the header nor any WiFi selection is produced.
        if (wifiCfgs.isNotEmpty()) {
            result.add(CCN101M3ClockingMethodSelectorViewModel.ListItem.WifiSection)

            val resultWifi = wifiCfgs.map { wifiCfg ->
                CCN101M3ClockingMethodSelectorViewModel.ListItem.WifiItem(
                    id = wifiCfg.wifiOid,
                    name = wifiCfg.wifiPoint,
                    address = wifiCfg.wifiMac,
                )
            }
            result += resultWifi.intersperse(CCN101M3ClockingMethodSelectorViewModel.ListItem.ItemDivider)
            if (preSelectedMethod is SelectedWifiData) {
                // The match is by id. For a SelectedWifiData with id 7 and no WifiItem with id 7,
                // firstOrNull yields null and selected is set to null.
                selected.set(resultWifi.firstOrNull { it.id == preSelectedMethod.id })
            }
        }

        // GPS
        val gpsCfgs = data.filterIsInstance<GpsCfg>()
        if (gpsCfgs.isNotEmpty()) {
            // Checks all of result, so a Divider is also added when result held entries before
            // invoke.
            if (result.isNotEmpty()) {
                result += CCN101M3ClockingMethodSelectorViewModel.ListItem.Divider
            }

            result += CCN101M3ClockingMethodSelectorViewModel.ListItem.GPSSection
            // Configs whose gpsPoint is null are dropped, so the GPS header can appear with no
            // items if every point is null.
            val resultGPS = gpsCfgs.mapNotNull { gpsCfg ->
                val gpsPoint = gpsCfg.gpsPoint ?: return@mapNotNull null
                CCN101M3ClockingMethodSelectorViewModel.ListItem.GPSItem(
                    id = gpsCfg.gpsOid,
                    name = gpsCfg.gpsPlace,
                    geoPoint = GeoPoint(gpsPoint[0], gpsPoint[1]),
                )
            }
            result += resultGPS.intersperse(CCN101M3ClockingMethodSelectorViewModel.ListItem.ItemDivider)
            // A remote GPS selection is skipped here; the remote clock section handles it.
            if (preSelectedMethod !is SelectedGPSData || preSelectedMethod.isRemote) {
                // Do nothing
            }
            else {
                selected.set(resultGPS.firstOrNull { it.id == preSelectedMethod.id })
            }
        }

        // FaceDo
        val faceCfgs = data.filterIsInstance<CCNFaceDevice>()
        if (faceCfgs.isNotEmpty()) {
            if (result.isNotEmpty()) {
                result += CCN101M3ClockingMethodSelectorViewModel.ListItem.Divider
            }

            result += CCN101M3ClockingMethodSelectorViewModel.ListItem.FaceDoSection
            val resultFaceDo = faceCfgs.map { cfg ->
                CCN101M3ClockingMethodSelectorViewModel.ListItem.FaceDoItem(
                    id = cfg.deviceOid,
                    name = cfg.name,
                )
            }
            result += resultFaceDo.intersperse(CCN101M3ClockingMethodSelectorViewModel.ListItem.ItemDivider)
            if (preSelectedMethod is SelectedFaceDoData) {
                // Matched on deviceOid. A FaceDo selection with no matching device sets selected
                // to null.
                selected.set(resultFaceDo.firstOrNull { it.id == preSelectedMethod.id })
            }
        }

        // Remote clock
        if (clockCfg.isAllowRemoteClock()) {
            if (result.isNotEmpty()) {
                result += CCN101M3ClockingMethodSelectorViewModel.ListItem.Divider
            }

            result += CCN101M3ClockingMethodSelectorViewModel.ListItem.RemoteClockSection
            // Only a SelectedGPSData with isRemote true gets an item here; every other selection
            // leaves the section with headers only.
            if (preSelectedMethod !is SelectedGPSData || preSelectedMethod.isRemote.not()) {
                // Do nothing
            }
            else {
                // Built from the selection's own name and geoPoint, not looked up in data, so it
                // is always present and selected when that condition holds.
                val remoteClockItem = CCN101M3ClockingMethodSelectorViewModel.ListItem.RemoteClockItem(
                    preSelectedMethod.name,
                    preSelectedMethod.geoPoint,
                )
                result += remoteClockItem
                selected.set(remoteClockItem)
            }
            // Always the last entry of the remote section, after the RemoteClockItem when one was
            // added.
            result += CCN101M3ClockingMethodSelectorViewModel.ListItem.RemoteLocationSelection
        }
    }
}
