/*
 * Wraps the REST endpoints of the EVT500M function for an Android client, covering event invitees
 * and RSVP replies, event lists and detail views, reminders, and room lookups. Most endpoints come
 * as an Async/Sync pair that builds the same path from FUNC_CODE and an endpoint segment and
 * declares the same Jackson TypeReference for the response. The Async method passes the callback
 * to postFG and returns its CallWrapper, while the Sync method calls post and returns the
 * RestResult. The page sections below delegate to helpers inherited from EventInviteeRsc, passing
 * a page id with FUNC_CODE. The class holds no fields of its own, so the Context given to the
 * constructor, passed on to the parent, is the only per-instance input.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventGetEventEbo4ViewArgData;
import com.cydador.evt.android.data.EventGetEventEbo4ViewByOidEncArgData;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeGetEventInviteeEbo4ViewArgData;
import com.cydador.evt.android.data.EventInviteeGetRsvpCntArgData;
import com.cydador.evt.android.data.EventInviteeListEventInviteeByDateArgData;
import com.cydador.evt.android.data.EventInviteeListEventInviteeByMonthArgData;
import com.cydador.evt.android.data.EventInviteeListEventInviteeByRsvpArgData;
import com.cydador.evt.android.data.EventInviteeListInviteeByRsvpArgData;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.data.EventInviteeReplyArgData;
import com.cydador.evt.android.data.EventInviteeReplyRsvpArgData;
import com.cydador.evt.android.data.EventInviteeSetReminderArgData;
import com.cydador.evt.android.data.EventListRoomOidNameMapArgData;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.data.SimpleEventData;
import com.cydador.rms.android.data.BookingReqData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Every request goes through getOkHttpClient() and the path builders inherited from
 * EventInviteeRsc, so a subclass changes one endpoint by overriding its single method, as
 * EVT500MRsc does for the menu call.
 */
public class EVT500MCoreRsc extends EventInviteeRsc {
    /**
     * Only forwards the Context to the parent constructor; no other setup happens here.
     */
    public EVT500MCoreRsc(Context context) {
        super(context);
    }

    /**
     * First argument to every path builder and base helper in this class, so changing this value
     * changes the path of every request made here.
     */
    public static final String FUNC_CODE = "EVT500M";
    public static final String ADOPTED_FUNC_CODE = "EVT500M";

