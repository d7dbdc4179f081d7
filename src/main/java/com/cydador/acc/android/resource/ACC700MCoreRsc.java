/*
 * Client-side request wrappers for the ACC700M function on top of the inherited UserRsc helpers.
 * They cover user-map-status lookups by mobile or email (keyed and sorted forms), the invite list,
 * mobile sign-up completion, View700M1 update, Update700M2 save and photo upload, and the menu
 * entry query. Most server calls come as a pair. The Async form passes a callback to postFG or
 * getFG and returns a CallWrapper, while the Sync form calls post or get and returns the
 * RestResult itself. Both forms build the same path from FUNC_CODE and an action name. The only
 * state is static codes plus the inherited client, so the methods need no call order.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.MemberReqCompleteMobileSignUpArgData;
import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.UserGetEmailUserMapStatusArgData;
import com.cydador.acc.android.data.UserGetEmailUserMapStatusSortedArgData;
import com.cydador.acc.android.data.UserGetMobileUserMapStatusArgData;
import com.cydador.acc.android.data.UserGetMobileUserMapStatusSortedArgData;
import com.cydador.acc.android.data.UserMapStatus2Data;
import com.cydador.acc.android.data.UserMapStatusData;
import com.cydador.acc.android.data.UserQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Every request here goes through inherited helpers such as makeRestApiPath, getOkHttpClient,
 * updateSync, saveSync and executeSync. This class only supplies the ACC700M codes, action names
 * and response types.
 */
public class ACC700MCoreRsc extends UserRsc {

    /**
     * FUNC_CODE is the first argument to every path builder in this class, so changing it moves
     * every ACC700M request to another function path.
     */
    public static final String FUNC_CODE = "ACC700M";
    public static final String ADOPTED_FUNC_CODE = "ACC700M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    /**
     * Page ids fill the screen segment of a request path. View700M1 and Update700M2 are used
     * below, while the menu methods pass the literal "Menu" instead of a constant.
     */
    protected static final String PAGE_ID_View700M1 = "View700M1";
    protected static final String PAGE_ID_Update700M2 = "Update700M2";

