/*
 * Lets the user choose which active members of a tenant are added to the required list, using a
 * multi-select list with a select-all cell. bgLoad starts ListCCNRosterTask to fetch active
 * employee uids from CCN103MRsc. doQueryResult drops uids already in alreadyNeedSignUidList and
 * hands the rest to mDisplayUserRetriever, whose answer reaches doSortResult, which fills the
 * adapter with every row checked. Row clicks and the select-all cell keep the checkbox and the
 * selected count in step. On save, UpdateNeedSignRoster sends the checked uids with enable set to
 * true and then finishes the activity.
 */
package com.belvalia.ccn.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.belvalia.ccn.android.data.ClockCfgUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.resource.CCN103MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.service.MemberService;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.BaseSelectOptionFragment;
import com.cydador.bdd.android.ui.SelectMemberData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.UiThread;

@EFragment
public class CCNPlayCardNeedRosterFragment extends BaseSelectMemberFragment {

    @Bean protected DisplayUserRetriever mDisplayUserRetriever;
    @App protected CoreApplication mApp;
    @Bean protected DisplayNameRetriever displayNameRetriever;
    @Bean protected MemberService memberService;
    @Bean protected GroupDao groupDao;
    @Bean protected BuddyDao buddyDao;
    @Bean protected MemberDao memberDao;
    @Bean protected DisplayUtil mDisplayUtil;

    /**
     * Uids already on the required list. doQueryResult leaves them out of the choices, and
     * getAlreadySelectedUidList gives the same list to the base class. It must be non-null when a
     * load finishes, because contains is called on it.
     */
    @FragmentArg protected ArrayList<String> alreadyNeedSignUidList;

    /**
     * Holds the uids kept from the latest load after the already-listed ones are removed.
     */
    private ArrayList<String> dataList = new ArrayList<String>();


