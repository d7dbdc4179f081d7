/*
 * Builds REST calls for dialog records on top of SdtRsc, taking the service name, REST path and
 * context path from Android string resources. Query methods hand a result type to the inherited
 * executeSync or executeAsync, and that type decides whether the response is read as one DialogEbo
 * or as a Page of them. Each named action builds its URL with makeResourcePath from the user, team
 * and action name. It then sends its argument object as the body of a PUT through the shared
 * OkHttp client and states the type to read back. pkToPath turns a dialog into the key segment of
 * a resource path.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.DialogEbo;
import com.belvalia.bdc.android.data.DialogListDialogArgData;
import com.belvalia.bdc.android.data.DialogQueryBean;
import com.belvalia.bdc.android.data.DialogReplyFeedbackArgData;
import com.belvalia.bdc.android.data.DialogReplyFeedbackUsingOfficialAccountArgData;
import com.belvalia.bdc.android.data.DialogUpdateDialogArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DialogCoreRsc extends SdtRsc<DialogEbo, DialogQueryBean> {
    public DialogCoreRsc(Context context) {
        super(context, DialogEbo.class, DialogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under a Turkish
        // locale, for instance, a lowercase i would become a dotted capital İ.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }

    //region getPrimaryKey
    protected String pkToPath(DialogEbo ebo) {
        // A null dialog gives an empty segment, and a null dialogUuid still gives "/". A dialog
        // with uuid "abc" maps to "abc/", and one without a uuid maps to "/".
        if (ebo == null) return "";
    
        return new StringBuilder()
            .append((ebo.dialogUuid != null)?ebo.dialogUuid:"")
            .append("/")
            .toString()
        ;
    }
    //endregion getPrimaryKey

    //region query
    public RestResult<DialogEbo> executeForOneSync(String userOid, String team, String acceptLan, DialogQueryBean queryBean, Ids pks) {
        // Passing DialogEbo.class asks for a single entity in the response, where the methods
        // below ask for a Page.
        return executeSync(userOid, team, acceptLan, queryBean, DialogEbo.class, pks);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DialogEbo> callback, String userOid, String team, String acceptLan, DialogQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, DialogEbo.class, pks);
    }

    public RestResult<Page<DialogEbo>> executeSync(String userOid, String team, String acceptLan, DialogQueryBean queryBean, Ids pks) {
        // The anonymous TypeReference subclass keeps the full Page<DialogEbo> type for Jackson,
        // which a plain Class object cannot carry because of generic erasure.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DialogEbo>>() {}, pks);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DialogEbo>> callback, String userOid, String team, String acceptLan, DialogQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DialogEbo>>() {}, pks);
    }

    public RestResult<Page<DialogEbo>> querySync(String userOid, String team, String acceptLan, DialogQueryBean queryBean, Ids pks) {
        // Sends the same request with the same result type as executeSync above, so either name
        // gives the same call.
        return executeSync(userOid, team, acceptLan, queryBean, new TypeReference<Page<DialogEbo>>() {}, pks);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DialogEbo>> callback, String userOid, String team, String acceptLan, DialogQueryBean queryBean, Ids pks) {
        return executeAsync(callback, userOid, team, acceptLan, queryBean, new TypeReference<Page<DialogEbo>>() {}, pks);
    }
    //endregion query

    public RestResult<List<DialogEbo>> listDialogSync(String userOid, String team, DialogListDialogArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "listDialog");
        // The PUT carries arg as its body, and the response is read as a JSON list of dialogs
        // rather than a Page.
        return getOkHttpClient().put(rUrl, arg, new TypeReference<List<DialogEbo>>() {}, pks);
    }
    public RestResult<Void> replyFeedbackSync(String userOid, String team, DialogReplyFeedbackArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "replyFeedback");
        // Void.class means no result object is read for the caller; only the RestResult outcome
        // matters.
        return getOkHttpClient().put(rUrl, arg, Void.class, pks);
    }
    public RestResult<Void> replyFeedbackUsingOfficialAccountSync(String userOid, String team, DialogReplyFeedbackUsingOfficialAccountArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "replyFeedbackUsingOfficialAccount");
        // Same PUT pattern as replyFeedbackSync, with its own action name and argument type.
        return getOkHttpClient().put(rUrl, arg, Void.class, pks);
    }
    public RestResult<DialogEbo> updateDialogSync(String userOid, String team, DialogUpdateDialogArgData arg, Ids pks) {
        String rUrl = makeResourcePath(userOid, team, "updateDialog");
        // Unlike the reply actions, this one reads the updated DialogEbo back from the response.
        return getOkHttpClient().put(rUrl, arg, DialogEbo.class, pks);
    }
    public RestResult<UploadFileInfo>  uploadMedia(Uri uri, Ids pks) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getMediaPath(String userOid, DialogEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadMedia(String userOid, DialogEbo ebo, Ids pks) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
