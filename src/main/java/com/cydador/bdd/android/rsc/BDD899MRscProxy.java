/*
 * Single shared wrapper around the member cache REST call. It forwards the argument and ids to the
 * synchronous BDD899MRsc request and returns its result unchanged. When the call fails with one of
 * three listed error codes, it reports the exception with the caller's name and the argument as
 * JSON before rethrowing. Every RestException reaches the caller.
 */
package com.cydador.bdd.android.rsc;

import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataArgData;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BDD899MRscProxy {
    @App
    CoreApplication app;

    @Bean
    GroupDao groupDao;

    public RestResult<MemberCacheInfoData> getMemberCacheData(TenantUserMapExtGetMemberCacheDataArgData arg, String callClass, Ids ids) throws RestException {
        try {
            // Exception types other than RestException are not caught and pass through without a
            // report.
            return app.getObjectMap(BDD899MRsc.class).getMemberCacheDataSync(arg, ids);
        } catch (RestException ex) {
            // Report these specific error codes together with the call context
            if (ex.getErrorCode() == 2999
                    || ex.getErrorCode() == 11869
                    || ex.getErrorCode() == 1872
            ) {
                Map<String, String> extraData = new HashMap<>();
                extraData.put("CallClass", callClass);
                // The argument is written as JSON so the report shows the exact request, while
                // callClass records the caller string as it was passed in.
                extraData.put("Arg", new JsonUtil<TenantUserMapExtGetMemberCacheDataArgData>().writeJson(arg));
                AssertReportService.report(app, ex, null, extraData);
            }

            throw ex;
        }
    }
}
