/*
 * REST client for categories, built on SdtRsc with CategoryEbo as the entity and CategoryQueryBean
 * as the query. The path hooks read the service name, REST path and context path from string
 * resources, and pkToPath turns categoryOidEnc into a path segment. The remaining methods wrap the
 * inherited executeSync and executeAsync, reading the response as one CategoryEbo or a Page of
 * them; unlike the cash flow resources, it has no lookup lists.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CategoryCoreRsc extends SdtRsc<CategoryEbo,CategoryQueryBean> {
    public CategoryCoreRsc(Context context)
    {
        super(context, CategoryEbo.class, CategoryQueryBean.class);
    }

    /**
     * Uppercases with Locale.US so the code is the same on every device locale.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.fck.R.string.fck_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.fck.R.string.fck_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.fck.R.string.fck_service_dweb_context_path);
    }

    /**
     * A null entity gives "", a null categoryOidEnc gives "0/", and categoryOidEnc 7 gives "7/".
     */
    @Override
    protected String pkToPath(CategoryEbo ebo)
    {
        if (ebo == null) {
            return "";
        }
        return  (
(ebo.categoryOidEnc != null? ebo.categoryOidEnc: 0) + "/"
)
        ;
    }

    
    /**
     * Reads the response as a single CategoryEbo via its class literal.
     */
    public RestResult<CategoryEbo> executeForOneSync(String ownerPath, String gPath, String _action, CategoryQueryBean categoryQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, categoryQueryBean, CategoryEbo.class, ids);
    }
    
    /**
     * Asynchronous single-record form; the callback gets one CategoryEbo, and the CallWrapper from
     * executeAsync is returned.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CategoryEbo> callback, String ownerPath, String gPath, String _action, CategoryQueryBean categoryQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, categoryQueryBean, CategoryEbo.class, ids);
    }

    
    /**
     * The TypeReference subclass keeps Page<CategoryEbo> at run time for deserializing a paged
     * response.
     */
    public RestResult<Page<CategoryEbo>> executeSync(String ownerPath, String gPath, String _action, CategoryQueryBean categoryQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, categoryQueryBean, new TypeReference<Page<CategoryEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CategoryEbo>> callback, String ownerPath, String gPath, String _action, CategoryQueryBean categoryQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, categoryQueryBean, new TypeReference<Page<CategoryEbo>>(){}, ids);
    }

    
    /**
     * Sends the same request as executeSync with the same arguments; only the name differs.
     */
    public RestResult<Page<CategoryEbo>> querySync(String ownerPath, String gPath, String _action, CategoryQueryBean categoryQueryBean, Ids ids) {
        return executeSync(ownerPath, gPath, _action, categoryQueryBean, new TypeReference<Page<CategoryEbo>>(){}, ids);
    }
    
    /**
     * Same as executeAsync above, with the page delivered to the callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<CategoryEbo>> callback, String ownerPath, String gPath, String _action, CategoryQueryBean categoryQueryBean, Ids ids) {
        return executeAsync(callback, ownerPath, gPath, _action, categoryQueryBean, new TypeReference<Page<CategoryEbo>>(){}, ids);
    }

}
