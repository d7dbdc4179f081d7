/*
 * Shows one note or bulletin in a detail screen with a "more" menu of actions. initAfterViews
 * draws a passed-in post at once, then loadData starts LoadEboTask, which fetches the post by tid,
 * postOid and itemId in the background. On success it replaces postEbo, rebuilds the detail view
 * and title in syncAllData, rebuilds the menu in initPopupWindow and tells the activity that
 * loading is done. Menu clicks run through one listener that edits, deletes after a confirm
 * dialog, forwards, shares, pins, unpins, reports or opens help; the delete path ends by
 * refreshing lists and closing the activity.
 */
package com.cydador.nts.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.BDDCustom851MActivity;
import com.cydador.bdd.android.ui.BDDCustomDetailFragment;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.DetailMoreButtonMenu;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostTypeEnum;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.ShareLinkUtilInterface;
import com.ralvovo.ama.ui.AmaActivity;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Detail screen for one note or bulletin; the post may arrive as an argument or be fetched by tid
 * and record id, and is replaced by the server copy once loading finishes.
 */
public class NTS550M3NoteDetailFragment extends BDDCustomDetailFragment<AmaActivity> {

    /**
     * Null until passed in or loaded; every successful LoadEboTask replaces it with the server
     * copy.
     */
    protected PostEbo postEbo;
    /**
     * When not null it is handed to the detail view through setDid; when null the view keeps its
     * own setting.
     */
    protected String did;
    protected boolean isMyMoment;
    /**
     * Passed to hideLikeAndComment each time the detail view is rebuilt.
     */
    protected boolean isHideLike;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The menu is closed before any action runs, whatever button was pressed.
            detailMoreButtonMenu.dismiss();
            if (v.getId() == R.id.custom_update) {
                // A bulletin is edited in the bulletin form, any other post in the note form.
                if (postEbo.postType == PostTypeEnum.Bulletin) {
                    Starter.startBbsCreate(getActivity(), pageData.tid, postEbo, isMyMoment, isMySelf);
                } else {
                    Starter.startBDDCustom570M1(getActivity(), pageData.tid, postEbo, isMyMoment, isMySelf);
                }
            }
            else if (v.getId() == R.id.custom_delete) {
                showConfirmDeleteDialog();
            }
            else if (v.getId() == R.id.custom_forward) {
                if (postEbo != null) {
                    // The post is stored on the host activity before the tenant selector opens;
                    // the cast assumes the host is a BDDCustom851MActivity.
                    BDDCustom851MActivity atvity = (BDDCustom851MActivity) getActivity();
                    if (atvity != null) atvity.setWallActivityIntf(postEbo);
                    SelectTenantHelper.startDomainTenantSelectorForSvc(getActivity(), postEbo.getAppCode());
                }
            }
            else if (v.getId() == R.id.custom_share) {
                if (postEbo != null) {
                    Ids ids = new Ids().tid(pageData.tid);
                    // The share link's service type follows the post type: Bulletin for bulletins,
                    // NOTE for anything else.
                    ShareLinkUtilInterface.Service service = postEbo.postType == PostTypeEnum.Bulletin
                            ? ShareLinkUtilInterface.Service.Bulletin : ShareLinkUtilInterface.Service.NOTE;
                    shareLinkUtil.shareLink(getActivity(), ids, postEbo.getItemId(), service, ShareLinkUtilInterface.LinkType.ShareLink, postEbo.subject);
                }
            }
            else if (v.getId() == R.id.custom__pin) {
                pinItem(NTS550M3NoteDetailFragment.this);
            }
            else if (v.getId() == R.id.custom__unpin) {
                unPinItem(NTS550M3NoteDetailFragment.this);
            }
            else if(v.getId() == R.id.custom__report) {
                BDDCustomDetailFragment.startReportFragment(getActivity(), postEbo.itemId, postEbo.createUserUid);
            }
            else if (v.getId() == R.id.custom__help) {
                startServiceHelpFragment();
            }
        }
    };


    /**
     * With a post passed in, the UI is drawn at once from it, but loadData still runs so the
     * server copy replaces it.
     */
    protected void initAfterViews() {
        if (postEbo != null) {
            syncAllData();
        }
        // Runs even when no post and no pageData exist; LoadEboTask then has a null tid and loads
        // nothing.
        loadData();
    }

    @Override
    protected void initPopupWindow() {
        final String[] detailBtnsForNormal = new String[]{"update", "delete"};
        ArrayList<String> detailBtns = new ArrayList<String>();

        // The menu is only built once the post and its button map are known; until then isShowMore
        // keeps its previous value.
        if (getActivity() == null || postEbo == null || postEbo.btnDisplayMap == null)
            return;

        // Outside BelvaLia the second entry is an empty key, which matches nothing in btnDisplayMap
        // and so adds no button.
        final String[] detailBtnsFormOtherProfileId = new String[]{"help", Utils.isBelvaLia(getActivity()) ? "report" : ""};

        // A key is kept only when btnDisplayMap maps it to TRUE; a missing key, a null value or
        // false adds no button.
        for (int i = 0; i < detailBtnsForNormal.length; i++) {
            String key = detailBtnsForNormal[i];
            Boolean enabled = postEbo.btnDisplayMap.get(key);
            if (postEbo.btnDisplayMap.containsKey(key) && enabled != null && enabled == true) {
                detailBtns.add(key);
            }
        }

        try {
            // Share and forwarding are offered only for a post that is not a moment, not the
            // user's own and not in a business group; in a buddy group only forwarding is added. A
            // SQLException from either lookup is printed and the menu is built without both
            // buttons.
            if (!isMoment && !isMySelf
                    && !groupDao.isBizGroup(postEbo.getTid()))
            {
                if (!buddyDao.isBuddyGroup(postEbo.getTid())) {
                    detailBtns.add("share");
                }
                detailBtns.add("forwarding");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Pin is checked first, so at most one of pin and unPin is ever added.
        if (pinMenu) {
            detailBtns.add("pin");
        }
        else if (unpinMenu) {
            detailBtns.add("unPin");
        }

        for (int i = 0; i < detailBtnsFormOtherProfileId.length; i++) {
            String key_ = detailBtnsFormOtherProfileId[i];
            Boolean enabled_ = postEbo.btnDisplayMap.get(key_);
            if (postEbo.btnDisplayMap.containsKey(key_) && enabled_ != null && enabled_ == true) {
                detailBtns.add(key_);
            }
        }
        // With no buttons the menu is flagged off, and the earlier detailMoreButtonMenu, if any,
        // is left in place.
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
        // The load runs without a progress indicator, since the page may already show a passed-in
        // post.
        load.setShowProgress(false);
        if(pageData!=null){
            load.tid = pageData.tid;
            // A null recordOid stays null rather than being unboxed.
            load.recordOid = pageData.recordOid != null ? pageData.recordOid.intValue() : null;
            load.recordItemId = pageData.recordItemId;
        }

        // Values from a loaded post override those from pageData, since the post is the more
        // specific source.
        if(postEbo!=null){
            load.tid = postEbo.tid;
            load.recordOid = postEbo.postOid;
            load.recordItemId = postEbo.itemId;
        }
        load.execute();
    }

    private void syncDataToUi() {

           // The options menu is invalidated before the view is rebuilt.
           invalidateOptionsMenu();

           // The old detail view is removed before a new one is added, so repeated syncs never
           // stack views in main.
           main.removeAllViews();
           NoteDetailView layout = NoteDetailView_.build(getContext());
           main.addView(layout);
           layout.setCurrentLoginUserId(currentLoginUserId);
           // A did passed in (for example a moment's domain) replaces the current domain for names
           // and photos.
           if (did != null) {
               layout.setDid(did);
           }
           layout.setIsMyMoment(isMyMoment);
           layout.hideLikeAndComment(isHideLike);
           layout.bind(pageData.tid, postEbo);
           // Each rebuilt detail view gets the same fixed id.
           layout.setId(R.id.detailItemView);
           if (listener != null) {
               listener.onRecieved();
           }

        // Read back after bind, and read by initPopupWindow and the edit action, which is why
        // onPostExecute rebuilds the menu only after syncAllData.
        isMySelf = layout.isMySelf;
    }

    private void syncAllData() {

        getPinMenu(postEbo);
        syncDataToUi();

        // The title is set only when the fragment is attached and the activity has an action bar.
        if (getActivity() != null
                && getActivity().getActionBar() != null)
            getActivity().getActionBar().setTitle(
                    getActivity().getText(R.string.bdd_system_common_svcName_sNote)
                            .toString());
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        return postEbo;
    }

    private void showConfirmDeleteDialog() {
        DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.nts_550m_3_ppContent_deleteNote));
        dialog.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_delete)});
        // The first button only closes the dialog; the second starts DeleteTask with the current
        // post and then closes it.
        dialog.setButtonListeners(__ -> dialog.dismiss(),__ ->{
            new DeleteTask(getActivity()).execute(postEbo);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected String getCurrentSvcName() {
        // Service name reported to the shared detail-fragment code.
        return "nts";
    }

    private class DeleteTask extends AccAsyncTask<PostEbo, Void, Void> {

        private DeleteTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(PostEbo... post) {

            // The delete call uses the tid from pageData, not the post's own tid.
            final Ids ids = new Ids().tid(pageData.tid);

            NTS550MRsc svc = RestRscHolder.getObjectMap(NTS550MRsc.class);
            svc.deleteFromView550M3Sync(post[0], ids);

            return null;
        }

        @Override
        protected void onPostExecute(final Void ebo) {
            super.onPostExecute(ebo);

            // If the fragment was detached during the delete, no refresh or finish is attempted.
            if (getActivity() == null) {
                return;
            }

            // Refresh all ui
            collectForRefreshList(true, true);
            // Lists are refreshed first, then the activity closes, because the deleted post cannot
            // be shown any more.
            getActivity().finish();
        }
    }

    private class LoadEboTask extends AccAsyncTask<Void, Void, PostEbo> {

        private String tid = null;
        private Integer recordOid = null;
        private String recordItemId = null;

        private LoadEboTask(Context context) {
            super(context);
        }

        @Override
        protected PostEbo doInBackground(Void... nothings) {

            // Without a tid no request is made; the null result makes onPostExecute do nothing.
            if (tid == null)
                return null;

            // The lookup key carries only postOid and itemId; the tid travels in Ids.
            PostEbo key = new PostEbo();

            key.postOid = recordOid;
            key.itemId = recordItemId;
            // With automatic handling off, a failed call comes back inside RestResult and is
            // passed to onCancelled below instead of being handled by the REST layer.
            final Ids ids = new Ids().tid(tid).autoHandleRestException(false);

            NTS550MRsc svc = RestRscHolder.getObjectMap(NTS550MRsc.class);
            RestResult<PostEbo> result = svc.viewFromList550M2Sync(key, ids);
            if (result == null) {
                return null;
            }

            if (result.isSuccess()) {
                return result.getEntity();
            }
            // The failure goes to onCancelled, and the null result that follows leaves the screen
            // as it was.
            onCancelled(result.getRestException());
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            if (e == null) {
                return;
            }

            // An exception whose message is "-1" goes to the base class's handling; any other is
            // cast to RestException and passed to wallUtils with the tid.
            if ("-1".equals(e.getLocalizedMessage())) {

                super.onCancelled(e);
            } else {
                wallUtils.handleQueryDetails((RestException) e, getActivity(), tid);
            }
        }

        @Override
        protected void onPostExecute(PostEbo entity) {
            super.onPostExecute(entity);

            // Skips all updates once the activity is gone or closing, since the view and menu
            // belong to it.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            if(entity==null){
                return;
            }

            // Order matters: the post is replaced, the view is rebuilt, which sets isMySelf, and
            // only then is the menu rebuilt.
            postEbo = entity;
            syncAllData();
            initPopupWindow();
            ((BDDCustom851MActivity) getActivityInstance()).onLoadFinish();
        }
    }
}
