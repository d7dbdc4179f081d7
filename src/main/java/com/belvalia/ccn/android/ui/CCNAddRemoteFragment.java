/*
 * Lets the user check members in a list and send the checked uids to the server in one batch, in
 * one of two modes chosen by addTpye. Loading runs from bgLoad to loadingAsyncTask on the UI
 * thread, which starts ListCCNRosterTask. That task's query filter depends on the mode, so each
 * mode lists only the members it can still change. The uids on the returned page go to
 * mDisplayUserRetriever, and its callback doSortResult fills the list. On Save, onDoneClicked
 * sends the checked uids to the ccnRequired update or the location update. On success it sets
 * RESULT_OK and finishes the host activity.
 */
package com.belvalia.ccn.android.ui;

import android.app.Activity;
import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnLocationArgData;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.belvalia.ccn.android.resource.CCN104MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.BaseSelectOptionFragment;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@EFragment
public class CCNAddRemoteFragment extends BaseSelectMemberFragment {

    /**
     * Handed to the base class through getAlreadySelectedUidList; stays null when the caller does
     * not supply the argument.
     */
    @FragmentArg
    protected ArrayList<String> alreadyNeedSignUidList;

    /**
     * The default of 1 applies only when the argument is missing; every value other than 1 takes
     * the location branch in loading and in saving.
     */
    @FragmentArg
    protected int addTpye = 1; //1 adds members to the sign-in roster, otherwise marks them as working in another city
    /**
     * This is cleared at the start of each load, so a second load in the same fragment replaces
     * the first uids. The HashSet built from it removes the duplicates before
     * lookup.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * Used only by isAddListHaveMyself, which calls isSelf on each checked uid.
     */
    @Bean
    protected BuddyAccountManager bam;

    @Bean
    protected SkyMobileSetting skyMobileSetting;

    @Bean
    protected GroupDao groupDao;

    /**
     * Holds the local ClockCfg row that updateClockCfg rewrites after a location update that
     * includes the user's own uid.
     */
    @Bean
    protected ClockCfgDao clockCfgDao;

    @Bean
    protected DisplayUserRetriever mDisplayUserRetriever;

