/*
 * Client-side REST resource for EmpImpSampleEbo records, built on SdtRsc. The constructor gives
 * SdtRsc the entity and query-bean classes, and the overridden hooks supply the system code, the
 * REST paths and the per-record key segment, read from Android string resources through the
 * inherited context. Public methods choose how a reply is decoded, as one EmpImpSampleEbo or as a
 * Page of them, and hand the call to the inherited execute methods, either blocking or async
 * through an OkHttpApiCallback that returns a CallWrapper. The three get*Sync methods and the file
 * helpers build their own paths and call the HTTP client or the inherited file methods directly.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpImpSampleEbo;
import com.belvalia.hrs.android.data.EmpImpSampleQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class EmpImpSampleCoreRsc extends SdtRsc<EmpImpSampleEbo, EmpImpSampleQueryBean> {

    public EmpImpSampleCoreRsc(final Context context) {
        super(context, EmpImpSampleEbo.class, EmpImpSampleQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpImpSampleEbo ebo) {
        if(null == ebo) return "";

        return (null != ebo.sampleOid? ebo.sampleOid: 0) + "/";
    }

    /**
     * Decodes the reply as a single EmpImpSampleEbo by passing its class to the inherited
     * executeSync; executeForOneAsync below makes the same call without blocking and reports
     * through the callback.
     */
    public RestResult<EmpImpSampleEbo> executeForOneSync(String systemCode, String actionCode, String resourcePath
            , EmpImpSampleQueryBean queryBean, Ids ids) {
        return super.executeSync(systemCode, actionCode, resourcePath, queryBean, EmpImpSampleEbo.class, ids);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpSampleEbo> callback, String systemCode, String actionCode, String resourcePath
            , EmpImpSampleQueryBean queryBean, Ids ids) {
        return super.executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, EmpImpSampleEbo.class, ids);
    }

    /**
     * Same request as executeForOneSync, but decoded as a Page; the anonymous TypeReference
     * subclass keeps the generic type Page<EmpImpSampleEbo> available at run time, which a plain
     * class literal cannot do.
     */
    public RestResult<Page<EmpImpSampleEbo>> executeSync(String systemCode, String actionCode, String resourcePath
            , EmpImpSampleQueryBean queryBean, Ids ids) {
        return super.executeSync(systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpImpSampleEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpSampleEbo>> callback, String systemCode, String actionCode, String resourcePath
            , EmpImpSampleQueryBean queryBean, Ids ids) {
        return super.executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpImpSampleEbo>>() {}, ids);
    }

    /**
     * With six arguments this resolves to the inherited TypeReference overload, not to the
     * five-parameter executeSync above, so it gives the same result as that method.
     */
    public RestResult<Page<EmpImpSampleEbo>> querySync(String systemCode, String actionCode, String resourcePath
            , EmpImpSampleQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpImpSampleEbo>>() {}, ids);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpSampleEbo>> callback, String systemCode, String actionCode, String resourcePath
            , EmpImpSampleQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpImpSampleEbo>>() {}, ids);
    }

    /**
     * Sends a PUT with no body to the path that makeResourcePath builds from the system code, the
     * action code and the fixed name getCustomized, and decodes one EmpImpSampleEbo; the two
     * methods below differ only in that name.
     */
    public RestResult<EmpImpSampleEbo> getCustomizedSync(String systemCode, String actionCode, Ids ids) {
        final String resourcePath = makeResourcePath(systemCode, actionCode, "getCustomized");
        return getOkHttpClient().put(resourcePath, null, EmpImpSampleEbo.class, ids);
    }

    public RestResult<EmpImpSampleEbo> getSimpleCustomizedSync(String systemCode, String actionCode, Ids ids) {
        final String resourcePath = makeResourcePath(systemCode, actionCode, "getSimpleCustomized");
        return getOkHttpClient().put(resourcePath, null, EmpImpSampleEbo.class, ids);
    }

    public RestResult<EmpImpSampleEbo> getSuperSync(String systemCode, String actionCode, Ids ids) {
        final String resourcePath = makeResourcePath(systemCode, actionCode, "getSuper");
        return getOkHttpClient().put(resourcePath, null, EmpImpSampleEbo.class, ids);
    }


  //File Upload
   public RestResult<UploadFileInfo> uploadFile(Uri fileUri, Ids ids) {
       // All three file helpers pass the fixed name "file" to the inherited overloads, so upload,
       // download and path building use the same name; downloadFile declares RestException, which
       // callers must handle.
       return uploadFile(fileUri, "file", ids);
   }

   public File downloadFile(String id, EmpImpSampleEbo item, Ids ids) throws RestException{
       return downloadFile(id, "file", item, ids);
   }

   public String getFilePath(String id, EmpImpSampleEbo item) {
       return makeDownloadPath(id, "file", item);
   }

}
