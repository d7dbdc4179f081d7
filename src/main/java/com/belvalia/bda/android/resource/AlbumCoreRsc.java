/*
 * Forms the REST client for album records by binding the generic SdtRsc base to AlbumEbo entities
 * and AlbumQueryBean queries. The base class takes its system code and web paths from string
 * resources, which this class supplies. The key path of an album comes from its albumOid. The
 * execute and query wrappers choose the response shape: a single album via the class literal, or a
 * page of albums via a TypeReference. They forward the function code, page id and action
 * unchanged. File transfer for the previewUrlFiles field and the cover option lists go through the
 * base path builders and its OkHttp client.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.data.PhotoQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AlbumCoreRsc //
    extends SdtRsc</*----------------------------------------PEBO*/AlbumEbo,/*--------------------PQBEAN*/AlbumQueryBean> {

    public AlbumCoreRsc(Context context) {
        super(context, /*----------------------------------------PEBO*/AlbumEbo.class,/*----------------PQBEAN*/AlbumQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code the same on devices whose default locale has
        // different case rules.
        return context.getString(com.belvalia.bda.R.string.bda_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.bda.R.string.bda_rest_dweb_path);
    }
    
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bda.R.string.bda_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(/*--------------------------------PEBO*/AlbumEbo sdt) {
        // Without an entity the key segment is empty, so the path points at the collection rather
        // than a record.
        if (sdt == null) {
            return "";
        }
        else {
            // A null albumOid still yields "0/"; an albumOid of 42 yields "42/".
            return (sdt.albumOid != null ? sdt.albumOid.intValue() : 0) + "/";
        }
    }
    
    /**
     * Passing the AlbumEbo class makes the response parse as one album rather than a page.
     */
    public RestResult< /*--------------------------------PEBO*/AlbumEbo> executeForOneSync(String funcCode, String pageId, String action, /*----------------------------PQBEAN*/AlbumQueryBean request, Ids ids) {
        return executeSync(funcCode, pageId, action, request, /*--------------------------------PEBO*/AlbumEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback< /*--------------------------------PEBO*/AlbumEbo> callback, String funcCode, String pageId, String action, /*----------------------------PQBEAN*/AlbumQueryBean request, Ids ids) {
        return executeAsync(callback, funcCode, pageId, action, request, /*--------------------------------PEBO*/AlbumEbo.class, ids);
    }
    
    /**
     * The empty anonymous subclass keeps the generic type Page<AlbumEbo> at runtime so Jackson can
     * build the page. The call goes to the base overload taking a TypeReference, so it does not
     * recurse.
     */
    public RestResult<Page</*--------------------------------PEBO*/AlbumEbo>> executeSync(String funcCode, String pageId, String action, /*----------------------------PQBEAN*/AlbumQueryBean request, Ids ids) {
        return executeSync(funcCode, pageId, action, request, new TypeReference<Page</*--------------------------------PEBO*/AlbumEbo>>() {
        }, ids);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page</*--------------------------------PEBO*/AlbumEbo>> callback, String funcCode, String pageId, String action, /*----------------------------PQBEAN*/AlbumQueryBean request, Ids ids) {
        return executeAsync(callback, funcCode, pageId, action, request, new TypeReference<Page</*--------------------------------PEBO*/AlbumEbo>>() {
        }, ids);
    }
    
    /**
     * Sends the same request as executeSync with the same arguments; the two names differ only for
     * callers.
     */
    public RestResult<Page</*--------------------------------PEBO*/AlbumEbo>> querySync(String funcCode, String pageId, String action, /*----------------------------PQBEAN*/AlbumQueryBean request, Ids ids) {
        return executeSync(funcCode, pageId, action, request, new TypeReference<Page</*--------------------------------PEBO*/AlbumEbo>>() {
        }, ids);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page</*--------------------------------PEBO*/AlbumEbo>> callback, String funcCode, String pageId, String action, /*----------------------------PQBEAN*/AlbumQueryBean request, Ids ids) {
        return executeAsync(callback, funcCode, pageId, action, request, new TypeReference<Page</*--------------------------------PEBO*/AlbumEbo>>() {
        }, ids);
    }
    
    /**
     * The same field name is used for upload, download and path building, so all three address the
     * same stored file.
     */
    public RestResult<UploadFileInfo> uploadPreviewUrlFiles(Uri uri, Ids ids) {
        return uploadFile(uri, "previewUrlFiles", ids);
    }
    
    public File downloadPreviewUrlFiles(String funcCode, /*-------------------------------------PEBO*/AlbumEbo sdt, Ids ids) throws RestException {
        return downloadFile(funcCode, "previewUrlFiles", sdt, ids);
    }

    public String getPreviewUrlFilesPath(String funcCode, /*-------------------------------------PEBO*/AlbumEbo sdt) {
        return makeDownloadPath(funcCode, "previewUrlFiles", sdt);
    }
    
    public RestResult<UploadFileInfo> uploadAlbumCover(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public String getAlbumCoverPath(String funcCode, /*-------------------------------------PEBO*/AlbumEbo sdt) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public File downloadAlbumCover(String funcCode, /*----------------------------------------PEBO*/AlbumEbo sdt, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
    
    /**
     * Fetches the "covers" option list filtered by a photo query and ordered by sort. Each entry
     * pairs a label with an integer value.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCoverList(String funcCode, String pageId, /*-------------------------------BQBEAN*/PhotoQueryBean request, SortTypeEnum sort, Ids ids) throws Exception {
        return getFkListSync(funcCode, pageId, "covers", request, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestCoverList(String funcCode, String pageId, SortTypeEnum sort, String keyword, Ids ids) {
        // Uses a plain GET on a suggest path built from the keyword and sort, instead of the base
        // list helper used by getCoverList.
        String path = makeSuggestPath(funcCode, pageId, "covers", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }
}
