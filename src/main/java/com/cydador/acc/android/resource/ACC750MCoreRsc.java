/*
 * Wraps the ACC750M member-request endpoints as typed REST calls. Most operations come as a pair:
 * a Sync method that returns a RestResult directly, and an Async method that passes the same
 * request and a callback to the client's FG variant and returns a CallWrapper. The invite calls
 * build a path from FUNC_CODE plus an action name and send the argument object as a PUT body. Save
 * and execute hand the function code, page id and action to inherited MemberReqRsc helpers.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqInviteMultipleUsersArgData;
import com.cydador.acc.android.data.MemberReqInviteSingleUserArgData;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class ACC750MCoreRsc extends MemberReqRsc {
    /**
     * Function code that starts every REST path built in this class.
     */
    public static final String FUNC_CODE = "ACC750M";
    public static final String ADOPTED_FUNC_CODE = "ACC750M";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Create750M1 = "Create750M1";

    public ACC750MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper inviteMultipleUsersAsync(MemberReqInviteMultipleUsersArgData arg, Ids ids,
            OkHttpApiCallback<Map<Integer, MemberReqStateFsm>> callback) {
        String path = makeRestApiPath(ACC750MCoreRsc.FUNC_CODE, "inviteMultipleUsers");
        // The anonymous TypeReference subclass keeps the generic Map<Integer, MemberReqStateFsm>
        // type at runtime, so Jackson can deserialize the response map; a plain Class object could
        // not carry the type arguments.
        TypeReference typeRef = new TypeReference<Map<Integer, MemberReqStateFsm>>() {
        };
        return getOkHttpClient().putFG(callback, path, arg, typeRef, ids);
    }

    public RestResult<Map<Integer, MemberReqStateFsm>> inviteMultipleUsersSync(MemberReqInviteMultipleUsersArgData arg, Ids ids) {
        String path = makeRestApiPath(ACC750MCoreRsc.FUNC_CODE, "inviteMultipleUsers");
        TypeReference typeRef = new TypeReference<Map<Integer, MemberReqStateFsm>>() {
        };
        return getOkHttpClient().put(path, arg, typeRef, ids);
    }

    public CallWrapper inviteSingleUserAsync(MemberReqInviteSingleUserArgData arg, Ids ids,
            OkHttpApiCallback<MemberReqEbo> callback) {
        String path = makeRestApiPath(ACC750MCoreRsc.FUNC_CODE, "inviteSingleUser");
        TypeReference typeRef = new TypeReference<MemberReqEbo>() {
        };
        return getOkHttpClient().putFG(callback, path, arg, typeRef, ids);
    }

    public RestResult<MemberReqEbo> inviteSingleUserSync(MemberReqInviteSingleUserArgData arg, Ids ids) {
        String path = makeRestApiPath(ACC750MCoreRsc.FUNC_CODE, "inviteSingleUser");
        TypeReference typeRef = new TypeReference<MemberReqEbo>() {
        };
        return getOkHttpClient().put(path, arg, typeRef, ids);
    }

    public RestResult<MemberReqEbo> saveFromCreate750M1Sync(MemberReqEbo ebo, Ids ids) {
        // Goes through the inherited saveSync with page id Create750M1 and action save, and reads
        // the reply as a single MemberReqEbo.
        return saveSync(ACC750MCoreRsc.FUNC_CODE, PAGE_ID_Create750M1, "save", ebo, MemberReqEbo.class, ids);
    }

    public RestResult<Page<MemberReqEbo>> execute750M1FromMenuSync(MemberReqQueryBean bean, Ids ids) {
        // Uses Menu as the page id and execute750M1 as the action; the reply is a Page of
        // MemberReqEbo built for the given query bean.
        return executeSync(ACC750MCoreRsc.FUNC_CODE, "Menu", "execute750M1", bean, ids);
    }

    public CallWrapper execute750M1FromMenuAsync(OkHttpApiCallback<Page<MemberReqEbo>> callback, MemberReqQueryBean bean,
            Ids ids) {
        return executeAsync(callback, ACC750MCoreRsc.FUNC_CODE, "Menu", "execute750M1", bean, ids);
    }

}
