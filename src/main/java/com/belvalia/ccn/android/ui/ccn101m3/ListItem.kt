/*
 * Defines every row kind of the clocking-method list, each bound to the layout resource used to
 * draw it. Section headers open the Wi-Fi, GPS and FaceDo groups, entry rows carry per-entry data
 * with an editable flag, and policy rows keep mutable fields that can be changed in place.
 * AddButton points back to the Section it adds to, and the sealed hierarchy lets a when over row
 * kinds be exhaustive.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum

/**
 * Items of the clocking method list, each with the layout it is shown with
 */
sealed class ListItem(val layoutId: Int) {
    /**
     * Spacer rows are objects, so one instance is reused wherever the spacer appears.
     */
    object Divider: ListItem(layoutId = R.layout.divider_transparent_8dp)
    object ItemDivider: ListItem(layoutId = R.layout.divider_white_1dp_width_56dp)

    /**
     * Open so the group headers can subclass it; textRes is the header string resource.
     */
    open class Section(val textRes: Int): ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_section)

    // wifi
    object WifiSection: Section(R.string.ccn_101m_1_listItem_signWifi)
    class WifiItem(val id: Int, val name: String, val address: String, val editable: Boolean):
            ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_wifi_removable)
    /**
     * policy and selectedPolicy are var so the row can be changed without rebuilding it;
     * selectedPolicy may be null.
     */
    class WifiMatchPolicy(var policy: String, var selectedPolicy: WifiCheckPolicyEnum?, val editable: Boolean):
            ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_wifi_match_policy)

    // GPS
    object GPSSection: Section(R.string.ccn_101m_1_listItem_signGPS)
    class GPSItem(val id: Int, val name: String, val editable: Boolean):
            ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_gps_removable)
    /**
     * distance is nullable and mutable, so the row can hold no distance.
     */
    class GPSPolicy(var distance: Int?, val editable: Boolean):
            ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_gps_match_policy)

    // FaceDo
    object FaceDoSection: Section(R.string.ccn_101m_1_listItem_signFaceDo)
    /**
     * Same shape as GPSItem: an id, a name and an editable flag, with no address.
     */
    class FaceDoItem(val id: Int, val name: String, val editable: Boolean):
        ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_face_do_removable)

    // clock-outside settings
    class ClockOutsideSettings(var policy: String, var selectedPolicy: LocationEnum, val editable: Boolean):
            ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_clock_outside)

    // add buttons
    class AddButton(val section: Section): ListItem(layoutId = R.layout.ccn_101m3_clocking_methods_item_add)
}
