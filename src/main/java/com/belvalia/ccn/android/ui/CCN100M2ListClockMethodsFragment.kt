/*
 * Lists the Wi-Fi and GPS configurations stored for one terminal id, and shows a location panel
 * above that list. onViewCreated saves the root view, sets the title, then calls initViews and
 * initData in that order. initViews builds the list adapter and fills the location panel from
 * gpsState, lat, lng and isGoogleLocation. initData loads both configuration lists on a background
 * thread and passes them, with this fragment, to a UI-thread action. The tid and location fields
 * must be set before the view is created, because they are read only once, during that setup.
 */
package com.belvalia.ccn.android.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvalia.bdd.R
import com.belvalia.ccn.android.ui.list102m2.GPSState
import com.belvalia.map.LocationServiceProvider
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.GpsCfgDao
import com.cydador.bdd.android.data.cache.GpsCfgDao_
import com.cydador.bdd.android.data.cache.WifiCfg
import com.cydador.bdd.android.data.cache.WifiCfgDao
import com.cydador.bdd.android.data.cache.WifiCfgDao_
import com.cydador.bdd.android.ui.DividerItemDecorator
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.WifiScanner
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.format
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.threadUISafe
import com.ralvovo.ama.util.warn

import org.slf4j.LoggerFactory

open class CCN100M2ListClockMethodsFragment : AmaFragment<SingleFragmentActivity>() {
    private val logger = LoggerFactory.getLogger(CCN100M2ListClockMethodsFragment::class.java)

    /**
     * Lateinit, so it must be assigned before onViewCreated; initViews logs it and initData
     * queries with it, and reading it unset throws.
     */
    lateinit var tid: String
    @JvmField
    protected var gpsState: GPSState? = null
    @JvmField
    protected var lat: Double? = null
    @JvmField
    protected var lng: Double? = null
    @JvmField
    protected var isGoogleLocation: Boolean? = null

    private lateinit var rootView: View

    /**
     * Each getter calls findViewById again on every access, so these work only after rootView has
     * been assigned.
     */
    private val btShowAvailableWifi: View get() = rootView.findViewById(R.id.bt_showAvailableWifi) as View
    private val rvClockMethod: RecyclerView get() = rootView.findViewById(R.id.list_clockMethods) as RecyclerView
    private val btGPSLocation: View get() = rootView.findViewById(R.id.bt_gpsLocation) as View
    private val tvGPSLocationTitle: TextView get() = rootView.findViewById(R.id.tv_gpsLocationTitle) as TextView
    private val tvGPSLocationSubtitle: TextView get() = rootView.findViewById(R.id.tv_gpsLocationSubtitle) as TextView
    private val tvGPSLocationError: TextView get() = rootView.findViewById(R.id.tv_gpsLocationError) as TextView
    private val ivGpsLocationArrow: View get() = rootView.findViewById(R.id.iv_gpsLocationArrow) as View

    /**
     * Both DAOs are created on first use, which happens inside the background block of initData;
     * requireContext throws if the fragment is detached by then.
     */
    private val wifiCfgDao: WifiCfgDao by lazy { WifiCfgDao_.getInstance_(requireContext().applicationContext) }
    private val gpsCfgDao: GpsCfgDao by lazy { GpsCfgDao_.getInstance_(requireContext().applicationContext) }

    lateinit var adapter: MethodListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.ccn_100m2_list_clock_methods, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept before initViews because every view lookup reads rootView.
        rootView = view

        // The platform action bar is used null-safely, so the title is skipped when there is none.
        activity?.actionBar?.setTitle(R.string.ccn_102m_1_info_outsideSignArea)

