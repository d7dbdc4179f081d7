/*
 * Lets the user pick a place on a Baidu map and returns it to the calling activity as a result. A
 * one-time location fix centres the map, and every finished map move reverse-geocodes the new
 * centre into a city and address shown in the tip popup. Typing asks for suggestions in the
 * current city, pressing Enter runs a city search, and tapping a suggestion or getting a search
 * result moves the map. The pending-selection fields carry a chosen suggestion's name across that
 * move to the reverse-geocode callback. The confirm menu item returns the current centre, name and
 * address.
 */
package com.belvalia.map.baidu;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belvalia.bdd.R;
import com.belvalia.map.GeoType;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.bdd.android.util.BaiduSDKUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(R.layout.bdd_763_places_in_city)
@OptionsMenu(R.menu.bdd_763_places_in_city_menu)
public class BaiduMapPlacePickerActivity extends AccActivity implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener, OnGetGeoCoderResultListener
{
    /**
     * Class-level SLF4J logger; error calls pass a new Throwable so the log carries a stack trace
     * of the call site.
     */
    private Logger          logger            = LoggerFactory.getLogger(BaiduMapPlacePickerActivity.class);

    @ViewById(R.id.bmapView)
    protected MapView       mMapView;

    private BaiduMap        mBaiduMap;

    private PoiSearch       mPoiSearch        = null;
    private SuggestionSearch mSuggestionSearch = null;

    @ViewById
    protected EditText      searchInput;

    @Extra
    protected Double        startLatitude;

    @Extra
    protected Double        startLongitude;

    private int             radius            = 500;

    /**
     * Shared with SuggestionAdapter, which holds this same list object, so a clear and addAll here
     * followed by notifyDataSetChanged refreshes the popup list.
     */
    private List<SuggestionInfo> suggestionInfos = new ArrayList<SuggestionInfo>();

    private PopupWindow     suggestPopup;

    @ViewById
    protected ImageView     cleanBtn;

    @Bean
    protected DisplayUtil   displayUtil;

    private SuggestionAdapter suggestionAdapter;

    protected LayoutInflater        layoutInflater;
    private GeoCoder        mSearch           = null;

    @ViewById
    protected TextView      placeName;

    @ViewById
    protected View          tipPop;

    @ViewById
    protected ImageView     marker;

    @Bean
    protected ErrorMessageUtil errorMessageUtil;

    /**
     * curCity is filled only by showTipPop; while it is empty, text changes and Enter send no
     * suggestion or city search.
     */
    private String          curCity, curAddr;

    /**
     * Set in initMapStatus and cleared only when the first place shown comes with a non-empty
     * locationStr, so that keyword is searched once.
     */
    private boolean         isLocating        = false;

    private String          curPlace;
    /**
     * Optional keyword from the caller, searched in the first city found after the location fix.
     */
    @Extra
    protected String        locationStr;

    @Bean
    protected SkyMobileSetting skyMobileSetting;

    /**
     * Set by a suggestion tap or a search result and read once by the next
     * onMapStatusChangeFinish, which then clears it.
     */
    private SuggestionInfo  selectedSuggestionInfo;

    /**
     * Holds a suggestion without an address from the end of a map move until its reverse geocode
     * answers, so that answer keeps the suggestion's city, name and point.
     */
    private SuggestionInfo  waitAddressSuggestInfo;

    private String[]        locationPref;

    /**
     * The point that onSetPosition returns; updated by location fixes, map moves, search results
     * and showTipPop.
     */
    private  LatLng currentCenter;

