/*
 * Records an off-site clock punch: it waits for a first location fix, shows that point as an
 * address and a static map, lets the user move it within 300 m, then submits a punch of the type
 * given in the arguments. afterViews shows a blocking dialog, resolves the map client (on a
 * background task when not yet known), starts location updates and arms a 60-second timeout. The
 * first fix starts the address and map loads; their callbacks and the timeout all report to
 * onItemResult, which settles initializeResult once and closes the dialog. Picking a point and
 * submitting are gated on that shared state, and ClockOutsideTask sends the request and closes the
 * activity on success.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchData;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PunchPlaceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.map.ActivityWrapper;
import com.belvalia.map.BDDLocationClientType;
import com.belvalia.map.BddLocationClient;
import com.belvalia.map.GeoType;
import com.belvalia.map.ILocationClient;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.bumptech.glide.load.engine.GlideException;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.util.BaiduSDKUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.LongTermTask;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Several asynchronous callbacks (location, geocoding, image loading, timeout) write the nullable
 * Boolean result fields below, and onItemResult is the one place that turns them into a final
 * outcome.
 */
public class CCNPlayCardOutSideFragment extends AmaFragment {
    // ==================== Constants ====================
    private static final Logger logger = LoggerFactory.getLogger(CCNPlayCardOutSideFragment.class);
    /**
     * 60,000 ms between afterViews and timeoutChecker forcing a result; the value is also sent
     * with every assert report.
     */
    private static final long TIMEOUT = 60 * 1000;

    // ==================== Views ====================
    TextView pickPosition;
    /**
     * Its text is whatever was shown last (coordinates, geocoded address or picker label) and is
     * sent as gpsPlace on submit.
     */
    TextView nowPositionName;
    ImageView mapImageView;
    /**
     * The same text is sent as both remark and note for ClockIn/ClockOut, and as note for shift
     * punches.
     */
    EditText outReason;
    Button outPlayCard;


    // ==================== Dependencies ====================
    CCNUtil ccnUtil;
    ErrorMessageUtil errorMessageUtil;

    // ==================== Arguments ====================
    String tid;
    /**
     * Only attached to the request for ShiftClockOut and ShiftEndBreak.
     */
    String pairKey;
    /**
     * Resolved with PunchTypeEnum.getEnum; when that returns null the button label keeps its
     * layout text and clockOutside sends nothing.
     */
    int punchTypeEnum;

    // ==================== Instance Fields ====================
    private LoadingIndicatorDialog loadingDialog;
    /**
     * Overwritten by every location update, not only the first, so range checks measure from the
     * latest fix.
     */
    double originalLatitude;
    double originalLongitude;
    private LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;
    private int mapWidth, mapHeight;
    /**
     * Point that will be submitted: 0 until initMapView copies the first fix into it, then
     * replaced by any picked point that passes isInRange.
     */
    private double selectLat = 0, selectLng = 0;

    /**
     * Null until checkMapType resolves it; later code unboxes it directly, so address, map, picker
     * and range calls need checkMapType to have finished first.
     */
    Boolean isGoogleMap;

    /** Timestamp when GPS client started */
    private long gpsClientStartTime;
    /** Spent time in milliseconds for first position retrieval */
    private long firstPositionSpentTime;
    /** Whether first position has been retrieved */
    private boolean isFirstPositionRetrieved = false;
    /** Address initialization result: null = pending, true = success, false = failed */
    private Boolean addressResult = null;
    /** Map view initialization result: null = pending, true = success, false = failed */
    private Boolean mapViewResult = null;
    /** Overall initialization result: null = pending, true = success, false = failed */
    private Boolean initializeResult = null;
    /** Whether timeout has fired */
    private boolean isTimeoutFired = false;
    /** Throwable from map initialization failure */
    private Throwable initialException = null;

    /** Location client for continuous GPS location updates */
    private ILocationClient locationClient;
    /** Handler for posting delayed tasks on main thread */
    private Handler timeoutHandler;
    /** Runnable that handles the initialization timeout */
    private Runnable timeoutChecker = () -> {
        // Does nothing once onItemResult has already settled the outcome.
        if (initializeResult == null) {
            isTimeoutFired = true;
            // A timeout counts as success when the fix arrived and the map loaded; the address is
            // not required, e.g. fix at 5 s, map ready, geocoding still pending at 60 s gives
            // success.
            boolean isSuccess = isFirstPositionRetrieved && mapViewResult != null && mapViewResult;
            logger.debug("Timeout fire, isSuccess: " + isSuccess);

            // If address is still pending (not obtained before timeout), mark it as done to prevent lingering
            if (addressResult == null) {
                // Forcing true lets onItemResult(true) pass its address check, and makes a late
                // geocoding callback skip its own onItemResult call.
                addressResult = true;
                logger.warn("Address is not obtained while timeout fired");
            }

            // With false, onItemResult shows the failure dialog and reports code 543 or 545
            // depending on which step was missing.
            onItemResult(isSuccess);
        }
    };

