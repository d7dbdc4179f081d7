/*
 * REST client for meeting-invitee records built on SdtRsc. It provides the system code, paths from
 * string resources, and the invitee key as a path segment. Its execute and query wrappers decode
 * one MeetInviteeEbo or a Page. Two further methods read the roomBookingReqs relation as
 * label/value pairs with Integer values. One returns a filtered, sorted list and the other keyword
 * suggestions.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.MeetInviteeEbo;
import com.cydador.rms.android.data.MeetInviteeQueryBean;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class MeetInviteeCoreRsc extends SdtRsc<MeetInviteeEbo, MeetInviteeQueryBean> {

    public MeetInviteeCoreRsc(Context context) {
        super(context, MeetInviteeEbo.class, MeetInviteeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US upper-casing gives the same code on every device locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(MeetInviteeEbo pk) {
        // With a null key the request path gets no key segment.
        if (pk == null) {
            return "";
        }

        // The segment is inviteeOidEnc plus a slash, or "0/" if that field is null.
        return new StringBuilder().append(pk.inviteeOidEnc != null ? pk.inviteeOidEnc : 0).append("/").toString();
    }

    public RestResult<MeetInviteeEbo> executeForOneSync(String cookie, String locale, String loginPlace,
        MeetInviteeQueryBean queryBean, Ids pks) {
        // The class token makes the response decode to a single invitee.
        return this.executeSync(cookie, locale, loginPlace, queryBean, MeetInviteeEbo.class, pks);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<MeetInviteeEbo> callback, String cookie, String locale,
        String loginPlace, MeetInviteeQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean, MeetInviteeEbo.class, pks);
    }

    public RestResult<Page<MeetInviteeEbo>> executeSync(String cookie, String locale, String loginPlace,
        MeetInviteeQueryBean queryBean, Ids pks) {
        // A TypeReference subclass is needed because Page<MeetInviteeEbo> loses its type argument
        // at runtime otherwise.
        return this.executeSync(cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<MeetInviteeEbo>>() {}, pks);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<MeetInviteeEbo>> callback, String cookie, String locale,
        String loginPlace, MeetInviteeQueryBean queryBean, Ids pks) {
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<MeetInviteeEbo>>() {}, pks);
    }

    public RestResult<Page<MeetInviteeEbo>> querySync(String cookie, String locale, String loginPlace,
        MeetInviteeQueryBean queryBean, Ids pks) {
        // Makes the same call as executeSync.
        return this.executeSync(cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<MeetInviteeEbo>>() {}, pks);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<MeetInviteeEbo>> callback, String cookie, String locale,
        String loginPlace, MeetInviteeQueryBean queryBean, Ids pks) {
        // Same as executeAsync; both deliver a Page to the callback.
        return this.executeAsync(callback, cookie, locale, loginPlace, queryBean,
            new TypeReference<Page<MeetInviteeEbo>>() {}, pks);
    }

    // fk: roomBookingReqs, FK PK type: Integer
    public RestResult<List<LabelValueBean<String, Integer>>> getRoomBookingReqList(String cookie, String locale,
        RoomBookingReqQueryBean queryBean, SortTypeEnum sortType, Ids additionalIds)
        throws Exception {
        // Delegates to the base FK list lookup for the relation, filtered by the booking-request
        // query bean and ordered by sortType. The additionalIds are forwarded too, and the
        // response is decoded as label/value pairs. It declares a checked Exception.
        return getFkListSync(cookie, locale, "roomBookingReqs", queryBean, sortType,
            new TypeReference<List<LabelValueBean<String, Integer>>>() {}, additionalIds);
    }

    // fk: roomBookingReqs, FK PK type: Integer
    public RestResult<List<LabelValueBean<String, Integer>>> suggestRoomBookingReqList(String cookie, String locale,
        SortTypeEnum sortType, String keyword, Ids pks) {
        // The suggest path combines the relation name, the sort order and the keyword. The request
        // then goes straight through the OkHttp client's get with pks forwarded, rather than
        // through the FK list helper.
        String url = makeSuggestPath(cookie, locale, "roomBookingReqs", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
            new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().<List<LabelValueBean<String, Integer>>> get(url, typeRef, pks);
    }

}
