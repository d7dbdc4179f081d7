/*
 * Shows a group's files as a paged list with two bottom tabs: all files, and files created by the
 * current user. It also lets the user pick a file to upload. Upload progress arrives as broadcasts
 * from the upload service, and the receiver then edits, removes or reloads the matching row; a
 * row's memberCnt field holds its upload status marker. After a page-0 query sets isLoad,
 * addFakeObject2List puts the pending uploads stored by FileSharedPreferenceUtil at the top of the
 * list, then checks two seconds later whether the upload service still runs. The bottomIndex field
 * and the per-tab sort settings in wallSortUtils decide what each query asks for.
 */
package com.cydador.fms.android.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.belvalia.fms.android.data.SvcSortTypeEnum;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.ui.BottomTabInterface;
import com.cydador.bdd.android.ui.ServiceListFragment;
import com.cydador.bdd.android.ui.WallSortTypeUtils.MenuType;
import com.cydador.bdd.android.util.AppServiceUtil.CoreAppEnum;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FMS100MFileListFragment extends ServiceListFragment<FileStorageEbo> implements OnTabItemListener, BottomTabInterface {
    private static final Logger logger = LoggerFactory.getLogger(FMS100MFileListFragment.class);

    /**
     * Group id used as the query's Ids, bound into every row view and returned by both getGroupTid
     * methods.
     */
    protected String            tid;

    /**
     * Domain id passed to each row view; afterViews falls back to the current domain when no
     * argument supplied it.
     */
    protected String            did;

    protected boolean           isMyWall;

    protected boolean           isMyShelf;

    /**
     * File handed in through the arguments; afterViews shows the "cancelled" toast when it is no
     * longer among the stored pending uploads.
     */
    protected FileStorageEbo    errEbo;

    /**
     * Six labels built in afterViews; the position picked from this menu is stored per tab by
     * onSortClick.
     */
    private String[]            SORT_MENUS;

    /**
     * 0 selects all files, 1 selects files created by the current user; the same index keys the
     * per-tab sort setting.
     */
    protected int bottomIndex  = 0;

    /**
     * Set when page 0 is requested and cleared by addFakeObject2List, so pending uploads are
     * prepended once per reload, not after every later page.
     */
    protected boolean                           isLoad = false;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only acts while this fragment
     * exists.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            int result = bundle.getInt("FILE_UPLOAD_RESULT");
            final int errorCode = bundle.getInt("FILE_UPLOAD_ERRORCODE");
            final String message = bundle.getString("FILE_UPLOAD_MESSAGE");
            // The file is keyed by its class's canonical name and may be absent, so every branch
            // that uses it checks for null first.
            FileStorageEbo file = (FileStorageEbo) bundle.getSerializable(FileStorageEbo.class.getCanonicalName());
            switch (result) {
                case FileUploadService.MSG_FILE_UPLOAD_SUCESSFUL:     // upload succeeded
                    MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
                    refresh();
                    break;
                case FileUploadService.MSG_FILE_UPLOAD_FAIL:     // upload failed
                    if(file != null){
                        // The failed row stays visible and only its status marker changes.
                        notifyDataChangeForFakeData(file, false, FileSharedPreferenceUtil.STATUS_ERROR);
                    }
                    // Connection errors show the service's own message; any other code goes
                    // through the shared exception handler plus a generic failure toast.
                    if(errorCode== FileUploadService.MSG_FILE_UPLOAD_FAIL_BY_CONNECTION_ERROR){
                        MessageUtil.showToastNoTrack(getActivity(),message);
                    }else{
                        SkyServiceUtil.handleException(context, new RestException(errorCode, message));
                        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_unsuccessful);
                    }
                    break;
                case FileUploadService.MSG_FILE_UPLOAD_START_RETRY:    // retrying
                    if(file != null){
                        MessageUtil.showToastNoTrack(context, R.string.fms_100m_2_msg_retry);
                        notifyDataChangeForFakeData(file,false,FileSharedPreferenceUtil.STATUS_LOADING);
                    }
                    break;
                case FileUploadService.MSG_FILE_UPLOAD_CANCELED:     //取消服务
                    MessageUtil.showToastNoTrack(context,R.string.fms_100m_2_msg_cancelled);
                    if(file != null){
                        // The placeholder row is dropped; when the file already had a server
                        // fileOid, the whole list is cleared and queried again.
                        notifyDataChangeForFakeData(file, true, -1);
                    }
                    if(file!=null && file.fileOid!=null ){
                        clearAdapter();
                        refresh();
                    }
                    break;
                case FileUploadService.MSG_FILE_UPLOAD_DONE:
                    if(file != null){
                        // The row is kept and only its status marker changes; no reload happens
                        // for this result.
                        notifyDataChangeForFakeData(file, false, 2);
                    }
                    break;
            }
        }
    };

    @Override
    protected void afterViews() {
        if (StringUtil.isEmpty(did)) {
            did = mSettings.getCurrentDomainId();
        }

        // Entries go in pairs, descending then ascending: indexes 0–1 by name, 2–3 by create time,
        // 4–5 by last update time, so position 3 reads as create time ascending.
        SORT_MENUS = new String[] {
            SvcSortTypeEnum.Name.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
            SvcSortTypeEnum.Name.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
            SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
            SvcSortTypeEnum.CreateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending),
            SvcSortTypeEnum.LastUpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_descending),
            SvcSortTypeEnum.LastUpdateTime.toString(getActivity()) + getString(R.string.bdd_system_hint_ascending)
        };
        super.afterViews();
        setBottomTab();
        // Runs only when both errEbo and tid came in; membership uses FileStorageEbo.equals, and a
        // missing pending list shows nothing.
        if (errEbo != null && tid != null) {
            @SuppressWarnings("unchecked")
            List<FileStorageEbo> list = (List<FileStorageEbo>) (List) FileSharedPreferenceUtil.getObject();
            if (list != null) {
                if (!list.contains(errEbo)) {
                    MessageUtil.showToastNoTrack(getActivity(), R.string.fms_100m_2_msg_cancelled);
                }
            }
        }
    }

    @Override
    public void setBottomTab() {
        List<String> bottomTabLists = new ArrayList<String>();
        bottomTabLists.add(getString(R.string.fms_100m_2_footer_allFiles));
        bottomTabLists.add(getString(R.string.fms_100m_2_footer_iUploaded));

        // The cast requires the host activity to be BDD713M1InGroupFrameActivity; any other host
        // throws ClassCastException here.
        BDD713M1InGroupFrameActivity containerActivity = (BDD713M1InGroupFrameActivity) getActivityInstance();
        containerActivity.setBottomTab(bottomTabLists, this);
    }

    @Override
    public void onItemSelected(Integer position) {
        // The search bar reloads only on a real tab change, but the list is cleared and queried
        // again even when the same tab is chosen twice.
        if (bottomIndex != position) {
            bottomIndex = position;
            reloadSearchBarData();
        }
        clearAdapter();
        refresh();
    }

    @Override
    protected View getSvcItemView() {
        return FmsListItemView_.build(getActivity());
    }

    @Override
    protected void onSvcItemClicked(FileStorageEbo ebo, int position) {
    }

    @Override
    protected void onSvcItemRefreshed(View view, FileStorageEbo ebo, int position) {
        // The view comes from getSvcItemView, so the cast always matches; each row gets the
        // ownership flags, ids and this fragment.
        FmsListItemView eboView = (FmsListItemView) view;
        eboView.setIsMyWall(isMyWall);
        eboView.setIsMySelf(isMyShelf);
        eboView.bindData(tid, did, ebo, position);
        eboView.setParentFragment(this);
    }

    /**
     * Changes only the first row equal to file: it sets that row's memberCnt to the given status,
     * or removes the row when isRemove is true. If no row matches, nothing changes, but the
     * adapter is still notified.
     */
    protected void notifyDataChangeForFakeData(final FileStorageEbo file, final boolean isRemove, final int memberCnt) {
        if (!isRemove) {
            for (FileStorageEbo item : dataContainer) {
                if (item.equals(file)) {
                    item.memberCnt = memberCnt;
                    break;
                }
            }
        } else {
            dataContainer.remove(file);
        }
        notifyDataChanged();
    }

    @Override
    protected void onFloatedActionClicked() {
        // The file picker opens only after storage permission is granted; the chosen file returns
        // through startActivityForResult with request code GET_FILE_PATH.
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                // if the fragment is not alive, don't process anymore.
                if (isRemoving() || isDetached()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setType("*/*");
                // Before KitKat the generic GET_CONTENT picker is used; from 4.4 on, OPEN_DOCUMENT
                // with CATEGORY_OPENABLE limits choices to files that can be opened as streams.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    // For Android 4.4
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }

                FMS100MFileListFragment.this.startActivityForResult(Intent.createChooser(intent, getString(R.string.fms_100m_4_filterHeader_choose)), RequestCodeStore.GET_FILE_PATH);
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    /**
     * The model is ignored; every row reports the fragment's own group id.
     */
    protected String getGroupTid(FileStorageEbo model) {
        return tid;
    }

    @Override
    protected RestResult<Page<FileStorageEbo>> loadServiceList(int currentPage) {
        // Only the first page marks isLoad and expands the app bar, so pending uploads are merged
        // once per fresh load.
        if (0 == currentPage) {
            isLoad = true;
            expendAppBar();
        }
        Ids ids = new Ids().tid(tid);
        FMS100MRsc rscSetService = RestRscHolder.getObjectMap(FMS100MRsc.class);
        FileStorageQueryBean serviceQueryBean = new FileStorageQueryBean();
        serviceQueryBean.getPageReq().setPageNumber(currentPage);
        if (bottomIndex == 1) {
            // The user oid is narrowed to int for the query field.
            serviceQueryBean.createUserOid = (int) bam.getUserOid();
        }

        if (hasSortIcon()) {
            final int sortServiceType = wallSortUtils.getSvcSortType(MenuType.MENU_FILE.ordinal(), bottomIndex);
            final String orderContent = wallSortUtils.getOrderContent(MenuType.MENU_FILE.ordinal(), sortServiceType);
            if (!StringUtil.isEmpty(orderContent)) {
                serviceQueryBean.setOrderBy(orderContent);
            }
            serviceQueryBean.setAscendant(wallSortUtils.isAscendant(MenuType.MENU_FILE.ordinal(), sortServiceType));
        }
        CacheFirstApiCallback<Page<FileStorageEbo>> fmsAPICallBack = getGeneralApiCallBack();
        addCallWrapper(rscSetService.queryFromQuery100M1Async(fmsAPICallBack, serviceQueryBean, ids));
        // The query is registered through addCallWrapper, and the page returned is whatever the
        // callback's waitForCache() yields.
        return fmsAPICallBack.waitForCache();
    }

    @Override
    protected void addFakeObject2List() {
        if (!isLoad) {
            return;
        }
        isLoad = false;
        Activity activity = getActivity();
        if(activity==null){
            return;
        }
        @SuppressWarnings("unchecked")
        final List<FileStorageEbo> pendingList = (List<FileStorageEbo>) (List) FileSharedPreferenceUtil.getObject();
        // The server row that has the same fileOid as the first pending upload is removed so that
        // file does not appear twice once pending rows are prepended.
        if (pendingList != null && pendingList.size() > 0 && pendingList.get(0).fileOid != null) {
            for (FileStorageEbo file : dataContainer) {
                if (pendingList.get(0).fileOid.equals(file.fileOid)) {
                    dataContainer.remove(file);
                    break;
                }
            }
        }
        // Drop the leading entries that have no create time
        Iterator<FileStorageEbo> fileItems = dataContainer.iterator();
        while (fileItems.hasNext()){
            FileStorageEbo file = fileItems.next();
            if (file!=null && file.createTime == null){
                fileItems.remove();
            }else{
                break;
            }
        }

        if (pendingList == null || pendingList.size() < 1) {
            notifyDataChanged();
            return;
        }
        // Pending uploads go in at the top in their stored order, and the list is shown in place
        // of the empty hint.
        dataContainer.addAll(0, pendingList);
        notifyDataChanged();
        mPdrListView.setVisibility(View.VISIBLE);
        mHintView.setVisibility(View.GONE);

        Handler mHandler = new Handler();
        // Two seconds later, if no upload service is running, only the first pending row is marked
        // as errored.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!checkUploadServiceAlive()) {
                    notifyDataChangeForFakeData(pendingList.get(0), false, FileSharedPreferenceUtil.STATUS_ERROR);
                    logger.error("file uploading service stop!");
                }
            }
        }, 2000);
    }

	/**
	 * Registration is tied to onCreate and onDestroy rather than to the view, so broadcasts keep
	 * arriving while the view is torn down and rebuilt.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBroadcastUtil.register(getActivity(), FileUploadService_.class, receiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DataBroadcastUtil.unregister(getActivity(), receiver);
	}

	@Override
    protected String getGroupTid() {
        return tid;
    }

    /**
     * The refresh flag is stored in the shared wallUtils, so other screens can set it and this
     * list clears it after reloading.
     */
    @Override
    protected void clearForceRefreshFlag() {
        wallUtils.setFileNeedsRefresh(false);
    }

    @Override
    protected boolean getForceRefreshFlag() {
        return wallUtils.isFileNeedRefresh();
    }

    @Override
    protected boolean hasSearchBar() {
        return true;
    }

    @Override
    protected int getGuideLayoutRes() {
        return R.layout.services_operation_guild;
    }

    @Override
    protected boolean hasFilterBar() {
        return false;
    }

    /**
     * Returns false without an activity; otherwise it searches the running services for the upload
     * service's class name, given as a fixed string.
     */
    private boolean checkUploadServiceAlive(){
        if(getActivity()==null){
            return false;
        }
    	ActivityManager myManager=(ActivityManager)getActivity().getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        for(int i = 0 ; i<runningService.size();i++){
           if(runningService.get(i).service.getClassName().equals("com.cydador.fms.android.ui.FileUploadService_")){
               return true;
           }
        } 
       return false;
    }

    @Override
    protected boolean hasSortIcon() {
        return true;
    }

    @Override
    protected String getAppCode() {
        return CoreAppEnum.FMS.getCode();
    }

    @Override
    protected int getServiceBottomOrdinal() {
        return bottomIndex;
    }

    @Override
    protected int getServicesOrdinal() {
        return MenuType.MENU_FILE.ordinal();
    }

    @Override
    protected String getServicesName() {
        return "fms";
    }

    @Override
    protected String[] getSortMenu() {
        return SORT_MENUS;
    }

    public void onSortClick(Integer position) {
        wallSortUtils.setSvcSortType(MenuType.MENU_FILE.ordinal(), bottomIndex, position);
        clearAdapter();
        refresh();
    }
}
