/*
 * Client-side REST resource for localized note records. It binds the generic SdtRsc base to
 * SystemNoteL10NEbo and SystemNoteL10NQueryBean, reads the service name and paths from Android
 * string resources, and turns a record into its key path segment. The public methods only choose a
 * result type, which is one record, a Page of records, or label/value pairs, and hand the call to
 * inherited helpers. Blocking forms return a RestResult, and callback forms return a CallWrapper.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SystemNoteL10NEbo;
import com.belvalia.bdc.android.data.SystemNoteL10NQueryBean;
import com.belvalia.bdc.android.data.SystemNoteQueryBean;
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

public class SystemNoteL10NCoreRsc extends SdtRsc<SystemNoteL10NEbo, SystemNoteL10NQueryBean> {
    public  SystemNoteL10NCoreRsc(Context context) {
        // Passes both concrete class objects to the base, because generic type arguments are
        // erased at runtime.
        super(context, SystemNoteL10NEbo.class, SystemNoteL10NQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device language, so the code stays
        // the same under, for example, a Turkish locale.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // This path comes from string resources, so changing it needs no code edit.
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SystemNoteL10NEbo ebo) {
        // A null record gives an empty segment, so no key is added to the path.
        if (ebo == null) {
            return "";
        }

        // A localeOid of 12 gives "12/". A null localeOid falls back to 0 and gives "0/".
        return new StringBuilder()
                .append(ebo.localeOid == null ? 0 : ebo.localeOid.intValue())
                .append("/")
                .toString();
    }

    /**
     * Passing the record class makes the response decode as a single record instead of a Page.
     */
    public RestResult<SystemNoteL10NEbo> executeForOneSync(String sessionId, String userId, String accountToken, SystemNoteL10NQueryBean queryBean, Ids params){
        return executeSync(sessionId, userId, accountToken, queryBean, SystemNoteL10NEbo.class, params);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SystemNoteL10NEbo> apiCallback, String sessionId, String userId, String accountToken, SystemNoteL10NQueryBean queryBean, Ids params){
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, SystemNoteL10NEbo.class, params);
    }

    /**
     * The anonymous TypeReference subclass keeps the full Page<SystemNoteL10NEbo> type for
     * Jackson, which a plain class literal would lose.
     */
    public RestResult<Page<SystemNoteL10NEbo>> executeSync(String sessionId, String userId, String accountToken, SystemNoteL10NQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemNoteL10NEbo>>(){}, params);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SystemNoteL10NEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemNoteL10NQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemNoteL10NEbo>>(){}, params);
    }

    /**
     * Makes exactly the same call as executeSync, so the two names are interchangeable.
     */
    public RestResult<Page<SystemNoteL10NEbo>> querySync(String sessionId, String userId, String accountToken, SystemNoteL10NQueryBean queryBean, Ids params) {
        return executeSync(sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemNoteL10NEbo>>(){}, params);
    }

    /**
     * Asynchronous twin of querySync. The returned CallWrapper is handed back to the caller, and
     * the result arrives through apiCallback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SystemNoteL10NEbo>> apiCallback, String sessionId, String userId, String accountToken, SystemNoteL10NQueryBean queryBean, Ids params) {
        return executeAsync(apiCallback, sessionId, userId, accountToken, queryBean, new TypeReference<Page<SystemNoteL10NEbo>>(){}, params);

    }


    /**
     * Fetches the "notes" relation as label/value pairs, with String labels and Integer values,
     * filtered by a note query bean rather than this resource's own bean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getNoteList(String sessionId, String userId, SystemNoteQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortBy, Ids params) throws Exception {
        return getFkListSync(sessionId, userId, "notes", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, params);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestNoteList(String sessionId, String userId, com.ralvovo.ama.data.SortTypeEnum sortBy, String input, Ids params) {
        // The suggest path carries the typed input and the sort order. It is built first and then
        // fetched with a plain GET.
        String path = makeSuggestPath(sessionId, userId, "notes", sortBy, input);
        TypeReference<List<LabelValueBean<String, Integer>>> valueTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // This is a blocking call on the shared OkHttp client, so it should not run on the UI
        // thread.
        return getOkHttpClient().get(path, valueTypeRef, params);
    }

}