    /**
     * The device position from the last fix, kept so onToMyLocation can pan back to it.
     */
    private LatLng myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);        
    }

    /**
     * Runs after views are injected; the map and location client must exist before initMapStatus
     * starts locating, and the GeoCoder from initBaiduSearch before any reverse geocode is sent.
     */
    @AfterViews
    protected void initView()
    {
        BaiduSDKUtil.initialize(this);
        initBaiduMap();
        initBaiduLocation();
        initActionBar();
        initBaiduSearch();
        initMapStatus();

        setCenterPointLinstener();

    }

    /**
     * 初始化地图状态
     */
    private void initMapStatus()
    {
        // Starts the location client, whose listener later moves the map; currentCenter is
        // normally still null here, so the reverse geocode below runs only if a centre was already
        // set.
        mLocClient.start();
        isLocating = true;
        if (currentCenter != null)
        {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentCenter));
        }

        marker.setVisibility(View.VISIBLE);
    }

    private void initBaiduMap()
    {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    private void initBaiduLocation()
    {
        //发起定位
        mLocClient =  new LocationClient(this);
        // myListener comes from a field initializer, so it already exists when this runs after
        // view injection.
        mLocClient.registerLocationListener( myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, but MyLocationListenner stops the client after the first
        // fix it handles.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
    }

    private void initActionBar()
    {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(getString(R.string.bdd_763m_2_header_location));
    }

    /**
     * Confirms the pick: returns RESULT_OK with the geo type, place name, address and latitude and
     * longitude of currentCenter; placeName is null when the place came from plain reverse
     * geocoding.
     */
    @OptionsItem
    protected void onSetPosition()
    {
        Intent intent = new Intent();
        intent.putExtra("geoType", GeoType.China);
        intent.putExtra("placeName", curPlace);
        intent.putExtra("address", curAddr);
        // currentCenter is null until the first fix or map move, so confirming before then only
        // shows an error toast.
        if (currentCenter == null)
        {
            errorMessageUtil.showASystemErrorToastNoTrack(this);
            return;
        }
        intent.putExtra("lat", currentCenter.latitude);
        intent.putExtra("lng", currentCenter.longitude);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * 回到我的位置
     */
    @OptionsItem
    protected void onToMyLocation()
    {
        // MapStatusUpdateFactory.newLatLng moves only the centre, keeping the current zoom; the
        // move's end triggers a fresh reverse geocode.
        if (myLocation != null)
        {
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(myLocation);
            mBaiduMap.animateMapStatus(statusUpdate);
        }
        else
        {
            errorMessageUtil.showASystemErrorToastNoTrack(this);
            logger.error("Can not locate!", new Throwable());
        }

    }

    private void initPopWindow()
    {
        // The popup and its adapter are built once; later calls keep the existing ones.
        if (suggestPopup == null)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.map_suggestion_popup, null);

            ListView suggestionList = (ListView) view.findViewById(R.id.suggestion_list);

            suggestionAdapter = new SuggestionAdapter(this, suggestionInfos);

            suggestionList.setAdapter(suggestionAdapter);

            suggestPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            suggestPopup.setOutsideTouchable(true);
            suggestPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            suggestPopup.setTouchable(true);
            // INPUT_METHOD_NEEDED keeps the keyboard usable for searchInput while the full-size
            // popup is open.
            suggestPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            suggestPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    
    /**
     * Returns the address, centre point and a snapshot byte array with result code 101 and
     * finishes.
     */
    protected void setBackResult(byte[] mapBytes )
    {
        Intent backIntent= new Intent();
        backIntent.putExtra("geoPlace", curAddr);
        backIntent.putExtra("geoPoint", currentCenter);
        backIntent.putExtra("snapshot" , mapBytes);
        setResult(101, backIntent);
        finish();
    }

    @SuppressWarnings("deprecation")
    private void setCenterPointLinstener(){
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            /**
            * 手势操作地图，设置地图状态等操作导致地图状移动会触此发调。
            *
            * @param status
            *            地图状态改变开始时的地图状态
            */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                // A new move drops any dropped pin and the tip, shows the fixed centre marker
                // again and lowers the tip to a 38 dp bottom margin, converted to pixels and
                // truncated to int.
                mBaiduMap.clear();
                tipPop.setVisibility(View.GONE);
                marker.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)tipPop.getLayoutParams();
                params.bottomMargin = (int)displayUtil.getPxFromDp(38);
                tipPop.setLayoutParams(params);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            /**
             * 地图状态变化中
             *
             * @param status
             *            当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            /**
             * 地图状态改变结束
             * @param status
             *            改变后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status){

                // The map's target after the move becomes the new centre; showTipPop may later
                // replace it with the suggestion's own point.
                LatLng cp = mBaiduMap.getMapStatus().target;
                currentCenter = cp;
                // A map move caused by tapping a suggestion or by a search result is handled once
                // here. The suggestion's own city, key and point are shown instead of a
                // reverse-geocoded guess, and then the selection is cleared, so later drags fall
                // back to plain reverse geocoding.
                if (selectedSuggestionInfo != null)
                {
                    if (StringUtil.isNonEmpty(selectedSuggestionInfo.address))
                    {
                        showTipPop(selectedSuggestionInfo.city, selectedSuggestionInfo.address, selectedSuggestionInfo.key, selectedSuggestionInfo.pt);
                    }
                    else
                    {
                        // A suggestion without an address still needs one, so it waits in
                        // waitAddressSuggestInfo while the centre is reverse-geocoded.
                        waitAddressSuggestInfo = selectedSuggestionInfo;

                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cp));
                    }
                    selectedSuggestionInfo = null;
                }
                else
                {
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cp));
                }
            }
        });
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Moves the map to the geocoded point and keeps the returned address as curAddr.
        locate2Target(result.getLocation());
        curAddr = result.getAddress();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
    {
        logger.debug("onGetReverseGeoCodeResult result=" + result + "  result.error=" + (result == null ? "" : result.error));
        // A null result or any error shows a toast; the waiting suggestion is dropped so a later,
        // unrelated reverse geocode does not take its name.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
        {
            errorMessageUtil.showASystemErrorToastNoTrack(this);
            logger.error("Sorry, Can't find any results." + (result == null ? "" : ("result.error=" + result.error)), new Throwable());
            waitAddressSuggestInfo = null;
        }
        else
        {
            String address = result.getAddress();
            String city = null;
            String name = null;
            LatLng latLng = null;
            // The address always comes from the geocoder; with a waiting suggestion its city, key
            // and point are used, otherwise the result's city and location with no place name.
            if (waitAddressSuggestInfo != null)
            {
                city = waitAddressSuggestInfo.city;
                name = waitAddressSuggestInfo.key;
                latLng = waitAddressSuggestInfo.pt;
                waitAddressSuggestInfo = null;
            }
            else
            {
                city = result.getAddressDetail().city;
                latLng = result.getLocation();
            }
            showTipPop(city, address, name, latLng);
            if (isLocating && StringUtil.isNonEmpty(locationStr))
            {
                isLocating = false;
                searchInCityProcess(curCity, locationStr);
            }
        }
    }

    /**
     * Stores the shown place as the current city, address, name and centre and makes the tip
     * visible with the address; the first call after locating also starts the caller's keyword
     * search.
     */
    private void showTipPop(String city, String address, String name, LatLng location)
    {
        curCity = city;
        curAddr = address;
        curPlace = name;
        placeName.setText(address);
        tipPop.setVisibility(View.VISIBLE);
        // With a suggestion this swaps the map's centre for the suggestion's point, which is what
        // onSetPosition then returns.
        currentCenter = location;

        if (isLocating && StringUtil.isNonEmpty(locationStr))
        {
            isLocating = false;

            searchInCityProcess(curCity, locationStr);
        }


    }

    private void initBaiduSearch()
    {
        // One GeoCoder serves both forward and reverse geocoding; both answers come back to this
        // activity.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // 初始化搜索模块，注册事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        initPopWindow();

        searchInput.setOnKeyListener(new SearchInputOnKeyListener());

        cleanBtn.setOnClickListener(new CleanButtonOnClickedListener());

        searchInput.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
                // Emptying the field sends no request, leaving the old suggestions in the list.
                if (text.length() <= 0)
                {
                    return;
                }
                if (StringUtil.isNonEmpty(curCity))
                {
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(text.toString()).city(curCity));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (s == null)
                    return;
                String key = s.toString();

                // The clear button and the action bar title follow whether the field holds text:
                // the location header when empty, the search-location header otherwise.
                cleanBtn.setVisibility(StringUtil.isEmpty(key) ? View.GONE : View.VISIBLE);
                getActionBar().setTitle(getString(StringUtil.isEmpty(key) ? R.string.bdd_763m_2_header_location : R.string.evt_500m_109_header_searchLocation));
            }
        });

    }

    @Override
    public void onGetPoiResult(PoiResult result)
    {
        // A null result and any error code other than NO_ERROR and AMBIGUOUS_KEYWORD are
        // reported here.
        if (result == null || (result.error != SearchResult.ERRORNO.NO_ERROR && result.error != SearchResult.ERRORNO.AMBIGUOUS_KEYWORD)) {
            errorMessageUtil.showASystemErrorToastNoTrack(this);
            logger.error("Can't find result.", new Throwable());
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getAllPoi() != null) {
                //说明result对象是正确的，且能够搜索到结果
                PoiInfo info = result.getAllPoi().get(0);
                // Takes the first POI of the page of at most five asked for in
                // searchInCityProcess.
                currentCenter = info.location;
                curPlace = info.name;
                // Parked like a tapped suggestion without an address, so the reverse geocode that
                // ends the move below keeps the place's name.
                selectedSuggestionInfo = new SuggestionInfo();
                selectedSuggestionInfo.key = info.name;
                selectedSuggestionInfo.city = curCity;
                selectedSuggestionInfo.pt = info.location;
                locate2Target(currentCenter); // 地图定位到搜索得到的位置上面
                locateTargetPin(currentCenter);
            }
            return;
        }
        // Lists the suggested cities in the log, e.g. cities A and B give "find in A,B,", and
        // shows a toast.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            //提示到多个城市中进行查找
            String strInfo = "find in ";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            logger.error(strInfo, new Throwable());
            errorMessageUtil.showASystemErrorToastNoTrack(this);
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        // Both branches end in the same toast; on success each detail's name and address is only
        // logged.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {

            logger.error("Sorry, Can't find any results.");
        } else {
            if (result.getPoiDetailInfoList() != null) {
                for (PoiDetailInfo poi : result.getPoiDetailInfoList()) {
                    logger.error(poi.getName() + ": " + poi.getAddress());
                }
            }
        }
        errorMessageUtil.showASystemErrorToastNoTrack(this);
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result)
    {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result)
    {
        // A null result or suggestion list leaves the current list and popup unchanged.
        if (result != null && result.getAllSuggestions() != null)
        {
            suggestionInfos.clear();
            suggestionInfos.addAll(result.getAllSuggestions());
            if (suggestionAdapter != null)
            {
                suggestionAdapter.notifyDataSetChanged();
                // The popup is shown or refreshed 200 ms later through popupHandler rather than
                // straight away.
                popupHandler.sendEmptyMessageDelayed(0, 200);
            }
        }
    }

    /**
     * Message 0 shows the suggestion popup below searchInput, or only refreshes it if it is
     * already open.
     */
    private final Handler popupHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case (0):
                if (suggestPopup.isShowing())
                {
                    suggestPopup.update();
                }
                else
                {
                    suggestPopup.showAsDropDown(searchInput);
                }

                break;
            }
        }
    };

    private void locate2Target(LatLng latLng)
    {
        mBaiduMap.clear();
        // Clears overlays and animates to the point at zoom level 18; the animation's end reaches
        // onMapStatusChangeFinish.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18f).build());
        mBaiduMap.animateMapStatus(statusUpdate);
    }

    /**
     * Swaps the centre marker for a pin drawn at the point and raises the tip to a 70 dp margin,
     * clearing the pin's icon; a null point changes nothing.
     */
    private void locateTargetPin(LatLng latLng)
    {
        if (latLng == null) {
            return;
        }
        marker.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)tipPop.getLayoutParams();
        params.bottomMargin = (int)displayUtil.getPxFromDp(70);
        tipPop.setLayoutParams(params);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_evt500m_pin);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(options);
    }

    private void searchInCityProcess(String city,String key)
    {
        if (StringUtil.isNonEmpty(city))
        {
            // Asks for the first page with up to five POIs; an empty city sends nothing.
            mPoiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(key).pageNum(0).pageCapacity(5));
        }
    }

    /**
     * Hides the soft keyboard shown for searchInput's window.
     */
    private void hideSoftInput()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Handles location fixes: sets the map's my-location data, records the position and centres
     * the map on it.
     */
    public class MyLocationListenner implements BDLocationListener
    {

        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // Fixes that arrive with no location or before the map exists are ignored.
            if (location == null || mBaiduMap == null)
            {
                return;
            }
            // Stopping after the first fix keeps later fixes from pulling the map away once the
            // user starts dragging.
            if (mLocClient.isStarted())
            {
                mLocClient.stop();
            }
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                            .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // currentCenter and myLocation get separate LatLng objects, so later moves of the
            // centre leave myLocation alone.
            currentCenter = new LatLng(location.getLatitude(), location.getLongitude());

            myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Reverse-geocodes the fix at once; the animation started next ends in a second
            // reverse geocode from the map status listener.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(myLocation));

            locate2Target(currentCenter);
        }

    }

    /**
     * Created in initBaiduLocation and used until onDestroy unregisters the listener and stops it.
     */
    private LocationClient        mLocClient;

    private MyLocationListenner   myListener        = new MyLocationListenner();


    private boolean         mapMovedByClickedSuggestion = false;

    /**
     * Records in onPause whether a popup message was still queued, so onResume can post it again.
     */
    private boolean         popupUpdatePending = false;


    private class CleanButtonOnClickedListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // clean empties the field; then the suggestion list is emptied and the popup closed.
            BaiduMapPlacePickerActivity.this.clean();
            suggestionInfos.clear();
            suggestionAdapter.notifyDataSetChanged();
            if (suggestPopup.isShowing())
            {
                suggestPopup.dismiss();
            }
        }

    }
    private class SearchInputOnKeyListener implements View.OnKeyListener
    {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
            // Only the key-down of Enter is handled; other keys and key-ups fall through to the
            // default handling.
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
            {
                String key = BaiduMapPlacePickerActivity.this.searchInput.getText().toString().trim();
                // A blank or all-space entry empties the field and leaves the key unconsumed.
                if (StringUtil.isEmpty(key))
                {
                    BaiduMapPlacePickerActivity.this.searchInput.setText("");
                    return false;
                }

                hideSoftInput();

                // The key is consumed even when no city is known yet and no search is sent.
                if (StringUtil.isNonEmpty(curCity))
                {
                    searchInCityProcess(curCity, key);
                }
                return true;
            }
            return false;
        }

    }
    /**
     * Adapter for the suggestion popup; each row carries its SuggestionInfo as its tag so a tap
     * can pick it up.
     */
    private class SuggestionAdapter extends BaseAdapter implements View.OnClickListener
    {
        private List<SuggestionInfo> objects;

        public SuggestionAdapter(Context context, List<SuggestionInfo> objects)
        {
            this.objects = objects;
        }

        @Override
        public int getCount()
        {
            return objects.size();
        }

        @Override
        public SuggestionInfo getItem(int position)
        {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled views are reused; a new item view is built only when there is none.
            if (convertView == null)
                convertView = MapSuggestionItemView_.build(BaiduMapPlacePickerActivity.this);
            if (convertView instanceof MapSuggestionItemView)
            {
                ((MapSuggestionItemView) convertView).updateView(objects.get(position));
            }
            // The tag is reset on every bind, so a recycled row reports its current suggestion
            // when tapped.
            convertView.setTag(objects.get(position));
            convertView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v)
        {
            // Parks the tapped suggestion for the next move end, moves the map and drops a pin at
            // its point, then closes the popup.
            SuggestionInfo info = (SuggestionInfo) v.getTag();
            selectedSuggestionInfo = info;
            locate2Target(info.pt);
            locateTargetPin(info.pt);
            if (suggestPopup.isShowing())
                suggestPopup.dismiss();
        }

    }

    /**
     * Empties the search field; an already empty field returns early, and setText("") fires the
     * text watcher, which also restores the title.
     */
    public void clean()
    {
        if (StringUtil.isEmpty(searchInput.getText()))
        {
            return;
        }
        searchInput.setText("");
        cleanBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mMapView.onResume();
        // Posts again the popup message that onPause removed.
        if (popupUpdatePending)
        {
            popupUpdatePending = false;
            popupHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mMapView.onPause();
        // The popup message is removed and the popup closed so it is not shown over a paused
        // activity.
        popupUpdatePending = popupHandler.hasMessages(0);
        popupHandler.removeMessages(0);
        if (suggestPopup != null && suggestPopup.isShowing())
        {
            suggestPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        // The search objects and location client are released before the map view is destroyed.
        // The GeoCoder in mSearch is destroyed here too.
        popupHandler.removeMessages(0);
        // Search objects go first, then the location client is unregistered and stopped, and the
        // map view is destroyed last before the superclass.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        mSearch.destroy();
        // 退出时销毁定位
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }
}
