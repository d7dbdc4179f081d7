package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.TodoCountData;
import com.belvalia.bpm.android.data.TodoEbo;
import com.belvalia.bpm.android.data.TodoGetTodoCountArgData;
import com.belvalia.bpm.android.data.TodoQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * The TodoRsc which can be customized by adding functions in the child class.
 */
public class TodoCoreRsc extends SdtRsc<TodoEbo, TodoQueryBean> {


    /**
     * The two classes let the parent build and read requests for to-do entries, and the Context is
     * what the getters below read their strings from.
     */
    public TodoCoreRsc(Context context) {
        super(context, TodoEbo.class, TodoQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US keeps the code the same on every device, since under a locale
        // such as Turkish a lowercase i would turn into a dotted capital.
        return context.getString(R.string.bpm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bpm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bpm_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(TodoEbo primaryKey) {
        // A null key gives an empty segment and a null taskId gives just "/". A taskId of "T7"
        // gives "T7/", so once a key is given the segment always ends in a slash.
        String urlPath = primaryKey == null ? "" : //
                (primaryKey.taskId != null ? primaryKey.taskId : "") + "/";
        return urlPath;
    }

    /////////////////////////////////////// Common Start ///////////////////////////////////////
    public RestResult<TodoEbo> executeForOneSync(String companyId, String actorId,
                                                 String tokenId,
                                                 TodoQueryBean queryBean, Ids idNameDict) {
        return super.executeSync(companyId, actorId, tokenId, queryBean, TodoEbo.class, idNameDict);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<TodoEbo> callback, String companyId, String actorId,
                                          String tokenId,
                                          TodoQueryBean queryBean, Ids idNameDict) {
        return super.executeAsync(callback, companyId, actorId, tokenId, queryBean, TodoEbo.class, idNameDict);
    }

    public RestResult<Page<TodoEbo>> executeSync(String companyId, String actorId,
                                                 String tokenId,
                                                 TodoQueryBean queryBean, Ids idNameDict) {
        return super.executeSync(companyId, actorId, tokenId, queryBean,
                new TypeReference<Page<TodoEbo>>(){}, idNameDict);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<TodoEbo>> callback,
                                          String companyId, String actorId, String tokenId,
                                          TodoQueryBean gridQueryBean, Ids idNameDict) {
        // This is the asynchronous form of executeSync with the same page type, but the reply goes
        // to callback and only a CallWrapper is returned.
        return super.executeAsync(callback, companyId, actorId, tokenId, gridQueryBean,
                new TypeReference<Page<TodoEbo>>() {}, idNameDict);
    }

    /////////////////////////////////////// Common End ///////////////////////////////////////

    /////////////////////////////////////// Query Start ///////////////////////////////////////
    public RestResult<Page<TodoEbo>> querySync(String companyId, String actorId,
                                               String tokenId,
                                               TodoQueryBean queryBean, Ids idNameDict) {
        // This makes the very same delegated call as executeSync, so both give the same result for
        // the same arguments.
        return super.executeSync(companyId, actorId, tokenId, queryBean,
                new TypeReference<Page<TodoEbo>>() {
                }, idNameDict);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<TodoEbo>> callback,
                                  String companyId, String actorId,
                                  String tokenId,
                                  TodoQueryBean queryBean, Ids idNameDict) {
        return super.executeAsync(callback, companyId, actorId, tokenId, queryBean,
                new TypeReference<Page<TodoEbo>>() {
                }, idNameDict);
    }
    /////////////////////////////////////// Query End ///////////////////////////////////////

    /////////////////////////////////////// Specific Interface Start ///////////////////////////////////////

    public RestResult<TodoCountData> getTodoCountSync(String companyId,
                                                      String actorId,
                                                      TodoGetTodoCountArgData arg0,
                                                      Ids categoryIds) {
        // The path ends in the action name getTodoCount rather than in an entry key, so pkToPath
        // plays no part here.
        String url = makeResourcePath(companyId, actorId, "getTodoCount");
        RestResult<TodoCountData> response = getOkHttpClient().put(url, arg0, TodoCountData.class, categoryIds);
        return response;
    }
    /////////////////////////////////////// Specific Interface End ///////////////////////////////////////

}
