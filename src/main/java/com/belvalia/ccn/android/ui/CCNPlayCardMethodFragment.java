/*
 * Shows and edits the Wi-Fi and GPS settings stored for the tid argument: a checkbox that switches
 * the location limit between OtherCity and InOffice, and a two-group expandable list with Wi-Fi
 * entries first and GPS entries second. afterViews loads ClockCfg, WifiCfg and GpsCfg rows from
 * local DAOs, and prepareListData turns them into header and child collections for the inner
 * ExpandableListAdapter. Admin actions each call a CCN103MRsc server method from an AccAsyncTask
 * or a @Background method, then update the local DAO rows. Most of them then call
 * wifiOrGpsListReload, which requeries and pushes the lists into the adapter, as does the
 * broadcast receiver registered in onCreate. The fields clockCfg, gpsCfgs, maxDist and gpsText are
 * shared between the fragment, the adapter and the tasks.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockCfgUpdateLimitLocationArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateWifiCheckPolicyArgData;
import com.belvalia.ccn.android.data.GpsCfgAddGpsCfgArgData;
import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.belvalia.ccn.android.data.GpsCfgUpdateMaxGpsDistArgData;
import com.belvalia.ccn.android.data.LocationEnum;
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum;
import com.belvalia.ccn.android.resource.CCN103MRsc;
import com.belvalia.map.ActivityWrapper;
import com.belvalia.map.MapPickerResult;
import com.belvalia.map.MapUtils;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.cydador.bdd.android.data.cache.GpsCfg;
import com.cydador.bdd.android.data.cache.GpsCfgDao;
import com.cydador.bdd.android.data.cache.WifiCfg;
import com.cydador.bdd.android.data.cache.WifiCfgDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.common.base.Strings;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.jivesoftware.smack.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Non-admin users get the same screen with the checkbox disabled and the add, remove and policy
 * controls hidden or greyed out; isAdmin is read once from the fragment arguments.
 */
@EFragment(R.layout.ccn_setting_method) public class CCNPlayCardMethodFragment extends AmaFragment implements ActivityRegistered {
    private static final Logger logger = LoggerFactory.getLogger(CCNPlayCardMethodFragment.class);
    MapUtils mapUtils = MapUtils.INSTANCE;
    @Bean
    WifiCfgDao wifiCfgDao;
    @Bean
    ClockCfgDao clockCfgDao;
    @Bean
    GpsCfgDao gpsCfgDao;
    @Bean
    CCNUtil ccnUtil;
    /**
     * Cached DAO results for tid; prepareListData iterates wifiCfg and gpsCfgs, so both must be
     * loaded before it runs, and the adapter reads gpsCfgs and clockCfg directly.
     */
    ClockCfg clockCfg = null;
    List<WifiCfg> wifiCfg = null;
    List<GpsCfg> gpsCfgs = null;

    @ViewById(resName = "allow_outer_play_card")
    protected CheckBox allowOuterPlayCard;
    @ViewById(resName = "lvExp")
    protected ExpandableListView expListView;
    @FragmentArg
    String tid;
    /**
     * These two collections are created once and then cleared and refilled in place, so the
     * adapter and the fragment keep pointing at the same instances across reloads.
     */
    List<String> listDataHeader;
    HashMap<String, List<WifiOrGpsData>> listDataChild;
    /**
     * Last text typed in the distance dialog; UpdateGpsMax.onPostExecute reads it after the server
     * call to write the same value into every cached GpsCfg and the footer label.
     */
    private String maxDist = null;
    ExpandableListAdapter listAdapter;
    /**
     * Set each time the GPS footer row is inflated in getChildView; they stay null until that row
     * has been drawn, which is why updateUI and UpdateGpsMax check for null.
     */
    TextView gpsText = null;
    ImageView gpsTextPic = null;
    @ViewById(resName = "gps_set_ll")
    protected LinearLayout gpsMaxSet;
    @FragmentArg
    boolean isAdmin;

    @App
    CoreApplication app;