    // ==================== AmaFragment lifecycle ====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the user cannot reach the buttons until initialization settles or the
        // failure dialog takes over.
        loadingDialog = new LoadingIndicatorDialog(this.getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ccn_play_card_out, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stop and cleanup location client
        if (locationClient != null) {
            // Stops further fixes from updating the origin after the fragment is gone.
            locationClient.stop();
        }

        // Cancel the pending initialization timeout and close the loading dialog
        if (timeoutHandler != null) {
            // Prevents timeoutChecker from running onItemResult, with its dialogs and reports,
            // after destruction.
            timeoutHandler.removeCallbacks(timeoutChecker);
        }
        dismissLoadingDialog();
    }

    // ==================== Lifecycle ====================
    public void afterViews() {
        // Must run after the views are bound, since it writes to outPlayCard and starts the
        // loading flow.
        initActionBar();

        // Map image is 260 dp tall and full screen width; both sizes go into the static map URL
        // and the redraw after picking.
        mapHeight = (int) DisplayUtil_.getInstance_(getActivity()).getPxFromDp(260);
        mapWidth = Utils.getScreenWidth(this.requireActivity());

        PunchTypeEnum pte = PunchTypeEnum.getEnum(punchTypeEnum);
        if (pte != null) {
            Integer punchType = null;

            // Picks the button label for the punch type; any other type keeps the layout's text.
            switch (pte) {
                case ClockIn:
                case ShiftClockIn:
                    punchType = R.string.ccn_102m_1_btn_remoteSignIn;
                    break;
                case ShiftStartBreak:
                    punchType = R.string.ccn_102m_2_btn_restSignIn;
                    break;
                case ShiftEndBreak:
                    punchType = R.string.ccn_102m_2_btn_restSignOut;
                    break;
                case ClockOut:
                case ShiftClockOut:
                    punchType = R.string.ccn_102m_1_btn_remoteSignOut;
                    break;
                default:
                    //NOT DEFINED STRING
                    break;
            }

            if (punchType != null) {
                outPlayCard.setText(punchType);
            }
        }

        // Initialize location retrieval state
        isFirstPositionRetrieved = false;

        // Start loading
        showLoadingDialog();

        // Check map type and set up the location client
        checkMapType();

        // Start initialization timeout timer
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(timeoutChecker, TIMEOUT);
    }

