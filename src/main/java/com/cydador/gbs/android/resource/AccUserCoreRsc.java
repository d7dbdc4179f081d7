/*
 * Binds the inherited SdtRsc REST calls to AccUserEbo records and AccUserQueryBean forms. The
 * three path hooks read string resources for the service code and URL segments, and pkToPath turns
 * a record's userOid into its path segment. The public methods forward to the inherited
 * executeSync, executeAsync, uploadFile, downloadFile and makeImageDownloadPath with the entity
 * type filled in. The three file methods use the "photo" field.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.AccUserEbo;
import com.cydador.gbs.android.data.AccUserQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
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

public class AccUserCoreRsc extends SdtRsc<AccUserEbo, AccUserQueryBean> {

    public AccUserCoreRsc(Context context) {
        super(context, AccUserEbo.class, AccUserQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code does not change with the device's default locale,
        // such as Turkish casing of i.
        return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.gbs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.gbs_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(AccUserEbo ebo) {
        // A null record yields an empty segment, a record with a null userOid yields "0/", and a
        // userOid of 42 yields "42/".
        if (null == ebo) {
            return "";
        }
        return "" +
            (ebo.userOid != null ? ebo.userOid : 0) + "/";
    }

    /**
     * Passing AccUserEbo.class asks the inherited executeSync for one AccUserEbo rather than a
     * page.
     */
    public RestResult<AccUserEbo> executeForOneSync(String serviceUriKey,
            String context, String function, AccUserQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, function, form,
                AccUserEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(
            OkHttpApiCallback<AccUserEbo> callback,
            String serviceUriKey, String context, String function,
            AccUserQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, function, form,
                AccUserEbo.class, ids);
    }
    
    public RestResult<Page<AccUserEbo>> executeSync(String serviceUriKey,
            String context, String function, AccUserQueryBean form, Ids ids) {
        // The anonymous TypeReference subclass keeps the generic Page<AccUserEbo> type at runtime,
        // which a plain Class object cannot carry.
        return executeSync(serviceUriKey, context, function, form, 
                new TypeReference<Page<AccUserEbo>>() {}, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<AccUserEbo>> callback,
            String serviceUriKey, String context, String function,
            AccUserQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, function, form, 
                new TypeReference<Page<AccUserEbo>>() {}, ids);
    }
    
    /**
     * Makes the same call as executeSync above, with the filter string in the function argument.
     */
    public RestResult<Page<AccUserEbo>> querySync(String serviceUriKey,
            String context, String filter, AccUserQueryBean form, Ids ids) {
        return executeSync(serviceUriKey, context, filter, form, 
                new TypeReference<Page<AccUserEbo>>() {}, ids);
    }
    
    public CallWrapper queryAsync(
            OkHttpApiCallback<Page<AccUserEbo>> callback,
            String serviceUriKey, String context, String filter,
            AccUserQueryBean form, Ids ids) {
        return executeAsync(callback, serviceUriKey, context, filter, form, 
                new TypeReference<Page<AccUserEbo>>() {}, ids);
    }
    
    /**
     * Hands the file at photoUri to the inherited uploadFile under the "photo" field.
     */
    public RestResult<UploadFileInfo> uploadPhoto(Uri photoUri, Ids ids) {
        return uploadFile(photoUri, "photo", ids);
    }
    
    /**
     * Fetches the "photo" field for the given record, and a RestException from downloadFile passes
     * to the caller.
     */
    public File downloadPhoto(String serviceUriKey, AccUserEbo ebo, Ids ids) throws RestException {
        return downloadFile(serviceUriKey, "photo", ebo, ids);
    }

    /**
     * Returns the path from makeImageDownloadPath for the record's "photo" field at the requested
     * size.
     */
    public String getPhotoPath(String serviceUriKey, AccUserEbo ebo, ImageSizeEnum size) {
        return makeImageDownloadPath(serviceUriKey, "photo", ebo, size);
    }
}
