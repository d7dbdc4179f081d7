/*
 * Lets the user pick from a team's available members and adds the picked ones to the team in one
 * batch call. bgLoad starts a cache-first request whose callback hands both cached and fresh lists
 * to refreshData. refreshData sorts each list by name, turns every member into a selectable row,
 * marks rows whose uid is in selectedUidList as Joined, and passes the rows to onLoadingComplete.
 * The sorted list is kept in originDataList, so that when done is clicked AddDepMemberTask can map
 * the checked uids back to full member objects and send them with teamOid. On success the activity
 * returns RESULT_OK and finishes.
 */
package com.belvalia.org.android.ui;

import android.app.Activity;
import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.TeamBatchAddMemberArgData;
import com.belvalia.org.android.data.TeamListAvailableMembersArgData;
import com.belvalia.org.android.resource.ORG504MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.SelectAssigneeData;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ORGSelectMemberFragment extends BaseSelectMemberFragment {

    private static final Logger        logger     = LoggerFactory.getLogger(ORGSelectMemberFragment.class);

    /**
     * Orders members by name through ComparisonUtils.compareAlphabetically; refreshData uses it to
     * sort in place.
     */
    private static final Comparator<OrgMemberEbo>    comparator = (a, b) -> ComparisonUtils.compareAlphabetically(a.name, b.name);

    protected GroupDao                     groupDao;

    protected ArrayList<String>            selectedUidList;

    private List<OrgMemberEbo> originDataList;

    protected Integer teamOid;

    @Override
    protected void initViews() {
        super.initViews();
        setSendAssignButtonEnable(false);
    }

    @Override
    protected void prepare() {
        // The subtitle is the tenant name looked up by tid, falling back to did when tid is empty.
        setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseMembers), groupDao.getTenantName(StringUtil.isNonEmpty(tid)? tid:did), getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
        setHZScrollViewEnable(true);
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        // Preselection is done in refreshData through selectedUidList, not through this list.
        return null;
    }

    @Override
    protected void bgLoad() {
        // The request is scoped only by tid; the argument object carries no fields set here.
        Ids rscIds = new Ids().tid(tid);
        TeamListAvailableMembersArgData restArg = new TeamListAvailableMembersArgData();
        RestRscHolder.getObjectMap(ORG504MRsc.class).listAvailableMembersAsync(restArg, rscIds, callback);
    }

    protected void refreshData(List<OrgMemberEbo> originDataList) {
        // A null list is ignored, leaving the current rows and originDataList as they were.
        if (originDataList == null) {
            return;
        }

        this.originDataList = originDataList;

        // Sorting happens in place, so the caller's list is reordered too and originDataList
        // refers to that same sorted list.
        Collections.sort(originDataList, comparator);

        List<SelectOptionItem> data = new ArrayList<SelectOptionItem>();

        for (OrgMemberEbo model : originDataList) {
            SelectAssigneeData item = new SelectAssigneeData(did, tid, selectedTid);
            item.setName(model.name);
            item.setSubDescription(model.teamName);
            item.setUid(model.uid);

            if (model.photo != null) {
                item.setPhotoUrl(model.photo.getTinyUrl());
            }

            // Each row scans the whole selected list; for example, if selectedUidList holds the
            // uid "u2", the row for the member with uid "u2" starts as Joined.
            if (selectedUidList != null && selectedUidList.size() > 0) {
                for (String selectUid : selectedUidList) {
                    if (selectUid.equals(item.getUid())) {
                        item.setState(GroupMemberStateEnum.Joined);
                        break;
                    }
                }
            }

            data.add(item);
        }

        onLoadingComplete(data, null);
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    @Override
    protected void onDoneClicked() {
        // Only the uids of checked rows are sent; the members they stand for are looked up in the
        // background task.
        List<String> uids   = getCheckedItemUid();
        new AddDepMemberTask(getActivity(), uids).execute();
    }

    private class AddDepMemberTask extends AccAsyncTask<Void, Void, RestResult<Object>> {

        private List<String> uidList;

        private AddDepMemberTask(Context context, List<String> uidList) {
            super(context);
            this.uidList = uidList;
        }

        @Override
        protected RestResult<Object> doInBackground(Void... params) {
            Ids ids = new Ids().tid(tid);

            TeamBatchAddMemberArgData arg = new TeamBatchAddMemberArgData();
            arg.teamOid = teamOid;
            List<OrgMemberEbo> eboList = new ArrayList<>();
            // For each checked uid, the first loaded member with the same non-empty uid is added.
            // A uid with no match is dropped, the result follows the order of uidList, and a uid
            // listed twice adds its member twice.
            for (String uid: uidList) {
                for (OrgMemberEbo eboTemp: originDataList) {
                    if (StringUtil.isEmpty(eboTemp.uid)) {
                        continue;
                    }
                    if (uid.equals(eboTemp.uid)) {
                        eboList.add(eboTemp);
                        break;
                    }
                }
            }

            arg.param = eboList;
            // A blocking call, which is fine here because doInBackground runs off the UI thread.
            return RestRscHolder.getObjectMap(ORG504MRsc.class).batchAddMemberSync(arg, ids);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

            Activity activity = ORGSelectMemberFragment.this.getActivity();
            if (activity != null && result.isSuccess()) {
                // Returns RESULT_OK once the REST call succeeded, so the caller refreshes; this is
                // skipped if the fragment is already detached or the call failed.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            }
        }
    }

    /**
     * With cache-first loading, onCacheFound can show cached rows first and onSuccess then
     * replaces them; both go through refreshData, which ignores a null list.
     */
    CacheFirstApiCallback<List<OrgMemberEbo>> callback = new CacheFirstApiCallback<List<OrgMemberEbo>>(ORGSelectMemberFragment.this) {

        @Override
        public void onCacheFound(RestResult<List<OrgMemberEbo>> restResult) {
            refreshData(restResult.getEntity());
        }

        @Override
        public void onSuccess(RestResult<List<OrgMemberEbo>> restResult) {
            logger.debug("new onSuccessFragmentNotFinished");

            // A null result or entity keeps whatever rows are already shown, such as cached ones.
            if (restResult == null || restResult.getEntity() == null) {
                return;
            }
            refreshData(restResult.getEntity());
        }

        @Override
        public void onFinished() {
            super.onFinished();
            // The pull-to-refresh spinner is stopped only while attached and the list view still
            // exists, to avoid touching views of a detached fragment or a destroyed view.
            if (ORGSelectMemberFragment.this.getActivity() != null && mPDRListView != null) {
                mPDRListView.stopRefresh();
            }
        }

    };
}
