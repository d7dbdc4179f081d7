/*
 * A second set of ACC700M calls, all synchronous, that build paths with makeResourcePath and a
 * null page id instead of the core class's makeRestApiPath. Each method calls post or get on the
 * inherited client and returns the RestResult.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.MemberReqCompleteMobileSignUpArgData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.UserGetEmailUserMapStatusArgData;
import com.cydador.acc.android.data.UserGetMobileUserMapStatusArgData;
import com.cydador.acc.android.data.UserMapStatusData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class ACC700MRsc extends ACC700MCoreRsc {

	public ACC700MRsc(Context context) {
		super(context);
	}

    public RestResult<Map<String, UserMapStatusData>> getMobileUserMapStatus(final UserGetMobileUserMapStatusArgData user, Ids ids) {
        // A null page id leaves the screen segment out of the path, so the action name follows
        // FUNC_CODE directly.
        final String resourcePath = makeResourcePath(FUNC_CODE, null, "getMobileUserMapStatus");
        TypeReference typeRef = new TypeReference<Map<String, UserMapStatusData>>(){};
        return getOkHttpClient().post(resourcePath, user, typeRef, ids);
    }

    public RestResult<Map<String, UserMapStatusData>> getEmailUserMapStatus(final UserGetEmailUserMapStatusArgData user, Ids ids) {
        final String resourcePath = makeResourcePath(FUNC_CODE, null, "getEmailUserMapStatus");
        TypeReference typeRef = new TypeReference<Map<String, UserMapStatusData>>(){};
        return getOkHttpClient().post(resourcePath, user, typeRef, ids);
    }

    /**
     * A GET with only Ids. The Integer-keyed TenantEbo map is decoded through a TypeReference for
     * the same reason as the core class.
     */
    public RestResult<Map<Integer, TenantEbo>> listInviteReq(Ids ids) {
        final String resourcePath = makeResourcePath(FUNC_CODE, null, "listInviteReq");
        TypeReference typeRef = new TypeReference<Map<Integer, TenantEbo>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * Requests the "getTenantByTenantCode" action and passes tenantCode as an extra argument after
     * ids. A plain class literal is enough here because UserMapStatusData is not generic.
     */
    public RestResult<UserMapStatusData> getUserMapStatusByTenantCode(String tenantCode, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, null, "getTenantByTenantCode");
        return getOkHttpClient().get(resourcePath, UserMapStatusData.class, ids, tenantCode);
    }

    public RestResult<Void> completeMobileSignUp(final MemberReqCompleteMobileSignUpArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(FUNC_CODE, null, "completeMobileSignUp");
        // Void.class means the RestResult carries no decoded body value, only the call outcome.
        return getOkHttpClient().post(resourcePath, argData, Void.class, ids);
    }
}
