/*
 * Shows one link record on a detail screen, fetches a fresh copy of it from the REST service in
 * the background, and builds an overflow menu of actions for it. After the views are bound,
 * initAfterViews draws any record that is already present and then always starts LoadEboTask. A
 * successful load replaces linkEbo, redraws the view, rebuilds the menu and tells the host
 * activity that loading has finished. Menu clicks go through onClickListener. Delete asks for
 * confirmation and then runs DeleteTask, which refreshes the lists and closes the activity.
 * linkEbo is the state shared by the tasks, the menu, the view and getDetailEbo.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.BDDCustom851MActivity;
import com.cydador.bdd.android.ui.BDDCustomDetailFragment;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.DetailMoreButtonMenu;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.ShareLinkUtilInterface;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.util.RequestCodeStore;

import java.sql.SQLException;
import java.util.ArrayList;

public class LNK450M3LinkDetailFragment extends BDDCustomDetailFragment<AmaActivity> {

    /**
     * Record on display: it may be set from the fragment arguments, and each successful load
     * replaces it.
     */
    protected LinkEbo linkEbo;

    /**
     * The menu is dismissed before anything else, so it closes whichever item was tapped; forward
     * and share do nothing when no record is loaded.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            detailMoreButtonMenu.dismiss();
            if (v.getId() == R.id.custom_update) {
                Starter.startLNK450MCreate(linkEbo, RequestCodeStore.EDIT_SVC_DETAIL, pageData.tid, false, false, true, getActivity());
            }
            else if (v.getId() == R.id.custom_delete) {
                showConfirmDeleteDialog();
            }
            else if (v.getId() == R.id.custom_forward) {
                if (linkEbo != null) {
                    // The record is handed to the host activity before the tenant selector opens;
                    // the cast expects the host to be a BDDCustom851MActivity.
                    BDDCustom851MActivity atvity = (BDDCustom851MActivity) getActivity();
                    if (atvity != null) atvity.setWallActivityIntf(linkEbo);
                    SelectTenantHelper.startDomainTenantSelectorForSvc(getActivity(), linkEbo.getAppCode());
                }
            }
            else if (v.getId() == R.id.custom_share) {
                if (linkEbo != null) {
                    // The share link is scoped to the page's tid and built from the record's item
                    // id and subject.
                    Ids ids = new Ids().tid(pageData.tid);
                    shareLinkUtil.shareLink(getActivity(), ids, linkEbo.getItemId(), ShareLinkUtilInterface.Service.LINK, ShareLinkUtilInterface.LinkType.ShareLink, linkEbo.subject);
                }
            }
            else if (v.getId() == R.id.custom__pin) {
                pinItem(LNK450M3LinkDetailFragment.this);
            }
            else if (v.getId() == R.id.custom__unpin) {
                unPinItem(LNK450M3LinkDetailFragment.this);
            }
            else if(v.getId() == R.id.custom__report) {
                BDDCustomDetailFragment.startReportFragment(getActivity(), linkEbo.itemId, linkEbo.createUserUid);
            }
            else if (v.getId() == R.id.custom__help) {
                startServiceHelpFragment();
            }
        }
    };


    /**
     * If the record came in the arguments it is drawn at once, but the server is still queried
     * each time, and the loaded copy replaces it.
     */
    protected void initAfterViews() {
        if (linkEbo != null) {
            syncAllData();
        }
        loadData();
    }

    @Override
    protected void initPopupWindow() {
        // Each key here is added only when btnDisplayMap maps it to true.
        final String[] detailBtnsForNormal = new String[]{"update", "delete"};
        ArrayList<String> detailBtns = new ArrayList<String>();

        // Returns without touching isShowMore or detailMoreButtonMenu, so whatever menu was built
        // earlier stays in place.
        if (getActivity() == null || linkEbo == null || linkEbo.btnDisplayMap == null)
            return;

        // Outside BelvaLia the second entry is an empty key, which matches nothing in btnDisplayMap
        // and so adds no button.
        final String[] detailBtnsFormOtherProfileId = new String[]{"help", Utils.isBelvaLia(getActivity()) ? "report" : ""};

        for (int i = 0; i < detailBtnsForNormal.length; i++) {
            String key = detailBtnsForNormal[i];
            Boolean enabled = linkEbo.btnDisplayMap.get(key);
            // Keys that are missing, null or false are all skipped; the null check comes before
            // the comparison, which unboxes the value.
            if (linkEbo.btnDisplayMap.containsKey(key) && enabled != null && enabled == true) {
                detailBtns.add(key);
            }
        }

        // Share and forward are offered only when the item is not a moment, isMySelf is false and
        // the group is not a business group; share is also left out for buddy groups.
        try {
            if (!isMoment && !isMySelf
                    && !groupDao.isBizGroup(linkEbo.getTid()))
            {
                if (!buddyDao.isBuddyGroup(linkEbo.getTid())) {
                    detailBtns.add("share");
                }
                detailBtns.add("forwarding");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Pin and unpin are exclusive, and pinMenu takes precedence when both flags are set.
        if (pinMenu) {
            detailBtns.add("pin");
        }
        else if (unpinMenu) {
            detailBtns.add("unPin");
        }

        // Help and report come last, so they follow all other entries in the menu.
        for (int i = 0; i < detailBtnsFormOtherProfileId.length; i++) {
            String key_ = detailBtnsFormOtherProfileId[i];
            Boolean enabled_ = linkEbo.btnDisplayMap.get(key_);
            if (linkEbo.btnDisplayMap.containsKey(key_) && enabled_ != null && enabled_ == true) {
                detailBtns.add(key_);
            }
        }
        // With no entries the more button is marked hidden and no menu object is created.
        if (detailBtns.size()==0){
            isShowMore = false;
            return;
        }
        isShowMore = true;
        detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(), detailBtns, onClickListener);
    }

    @Override
    protected void loadData() {

        LoadEboTask load = new LoadEboTask(getActivity());
        load.setShowProgress(false);
        // pageData supplies the keys first; a record already in hand then overrides all three
        // keys.
        if(pageData!=null){
            load.tid = pageData.tid;
            // A null oid stays null instead of being unboxed.
            load.recordOid = pageData.recordOid != null ? pageData.recordOid.intValue() : null;
            load.recordItemId = pageData.recordItemId;
        }

        if(linkEbo!=null){
            load.tid = linkEbo.tid;
            load.recordOid = linkEbo.linkOid;
            load.recordItemId = linkEbo.itemId;
        }
        load.execute();
    }

    /**
     * Rebuilds the detail area from scratch by clearing main and adding a newly built
     * LinkDetailView.
     */
    private void syncDataToUi() {

           invalidateOptionsMenu();

           main.removeAllViews();
           LinkDetailView layout = LinkDetailView_.build(getContext());
           main.addView(layout);
           layout.setCurrentLoginUserId(currentLoginUserId);
           // The login user id is set before bind, and isMySelf is read from the view only after
           // bind.
           layout.bind(pageData.tid, linkEbo);
           layout.setId(R.id.detailItemView);
           if (listener != null) {
               listener.onRecieved();
           }

        // initPopupWindow reads isMySelf, so the view must be bound before the menu is built.
        isMySelf = layout.isMySelf;
    }

    /**
     * Works out the pin state for the current record, redraws the view, then sets the action bar
     * title if there is an action bar.
     */
    private void syncAllData() {

        getPinMenu(linkEbo);
        syncDataToUi();

        if (getActivity() != null
                && getActivity().getActionBar() != null)
            getActivity().getActionBar().setTitle(
                    getActivity().getText(R.string.lnk_450m_3_header_detail)
                            .toString());
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        return linkEbo;
    }

    /**
     * The first button only closes the dialog; the second starts DeleteTask with the current
     * record and then closes it.
     */
    private void showConfirmDeleteDialog() {
        DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.lnk_450m_3_ppContent_deleteLink));
        dialog.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_delete)});
        dialog.setButtonListeners(__ -> dialog.dismiss(),__ ->{
            new DeleteTask(getActivity()).execute(linkEbo);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected String getCurrentSvcName() {
        return "lnk";
    }

    /**
     * Deletes the record with a synchronous REST call on the background thread, scoped to the
     * page's tid; the call's return value is not used.
     */
    private class DeleteTask extends AccAsyncTask<LinkEbo, Void, Void> {

        private DeleteTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(LinkEbo... link) {

            final Ids ids = new Ids().tid(pageData.tid);

            LNK450MRsc svc = RestRscHolder.getObjectMap(LNK450MRsc.class);
            svc.deleteFromList450M2Sync(link[0], ids);

            return null;
        }

        @Override
        protected void onPostExecute(final Void ebo) {
            super.onPostExecute(ebo);

            // The fragment may be detached by the time the delete finishes; in that case there is
            // no refresh and no finish.
            if (getActivity() == null) {
                return;
            }

            // Refresh all ui
            collectForRefreshList(true, true);
            getActivity().finish();
        }
    }

    /**
     * Fetches a fresh copy of the record; loadData fills tid, recordOid and recordItemId before
     * execute.
     */
    private class LoadEboTask extends AccAsyncTask<Void, Void, LinkEbo> {

        private String tid = null;
        private Integer recordOid = null;
        private String recordItemId = null;

        private LoadEboTask(Context context) {
            super(context);
        }

        @Override
        protected LinkEbo doInBackground(Void... nothings) {

            // Without a tid no request is made, and a null result leaves the screen unchanged.
            if (tid == null)
                return null;

            // The request object carries only the oid and item id as lookup keys.
            LinkEbo user = new LinkEbo();

            user.linkOid = recordOid;
            user.itemId = recordItemId;
            // Automatic handling is turned off so failures come back in the RestResult and go
            // through onCancelled below.
            final Ids ids = new Ids().tid(tid).autoHandleRestException(false);

            LNK450MRsc svc = RestRscHolder.getObjectMap(LNK450MRsc.class);
            RestResult<LinkEbo> result = svc.viewFromList450M2Sync(user, ids);
            if (result == null) {
                return null;
            }

            if (result.isSuccess()) {
                return result.getEntity();
            }
            // The error is routed by hand to onCancelled, and null is returned so onPostExecute
            // changes nothing.
            onCancelled(result.getRestException());
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            if (e == null) {
                return;
            }

            // A message of "-1" goes to the base class handling; any other exception goes to
            // wallUtils.handleQueryDetails with this tid, and the cast expects a RestException.
            if ("-1".equals(e.getLocalizedMessage())) {

                super.onCancelled(e);
            } else {
                wallUtils.handleQueryDetails((RestException) e, getActivity(), tid);
            }
        }

        @Override
        protected void onPostExecute(LinkEbo entity) {
            super.onPostExecute(entity);

            // Stops before touching the UI of an activity that is gone or finishing.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            if(entity==null){
                return;
            }

            // Order matters: store the record, redraw (which refreshes isMySelf), rebuild the menu
            // from the new btnDisplayMap, then signal the host.
            linkEbo = entity;
            syncAllData();
            initPopupWindow();
            ((BDDCustom851MActivity) getActivityInstance()).onLoadFinish();
        }
    }
}
