/*
 * Builds REST calls for the BuddyCodeReq resource of the bdd service on the SdtRsc base, covering
 * typed queries and a set of named actions. Each action joins session, tenant and the action name
 * into a path with makeResourcePath. The shared OkHttp client then sends a PUT carrying nothing,
 * an argument object or an entity, and reads the reply as the class passed in. Reply types vary by
 * action: this resource's entity, a BuddyReqEbo for invitations, info objects for link lookups, or
 * Void.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BuddyCodeReqCancelGroupInviteArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqEbo;
import com.belvalia.bdd.api.android.data.BuddyCodeReqExpireLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqGetBuddyInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqGetGroupInviteInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqIncreaseStatCntArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqInviteByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqInviteByQrCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqProcessExpiredArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqQueryBean;
import com.belvalia.bdd.api.android.data.BuddyCodeReqTrackActionArgData;
import com.belvalia.bdd.api.android.data.BuddyLinkInfoData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddyCodeReqCoreRsc extends SdtRsc<BuddyCodeReqEbo, BuddyCodeReqQueryBean> {
    public BuddyCodeReqCoreRsc(Context context) {
        super(context, BuddyCodeReqEbo.class, BuddyCodeReqQueryBean.class);
    }

    @Override
    protected String getSystemCode()
    {
        // Upper-cased with Locale.US so the service code is independent of the device locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath()
    {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath()
    {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    /**
     * A null item gives an empty segment; otherwise reqOid as an int plus a slash, with 0 for a
     * missing reqOid. For example, reqOid 8 gives "8/".
     */
    @Override
    protected String pkToPath(BuddyCodeReqEbo item) {
        if (item == null)
            return "";
        else
            return "" + (item.reqOid != null ? item.reqOid.intValue() : 0) + "/";
    }

    /** RestResult<BuddyCodeReqEbo> executeForOneSync(BuddyCodeReqQueryBean)
      */
    public RestResult<BuddyCodeReqEbo>      executeForOneSync(String sessionId, String tenantId, String accountId, BuddyCodeReqQueryBean queryBean, Ids oids) {
        // The Class argument selects the single-entity overload; the page methods below pass a
        // TypeReference instead.
        return executeSync(sessionId, tenantId, accountId, queryBean, BuddyCodeReqEbo.class, oids);
    }
    /** CallWrapper executeForOneAsync(BuddyCodeReqQueryBean, OkHttpApiCallback<BuddyCodeReqEbo>)
      */
    public CallWrapper                        executeForOneAsync(OkHttpApiCallback<BuddyCodeReqEbo> apiCallback, String sessionId, String tenantId, String accountId, BuddyCodeReqQueryBean queryBean, Ids softParam) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, BuddyCodeReqEbo.class, softParam);
    }

    /**
     * RestResult<Page<BuddyCodeReqEbo>> executeSync(BuddyCodeReqQueryBean queryBean)
     */
    public RestResult<Page<BuddyCodeReqEbo>> executeSync(String sessionId, String tenantId, String accountId, BuddyCodeReqQueryBean queryBean, Ids oids) {
        // The anonymous TypeReference keeps Page<BuddyCodeReqEbo> past erasure so Jackson can
        // build the page's generic content.
        return executeSync(sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqEbo>>() {}, oids);
    }
    /**
     * CallWrapper executeAsync(BuddyCodeReqQueryBean, OkHttpApiCallback<Page<BuddyCodeReqEbo>>)
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<BuddyCodeReqEbo>> apiCallback, String sessionId, String tenantId, String accountId, BuddyCodeReqQueryBean queryBean, Ids oids) {
        // Returns a CallWrapper for the pending call; apiCallback is typed to the page, matching
        // the TypeReference.
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqEbo>>() {}, oids);
    }

    /**
     * RestResult<Page<BuddyCodeReqEbo>> querySync(BuddyCodeReqQueryBean queryBean)
     */
    public RestResult<Page<BuddyCodeReqEbo>> querySync(String sessionId, String tenantId, String accountId, BuddyCodeReqQueryBean queryBean, Ids oids) {
        // Sends the same request as executeSync above.
        return executeSync(sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqEbo>>() {}, oids);
    }

    /**
     * CallWrapper queryAsync(OkHttpApiCallback<Page<BuddyCodeReqEbo>>, BuddyCodeReqQueryBean queryBean)
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<BuddyCodeReqEbo>> apiCallback, String sessionId, String tenantId, String accountId, BuddyCodeReqQueryBean queryBean, Ids oids) {
        return executeAsync(apiCallback, sessionId, tenantId, accountId, queryBean, new TypeReference<Page<BuddyCodeReqEbo>>() {}, oids);
    }



    /**
     * Sends a PUT with a null body, so the only input is the path and the Ids, and reads the reply
     * as a BuddyCodeReqEbo. extend, getActiveCode, getBrandBuddyLink and renewBrandBuddyLink below
     * share this shape.
     */
    public RestResult<BuddyCodeReqEbo>   renewSync(String sessionId, String tenantId, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "renew");
        return getOkHttpClient().put(path, null, BuddyCodeReqEbo.class, oids);
    }



    public RestResult<BuddyCodeReqEbo>   extendSync(String sessionId, String tenantId, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "extend");
        return getOkHttpClient().put(path, null, BuddyCodeReqEbo.class, oids);
    }



    /**
     * Even this read goes out as a PUT with a null body, like every action in this class.
     */
    public RestResult<BuddyCodeReqEbo>   getActiveCodeSync(String sessionId, String tenantId, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "getActiveCode");
        return getOkHttpClient().put(path, null, BuddyCodeReqEbo.class, oids);
    }
    public RestResult<BuddyCodeReqEbo>   getBrandBuddyLinkSync(String sessionId, String tenantId, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "getBrandBuddyLink");
        return getOkHttpClient().put(path, null, BuddyCodeReqEbo.class, oids);
    }
    public RestResult<BuddyCodeReqEbo>   renewBrandBuddyLinkSync(String sessionId, String tenantId, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "renewBrandBuddyLink");
        return getOkHttpClient().put(path, null, BuddyCodeReqEbo.class, oids);
    }
    /**
     * Here the expire-link argument object becomes the PUT body, and the reply is read as a
     * BuddyCodeReqEbo.
     */
    public RestResult<BuddyCodeReqEbo>   expireLinkSync(String sessionId, String tenantId, BuddyCodeReqExpireLinkArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "expireLink");
        return getOkHttpClient().put(path, argData, BuddyCodeReqEbo.class, oids);
    }
    /**
     * Invitation by link returns a BuddyReqEbo, a different entity from this resource's own, so
     * callers get no BuddyCodeReqEbo here. inviteByQrCodeSync below does the same for a QR code
     * argument.
     */
    public RestResult<BuddyReqEbo>   inviteByLinkSync(String sessionId, String tenantId, BuddyCodeReqInviteByLinkArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "inviteByLink");
        return getOkHttpClient().put(path, argData, BuddyReqEbo.class, oids);
    }
    public RestResult<BuddyReqEbo>   inviteByQrCodeSync(String sessionId, String tenantId, BuddyCodeReqInviteByQrCodeArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "inviteByQrCode");
        return getOkHttpClient().put(path, argData, BuddyReqEbo.class, oids);
    }
    /**
     * ownerEbo goes both into makeResourcePath and into the PUT body. The argument-data actions,
     * by contrast, give the path builder only the action name. expireSync below follows the same
     * form.
     */
    public RestResult<BuddyCodeReqEbo>   checkExpiredSync(String sessionId, String tenantId, BuddyCodeReqEbo ownerEbo, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "checkExpired", ownerEbo);
        return getOkHttpClient().put(path, ownerEbo, BuddyCodeReqEbo.class, oids);
    }
    public RestResult<BuddyCodeReqEbo>   expireSync(String sessionId, String tenantId, BuddyCodeReqEbo ownerEbo, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "expire", ownerEbo);
        return getOkHttpClient().put(path, ownerEbo, BuddyCodeReqEbo.class, oids);
    }
    /**
     * Void.class means no reply entity is read. cancelGroupInviteSync, increaseStatCntSync and
     * trackActionSync below share this form with their own argument types.
     */
    public RestResult<Void>   processExpiredSync(String sessionId, String tenantId, BuddyCodeReqProcessExpiredArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "processExpired");
        return getOkHttpClient().put(path, argData, Void.class, oids);
    }
    /**
     * Link lookups return dedicated info objects rather than an entity: BuddyLinkInfoData here and
     * GroupInviteInfoData in the next method.
     */
    public RestResult<BuddyLinkInfoData>   getBuddyInfoByLinkSync(String sessionId, String tenantId, BuddyCodeReqGetBuddyInfoByLinkArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "getBuddyInfoByLink");
        return getOkHttpClient().put(path, argData, BuddyLinkInfoData.class, oids);
    }
    public RestResult<GroupInviteInfoData>   getGroupInviteInfoByLinkSync(String sessionId, String tenantId, BuddyCodeReqGetGroupInviteInfoByLinkArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "getGroupInviteInfoByLink");
        return getOkHttpClient().put(path, argData, GroupInviteInfoData.class, oids);
    }
    public RestResult<Void>   cancelGroupInviteSync(String sessionId, String tenantId, BuddyCodeReqCancelGroupInviteArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "cancelGroupInvite");
        return getOkHttpClient().put(path, argData, Void.class, oids);
    }
    public RestResult<Void>   increaseStatCntSync(String sessionId, String tenantId, BuddyCodeReqIncreaseStatCntArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "increaseStatCnt");
        return getOkHttpClient().put(path, argData, Void.class, oids);
    }
    public RestResult<Void>   trackActionSync(String sessionId, String tenantId, BuddyCodeReqTrackActionArgData argData, Ids oids) {
        String path = makeResourcePath(sessionId, tenantId, "trackAction");
        return getOkHttpClient().put(path, argData, Void.class, oids);
    }
}
