/*
 * Supplies a read-list tab with data for one service item held in svcEbo. The tenant type, group
 * tid and initial read count come from that item. Read and unread lists are fetched through
 * evaluateUtil, and a failed REST call yields an empty wrapper instead of null, so the tab always
 * gets a list.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;

import com.belvalia.bdc.android.data.ReadData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;

public class BDDCustom852MFragment extends ReadListTabFragment {
    protected boolean isFromMyMoment = false;

    protected WallActivityIntf svcEbo;

    protected ContentEvaluateUtil evaluateUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    boolean isBizGroup() {
        return TenantTypeUtil.isBizGroup(svcEbo.getItemId());
    }

    @Override
    Integer readTabInitCount() {
        return svcEbo.getReadCnt();
    }

    @Override
    String getGroupTid(){
        return svcEbo.getTid();
    }

    @Override
    protected boolean isMoment(){
        // isAccount returns a boxed Boolean, and a null result is treated as false so the unboxing
        // on return cannot throw.
        Boolean result = TenantTypeUtil.isAccount(svcEbo.getItemId());
        return result != null ? result : false;
    }

    @Override
    SkyListWrapper<ReadData> retrieveReadDataList(ReadData reference) {
        RestResult<SkyListWrapper<ReadData>> objRest;
        if(reference != null){
            objRest = evaluateUtil.readerList2(svcEbo, reference.readUuid);
        } else {
            objRest = evaluateUtil.readerList2(svcEbo, null);
        }
        if(objRest.isSuccess() == true){
            return objRest.getEntity();
        }
        return new SkyListWrapper<ReadData>();
    }

    @Override
    SkyListWrapper<ReadData> retrieveUnreadDataList(String uuid) {
        // The unread list is requested with the hosting activity, the item and the current did.
        // Failure gives an empty wrapper, as in the read case.
        RestResult<SkyListWrapper<ReadData>> objRest = evaluateUtil.unreaderList(getActivity(), svcEbo, null, getDid());
        if(objRest.isSuccess() == true){
            return objRest.getEntity();
        }
        return new SkyListWrapper<ReadData>();
    }

    /**
     * No initial unread count is supplied, unlike the read tab, which takes its count from svcEbo.
     */
    @Override
    Integer unreadTabInitCount() {
        return null;
    }
}
