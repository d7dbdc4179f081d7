/*
 * Fills a caller-supplied mutable list with the rows of the clocking methods page. The rows come
 * from the tenant's clock config and from a mixed list of cached Wi-Fi, GPS and Face Do objects,
 * each picked out by type. Rows follow a fixed order: clock-outside setting, Wi-Fi section, GPS
 * section and, when enabled for the tenant, the Face Do section. The view model's editable flag is
 * copied into the rows and decides whether add buttons appear.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.bdd.R
import com.cydador.bdd.android.data.cache.CCNFaceDevice
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.WifiCfg
import com.ralvovo.ama.util.FeatureUtils
import com.ralvovo.ama.util.intersperse
import kotlinx.coroutines.CoroutineScope

internal class CCN101M3ClockingMethodsViewModelBuildListItemsBlock(
    private val result: MutableList<ListItem>,
    private val clockCfg: ClockCfg,
    private val model: CCN101M3ClockingMethodsViewModel,
    private val dataList: List<Any>,
    private val tid: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The clock-outside row is always first, even with no methods. An unset location limit shows
     * the not-set text and carries a null selection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // For ClockingOutsideSettingsSection
        result.add(
            ListItem.ClockOutsideSettings(
                clockCfg.limitLocation?.toString(model.context) ?: model.context.getString(R.string.bdd_system_common_hint_notSet),
                clockCfg.limitLocation,
                model.editable
            )
        )
        result.add(ListItem.Divider)

        // For WifiSection
        val wifiList = dataList.filterIsInstance<WifiCfg>()
        result.add(ListItem.WifiSection)
        result.addAll(
            wifiList
            .map { ListItem.WifiItem(it.wifiOid, it.wifiPoint, it.wifiMac, model.editable) }
            .intersperse(ListItem.ItemDivider)
        )
        // The policy row and the divider before it appear only with at least one Wi-Fi config.
        // With none and editable set, the section is just its header, the add button and the
        // closing divider.
        if (wifiList.isNotEmpty()) {
            result.add(ListItem.ItemDivider)
            result.add(
                ListItem.WifiMatchPolicy(
                    clockCfg.getWifiCheckPolicyEnum()?.toString(model.context).orEmpty(),
                    clockCfg.getWifiCheckPolicyEnum(),
                    model.editable
                )
            )
        }
        if (model.editable) {
            result.add(ListItem.AddButton(ListItem.WifiSection))
        }
        result.add(ListItem.Divider)

        // For GPSSection
        val gpsList = dataList.filterIsInstance<GpsCfg>()
        result.add(ListItem.GPSSection)
        result.addAll(
            gpsList
                .map { ListItem.GPSItem(it.gpsOid, it.gpsPlace, model.editable) }
                .intersperse(ListItem.ItemDivider)
        )
        if (gpsList.isNotEmpty()) {
            result.add(ListItem.ItemDivider)
            // The distance comes from the first GPS config that has one. With distances null and
            // 300 the row shows 300, and with all null it shows nothing.
            val gpsItem = gpsList.firstOrNull { it.maxGpsDist != null }
            result.add(ListItem.GPSPolicy(gpsItem?.maxGpsDist, model.editable))
        }
        if (model.editable) {
            result.add(ListItem.AddButton(ListItem.GPSSection))
        }
        result.add(ListItem.Divider)

        // Face Do Device
        if (FeatureUtils.enableFaceDoDevice(model.context, tid)) {
            // The Face Do section has no policy row and, being last, no closing divider.
            val deviceList = dataList.filterIsInstance<CCNFaceDevice>()
            result.add(ListItem.FaceDoSection)
            result.addAll(
                deviceList
                    .map { ListItem.FaceDoItem(it.deviceOid, it.name, model.editable) }
                    .intersperse(ListItem.ItemDivider)
            )
            if (model.editable) {
                result.add(ListItem.AddButton(ListItem.FaceDoSection))
            }
        }
    }
}
