/*
 * Turns an employee list from a cache-first API call into sorted, selectable rows for the shared
 * member picker. Both the cached and the network result go through refreshData. It sorts employees
 * by name and builds one SelectAssigneeData per employee. It marks those found in selectedUidList
 * or selectedEmpOidList as Joined, then hands the rows to onLoadingComplete. The send button
 * starts disabled, and bgLoad does nothing in this class.
 */
package com.belvalia.hrs.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.SelectAssigneeData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSBaseSelectMemberFragment extends BaseSelectMemberFragment {

    protected static final Logger logger = LoggerFactory.getLogger(HRSBaseSelectMemberFragment.class);

    private static final Comparator<EmployeeEbo> comparator = (e1, e2) -> ComparisonUtils.compareAlphabetically(e1.name, e2.name);

    protected GroupDao groupDao;

    protected CoreApplication app;

    /**
     * Members chosen before this screen opened: an employee is marked Joined if its uid is in the
     * first list or its employee oid is in the second.
     */
    protected ArrayList<String> selectedUidList;
    protected ArrayList<Integer> selectedEmpOidList;

    /**
     * When true, each row's subtitle is the employee's calendar list name instead of the
     * department name.
     */
    boolean isFromCalendarSelect;

    /**
     * Cached and fresh results are handled the same way, so the list may be rebuilt twice, first
     * from cache and then from the network.
     */
    CacheFirstApiCallback<SkyListWrapper<EmployeeEbo>>  callback = new CacheFirstApiCallback<SkyListWrapper<EmployeeEbo>>(this){

        @Override
        public void onCacheFound(RestResult<SkyListWrapper<EmployeeEbo>> result) {
            if( null != result && null != result.getEntity()) {
                refreshData(result.getEntity().getList());
            }
        }

        @Override
        public void onSuccess(RestResult<SkyListWrapper<EmployeeEbo>> result) {
            if( null != result && null != result.getEntity()) {
                refreshData(result.getEntity().getList());
            }
        }

        @Override
        public void onFinished() {
            super.onFinished();
            // Only stops the pull-to-refresh when still attached and the list view is present; it
            // may already be cleared once the view is destroyed.
            if( getActivity()!=null && mPDRListView!=null )
                mPDRListView.stopRefresh();
        }
    };

    @Override
    protected void prepare() {
        // The subtitle is the tenant name looked up by tid, falling back to did when tid is empty.
        setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseMembers), groupDao.getTenantName(StringUtil.isNonEmpty(tid) ? tid : did), getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
        setHZScrollViewEnable(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setSendAssignButtonEnable(false);
    }

    @Override
    protected void bgLoad() { }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    protected void refreshData(List<EmployeeEbo> employeeList){

        if (employeeList == null) return;

        // Sorts the caller's list in place, so the list passed in is reordered.
        Collections.sort(employeeList, comparator);

        List<SelectOptionItem> memberListFromHrs = new ArrayList<>();

        for (EmployeeEbo e : employeeList) {
            SelectAssigneeData data = new SelectAssigneeData(did, tid, selectedTid);
            data.setName(e.name);
            data.setSubDescription(isFromCalendarSelect ? e.calListName : e.deptName);

            // An employee with a user uid is identified by that uid; otherwise the employee oid is
            // used.
            if (StringUtil.isNonEmpty(e.userUid)) data.setUid(e.userUid);
            else                                  data.setUserOid(e.empOid);

            if (e.displayPhoto != null) data.setPhotoUrl(e.displayPhoto.getTinyUrl());

            // Mark members that were already selected, matched by uid or by employee oid
            if (selectedUidList != null && selectedUidList.size() > 0)
                for (String memberUid : selectedUidList)
                    if (memberUid.equals(data.getUid())){
                        data.setState(GroupMemberStateEnum.Joined);
                        break;
                    }
            // Entries must not be null, since each Integer is unboxed to int for the comparison.
            if (selectedEmpOidList != null && selectedEmpOidList.size() > 0)
                for (int memberEmpOid : selectedEmpOidList)
                    if (memberEmpOid == data.getUserOid()){
                        data.setState(GroupMemberStateEnum.Joined);
                        break;
                    }
            memberListFromHrs.add(data);

        }

        // Rows are passed with no error. An empty employee list still yields an empty result,
        // while a null list returned earlier without calling this.
        onLoadingComplete(memberListFromHrs, null);
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return new ArrayList<>();
    }
}