    @Override
    protected void prepare() {
        // The subtitle is the tenant name that groupDao returns for tid, and the right-hand button
        // is labelled save.
        setCustomActionBar(getString(R.string.bdd_856m_2_header_remindSelect), groupDao.getTenantName(tid), getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
        // Turns the default cell into a checkbox row labelled select all, which defaultCellClicked
        // handles.
        setDefaultCellStyle(null, getString(R.string.bdd_856m_2_btn_selectAll), BaseSelectOptionFragment.DefaultCellViewStyle.CHECKBOX);
    }

    @Override
    protected void bgLoad() {
        // Only schedules the load. Because loadingAsyncTask is marked @UiThread, the task is
        // created and started on the main thread.
        loadingAsyncTask();
    }

    @UiThread protected void loadingAsyncTask(){
        ListCCNRosterTask mTask = new ListCCNRosterTask(getActivity());
        mTask.setShowProgress(true);
        mTask.execute();
    }

    @Click(R.id.default_cell)
    protected void defaultCellClicked() {
        onDefaultCellClicked();
    }

    @Override
    protected void onDefaultCellClicked() {
        super.onDefaultCellClicked();

        // The box's state before the click decides the action. A checked box is cleared and every
        // member deselected; an unchecked box is set and every member selected.
        boolean isSelect = mDefaultCheckbox.isChecked();
        if (isSelect) {
            mDefaultCheckbox.setChecked(false);
            deSelectAllMember();
        } else {
            mDefaultCheckbox.setChecked(true);
            selectAllMember();
        }
        updateSelectedCountAndCustomActionbarViews();
    }

    @UiThread protected void doQueryResult(List<String> list) {
        // A null list leaves the current rows and dataList untouched and starts no lookup.
        if(list != null){
            dataList.clear();
            for(int x=0; x<list.size(); x++){
                String uid = list.get(x);
                if(uid != null){
                    if(!alreadyNeedSignUidList.contains(uid)){
                        // dataList is cleared before each load, so only the uids just returned are
                        // kept; the HashSet below removes any duplicates before lookup.
                        dataList.add(uid);
                    }
                }
            }

            Set<String> uidList = new HashSet<String>(dataList);
            // The lookup runs asynchronously, and its users or its error come back through
            // doSortResult.
            mDisplayUserRetriever.asyncObtain(tid, uidList, true, this::doSortResult, "A1055", did);
        }
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread protected void doSortResult(ArrayList<DisplayUser> displayUsers, final Throwable error) {
        if(isAdded()) {
            // Refresh is stopped and search re-enabled before the error check, so a failed lookup
            // does not leave the list stuck loading.
            mPDRListView.stopRefresh();
            mIconSearchView.setEnabled(true);

            if (error != null) {
                if (error instanceof RestException) {
                    RestException e = (RestException) error;
                    SkyServiceUtil.handleException(getActivity(), e);
                }
                // Errors that are not RestException are dropped without a message, and the rows
                // already shown are kept.
                return;
            }
            List<SelectOptionItem> list = new ArrayList();
            for (final DisplayUser displayUser : displayUsers) {
                SelectMemberData selectMemberData = new SelectMemberData(did, tid, selectedTid);
                selectMemberData.setUid(displayUser.getUid());
                selectMemberData.setName(displayUser.getName());
                if (displayUser.getUserType() != null) {
                    // A user with a null type keeps the default type of SelectMemberData.
                    selectMemberData.setUserType(TenantUserTypeEnum.getEnum(displayUser.getUserType().value()));
                }
                list.add(selectMemberData);
            }
            // Clearing before addAll replaces the previous load's rows instead of adding to them.
            getSelectOptionAdapter().clear();
            getSelectOptionAdapter().addAll(list);
            // Every new row starts out selected. For example, with 3 members, list rows 1 to 3 are
            // checked and the select-all box is set.
            mDefaultCheckbox.setChecked(true);

            // Row 0 is the "select all" cell, so list rows are offset by one.
            for(int i=0; i<getSelectOptionAdapter().getOriginDataList().size(); i++){
                SelectOptionItem data = (SelectOptionItem) getSelectOptionAdapter().getOriginDataList().get(i);
                data.setSelected(true);
                mPDRListView.setItemChecked(i+1, true);
            }
            updateSelectedCountAndCustomActionbarViews();

            this.notifyDataChanged();
        }
    }

    @Override
    protected void onDoneClicked() {

        // Casts to ArrayList because the update task takes ArrayList<String> as its parameter
        // type.
        ArrayList<String> assignUidList = (ArrayList) getCheckedItemUid();
        UpdateNeedSignRoster task = new UpdateNeedSignRoster(getActivity());
        // Sends the full checked list, not just the changes, and the task always sets enable to
        // true.
        task.execute(assignUidList);
    }

    @Override
    protected void onItemClicked(int position, final SelectOptionItem data, boolean isChecked) {
        updateSelectedCountAndCustomActionbarViews();
        boolean isCheckedAll = false;

        // With nothing selected the select-all box is unchecked.
        if(getDoneButtonSelectedCount() > 0){
            if(getSelectOptionAdapter().getOriginDataList().size() == getSelectOptionAdapter().getFilteredDataList().size()) {
                isCheckedAll = getDoneButtonSelectedCount() == getSelectOptionAdapter().getOriginDataList().size() ? true : false;
            } else {
                isCheckedAll = getDoneButtonSelectedCount() == getSelectOptionAdapter().getFilteredDataList().size() ? true : false;
            }
        }
        mDefaultCheckbox.setChecked(isCheckedAll);
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        // Always false for this screen.
        return false;
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return alreadyNeedSignUidList;
    }

    @SuppressLint("StaticFieldLeak")
    private class ListCCNRosterTask extends AccAsyncTask<Void, Void, RestResult<List<String>>>{

        ListCCNRosterTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<List<String>> doInBackground(Void... params) {
            RestResult<List<String>> result = null;
            try {
                Ids ids = new Ids().tid(tid);
                // Any exception goes to cancelOnException and leaves result null.
                result = mApp.getObjectMap(CCN103MRsc.class).listActiveEmp(ids);
            } catch (Exception exception) {
                cancelOnException(exception);
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<List<String>> result) {
            super.onPostExecute(result);
            // A null result or entity ends the refresh and re-enables search, leaving the rows as
            // they were.
            if (result == null || result.getEntity() == null) {
                mPDRListView.stopRefresh();
                mIconSearchView.setEnabled(true);
                return;
            }

            doQueryResult(result.getEntity());
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class UpdateNeedSignRoster extends AccAsyncTask<ArrayList<String>, Void, RestResult<Void>> {

        UpdateNeedSignRoster(Context context) {
            super(context);
            // Shows a progress indicator while the update request runs.
            this.setShowProgress(true);
        }

        @SafeVarargs
        @Override
        protected final RestResult<Void> doInBackground(ArrayList<String>... params) {
            RestResult<Void> result = null;
            try {
                Ids ids = new Ids().tid(tid);
                ClockCfgUpdateCcnRequiredArgData clockCfgUpdateCcnRequiredArgData = new ClockCfgUpdateCcnRequiredArgData();
                clockCfgUpdateCcnRequiredArgData.enable = true;
                // params[0] is the single list passed to execute in onDoneClicked.
                clockCfgUpdateCcnRequiredArgData.uidlist = params[0];
                result = mApp.getObjectMap(CCN103MRsc.class).updateCcnRequired(clockCfgUpdateCcnRequiredArgData, ids);
            } catch (Exception exception) {
                cancelOnException(exception);
            }
            return result;
        }


        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            // The activity is finished whatever the result holds, provided the fragment is still
            // attached to it.
            if (CCNPlayCardNeedRosterFragment.this.getActivity() != null) {
                CCNPlayCardNeedRosterFragment.this.getActivity().finish();
            }
        }
    }
}