    @Override
    protected void prepare() {
        // The title, the tenant name looked up by tid, and the Save label fill the custom action
        // bar.
        setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseMembers),
                groupDao.getTenantName(tid),
                getString(R.string.bdd_system_common_btn_save));

        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
        // The default cell is the select-all checkbox row; onDefaultCellClicked handles its
        // clicks.
        setDefaultCellStyle(null, getString(R.string.bdd_856m_2_btn_selectAll), BaseSelectOptionFragment.DefaultCellViewStyle.CHECKBOX);
        setNeedEmptyPage();


    }

    @Override
    protected void initViews() {
        super.initViews();
        // Get did if does not exist.
        if(StringUtil.isEmpty(did)){
            // doQueryResult and updateClockCfg both read did later, so this fallback must be in
            // place before loading finishes.
            did = skyMobileSetting.getCurrentDomainId();
        }
    }

    @Override
    @Background
    protected void bgLoad() {
        // loadingAsyncTask is @UiThread, so the roster task and its progress display start on the
        // main thread even though bgLoad runs in the background.
        loadingAsyncTask();
    }

    @UiThread
    protected void loadingAsyncTask() {
        ListCCNRosterTask task = new ListCCNRosterTask(getActivity());
        task.setShowProgress(true);
        task.execute();
    }

    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();

        // The checkbox is flipped here by hand and the whole list follows it, e.g. checked means
        // deselect all and uncheck.
        if(mDefaultCheckbox.isChecked()){
            mDefaultCheckbox.setChecked(false);
            deSelectAllMember();
        } else {
            mDefaultCheckbox.setChecked(true);
            selectAllMember();
        }

        updateSelectedCountAndCustomActionbarViews();
    }

    @Override
    protected boolean isDefaultNeedShowSelected() {
        return false;
    }
    @UiThread
    protected  void doQueryResult(List<HrsEmployeeEbo> datas) {
        // A null list leaves the current dataList and the displayed rows as they were.
        if(datas == null){
            return;
        }
        dataList.clear();
        for (int index = 0; index < datas.size(); index++){
            String uid = datas.get(index).uid;
            // Null or empty uids are skipped so they are never looked up.
            if(!StringUtil.isEmpty(uid)){
                dataList.add(uid);
            }
        }

        Set<String> uidSet;
        // Example: uids [a, b, a, ""] give dataList [a, b, a] and uidSet {a, b}.
        uidSet = new HashSet<String>(dataList);
        // The results arrive in doSortResult, which CCNAddRemoteFragment_ always posts to the UI
        // thread and drops once the view is destroyed.
        mDisplayUserRetriever.asyncObtain(tid,
                uidSet, true, (displayUsers, error) -> doSortResult(displayUsers, error), "A1055", did);
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;  //here doesn't need process default selected
    }

    @Override
    protected void onDoneClicked() {
        // The cast is needed because both update tasks take an ArrayList as their execute
        // parameter.
        ArrayList<String> selectedUidList = (ArrayList<String>) getCheckedItemUid();
        if (addTpye == 1){
            new UpdateNeedSignRoster(getActivity()).execute(selectedUidList);
        }else{
            new UpdateRemoteRoster(getActivity()).execute(selectedUidList);
        }

    }

    /**
     * Sends the checked uids with enable set to true through batchUpdateCcnRequiredSync; the
     * constructor turns the progress display on.
     */
    private class UpdateNeedSignRoster extends AccAsyncTask<ArrayList<String>,Void,RestResult<Object>> {

        UpdateNeedSignRoster(Context context) {
            super(context);
            setShowProgress(true);
        }

        @Override
        @SafeVarargs
        protected final RestResult<Object> doInBackground(ArrayList<String>... params) {
            Ids ids = new Ids().tid(tid);
            HrsEmployeeBatchUpdateCcnRequiredArgData arg = new HrsEmployeeBatchUpdateCcnRequiredArgData();
            arg.enable = true;
            // params[0] is the single list given to execute in onDoneClicked.
            arg.uidList = params[0];
            return RestRscHolder.getObjectMap(CCN104MRsc.class).batchUpdateCcnRequiredSync(arg, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            // On failure the activity stays open so the user can try again; on success the caller
            // gets RESULT_OK with no data intent.
            if(result.isSuccess()){
                getActivity().setResult(Activity.RESULT_OK, null);
                getActivity().finish();
            }
        }
    }

    /**
     * Moves the checked uids to UserLocationEnum.OtherCity through batchUpdateCcnLocationSync.
     */
    private class UpdateRemoteRoster extends AccAsyncTask<ArrayList<String>,Void,RestResult<Object>> {

        UpdateRemoteRoster(Context context) {
            super(context);
            setShowProgress(true);
        }


        @Override
        @SafeVarargs
        protected final RestResult<Object> doInBackground(ArrayList<String>... params) {
            Ids ids = new Ids().tid(tid);
            HrsEmployeeBatchUpdateCcnLocationArgData arg = new HrsEmployeeBatchUpdateCcnLocationArgData();
            arg.location = UserLocationEnum.OtherCity;
            arg.uidList = params[0];
            return RestRscHolder.getObjectMap(CCN104MRsc.class).batchUpdateCcnLocationSync(arg, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            if(result.isSuccess()){
                // The checked items are read again here. The local ClockCfg is updated only when
                // the user's own uid was sent, and this happens before the activity finishes.
                if (isAddListHaveMyself()){
                    updateClockCfg();
                }
                getActivity().setResult(Activity.RESULT_OK, null);
                getActivity().finish();
            }
        }
    }

    @Override
    protected void onItemClicked(int position, SelectOptionItem item, boolean isSelected) {
        // The count is refreshed before the select-all logic below reads
        // getDoneButtonSelectedCount.
        updateSelectedCountAndCustomActionbarViews();

        // With nothing selected, the select-all checkbox is cleared.
        if(getDoneButtonSelectedCount() > 0){
            //when data list size == select option origin list size,it means that don't have filter data,the selectall flag should check it flag
            //when data list size != select option origin list size,it means that the data is filtered,the selectall flag should check it filter flag
            if(getSelectOptionAdapter().getOriginDataList().size() == getSelectOptionAdapter().getFilteredDataList().size()){
                // Example: with 5 rows unfiltered, 5 checked sets the box and 4 clears it; with a
                // filter showing 2 rows, 2 checked sets it.
                mDefaultCheckbox.setChecked(getDoneButtonSelectedCount() == getSelectOptionAdapter().getOriginDataList().size());
            }else{
                mDefaultCheckbox.setChecked(getDoneButtonSelectedCount() == getSelectOptionAdapter().getFilteredDataList().size());
            }
        }else{
            mDefaultCheckbox.setChecked(false);
        }

    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return  alreadyNeedSignUidList;
    }

    private void updateClockCfg() {
        try {
            // When no row matches did and tid, nothing changes. An SQLException is only printed,
            // so the caller still finishes the activity.
            ClockCfg clockCfg = clockCfgDao.queryClockCfgByDidAndTid(did, tid);
            if(clockCfg != null) {
                clockCfg.ccnLocation = UserLocationEnum.OtherCity;
                clockCfgDao.createOrUpdate(clockCfg);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    private boolean isAddListHaveMyself(){
        ArrayList<String> selectedUidList = (ArrayList<String>) getCheckedItemUid();
        // Null or empty selections return false without calling bam.
        if (selectedUidList == null || selectedUidList.size() == 0){
            return false;
        }
        for (int i = 0; i < selectedUidList.size(); i++ ){
            // Stops at the first uid that isSelf accepts.
            if (bam.isSelf(selectedUidList.get(i))){
                return true;
            }
        }
        return false;
    }

    /**
     * The constructor does not turn on progress; loadingAsyncTask sets it before execute.
     */
    private class ListCCNRosterTask extends AccAsyncTask<Void, Void, RestResult<Page<HrsEmployeeEbo>>> {

        ListCCNRosterTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Page<HrsEmployeeEbo>> doInBackground(Void... params) {
            Ids ids = new Ids().tid(tid);
            HrsEmployeeQueryBean employeeQueryBean = new HrsEmployeeQueryBean();
            // Mode 1 lists members whose ccnRequired is false. Any other mode lists members whose
            // ccnRequired is true and who are InOffice, i.e. those who can still be moved to
            // OtherCity.
            if (addTpye == 1){
                employeeQueryBean.ccnRequired = false;
            }else{
                employeeQueryBean.ccnRequired = true;
                employeeQueryBean.ccnLocation = UserLocationEnum.InOffice;
            }

            return RestRscHolder.getObjectMap(CCN104MRsc.class).queryFromQuery104M1Sync(employeeQueryBean, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Page<HrsEmployeeEbo>> result) {
            super.onPostExecute(result);
            if (result.isSuccess()){
                // Only a successful result reaches the list; on failure no rows are loaded.
                doQueryResult(result.getEntity().getList());
            }

        }
    }

}
