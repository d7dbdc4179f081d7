/*
 * Issues the ACC790M member calls. The email, Google+ and Facebook logins and the phone device
 * verification each POST their argument object synchronously and read back a BddUserData. The
 * group-member lookup is the only asynchronous call here; it uses a GET with a callback.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.BddUserData;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.MemberReqPhoneDeviceVerifyArgData;
import com.cydador.acc.android.data.MobileEmailLoginArgData;
import com.cydador.acc.android.data.MobileFacebookLoginArgData;
import com.cydador.acc.android.data.MobileGooglePlusLoginArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class ACC790MRsc extends ACC790MCoreRsc {

    public ACC790MRsc(Context context) {
        super(context);
    }

    public RestResult<BddUserData> mobileEmailLogin(MobileEmailLoginArgData arg, Ids ids) {
        // The login paths differ only in their last segment (email, googleplus or facebook) under
        // member/login.
        String path = makeRestApiPath("ACC790M", "member/login/email");
        return getOkHttpClient().post(path, arg, BddUserData.class, ids);
    }

    public RestResult<BddUserData> mobileGooglePlusLogin(MobileGooglePlusLoginArgData arg, Ids ids) {
        String path = makeRestApiPath("ACC790M", "member/login/googleplus");
        return getOkHttpClient().post(path, arg, BddUserData.class, ids);
    }

    public RestResult<BddUserData> mobileFacebookLogin(MobileFacebookLoginArgData arg, Ids ids) {
        String path = makeRestApiPath("ACC790M", "member/login/facebook");
        return getOkHttpClient().post(path, arg, BddUserData.class, ids);
    }

    public RestResult<BddUserData> phoneDeviceVerify(MemberReqPhoneDeviceVerifyArgData arg, Ids ids) {
        String path = makeRestApiPath("ACC790M", "member/verify/phone");
        return getOkHttpClient().post(path, arg, BddUserData.class, ids);
    }

    public CallWrapper getGroupMember(OkHttpApiCallback<GroupMemberData> callback, String tenantId, int userOid, Ids ids) {
        // Tenant id and user oid are joined straight into the path. For example, tenantId t1 and
        // userOid 42 give group/t1/member/42. No encoding is applied here, so tenantId must
        // already be a valid path segment.
        String path = makeRestApiPath("ACC790M", "group/" + tenantId + "/member/" + userOid);
        return getOkHttpClient().getFG(callback, path, GroupMemberData.class, ids);
    }

}
