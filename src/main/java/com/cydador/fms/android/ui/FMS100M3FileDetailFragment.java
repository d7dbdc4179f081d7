/*
 * Shows one file record in detail: it fetches the record from the server, renders it in an
 * FMS100MDetailView and builds the overflow menu for editing, deleting, sharing, forwarding,
 * pinning, reporting and help. afterViews draws any record already held, then loadData starts
 * ViewDetailTask, which takes tid and fileOid from pageData or the held record and calls
 * viewFromList100M2Sync. On success the task stores the result, updates pin state, redraws and
 * rebuilds the menu. updateDetailView copies isMySelf and isMoment from the view, and the menu
 * reads them, so the menu is built after a bind. Deleting goes through a confirm dialog and
 * DeleteFileTask, which refreshes lists and closes the activity.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.service.AssertReportService;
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
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FMS100M3FileDetailFragment extends BDDCustomDetailFragment<AmaActivity> {
    /**
     * Latest record; if set before afterViews it is drawn at once, and each successful load
     * replaces it. The menu listener and DeleteFileTask read it.
     */
    protected FileStorageEbo fileStorageEbo;

    public void afterViews() {
        // The title is set only when both the activity and its action bar exist.
        if(getActivity() != null && getActivity().getActionBar() != null){
            getActivity().getActionBar().setTitle(R.string.fms_100m_3_header_detail);
        }
        // A record already held is shown first, so the screen has content while the reload runs.
        if(null!=fileStorageEbo)
            updateDetailView(fileStorageEbo);
        loadData();
    }

    @Override
    protected void loadData() {
        ViewDetailTask viewDetailTask = new ViewDetailTask(getActivity());
        // The load runs without a progress indicator.
        viewDetailTask.setShowProgress(false);
        viewDetailTask.execute();
    }

    private class ViewDetailTask extends AccAsyncTask<Void, Void, FileStorageEbo> {
        private FileStorageEbo ebo;

        ViewDetailTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FileStorageEbo doInBackground(Void... params) {
            if (ebo == null) {
                ebo = new FileStorageEbo();
            }
            // pageData wins over the held record; recordOid is narrowed with intValue, so values
            // outside int range wrap. With neither set, tid and fileOid keep FileStorageEbo
            // defaults.
            if (pageData != null) {
                ebo.tid = pageData.tid;
                ebo.fileOid = pageData.recordOid.intValue();
            } else if (fileStorageEbo != null) {
                ebo.tid = fileStorageEbo.tid;
                ebo.fileOid = fileStorageEbo.fileOid;
            }

            // Automatic REST error handling is turned off; a failure comes back in restResult and
            // is dealt with in the else branch.
            Ids ids = new Ids().tid(ebo.tid).autoHandleRestException(false);

            RestResult<FileStorageEbo> restResult = RestRscHolder.getObjectMap(FMS100MRsc.class).viewFromList100M2Sync(ebo, ids);

            // A null result makes onPostExecute return early, leaving the current display as it
            // is.
            if (restResult == null) {
                return null;
            }

            if (restResult.isSuccess()) {
                return restResult.getEntity();
            } else {
                RestException e = restResult.getRestException();
                // For error code 1946 with an empty tid, a non-fatal report is sent with the tid,
                // the request as JSON and the fragment arguments; execution then continues to the
                // checks below.
                if (1946 == e.getErrorCode()) {
                    if (ebo != null && StringUtil.isEmpty(ebo.tid))
                    {
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put("tid", ebo.tid);
                        JsonUtil jsonUtil = new JsonUtil();
                        maps.put("postEbo", jsonUtil.writeJson(ebo));
                        maps.put("FragmentArgs", Utils.bundleToString(getArguments()));
                        AssertReportService.report(mApp, new Exception("load file detail tid is null, fabric will show logs in \"non-fatal\""), "532", maps);
                    }
                }
                // A localized message of "-1" cancels the task through cancelOnException and skips
                // handleQueryDetails.
                if ("-1".equals(e.getLocalizedMessage())) {
                    cancelOnException(e);
                    return null;
                }

                wallUtils.handleQueryDetails(e, getActivity(), ebo.tid);
                return null;
            }
        }

        @Override
        protected void onPostExecute(FileStorageEbo result) {
            super.onPostExecute(result);
            // Stops when the fragment has no activity or the load failed. Otherwise the host is
            // cast to BDDCustom851MActivity, so another host type throws ClassCastException.
            if (getActivity() == null || result == null) {
                return;
            }
            fileStorageEbo = result;
            // Runs before initPopupWindow, which reads pinMenu and unpinMenu to pick the pin or
            // unpin entry.
            getPinMenu(fileStorageEbo);
            updateDetailView(result);
            initPopupWindow();
            ((BDDCustom851MActivity) getActivityInstance()).onLoadFinish();
        }
    }


    /**
     * Reuses the child of main with id detailItemView, or builds and adds one the first time, so
     * repeated loads rebind one view instead of stacking new ones.
     */
    private void updateDetailView(FileStorageEbo fileStorageEbo) {
        if(fileStorageEbo == null){
            return;
        }
        invalidateOptionsMenu();
        FMS100MDetailView view = (FMS100MDetailView)main.findViewById(R.id.detailItemView);
        if (view  == null) {
            view  = FMS100MDetailView_.build(getActivity());
            main.addView(view );
            view.setId(R.id.detailItemView);
        }
        view.bind(fileStorageEbo.tid,fileStorageEbo);
        // Copied after bind because initPopupWindow uses both to decide on share and forward.
        isMySelf = view.isMySelf;
        isMoment = view.isMoment;
        // The listener is told after each successful draw.
        if(listener != null) {
            listener.onRecieved();
        }
    }

    /**
     * Builds the entries in the order update, delete, share, forwarding, pin or unPin, help,
     * report. Example: map {update:true, delete:false, help:true}, not own, not moment, neither
     * group check true, pinMenu set gives [update, share, forwarding, pin, help]. Without an
     * activity, record or map nothing changes, and isShowMore keeps its earlier value.
     */
    @Override
    protected void initPopupWindow()
    {
        ArrayList<String> detailMoreList = new ArrayList<>();
        if(getActivity() != null && null!=fileStorageEbo && null!=fileStorageEbo.btnDisplayMap){
            Map<String,Boolean> fMenuItemData = fileStorageEbo.btnDisplayMap;
            String[] ownIds = new String[]{"update", "delete"};
            for(int i = 0; i <ownIds.length; i ++){
                String id = ownIds[i];
                Boolean bc = fMenuItemData.get(id);
                // Added only when the key is present and maps to true; a missing, null or false
                // value skips it.
                if(fileStorageEbo.btnDisplayMap.containsKey(id) && bc != null && bc == true){
                    detailMoreList.add(id);
                }
            }

            try {
                // Share and forwarding need a record that is neither a moment nor the user's own,
                // outside a biz group; share also needs a non-buddy group. A SQLException from
                // either query leaves out both entries.
                if(!isMoment && !isMySelf && !groupDao.isBizGroup(fileStorageEbo.getTid())) {

                    if(!buddyDao.isBuddyGroup(fileStorageEbo.getTid()))
                    {
                        detailMoreList.add("share");
                    }

                    detailMoreList.add("forwarding");
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Pin and unpin are exclusive; pin wins if both flags are set.
            if(pinMenu)
            {
                detailMoreList.add("pin");
            } else if(unpinMenu)
            {
                detailMoreList.add("unPin");
            }

            // Outside BelvaLia the empty string takes the place of "report", and the map check then
            // filters that entry out.
            String[] otherIds = new String[]{"help", Utils.isBelvaLia(getActivity()) ? "report" : ""};

            for(int i = 0; i <otherIds.length; i ++){
                String id = otherIds[i];
                Boolean bc = fMenuItemData.get(id);
                if(fileStorageEbo.btnDisplayMap.containsKey(id) && bc != null && bc == true){
                    detailMoreList.add(id);
                }
            }

            // An empty list hides the More button; otherwise a new DetailMoreButtonMenu replaces
            // the previous one.
            if(detailMoreList.size() == 0){
                isShowMore = false;
            }else {
                isShowMore = true;
                detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(), detailMoreList, onClickListener);
            }
        }
    }


    private View.OnClickListener  onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is dismissed first, then the action is picked by the clicked view's id.
            detailMoreButtonMenu.dismiss();

            if (v.getId() == R.id.custom_update){
                // Opens the create screen in edit mode with the record and the EDIT_SVC_DETAIL
                // request code.
                Starter.startFMS100MCreate(getActivity(),fileStorageEbo.getTid(),null,fileStorageEbo, RequestCodeStore.EDIT_SVC_DETAIL,isMySelf,false);
            } else if(v.getId() ==  R.id.custom_delete) {
                showConfirmDialog();
            }else if(v.getId() ==  R.id.custom_share) {
                if(null!=fileStorageEbo){
                    Ids ids = new Ids().tid(fileStorageEbo.getTid());
                    shareLinkUtil.shareLink(getActivity(), ids, fileStorageEbo.getItemId(), ShareLinkUtilInterface.Service.FILE, ShareLinkUtilInterface.LinkType.ShareLink,fileStorageEbo.subject);
                }
            } else if(v.getId() ==  R.id.custom_forward) {
                if(null!=fileStorageEbo){
                    BDDCustom851MActivity activity = (BDDCustom851MActivity)getActivity();
                    if(activity!=null){
                        // The record is stored on the activity before the tenant selector opens
                        // for the record's app code.
                        activity.setWallActivityIntf(fileStorageEbo);
                        SelectTenantHelper.startDomainTenantSelectorForSvc(getActivity(), fileStorageEbo.getAppCode());
                    }
                }
            } else if(v.getId() == R.id.custom__pin) {
                pinItem(FMS100M3FileDetailFragment.this);
            } else if(v.getId() == R.id.custom__unpin) {
                unPinItem(FMS100M3FileDetailFragment.this);
            } else if(v.getId() == R.id.custom__report) {
                startReportFragment(getActivity(),fileStorageEbo.itemId,fileStorageEbo.createUserUid);
            } else if(v.getId() == R.id.custom__help) {
                startServiceHelpFragment();
            }
        }
    };



    /**
     * Two-button confirm: the first button only closes the dialog, and the second starts
     * DeleteFileTask and then closes it.
     */
    private void showConfirmDialog(){


        final DialogHelper messageDialog = DialogHelper.getMessageDialog(getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.fms_100m_7_ppContent_deleteFile));

        messageDialog.setButtonText(new CharSequence[]{ getString(R.string.bdd_system_common_btn_cancel),  getString(R.string.bdd_system_common_btn_delete)});

        messageDialog.setButtonListeners(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                },
                // OK button
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteFileTask(getActivity()).execute();
                        messageDialog.dismiss();
                    }
                });
        messageDialog.show();



    }


    /**
     * Deletes the held record; fileStorageEbo must be non-null when it runs, because
     * doInBackground dereferences it.
     */
    private class DeleteFileTask extends AccAsyncTask<Void, Void, Object>
    {

        DeleteFileTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Void... params)
        {

            Ids ids = new Ids().tid(fileStorageEbo.tid);

            RestResult<Object> restResult  = RestRscHolder.getObjectMap(FMS100MRsc.class).deleteFromView100M3Sync(fileStorageEbo, ids);

            if (restResult.isSuccess())
            {
                return restResult.getEntity();
            }
            else
            {
                // On failure the task is cancelled and the error goes to handleQueryDetails with
                // the record's tid.
                cancel(true);

                RestException e = restResult.getRestException();
                wallUtils.handleQueryDetails(e, getActivity(), fileStorageEbo.tid);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result)
        {
            super.onPostExecute(result);
            // Nothing is refreshed or closed once the fragment has lost its activity.
            if (getActivity() == null)
            {
                return;
            }
            // 通知list刷新
            collectForRefreshList(true, true);
            getActivity().finish();
        }
    }


    /**
     * Returns the held record, which is null until one is set or loaded.
     */
    @Override
    public WallActivityIntf getDetailEbo() {
        return fileStorageEbo;
    }

    @Override
    protected String getCurrentSvcName() {
        // Fixed service name this fragment reports to its base class.
        return "fms";
    }

}
