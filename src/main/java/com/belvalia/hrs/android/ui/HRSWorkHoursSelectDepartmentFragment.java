/*
 * Loads the active departments for tenant tid into a searchable selection list. It then saves the
 * checked ones in one batch call that points each of them at the same new time slot. The
 * cache-first callback sends both the cached and the fresh server result through refreshData.
 * refreshData sorts by name, builds one SelectDepartmentData per department, and marks those
 * already in selectedDepOidList as added before handing them to the base list. Pressing done runs
 * a background task that builds the batch from the checked items.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.BatchChgCustWorkTimeParamData;
import com.belvalia.hrs.android.data.DepartmentBatchChgDepCustWorkTimeArgData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.resource.HRS780MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.SelectDepartmentData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets the user pick departments and assign them in one batch to the time slot in
 * newCustWorkTimeSlotOid, then finishes the activity with RESULT_OK once that succeeds.
 */
public class HRSWorkHoursSelectDepartmentFragment extends BaseSelectMemberFragment {
    /**
     * Compares departments alphabetically by name. refreshData uses it to sort the received list
     * in place.
     */
    private static final Comparator<DepartmentEbo> comparator = (lhs, rhs) -> ComparisonUtils.compareAlphabetically(lhs.name, rhs.name);
    protected GroupDao groupDao;
    /**
     * Department oids to show as already added. It may be null or empty, in which case no item is
     * marked.
     */
    protected ArrayList<Integer> selectedDepOidList;
    /**
     * Copied unchanged into every entry of the batch request, so every selected department is
     * assigned this one slot.
     */
    protected Integer newCustWorkTimeSlotOid;

    @Override
    protected void initViews() {
        super.initViews();
        // The save button starts disabled.
        setSendAssignButtonEnable(false);
    }

