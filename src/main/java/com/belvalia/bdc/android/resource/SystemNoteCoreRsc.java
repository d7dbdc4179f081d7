/*
 * REST binding for system notes, identified by a numeric note oid. Besides the shared resource
 * strings and query delegation to the SdtRsc base, it exposes a file field named "images". Through
 * that field it can upload content from a Uri, download into a File, or build a download path for
 * a chosen image size. All three calls pass the same field name to the base, so renaming the field
 * means changing each of them.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.SystemNoteEbo;
import com.belvalia.bdc.android.data.SystemNoteQueryBean;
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

/**
 * REST resource for {@link SystemNoteEbo}; resource paths are built from the ebo's note oid.
 */
public class SystemNoteCoreRsc extends SdtRsc<SystemNoteEbo, SystemNoteQueryBean> {

    public SystemNoteCoreRsc(Context context) {
        super(context, SystemNoteEbo.class, SystemNoteQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing under Locale.US makes the system code independent of the device locale.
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

    @Override
    protected String pkToPath(SystemNoteEbo ebo) {
        // A null ebo gives an empty path rather than an exception.
        if(ebo == null) {
            return "";
        }

	// A null noteOid is written as "0/" and an oid of 42 as "42/"; intValue() means the number is
	// appended in int form.
	StringBuilder path = new StringBuilder();
        path.append(ebo.noteOid == null ? 0 : ebo.noteOid.intValue()).append("/");

        return path.toString();
    }

    /**
     * Single-result query; SystemNoteEbo is not generic, so a class literal is enough for
     * decoding.
     */
    public RestResult<SystemNoteEbo> executeForOneSync(final String tid,final String svc,final String tbl, SystemNoteQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, SystemNoteEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SystemNoteEbo> callback,final String tid,final String svc,final String tbl, SystemNoteQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, SystemNoteEbo.class, ids);
    }

    /**
     * The TypeReference keeps the Page type argument that a class literal would lose to erasure.
     */
    public RestResult<Page<SystemNoteEbo>> executeSync(final String tid,final String svc,final String tbl, SystemNoteQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SystemNoteEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SystemNoteEbo>> callback, final String tid,final String svc,final String tbl, SystemNoteQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SystemNoteEbo>>() {}, ids);
    }

    /**
     * Same base call as executeSync; the two are interchangeable.
     */
    public RestResult<Page<SystemNoteEbo>>querySync(final String tid,final String svc,final String tbl, SystemNoteQueryBean bean, Ids ids) {
        return executeSync(tid, svc, tbl, bean, new TypeReference<Page<SystemNoteEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SystemNoteEbo>> callback, final String tid,final String svc,final String tbl, SystemNoteQueryBean bean, Ids ids) {
        return executeAsync(callback, tid, svc, tbl, bean, new TypeReference<Page<SystemNoteEbo>>() {}, ids);
    }

    /**
     * Uploads the content behind the given uri to the "images" field.
     */
    public RestResult<UploadFileInfo> uploadImages(Uri uri, Ids ids) {
        // No ebo is passed, so only the field name, the Uri's content and the ids reach
        // uploadFile.
        return uploadFile(uri, "images", ids);
    }

    /**
     * Unlike the other calls, this one throws RestException instead of returning a RestResult, so
     * callers must catch it. The ebo is forwarded with the field name.
     */
    public File downloadImages(String filePath, SystemNoteEbo ebo, Ids ids) throws RestException {
        return downloadFile(filePath, "images", ebo, ids);
    }

    /**
     * Only returns the string from makeImageDownloadPath. Unlike downloadImages, it takes no Ids
     * and declares no RestException.
     */
    public String getImagesPath(String filePath, SystemNoteEbo ebo, ImageSizeEnum size) {
        return this.makeImageDownloadPath(filePath, "images", ebo, size);
    }

}
