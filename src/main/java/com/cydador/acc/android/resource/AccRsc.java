/*
 * Base resource for the ACC system. It fixes the system code, reads the REST and service context
 * paths from Android string resources, and offers utility calls under accutils built with
 * makeAbsoluteAccDwebApiPath. User suggestion uses POST and device-token registration uses PUT.
 * The four photo and icon lookups use GET and read a PhotoInfoData, adding the identifier to the
 * path.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.PhotoInfoData;
import com.cydador.acc.android.data.UserEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.resource.CoreRsc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class AccRsc extends CoreRsc {

    public AccRsc(Context context) {
        super(context);
    }

    @Override
    protected String getSystemCode() {
        // Returned as a literal, unlike AppCoreRsc, which derives its system code from a string
        // resource.
        return "ACC";
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    public RestResult<List<UserEbo>> suggestUser(String filter, String tenantId, Ids ids) {
        // Sent as a two-element JSON array, filter first and tenantId second; the body carries no
        // field names, so swapping the two changes the request.
        Object[] param = { filter, tenantId};
        String path = makeAbsoluteAccDwebApiPath("accutils/suggestUser");
        return getOkHttpClient().post(path, param, new TypeReference<List<UserEbo>>(){}, ids);
    }

    public RestResult<List<UserEbo>> setDeviceToken(Integer userOid, String tokenCode, Ids ids) {
        // Sent as a JSON object keyed userOid and deviceToken; the reply is still deserialized as
        // a list of UserEbo.
        Map param = new HashMap();
        param.put("userOid", userOid);
        param.put("deviceToken", tokenCode);
        String path = makeAbsoluteAccDwebApiPath("accutils/setDeviceToken");
        return getOkHttpClient().put(path, param, new TypeReference<List<UserEbo>>(){}, ids);
    }

    public RestResult<PhotoInfoData> getTenantPhotoUrlFromServer(String tenantId, Ids ids) {
        // tenantId is appended unchanged as the last path segment; for example, T9 gives
        // accutils/getTenantPhoto/T9.
        String path = makeAbsoluteAccDwebApiPath("accutils/getTenantPhoto/" + tenantId);
        return getOkHttpClient().get(path, PhotoInfoData.class, ids);
    }

    public RestResult<PhotoInfoData> getTenantUserPhotoUrlFromServer(String tenantId, String userId, Ids ids) {
        String path = makeAbsoluteAccDwebApiPath("accutils/getTenantUserPhoto/" + tenantId + "/" + userId);
        return getOkHttpClient().get(path, PhotoInfoData.class, ids);
    }

    public RestResult<PhotoInfoData> getUserPhotoUrlFromServer(long userId, Ids ids) {
        String path = makeAbsoluteAccDwebApiPath("accutils/getUserPhoto/" + userId);
        return getOkHttpClient().get(path, PhotoInfoData.class, ids);
    }

    public RestResult<PhotoInfoData> getAppIconPhotoUrlFromServer(String appCode, Ids ids) {
        String path = makeAbsoluteAccDwebApiPath("accutils/getAppIcon/" + appCode);
        return getOkHttpClient().get(path, PhotoInfoData.class, ids);
    }

}
