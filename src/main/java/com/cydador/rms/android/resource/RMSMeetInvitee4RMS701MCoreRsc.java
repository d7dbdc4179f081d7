/*
 * Reads the meeting invitees linked to a room booking request and suggests invitee users. Both are
 * blocking GET calls on page List701M4.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.MeetInviteeEbo;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class RMSMeetInvitee4RMS701MCoreRsc extends MeetInviteeRsc {
    public static final String FUNC_CODE = "RMS701M";
    /**
     * Member suggestions use this code instead of FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "MeetInvitee4RMS701M";
    protected static final String PAGE_ID_List701M4 = "List701M4";

    public RMSMeetInvitee4RMS701MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Turns the request's encoded id into a path segment: a null request gives an empty string, a
     * null id gives "0/", and an id X gives "X/".
     */
    protected String pkToPath(RoomBookingReqEbo roomBookingReqEbo) {
        return roomBookingReqEbo == null ? "" : new StringBuilder().append(roomBookingReqEbo.reqOidEnc != null ? roomBookingReqEbo.reqOidEnc : 0).append("/").toString();
    }

    public RestResult<List<MeetInviteeEbo>> listMeetInvitee4List701M4Sync(RoomBookingReqEbo event, Ids ids) {
        String basePath = pkToPath(event);
        TypeReference reference = new TypeReference<List<MeetInviteeEbo>>() {};
        // With id X the relative part becomes List701M4/reverse/fk/meetInvitees/X/ before the
        // function prefix is added; a null request leaves it ending in meetInvitees/.
        String path = this.makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List701M4 + "/reverse/fk/meetInvitees/" + basePath);
        return (RestResult<List<MeetInviteeEbo>>) this.getOkHttpClient().get(path, reference, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4InviteeUserOidInList701M4(String keyword, SortTypeEnum sort, Ids ids) {
        String path = this.makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_List701M4, "inviteeUserOid", sort, keyword);
        return this.getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
}
