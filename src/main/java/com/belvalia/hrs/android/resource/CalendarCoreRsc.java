/*
 * Typed REST client for the calendar resource of the HRS service. The service code and web paths
 * come from string resources, and each entity's encoded calendar key forms its path segment. Most
 * actions are session- and tenant-scoped PUTs whose body is an argument object, with replies
 * decoded as calendar lists, future or previous calendar lists, or an employee. Label-value
 * lookups serve three relations: grid employees, reference calendars and calendar lists. Each has
 * a fetch by query bean and a type-ahead suggest by GET.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarInitDefaultCalListOidToCalArgData;
import com.belvalia.hrs.android.data.CalendarInjectEmpCalendarForShowArgData;
import com.belvalia.hrs.android.data.CalendarListCalendarByDateArgData;
import com.belvalia.hrs.android.data.CalendarListCalendarByEmpOidArgData;
import com.belvalia.hrs.android.data.CalendarListFutureCalendarArgData;
import com.belvalia.hrs.android.data.CalendarListFutureCalendarByCalListOidArgData;
import com.belvalia.hrs.android.data.CalendarListFutureCalendarForShowArgData;
import com.belvalia.hrs.android.data.CalendarListPreviousCalendarForShowArgData;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.data.CalendarMarkDeleteArgData;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.FutureCalendarEbo;
import com.belvalia.hrs.android.data.PreviousCalendarEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CalendarCoreRsc extends SdtRsc<CalendarEbo, CalendarQueryBean> {
    /**
     * Registers CalendarEbo and CalendarQueryBean with SdtRsc so inherited calls know the entity
     * and query types.
     */
    public CalendarCoreRsc(Context context) {
        super(context, CalendarEbo.class, CalendarQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // The three resources here build the same upper-case code; Locale.US keeps it independent
        // of the device locale.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // The REST and service web paths are read from string resources, so every calendar path
        // shares the configured base.
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(CalendarEbo ebo) {
        if (null == ebo) return "";
        return "" + ((ebo.calOidEnc != null) ? ebo.calOidEnc : 0) + "/";
    }

    /**
     * Single-object form: the class literal makes the inherited call decode one CalendarEbo.
     */
    public com.ralvovo.ama.data.RestResult<CalendarEbo> executeForOneSync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, CalendarQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<CalendarEbo>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, CalendarEbo.class, ids);
    }

    /**
     * Asynchronous single-object form: the reply reaches the callback typed as CalendarEbo, and
     * the CallWrapper is handed back to the caller.
     */
    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<CalendarEbo> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, CalendarQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, CalendarEbo.class, ids);
    }

    /**
     * Paged form: the TypeReference subclass carries Page<CalendarEbo> past erasure, so the reply
     * decodes to a typed page.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<CalendarEbo>> executeSync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, CalendarQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<CalendarEbo>>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<CalendarEbo>>() {}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<CalendarEbo>> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, CalendarQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<CalendarEbo>>() {}, ids);
    }

    /**
     * Same request and type as executeSync, reached under a query-style name; queryAsync likewise
     * mirrors executeAsync.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<CalendarEbo>> querySync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, CalendarQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<CalendarEbo>>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<CalendarEbo>>() {}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<CalendarEbo>> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, CalendarQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<CalendarEbo>>() {}, ids);
    }

    /**
     * The action calls below follow one pattern. makeResourcePath scopes the action name to
     * session and tenant, the argument object is the PUT body, and the cast narrows the generic
     * reply to the list type named in the TypeReference.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>> listCalendarByDateSync(java.lang.String sessionId, java.lang.String tenantId, CalendarListCalendarByDateArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listCalendarByDate");
        return (com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<CalendarEbo>>() {}, ids);
    }

    /**
     * Same list-of-CalendarEbo reply as listCalendarByDateSync, selected by a different argument
     * object.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>> listFutureCalendarSync(java.lang.String sessionId, java.lang.String tenantId, CalendarListFutureCalendarArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listFutureCalendar");
        return (com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<CalendarEbo>>() {}, ids);
    }

    /**
     * Variant keyed by a calendar-list argument object; the reply is again a plain list, not a
     * page.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>> listFutureCalendarByCalListOidSync(java.lang.String sessionId, java.lang.String tenantId, CalendarListFutureCalendarByCalListOidArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listFutureCalendarByCalListOid");
        return (com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<CalendarEbo>>() {}, ids);
    }

    /**
     * Decodes into FutureCalendarEbo, a different element type from the CalendarEbo lists above,
     * so callers cannot mix the two.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<FutureCalendarEbo>> listFutureCalendarForShowSync(java.lang.String sessionId, java.lang.String tenantId, CalendarListFutureCalendarForShowArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listFutureCalendarForShow");
        return (com.ralvovo.ama.data.RestResult<java.util.List<FutureCalendarEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<FutureCalendarEbo>>() {}, ids);
    }

    /**
     * Counterpart of listFutureCalendarForShowSync, decoded into PreviousCalendarEbo items.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<PreviousCalendarEbo>> listPreviousCalendarForShowSync(java.lang.String sessionId, java.lang.String tenantId, CalendarListPreviousCalendarForShowArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listPreviousCalendarForShow");
        return (com.ralvovo.ama.data.RestResult<java.util.List<PreviousCalendarEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<PreviousCalendarEbo>>() {}, ids);
    }

    /**
     * Takes no argument: the PUT body is null, and the Void result type means only the RestResult
     * wrapper carries information back.
     */
    public com.ralvovo.ama.data.RestResult<java.lang.Void> skipSync(java.lang.String sessionId, java.lang.String tenantId, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "skip");
        return (com.ralvovo.ama.data.RestResult<java.lang.Void>)getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * The one action here whose reply is an EmployeeEbo rather than calendar data, decoded as a
     * single object.
     */
    public com.ralvovo.ama.data.RestResult<EmployeeEbo> injectEmpCalendarForShowSync(java.lang.String sessionId, java.lang.String tenantId, CalendarInjectEmpCalendarForShowArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "injectEmpCalendarForShow");
        return (com.ralvovo.ama.data.RestResult<EmployeeEbo>)getOkHttpClient().put(path, argData, EmployeeEbo.class, ids);
    }

    /**
     * Selects by the employee argument object and returns calendar entries as a plain list.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>> listCalendarByEmpOidSync(java.lang.String sessionId, java.lang.String tenantId, CalendarListCalendarByEmpOidArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listCalendarByEmpOid");
        return (com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<CalendarEbo>>() {}, ids);
    }

    /**
     * Sent as a PUT with a null body, decoding a list of CalendarEbo.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>> listDefaultCalendarsSync(java.lang.String sessionId, java.lang.String tenantId, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listDefaultCalendars");
        return (com.ralvovo.ama.data.RestResult<java.util.List<CalendarEbo>>)getOkHttpClient().put(path, null, new TypeReference<java.util.List<CalendarEbo>>() {}, ids);
    }

    /**
     * Carries its argument object in the body but expects no content back, hence Void.class.
     */
    public com.ralvovo.ama.data.RestResult<java.lang.Void> initDefaultCalListOidToCalSync(java.lang.String sessionId, java.lang.String tenantId, CalendarInitDefaultCalListOidToCalArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "initDefaultCalListOidToCal");
        return (com.ralvovo.ama.data.RestResult<java.lang.Void>)getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Same Void-result PUT pattern as initDefaultCalListOidToCalSync, under the markDelete action.
     */
    public com.ralvovo.ama.data.RestResult<java.lang.Void> markDeleteSync(java.lang.String sessionId, java.lang.String tenantId, CalendarMarkDeleteArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "markDelete");
        return (com.ralvovo.ama.data.RestResult<java.lang.Void>)getOkHttpClient().put(path, argData, Void.class, ids);
    }

    /**
     * Fetches label-value pairs for the gridEmps relation, filtered by an EmployeeQueryBean and
     * ordered by sortType. Each pair holds a String label and an Integer value, and a failure can
     * surface as the declared Exception.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getGridEmpList(java.lang.String sessionId, java.lang.String tenantId, EmployeeQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortType, Ids ids) throws Exception {
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getFkListSync(sessionId, tenantId, "gridEmps", queryBean, sortType, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Type-ahead counterpart: sortType and the typed query go into the suggest path for gridEmps,
     * and the list is read with GET, not PUT.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestGridEmpList(java.lang.String sessionId, java.lang.String tenantId, com.ralvovo.ama.data.SortTypeEnum sortType, java.lang.String query, Ids ids) {
        String path = makeSuggestPath(sessionId, tenantId, "gridEmps", sortType, query);
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getOkHttpClient().get(path, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Reference calendars are filtered by this resource's own CalendarQueryBean, so the relation
     * points back at calendars.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getReferenceCalList(java.lang.String sessionId, java.lang.String tenantId, CalendarQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortType, Ids ids) throws Exception {
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getFkListSync(sessionId, tenantId, "referenceCals", queryBean, sortType, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * GET-based suggest lookup for referenceCals, with the same shape as suggestGridEmpList.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestReferenceCalList(java.lang.String sessionId, java.lang.String tenantId, com.ralvovo.ama.data.SortTypeEnum sortType, java.lang.String query, Ids ids) {
        String path = makeSuggestPath(sessionId, tenantId, "referenceCals", sortType, query);
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getOkHttpClient().get(path, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Calendar lists use a CalendarListQueryBean for filtering; the relation key is calLists.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getCalListList(java.lang.String sessionId, java.lang.String tenantId, CalendarListQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortType, Ids ids) throws Exception {
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getFkListSync(sessionId, tenantId, "calLists", queryBean, sortType, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggest lookup for calLists. An empty or null query is passed to makeSuggestPath as is, with
     * no check here.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestCalListList(java.lang.String sessionId, java.lang.String tenantId, com.ralvovo.ama.data.SortTypeEnum sortType, java.lang.String query, Ids ids) {
        String path = makeSuggestPath(sessionId, tenantId, "calLists", sortType, query);
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getOkHttpClient().get(path, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }
}