    @App
    protected CoreApplication mApp;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters when the fragment is still attached, since the unregister call needs
        // the activity that was used in onCreate.
        if (getActivity() != null) {
            DataBroadcastUtil.unregister(getActivity(), reloadReceiver);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered under this class as key, so a broadcast sent for this
        // fragment class reloads the list even while the fragment is in the background.
        DataBroadcastUtil.register(getActivity(), CCNPlayCardMethodFragment.class, reloadReceiver);

    }

    /**
     * Any broadcast delivered here requeries both lists; the intent contents are not read.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            wifiOrGpsListReload();
        }
    };

    @AfterViews
    public void afterViews() {
        initActionBar();
        try {
            // A SQLException is only printed, so the previously held values (null on first load)
            // remain in place.
            clockCfg = clockCfgDao.queryClockCfgByDidAndTid(this.tid, this.tid);
            wifiCfg = wifiCfgDao.queryWifiCfgByTid(this.tid);
            gpsCfgs = gpsCfgDao.queryGpsCfgByTid(this.tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Builds the headers and children from the rows just loaded; it must run before the
        // adapter is constructed because the adapter keeps references to these collections.
        prepareListData();
        // The adapter is kept in a field of this fragment instance;
        // wifiOrGpsListReload pushes new data through it.
        listAdapter = new ExpandableListAdapter(this.getActivity(), listDataHeader, listDataChild,tid, this, isAdmin);
        expListView.setAdapter(listAdapter);
        expListView.setGroupIndicator(null);
        updateUI(isAdmin);
    }

    /**
     * Applies clockCfg to the checkbox and, for non-admins, greys it out; gpsTextPic is usually
     * still null here because the footer row is inflated later by the adapter.
     */
    private void updateUI(boolean isAdmin) {
        if(clockCfg != null) {
            // Checked only when the stored limit equals OtherCity; any other LocationEnum value
            // leaves it unchecked.
            allowOuterPlayCard.setChecked(LocationEnum.OtherCity.value() == clockCfg.limitLocation.value());
        }
        if(!isAdmin) {
            allowOuterPlayCard.setClickable(false);
            allowOuterPlayCard.setAlpha(ccnUtil.BUTTON_ENABLE_FALSE);
            if(gpsTextPic != null) {
                gpsTextPic.setVisibility(View.GONE);
            }
        }
    }

    @Click(resName = "allow_outer_play_card")
    protected void allowPlayOut() {
        if(isAdmin) {
            // The click has already toggled the checkbox, so isChecked is the new state: checked
            // sends OtherCity, unchecked sends InOffice.
            boolean isAllow = allowOuterPlayCard.isChecked();
            EnableOuterSign enableOuterSign = new EnableOuterSign(this.getActivity());
            if(isAllow) {
                enableOuterSign.execute(LocationEnum.OtherCity);
            } else {
                enableOuterSign.execute(LocationEnum.InOffice);
            }
        } else {
            // For non-admins the toggle caused by the click is reversed at once, so the visible
            // state never changes.
            allowOuterPlayCard.setChecked(!allowOuterPlayCard.isChecked());
        }

    }

    /**
     * Opened from the GPS footer row; the dialog takes a digit-only number that becomes the
     * maximum GPS distance for all GPS entries of tid.
     */
    protected void setGpsMax() {
        if(isAdmin) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            final EditText edittext = new EditText(getActivity());
            edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            alert.setMessage(this.getString(R.string.ccn_101m_1_listItem_distance));
            alert.setCustomTitle(null);
            alert.setView(edittext);

            alert.setPositiveButton(getString(R.string.abs_system_button_confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Stored in the field, not a local, because UpdateGpsMax reads it again in
                    // onPostExecute.
                    maxDist = edittext.getText().toString();
                    // TextUtils.isDigitsOnly returns true for an empty string, so the empty check
                    // is what rejects blank input with an error toast.
                    if (!TextUtils.isDigitsOnly(maxDist) || StringUtils.isNullOrEmpty(maxDist)) {
                        MessageUtil.showSystemErrorToastWithoutMixpanel(getActivity());
                        return;
                    }
                    // At most six digits means at most 999999, which always fits in an int, so
                    // parseInt cannot overflow; longer input starts no task.
                    if (maxDist.length() <= 6) {
                        UpdateGpsMax updateGpsMax = new UpdateGpsMax(getActivity());
                        updateGpsMax.execute(Integer.parseInt(maxDist));
                    }
                }
            });