    /**
     * Page ids are passed with FUNC_CODE to the inherited query, view, delete and member-suggest
     * helpers; in this class the Query500M1, List500M2 and View500M3 sections use them.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Custom500M101 = "Custom500M101";
    protected static final String PAGE_ID_Custom500M102 = "Custom500M102";
    protected static final String PAGE_ID_Custom500M104 = "Custom500M104";
    protected static final String PAGE_ID_Custom500M105 = "Custom500M105";
    protected static final String PAGE_ID_Custom500M106 = "Custom500M106";
    protected static final String PAGE_ID_Custom500M107 = "Custom500M107";
    protected static final String PAGE_ID_Custom500M108 = "Custom500M108";
    protected static final String PAGE_ID_List500M2 = "List500M2";
    protected static final String PAGE_ID_View500M3 = "View500M3";
    protected static final String PAGE_ID_Query500M1 = "Query500M1";

    //--------------- 500M ---------------//
    public CallWrapper replyRsvpAsync(String oid, EventInviteeReplyRsvpArgData argData, Ids ids, OkHttpApiCallback<EventInviteeEbo> callback) {
        // The oid is placed between slashes in the path, so oid "42" gives the segment
        // "replyRsvp/42/"; string concatenation turns a null oid into the text "null".
        String restApiPath = makeRestApiPath(FUNC_CODE, "replyRsvp/" + oid + "/");
        // The anonymous subclass keeps the full generic type at runtime, which Jackson needs to
        // map the response to the declared type despite erasure; every method here repeats this
        // pattern for its own response type.
        TypeReference<EventInviteeEbo> valueTypeReference = new TypeReference<EventInviteeEbo>() {};
        // Hands the callback to postFG and returns the CallWrapper it gives back; the Sync twin
        // below posts the same path and body, so the two must be changed together.
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Same request as replyRsvpAsync, but the RestResult from post is returned to the caller
     * instead of going through a callback.
     */
    public RestResult<EventInviteeEbo> replyRsvpSync(String oid, EventInviteeReplyRsvpArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "replyRsvp/" + oid + "/");
        TypeReference<EventInviteeEbo> valueTypeReference = new TypeReference<EventInviteeEbo>() {};
        RestResult<EventInviteeEbo> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * The response is a single Integer inside SkyObjWrapper; unlike replyRsvp, no id goes into the
     * path, so every input travels in argData.
     */
    public CallWrapper getRsvpCntAsync(EventInviteeGetRsvpCntArgData argData, Ids ids, OkHttpApiCallback<SkyObjWrapper<Integer>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getRsvpCnt");
        TypeReference<SkyObjWrapper<Integer>> valueTypeReference = new TypeReference<SkyObjWrapper<Integer>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of getRsvpCntAsync, with the same path and response type.
     */
    public RestResult<SkyObjWrapper<Integer>> getRsvpCntSync(EventInviteeGetRsvpCntArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getRsvpCnt");
        TypeReference<SkyObjWrapper<Integer>> valueTypeReference = new TypeReference<SkyObjWrapper<Integer>>() {};
        RestResult<SkyObjWrapper<Integer>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Results come back as a Page of EventInviteeEbo, so paging information travels with the list
     * rather than as a bare collection.
     */
    public CallWrapper listEventInviteeByDateAsync(EventInviteeListEventInviteeByDateArgData argData, Ids ids, OkHttpApiCallback<Page<EventInviteeEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventInviteeByDate");
        TypeReference<Page<EventInviteeEbo>> valueTypeReference = new TypeReference<Page<EventInviteeEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listEventInviteeByDateAsync.
     */
    public RestResult<Page<EventInviteeEbo>> listEventInviteeByDateSync(EventInviteeListEventInviteeByDateArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventInviteeByDate");
        TypeReference<Page<EventInviteeEbo>> valueTypeReference = new TypeReference<Page<EventInviteeEbo>>() {};
        RestResult<Page<EventInviteeEbo>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Returns a list of Integer values inside SkyListWrapper rather than invitee objects, so
     * callers get numbers only and must fetch details separately.
     */
    public CallWrapper listEventInviteeByMonthAsync(EventInviteeListEventInviteeByMonthArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<Integer>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventInviteeByMonth");
        TypeReference<SkyListWrapper<Integer>> valueTypeReference = new TypeReference<SkyListWrapper<Integer>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listEventInviteeByMonthAsync.
     */
    public RestResult<SkyListWrapper<Integer>> listEventInviteeByMonthSync(EventInviteeListEventInviteeByMonthArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventInviteeByMonth");
        TypeReference<SkyListWrapper<Integer>> valueTypeReference = new TypeReference<SkyListWrapper<Integer>>() {};
        RestResult<SkyListWrapper<Integer>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Returns TenantMember entries, unlike listEventInviteeByRsvp further down, which returns
     * EventInviteeEbo entries from a different endpoint and argument type.
     */
    public CallWrapper listInviteeByRsvpAsync(EventInviteeListInviteeByRsvpArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<TenantMember>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listInviteeByRsvp");
        TypeReference<SkyListWrapper<TenantMember>> valueTypeReference = new TypeReference<SkyListWrapper<TenantMember>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listInviteeByRsvpAsync.
     */
    public RestResult<SkyListWrapper<TenantMember>> listInviteeByRsvpSync(EventInviteeListInviteeByRsvpArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listInviteeByRsvp");
        TypeReference<SkyListWrapper<TenantMember>> valueTypeReference = new TypeReference<SkyListWrapper<TenantMember>>() {};
        RestResult<SkyListWrapper<TenantMember>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Fetches one EventInviteeEbo selected by the fields of argData, since no id is added to the
     * path.
     */
    public CallWrapper getEventInviteeEbo4ViewAsync(EventInviteeGetEventInviteeEbo4ViewArgData argData, Ids ids, OkHttpApiCallback<EventInviteeEbo> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getEventInviteeEbo4View");
        TypeReference<EventInviteeEbo> valueTypeReference = new TypeReference<EventInviteeEbo>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of getEventInviteeEbo4ViewAsync.
     */
    public RestResult<EventInviteeEbo> getEventInviteeEbo4ViewSync(EventInviteeGetEventInviteeEbo4ViewArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getEventInviteeEbo4View");
        TypeReference<EventInviteeEbo> valueTypeReference = new TypeReference<EventInviteeEbo>() {};
        RestResult<EventInviteeEbo> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Both this endpoint and getEventEbo4ViewByOidEnc return an EventEbo; they differ only in path
     * segment and argument type.
     */
    public CallWrapper getEventEbo4ViewAsync(EventGetEventEbo4ViewArgData argData, Ids ids, OkHttpApiCallback<EventEbo> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getEventEbo4View");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of getEventEbo4ViewAsync.
     */
    public RestResult<EventEbo> getEventEbo4ViewSync(EventGetEventEbo4ViewArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getEventEbo4View");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        RestResult<EventEbo> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Uses its own argument type and path segment while mapping the response to the same EventEbo
     * type as getEventEbo4View.
     */
    public CallWrapper getEventEbo4ViewByOidEncAsync(EventGetEventEbo4ViewByOidEncArgData argData, Ids ids, OkHttpApiCallback<EventEbo> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getEventEbo4ViewByOidEnc");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of getEventEbo4ViewByOidEncAsync.
     */
    public RestResult<EventEbo> getEventEbo4ViewByOidEncSync(EventGetEventEbo4ViewByOidEncArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "getEventEbo4ViewByOidEnc");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        RestResult<EventEbo> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Unlike replyRsvp, this takes no oid in the path and maps the response to EventEbo instead of
     * EventInviteeEbo.
     */
    public CallWrapper replyAsync(EventInviteeReplyArgData argData, Ids ids, OkHttpApiCallback<EventEbo> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "reply");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of replyAsync.
     */
    public RestResult<EventEbo> replySync(EventInviteeReplyArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "reply");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        RestResult<EventEbo> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * The query bean is posted as the request body, and results come back as a Page of EventEbo.
     */
    public CallWrapper listUpcomingEventsAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<Page<EventEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listUpcomingEvents");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listUpcomingEventsAsync.
     */
    public RestResult<Page<EventEbo>> listUpcomingEventsSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listUpcomingEvents");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        RestResult<Page<EventEbo>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }
    /**
     * Same body and response types as listUpcomingEvents; only the path segment differs.
     */
    public CallWrapper listHistoryEventsAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<Page<EventEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listHistoryEvents");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listHistoryEventsAsync.
     */
    public RestResult<Page<EventEbo>> listHistoryEventsSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listHistoryEvents");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        RestResult<Page<EventEbo>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }
    /**
     * Differs from listUpcomingEvents only in its path segment; request and response types are the
     * same.
     */
    public CallWrapper listUpcomingEventsMtssAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<Page<EventEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listUpcomingEventsMtss");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listUpcomingEventsMtssAsync.
     */
    public RestResult<Page<EventEbo>> listUpcomingEventsMtssSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listUpcomingEventsMtss");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        RestResult<Page<EventEbo>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }
    /**
     * Differs from listHistoryEvents only in its path segment.
     */
    public CallWrapper listHistoryEventsMtssAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<Page<EventEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listHistoryEventsMtss");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listHistoryEventsMtssAsync.
     */
    public RestResult<Page<EventEbo>> listHistoryEventsMtssSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listHistoryEventsMtss");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        RestResult<Page<EventEbo>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }
    /**
     * Returns EventInviteeEbo entries inside SkyListWrapper, with no paging, in contrast to the
     * paged listEventInviteeByDate.
     */
    public CallWrapper listEventInviteeByRsvpAsync(EventInviteeListEventInviteeByRsvpArgData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<EventInviteeEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventInviteeByRsvp");
        TypeReference<SkyListWrapper<EventInviteeEbo>> valueTypeReference = new TypeReference<SkyListWrapper<EventInviteeEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listEventInviteeByRsvpAsync.
     */
    public RestResult<SkyListWrapper<EventInviteeEbo>> listEventInviteeByRsvpSync(EventInviteeListEventInviteeByRsvpArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventInviteeByRsvp");
        TypeReference<SkyListWrapper<EventInviteeEbo>> valueTypeReference = new TypeReference<SkyListWrapper<EventInviteeEbo>>() {};
        RestResult<SkyListWrapper<EventInviteeEbo>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * The oid in the path, such as "discard/42/", is the only input; a null body is posted.
     */
    public CallWrapper discardAsync(String oid, Ids ids, OkHttpApiCallback<EventEbo> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "discard/" + oid + "/");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        // null is passed as the body argument, so what reaches the server for the body depends on
        // how postFG handles null.
        return getOkHttpClient().postFG(callback, restApiPath, null, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of discardAsync, also posting a null body.
     */
    public RestResult<EventEbo> discardSync(String oid, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "discard/" + oid + "/");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        RestResult<EventEbo> result = getOkHttpClient().post(restApiPath, null, valueTypeReference, ids);
        return result;
    }
    /**
     * JSON object keys are strings, so declaring Integer keys in the TypeReference has Jackson
     * convert each key, for example "7" to 7, when it reads the map.
     */
    public CallWrapper listRoomOidNameMapAsync(EventListRoomOidNameMapArgData argData, Ids ids, OkHttpApiCallback<Map<Integer,String>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listRoomOidNameMap");
        TypeReference<Map<Integer,String>> valueTypeReference = new TypeReference<Map<Integer,String>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listRoomOidNameMapAsync, with the same Integer-keyed map type.
     */
    public RestResult<Map<Integer,String>> listRoomOidNameMapSync(EventListRoomOidNameMapArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listRoomOidNameMap");
        TypeReference<Map<Integer,String>> valueTypeReference = new TypeReference<Map<Integer,String>>() {};
        RestResult<Map<Integer,String>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Takes a BookingReqData from the rms package as the body, while the result is a list of
     * LabelValueBean entries.
     */
    public CallWrapper listAvailableRoomAsync(BookingReqData argData, Ids ids, OkHttpApiCallback<SkyListWrapper<LabelValueBean>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listAvailableRoom");
        TypeReference<SkyListWrapper<LabelValueBean>> valueTypeReference = new TypeReference<SkyListWrapper<LabelValueBean>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listAvailableRoomAsync.
     */
    public RestResult<SkyListWrapper<LabelValueBean>> listAvailableRoomSync(BookingReqData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listAvailableRoom");
        TypeReference<SkyListWrapper<LabelValueBean>> valueTypeReference = new TypeReference<SkyListWrapper<LabelValueBean>>() {};
        RestResult<SkyListWrapper<LabelValueBean>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Posts the same BookingReqData type as listAvailableRoom but gets back a single Boolean
     * inside SkyObjWrapper.
     */
    public CallWrapper isRoomAvailableAsync(BookingReqData argData, Ids ids, OkHttpApiCallback<SkyObjWrapper<Boolean>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "isRoomAvailable");
        TypeReference<SkyObjWrapper<Boolean>> valueTypeReference = new TypeReference<SkyObjWrapper<Boolean>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of isRoomAvailableAsync.
     */
    public RestResult<SkyObjWrapper<Boolean>> isRoomAvailableSync(BookingReqData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "isRoomAvailable");
        TypeReference<SkyObjWrapper<Boolean>> valueTypeReference = new TypeReference<SkyObjWrapper<Boolean>>() {};
        RestResult<SkyObjWrapper<Boolean>> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * The response maps to a plain List of SimpleEventData with no SkyListWrapper or Page around
     * it.
     */
    public CallWrapper listEventsByTimeAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<List<SimpleEventData>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventsByTime");
        TypeReference<List<SimpleEventData>> valueTypeReference = new TypeReference<List<SimpleEventData>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listEventsByTimeAsync.
     */
    public RestResult<List<SimpleEventData>> listEventsByTimeSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventsByTime");
        TypeReference<List<SimpleEventData>> valueTypeReference = new TypeReference<List<SimpleEventData>>() {};
        RestResult<List<SimpleEventData>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }
    /**
     * Differs from listEventsByTime only in its path segment.
     */
    public CallWrapper listEventsByTimeMtssAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<List<SimpleEventData>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventsByTimeMtss");
        TypeReference<List<SimpleEventData>> valueTypeReference = new TypeReference<List<SimpleEventData>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listEventsByTimeMtssAsync.
     */
    public RestResult<List<SimpleEventData>> listEventsByTimeMtssSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEventsByTimeMtss");
        TypeReference<List<SimpleEventData>> valueTypeReference = new TypeReference<List<SimpleEventData>>() {};
        RestResult<List<SimpleEventData>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }
    /**
     * Maps the response to EventEbo, so callers receive an event object rather than an invitee
     * record after setting a reminder.
     */
    public CallWrapper setReminderAsync(EventInviteeSetReminderArgData argData, Ids ids, OkHttpApiCallback<EventEbo> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "setReminder");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        return getOkHttpClient().postFG(callback, restApiPath, argData, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of setReminderAsync.
     */
    public RestResult<EventEbo> setReminderSync(EventInviteeSetReminderArgData argData, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "setReminder");
        TypeReference<EventEbo> valueTypeReference = new TypeReference<EventEbo>() {};
        RestResult<EventEbo> result = getOkHttpClient().post(restApiPath, argData, valueTypeReference, ids);
        return result;
    }
    /**
     * Same request and response types as the other paged event lists; only the segment listEvents
     * differs.
     */
    public CallWrapper listEventsAsync(EventQueryBean queryBean, Ids ids, OkHttpApiCallback<Page<EventEbo>> callback) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEvents");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        return getOkHttpClient().postFG(callback, restApiPath, queryBean, valueTypeReference, ids);
    }
    /**
     * Synchronous twin of listEventsAsync.
     */
    public RestResult<Page<EventEbo>> listEventsSync(EventQueryBean queryBean, Ids ids) {
        String restApiPath = makeRestApiPath(FUNC_CODE, "listEvents");
        TypeReference<Page<EventEbo>> valueTypeReference = new TypeReference<Page<EventEbo>>() {};
        RestResult<Page<EventEbo>> result = getOkHttpClient().post(restApiPath, queryBean, valueTypeReference, ids);
        return result;
    }

    //--------------- 500M ---------------//

    //--------------- Query500M1 ---------------//
    public RestResult<Page<EventInviteeEbo>> queryFromQuery500M1Sync(EventInviteeQueryBean queryBean, Ids ids) {
        // Delegates to the inherited querySync with page id Query500M1 and action "query", so the
        // path is built by the parent instead of by makeRestApiPath here.
        return querySync(FUNC_CODE, PAGE_ID_Query500M1, "query", queryBean, ids);
    }
    /**
     * The callback comes first here, unlike the endpoint methods above, which take it last.
     */
    public CallWrapper queryFromQuery500M1Async(OkHttpApiCallback<Page<EventInviteeEbo>> callback, EventInviteeQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query500M1, "query", queryBean, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UserOidInQuery500M1(String keyword, SortTypeEnum sortType, Ids ids) {
        // Suggestions are built for the field "userOid" on page Query500M1, with keyword and
        // sortType passed to the inherited path builder.
        String restApiPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query500M1, "userOid", sortType, keyword);
        // Uses get rather than post, so every input travels in the path built above and no body is
        // sent.
        return getOkHttpClient().get(restApiPath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    //--------------- Query500M1 ---------------//

    //--------------- List500M2 ----------------//
    public RestResult<EventInviteeEbo> viewFromList500M2Sync(EventInviteeEbo ebo, Ids ids) {
        // Passes the whole EventInviteeEbo to the inherited viewSync along with page id List500M2.
        return viewSync(FUNC_CODE, PAGE_ID_List500M2, ebo, ids);
    }
    public String getEventImagesPath4List500M2(EventInviteeEbo ebo, EventEbo eventEbo) {
        // Appends the event's updateTime in milliseconds as a query string, so an updateTime of
        // 1000 gives the image path followed by "?1000"; a null eventEbo or updateTime throws
        // NullPointerException here.
        return makeImageDownloadPath(FUNC_CODE, "eventEbo.images", ebo, ImageSizeEnum.Tiny) + "?" + eventEbo.updateTime.getTime();
    }
    //--------------- List500M2 ----------------//

    //--------------- View500M3 ----------------//
    public RestResult<Object> deleteFromView500M3Sync(EventInviteeEbo ebo, Ids ids) {
        // The result type is RestResult<Object>, so callers get no typed entity back from the
        // inherited deleteSync.
        return deleteSync(FUNC_CODE, PAGE_ID_View500M3, "delete", ebo, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4HostUserOidInView500M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Same pattern as the Query500M1 suggestion, but for the field "hostUserOid" on page
        // View500M3.
        String restApiPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View500M3, "hostUserOid", sortType, keyword);
        return getOkHttpClient().get(restApiPath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    public String getEventImagesPath4View500M3(EventInviteeEbo ebo, EventEbo eventEbo) {
        // Same as the List500M2 image path except for ImageSizeEnum.Small instead of Tiny, and the
        // same updateTime suffix.
        return makeImageDownloadPath(FUNC_CODE, "eventEbo.images", ebo, ImageSizeEnum.Small) + "?" + eventEbo.updateTime.getTime();
    }
    //--------------- View500M3 ----------------//

    //--------------- Menu -------------------//
    public RestResult<Page<EventInviteeEbo>> execute500MFromMenuSync(EventInviteeQueryBean queryBean, Ids ids) {
        // Sends page "Menu" and action "execute500M"; EVT500MRsc overrides this method to send
        // different values.
        return executeSync(FUNC_CODE, "Menu", "execute500M", queryBean, ids);
    }
    public CallWrapper execute500MFromMenuAsync(OkHttpApiCallback<Page<EventInviteeEbo>> callback, EventInviteeQueryBean queryBean, Ids ids) {
        // The Async variant keeps the Menu and execute500M pair, because EVT500MRsc overrides only
        // the Sync method.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute500M", queryBean, ids);
    }
    //--------------- Menu -------------------//
}