    public ACC700MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Posts argData to the getMobileUserMapStatus action through postFG. The decoded map goes to
     * the callback, and the CallWrapper from postFG is returned to the caller.
     */
    public CallWrapper getMobileUserMapStatusAsync(final UserGetMobileUserMapStatusArgData argData, Ids ids,
                                                   OkHttpApiCallback<Map<String, UserMapStatusData>> callback) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getMobileUserMapStatus");
        // The anonymous subclass keeps the full generic type at runtime, so Jackson decodes each
        // map value as UserMapStatusData. A plain class literal would only carry the raw Map type.
        TypeReference typeRef = new TypeReference<Map<String, UserMapStatusData>>(){};
        return getOkHttpClient().postFG(callback, resourcePath, argData, typeRef, ids);
    }
    /**
     * Same path and response type as the async form, but it calls post and returns the RestResult
     * directly instead of going through a callback.
     */
    public RestResult<Map<String, UserMapStatusData>> getMobileUserMapStatusSync(final UserGetMobileUserMapStatusArgData argData, Ids ids) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getMobileUserMapStatus");
        TypeReference typeRef = new TypeReference<Map<String, UserMapStatusData>>(){};
        return getOkHttpClient().post(resourcePath, argData, typeRef, ids);
    }

    /**
     * Mirrors the mobile lookup but targets the getEmailUserMapStatus action with the email
     * argument type. The response is still a String-keyed map of UserMapStatusData.
     */
    public CallWrapper getEmailUserMapStatusAsync(final UserGetEmailUserMapStatusArgData argData, Ids ids,
                                                  OkHttpApiCallback<Map<String, UserMapStatusData>> callback) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getEmailUserMapStatus");
        TypeReference typeRef = new TypeReference<Map<String, UserMapStatusData>>(){};
        return getOkHttpClient().postFG(callback, resourcePath, argData, typeRef, ids);
    }
    /**
     * Blocking counterpart of getEmailUserMapStatusAsync with the same path and TypeReference.
     */
    public RestResult<Map<String, UserMapStatusData>> getEmailUserMapStatusSync(final UserGetEmailUserMapStatusArgData argData, Ids ids) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getEmailUserMapStatus");
        TypeReference typeRef = new TypeReference<Map<String, UserMapStatusData>>(){};
        return getOkHttpClient().post(resourcePath, argData, typeRef, ids);
    }

    /**
     * The sorted action decodes into SkyListWrapper<UserMapStatus2Data> rather than a keyed map,
     * so callers read entries from the wrapper instead of looking them up by key.
     */
    public CallWrapper getMobileUserMapStatusSortedAsync(final UserGetMobileUserMapStatusSortedArgData argData, Ids ids,
                                                   OkHttpApiCallback<SkyListWrapper<UserMapStatus2Data>> callback) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getMobileUserMapStatusSorted");
        TypeReference typeRef = new TypeReference<SkyListWrapper<UserMapStatus2Data>>(){};
        return getOkHttpClient().postFG(callback, resourcePath, argData, typeRef, ids);
    }
    public RestResult<SkyListWrapper<UserMapStatus2Data>> getMobileUserMapStatusSortedSync(final UserGetMobileUserMapStatusSortedArgData argData, Ids ids) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getMobileUserMapStatusSorted");
        TypeReference typeRef = new TypeReference<SkyListWrapper<UserMapStatus2Data>>(){};
        return getOkHttpClient().post(resourcePath, argData, typeRef, ids);
    }

    /**
     * Email counterpart of the sorted mobile lookup, using the same SkyListWrapper response type.
     */
    public CallWrapper getEmailUserMapStatusSortedAsync(final UserGetEmailUserMapStatusSortedArgData argData, Ids ids,
                                                  OkHttpApiCallback<SkyListWrapper<UserMapStatus2Data>> callback) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getEmailUserMapStatusSorted");
        TypeReference typeRef = new TypeReference<SkyListWrapper<UserMapStatus2Data>>(){};
        return getOkHttpClient().postFG(callback, resourcePath, argData, typeRef, ids);
    }
    public RestResult<SkyListWrapper<UserMapStatus2Data>> getEmailUserMapStatusSortedSync(final UserGetEmailUserMapStatusSortedArgData argData, Ids ids) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "getEmailUserMapStatusSorted");
        TypeReference typeRef = new TypeReference<SkyListWrapper<UserMapStatus2Data>>(){};
        return getOkHttpClient().post(resourcePath, argData, typeRef, ids);
    }

    /**
     * Issues a GET with no body, so Ids is the only input. The method is named listInviteReqMap,
     * but the server action is "listInviteReq", and the response is decoded as a map from Integer
     * keys to TenantEbo.
     */
    public CallWrapper listInviteReqMapAsync(Ids ids, OkHttpApiCallback<Map<Integer, TenantEbo>> callback) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "listInviteReq");
        TypeReference typeRef = new TypeReference<Map<Integer, TenantEbo>>(){};
        return getOkHttpClient().getFG(callback, resourcePath, typeRef, ids);
    }

    public RestResult<Map<Integer, TenantEbo>> listInviteReqMapSync(Ids ids) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "listInviteReq");
        TypeReference typeRef = new TypeReference<Map<Integer, TenantEbo>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }

    /**
     * TypeReference<Void> tells the client that no payload is expected, so the callback is only
     * told about completion or failure.
     */
    public CallWrapper completeMobileSignUpAsync(final MemberReqCompleteMobileSignUpArgData argData, Ids ids, OkHttpApiCallback<Void> callback) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "completeMobileSignUp");
        TypeReference typeRef = new TypeReference<Void>(){};
        return getOkHttpClient().postFG(callback, resourcePath, argData, typeRef, ids);
    }

    /**
     * Unlike the async form, this passes Object.class, so any response body is decoded into an
     * untyped Object inside RestResult<Object>.
     */
    public RestResult<Object> completeMobileSignUpSync(final MemberReqCompleteMobileSignUpArgData argData, Ids ids) {
        String resourcePath = makeRestApiPath(FUNC_CODE, "completeMobileSignUp");
        return getOkHttpClient().post(resourcePath, argData, Object.class, ids);
    }

    /* *********************************************************
     * ACC700M-[View700M1]
     *
     *///*********************************************************
    /**
     * ACC700M-[View700M1] - ACC700M/View700M1/update (針對 View700M1 的資料進行變更)
     */
    public RestResult<UserEbo> updateFromView700M1Sync(final UserEbo ebo, Ids ids) {
        // Delegates to the inherited updateSync with the View700M1 page id and the "update"
        // action. The UserEbo comes back decoded in the RestResult.
        RestResult<UserEbo> restResult = updateSync(FUNC_CODE, PAGE_ID_View700M1, "update", ebo, ids);
        return restResult;
    }
    /**
     * ACC700M-[View700M1] Screen Photoid 的 RESTful URL  Path
     * @param ebo
     */
    public String getUserPhotoPath4View700M1(UserEbo ebo) {
        // The query string is the number from ebo.updateTime.getTime(), so the URL changes
        // whenever updateTime changes. For example, a value of 1500 gives "<download path>?1500".
        // The ebo and its updateTime must be non-null, or this line throws NullPointerException.
        String path = makeImageDownloadPath(FUNC_CODE, "userPhoto", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
        return path;
    }

    /* *********************************************************
     * ACC700M-[Update700M2]
     *
     *///*********************************************************
    /**
     * ACC700M-[Update700M2] - ACC700M/Update700M2/save (儲存 這筆 User 資料)
     */
    public RestResult<UserEbo> saveFromUpdate700M2Sync(UserEbo ebo, Ids ids) {
        // saveSync receives UserEbo.class explicitly as the response type. updateSync above is
        // given no class.
        return saveSync(FUNC_CODE, PAGE_ID_Update700M2, "save", ebo, UserEbo.class, ids);
    }
    /**
     * ACC700M-[Update700M2] Screen Upload UserPhoto
     */
    public RestResult<UploadFileInfo> uploadUserPhotoFromUpdate700M2(Uri uploadFile, Ids ids) {
        // No page id is passed on, so this upload is the same inherited uploadUserPhoto call that
        // any screen would make.
        return uploadUserPhoto(uploadFile, ids);
    }
    /**
     * ACC700M-[Update700M2] Screen Photoid 的 RESTful URL  Path
     * @param ebo
     */
    public String getUserPhotoPath4Update700M2(UserEbo ebo) {
        // Builds exactly the same URL as getUserPhotoPath4View700M1 for the same ebo, so both
        // screens load one image at the same cache token.
        String path = makeImageDownloadPath(FUNC_CODE, "userPhoto", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
        return path;
    }

    /* *********************************************************
     * ACC700M-[Menu]
     *
     *///*********************************************************
    /**
     * ACC700M-[Menu] - ACC700M/Menu/execute700M1
     */
    public RestResult<Page<UserEbo>> execute700M1FromMenuSync(final UserQueryBean queryBean, Ids ids) {
        // Runs the "execute700M1" action under the "Menu" page with queryBean as the filter. The
        // RestResult holds one Page of UserEbo.
        RestResult<Page<UserEbo>> restResult = executeSync(FUNC_CODE, "Menu", "execute700M1", queryBean, ids);
        return restResult;
    }
    /**
     * ACC700M-[Menu] - ACC700M/Menu/execute700M1
     */
    public CallWrapper execute700M1FromMenuAsync(OkHttpApiCallback<Page<UserEbo>> callback, final UserQueryBean queryBean, Ids ids) {
        // In this method the callback is the first parameter, while the map-status async methods
        // take it last.
        CallWrapper callWrapper =  executeAsync(callback, FUNC_CODE, "Menu", "execute700M1", queryBean, ids);
        return callWrapper;
    }
}