        initViews()
        initData()
    }

    private fun initViews() {
        btShowAvailableWifi.setOnClickListener {
            val scanner = WifiScanner(requireContext())
            scanner.checkScannable(requireActivity(), CCN100M2ListClockMethodsFragmentOpenAvailableWifiCallback(this))
        }
        rvClockMethod.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Inside run, a bare adapter means the RecyclerView's property, so the qualified this
            // is needed to also store the same instance in the fragment field.
            adapter = MethodListAdapter(requireContext()).also {
                this@CCN100M2ListClockMethodsFragment.adapter = it
            }

            // The divider is added only if the drawable resolves.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_start_56dp)?.let { addItemDecoration(DividerItemDecorator(it)) }
        }

        logger.debug("Init fields, tid: $tid, gpsState: $gpsState, lat: $lat, lng: $lng, isGoogleLocation: $isGoogleLocation")

        // Local vals are copied because the fields are mutable; this lets lat and lng smart-cast
        // to non-null for format and for the map click lambda.
        val gpsState = this.gpsState
        val lat = this.lat
        val lng = this.lng
        // An error state takes priority: any of these four gpsState values yields a message, which
        // replaces the coordinate rows with the error text. Any other state yields null, which
        // falls through to the coordinate branch.
        when {
            gpsState == GPSState.GPSNotEnabled -> R.string.ccn_102m_1_info_locationDisable.asString()
            gpsState == GPSState.NoLocationPermission -> R.string.ccn_102m_1_info_enableLocation.asString(arrayOf<Any>(SkyMobileSetting_.getInstance_(context).brandName))
            gpsState == GPSState.Timeout -> R.string.ccn_102m_1_info_getGPSTimeout.asString()
            gpsState == GPSState.LocationSpoofing -> R.string.bdd_system_common_ppContent_fakeGPS.asString()
            else -> null
        }?.run {
            tvGPSLocationTitle.hide()
            tvGPSLocationSubtitle.hide()
            ivGpsLocationArrow.hide()
            tvGPSLocationError.show()
            tvGPSLocationError.text = this

            btGPSLocation.show()
        } ?: if (lat != null && lng != null) {
            (lat.format(6) + ", " + lng.format(6)).let {
                StringBuilder().run {
                    if (isGoogleLocation == true) {
                        append('(')
                        append(it)
                        append(')')
                    } else {
                        append('[')
                        append(it)
                        append(']')
                    }
                    toString()
                }
            }.let { locationStr ->
                tvGPSLocationTitle.show()
                tvGPSLocationSubtitle.show()
                ivGpsLocationArrow.show()
                tvGPSLocationTitle.text = R.string.ccn_102m_1_listItem_currentGPS.asString()
                tvGPSLocationSubtitle.text = locationStr
                tvGPSLocationError.hide()
                btGPSLocation.show()
                btGPSLocation.setOnClickListener {
                    // The map viewer gets the same bracketed string as its label, so the label
                    // keeps the source marker.
                    LocationServiceProvider.startMapViewer(requireActivity(), lat, lng, locationStr)
                }
            }
        } else {
            // With no error message and no complete coordinate pair, the whole location button is
            // hidden.
            btGPSLocation.hide()
        }
    }

    /**
     * Each query has its own try block, so a failure only logs and leaves that one list empty; the
     * other list can still be shown.
     */
    private fun initData() = bgSilent {
        val wifiCfgList = mutableListOf<WifiCfg>()
        try {
            wifiCfgList.addAll(wifiCfgDao.queryWifiCfgByTid(tid))
        } catch (e: Exception) {
            logger.warn(e)
        }
        val gpsCfgList = mutableListOf<GpsCfg>()
        try {
            gpsCfgList.addAll(gpsCfgDao.queryGpsCfgByTid(tid))
        } catch (e: Exception) {
            logger.warn(e)
        }

        threadUISafe(action = CCN100M2ListClockMethodsFragmentAddConfigsToAdapterAction(this@CCN100M2ListClockMethodsFragment, wifiCfgList, gpsCfgList))
    }

    /**
     * Holds the two lists side by side. Positions 0 to wifiCfgList.size - 1 map to Wi-Fi rows, and
     * later positions map to GPS rows.
     */
    class MethodListAdapter(val context: Context) : RecyclerView.Adapter<MethodListAdapter.ViewHolder>() {
        val wifiCfgList = mutableListOf<WifiCfg>()
        val gpsCfgList = mutableListOf<GpsCfg>()

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // Each view is looked up on first access for a holder, then reused whenever that
            // holder is rebound.
            val ivIcon: ImageView by lazy(CCN100M2ListClockMethodsFragmentRowIconViewProvider(itemView))
            val tvTargetName: TextView by lazy(CCN100M2ListClockMethodsFragmentRowTargetNameViewProvider(itemView))
            val viewMacAddressLabel: View by lazy(CCN100M2ListClockMethodsFragmentRowMacAddressLabelProvider(itemView))
            val tvMacAddress: TextView by lazy(CCN100M2ListClockMethodsFragmentRowMacAddressViewProvider(itemView))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            LayoutInflater.from(context).inflate(R.layout.ccn_100m2_list_clock_methods_list_item, parent, false).let {
                return ViewHolder(it)
            }
        }

        /**
         * For example, 2 Wi-Fi and 3 GPS entries give 5 rows.
         */
        override fun getItemCount(): Int = wifiCfgList.size + gpsCfgList.size

        // Wi-Fi entries come first, followed by the GPS entries
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Continuing the example, position 3 misses wifiCfgList, so the GPS branch reads index
            // 3 - 2 = 1.
            wifiCfgList.getOrNull(position)?.run {
                // Holders are recycled, so each branch re-shows the row and resets the MAC views,
                // undoing whatever a previous binding set.
                holder.itemView.show()
                holder.ivIcon.setImageResource(R.drawable.ic_wifi_dark_24)
                holder.tvTargetName.text = wifiPoint
                holder.viewMacAddressLabel.show()
                holder.tvMacAddress.text = wifiMac
                holder.tvMacAddress.show()
            } ?: gpsCfgList.getOrNull(position - wifiCfgList.size)?.run {
                holder.itemView.show()
                holder.ivIcon.setImageResource(R.drawable.ic_more_address)
                holder.tvTargetName.text = gpsPlace
                // The MAC label and value are hidden for GPS rows, because a recycled holder may
                // still show them from a Wi-Fi binding.
                holder.viewMacAddressLabel.hide()
                holder.tvMacAddress.hide()
            } ?: holder.itemView.hide()
        }
    }
}
