/*
 * Decides whether a clock-in is allowed by checking for a configured Wi-Fi network and a location
 * fix, then posts a result code to the handler. enterState calls init, which reloads the clock,
 * Wi-Fi and GPS settings for the tid and registers the scan receiver. It then starts a 30-second
 * timeout, starts a Wi-Fi scan and runs a background country check that picks either Google fused
 * location or Baidu location. The Wi-Fi receiver, the Google last-location callbacks and the Baidu
 * listener each set their "scan over" flag and call enterNextState. enterNextState turns the
 * shared flags and clockCfg.limitLocation into codes 2 to 5, and the timeout posts code 6.
 */
package com.belvalia.ccn.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.belvalia.ccn.android.data.LocationEnum;
import com.cydador.bdd.android.app.CountryRetrieverImpl;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.data.cache.GpsCfg;
import com.cydador.bdd.android.data.cache.GpsCfgDao_;
import com.cydador.bdd.android.data.cache.WifiCfg;
import com.cydador.bdd.android.data.cache.WifiCfgDao_;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.ralvovo.ama.data.MacAddress;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNPositioningState implements CCNSTATE {
    protected static Logger logger = LoggerFactory.getLogger(CCNPositioningState.class);
    /**
     * Coordinate type passed to the Baidu client; checkPosition measures Baidu fixes against
     * stored points with DistanceUtil in these coordinates.
     */
    public static final String baiduCoorType = "bd09ll";
    /**
     * In ms (30000 = 30 s), but the listener stops the client after its first non-null fix, so
     * usually only one result is used.
     */
    public static final int baiduScanSpan = 30000;
    /**
     * Static, so it is shared by every instance: a later startBaiduLocation replaces it, and
     * removeGpsCallBack stops whichever client is current.
     */
    private static LocationClient baiduLocationClient = null;
    private static baiduLocationListener baiduLocationListener = null;
    public String tid;
    private ClockCfg clockCfg;
    private List<WifiCfg> wifiCfg;
    private List<GpsCfg> gpsCfg;

    public Context context;
    private WifiManager wifiManager;
    /**
     * Becomes true when a scan result has been processed, or in init when no Wi-Fi is configured;
     * codes 2, 4 and 5 all need it.
     */
    private boolean isWifiScanOver = false;
    private boolean isInWifiArea = false;
    private String inWifiName = null;
    private String inWifiMacAddress = null;
    /**
     * Set by either location path, including Google failure or cancel, so "over" does not mean a
     * fix exists.
     */
    private boolean isGpsScanOver = false;
    private String inGpsName = null;
    /**
     * Parallel to wifiAvailableMacAddress: index i in both comes from the same WifiCfg, and
     * isConfiguredWifi compares them pairwise.
     */
    private List<String> wifiAvailableName;
    private List<String> wifiAvailableMacAddress;
    public Handler handler;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private Location googleLocation;
    private BDLocation baiduLocation;
    /**
     * 30 * 1000 = 30000 ms before cancelRunnable reports failure with code 6.
     */
    private static final int CANCEL_POSITIONING_DELAY = 30 * 1000;
    private GetIsGoogleLocationAsyncTask getIsGoogleLocationAsyncTask;
    /**
     * Keys of the JSON object that cancelRunnable sends with code 6.
     */
    public static final String CCN_FAIL_REASON_WIFI = "wifiCallBack";
    public static final String CCN_FAIL_REASON_GPS = "gpsCallBack";

    /**
     * The name and MAC lists are created after both queries in the same try block, so they exist
     * only if neither query throws.
     */
    CCNPositioningState(Context context, Handler handler, ClockCfg clockCfg, String tid) {
        this.context = context;
        this.handler = handler;
        this.tid = tid;
        try {
            this.clockCfg = clockCfg;
            wifiCfg = WifiCfgDao_.getInstance_(context).queryWifiCfgByTid(tid);
            gpsCfg = GpsCfgDao_.getInstance_(context).queryGpsCfgByTid(tid);
            if (wifiAvailableName == null && wifiAvailableMacAddress == null) {
                wifiAvailableName = new ArrayList<>();
                wifiAvailableMacAddress = new ArrayList<>();
            } else {
                wifiAvailableName.clear();
                wifiAvailableMacAddress.clear();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        // Resets every result so a repeated enterState starts from scratch.
        isWifiScanOver = false;
        isInWifiArea = false;
        inWifiName = null;
        inWifiMacAddress = null;
        googleLocation = null;
        baiduLocation = null;
        isGpsScanOver = false;
        inGpsName = null;
        try {
            // Replaces the clockCfg passed to the constructor; tid is passed as both arguments.
            clockCfg = ClockCfgDao_.getInstance_(context).queryClockCfgByDidAndTid(tid,tid);
            wifiCfg = WifiCfgDao_.getInstance_(context).queryWifiCfgByTid(tid);
            gpsCfg = GpsCfgDao_.getInstance_(context).queryGpsCfgByTid(tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // If any of the three is null, for example after an SQLException, no receiver is
        // registered and isWifiScanOver stays false, which keeps codes 2, 4 and 5 from being sent.
        if (clockCfg != null && wifiCfg != null && gpsCfg != null) {
            if (wifiCfg.size() > 0) {
                wifiAvailableName.clear();
                wifiAvailableMacAddress.clear();
                for (int i = 0; i < wifiCfg.size(); i++) {
                    // These lists are cleared before filling, so each re-entry holds only the
                    // currently configured entries.
                    wifiAvailableName.add(wifiCfg.get(i).wifiPoint);
                    // Normalised through MacAddress and upper case, the same way isConfiguredWifi
                    // normalises scan BSSIDs, so equal addresses compare equal.
                    wifiAvailableMacAddress.add(new MacAddress(wifiCfg.get(i).wifiMac).toString().toUpperCase());
                }
                // Registered only when Wi-Fi entries exist; removeWifiScanCallBack catches the
                // IllegalArgumentException raised when it was never registered.
                context.registerReceiver(wifiBroadCastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            } else {
                // With no Wi-Fi configured, the Wi-Fi part counts as finished and out of range, so
                // the decision rests on GPS and limitLocation alone.
                isWifiScanOver = true;
                isInWifiArea = false;
            }
        }
    }




    @Override
    public void enterState() {
        init();
        // Started before either scan so the timeout covers both.
        startCountDownToStopPositioningStateThread();
        if (!isWifiScanOver) {
            wifiManager = (WifiManager)this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi is turned on if it is off, since startScan needs it.
            if (wifiManager != null && !wifiManager.isWifiEnabled())
                wifiManager.setWifiEnabled(true);

            if (wifiManager != null) {
                // Results arrive later through wifiBroadCastReceiver.
                wifiManager.startScan();
            }
        }

        // The country lookup runs on the thread pool; onPostExecute then calls getGpsInfo on the
        // main thread.
        getIsGoogleLocationAsyncTask = new GetIsGoogleLocationAsyncTask();
        getIsGoogleLocationAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Synchronized because the receiver, the Google callbacks and the Baidu listener all call it.
     * Branches are tried in order and the first match wins. For example, if the scan finished out
     * of range, GPS has not reported, gpsCfg is empty and limitLocation is InOffice, code 5 is
     * sent at once. If nothing matches, no message is sent and the timeout stays pending.
     * removeGpsCallBack runs on every call, whether or not a message was sent.
     */
    public synchronized void enterNextState() {
        Message message = new Message();
        // Code 2 carries the SSID and upper-case BSSID that the receiver found.
        if (isWifiClockAllow()) {
            cancelCountDownToStopPositioningStateThread();
            // wifi scan succeeded and clocking is allowed
            message.what = 2;
            CCNList102M2Fragment.InWifiData inWifiData = new CCNList102M2Fragment.InWifiData();
            inWifiData.setWifiName(inWifiName);
            inWifiData.setWifiAddress(inWifiMacAddress);
            message.obj = inWifiData;
            handler.sendMessage(message);
        } else if (isWifiScanOver && !isInWifiArea && isNoGpsAndCanNotOutterClock()) {
            cancelCountDownToStopPositioningStateThread();
            // scan finished but clocking is not allowed
            message.what = 5;
            handler.sendMessage(message);
        } else if (isGpsClockAllow()) {
            cancelCountDownToStopPositioningStateThread();
            // gps positioning succeeded and clocking is allowed
            message.what = 3;
            message.obj = getGpsData();
            handler.sendMessage(message);
        } else if (isOutterClockAllow()) {
            cancelCountDownToStopPositioningStateThread();
            // gps positioning succeeded and clocking outside is allowed
            message.what = 4;
            message.obj = getGpsData();
            handler.sendMessage(message);
        } else if (isWifiScanOver && isGpsScanOver) {
            cancelCountDownToStopPositioningStateThread();
            // scan finished but clocking is not allowed
            message.what = 5;
            handler.sendMessage(message);
        }
        removeGpsCallBack();
    }

    /**
     * True when no GPS points are configured and limitLocation is InOffice, so a Wi-Fi miss cannot
     * be made up by GPS or outside clocking.
     */
    private boolean isNoGpsAndCanNotOutterClock() {
        return !(gpsCfg.size() != 0) && (LocationEnum.InOffice.value() == clockCfg.limitLocation.value());
    }

    /**
     * Coordinates stay unset when the chosen provider has no fix; the provider is re-chosen
     * through isGoogleLocation on each call.
     */
    private CCNList102M2Fragment.InGpsData getGpsData() {
        CCNList102M2Fragment.InGpsData gpsData = new CCNList102M2Fragment.InGpsData();
        if (isGoogleLocation(context)) {
            if (googleLocation != null) {
                gpsData.setLatitude(googleLocation.getLatitude());
                gpsData.setLongitude(googleLocation.getLongitude());
                gpsData.setGoogleMap(true);
            }
        } else {
            if (baiduLocation != null) {
                gpsData.setLatitude(baiduLocation.getLatitude());
                gpsData.setLongitude(baiduLocation.getLongitude());
                gpsData.setGoogleMap(false);
            }
        }
        gpsData.setGpsName(inGpsName);
        return gpsData;
    }

    public boolean isWifiClockAllow() {
        return isWifiScanOver && isInWifiArea;
    }

    public boolean isGpsClockAllow() {
        return isGpsScanOver && checkPosition();
    }

    public boolean isOutterClockAllow() {
        return isWifiScanOver && isGpsScanOver && (LocationEnum.OtherCity.value() == clockCfg.limitLocation.value());
    }

    @Override
    public void retry() {

    }


    private final BroadcastReceiver wifiBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CCNPositioningState.this.context != null && wifiManager != null) {
                // The loop runs from last to first. A match sets the three fields and breaks; each
                // non-match resets them, so with no match they end false and null. An empty result
                // list leaves the values set by init.
                List<ScanResult> scanResults = wifiManager.getScanResults();
                int wifiScanResultSize = scanResults.size();
                try {
                    for (int i = wifiScanResultSize - 1; i >= 0; i--)
                        if (isConfiguredWifi(scanResults.get(i))) {
                            isInWifiArea = true;
                            inWifiName = scanResults.get(i).SSID;
                            inWifiMacAddress = scanResults.get(i).BSSID.toUpperCase();
                            break;
                        } else {
                            isInWifiArea = false;
                            inWifiName = null;
                            inWifiMacAddress = null;
                        }
                    isWifiScanOver = true;
                } catch (Exception e) {
                    // Any exception still marks the scan finished so that enterNextState in
                    // finally can decide; the fields keep whatever the loop had set.
                    isWifiScanOver = true;
                } finally {
                    enterNextState();
                }
            }
        }
    };


    /**
     * A result matches only if its SSID and its normalised BSSID equal the name and MAC at the
     * same index; the loop is bounded by the shorter list.
     */
    private boolean isConfiguredWifi(ScanResult scanResult) {
        if (scanResult == null || scanResult.SSID == null || scanResult.BSSID == null) {
            return false;
        }
        String bssid = new MacAddress(scanResult.BSSID).toString().toUpperCase();
        for (int i = 0; i < wifiAvailableName.size() && i < wifiAvailableMacAddress.size(); i++) {
            if (scanResult.SSID.equals(wifiAvailableName.get(i)) && bssid.equals(wifiAvailableMacAddress.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults to true, so until the country task finishes, isGoogleLocation(context) depends only
     * on Play services.
     */
    private boolean isGoogleLocation = true;

    @SuppressLint("MissingPermission")
    private void getGpsInfo() {
                if (isGoogleLocation(context)) {
                    // Create the location request to start receiving updates
                    LocationRequest mLocationRequest = new LocationRequest();
                    // Updates every 10000 ms go to mLocationCallback, which only watches for
                    // movement; the clock-in check uses getLastLocation below.
                    mLocationRequest.setInterval(10000);
                    mLocationRequest.setFastestInterval(10000);
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);

                    fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, context
                            .getMainLooper());
                    fusedLocationProviderClient.getLastLocation()
                            .addOnCompleteListener(task -> {

                                // A successful task with a null location only logs, leaving
                                // isGpsScanOver false, so in that case only the timeout ends the
                                // state.
                                if (task.isSuccessful() && task.getResult() != null) {
                                    isGpsScanOver = true;
                                    googleLocation = task.getResult();
                                    enterNextState();
                                    logger.debug("CCN google gps positioning complete and success");
                                } else {
                                    logger.debug("CCN google gps positioning fail : " + task.getException());
                                }
                            })
                            .addOnSuccessListener((Activity) context, location -> logger.debug("CCN google gps positioning success"))
                            .addOnFailureListener((Activity) context, e -> {
                                logger.debug("CCN google gps positioning Fail");
                                isGpsScanOver = true;
                                enterNextState();
                            })
                            .addOnCanceledListener(() -> {
                                logger.debug("CCN google gps positioning Cancel");
                                isGpsScanOver = true;
                                enterNextState();
                            });
                } else {
                    startBaiduLocation();
                }
    }

    private boolean isGoogleLocation(Context context) {
        // Google is used only when Play services is available and the country task did not report
        // China.
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && isGoogleLocation;
    }


    private class GetIsGoogleLocationAsyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            return !CountryRetrieverImpl.INSTANCE.isLocateAtChina();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // If cancelRunnable cancelled the task first, AsyncTask skips onPostExecute, so
            // positioning never starts.
            super.onPostExecute(aBoolean);
            isGoogleLocation = aBoolean;
            getGpsInfo();
        }
    }

    private void startBaiduLocation() {
        // Each call builds a new client and listener and overwrites the static fields.
        baiduLocationClient = new LocationClient(context.getApplicationContext());
        baiduLocationListener = new baiduLocationListener();
        baiduLocationClient.registerLocationListener(baiduLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //可选，默认gcj02，设置返回的定位结果坐标系
        option.setCoorType(baiduCoorType);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(baiduScanSpan);
        baiduLocationClient.setLocOption(option);
        baiduLocationClient.stop();
        baiduLocationClient.start();
    }

    /**
     * Returns true for the first configured point within its radius of the current fix, and
     * records that point's gpsPlace in inGpsName.
     */
    private boolean checkPosition() {
        boolean isInGpsArea = false;
        if (gpsCfg == null) {
            isInGpsArea = false;
        } else
        for (int i = 0; i < gpsCfg.size(); i++) {
            if (!(gpsCfg.size() != 0) || gpsCfg.get(i).gpsLocation == null) {
                // Entries without gpsLocation are skipped.
                continue;
            }

            double basepoint_longitude;
            double basepoint_latitude;
            try {
                // gpsLocation is stored as "longitude,latitude", for example "121.5,25.0" gives
                // longitude 121.5 and latitude 25.0. Without a comma, substring throws and the
                // entry is skipped.
                basepoint_longitude = Double.parseDouble(gpsCfg.get(i).gpsLocation.substring(0, gpsCfg.get(i).gpsLocation.indexOf(",")));
                basepoint_latitude = Double.parseDouble(gpsCfg.get(i).gpsLocation.substring(gpsCfg.get(i).gpsLocation.indexOf(",") + 1, gpsCfg.get(i).gpsLocation.length()));
            } catch (Exception e) {
                e.printStackTrace();
                isInGpsArea = false;
                continue;
            }

            // default maximum distance in meters
            int maxDistance = gpsCfg.get(i).maxGpsDist != null ? gpsCfg.get(i).maxGpsDist : Integer.valueOf("300");
            float[] results = new float[1];

            // A missing fix for the chosen provider ends the whole check as false without trying
            // later entries.
            if (isGoogleLocation(context) && googleLocation == null)
                return false;

            if (!isGoogleLocation(context) && baiduLocation == null)
                return false;

            // Location.distanceBetween takes latitude first and writes meters into results[0]; the
            // stored point is swapped into latitude, longitude order here.
            if (isGoogleLocation(context) && googleLocation != null)
                Location.distanceBetween(googleLocation.getLatitude(), googleLocation.getLongitude(), basepoint_latitude, basepoint_longitude, results);
            else if (baiduLocation != null)
                results[0] = Double.valueOf(DistanceUtil.getDistance(new LatLng(baiduLocation.getLatitude(), baiduLocation.getLongitude()), new LatLng(basepoint_latitude, basepoint_longitude))).floatValue();

            float distanceInMeters = results[0];

            // Overwritten for each entry; only the break below keeps a true result.
            isInGpsArea = distanceInMeters <= maxDistance;

            if (isInGpsArea) {
                inGpsName = gpsCfg.get(i).gpsPlace;
                break;
            }
        }
        return isInGpsArea;
    }


    /**
     * True when the new fix is more than 300 m from the stored one; for example, 450 m gives true
     * and 200 m gives false.
     */
    private boolean isGoogleLocationUpdateNeedEnterInitialState(double googleLocationLat, double googleLocationLng, double newGoogleLocationLat, double newGoogleLocationLng) {
        float[] results = new float[1];
        Location.distanceBetween(googleLocationLat, googleLocationLng, newGoogleLocationLat, newGoogleLocationLng, results);
        float distanceInMeters = results[0];
        return distanceInMeters > Integer.valueOf("300");
    }

    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            logger.debug("ccn google map onLocationResult");
            // Updates are ignored until the last-location task has stored googleLocation.
            if (locationResult.getLastLocation() != null && googleLocation != null) {
                if (isGoogleLocationUpdateNeedEnterInitialState(googleLocation.getLatitude(), googleLocation.getLongitude(), locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude())) {
                    // The new fix becomes the reference point, and code 1 tells the handler to
                    // restart from STATE_INITIALIZING.
                    googleLocation = locationResult.getLastLocation();

                    Message message = new Message();
                    // moved further than the limit, go back to the initial state
                    message.what = 1;
                    message.obj = CCNList102M2Fragment.STATE_INITIALIZING;
                    handler.sendMessage(message);
                }
            }
        }
    };

    /**
     * Public for the owner to call on leaving; the catch covers the case where init never
     * registered the receiver.
     */
    public void removeWifiScanCallBack() {
        try {
            if (wifiBroadCastReceiver != null) {
                context.unregisterReceiver(wifiBroadCastReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Cleans up both providers; the null checks cover a provider that was never started.
     */
    private void removeGpsCallBack() {
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        if (baiduLocationClient != null) {
            baiduLocationClient.unRegisterLocationListener(baiduLocationListener);
            baiduLocationClient.stop();
        }
    }

    /**
     * Posted 30 s after enterState and removed by any branch in enterNextState that sends codes 2
     * to 5. Code 6 carries "true" or "false" strings telling which scans had finished.
     */
    Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            if (logger.isDebugEnabled())
                logger.debug("ccn state cancelRunnable run");

            removeGpsCallBack();
            Message message = new Message();
            // positioning failed
            message.what = 6;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(CCN_FAIL_REASON_WIFI,String.valueOf(isWifiScanOver));
            jsonObject.addProperty(CCN_FAIL_REASON_GPS,String.valueOf(isGpsScanOver));
            message.obj = jsonObject;
            handler.sendMessage(message);
            if (getIsGoogleLocationAsyncTask != null)  {
                // Cancelling the pending country task keeps it from starting positioning after the
                // failure has been reported.
                getIsGoogleLocationAsyncTask.cancel(true);
            }
        }
    };


    public class baiduLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Marked finished even for a null fix, but enterNextState is called only once a fix is
            // stored.
            isGpsScanOver = true;
            if (bdLocation == null || baiduLocationClient == null) {
                return;
            }
            baiduLocation = bdLocation;
            enterNextState();
            // Stopping after the first fix keeps the 30 s scan span from delivering further
            // results.
            if (baiduLocationClient.isStarted())
                baiduLocationClient.stop();
        }
    }

    private void startCountDownToStopPositioningStateThread() {
        // Removing first leaves at most one timeout pending when the state is entered again.
        handler.removeCallbacks(cancelRunnable);
        handler.postDelayed(cancelRunnable, CANCEL_POSITIONING_DELAY);
    }

    private void cancelCountDownToStopPositioningStateThread() {
        handler.removeCallbacks(cancelRunnable);
    }
}
