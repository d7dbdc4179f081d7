/*
 * Lets the user pick a place on a Google map and hands it back to the caller as an activity
 * result. The camera starts at the given start position or at the user's first location fix. Each
 * settled camera, map tap or POI tap sets a center point, and that point's address is looked up
 * asynchronously. A nearby-places list, loaded on the first fix, and a full-screen Places
 * autocomplete search offer other choices. Every choice goes through setResult, which packs
 * geoType, optional placeName and address, lat and lng into an Intent before finish. Setup that
 * needs location runs through checkPermission, which shows the permission alert only on its first
 * call.
 */
package com.belvalia.map.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvalia.bdd.R
import com.belvalia.map.BddLocation
import com.belvalia.map.BddLocationClient
import com.belvalia.map.GeoType
import com.belvalia.map.ILocationClient
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.PlaceInfo
import com.cydador.acc.android.ui.AccActivity
import com.cydador.bdd.android.ui.DividerItemDecorator
import com.cydador.bdd.android.util.DialogHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.common.util.concurrent.AtomicDouble
import com.google.maps.android.SphericalUtil
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType

import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.Logger

open class GoogleMapPlacePickerActivity : AccActivity() {
    private val logger: Logger by lazy(GoogleMapPlacePickerActivityLoggerProvider)

    private val ivMyLocation by lazy { findViewById<View>(R.id.iv_myLocation) }
    private val viewSelectCurrentPosition by lazy { findViewById<View>(R.id.view_selectCurrentPosition) }
    internal val tvCurrentPlaceName by lazy { findViewById<TextView>(R.id.tv_currentPlaceName) }
    private val viewIndicator by lazy { findViewById<View>(R.id.view_indicator) }
    private val rvPlaceNearby by lazy { findViewById<RecyclerView>(R.id.rv_placesNearby) }
    private val nearbyPlaceAdapter by lazy {
        NearbyPlaceAdapter(this, GoogleMapPlacePickerActivityNearbyPlaceSelectedListener(this))
    }

    /**
     * Set by the first checkPermission call. After that the alert is never shown again, and later
     * calls only check the permission without asking.
     */
    private var hasCheckPermission = false

    /**
     * The start location of map
     */
    private val hasStartLatLng: Boolean
        get() = ::startLatitude.isInitialized && ::startLongitude.isInitialized
    /**
     * Both start fields must be initialized before the map is ready. Only then does onMapReady
     * jump to that start position, and updateMyLocation stops auto-centering for the rest of the
     * activity's life.
     */
    lateinit var startLatitude: AtomicDouble
    lateinit var startLongitude: AtomicDouble
    lateinit var locationStr: String


    /**
     * Zoom used for every camera move in this activity, whether it comes from a tap, a fix or the
     * my-location icon.
     */
    private val defaultZoom = 17.0f
    private val defaultAnimationCameraTime = 300
    /**
     * Set before a tap-driven animation so that the idle event at its end doesn't call
     * updateCenterInfo again. Without it, a POI tap's name would be replaced by the null name an
     * idle-driven update stores.
     */
    private val ignoreNextIdle = AtomicBoolean(false)

    private var map: GoogleMap? = null
    /**
     * True once the camera has been placed for the first time, by the start location or by the
     * first fix; later fixes animate instead of jumping.
     */
    private var mapCenterInitialized = false
    /**
     * The location and name of current selected place
     */
    private var centerLatLng: LatLng? = null
    /**
     * Null until the address lookup for the current centerLatLng answers with a non-blank address.
     */
    internal var centerAddress: String? = null

    /**
     * This place name may be other place's name, not like address of [myLocation]
     */
    internal var centerPlaceName: String? = null

    /**
     * Last known location of the user
     */
    private var myLocation: BddLocation? = null


    /**
     * This becomes true when the user moves the camera with a gesture or taps the map, and it stops the
     * map from auto-centering on the user's location.
     */
    private var hasMoved = false
    /**
     * The fields the autocomplete screen is asked to fill in on the Place it returns.
     */
    private val placeFields = mutableListOf(
        Place.Field.ID,
        Place.Field.NAME,
        Place.Field.ADDRESS,
        Place.Field.LAT_LNG
    )

