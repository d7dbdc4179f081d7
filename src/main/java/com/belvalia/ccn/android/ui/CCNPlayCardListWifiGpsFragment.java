/*
 * Shows the device's current Wi-Fi connection above a list of the Wi-Fi points and GPS places
 * configured for one tid. afterViews loads both configuration lists from their DAOs and fills the
 * SSID and MAC views from WifiManager. It then attaches the adapter and calls getNameList.
 * getNameList flattens the Wi-Fi rows, then the GPS rows, into listName and notifies the adapter.
 * WifiGpsAdapter reads listName directly and uses each row's isWifi flag to choose the icon and
 * whether the MAC line shows.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GpsCfg;
import com.cydador.bdd.android.data.cache.GpsCfgDao;
import com.cydador.bdd.android.data.cache.WifiCfg;
import com.cydador.bdd.android.data.cache.WifiCfgDao;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ViewHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "ccn_wifi_gps_display")
public class CCNPlayCardListWifiGpsFragment extends AmaFragment implements ActivityRegistered
{
    private static final Logger logger = LoggerFactory.getLogger(CCNPlayCardListWifiGpsFragment.class);

    /**
     * Passed unchanged to both DAO queries in afterViews.
     */
    @FragmentArg
    String tid;

    @FragmentArg
    boolean isAdmin;

    @ViewById(resName = "wifi_now_name")
    protected TextView wifiNowName;

    @ViewById(resName = "wifi_now_mac")
    protected TextView wifiNowMac;

    @ViewById(resName = "wifi_and_gps_list")
    protected ListView wifiAndGpsList;

    @App
    protected CoreApplication mApp;

    @Bean
    CCNUtil ccnUtil;

    /**
     * Created in afterViews before getNameList runs, because getNameList calls
     * notifyDataSetChanged on it.
     */
    WifiGpsAdapter     wifiGpsAdapter;

    @Bean
    WifiCfgDao wifiCfgDao;

    @Bean
    GpsCfgDao gpsCfgDao;


    /**
     * One list row; isWifi picks the Wi-Fi or location icon and whether the MAC line is visible.
     */
    class DisplayName {
        public String  name;
        public boolean isWifi;
        public String mac;        //只有name是wifiName的时候，这个才有意义
        DisplayName(String name , boolean isWifi,  String mac)
        {
            this.name  = name;
            this.isWifi = isWifi;
            this.mac = mac;

        }
    }

    /**
     * Adapter backing list, cleared and rebuilt by getNameList with all Wi-Fi entries ahead of all
     * GPS entries.
     */
    private List<DisplayName> listName = new ArrayList<>();

    List<WifiCfg> wifiCfg = new ArrayList<>();
    List<GpsCfg> gpsCfgs = new ArrayList<>();

    @AfterViews
    public void afterViews()
    {
        initActionBar();

        try {
            // If either query throws, its list keeps its last value (initially empty).
            wifiCfg = wifiCfgDao.queryWifiCfgByTid(tid);
            // Both queries share one try, so an exception from the Wi-Fi query also skips this GPS
            // query.
            gpsCfgs = gpsCfgDao.queryGpsCfgByTid(tid);
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        }

        wifiGpsAdapter = new WifiGpsAdapter();

        //show wifi now
        WifiManager wifimanager = (WifiManager)this.getActivity().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifimanager.getConnectionInfo();
        // The SSID text is shown as the framework returns it, with no trimming or unquoting.
        String name = info.getSSID();
        wifiNowName.setText(name);
        // getBSSID can be null when no network is associated; in that case the MAC line is hidden
        // rather than left empty.
        if(info.getBSSID() != null)
        {
            wifiNowMac.setVisibility(View.VISIBLE);
            // The BSSID is wrapped in MacAddress, that object's toString is upper-cased, and the
            // result is placed after the localized MAC label and a space.
            wifiNowMac.setText(getString(R.string.ccn_101m_1_info_macAddress) + " " + new MacAddress(info.getBSSID()).toString().toUpperCase());
        }
        else
            wifiNowMac.setVisibility(View.GONE);

        // The adapter is attached while listName is still empty; the notify at the end of
        // getNameList makes the list redraw with the loaded rows.
        wifiAndGpsList.setAdapter(wifiGpsAdapter);

        getNameList();

    }
    private void getNameList()
    {
        listName.clear();
        for(int i = 0; i<wifiCfg.size(); i++)
        {
            // wifiPoint becomes the displayed name and wifiMac is kept for the MAC line.
            listName.add(new DisplayName(wifiCfg.get(i).wifiPoint, true, wifiCfg.get(i).wifiMac));
        }

        for(int i = 0 ; i <gpsCfgs.size(); i ++)
        {
            // GPS rows carry an empty mac, and the adapter hides the MAC line for them.
            listName.add(new DisplayName(gpsCfgs.get(i).gpsPlace, false , ""));
        }

        wifiGpsAdapter.notifyDataSetChanged();
    }




    private void initActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ccn_101m_1_listItem_signMethods);
        }
    }




    protected class WifiGpsAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            return listName.size();
        }

        @Override
        public Object getItem(int i) {

            // Returns null only for an empty list; on a non-empty list an out-of-range index still
            // throws from List.get.
            return listName.size() > 0 ? listName.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, so they change whenever listName is rebuilt.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                // A new row view is inflated only when there is no recycled one to reuse.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.wifi_list_item, null);
            }

            DisplayName name = (DisplayName)getItem(position);

            TextView wifigps_name = ViewHolder.get(convertView, R.id.wifi_gps_name);
            TextView wifi_mac     = ViewHolder.get(convertView, R.id.wifi_mac);
            ImageView wifigps_pic = ViewHolder.get(convertView, R.id.wifi_gps_pic);
            // Both branches set the icon and the MAC visibility, because a recycled view still
            // carries the previous row's settings. A GPS row reused as a Wi-Fi row would otherwise
            // keep its MAC line hidden.
            if(!name.isWifi) {
                Drawable d = getResources().getDrawable(R.drawable.ic_location_dark_24);
                wifigps_pic.setImageDrawable(d);
                wifi_mac.setVisibility(View.GONE);
            }
            else
            {
                Drawable d = getResources().getDrawable(R.drawable.ic_wifi_dark_24);
                wifigps_pic.setImageDrawable(d);

                // The MAC line is the localized label, a space and the stored wifiMac as stored,
                // without the upper-casing used for the current connection.
                wifi_mac.setText(getString(R.string.ccn_101m_1_info_macAddress) + " "  + name.mac);

                wifi_mac.setVisibility(View.VISIBLE);
            }


            wifigps_name.setText(name.name);


            return convertView;
        }
    }

}
