/*
 * Binds the generic SdtRsc REST client to user tasks of the BPM service. The constructor passes
 * the entity and query classes up, and the getters take the system code and both paths from string
 * resources. Every public method delegates to the parent's executeSync or executeAsync, with
 * either UserTaskEbo.class for one task or a Page TypeReference for a list as the reply type.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

import com.belvalia.bpm.R;
import com.belvalia.bpm.android.data.UserTaskEbo;
import com.belvalia.bpm.android.data.UserTaskQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/** The UserTaskCoreRsc which can be customized by adding functions in the child class. */
public class UserTaskCoreRsc extends SdtRsc<UserTaskEbo, UserTaskQueryBean> {

    /**
     * The entity and query classes passed up let the parent handle user tasks without knowing
     * their types. The Context is what the getters read from.
     */
    public UserTaskCoreRsc(Context context) {
        super(context, UserTaskEbo.class, UserTaskQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing under Locale.US gives the same system code whatever language the device
        // uses.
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
    protected String pkToPath(UserTaskEbo primaryKey) {
        // A null key yields "" and a null taskId yields "/". A taskId of "U3" yields "U3/", with
        // the trailing slash in every non-null case.
        String urlPath = primaryKey == null ? "" : //
                (primaryKey.taskId != null ? primaryKey.taskId : "") + "/";
        return urlPath;
    }

    /////////////////////////////////////// Common Start ///////////////////////////////////////
    public RestResult<UserTaskEbo> executeForOneSync(String companyId, String actorId, String tokenId,
            UserTaskQueryBean queryBean, Ids idNameDict) {
        // Here the reply is read as a single task because a class literal is passed.
        return super.executeSync(companyId, actorId, tokenId, queryBean, UserTaskEbo.class,
                idNameDict);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<UserTaskEbo> callback,
            String companyId, String actorId, String tokenId,
            UserTaskQueryBean queryBean, Ids idNameDict) {
        return super.executeAsync(callback, companyId, actorId, tokenId, queryBean,
                UserTaskEbo.class, idNameDict);
    }

    public RestResult<Page<UserTaskEbo>> executeSync(String companyId, String actorId,
            String tokenId,
            UserTaskQueryBean queryBean, Ids idNameDict) {
        // The anonymous subclass keeps the generic Page<UserTaskEbo> type at runtime, so the reply
        // can be read as a page of tasks.
        return super.executeSync(companyId, actorId, tokenId, queryBean,
                new TypeReference<Page<UserTaskEbo>>() {
                }, idNameDict);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<UserTaskEbo>> callback,
            String companyId,
            String actorId, String tokenId,
            UserTaskQueryBean gridQueryBean, Ids idNameDict) {
        // This has the same page type as executeSync, but the result arrives through callback and
        // the method returns only a CallWrapper.
        return super.executeAsync(callback, companyId, actorId, tokenId, gridQueryBean,
                new TypeReference<Page<UserTaskEbo>>() {
                }, idNameDict);
    }

    /////////////////////////////////////// Common End ///////////////////////////////////////

    /////////////////////////////////////// Query Start ///////////////////////////////////////
    public RestResult<Page<UserTaskEbo>> querySync(String companyId, String actorId,
            String tokenId,
            UserTaskQueryBean queryBean, Ids idNameDict) {
        // This forwards exactly as executeSync does, so the two are interchangeable.
        return super.executeSync(companyId, actorId, tokenId, queryBean,
                new TypeReference<Page<UserTaskEbo>>() {
                }, idNameDict);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<UserTaskEbo>> callback,
            String companyId, String actorId,
            String tokenId,
            UserTaskQueryBean queryBean, Ids idNameDict) {
        return super.executeAsync(callback, companyId, actorId, tokenId, queryBean,
                new TypeReference<Page<UserTaskEbo>>() {
                }, idNameDict);
    }
    /////////////////////////////////////// Query End ///////////////////////////////////////

}
