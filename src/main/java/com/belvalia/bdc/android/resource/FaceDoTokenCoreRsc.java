/*
 * Client for a FaceDoToken REST resource built on SdtRsc. The constructor hands the entity and
 * query-bean classes to the base class, and the overridden getters supply the system code and both
 * paths from Android string resources. Query methods come in sync and async pairs that differ only
 * in whether the reply is read as one FaceDoTokenEbo or as a Page of them. Each named action
 * builds its URL with makeResourcePath from the service name, tenant id and an action literal. It
 * then passes an argument or null through the client's put, with the type the reply is read into.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.DeviceInfoData;
import com.belvalia.bdc.android.data.FaceDoTokenDeregisterDeviceArgData;
import com.belvalia.bdc.android.data.FaceDoTokenEbo;
import com.belvalia.bdc.android.data.FaceDoTokenQueryBean;
import com.belvalia.bdc.android.data.FaceDoTokenRegisterDeviceArgData;
import com.belvalia.bdc.android.data.FaceDoTokenSyncTidDevOidArgData;
import com.belvalia.bdc.android.data.RegRespData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class FaceDoTokenCoreRsc extends SdtRsc<FaceDoTokenEbo, FaceDoTokenQueryBean>{

    /**
     * The class literals go to SdtRsc, and the getters below read their strings through the
     * inherited context field.
     */
    public FaceDoTokenCoreRsc(Context context) {
        super(context, FaceDoTokenEbo.class, FaceDoTokenQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US gives the same code on every device; under a Turkish default
        // locale a lower-case "i" would become a dotted capital instead.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(FaceDoTokenEbo pk) {
        if (pk == null) {
            return "";
        }
        return (pk.recOid != null ? pk.recOid.intValue() : 0) + "/";
    }

    /**
     * The class literal makes the inherited executeSync read the reply as one FaceDoTokenEbo
     * rather than as a Page.
     */
    public RestResult<FaceDoTokenEbo> executeForOneSync(String serviceName, String tenantId, String os,
            FaceDoTokenQueryBean queryBean, Ids ids) {
        return executeSync(serviceName, tenantId, os, queryBean, FaceDoTokenEbo.class, ids);
    }

    /**
     * Same as executeForOneSync, except the entity is delivered to cb and this returns the
     * CallWrapper that the inherited executeAsync gives back.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<FaceDoTokenEbo> cb, String serviceName, String tenantId,
            String os, FaceDoTokenQueryBean queryBean, Ids ids) {
        return executeAsync(cb, serviceName, tenantId, os, queryBean, FaceDoTokenEbo.class, ids);
    }

    public RestResult<Page<FaceDoTokenEbo>> executeSync(String serviceName, String tenantId, String os,
            FaceDoTokenQueryBean queryBean, Ids ids) {
        // The six-argument call resolves to the inherited TypeReference overload, not back to this
        // five-argument method, so it does not recurse. The empty anonymous body is what lets
        // Jackson's TypeReference keep Page<FaceDoTokenEbo> despite erasure.
        return this.executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<FaceDoTokenEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<FaceDoTokenEbo>> cb, String serviceName, String tenantId,
            String os, FaceDoTokenQueryBean queryBean, Ids ids) {
        // Same overload choice as executeSync, but the page goes to cb instead of being returned.
        return this.executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<FaceDoTokenEbo>>(){}, ids);
    }

    /**
     * Makes exactly the same call as executeSync above, so both names give the same paged result
     * for the same arguments.
     */
    public RestResult<Page<FaceDoTokenEbo>> querySync(String serviceName, String tenantId, String os,
            FaceDoTokenQueryBean queryBean, Ids ids) {
        return executeSync(serviceName, tenantId, os, queryBean, new TypeReference<Page<FaceDoTokenEbo>>() {
        }, ids);
    }

    /**
     * Same call as executeAsync above.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<FaceDoTokenEbo>> cb, String serviceName, String tenantId,
            String os, FaceDoTokenQueryBean queryBean, Ids ids) {
        return executeAsync(cb, serviceName, tenantId, os, queryBean, new TypeReference<Page<FaceDoTokenEbo>>(){}, ids);
    } 

    public RestResult<RegRespData> registrationCheckSync(String serviceName,
                    final String tenantId, DeviceInfoData deviceInfo, Ids ids) {
        // The action literal becomes part of the URL, so renaming it changes which endpoint is
        // called; deviceInfo is the body and the reply is read as RegRespData.
        String url = makeResourcePath(serviceName,tenantId, "registrationCheck");

        return getOkHttpClient().put(url, deviceInfo, RegRespData.class, ids);
    }

    public RestResult<FaceDoTokenEbo> registerDeviceSync(String serviceName,
                    final String tenantId, FaceDoTokenRegisterDeviceArgData ebo, Ids ids) {
        // The register argument is the body, but the reply is read as a full FaceDoTokenEbo rather
        // than a RegRespData.
        String url = makeResourcePath(serviceName,tenantId, "registerDevice");

        return getOkHttpClient().put(url, ebo, FaceDoTokenEbo.class, ids);
    }

    public RestResult<RegRespData> setDeviceOidSync(String serviceName,
                    final String tenantId, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "setDeviceOid");

        // Sends a null body, so only the URL and ids carry information for this action.
        return getOkHttpClient().put(url, null, RegRespData.class, ids);
    }

    public RestResult<RegRespData> activateDeviceSync(String serviceName, String tenantId, DeviceInfoData deviceInfoData, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "activateDevice");

        // Same shape as registrationCheckSync, with a different action literal.
        return getOkHttpClient().put(url, deviceInfoData, RegRespData.class, ids);
    }

    public RestResult<Void> syncTidDevOidSync(String serviceName, String tenantId, FaceDoTokenSyncTidDevOidArgData data, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "syncTidDevOid");
        // Void.class means no value is read from the reply; callers use only the RestResult
        // wrapper.
        return getOkHttpClient().put(url, data, Void.class, ids);
    }

    public RestResult<FaceDoTokenEbo> genTokenSync(String serviceName, String tenantId, FaceDoTokenEbo faceDoToken, Ids ids) {
        // This is the only action that also passes the entity to makeResourcePath, so its URL can
        // depend on faceDoToken as well as the action name. The same object is also sent as the
        // body.
        String url = makeResourcePath(serviceName,tenantId, "genToken", faceDoToken);

        return getOkHttpClient().put(url, faceDoToken, FaceDoTokenEbo.class, ids);
    }

    public RestResult<Void> deregisterDeviceSync(String serviceName, String tenantId, FaceDoTokenDeregisterDeviceArgData data, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "deregisterDevice");
        // The deregister argument is the body, and the reply is read as Void.
        return getOkHttpClient().put(url, data, Void.class, ids);
    }

    public RestResult<Integer> housekeepSync(String serviceName, String tenantId, Ids ids) {
        String url = makeResourcePath(serviceName,tenantId, "housekeep");
        // Null body; the reply is read as an Integer.
        return getOkHttpClient().put(url, null, Integer.class, ids);
    }
}