    private void initActionBar() {
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.ccn_102m_1_header_remoteSign));
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // ==================== Location & Map ====================
    /**
     * Check which map client to use
     */
    private void checkMapType() {
        // Detection runs off the main thread only the first time; once known, the client is
        // created directly.
        if (isGoogleMap == null) {
            logger.debug("Start to check map type.");

            // Run on background thread
            new LongTermTask<BDDLocationClientType>(CCNPlayCardOutSideFragment.this) {
                @Override
                public BDDLocationClientType doTask() {
                    return BddLocationClient.checkClientType(requireActivity());
                }

                @Override
                public void onResult(BDDLocationClientType result) {
                    super.onResult(result);

                    // Any client type other than Google is treated as Baidu for every later call.
                    isGoogleMap = result == BDDLocationClientType.Google;
                    initLocationClient();
                }
            }.start();

        } else {
            initLocationClient();
        }
    }

    /**
     * Initialize location client and start receiving location updates
     */
    private void initLocationClient() {
        logger.debug("Start to initialize location client.");

        // The client is delivered asynchronously; the reference is kept so onDestroy can stop it.
        BddLocationClient.newClient(requireActivity(), isGoogleMap ? BDDLocationClientType.Google : BDDLocationClientType.Baidu, result -> {
            // Store location client reference
            locationClient = result;

            // Set callback to handle location changes
            result.setOnLocationChangedCallback(location -> {
                logger.debug("Receive new location: " + location.getLat() + ", " + location.getLng());

                // Update current position
                originalLatitude = location.getLat();
                originalLongitude = location.getLng();

                // Handle first position (from GPS)
                if (!isFirstPositionRetrieved) {
                    logger.debug("Receive first position");
                    isFirstPositionRetrieved = true;
                    
                    // Calculate spent time for first position retrieval
                    firstPositionSpentTime = System.currentTimeMillis() - gpsClientStartTime;

                    // Get address from coordinates
                    retrieveAddress(originalLatitude, originalLongitude);

                    // Initialize map image view with static map
                    initMapView(originalLatitude, originalLongitude);
                }

                return null;
            });

            // Start location publisher
            gpsClientStartTime = System.currentTimeMillis();
            result.start();

            return null;
        });
    }



    /**
     * Retrieve address from coordinates
     *
     * @param lat First position latitude
     * @param lng First position longitude
     */
    protected void retrieveAddress(double lat, double lng) {
        logger.debug("Start to retrieve address.");

        // Set temporary address with coordinates
        MapPickerResult mapResult = new MapPickerResult(lat, lng, null, null);
        // Shows the raw coordinate string right away so the field is filled while geocoding runs.
        updatePositionName(mapResult.getGeoPointString());

        // Get actual address from coordinates
        LocationServiceProvider.INSTANCE.retrieveAddressAsync(requireActivity(), lat, lng, isGoogleMap ? GeoType.Global : GeoType.China, false, (latitude, longitude, address, error) -> {
            // Check activity state
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return null;
            }

            logger.debug("Get address result, address: " + address, error);

            // Use address if available, otherwise use coordinates
            String resultAddress = StringUtil.isNonEmpty(address) ? address : new MapPickerResult(lat, lng, null, null).getGeoPointString();

            // A geocoding error is reported as code 547 but still counts as a completed address
            // step below.
            if (error != null) {
                logger.error("Reversing location to address failed", error);
                // Send assert report for geocoding failure (Code: 547)
                sendAssertReport("547", "Geocoding failed while clocking outside", error);
            }

            // Update UI with address
            updatePositionName(resultAddress);

            // Mark address as obtained
            if (addressResult == null) {
                logger.debug("Address initialize successfully");
                addressResult = true;
                onItemResult(true);
            }

            return null;
        });
    }

    /**
     * Update the position name view
     *
     * @param positionName Position name to display
     */
    protected void updatePositionName(String positionName) {
        nowPositionName.setText(positionName);
    }

    /**
     * Initialize map image view with static map
     *
     * @param lat Latitude
     * @param lng Longitude
     */
    protected void initMapView(double lat, double lng) {
        logger.debug("Start to initialize map view");

        // Submission point starts at the first fix until the user picks another.
        selectLat = lat;
        selectLng = lng;
        String url =  mapUtils.getStaticMapUrl(requireActivity(), lat, lng, mapWidth, mapHeight,
                isGoogleMap ? GeoType.Global : GeoType.China);
        BDDImageLoader.loadPhoto(mapImageView, url, new BDDImageLoader.ImageRequestListener() {
            @Override 
            public void onLoadStart() {
                
            }

            @Override 
            public void onResourceReady(Object resource) {
                // Only the first image outcome is recorded, so a repeated callback cannot change
                // the result.
                if (mapViewResult == null){
                    mapViewResult = true;
                    logger.debug("Map image initialize successfully");
                    onItemResult(true);
                }
            }

            @Override 
            public void onLoadFailed(Object model, GlideException exception) {
                if (mapViewResult == null) {
                    mapViewResult = false;
                    // Kept as the cause attached to the assert report that onItemResult sends.
                    initialException = exception;
                    logger.debug("Map image initialize failed: " + exception.getMessage(), exception);
                    onItemResult(false);
                }
            }
        });

    }

    /**
     * Settles initialization exactly once: true succeeds only when both address and map are true
     * (map first, address later gives success on the second call), while false fails at once.
     */
    protected void onItemResult(boolean result) {
        if (initializeResult != null) {
            return;
        }

        // Re-checked inside the lock so two callers that both passed the first check cannot settle
        // twice.
        synchronized (this) {
            if (initializeResult != null) {
                return;
            }

            if (result) {
                if (addressResult != null && addressResult) {
                    if (mapViewResult != null && mapViewResult) {
                        initializeResult = true;

                        logger.debug("Initialization successfully");
                        timeoutHandler.removeCallbacks(timeoutChecker);
                        dismissLoadingDialog();
                    }
                }

            } else {
                initializeResult = false;

                logger.debug("Initialization failed");
                timeoutHandler.removeCallbacks(timeoutChecker);
                dismissLoadingDialog();

                showInitializationFailedDialog();

                // Determine the assert code based on which step failed
                String assertCode;
                String assertDescription;
                
                // Codes chosen in order: no fix gives 543, a map that failed or never loaded gives
                // 545, anything else 542.
                if (!isFirstPositionRetrieved) {
                    assertCode = "543";
                    assertDescription = "CCN clock outside - no GPS location response";
                } else if (mapViewResult == null || !mapViewResult) {
                    assertCode = "545";
                    assertDescription = "CCN clock outside - obtain map failed";
                } else {
                    assertCode = "542";
                    assertDescription = "CCN clock outside - initialization failed";
                }

                // initialException is only set by a map load failure, so other failures are
                // reported without a cause.
                sendAssertReport(assertCode, assertDescription, initialException);
            }
        }
    }

    private void sendAssertReport(String assertCode, String message, Throwable error) {
        // Snapshot of the initialization state at report time, sent as string values.
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("isGoogle", String.valueOf(isGoogleMap));
        extraInfo.put("isFirstPositionRetrieved", String.valueOf(isFirstPositionRetrieved));
        extraInfo.put("firstPositionSpentTime(ms)", String.valueOf(firstPositionSpentTime));
        extraInfo.put("addressResult", String.valueOf(addressResult));
        extraInfo.put("mapViewResult", String.valueOf(mapViewResult));
        extraInfo.put("isTimeoutFired", String.valueOf(isTimeoutFired));
        extraInfo.put("currentTimeoutSetting(ms)", String.valueOf(TIMEOUT));

        AssertReportService.report(requireActivity(), new Exception(message, error), assertCode, extraInfo);
    }

    protected void showInitializationFailedDialog() {
        // Client error 502 message; dismissing it also closes the activity, so a failed screen
        // cannot be used.
        errorMessageUtil.showMessageByClientErrorCode(getActivity(), 502, null, d -> {
            d.dismiss();
            requireActivity().finish();
        });
    }

    // ==================== Click Handlers ====================
    void pickPosition() {
        // Taps are ignored while initialization is still pending.
        if (initializeResult == null) {
            return;
        }

        if (!initializeResult) {
            showInitializationFailedDialog();
            return;
        }

        // The picker opens centred on the latest fix, not on a previously picked point.
        mapUtils.startMapPicker(new ActivityWrapper(this),
                RequestCodeStore.PLACE_PICKER, originalLatitude, originalLongitude, null, isGoogleMap ? GeoType.Global : GeoType.China);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeStore.PLACE_PICKER) {
            // A cancelled picker is expected to give a null result here, leaving the current
            // selection unchanged.
            MapPickerResult mapResult = mapUtils.getMapPickerResult(data);
            if (mapResult != null) {
                double oLat = originalLatitude;
                double oLng = originalLongitude;
                double selectedLat = mapResult.getLat();
                double selectedLng = mapResult.getLng();

                logger.debug(String.format("oLat=%s, oLng=%s, selectedLat=%s, selectedLng=%s",
                        oLat, oLng, selectedLat, selectedLng));

                // The picked point is kept only within 300 m of the latest fix; otherwise the
                // selection stays and error 602 is shown.
                if (isInRange(selectedLat, selectedLng)) {
                    selectLat = selectedLat;
                    selectLng = selectedLng;

                    String style2String = mapResult.getStyle2String();
                    updatePositionName(style2String);

                    //重画小图
                    mapUtils.setupStaticMapViewFixSize(requireActivity(), mapImageView, selectedLat, selectedLng, mapWidth, mapHeight);
                } else {
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(), 602, null, DialogInterface::dismiss);
                }
            }
        }
    }

    private boolean isInRange(double lat, double lng) {

        // Exact match with the origin skips the distance calculation.
        if (originalLongitude == lng && originalLatitude == lat) {
            return true;
        }

        float distance;

        // Google uses Android's Location.distanceBetween (meters in results[0]); Baidu initialises
        // its SDK first and uses DistanceUtil, converted to float.
        if (isGoogleMap) {
            float[] results = new float[1];
            Location.distanceBetween(lat, lng, originalLatitude, originalLongitude, results);
            distance = results[0];
        } else {
            BaiduSDKUtil.initialize(requireContext());
            distance = Double.valueOf(DistanceUtil.getDistance(new LatLng(lat, lng), new LatLng(originalLatitude, originalLongitude))).floatValue();
        }

        // Allowed distance in meters
        return distance <= 300F;
    }

    void clockOutside() {
        // Without a first fix the selection would still be 0,0, so submitting is ignored.
        if (!isFirstPositionRetrieved) {
            return;
        }

        // Checked again because later fixes may have moved the origin since the point was picked.
        if (isInRange(selectLat, selectLng)) {
            PunchTypeEnum pte = PunchTypeEnum.getEnum(punchTypeEnum);

            if (pte == null) {
                return;
            }

            ClockPunchReqEbo ebo = null;
            ClockPunchData data = null;

            // ClockIn/ClockOut send a ClockPunchReqEbo; shift types send a ClockPunchData;
            // GeoPoint is built longitude first, then latitude.
            switch (pte) {
                case ClockIn:
                case ClockOut:
                    ebo = new ClockPunchReqEbo();
                    ebo.type = pte;
                    ebo.place = PunchPlaceEnum.OtherCity;
                    ebo.gpsLocation = new GeoPoint(selectLng, selectLat);
                    ebo.remark = outReason.getText().toString();
                    ebo.note = outReason.getText().toString();
                    ebo.gpsPlace = nowPositionName.getText().toString();
                    break;
                case ShiftClockIn:
                case ShiftClockOut:
                case ShiftStartBreak:
                case ShiftEndBreak:
                    // Only the closing shift punches carry pairKey; opening ones get a fresh
                    // ClockPunchData without it.
                    if (PunchTypeEnum.ShiftClockOut == pte || PunchTypeEnum.ShiftEndBreak == pte) {
                        data = new ClockPunchData();
                        data.pairKey = pairKey;
                    }

                    if (data == null) {
                        data = new ClockPunchData();
                    }

                    data.type = pte;
                    data.place = PunchPlaceEnum.OtherCity;
                    data.gpsLocation = new GeoPoint(selectLng, selectLat);
                    data.note = outReason.getText().toString();
                    data.gpsPlace = nowPositionName.getText().toString();

                    break;
            }

            // Exactly one of ebo or data is non-null, matching the type, and the task uses only
            // that one.
            manageAsyncTask(new ClockOutsideTask(this.requireActivity(), pte, ebo, data).executeParallel());
        } else {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 602, null, DialogInterface::dismiss);
        }
    }

    private class ClockOutsideTask extends LongTermAsyncTask<Void, Void, RestResult<ClockPunchReqEbo>> {
        private final PunchTypeEnum type;
        private final ClockPunchReqEbo ebo;
        private final ClockPunchData data;

        ClockOutsideTask(Context context, PunchTypeEnum type, ClockPunchReqEbo ebo, ClockPunchData data) {
            super(context);
            this.type = type;
            this.ebo = ebo;
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Disabled so the button cannot send another punch until onPostExecute re-enables it.
            outPlayCard.setEnabled(false);
        }

        @Override
        protected RestResult<ClockPunchReqEbo> doInBackground(Void... voids) {

            // Every request is scoped by the tid argument.
            Ids ids = new Ids().tid(tid);

            // Each punch type maps to its own synchronous CCN102MRsc call; ClockIn and ClockOut
            // share one.
            switch (this.type) {
                case ClockIn:
                case ClockOut:
                    return RestRscHolder.getObjectMap(CCN102MRsc.class).saveFromCreate102M3Sync(ebo, ids);
                case ShiftClockIn:
                    return RestRscHolder.getObjectMap(CCN102MRsc.class).shiftClockInSync(data, ids);
                case ShiftClockOut:
                    return RestRscHolder.getObjectMap(CCN102MRsc.class).shiftClockOutSync(data, ids);
                case ShiftStartBreak:
                    return RestRscHolder.getObjectMap(CCN102MRsc.class).shiftStartBreakSync(data, ids);
                case ShiftEndBreak:
                    return RestRscHolder.getObjectMap(CCN102MRsc.class).shiftEndBreakSync(data, ids);
                default:
                    throw new IllegalStateException("Unexpected value: " + this.type);
            }
        }

        @Override
        protected void onPostExecute(RestResult<ClockPunchReqEbo> result) {
            super.onPostExecute(result);

            // A result arriving after the fragment detached is dropped without touching views.
            if (!UiUtils.isFragmentAttached(CCNPlayCardOutSideFragment.this)) {
                return;
            }

            outPlayCard.setEnabled(true);

            // On failure the button is re-enabled and the screen stays open for another try.
            if (!result.isSuccess()) {
                return;
            }

            // Tells the launching activity the punch was saved.
            requireActivity().setResult(Activity.RESULT_OK);

            // After the confirmation dialog is closed, the CCNList102M2Fragment data is marked
            // changed and the activity finishes.
            CCNUtils.INSTANCE.showCCNDialog(requireActivity(), result.getEntity(), () -> {
                DataBroadcastUtil.notifyDataChanged(CCNPlayCardOutSideFragment.this.getActivity(), CCNList102M2Fragment.class);
                requireActivity().finish();
                return null;
            });
        }
    }

}
