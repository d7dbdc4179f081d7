/*
 * Lets the user pick Wi-Fi access points from a live scan and submit the ones not yet stored for
 * the current tid. onCreate starts a WifiScanner, and AfterViews then builds the action bar save
 * button and the list and requests a scan. Each scan result rebuilds wifiList from SSID and BSSID,
 * and rows whose BSSID is already in the local WifiCfgDao are shown checked. Taps toggle a row's
 * check, the wifiSelectMap entry and the count on the save button. Saving sends only the new
 * checked entries through AddWifiTask, which stores what the server returns and finishes the
 * activity with RESULT_OK. mPdrListView and wifiCfgDao must be assigned before AfterViews runs,
 * because the setup and the lookups dereference them.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.WifiCfgAddWifiCfgByListArgData;
import com.belvalia.ccn.android.data.WifiCfgEbo;
import com.belvalia.ccn.android.resource.CCN103MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.WifiCfg;
import com.cydador.bdd.android.data.cache.WifiCfgDao;
import com.cydador.bdd.android.ui.AddWifiItemView;
import com.cydador.bdd.android.ui.AddWifiItemView_;
import com.cydador.bdd.android.ui.AssignMemberSelectView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.WifiScanner;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;
import com.ralvovo.ama.widget.PDRListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNAddWifiFragment extends Fragment implements PDRListView.IPDRListViewListener, AdapterView.OnItemClickListener, AssignMemberSelectView.OnDeleteSelectMemberListener{
    private final Logger logger = LoggerFactory.getLogger(CCNAddWifiFragment.class);

    /**
     * Scope id used both to query stored configs and to build the Ids sent with the REST call.
     */
    protected String tid;

    protected PDRListView mPdrListView;

    private Button menuDoneButton;

    private LoadingIndicatorDialog progress;

    private WifiScanner wifiScanner;

    /**
     * Latest scan results; each scan callback replaces this list wholesale.
     */
    private List<? extends ScanResult> results;

    /**
     * Backing list for WifiAdapter, cleared and rebuilt from results on every scan.
     */
    private ArrayList<WifiCfg> wifiList = new ArrayList<>();

    /**
     * Keys are BSSIDs the user selected or that are already stored; only the presence of a key
     * matters, since the value is always true. The map is not cleared between scans, so a
     * selection follows its BSSID across refreshes.
     */
    private HashMap<String, Boolean> wifiSelectMap = new HashMap<>();

    private WifiAdapter mWifiAdapter;

    int size = 0;

    WifiCfgDao wifiCfgDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiScanner = new WifiScanner(requireActivity());
        wifiScanner.start();
    }

    /**
     * Must run once the views exist. The action bar comes first so that menuDoneButton exists
     * before setSelectCountView writes to it.
     */
    protected void AfterViews() {
        this.initActionBar();
        this.initFragmentUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops scanning when the fragment is destroyed and drops the loading dialog if it is
        // still visible, so it does not outlive the fragment.
        wifiScanner.stop();
        if (progress != null && progress.isShowing())
            progress.dismiss();
    }

    private View.OnClickListener menuDoneButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The array can hold entries whose value is false for rows that were unchecked, so
            // valueAt is tested rather than trusting every key.
            SparseBooleanArray positions = mPdrListView.getCheckedItemPositions();
            List<WifiCfgEbo> wifiCfgEboList = new ArrayList<>();
            for (int i = 0; i < positions.size(); i++) {
                if (positions.valueAt(i)) {
                    int position = positions.keyAt(i) - 1;//item 0 is empty, get(0) get null
                    WifiCfg wifiCfg = (WifiCfg) mWifiAdapter.getItem(position);
                    // Stored entries stay checked in the list but are skipped here, so only new
                    // access points are sent.
                    if (isWifiAlreadyAdded(wifiCfg.wifiMac)) {
                        continue;
                    }
                    WifiCfgEbo wifiCfgEbo = new WifiCfgEbo();
                    // MACs are upper-cased before sending, while isWifiAlreadyAdded compares
                    // ignoring case, so stored and scanned forms still match.
                    wifiCfgEbo.wifiMac = new MacAddress(wifiCfg.wifiMac.toUpperCase());
                    wifiCfgEbo.wifiPoint = wifiCfg.wifiPoint;
                    wifiCfgEboList.add(wifiCfgEbo);
                }
            }
            if (wifiCfgEboList.size() > 0) {
                AddWifiTask task = new AddWifiTask(getActivity());
                task.execute(wifiCfgEboList);
            } else {
                // If nothing new was chosen, the activity simply finishes without setting a
                // result.
                getActivity().finish();
            }
        }
    };

    /**
     * Adds a custom save button, placed at the end and vertically centred. If there is no action
     * bar, no button is created.
     */
    private void initActionBar() {
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ccn_101m_1_listItem_signMethods);
            FrameLayout menuDoneLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.select_count_button_services, null);
            actionBar.setDisplayShowCustomEnabled(true);
            menuDoneButton = menuDoneLayout.findViewById(R.id.send_btn);
            menuDoneButton.setOnClickListener(menuDoneButtonClickListener);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            actionBar.setCustomView(menuDoneLayout, params);
        }
    }

    private void initFragmentUI(){
        initWifiScan();

        // Multiple choice mode is what makes getCheckedItemPositions track checks. Load-more and
        // pull-refresh are disabled, which is why onRefresh and onLoadMore do nothing.
        mPdrListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mPdrListView.setEnableLoadMore(false);
        mPdrListView.setOnItemClickListener(this);
        mPdrListView.setPDRListViewListener(this);
        mWifiAdapter = new WifiAdapter();
        mPdrListView.setAdapter(mWifiAdapter);
        mPdrListView.setPullRefreshEnable(false);
    }

    private void initWifiScan() {
        // If scanning is not allowed, the method returns at once: no dialog is shown and the list
        // stays empty.
        wifiScanner.checkScannable(requireActivity(), isValidScannable -> {
            if (!isValidScannable) {
                return null;
            }
            progress = new LoadingIndicatorDialog(getActivity());
            progress.show();
            // Every batch of results dismisses the dialog if it is still showing and then rebuilds
            // the list.
            wifiScanner.setCallback(_results -> {
                results = _results;
                size = results.size();
                if (progress.isShowing())
                    progress.dismiss();

                RefreshWifiSearchResult();
                return null;
            });
            wifiScanner.startScan(-1);
            return null;
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WifiCfg wifiCfg = (WifiCfg) parent.getItemAtPosition(position);
        String wifiMac = wifiCfg.wifiMac;
        // Rows that are already stored cannot be unchecked: the list check is forced back on and
        // wifiSelectMap is left alone.
        if (isWifiAlreadyAdded(wifiMac)) {
            logger.debug("wifiManager mac is already been added");
            mPdrListView.setItemChecked(position, true);
            return;
        }
        final AddWifiItemView addWifiItemView = (AddWifiItemView) view;
        // Flips the row view's own check state, then syncs the save button count and the selection
        // map.
        boolean isChecked = !addWifiItemView.isChecked();
        addWifiItemView.setChecked(isChecked);
        afterListViewItemClick(position);
    }

    private void afterListViewItemClick(int position) {
        setSelectCountView();

        // Uses the same one-row header offset as the save handler. getItem returns null only when
        // wifiList is empty, and that case is ignored here.
        WifiCfg wifiCfg = (WifiCfg) mWifiAdapter.getItem(position - 1);
        if (wifiCfg == null)
            return;
        // Toggles membership. For example, a first tap on a BSSID adds it, and a second tap on the
        // same row removes it again.
        if (wifiSelectMap.containsKey(wifiCfg.wifiMac)) {
            wifiSelectMap.remove(wifiCfg.wifiMac);
        } else {
            wifiSelectMap.put(wifiCfg.wifiMac, true);
        }
    }

    private void setSelectCountView() {
        // The count comes from the list's checked positions, not from wifiSelectMap. For example,
        // three checked rows give the save label followed by "(3)", and zero gives the bare label.
        List<Integer> wifiSelectList = mPdrListView.getCheckedItemPositionList();
        int selectCount = 0;
        selectCount = wifiSelectList.size();
        if (selectCount > 0)
            menuDoneButton.setText(getString(R.string.bdd_system_common_btn_save).concat("(" + selectCount + ")"));
        else
            menuDoneButton.setText(getString(R.string.bdd_system_common_btn_save));
    }

    public void RefreshWifiSearchResult() {
        wifiList.clear();
        for (int p = 0; p < results.size(); p++) {
            WifiCfg wifiCfg = new WifiCfg();
            wifiCfg.wifiPoint = results.get(p).SSID;
            wifiCfg.wifiMac = results.get(p).BSSID;
            wifiList.add(wifiCfg);
            // Stored MACs are put into the map so that getView renders them checked.
            if (isWifiAlreadyAdded(wifiCfg.wifiMac)) {
                wifiSelectMap.put(wifiCfg.wifiMac, true);
            }
        }
        mWifiAdapter.notifyDataSetChanged();
        // After the adapter refreshes, the list's own checked state is synced with the stored
        // entries.
        InitSelectCountView();
    }

    private void InitSelectCountView() {
        // Walks every list position, header included; the instanceof test skips rows that are not
        // WifiCfg items.
        for (int i = 0; i < mPdrListView.getCount(); i++) {
            if ((mPdrListView.getItemAtPosition(i) instanceof WifiCfg)) {
                WifiCfg wifiCfg = (WifiCfg) mPdrListView.getItemAtPosition(i);
                if (isWifiAlreadyAdded(wifiCfg.wifiMac)) {
                    mPdrListView.setItemChecked(i, true);
                }
            }
        }
        setSelectCountView();
    }

    /**
     * Delete callbacks from the member select view are ignored here.
     */
    @Override
    public void onDeleteFinish(String memberId, int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        logger.debug("onLoadMore()");
    }

    /**
     * Caches the item view on each recycled row through its tag.
     */
    static class ADDWifiViewHolder {
        public AddWifiItemView addWifiItemView;
    }

    protected class WifiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return wifiList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty; otherwise it indexes wifiList directly with no
            // range check.
            return wifiList.size()>0 ?wifiList.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ADDWifiViewHolder holder = null;
            final WifiCfg wifiCfg = (WifiCfg) getItem(position);
            if (convertView == null) {
                holder = new ADDWifiViewHolder();
                AddWifiItemView addWifiItemView = AddWifiItemView_.build(getActivity());
                holder.addWifiItemView = addWifiItemView;
                convertView = addWifiItemView;
                // A freshly built view starts checked if its MAC is already stored. The update
                // call below still sets the final state.
                if (wifiCfg != null && wifiCfg.wifiMac != null) {
                    if (isWifiAlreadyAdded(wifiCfg.wifiMac)) {
                        holder.addWifiItemView.setChecked(true);
                    }
                }
                convertView.setTag(holder);
            } else {
                holder = (ADDWifiViewHolder) convertView.getTag();
            }

            //是否处理该项选中状态
            if (wifiSelectMap != null && wifiSelectMap.containsKey(wifiCfg.wifiMac)) {
                holder.addWifiItemView.update(wifiCfg.wifiPoint, wifiCfg.wifiMac, true);
            } else {
                holder.addWifiItemView.update(wifiCfg.wifiPoint, wifiCfg.wifiMac, false);
            }

            return convertView;
        }
    }


    /**
     * Queries all stored configs for tid on each call and matches ignoring case. If the query
     * throws an SQLException, the trace is printed and the result is false.
     */
    public boolean isWifiAlreadyAdded(String wifiMac) {
        try {
            List<WifiCfg> wifiCfgList = wifiCfgDao.queryWifiCfgByTid(tid);
            for (WifiCfg wifiCfg : wifiCfgList) {
                if (wifiCfg.wifiMac.equalsIgnoreCase(wifiMac)) {
                    return true;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the selected configs to the server and, on success, stores what the server returns and
     * closes the activity.
     */
    private class AddWifiTask extends AccAsyncTask<List<WifiCfgEbo>, Void, RestResult<List<WifiCfgEbo>>> {
        public AddWifiTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<List<WifiCfgEbo>> doInBackground(List<WifiCfgEbo>... params) {
            Ids ids = new Ids().tid(tid);
            WifiCfgAddWifiCfgByListArgData arg = new WifiCfgAddWifiCfgByListArgData();
            arg.wifiCfgList = params[0];
            // A synchronous REST call, made on the task's background thread with tid as the scope.
            RestResult<List<WifiCfgEbo>> restResult = RestRscHolder.getObjectMap(CCN103MRsc.class).addWifiCfgByListSync(arg, ids);
            return  restResult;
        }

        @Override
        protected void onPostExecute(RestResult<List<WifiCfgEbo>> restResult) {
            super.onPostExecute(restResult);
            // Only success is handled here. On failure this method does nothing further, and the
            // activity stays open.
            if (restResult.isSuccess()) {
                try {
                    for (int j = 0; j < restResult.getEntity().size(); j++) {
                        wifiCfgDao.createOrUpdate(restResult.getEntity().get(j), tid);
                    }
                } catch (SQLException e) {
                    // A local storage error is only printed; the activity still finishes with
                    // RESULT_OK.
                    e.printStackTrace();
                }
                FragmentActivity activity = getActivity();
                // The fragment may already be detached when the task completes, so it returns
                // without touching the activity.
                if (activity == null)
                    return;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
