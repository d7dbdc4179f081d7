/*
 * Lets the user pick members of the tenant tid and make them admins. The small-group list is read
 * from the local member cache. Big-group searches query the server by nickname, and
 * supportBigGroup returning true allows that path. On save, the checked uids are sent in an
 * AddAdminTask. When it completes, the task broadcasts REF_DATA and finishes the hosting activity.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtAddAdminsArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtListMembersArgData;
import com.belvalia.bdd.api.android.resource.BDD726MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.RestRscHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustomSelectMemberFragment extends BaseSearchSelectMemberFragment {

    /**
     * Broadcast action sent after the add-admins request completes.
     */
    public static final String REF_DATA = "ref_data";
    protected GroupDao groupDao;
    protected MemberDao memberDao;

    private Logger logger = LoggerFactory.getLogger(BDDCustomSelectMemberFragment.class);
    /**
     * Page index sent with every server search. This class only reads it, so every search asks for
     * page 0.
     */
    private int currentPage = 0;

    @Override
    protected void prepare() {
        setCustomActionBar(getString(R.string.bdd_726m_2_header_assignAdmin), groupDao.getTenantName(tid), getString(R.string.bdd_system_common_btn_save));
        setPlaceholderTextOfSearchBar(getString(R.string.bdd_730m_1_hint_searchMembers));
    }

    @Override
    public List<SelectOptionItem> prepareFullSmallGroupData() {
        List<Member> memberList;
        try {
            // If the cache returns null or no members, or throws an SQLException (which is
            // logged), the result is an empty list rather than null.
            memberList = memberDao.queryWithoutOwnerAdmin(tid);
            if (memberList == null || memberList.size() == 0) {
                return new ArrayList<SelectOptionItem>();
            }
        } catch (SQLException e) {
            logger.error("", e);
            return new ArrayList<SelectOptionItem>();
        }

        List<SelectOptionItem> data = new ArrayList<SelectOptionItem>();
        for (Member member: memberList) {
            // Entries without a uid are skipped, because the selection tracks items by uid.
            if (member == null || member.uid == null) continue;

            // Cached members get only a name and a uid. Unlike the server path below, no photo URL
            // is set.
            SelectMemberData memberItem = new SelectMemberData(did, tid, selectedTid);
            memberItem.setName(member.displayName);
            memberItem.setUid(member.uid);
            data.add(memberItem);
        }
        return data;
    }

    @Override
    public List<SelectOptionItem> filterBigGroupData(String query) {
        Ids ids = new Ids().did(did);
        TenantUserMapExtListMembersArgData arg = new TenantUserMapExtListMembersArgData();
        arg.tid = tid;
        arg.page = currentPage;
        // One request returns at most 1000 matches for the query.
        arg.pageSize = 1000;
        arg.nickname = query;
        RestResult<Page<TenantMember>> result = RestRscHolder.getObjectMap(BDD726MRsc.class).listMembersSync(arg, ids);
        // A failed request gives an empty list, the same as a search with no matches.
        if(result.isSuccess()) {
            // Display names and photos are taken after MemberDisplayRetriever has corrected the
            // whole batch for the device did.
            List<TenantMember> resultList = MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(did, result.getEntity().getList(), true);
            List<SelectOptionItem> data = new ArrayList<SelectOptionItem>();
            for (TenantMember member: resultList) {
                SelectMemberData memberItem = new SelectMemberData(did, tid, selectedTid);
                memberItem.setName(member.getDisplayUserName());
                memberItem.setUid(member.uid);
                memberItem.setPhotoUrl(member.getDisplayPhotoUrl());
                data.add(memberItem);
            }
            return data;
        } else {
            return new ArrayList<SelectOptionItem>();
        }
    }

    @Override
    protected void onDoneClicked() {
        // Whatever is checked at the moment of the click is sent in a single request.
        List<String> uids = getCheckedItemUid();
        TenantUserMapExtAddAdminsArgData arg = new TenantUserMapExtAddAdminsArgData();
        arg.tid = tid;
        arg.uids = uids;
        new AddAdminTask(getActivity()).execute(arg);
    }

    @Override
    protected List<String> getAlreadySelectedUidList() {
        return null;
    }

    @Override
    protected boolean isSelectedDefaultCellAlreadyChanged() {
        return false;
    }

    @Override
    protected boolean supportBigGroup() {
        return true;
    }

    private class AddAdminTask extends AccAsyncTask<TenantUserMapExtAddAdminsArgData, Void, RestResult<Page<TenantMember>>> {

        AddAdminTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Page<TenantMember>> doInBackground(TenantUserMapExtAddAdminsArgData... params) {
            // The did comes from getCurrentDid here, not from the fragment's did field.
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<Page<TenantMember>> result = RestRscHolder.getObjectMap(BDD726MRsc.class).addAdminsSync(params[0], ids);
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Page<TenantMember>> result) {
            // The parent handling runs before the broadcast and finish steps.
            super.onPostExecute(result);

            Intent broadcast = new Intent();
            broadcast.setAction(REF_DATA);
            // Nothing is done if the fragment is no longer attached.
            Activity activity = BDDCustomSelectMemberFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            activity.sendBroadcast(broadcast);

            activity.finish();
        }
    }
}
