/*
 * Drives a check-in / check-out screen: it reads a GPS tolerance from server config, loads any
 * open check-in, gets a location fix, and saves a check-in or check-out with a place name, address
 * and coordinates. Control runs onViewCreated → loadData → GetGpsToleranceTask → initMainUI, then
 * either GetCurrentCheckOutTask or the detail/list entry, and then goPosition → checkMapType →
 * initLocationClient, whose first fix fills the active view through updateUIAfterLocation and
 * initMapView. Most methods pick the check-in or check-out side with the same test: entry from
 * detail or list, or isCheckInMapClick false, means check-out. A button press asks for a fresh
 * fix, checks it against the selected point and the tolerance, then calls onDoneButtonClick, and
 * the result comes back through saveEntityBG and saveSuccess.
 */
package com.belvalia.ckn.android.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckStateEnum;
import com.belvalia.ckn.android.data.SvcCfgEbo;
import com.belvalia.ckn.android.data.SvcCfgQueryBean;
import com.belvalia.ckn.android.resource.CKN101MRsc;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.map.ActivityWrapper;
import com.belvalia.map.BDDLocationClientType;
import com.belvalia.map.BddLocationClient;
import com.belvalia.map.GeoType;
import com.belvalia.map.ILocationClient;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.util.CogenAppUtil;
import com.cydador.bdd.android.util.BaiduSDKUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.GPSManager;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class CKNCreate102M3Fragment extends CKNCreate102M3CoreFragment implements CKNCheckInOutView.CheckInOutMapClickListener {


    private static final Logger logger = LoggerFactory.getLogger(CKNCreate102M3Fragment.class);

    @App
    CoreApplication mApp;


    private CgFile cgImages;
    private CgFile cgFiles;
    private CgTextArea remark;

    //check in view
    private CKNCheckInOutView checkInView;
    //check out view
    private CKNCheckInOutView checkOutView;
    //new checkin view
    private FrameLayout newCheckInLayout;

    /**
     * Map helper used for address lookup, opening the place picker and reading its result.
     */
    private LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;
    private ILocationClient locationClient;
    /**
     * The last place name and address resolved or picked for each side; saveEntityBG writes these
     * into the entity, and the button handlers require one of each pair to be non-empty.
     */
    private String checkInAddress, checkOutAddress, checkInPlace, checkOutPlace;
    /**
     * isCheckInMapClick picks which view location results go to; isCheckInBtnClick records which
     * button was pressed, so saveEntityBG, updateDataAndUI and updateCheckInOutView know whether a
     * check-in or a check-out was saved.
     */
    private boolean isFromCheckInDetail, isFromCheckInList, isCheckInMapClick, isCheckInBtnClick;
    /**
     * Null until GetIsGoogleLocationAsyncTask has run; after that it picks the location client
     * type, the geocoding GeoType and the distance formula (Location.distanceBetween or
     * DistanceUtil).
     */
    private Boolean isGoogleMap;
    // True when the view was newly created in onCreateView, false when the existing view was reused
    private boolean needInitView = false;
    /**
     * The record passed in the arguments; on detail or list entry it replaces the edited entity
     * when saving.
     */
    private CheckInEbo detailCheckInEbo;
    /**
     * Selected coordinates per side; 0/0 on both axes means nothing selected, and the button
     * handlers then do nothing.
     */
    private double selectCheckInLat = 0, selectCheckInLog = 0, selectCheckOutLat = 0, selectCheckOutLog = 0;
    /**
     * Stays -1 when the config request fails or returns nothing; the buttons then show error 637,
     * and the picker check is skipped.
     */
    private Integer gpsTolerance = -1;
    /**
     * isNeedCheckMaxTolerance makes the next location fix check the distance and save instead of
     * updating the view; isFirstPositionRetrieved lets only the first fix after each checkMapType
     * through.
     */
    private boolean isNeedCheckMaxTolerance = false, isFirstPositionRetrieved = false;

    // Whether an unfinished check-in was loaded from the server
    private boolean hasLastCheckInData;

    @Bean
    CogenAppUtil cogenAppUtil;

    @Bean
    protected ErrorMessageUtil errorMessageUtil;
    /**
     * Coordinates of the latest accepted fix; picker results and the check-in point are measured
     * against them.
     */
    private double originalLatitude, originalLongitude;
    /**
     * Cached root view, kept across onCreateView calls so the child views and their state survive.
     */
    private View rView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Detail and list entry both mean the screen opens on an existing record in order to check
        // out.
        if (getArguments() != null) {//判断有没有打卡详情来的
            this.isFromCheckInDetail = getArguments().getBoolean("isFromCheckInDetail");
            this.isFromCheckInList = getArguments().getBoolean("isFromCheckInList");
            this.detailCheckInEbo = (CheckInEbo) getArguments().getSerializable("detailCheckInEbo");
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // needInitView is set here on both paths, so onPause and GetCurrentCheckOutTask can tell a
        // new view from a reused one.
        if (rView == null) { // reuse the view once it has been created
            rView = super.onCreateView(inflater, container, savedInstanceState);
            checkInView = (CKNCheckInOutView) rView.findViewById(R.id.check_in_view);
            checkOutView = (CKNCheckInOutView) rView.findViewById(R.id.check_out_view);
            newCheckInLayout = (FrameLayout) rView.findViewById(R.id.new_check_in_btn_layout);
            cgImages = (CgFile) rView.findViewById(R.id.ckn_create102m3_field_images);
            cgFiles = (CgFile) rView.findViewById(R.id.ckn_create102m3_field_attfiles);
            remark = (CgTextArea) rView.findViewById(R.id.ckn_create102m3_field_remark);
            needInitView = true;
        } else {
            needInitView = false;
        }

        return rView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Right after the view was first built nothing is copied back; when the view was reused,
        // the remark typed so far is written into the current entity so it is kept.
        if (needInitView) {
            return;
        }

        if (remark != null && remark.getValue() != null) {
            CheckInEbo ebo = getEbo();
            if (ebo == null) {
                return;
            }
            ebo.remark = (String) remark.getValue();
            assembleStateData(ebo, null);
        }

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadData();
    }

    /**
     * The result only decides whether the two startup tasks show their progress indicator.
     */
    private boolean isOtherTable() {
        return cogenAppUtil.is713ActivityOtherTab(getActivity());
    }

    private void loadData() {
        // Startup always begins on the check-in side; GetCurrentCheckOutTask switches it to
        // check-out when an open check-in exists.
        isCheckInMapClick = true;

        if (isFromCheckInDetail || isFromCheckInList) {
            getCgContext().setPageTitle(R.string.ckn_system_common_btn_checkOut);
        }

        // The tolerance must be known before anything else, so initMainUI runs only from this
        // task's onPostExecute, even when the request fails.
        GetGpsToleranceTask getGpsToleranceTask = new GetGpsToleranceTask(getActivity());
        getGpsToleranceTask.setShowProgress(isOtherTable());
        getGpsToleranceTask.execute();
    }

    private void initMainUI() {
        // On normal entry the server is asked for an open check-in; on detail or list entry the
        // given record is shown straight away and positioning starts for its check-out.
        if (!isFromCheckInList && !isFromCheckInDetail) {
            GetCurrentCheckOutTask checkOutTask = new GetCurrentCheckOutTask(getActivity());
            checkOutTask.setShowProgress(isOtherTable());
            checkOutTask.execute();
        } else {
            if (getView() != null) {
                getView().setVisibility(View.VISIBLE);
            }

            assembleStateData(detailCheckInEbo, null);
            initCheckInOutView();
            setAttachData(detailCheckInEbo);

            goPosition();
        }
    }

    private void goPosition() {
        // Location permission comes first and then the system GPS setting; only then is the active
        // side's loading view shown and the map type check started.
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                if (checkDeviceSettingGpsEnable()) {
                    if (isFromCheckInDetail || isFromCheckInList || !isCheckInMapClick) {
                        if (checkOutView != null) {
                            checkOutView.showLoadingView(true, false);
                        }
                    } else {
                        if (checkInView != null) {
                            checkInView.showLoadingView(true, true);
                        }
                    }

                    checkMapType();
                }
            }
        }, PermissionType.ACCESS_LOCATION);
    }

    private boolean checkDeviceSettingGpsEnable() {
        LocationManager locationManager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        // With a location manager present but GPS positioning off, error 604 is shown; a null
        // manager gives 605. Either way the active view is reset and false is returned so the
        // caller stops.
        if (locationManager != null && !GPSManager.INSTANCE.isGPSPositioningEnabled()) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 604/*不開啟系統定位，則無法進行打卡*/,
                    null,
                    dialog -> {
                        dialog.dismiss();
                    });
            // This test is the reverse of the shared check-out test, so it resets whichever side
            // was waiting for a fix.
            if (isCheckInMapClick && !isFromCheckInDetail && !isFromCheckInList) {
                checkInView.resetStatus(true);
            } else {
                checkOutView.resetStatus(false);
            }

            return false;
        } else if (locationManager == null) {
            ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 605/*请重启系统*/,
                    null,
                    dialog -> {
                        dialog.dismiss();
                    });
            if (isCheckInMapClick && !isFromCheckInDetail && !isFromCheckInList) {
                checkInView.resetStatus(true);

            } else {
                checkOutView.resetStatus(false);
            }

            return false;
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inherited save item is hidden; saving goes only through the check-in and check-out
        // buttons.
        if (saveItem != null) {
            saveItem.setVisible(false);
        }
    }

    private void initCheckInOutView() {
        checkInView.setOnCheckInOutMapClickListener(this);
        checkOutView.setOnCheckInOutMapClickListener(this);

        checkInView.setVisibility(View.VISIBLE);
        // The check-out view starts visible only on detail or list entry; otherwise it appears
        // after a successful check-in.
        checkOutView.setVisibility(isFromCheckInDetail || isFromCheckInList ? View.VISIBLE : View.GONE);

        checkInView.initViews(true, true,
                isFromCheckInDetail || isFromCheckInList ? detailCheckInEbo : null);
        checkOutView.initViews(false, true, null);

        if (isFromCheckInDetail || isFromCheckInList) {

            // On detail or list entry the check-in button is shown disabled with the recorded
            // inTime, leaving only check-out to do.
            checkInView.setCheckInOutBtnEnabled(true, false,
                    detailCheckInEbo == null || detailCheckInEbo.inTime == null ? null : detailCheckInEbo.inTime);
        }

        clearAttachData();
    }

    private void initMapView() {
        // For check-out, the check-in point is reused as the check-out point when the current fix
        // lies within the tolerance; otherwise the fresh fix becomes the selection for the active
        // side.
        boolean isCheckOutUseCheckInData = isCheckOutUseCheckInData();
        boolean isUseCheckOutView = isFromCheckInDetail || isFromCheckInList || !isCheckInMapClick;
        if (isUseCheckOutView) {
            selectCheckOutLat = isCheckOutUseCheckInData ? getEbo().inGeoPoint.getX() : originalLatitude;
            selectCheckOutLog = isCheckOutUseCheckInData ? getEbo().inGeoPoint.getY() : originalLongitude;
        } else {
            selectCheckInLat = originalLatitude;
            selectCheckInLog = originalLongitude;
        }

        // The address is looked up for the raw fix even when the check-in data is reused; in that
        // case the lookup result is thrown away in the callback.
        mapUtils.retrieveAddressAsync(requireActivity(), originalLatitude, originalLongitude, isGoogleMap != null && isGoogleMap ? GeoType.Global : GeoType.China, false, (lat, lng, address, e) -> {
            logger.debug("Get address result, address: " + address, e);
            // The callback can arrive after the fragment has gone, so it stops without touching
            // the views.
            if (getActivity() == null || checkInView == null || checkOutView == null) {
                return null;
            }

            if (StringUtil.isEmpty(address)) {
                // With no address found, the coordinates formatted as a geo point string take its
                // place, so the view never shows an empty address.
                address = new MapPickerResult(originalLatitude, originalLongitude, null, null).getGeoPointString();
            }

            String place = new MapPickerResult(originalLatitude, originalLongitude, null, null).getPlaceName();

            address = isCheckOutUseCheckInData ? getEbo().inGeoAddress : address;

            // An empty address is passed as "" so the view always gets a string.
            updatePositionName(isCheckOutUseCheckInData ? getEbo().inGeoPlace : place, !StringUtil.isNonEmpty(address) ? "" : address);

            if (isUseCheckOutView) {
                checkOutView.showLoadingView(false, false);
            } else {
                checkInView.showLoadingView(false, true);
            }

            return null;
        });
    }

    private boolean isCheckOutUseCheckInData() {
        // Only the check-out side can reuse check-in data, and only when the entity has an
        // inGeoPoint, whose X is read as latitude and Y as longitude.
        boolean isCheckOutUseCheckInData = isFromCheckInDetail || isFromCheckInList
                || !isCheckInMapClick ? true : false;
        if (isCheckOutUseCheckInData && getEbo() != null && getEbo().inGeoPoint != null) {
            float distance;
            if (isGoogleMap != null && isGoogleMap) {
                float[] results = new float[1];
                Location.distanceBetween(getEbo().inGeoPoint.getX(), getEbo().inGeoPoint.getY(),
                        originalLatitude, originalLongitude, results);
                distance = results[0];
            } else {
                BaiduSDKUtil.initialize(requireContext());
                distance = Double.valueOf(DistanceUtil.getDistance(new LatLng(getEbo().inGeoPoint.getX(), getEbo().inGeoPoint.getY()),
                        new LatLng(originalLatitude, originalLongitude))).floatValue();
            }

            // Example: tolerance 200 and distance 150 gives true, so check-out reuses the check-in
            // place. With gpsTolerance still -1, no distance is ≤ -1, so this is always false.
            return distance <= gpsTolerance ? true : false;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // The location client may still be delivering fixes; stopping it here ends the
            // callbacks once the fragment is destroyed.
            locationClient.stop();
        }
    }

    protected void updatePositionName(String placeName, String address) {
        // The fields are updated even when the view is null, so saveEntityBG still gets the name
        // and address.
        if (isFromCheckInDetail || isFromCheckInList || !isCheckInMapClick) {
            checkOutAddress = address;
            checkOutPlace = placeName;

            if (checkOutView != null) {
                checkOutView.updatePositionName(placeName, address);
            }
        } else {
            checkInAddress = address;
            checkInPlace = placeName;

            if (checkInView != null) {
                checkInView.updatePositionName(placeName, address);
            }
        }
    }

    private void updateUIAfterLocation(boolean success) {
        // While a button press waits for its distance check, a fix must not refresh the view or
        // overwrite the selected point.
        if (isNeedCheckMaxTolerance) {
            return;
        }

        if (isFromCheckInDetail || isFromCheckInList || !isCheckInMapClick) {
            checkOutView.isPositionSuccess(success, false);
        } else {
            checkInView.isPositionSuccess(success, true);
        }

        initMapView();
    }

    @Override
    public void checkInOutMapOnClick(final boolean isCheckInOnClicked) {
        // The tapped side becomes the active one, so the picker result in onActivityResult and
        // later location updates go to it.
        isCheckInMapClick = isCheckInOnClicked;

        boolean isUseCheckOutPoint = isFromCheckInDetail || isFromCheckInList || !isCheckInMapClick;
        // The picker opens centred on the active side's current selection.
        mapUtils.startMapPicker(new ActivityWrapper(this), RequestCodeStore.PLACE_PICKER, isUseCheckOutPoint ? selectCheckOutLat : selectCheckInLat, isUseCheckOutPoint ? selectCheckOutLog : selectCheckInLog, null);
    }

    @Override
    public void checkInOutButtonOnClick(final boolean isCheckInOnClicked) {
        isCheckInBtnClick = isCheckInOnClicked;

        if (!checkDeviceSettingGpsEnable()) {
            return;
        }

        if (isCheckInBtnClick) {
            // The save proceeds only when this side has non-zero coordinates and a place name or
            // an address; otherwise the press is ignored without a message.
            if (!((selectCheckInLat == 0 && selectCheckInLog == 0)
                    || (StringUtil.isEmpty(checkInPlace) && StringUtil.isEmpty(checkInAddress)))) {
                if (gpsTolerance == -1) {
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(), 637, null);
                    return;
                }
                // A fresh fix is requested instead of trusting the selection; the location
                // callback compares the two and calls onDoneButtonClick only if they lie within
                // the tolerance.
                isNeedCheckMaxTolerance = true;
                checkMapType();
                showLoadingDialog();
            }
        } else {
            if (!(((selectCheckOutLat == 0 && selectCheckOutLog == 0)
                    || (StringUtil.isEmpty(checkOutPlace) && StringUtil.isEmpty(checkOutAddress))))) {
                if (gpsTolerance == -1) {
                    errorMessageUtil.showMessageByClientErrorCode(getActivity(), 637, null);
                    return;
                }
                isNeedCheckMaxTolerance = true;
                checkMapType();

                showLoadingDialog();
            }
        }


    }

    @Override
    public void retryPositionOnClick(final boolean isCheckInClicked) {
        // The retry runs the whole permission, GPS and map type sequence again.
        goPosition();
    }

    @Click(R.id.new_check_in_btn_layout)
    protected void newCheckInClick() {
        // A fresh entity replaces the finished record, and the attachments become editable and
        // empty before the check-in side is set up again.
        assembleStateData(new CheckInEbo(), null);
        setAttachReadOnly(false);
        clearAttachData();
        newCheckInLayout.setVisibility(View.GONE);
        updateCheckInOutView(true);
    }

    private void updateCheckInOutView(final boolean isNewComing) {
        // The new check-in button shows only after a completed check-out on normal entry; a new
        // round and detail or list entry hide it.
        newCheckInLayout.setVisibility(isNewComing || isFromCheckInDetail || isFromCheckInList ? View.GONE : View.VISIBLE);
        if (isNewComing) {
            // A new round goes back to the check-in side with cleared maps and 0/0 points in both
            // button listeners, then starts positioning for the check-in.
            isCheckInMapClick = true;
            checkInView.clearMapStatus();
            checkOutView.clearMapStatus();

            checkOutView.setVisibility(View.GONE);

            checkInView.updateCheckInBtnOnClickListener(true, true, 0, 0, StringUtil.isNonEmpty(checkInPlace) ? checkInPlace : checkInAddress);
            checkOutView.updateCheckInBtnOnClickListener(false, true, 0, 0, StringUtil.isNonEmpty(checkOutPlace) ? checkOutPlace : checkOutAddress);

            goPosition();
        } else {
            if (isCheckInBtnClick) {
                // After a check-in the screen moves to the check-out side: the check-in button
                // shows its inTime and is disabled, the check-out button is enabled, and a fix is
                // requested for it.
                isCheckInMapClick = false;

                checkOutView.setVisibility(View.VISIBLE);

                checkInView.setCheckInOutBtnEnabled(true, false,
                        getEbo() == null ? null : getEbo().inTime);
                checkOutView.setCheckInOutBtnEnabled(false, true, null);
                checkInView.updateCheckInBtnOnClickListener(true, false, selectCheckInLat, selectCheckInLog, StringUtil.isNonEmpty(checkInPlace) ? checkInPlace : checkInAddress);
                checkOutView.updateCheckInBtnOnClickListener(false, true, 0, 0, StringUtil.isNonEmpty(checkOutPlace) ? checkOutPlace : checkOutAddress);

                goPosition();
            } else {
                // After a check-out both buttons show their times and are disabled, and no new fix
                // is requested.
                isCheckInMapClick = true;

                checkInView.setCheckInOutBtnEnabled(true, false,
                        getEbo() == null ? null : getEbo().inTime);
                checkOutView.setCheckInOutBtnEnabled(false, false,
                        getEbo() == null ? null : getEbo().outTime);
                checkInView.updateCheckInBtnOnClickListener(true, false, selectCheckInLat, selectCheckInLog, StringUtil.isNonEmpty(checkInPlace) ? checkInPlace : checkInAddress);
                checkOutView.updateCheckInBtnOnClickListener(false, false, selectCheckOutLat, selectCheckOutLog, StringUtil.isNonEmpty(checkOutPlace) ? checkOutPlace : checkOutAddress);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodeStore.PLACE_PICKER) {
            // A null result, such as from a cancelled picker, leaves all state unchanged.
            MapPickerResult mapPickerResult = this.mapUtils.getMapPickerResult(data);
            if (mapPickerResult != null) {
                float distance;
                if (isGoogleMap != null && isGoogleMap) {
                    float[] results = new float[1];
                    Location.distanceBetween(mapPickerResult.getLat(), mapPickerResult.getLng(),
                            originalLatitude, originalLongitude, results);
                    distance = results[0];
                } else {
                    BaiduSDKUtil.initialize(requireContext());
                    distance = Double.valueOf(DistanceUtil.getDistance(new LatLng(mapPickerResult.getLat(), mapPickerResult.getLng()),
                            new LatLng(originalLatitude, originalLongitude))).floatValue();
                }


                // The picked point must lie within the tolerance of the latest fix; otherwise
                // error 636 is shown and the pick is discarded. With gpsTolerance -1 the check is
                // skipped.
                if (gpsTolerance != -1 && distance > gpsTolerance) {
                    ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 636, null, dialog -> {
                        dialog.dismiss();
                    });
                    return;
                }

                // The name is written before the coordinates; both go to the check-in or check-out
                // side by the same test as updatePositionName, on isCheckInMapClick, which the map
                // click set before the picker opened.
                updatePositionName(mapPickerResult.getPlaceName(), mapPickerResult.getAddress());
                if (isCheckInMapClick && !isFromCheckInDetail && !isFromCheckInList) {
                    selectCheckInLat = mapPickerResult.getLat();
                    selectCheckInLog = mapPickerResult.getLng();
                } else {
                    selectCheckOutLat = mapPickerResult.getLat();
                    selectCheckOutLog = mapPickerResult.getLng();
                }
            }
        }
    }

    @Override
    protected RestResult<CheckInEbo> saveEntityBG(CheckInEbo ebo, Ids ids) {
        // On detail or list entry the record given in the arguments is saved instead of the entity
        // passed in.
        if (isFromCheckInDetail || isFromCheckInList) {
            ebo = detailCheckInEbo;
        }

        if (isCheckInBtnClick) {
            // A check-in is sent without images or attached files.
            ebo.images = null;
            ebo.attFiles = null;
        }

        if (isCheckInBtnClick) {
            ebo.checkState = CheckStateEnum.CheckIn;
            // The checkOid is cleared so that each check-in is saved as a new record.
            ebo.checkOid = null;
            // A blank place name is sent as null, while the address is passed on as it is.
            ebo.inGeoPlace = StringUtil.isNonEmpty(checkInPlace) ? checkInPlace : null;
            ebo.inGeoAddress = checkInAddress;
            ebo.inGeoPoint = new GeoPoint(selectCheckInLat, selectCheckInLog);

            // a new check-in carries no check-out location
            ebo.outGeoPoint = null;
            ebo.outGeoPlace = null;
            ebo.outGeoAddress = null;
        } else {
            ebo.checkState = CheckStateEnum.CheckOut;
            ebo.outGeoPoint = new GeoPoint(selectCheckOutLat, selectCheckOutLog);
            ebo.outGeoPlace = StringUtil.isNonEmpty(checkOutPlace) ? checkOutPlace : null;
            ebo.outGeoAddress = checkOutAddress;
        }

        // This runs on the background thread of the inherited save path, so the call is
        // synchronous.
        return getRsc().saveFromCreate102M3Sync(ebo, ids);
    }

    @Override
    protected void saveSuccess(CheckInEbo ebo) {
        // The loading dialog from the button press is dismissed before any early return, so it
        // never stays open.
        dismissLoadingDialog();

        if (getActivity() == null) {
            return;
        }

        if (ebo == null) {
            return;
        }

        if (isFromCheckInDetail || isFromCheckInList) { //CheckIn or CheckOut 成功后再跳转到View103M3
            // Only the checkOid goes to View103M3, and isFromCheckOutPage is true only on list
            // entry.
            CheckInEbo goFromListToCheckOutEbo = new CheckInEbo();
            goFromListToCheckOutEbo.checkOid = ebo.checkOid;

            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", goFromListToCheckOutEbo);
            intent.putExtra("isFromCheckOutPage", isFromCheckInList);

            ((CgContext) getActivity()).goToNextPage(this, "ckn", "View103M3", intent,
                    RequestCodeStore.RESULT_ENTITY_UPDATED);
        } else {
            updateDataAndUI(ebo);
        }
    }

    private void updateDataAndUI(CheckInEbo ebo) {
        assembleStateData(ebo, null);
        // Attachments stay editable after a check-in, so they can be added before check-out, and
        // become read-only once the check-out is saved.
        setAttachReadOnly(!isCheckInBtnClick);
        updateCheckInOutView(false);
    }

    private void setAttachReadOnly(boolean isReadOnly) {
        if (remark != null) {
            remark.setReadOnly(isReadOnly);
        }

        // Each widget is rebuilt and reloaded from the current entity after its mode changes, and
        // its adapter is told to redraw.
        if (cgImages != null) {
            cgImages.setReadOnly(isReadOnly);
            cgImages.initView();
            cgImages.setValue(getEbo() == null ? null : getEbo().images);
            if (cgImages.getAttachAdapter() != null) {
                cgImages.getAttachAdapter().notifyDataSetChanged();
            }
        }

        if (cgFiles != null) {
            cgFiles.setReadOnly(isReadOnly);
            cgFiles.initView();
            cgFiles.setValue(getEbo() == null ? null : getEbo().attFiles);
            if (cgFiles.getAttachAdapter() != null) {
                cgFiles.getAttachAdapter().notifyDataSetChanged();
            }
        }
    }

    private void checkMapType() {
        // Clearing the flag here lets the next fix through, so each call handles exactly one new
        // position.
        isFirstPositionRetrieved = false;
        if (isGoogleMap == null) {
            logger.debug("Start to check map type.");
            // The map type is resolved once per fragment; later calls go straight to the location
            // client.
            new GetIsGoogleLocationAsyncTask().execute();
        } else {
            initLocationClient();
        }
    }

    private void initLocationClient() {
        logger.debug("Start to initialize location client.");
        // The previous client is stopped before the newest one replaces the field, so onDestroy
        // stops the last one created.
        if (locationClient != null) {
            locationClient.stop();
        }
        // The client is created asynchronously, so the field is set in the callback, and it is
        // started only after its location callback is attached.
        BddLocationClient.newClient(requireActivity(), isGoogleMap != null && isGoogleMap ? BDDLocationClientType.Google : BDDLocationClientType.Baidu, locationClient -> {
            this.locationClient = locationClient;
            locationClient.setOnLocationChangedCallback(loc -> {
                        if (getActivity() == null || checkInView == null || checkOutView == null) {
                            return null;
                        }

                        logger.debug("Receive new location: " + loc.getLat() + ", " + loc.getLng());

                        // Fixes after the first one are ignored until checkMapType clears the flag
                        // again.
                        if (isFirstPositionRetrieved) {
                            return null;
                        }

                        isFirstPositionRetrieved = true;

                        originalLatitude = loc.getLat();
                        originalLongitude = loc.getLng();


                        // The flag is cleared before the check, so a failed distance check does
                        // not block later normal updates.
                        if (isNeedCheckMaxTolerance) {
                            isNeedCheckMaxTolerance = false;
                            float distance;
                            boolean useCheckOutDetail = isFromCheckInDetail || isFromCheckInList || !isCheckInMapClick;
                            if (isGoogleMap != null && isGoogleMap) {
                                float[] results = new float[1];
                                Location.distanceBetween(useCheckOutDetail ? selectCheckOutLat : selectCheckInLat, useCheckOutDetail ? selectCheckOutLog : selectCheckInLog, originalLatitude, originalLongitude, results);
                                distance = results[0];
                            } else {
                                BaiduSDKUtil.initialize(requireContext());
                                distance = Double.valueOf(DistanceUtil.getDistance(new LatLng(useCheckOutDetail ? selectCheckOutLat : selectCheckInLat, useCheckOutDetail ? selectCheckOutLog : selectCheckInLog),
                                        new LatLng(originalLatitude, originalLongitude))).floatValue();

                            }

                            // Too far from the selected point: the dialog closes and error 636 is
                            // shown without saving; within the tolerance the inherited done action
                            // runs.
                            if (distance > gpsTolerance) {
                                dismissLoadingDialog();
                                ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 636, null, dialog -> {
                                    dialog.dismiss();
                                });
                            } else {
                                onDoneButtonClick();
                            }
                        } else {
                            updateUIAfterLocation(true);
                        }

                        return null;
                    }
            );

            locationClient.start();
            return null;
        });
    }

    private void initLastCheckInData(CheckInEbo lastCheckInEbo) {
        // Marking the check-in as done makes updateCheckInOutView(false) take its after-check-in
        // branch and switch to the check-out side.
        isCheckInBtnClick = true;
        // The saved check-in point, name and address are restored, so that side's state matches
        // what the server holds.
        selectCheckInLat = lastCheckInEbo.inGeoPoint.getX();
        selectCheckInLog = lastCheckInEbo.inGeoPoint.getY();
        checkInPlace = lastCheckInEbo.inGeoPlace;
        checkInAddress = lastCheckInEbo.inGeoAddress;

        checkInView.setOnCheckInOutMapClickListener(this);
        checkOutView.setOnCheckInOutMapClickListener(this);

        checkInView.setVisibility(View.VISIBLE);
        checkOutView.setVisibility(View.VISIBLE);

        checkInView.initViews(true, true, lastCheckInEbo);
        checkOutView.initViews(false, true, null);

        updateCheckInOutView(false);

        setAttachData(lastCheckInEbo);

    }

    private void setAttachData(CheckInEbo ebo) {
        if (ebo == null) {
            return;
        }

        if (cgImages != null) {
            // Old entries are cleared before new values are set, and resetValueChange is called
            // once loading is done.
            cgImages.clearAll();
            cgImages.setValue(ebo.images);
            cgImages.resetValueChange();
        }

        if (cgFiles != null) {
            cgFiles.clearAll();
            cgFiles.setValue(ebo.attFiles);
            cgFiles.resetValueChange();
        }

        if (remark != null) {
            // The remark is first set to "" and then to the stored text; a null remark is passed
            // on as null.
            remark.setValue("");
            remark.setValue(ebo.remark);
            remark.resetValueChange();
        }
    }

    private void clearAttachData() {
        if (cgImages != null) {
            cgImages.clearAll();
        }

        if (cgFiles != null) {
            cgFiles.clearAll();
        }

        if (remark != null) {
            remark.setValue(null);
            remark.resetValueChange();
        }
    }

    /**
     * Left empty; loading starts from onViewCreated through loadData instead.
     */
    @Override
    protected void executeDataLoadingTask() {

    }

    private class GetGpsToleranceTask extends AccAsyncTask<Void, Void, SvcCfgEbo> {

        protected GetGpsToleranceTask(Context context) {
            super(context);
        }

        @Override
        protected SvcCfgEbo doInBackground(Void... voids) {
            // Without a context or tenant id no request is made, and gpsTolerance keeps its -1.
            if (getCgContext() == null || StringUtil.isEmpty(getCgContext().getTenantId())) {
                return null;
            }
            Ids ids = new Ids().tid(getCgContext().getTenantId());
            SvcCfgQueryBean queryBean=new SvcCfgQueryBean();


            RestResult<SvcCfgEbo> restResult = RestRscHolder.getObjectMap(CKN101MRsc.class).execute101MFromMenuSync(queryBean, ids);
            if (restResult != null && restResult.isSuccess()) {
                return restResult.getEntity();
            }

            return null;
        }

        @Override
        protected void onPostExecute(SvcCfgEbo ebo) {
            super.onPostExecute(ebo);

            if (getActivity() == null) {
                return;
            }

            // A null result leaves gpsTolerance unchanged, but the main UI is still set up.
            if (ebo != null) {
                gpsTolerance = ebo.gpsTolerance;
            }

            initMainUI();
        }
    }

    private class GetCurrentCheckOutTask extends AccAsyncTask<Void, Void, CheckInEbo> {

        protected GetCurrentCheckOutTask(Context context) {
            super(context);
        }

        @Override
        protected CheckInEbo doInBackground(Void... voids) {
            if (getCgContext() == null) {
                return null;
            }
            Ids ids = new Ids().tid(getCgContext().getTenantId());
            // Asks the server for the current record; a failed request is treated the same as
            // having none.
            RestResult<CheckInEbo> restResult = getRsc().getCurrentCheckOutSync(ids);
            if (restResult != null && restResult.isSuccess()) {
                return restResult.getEntity();
            }

            return null;
        }

        @Override
        protected void onPostExecute(CheckInEbo lastCheckInEbo) {
            super.onPostExecute(lastCheckInEbo);

            if (getActivity() == null) {
                return;
            }

            if (getView() != null) {
                getView().setVisibility(View.VISIBLE);
            }

            // Only a record still in the CheckIn state is resumed, on the check-out side and with
            // editable attachments.
            if (lastCheckInEbo != null
                    && CheckStateEnum.CheckIn.equals(lastCheckInEbo.checkState)) {
                hasLastCheckInData = true;
                setAttachReadOnly(false);

                assembleStateData(lastCheckInEbo, null);
                isCheckInMapClick = false;
                initLastCheckInData(lastCheckInEbo);
                goPosition();
            } else {
                // With nothing open, the screen is reset to a new check-in only when an open
                // check-in was shown before or the view is new; a reused view that showed no open
                // check-in is kept as it was.
                if (hasLastCheckInData || needInitView) {
                    hasLastCheckInData = false;
                    assembleStateData(new CheckInEbo(), null);
                    isCheckInMapClick = true;
                    initCheckInOutView();
                    goPosition();
                }
            }
        }
    }

    private class GetIsGoogleLocationAsyncTask extends AsyncTask<Void, Void, BDDLocationClientType> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loading dialog stays up until the client type is known and is dismissed in
            // onPostExecute.
            showLoadingDialog();
        }

        @Override
        protected BDDLocationClientType doInBackground(Void... params) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // Once the activity is gone the Google type is returned without checking;
                // onPostExecute then returns early anyway.
                return BDDLocationClientType.Google;
            }
            return BddLocationClient.checkClientType(activity);
        }

        @Override
        protected void onPostExecute(BDDLocationClientType bddLocationClientType) {
            super.onPostExecute(bddLocationClientType);

            if (getActivity() == null) {
                return;
            }

            // Any type other than Google counts as not Google, so it uses the Baidu client and
            // GeoType.China.
            isGoogleMap = bddLocationClientType == BDDLocationClientType.Google;
            dismissLoadingDialog();
            initLocationClient();
        }
    }
}