    /**
     * Driven by onResume, onPause and onDestroy; while it is null those calls are skipped.
     */
    internal var locationClient: ILocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.google_map_place_picker)

        // Places must be initialized before openPlacePicker builds the autocomplete intent.
        Places.initialize(applicationContext, getString(R.string.google_map_key))

        actionBar?.also {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(false)
            it.title = applicationContext.getString(R.string.bdd_763m_5_header_location)
        }

        // The map arrives asynchronously, so a location fix can come before onMapReady; code that
        // touches the camera therefore uses map?.
        initViews()
        initLocationClient()
    }

    /**
     * Initialize some views
     */
    private fun initViews() {
        (supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment)
            .getMapAsync {
                // The map is stored before onMapReady so the click listeners set up below can move
                // its camera.
                map = it
                onMapReady(it)
            }

        // nearby places recycler view
        rvPlaceNearby.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvPlaceNearby.adapter = nearbyPlaceAdapter
        ContextCompat.getDrawable(applicationContext, R.drawable.divider_google_map_place_picker_nearby_item)?.also {
            rvPlaceNearby.addItemDecoration(DividerItemDecorator(it, RecyclerView.VERTICAL))
        }

        // navigation to my location
        ivMyLocation.setOnClickListener {
            // Does nothing until a first location fix has arrived.
            myLocation?.googleLatLng?.also {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, defaultZoom))
            }
        }

        // select the displayed location
        viewSelectCurrentPosition.setOnClickListener {
            // Inert until some center has been set; address and name may still be null if the
            // lookup hasn't answered or the center wasn't a POI.
            centerLatLng?.also {
                onCurrentLocationSelected(it, centerAddress, centerPlaceName)
            }
        }

    }

    private fun onMapReady(googleMap: GoogleMap) {

        googleMap.uiSettings.apply {
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
            isMyLocationButtonEnabled = false
        }

        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                // Only user gestures count, so animations started by this code never stop
                // auto-centering.
                hasMoved = true
            }
            logger.debug("onCameraMoveStarted()")
        }

        googleMap.setOnCameraMoveListener {
            logger.debug("onCameraMove()")
        }

        // Each time the camera settles, its target becomes the new center, unless a tap has
        // already set it.
        googleMap.setOnCameraIdleListener {
            logger.debug("onCameraIdle()")
            if (ignoreNextIdle.get()) {
                ignoreNextIdle.set(false)
            } else {
                updateCenterInfo(googleMap.cameraPosition.target)
            }
        }

        googleMap.setOnMapClickListener {
            logger.debug("onMapClick(), location: $it")
            // Example: a tap on the map sets the flag, animates there and sets the center right
            // away. The idle event after the animation then only clears the flag, so the point
            // isn't looked up twice.
            ignoreNextIdle.set(true)
            hasMoved = true
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(it, defaultZoom),
                defaultAnimationCameraTime,
                null
            )
            updateCenterInfo(it)
        }

        googleMap.setOnPoiClickListener {
            logger.debug("setOnPoiClickListener(), name: ${it.name}, location: ${it.latLng}")
            ignoreNextIdle.set(true)
            hasMoved = true
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(it.latLng, defaultZoom),
                defaultAnimationCameraTime,
                null
            )
            // The POI's name is kept as centerPlaceName and is returned with the result if this
            // center is selected.
            updateCenterInfo(it.latLng, it.name)
        }

        googleMap.setOnMyLocationButtonClickListener {
            logger.debug("onMyLocationButtonClicked()")
            // Clearing hasMoved lets updateMyLocation recenter on the user again.
            hasMoved = false
            updateMyLocation()
            true
        }

        // A start location wins: the camera jumps there without animation, and setting
        // mapCenterInitialized keeps a later fix from making its own first jump.
        if (hasStartLatLng) {
            mapCenterInitialized = true
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(startLatitude.get(), startLongitude.get()),
                    defaultZoom
                )
            )
        }

        // Runs only when checkPermission finds or obtains the location permission.
        checkPermission(GoogleMapPlacePickerActivityEnableMyLocationAction(googleMap, this))
    }

    private fun initLocationClient() {
        // The location client is created only once the location permission is allowed.
        checkPermission { BddLocationClient.newClient(this, onReady = GoogleMapPlacePickerActivityLocationClientReadyCallback(this)) }
    }

    /**
     * Set center at myLocation, only when no start location is given
     * and the map hasn't been moved by the user
     */
    internal fun updateMyLocation(newLocation: BddLocation? = null) {
        newLocation?.also {
            // Only the very first fix loads nearby places, because myLocation is still null then;
            // later fixes just replace the stored location.
            if (null == myLocation) {
                updateNearbyPlaces(it)
            }
            myLocation = it
        }

        // Example: with no start location and no gesture, the first fix jumps the camera and sets
        // the center directly. A second fix animates, and the idle listener updates the center.
        myLocation?.takeIf { !hasStartLatLng && !hasMoved }?.also {
            val googleLatLng = it.googleLatLng
            val update = CameraUpdateFactory.newLatLngZoom(googleLatLng, defaultZoom)
            if (mapCenterInitialized) {
                map?.animateCamera(update)
            } else {
                mapCenterInitialized = true
                map?.moveCamera(update)
                updateCenterInfo(googleLatLng)
            }
        }
    }

    /**
     * Store the center point and its place name, then fetch its address and show it
     */
    private fun updateCenterInfo(latLng: LatLng, placeName: String? = null) {
        // The old name and address are cleared at once, so the select button can't return the
        // previous center's address with the new point.
        centerLatLng = latLng
        centerPlaceName = placeName
        centerAddress = null

        // The lookup runs asynchronously; its callback may arrive after the center has moved
        // again.
        LocationServiceProvider.retrieveAddressAsync(
            this,
            latLng.latitude,
            latLng.longitude,
            GeoType.Global,
            false
        ) { _, _, address, throwable ->
            if (latLng != centerLatLng) {
                logger.debug("Ignored address for earlier position $latLng")
            } else if (address.isNotNullOrBlank()) {
                logger.debug("Got current address: $address")
                // This runs on the lookup's callback thread, so the text view is updated through
                // threadUI. A reply for an earlier position is ignored above, because latLng is
                // compared with centerLatLng.
                centerAddress = address
                threadUI(GoogleMapPlacePickerActivityShowCenterPlaceNameBlock(this))
            } else {
                // After a blank or failed lookup, centerAddress stays null and the result carries
                // no address extra.
                logger.error("Get address failed on $latLng", throwable)
            }
        }
    }

    /**
     * Find nearby places and show them in list
     */
    private fun updateNearbyPlaces(location: BddLocation) {
        // The indicator stays visible until the callback runs, whether it succeeds or fails.
        viewIndicator.show()
        LocationServiceProvider.obtainNearbyPlaces(this, location, null, GeoType.Global) { placeInfoList: List<PlaceInfo>?, e: Throwable? ->
            if (!isAvailable()) return@obtainNearbyPlaces

            // Reached only while the activity is still available, so no views or dialogs are
            // touched after it has gone.
            viewIndicator.hide()

            // On an error the list is left as it was. The dialog's second button retries with the
            // same location, which shows the indicator again.
            if (null != e) {
                val dialog = DialogHelper.getMessageDialog(
                    this,
                    DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                    null,
                    getString(R.string.bdd_system_common_ppContent_getPOIFailed)
                )
                dialog.setButtonText(
                    R.string.bdd_system_common_btn_cancel,
                    R.string.bdd_system_common_btn_tryAgain
                )
                dialog.setButtonListeners(
                    View.OnClickListener {
                        dialog.dismiss()
                    },
                    View.OnClickListener {
                        dialog.dismiss()
                        updateNearbyPlaces(location)
                    })
                dialog.show()
                return@obtainNearbyPlaces
            }

            // A null list without an error also leaves the current rows unchanged.
            placeInfoList?.also { nearbyPlaceAdapter.updateNearbyPlaces(it) }
        }
    }

    /**
     * Only the first call shows the alert, with onAllowed passed to its callback. Every later call
     * runs onAllowed only if the permission is already granted at that moment, and otherwise
     * silently does nothing.
     */
    private fun checkPermission(onAllowed: () -> Unit) {
        if (hasCheckPermission) {
            if (PermissionCheckUtil.checkPermission(this, PermissionType.ACCESS_LOCATION))
                onAllowed()
        } else {
            hasCheckPermission = true
            PermissionCheckUtil.checkWithAlert(
                this,
                GoogleMapPlacePickerActivityLocationPermissionCallback(onAllowed),
                PermissionType.ACCESS_LOCATION
            )
        }
    }

    /**
     * Include search menu item, currently
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the search item that onOptionsItemSelected handles as menu_search.
        menuInflater.inflate(R.menu.google_map_place_picker, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishes without calling setResult, so the caller gets the default cancelled
                // result.
                finish()
                true
            }
            R.id.menu_search -> {
                openPlacePicker()
                true
            }
            else -> false
        }
    }

    private fun openPlacePicker() {
        // With a known location, results are biased toward a box whose corners lie 3000 m
        // southwest (heading 225) and 3000 m northeast (heading 45) of the user. Each corner is
        // about 2121 m north or south and 2121 m east or west of the user, so the box is roughly
        // 4.2 km square and centered on the user. Without a fix there is no bias.
        Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).apply {
            myLocation?.googleLatLng?.also {
                setLocationBias(
                    RectangularBounds.newInstance(
                        SphericalUtil.computeOffset(it, 3000.0, 225.0),
                        SphericalUtil.computeOffset(it, 3000.0, 45.0)
                    )
                )
            }
        }.build(this).also { startActivityForResult(it, RequestCodeStore.PLACE_PICKER) }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity lifecycle to the location client once it exists.
        locationClient?.resume()
    }

    override fun onPause() {
        super.onPause()
        locationClient?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationClient?.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodeStore.PLACE_PICKER) {
            // A cancelled search falls through both branches, so the picker stays open on the map.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A returned Place is turned into a PlaceInfo and handed back at once; a
                    // missing Intent is only logged.
                    data?.let(Autocomplete::getPlaceFromIntent)
                        ?.also { onPlaceSelected(PlaceInfo(it, 0.0, 0.0)) }
                        ?: logger.error("Returned result is null")
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    logger.error("Get error from place auto complete: ${data?.let(Autocomplete::getStatusFromIntent)}")
                }
            }
        }
    }

    /**
     * Sets the result from the place's own name, address and location, then closes the picker.
     */
    internal fun onPlaceSelected(place: PlaceInfo) {
        with(place) {
            logger.debug("onPlaceSelected(), name: $name, address: $address, location: $location")
            setResult(name, address, location.googleLatLng)
        }
        finish()
    }

    private fun onCurrentLocationSelected(location: LatLng, address: String?, placeName: String?) {
        logger.debug("onCurrentLocationSelected(), address: $address, location: $location")
        // placeName is non-null only when the center came from a POI tap.
        setResult(placeName, address, location)
        finish()
    }

    private fun setResult(placeName: String?, address: String?, location: LatLng) {
        val intent = Intent().apply {
            putExtra("geoType", GeoType.Global)
            // Name and address extras are left out entirely when null, so the caller must treat
            // them as optional; geoType, lat and lng are always present.
            placeName?.also { putExtra("placeName", it) }
            address?.also { putExtra("address", it) }
            putExtra("lat", location.latitude)
            putExtra("lng", location.longitude)
        }

        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Row 0 is always a header and rows 1 to n hold the places, so an empty list still shows the
     * header. Example: with 3 places getItemCount returns 4, and position 2 binds
     * nearbyPlacesList[1].
     */
    class NearbyPlaceAdapter(
        private val context: Context,
        private val clickAction: (PlaceInfo) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class HeaderViewHolder(val root: View) : RecyclerView.ViewHolder(root)
        class ViewHolder(val root: View, val clickAction: (PlaceInfo) -> Unit) :
            RecyclerView.ViewHolder(root) {
            val tvName: TextView = root.findViewById(R.id.tv_name)
            val tvAddress: TextView = root.findViewById(R.id.tv_address)

            /**
             * Filled in by onBindViewHolder; a click on a row that hasn't been bound yet is
             * ignored.
             */
            var placeData: PlaceInfo? = null

            init {
                root.setOnClickListener { placeData?.also { clickAction(it) } }
            }
        }

        private val nearbyPlacesList = mutableListOf<PlaceInfo>()

        /**
         * The ordinals serve as view-type ints: HEADER is 0 and ITEM is 1.
         */
        enum class ITEMVIEW_TYPE {
            HEADER, ITEM
        }

        fun updateNearbyPlaces(dataList: List<PlaceInfo>) {
            nearbyPlacesList.clear()
            nearbyPlacesList.addAll(dataList)
            // The whole list is replaced and every row is redrawn.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Any view type other than ITEM gets the header layout.
            return if (viewType == ITEMVIEW_TYPE.ITEM.ordinal) {
                val itemRoot = LayoutInflater.from(context).inflate(
                    R.layout.google_map_place_picker_nearby_item,
                    parent,
                    false
                )
                ViewHolder(itemRoot, clickAction)
            } else {
                val itemRoot = LayoutInflater.from(context).inflate(
                    R.layout.google_map_place_picker_nearby_header,
                    parent,
                    false
                )
                HeaderViewHolder(itemRoot)
            }
        }

        override fun getItemCount(): Int {
            return nearbyPlacesList.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (0 == position) {
                ITEMVIEW_TYPE.HEADER.ordinal
            } else {
                ITEMVIEW_TYPE.ITEM.ordinal
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header holders have nothing to bind.
            if (holder is ViewHolder) {
                // the first row is the header
                nearbyPlacesList[position - 1].also {
                    holder.tvName.text = it.name
                    holder.tvAddress.text = it.address
                    holder.placeData = it
                }
            }

        }
    }
}
