/*
 * Extends the ACC750M resource with a mobile multi-invite call that delegates to the inherited
 * mobileInviteMultipleSync, passing FUNC_CODE and null as its second argument.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.InviteResultData;
import com.cydador.acc.android.data.MemberReqMobileInviteMultipleArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ACC750MRsc extends ACC750MCoreRsc {
    public ACC750MRsc(Context context) {
        super(context);
    }

    public RestResult<InviteResultData> mobileInviteMultiple(MemberReqMobileInviteMultipleArgData arg, Ids ids) {
        return mobileInviteMultipleSync(FUNC_CODE, null, arg, ids);
    }
}
