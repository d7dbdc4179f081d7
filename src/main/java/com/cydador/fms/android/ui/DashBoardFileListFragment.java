/*
 * Lists file-storage records for a dashboard wall, loading them a page at a time through a
 * cache-first REST call. loadServiceList builds a query from the page number, the bottom tab index
 * held in bottomIndex and the sort choice from wallSortUtils, registers the request with
 * addCallWrapper, and returns what callback.waitForCache() yields. afterViews sets the action bar
 * title and subtitle, then builds the bottom tabs. The floating action button first checks storage
 * permission, then either starts a create task directly or goes through tenant selection,
 * depending on isMyShelf.
 */
package com.cydador.fms.android.ui;

import android.app.ActionBar;

import com.belvalia.bdd.api.android.resource.BDD721MRsc;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.ui.DoBarHelper;
import com.cydador.bdd.android.ui.WallSortTypeUtils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DashBoardFileListFragment extends FMS100MFileListFragment {
    private static final Logger logger = LoggerFactory.getLogger(DashBoardFileListFragment.class);

    @Override
    protected RestResult<Page<FileStorageEbo>> loadServiceList(int pageNumber) {
        // Page 0 is a load from the top, so isLoad is set and the app bar is expanded; later pages
        // leave both unchanged.
        if (pageNumber == 0) {
            isLoad = true;
            expendAppBar();
        }
        Ids ids = new Ids().did(did);
        BDD721MRsc mRsc = RestRscHolder.getObjectMap(BDD721MRsc.class);
        FileStorageQueryBean fileStorageQueryBean = new FileStorageQueryBean();
        fileStorageQueryBean.getPageReq().setPageNumber(pageNumber);
        // Index 1 is the second bottom tab, which setBottomTab titles with the "uploaded by me"
        // string, so only records created by the signed-in user are queried.
        if (bottomIndex == 1)
            fileStorageQueryBean.createUserOid = (int) this.bam.getUserOid();
        // The stored sort type for the file menu and current tab selects both the order column and
        // its direction; an empty column leaves the query without an explicit orderBy.
        int selectSvc=wallSortUtils.getSvcSortType(WallSortTypeUtils.MenuType.MENU_FILE.ordinal(),bottomIndex);
        String column=wallSortUtils.getOrderContent(WallSortTypeUtils.MenuType.MENU_FILE.ordinal(),selectSvc);
        if (!StringUtil.isEmpty(column))
            fileStorageQueryBean.setOrderBy(column);

        fileStorageQueryBean.setAscendant(wallSortUtils.isAscendant(WallSortTypeUtils.MenuType.MENU_FILE.ordinal(),selectSvc));

        // The callback must exist before the async call so it can receive the results; the page
        // this method returns comes from waitForCache rather than directly from the request.
        final CacheFirstApiCallback<Page<FileStorageEbo>> callback = getGeneralApiCallBack();
        addCallWrapper(mRsc.listFileStorageMtssAsync(fileStorageQueryBean, ids, callback));

        return callback.waitForCache();
    }


    private ActionBar actionBar;

    @Override
    protected void afterViews() {
        super.afterViews();
        actionBar = getActivity().getActionBar();
        actionBar.setTitle(this.getString(com.belvalia.bdd.R.string.bdd_779m_1_header_dFile));
        DoBarHelper.setDefaultSubtitle(this, did);
        setBottomTab();
    }

    private List<String> bottomButtonTitles;

    @Override
    public void setBottomTab() {
        // Titles are rebuilt only when not on my shelf, and cleared first so repeated calls do not
        // add duplicates; on my shelf the list is passed on as it is, possibly null.
        if (!isMyShelf) {
            if (bottomButtonTitles == null)
                bottomButtonTitles = new ArrayList<>();
            bottomButtonTitles.clear();
            bottomButtonTitles.add(this.getString(com.belvalia.bdd.R.string.fms_100m_2_footer_allFiles));
            bottomButtonTitles.add(this.getString(com.belvalia.bdd.R.string.fms_100m_2_footer_iUploaded));
        }

        // The tabs are only installed when hosted by a SingleFragmentActivity, with index 0 as the
        // initial selection.
        if (getActivity() instanceof SingleFragmentActivity)
            ((SingleFragmentActivity) getActivity()).setBottomTab(bottomButtonTitles, this, 0);
    }

    @Override
    public void onItemSelected(Integer item) {
        logger.debug("onItemSelected" + item);
        super.onItemSelected(item);
    }

    @Override
    protected void onFloatedActionClicked() {
        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                selectedSvc = 404;
                if (DashBoardFileListFragment.this.isMyShelf) {
                    startCreateTask(DashBoardFileListFragment.this.did);
                } else {
                    // When checkNoCrvPermission returns true, the click ends here without opening
                    // tenant selection.
                    if (checkNoCrvPermission())
                        return;
                    SelectTenantHelper.startForSvc(DashBoardFileListFragment.this);
                }
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    @Override
    protected String getGroupTid(FileStorageEbo item) {
        return item.tid;
    }

    @Override
    protected String getGroupTid() {
        // Falls back to did when no tid argument was supplied.
        return tid==null?did:tid;
    }

    @Override
    public boolean isMyShelf() {
        return isMyShelf;
    }

    @Override
    protected String getServicesName() {
        return isMyShelf?"self_fms":"my_fms";
    }

    @Override
    protected boolean isMyWall() {
        // Returns true whatever value the isMyWall argument carried.
        return true;
    }
}