    @Override
    protected void prepare() {
        // The header subtitle is the tenant name for tid, falling back to did when tid is empty.
        setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseDept), groupDao.getTenantName(StringUtil.isNonEmpty(tid) ? tid : did), getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
        mPDRListView.setDivider(null);
    }

    @Override
    protected void bgLoad() {
        // The request is keyed only by tid. Results arrive through the callback field below,
        // possibly first from cache and then from the server.
        Ids ids = new Ids().tid(tid);
        RestRscHolder.getObjectMap(HRS780MRsc.class).listActiveAsync(null, ids, callback);
    }

    @Override
    protected View getAdapterItemView(Context context) {
        return SelectDepartmentItemView_.build(context);
    }

    @Override
    protected boolean filter(SelectOptionItem item, String filterText) {
        if (item instanceof SelectDepartmentData) {
            SelectDepartmentData selectData = (SelectDepartmentData) item;
            if (StringUtil.isEmpty(selectData.getName())) {
                return false;
            }
            return selectData.getName().toLowerCase().contains(filterText);
        }
        return false;
    }

    protected void refreshData(List<DepartmentEbo> departmentEboList) {
        // A null list changes nothing. Each non-null call rebuilds the whole item list, so the
        // cached result is replaced by the server result.
        if (departmentEboList == null) {
            return;
        }
        Collections.sort(departmentEboList, comparator);
        List<SelectOptionItem> list = new ArrayList<>();
        SelectDepartmentData data;
        // mark the already selected departments as added
        for (DepartmentEbo departmentEbo : departmentEboList) {
            data = new SelectDepartmentData();
            data.setName(departmentEbo.name);
            data.setSubDescription(departmentEbo.timeSlotName);
            data.setDepOid(departmentEbo.depOid);
            if (selectedDepOidList != null && selectedDepOidList.size() > 0) {
                // Scans selectedDepOidList for each department and compares the Integer values
                // with equals. It stops at the first match.
                for (Integer selectedDepOid : selectedDepOidList) {
                    if (selectedDepOid.equals(data.getDepOid())) {
                        data.setAdded(true);
                        break;
                    }
                }
            }

            list.add(data);
        }
        onLoadingComplete(list, null);
    }

    @Override
    protected void onDoneClicked() {
        List<SelectDepartmentData> checkedDepartmentList = getCheckedItems();

        // The task is started even when nothing is checked, in which case the batch holds an empty
        // parameter list.
        AddWorkHoursDepartmentTask addWorkHoursDepartmentTask = new AddWorkHoursDepartmentTask(getActivity(), checkedDepartmentList);
        addWorkHoursDepartmentTask.execute();
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // No users count as preselected, because this screen selects departments, not members.
        return new ArrayList<>();
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    protected List<SelectDepartmentData> getCheckedItems() {
        List<SelectDepartmentData> selectParticipantsDataList = new ArrayList<SelectDepartmentData>();
        // Keeps only department items from the adapter's selected set, in the order the adapter
        // returns them.
        for (SelectOptionItem item : getSelectOptionAdapter().getSelectedItems()) {
            if (item instanceof SelectDepartmentData) {
                SelectDepartmentData data = (SelectDepartmentData) item;
                selectParticipantsDataList.add(data);
            }
        }
        return selectParticipantsDataList;
    }

    CacheFirstApiCallback<List<DepartmentEbo>> callback = new CacheFirstApiCallback<List<DepartmentEbo>>(this) {
        @Override
        public void onCacheFound(RestResult<List<DepartmentEbo>> restResult) {
            // Null results are ignored, so the list keeps whatever an earlier result put there.
            if (restResult == null || restResult.getEntity() == null) {
                return;
            }
            refreshData(restResult.getEntity());
        }

        @Override
        public void onSuccess(RestResult<List<DepartmentEbo>> restResult) {
            if (restResult == null || restResult.getEntity() == null) {
                return;
            }
            refreshData(restResult.getEntity());
        }

        @Override
        public void onFinished() {
            super.onFinished();
            // The base onFinished always runs first. The pull-to-refresh spinner is stopped only
            // while the fragment is still attached to an activity.
            if (HRSWorkHoursSelectDepartmentFragment.this.getActivity() == null) {
                return;
            }
            mPDRListView.stopRefresh();
        }
    };

    private class AddWorkHoursDepartmentTask extends AccAsyncTask<Void, Void, RestResult<Object>> {

        private List<SelectDepartmentData> selectDataList;

        private AddWorkHoursDepartmentTask(Context context, List<SelectDepartmentData> selectDataList) {
            super(context);
            this.selectDataList = selectDataList;
        }

        @Override
        protected RestResult<Object> doInBackground(Void... params) {
            // tid and newCustWorkTimeSlotOid are read when the task runs, not when it is created.
            Ids ids = new Ids().tid(tid);
            DepartmentBatchChgDepCustWorkTimeArgData departmentBatchChgDepCustWorkTimeArgData = new DepartmentBatchChgDepCustWorkTimeArgData();
            List<BatchChgCustWorkTimeParamData> batchChgCustWorkTimeParamDataList = new ArrayList<>();
            for (SelectDepartmentData departmentData : selectDataList) {
                BatchChgCustWorkTimeParamData batchChgCustWorkTimeParamData = new BatchChgCustWorkTimeParamData();
                batchChgCustWorkTimeParamData.depOid = departmentData.getDepOid();
                batchChgCustWorkTimeParamData.newCustWorkTimeSlotOid = newCustWorkTimeSlotOid;
                batchChgCustWorkTimeParamDataList.add(batchChgCustWorkTimeParamData);
            }
            departmentBatchChgDepCustWorkTimeArgData.param = batchChgCustWorkTimeParamDataList;
            // A blocking call, made here inside doInBackground. Its result is handed to
            // onPostExecute.
            RestResult<Object> restResult = RestRscHolder.getObjectMap(HRS780MRsc.class).batchChgDepCustWorkTimeSync(departmentBatchChgDepCustWorkTimeArgData, ids);
            return restResult;
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            // The activity finishes with RESULT_OK only on success; on failure it stays open. The
            // calling page reloads on OK for its request code.
            super.onPostExecute(result);
            Activity activity = HRSWorkHoursSelectDepartmentFragment.this.getActivity();
            if (activity != null && result.isSuccess()) {
                // The activity's own launching intent is returned as the result data.
                Intent intent = activity.getIntent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

}
