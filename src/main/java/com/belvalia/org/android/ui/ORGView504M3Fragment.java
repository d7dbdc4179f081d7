/*
 * Shows one team: a header view describing the team and, beneath it, a list of its members.
 * AfterViews resolves the domain id and builds the list, header and adapter. Data loaded by the
 * inherited executeDataLoadingTask arrives in bindDataToUI, which caches the team, reveals the
 * header and refills the adapter. Pull-to-refresh and a confirmed member selection both reload the
 * data the same way. The add-member option opens a member picker preloaded with the current
 * members' uids, and tapping a department in the header opens another View504M3 page for that
 * team.
 */
package com.belvalia.org.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.TeamEbo;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@EFragment
public class ORGView504M3Fragment extends ORGView504M3CoreFragment implements ORGDepartmentDetailHeadView.DepartmentItemOnClickListener{

    protected PDRListView pdrListView;
    protected ORGDepartmentDetailHeadView headView;
    protected MemberListAdapter mAdapter;

    @Bean
    protected SkyMobileSetting settings;
    /**
     * Domain id for this page, taken from the "did" argument or the current domain; it is passed
     * on to the member picker and to child pages.
     */
    protected String did;
    /**
     * Last team bound to the UI; the add-member option prefers it over getEbo().
     */
    private TeamEbo teamEbo;

    @AfterViews
    protected void AfterViews() {
    // A missing or empty "did" argument falls back to the domain stored in settings, so did is set
    // before initListView and before any later navigation.
    if(getArguments()!= null){
   did = getArguments().getString("did");
    }

        if (StringUtil.isEmpty(did)){
            did = settings.getCurrentDomainId();
        }
    initListView();

    }

    @Override
    protected void bindDataToUI(TeamEbo ebo, Map<String, List<?>> extra, View view) {
        // Data can arrive after the fragment is detached or its view is destroyed; a null team
        // leaves the UI as it was.
        if (getActivity() == null || view == null) {
            return;
        }
        if (null == ebo)
            return;

        syncDataToUi(ebo);
    }

    /**
     * Needs initListView to have run, since it uses pdrListView and headView. A team whose
     * orgMemberList is null keeps the previously shown members.
     */
    private void syncDataToUi(TeamEbo ebo){
        teamEbo = ebo;
        pdrListView.stopRefresh();
        headView.setVisibility(View.VISIBLE);
        headView.initView(ebo, getCgContext().getTenantId());
        if (mAdapter != null && ebo.orgMemberList != null) {
            mAdapter.initList(ebo.orgMemberList);
        }
    }


    /**
     * Returns without building anything when the fragment has no view yet, leaving pdrListView and
     * headView null.
     */
    private void initListView(){
        if(getView()==null){
            return ;
        }
        pdrListView = (PDRListView) getView().findViewById(R.id.list_view);
        headView = ORGDepartmentDetailHeadView_.build(getActivity());
        headView.setOnDepartmentItemOnClickListener(this);
        // Stays hidden until the first team is bound in syncDataToUi.
        headView.setVisibility(View.GONE);
        pdrListView.addHeaderView(headView);
        // The adapter outlives a rebuilt view and keeps its last member list.
        if (mAdapter == null) {
            mAdapter = new MemberListAdapter();
        }
        pdrListView.setPDRListViewListener(new PDRListView.IPDRListViewListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                // Reloads the whole team; the result comes back through bindDataToUI.
                executeDataLoadingTask();
            }

        });

        // The progress bar lives in the activity's layout, not in this fragment's view.
        pdrListView.setCustomProgressBar((SmoothProgressBar)getActivity().findViewById(R.id.extra_722m2_bar));
        pdrListView.setEnableLoadMore(false);
        pdrListView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(long id) {
        if (id == R.id.option_addmember) {
            // Prefers the team last bound to the UI and falls back to getEbo() before any data has
            // arrived.
            TeamEbo theEbo = null;
            if (teamEbo == null) {
                theEbo = getEbo();
            } else {
                theEbo = teamEbo;
            }

            final String tid = getCgContext().getTenantId();
            Bundle config = new Bundle();
            config.putString("tid", tid);
            config.putString("did", did);
            if (theEbo != null) {
                config.putInt("teamOid", theEbo.teamOid);

                List<OrgMemberEbo> list = theEbo.orgMemberList;
                // Only members with a non-empty uid are preselected, e.g. uids "a", "" and "b"
                // yield ["a","b"]; if none qualify, selectedUidList is left out of the bundle.
                if (list != null && list.size() > 0) {
                    ArrayList<String> mlist = new ArrayList<String>(list.size());
                    for (OrgMemberEbo obo : list) {
                        if (!StringUtil.isEmpty(obo.uid)) {
                            mlist.add(obo.uid);
                        }
                    }
                    if (mlist.size() > 0) {
                        config.putStringArrayList("selectedUidList", mlist);
                    }
                }

            }

            // Opens the member picker inside a single-fragment activity; its result returns to
            // onActivityResult under SELECT_MEMBER.
            SingleFragmentActivity_.intent(getActivity()).fragmentClass(ORGSelectMemberFragment_.class.getCanonicalName()).args(config).startForResult(RequestCodeStore.SELECT_MEMBER);
            return true;
        }
        return super.onOptionsItemSelected(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection from the picker counts: its data is passed up as
        // RESULT_ENTITY_UPDATED, then the team is reloaded to show the new members.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeStore.SELECT_MEMBER) {
            setResult(RequestCodeStore.RESULT_ENTITY_UPDATED, data);
            executeDataLoadingTask();
        }
    }

    private class MemberListAdapter extends BaseAdapter {

        /**
         * initList replaces this by reference, not by copy, so the adapter shows the list held by
         * the last bound team.
         */
        private List<OrgMemberEbo> currentList = new ArrayList<OrgMemberEbo>();

        private void initList(List<OrgMemberEbo> list) {
            currentList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return currentList.size();
        }

        @Override
        public Object getItem(int position) {
            return currentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ORGDetailColleaguesItemView itemView;

            // Reuses a recycled row when the list offers one; otherwise builds a new row through
            // the generated builder.
            if (convertView == null) {
                itemView = ORGDetailColleaguesItemView_.build(getActivity());
            } else {
                itemView = (ORGDetailColleaguesItemView) convertView;
            }

            OrgMemberEbo memberObo = (OrgMemberEbo) getItem(position);

            ORGDetailColleaguesItemView.ItemPosition viewDataPos;
            // Position 0 is checked first, so a single-member list marks its only row FIRST_ONE;
            // three members get FIRST_ONE, OTHER, LAST_ONE.
            if ( position == 0) {
                viewDataPos = ORGDetailColleaguesItemView.ItemPosition.FIRST_ONE;
            } else if (position == currentList.size() - 1){
                viewDataPos = ORGDetailColleaguesItemView.ItemPosition.LAST_ONE;
            }else{
                viewDataPos = ORGDetailColleaguesItemView.ItemPosition.OTHER;
            }
            itemView.bindDataToUI(memberObo, viewDataPos, currentList.size());

            return itemView;
        }
    }
    @Override
    public void departItemOnClick(TeamEbo ebo) {
        // Opens another View504M3 page for the clicked team, passing the team and this page's did;
        // isNewInstance is true only while goToNextPage runs.
        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO",ebo);
        intent.putExtra("did",did);
        CgContext cgActivity = (CgContext) getActivity();
        if (cgActivity == null) {
            return;
        }
        cgActivity.isNewInstance(true);
        ((CgContext) getActivity()).goToNextPage(this, "org", "View504M3", intent, 0);
        cgActivity.isNewInstance(false);
    }
}
