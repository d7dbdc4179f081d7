package com.ralvovo.ama.util;

import androidx.fragment.app.Fragment;

import com.belvalia.hrs.android.data.RosterData;
import com.belvalia.hrs.android.resource.HRS710MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.service.CallSvcApiByCodegenCallBack;
import com.ralvovo.ama.service.CallSvcApiByCodegenIntf;

import org.androidannotations.annotations.EBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls service APIs for codegen pages that cannot depend on the service modules; the pages load
 * it by name.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CallSvcApiByCodegen implements CallSvcApiByCodegenIntf {

    /**
     * Lists the tenant's roster and hands the callback a map from each employee's oid to the
     * employee's user id; only while the fragment is started.
     */
    @Override
    public void listRoster(Fragment fragment, String did, final CallSvcApiByCodegenCallBack callBack) {
        RestRscHolder.getObjectMap(HRS710MRsc.class).listRosterAsync(new Ids().tid(did),
                new LifecycleAwareApiCallback<SkyListWrapper<RosterData>>(fragment) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(RestResult<SkyListWrapper<RosterData>> result) {
                        Map<Integer, String> rosterMap = new HashMap<Integer, String>();
                        List<RosterData> roster = result == null || result.getEntity() == null
                                ? null : result.getEntity().getList();
                        if (roster != null) {
                            for (RosterData data : roster) {
                                if (data != null && data.empOid != null) {
                                    rosterMap.put(data.empOid, data.uid);
                                }
                            }
                        }
                        callBack.codegenCallback(rosterMap);
                    }
                });
    }
}