            alert.setNegativeButton(R.string.abs_system_button_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ccn_101m_1_listItem_signMethods);
        }
    }


    /**
     * Runs on the UI thread through the annotation even when called from a background task,
     * because it touches the adapter; it requeries only Wi-Fi and GPS rows, not clockCfg.
     */
    @UiThread protected void wifiOrGpsListReload() {
        try {
            wifiCfg = wifiCfgDao.queryWifiCfgByTid(this.tid);
            gpsCfgs = gpsCfgDao.queryGpsCfgByTid(this.tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        prepareListData();
        // The same list and map instances are passed back, so setNewItems mainly triggers
        // notifyDataSetChanged.
        listAdapter.setNewItems(listDataHeader, listDataChild);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210: request code used when starting the map picker in addGps()
        if(requestCode == RequestCodeStore.PLACE_PICKER) {
            // The picker result is turned into an AddGpsTask only when a location came back; a
            // cancelled pick yields no task.
            MapPickerResult result = mapUtils.getMapPickerResultSync(getActivity(), data);
            if (result != null) {
                AddGpsTask addGpsTask = new AddGpsTask(getActivity());
                // Must be called before execute, because doInBackground sends the geoPoint field;
                // longitude goes into X and latitude into Y.
                addGpsTask.setGeoPoint(result.getLng(), result.getLat());
                // The label sent as gpsPlace is chosen in order: place name, else address, else
                // the geo point as a string.
                if(!Strings.isNullOrEmpty(result.getPlaceName())) {
                    addGpsTask.execute(result.getPlaceName());
                } else if(!Strings.isNullOrEmpty(result.getAddress())){
                    addGpsTask.execute(result.getAddress());
                } else {
                    addGpsTask.execute(result.getGeoPointString());
                }

            }
        }
    }


    /**
     * Each group ends with two extra children: a settings row marked by a mac sentinel and a null
     * entry that getChildView draws as the "add" row. For example, two Wi-Fi configs give four
     * Wi-Fi children: the two entries at 0 and 1, the policy row at 2 and the add row at 3.
     */
    private void prepareListData() {
        // Reused when present so the adapter, which holds these same instances, sees the new
        // content.
        if (listDataHeader == null) {
            listDataHeader = new ArrayList<String>();
        } else {
            listDataHeader.clear();
        }

        if (listDataChild == null) {
            listDataChild = new HashMap<String, List<CCNPlayCardMethodFragment.WifiOrGpsData>>();
        } else {
            listDataChild.clear();
        }

        listDataHeader.add(this.getString(R.string.ccn_101m_1_listItem_signWifi));
        listDataHeader.add(this.getString(R.string.ccn_101m_1_listItem_signGPS));

        List<WifiOrGpsData> wifiName = new ArrayList<WifiOrGpsData>();
        for (int i = 0; i < wifiCfg.size(); i++) {
            WifiOrGpsData wifiOrGpsData = new WifiOrGpsData();
            wifiOrGpsData.name = wifiCfg.get(i).wifiPoint;
            wifiOrGpsData.mac = wifiCfg.get(i).wifiMac;
            wifiOrGpsData.oid = wifiCfg.get(i).wifiOid;
            wifiName.add(wifiOrGpsData);
        }

        // A mac of "-2" marks the Wi-Fi check policy row; getChildView tests for it before
        // treating a row as a real Wi-Fi entry, and its name stays null.
        WifiOrGpsData hackSetWifiCheckPolicyViewData = new WifiOrGpsData();
        hackSetWifiCheckPolicyViewData.mac = "-2";
        wifiName.add(hackSetWifiCheckPolicyViewData);

        // The null child is drawn by getChildView as the add-Wi-Fi row.
        wifiName.add(null);

        List<WifiOrGpsData> gpsName = new ArrayList<WifiOrGpsData>();
        for (int i = 0; i < gpsCfgs.size(); i++) {
            WifiOrGpsData wifiOrGpsData = new WifiOrGpsData();
            wifiOrGpsData.name = gpsCfgs.get(i).gpsPlace;
            wifiOrGpsData.oid = gpsCfgs.get(i).gpsOid;
            gpsName.add(wifiOrGpsData);
        }

        // A mac of "-1" marks the GPS footer row with the maximum distance, followed by a null
        // entry drawn as the add-GPS row.
        WifiOrGpsData hack = new WifiOrGpsData();
        hack.mac = "-1";
        gpsName.add(hack);
        gpsName.add(null);

        // Children are keyed by header text, so getChild and getChildrenCount depend on the header
        // strings staying distinct.
        listDataChild.put(listDataHeader.get(0), wifiName);
        listDataChild.put(listDataHeader.get(1), gpsName);


    }

    /**
     * The chosen item updates the label immediately, before the server call in
     * setWifiPolicyToServer has run or succeeded.
     */
    private void showWifiPolicySelectDialog(final TextView wifiPolicyContent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final String[] typeArray = getWifiPolicyListArray();
        // The current policy is found by matching the label text against the localized names; -1
        // means no item is checked in the dialog.
        int selected = getSelectedPosition(typeArray, wifiPolicyContent);
        builder.setSingleChoiceItems(typeArray, selected,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        wifiPolicyContent.setText(typeArray[item]);
                        setWifiPolicyToServer(item);
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
        // Scrolls the list so the selected item is visible once the dialog has been shown.
        alert.getListView().setSelection(selected);
    }

    @NonNull
    private String[] getWifiPolicyListArray() {
        return WifiCheckPolicyEnum.getAllEnumLocalizedName(getActivity());
    }

    /**
     * Compares each localized name with the current label text and returns the first match, or -1
     * when none matches or the array is empty.
     */
    private int getSelectedPosition(String[] typeArray, TextView wifiPolicyView) {
        int selected = -1;
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals(wifiPolicyView.getText().toString())) {
                selected = i;
                break;
            }
        }
        return selected;
    }

    /**
     * Runs off the UI thread; nothing is sent when clockCfg was not loaded.
     */
    @Background protected void setWifiPolicyToServer(int position) {
        if (clockCfg != null) {
            try {
                ClockCfgUpdateWifiCheckPolicyArgData data = new ClockCfgUpdateWifiCheckPolicyArgData();
                data.cfgOid = clockCfg.cfgOid;
                // list positions start at 0, policy enum values at 1
                data.wifiCheckPolicy = WifiCheckPolicyEnum.getEnum(position + 1);
                Ids ids = new Ids().tid(this.tid);
                // The local clockCfg and its DAO row are changed only after this call returns
                // without a RestException.
                app.getObjectMap(CCN103MRsc.class).updateWifiCheckPolicy(data, ids);
                // Stores the numeric enum value, which getChildView turns back into a label with
                // WifiCheckPolicyEnum.getEnum.
                clockCfg.wifiCheckPolicyEnum = data.wifiCheckPolicy.value();
                try {
                    clockCfgDao.update(clockCfg);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } catch (RestException e) {
                ErrorMessageUtil_.getInstance_(getActivity()).showRestExceptionMessage(this.getActivity(), e);
            }
        }
    }

    /**
     * An inner, non-static class, so besides its own fields it reads fragment state (gpsCfgs,
     * clockCfg, ccnUtil) and writes gpsText and gpsTextPic.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private Context _context;
        private List<String> _listDataHeader; // header titles
        // child data keyed by header title
        private HashMap<String, List<WifiOrGpsData>> _listDataChild;
        private String tid;
        private ActivityRegistered fragment;
        private boolean isAdmin;

        public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                     HashMap<String, List<WifiOrGpsData>> listChildData, String tid, ActivityRegistered fragment, boolean isAdmin) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
            this.tid = tid;
            this.fragment = fragment;
            this.isAdmin = isAdmin;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // The group position picks the header text, which is the key into the child map.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * A new view is inflated for every child and convertView is never reused, because the four
         * kinds of child rows use different layouts.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            final WifiOrGpsData childText = (WifiOrGpsData)getChild(groupPosition, childPosition);

            LayoutInflater layoutInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A null child is the trailing add row of each group; group 0 opens the Wi-Fi flow and
            // group 1 the map picker.
            if(childText == null) {
                convertView = layoutInflater.inflate(R.layout.ccn_add_wifi_or_gps_view,null);
                LinearLayout addLt = (LinearLayout)convertView.findViewById(R.id.add_layout);
                if(groupPosition == 0) {
                    if(isAdmin) {
                        if (addLt != null) {
                            addLt.setOnClickListener(v -> {
                                addWifi();
                            });
                        }
                    } else {
                        addLt.setVisibility(View.GONE);
                    }

                }else if(groupPosition == 1) {
                    if (isAdmin) {
                        if (addLt != null) {
                            addLt.setOnClickListener(v -> {
                                addGps();
                            });
                        }
                    } else {
                        addLt.setVisibility(View.GONE);
                    }
                }
            } else {
                // Sentinel values are tested before the group position, so the "-1" and "-2" rows
                // never reach the plain entry layouts.
                if("-1".equalsIgnoreCase(childText.mac)) {
                    convertView = getActivityInstance().getLayoutInflater().inflate(R.layout.ccn_expandable_listview_footer, null);
                    LinearLayout gpsll = (LinearLayout)convertView.findViewById(R.id.gps_set_ll);
                    gpsText = (TextView)convertView.findViewById(R.id.gps_text);
                    gpsTextPic = (ImageView)convertView.findViewById(R.id.gps_text_pic);
                    gpsll.setOnClickListener(v -> {
                        setGpsMax();
                    });
                    // Shows the first non-null maxGpsDist among the cached GPS configs;
                    // UpdateGpsMax writes the same value into all of them.
                    for (int i = 0; i < gpsCfgs.size(); i++) {
                        if(gpsCfgs.get(i).maxGpsDist != null ) {
                            gpsText.setText(gpsCfgs.get(i).maxGpsDist + "");
                            break;
                        }
                    }
                    // When no config has a distance and the label is still empty, "300" is shown.
                    if(Strings.isNullOrEmpty(gpsText.getText().toString())) {
                        gpsText.setText("300");
                    }
                } else if("-2".equalsIgnoreCase(childText.mac)){
                    convertView = layoutInflater.inflate(R.layout.ccn_method_wifi_policy_item,null);
                    TextView view = (TextView) convertView.findViewById(R.id.wifi_policy_title);
                    TextView wifiPolicyContent = (TextView) convertView.findViewById(R.id.wifi_policy_content);
                    RelativeLayout rlWifiPolicy = (RelativeLayout) convertView.findViewById(R.id.rl_wifi_policy);

                    // Without a loaded clockCfg the policy label keeps its layout text, and
                    // getSelectedPosition then finds no match.
                    if (clockCfg != null) {
                        wifiPolicyContent.setText(WifiCheckPolicyEnum.getEnum(clockCfg.wifiCheckPolicyEnum).toString(getActivity()));
                    }
                    if(isAdmin) {
                        rlWifiPolicy.setOnClickListener((v) -> {
                            showWifiPolicySelectDialog(wifiPolicyContent);
                        });
                    } else {
                        rlWifiPolicy.setClickable(false);
                        rlWifiPolicy.setAlpha(ccnUtil.BUTTON_ENABLE_FALSE);
                    }
                }else {
                    // Real entries: group 0 rows show name, MAC and a remove icon; group 1 rows
                    // show the place name and a remove icon, and GPS rows have no MAC.
                    if (groupPosition == 0) {
                        convertView = layoutInflater.inflate(R.layout.ccn_method_list_item, null);
                        TextView wifiOrGps = (TextView) convertView.findViewById(R.id.wifi_gps_name);
                        TextView wifimac = (TextView) convertView.findViewById(R.id.wifi_mac);
                        ImageView removeLt = (ImageView) convertView.findViewById(R.id.wifi_remove_pic);
                        wifiOrGps.setText(childText.name);
                        if(isAdmin) {
                            removeLt.setOnClickListener(v -> {
                                RemoveWifiTask removeWifiTask = new RemoveWifiTask(_context);
                                removeWifiTask.execute(childText.oid);
                            });
                        } else {
                            removeLt.setVisibility(View.INVISIBLE);
                        }
                        // The oid captured in the remove listener is the one from the WifiCfg row
                        // that prepareListData copied.
                        wifimac.setText(getString(R.string.ccn_101m_1_info_macAddress) + " " + childText.mac);
                    } else if (groupPosition == 1) {
                        convertView = layoutInflater.inflate(R.layout.ccn_method_list_gps_item, null);
                        TextView wifiOrGps = (TextView) convertView.findViewById(R.id.wifi_gps_name);
                        ImageView pic = (ImageView) convertView.findViewById(R.id.wifi_gps_pic);
                        ImageView removeLt = (ImageView) convertView.findViewById(R.id.wifi_remove_pic);
                        wifiOrGps.setText(childText.name);
                        pic.setImageResource(R.drawable.ic_more_address);
                        if(isAdmin) {
                            removeLt.setOnClickListener(v -> {
                                RemoveGpsTask removeGpsTask = new RemoveGpsTask(_context);
                                removeGpsTask.execute(childText.oid);
                            });
                        } else {
                            removeLt.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Includes the two extra rows per group, so the count is the number of configs plus
            // two.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Header rows share one layout, so convertView can be reused here, unlike in
            // getChildView.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.ccn_method_list_group_item, null);
            }
            // Each group is expanded every time its header is drawn, so the two groups always stay
            // open.
            TextView headerName = (TextView)convertView.findViewById(R.id.header_name);
            if(groupPosition == 0) {
                headerName.setText(CCNPlayCardMethodFragment.this.getString(R.string.ccn_101m_1_listItem_signWifi));
            } else if(groupPosition == 1) {
                headerName.setText(getString(R.string.ccn_101m_1_listItem_signGPS));
            }

            ((ExpandableListView)parent).expandGroup(groupPosition);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        /**
         * When Wi-Fi is off, a two-button dialog offers cancel or turning Wi-Fi on; either way the
         * add screen gets tid in a Bundle under the key "tid".
         */
        protected void addWifi() {
            final WifiManager wifi = (WifiManager)
                    getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wifi.isWifiEnabled()){
                Bundle bundle = new Bundle();
                bundle.putString("tid", this.tid);
                SingleFragmentActivity_.intent(_context)
                        .fragmentClass(CCNAddWifiFragment_.class.getCanonicalName())
                        .args(bundle).start();
            } else{
                final DialogHelper dialogHelper = DialogHelper.getMessageDialog(
                        getActivity(),
                        DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                        null,
                        CCNPlayCardMethodFragment.this.getString(R.string.ccn_102m_1_info_signArea));
                dialogHelper.setButtonText(new CharSequence[] {getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_attach)});
                // The first listener only dismisses; the second enables Wi-Fi and then opens the
                // same add screen as the enabled path.
                dialogHelper.setButtonListeners((View view) -> {
                    dialogHelper.dismiss();
                }, (View view) -> {
                    dialogHelper.dismiss();
                    wifi.setWifiEnabled(true);
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", this.tid);
                    SingleFragmentActivity_.intent(_context)
                            .fragmentClass(CCNAddWifiFragment_.class.getCanonicalName())
                            .args(bundle).start();
                });

                dialogHelper.show();
            }
        }

        protected void addGps() {

            // The picker is started through the fragment, so its result is delivered to
            // onActivityResult with PLACE_PICKER as the request code.
            mapUtils.startMapPicker(new ActivityWrapper(fragment), RequestCodeStore.PLACE_PICKER, null, null, null);
        }

        /**
         * Replaces the held collections and asks the list to redraw.
         */
        public void setNewItems(List<String> listDataHeader, HashMap<String, List<WifiOrGpsData>> listChildData){
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
            this.notifyDataSetChanged();
        }
    }

    /**
     * One child row; real Wi-Fi rows fill all fields, GPS rows leave mac null, and the sentinel
     * rows set only mac, so oid stays 0.
     */
    class WifiOrGpsData {
        public String name;
        public int oid;
        public String mac;
    }


    /**
     * Sends a new GPS place with the picked location, then saves the returned entity locally and
     * reloads the list.
     */
    private class AddGpsTask extends AccAsyncTask<String, Void, RestResult<GpsCfgEbo>> {
        private GeoPoint geoPoint;
        public AddGpsTask(Context context) {
            super(context);
            geoPoint = new GeoPoint();

        }
        @Override
        protected RestResult<GpsCfgEbo> doInBackground(String... params) {
            try {
                Ids ids = new Ids().tid(tid);
                GpsCfgAddGpsCfgArgData gpsCfgAddGpsCfgArgData = new GpsCfgAddGpsCfgArgData();
                gpsCfgAddGpsCfgArgData.gpsPlace = params[0];
                gpsCfgAddGpsCfgArgData.gpsLocation = geoPoint;
                return mApp.getObjectMap(CCN103MRsc.class).addGpsCfg(gpsCfgAddGpsCfgArgData, ids);
            } catch (Exception e) {
                cancelOnException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(RestResult<GpsCfgEbo> result) {
            super.onPostExecute(result);
            try {
                // The returned entity is saved under tid and gpsCfgs is requeried before the
                // reload.
                gpsCfgDao.createOrUpdate(result.getEntity(), tid);
                gpsCfgs = gpsCfgDao.queryGpsCfgByTid(tid);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            wifiOrGpsListReload();
        }

        /**
         * Parameters are longitude then latitude, stored as X and Y of the GeoPoint.
         */
        private void setGeoPoint(double log, double lat) {
            this.geoPoint.setX(log);
            this.geoPoint.setY(lat);
        }
    }

    /**
     * Deletes a GPS place on the server; the local row is removed only when a result came back.
     */
    private class RemoveGpsTask extends AccAsyncTask<Integer, Void, RestResult<Void>> {
        int gpsOid = 0;
        public RemoveGpsTask(Context context) {
            super(context);
        }
        @Override
        protected RestResult<Void> doInBackground(Integer... params) {
            try {
                Ids ids = new Ids().tid(tid);
                // The oid is kept in a field because onPostExecute receives only the result and
                // needs it to find the local row.
                this.gpsOid = params[0];
                return mApp.getObjectMap(CCN103MRsc.class).removeGpsCfg(params[0], ids);
            } catch (Exception e) {
                cancelOnException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            // A null result stands for a failed call, in which case the local row stays and only
            // the reload runs.
            if(result != null) {
                try {
                    gpsCfgDao.delete(gpsCfgDao.queryGpsCfgByTidOid(tid, gpsOid));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            wifiOrGpsListReload();
        }


    }


    /**
     * Same flow as RemoveGpsTask for Wi-Fi entries, looking up the local row by tid and wifiOid.
     */
    private class RemoveWifiTask extends AccAsyncTask<Integer, Void, RestResult<Void>> {
        int wifiOid = 0;
        public RemoveWifiTask(Context context) {
            super(context);
        }
        @Override
        protected RestResult<Void> doInBackground(Integer... params) {
            try {
                Ids ids = new Ids().tid(tid);
                this.wifiOid = params[0];
                return mApp.getObjectMap(CCN103MRsc.class).removeWifiCfg(params[0], ids);
            } catch (Exception e) {
                cancelOnException(e);
                // On a failed server call the local row is kept and the list reloaded
                // from the background thread.
                try {

                    wifiOrGpsListReload();
                }catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            // Deletes the cached row only after the server call returned a result.
            if(result != null) {
                try {
                    wifiCfgDao.delete(wifiCfgDao.queryWifiCfgByTidOid(tid, wifiOid));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            wifiOrGpsListReload();
        }

    }

    /**
     * Sends the new location limit; on success the local clockCfg is reread and updated to match
     * the checkbox.
     */
    private class EnableOuterSign extends AccAsyncTask<LocationEnum, Void, RestResult<Void>> {
        public EnableOuterSign(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(LocationEnum... params) {
            try {

                Ids ids = new Ids().tid(tid);
                ClockCfgUpdateLimitLocationArgData clockCfgUpdateLimitLocationArgData = new ClockCfgUpdateLimitLocationArgData();
                clockCfgUpdateLimitLocationArgData.limitLocatin = params[0];
                return mApp.getObjectMap(CCN103MRsc.class).updateLimitLocation(clockCfgUpdateLimitLocationArgData, ids);
            } catch (Exception e) {
                cancelOnException(e);
            }

            return null;
        }


        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            // Cached GPS rows are written back and clockCfg is reloaded from the DAO, so the
            // change starts from the stored row rather than the field.
            if (result != null) {
                try {
                    gpsCfgDao.batchCreateOrUpdateGpsList(gpsCfgs);
                    clockCfg = clockCfgDao.queryClockCfgByDidAndTid(tid, tid);
                    // Without a stored ClockCfg the method returns here and skips the list reload
                    // at its end.
                    if(clockCfg == null) {
                        return;
                    }

                    // The limit is taken from the checkbox state at completion, which matches the
                    // value sent when it has not been toggled again in the meantime.
                    if(allowOuterPlayCard.isChecked()) {
                        clockCfg.limitLocation = LocationEnum.OtherCity;
                    } else {
                        clockCfg.limitLocation = LocationEnum.InOffice;
                    }
                    clockCfgDao.update(clockCfg);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
            wifiOrGpsListReload();
        }
    }


    /**
     * Sends the new maximum GPS distance; on success it writes maxDist into each cached GPS row
     * and the footer label, without reloading the list.
     */
    private class UpdateGpsMax extends AccAsyncTask<Integer, Void, RestResult<Void>> {

        public UpdateGpsMax(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(Integer... params) {
            try {

                Ids ids = new Ids().tid(tid);
                GpsCfgUpdateMaxGpsDistArgData gpsCfgUpdateMaxGpsDistArgData = new GpsCfgUpdateMaxGpsDistArgData();
                gpsCfgUpdateMaxGpsDistArgData.maxGpsDist = params[0];
                return mApp.getObjectMap(CCN103MRsc.class).updateMaxGpsDist(gpsCfgUpdateMaxGpsDistArgData, ids);
            } catch (Exception e) {
                cancelOnException(e);
            }

            return null;
        }


        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            if (result != null) {
                try {
                    // Requeried so the batch write below starts from the stored rows, not from a
                    // possibly stale gpsCfgs.
                    gpsCfgs = gpsCfgDao.queryGpsCfgByTid(tid);
                    for (int i = 0; i < gpsCfgs.size(); i++) {
                        // maxDist is non-null here whenever the task was started from setGpsMax,
                        // which sets it before execute; for example, "500" sets maxGpsDist to 500
                        // on every row.
                        if(maxDist != null ) {
                            gpsCfgs.get(i).maxGpsDist = Integer.parseInt(maxDist);
                        }
                    }
                    gpsCfgDao.batchCreateOrUpdateGpsList(gpsCfgs);
                    // gpsText is null until the GPS footer row has been drawn, so the label update
                    // is skipped in that case.
                    if(maxDist != null && gpsText != null) {
                        gpsText.setText(maxDist);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
