/*
 * Client for resource items, built on the generic SdtRsc and typed to the resource entity and its
 * query bean. Configuration comes from Android string resources, and pkToPath maps a resource's
 * encoded id to a URL segment. Paged and single-entity execute and query calls go through the
 * inherited helpers, and borrow and reserve PUT to action paths keyed by the resource. The image
 * methods upload, download or address the imageFile field.
 */
package com.cydador.rms.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.rms.R;
import com.cydador.rms.android.data.ResourceEbo;
import com.cydador.rms.android.data.ResourceQueryBean;
import com.cydador.rms.android.data.ResourceReserveArgData;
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

public class ResourceCoreRsc extends SdtRsc<ResourceEbo, ResourceQueryBean> {
    public ResourceCoreRsc(Context context) {
        super(context, ResourceEbo.class, ResourceQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code independent of the device locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ResourceEbo eboPk) {
        // A null entity gives an empty segment, a null resOidEnc gives "0/", and id X gives "X/".
        return eboPk == null ? "" : new StringBuilder().append(eboPk.resOidEnc != null ? eboPk.resOidEnc : 0).append("/").toString();
    }

    /**
     * Decodes one resource entity, while executeSync below decodes a page of them.
     */
    public RestResult<ResourceEbo> executeForOneSync(String funcCode, String pageId, String actionName, ResourceQueryBean data, Ids ids) {
        return this.executeSync(funcCode, pageId, actionName, data, ResourceEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ResourceEbo> callback, String funcCode, String pageId, String actionName, ResourceQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, ResourceEbo.class, ids);
    }

    public RestResult<Page<ResourceEbo>> executeSync(String funcCode, String pageId, String actionName, ResourceQueryBean data, Ids ids) {
        return this.executeSync(funcCode, pageId, actionName, data, new TypeReference<Page<ResourceEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ResourceEbo>> callback, String funcCode, String pageId, String actionName, ResourceQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, new TypeReference<Page<ResourceEbo>>(){}, ids);
    }

    public RestResult<Page<ResourceEbo>> querySync(String funcCode, String pageId, String actionName, ResourceQueryBean data, Ids ids) {
        // Same call as executeSync under a different name.
        return this.executeSync(funcCode, pageId, actionName, data, new TypeReference<Page<ResourceEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ResourceEbo>> callback, String funcCode, String pageId, String actionName, ResourceQueryBean data, Ids ids) {
        return this.executeAsync(callback, funcCode, pageId, actionName, data, new TypeReference<Page<ResourceEbo>>(){}, ids);
    }

    public RestResult<ResourceEbo> borrowSync(String funcCode, String pageId, ResourceEbo data, Ids ids) {
        // The resource fills the path and is also the PUT body; the reply is decoded as
        // ResourceEbo.
        String path = this.makeResourcePath(funcCode, pageId, "borrow", data);
        return (RestResult<ResourceEbo>) this.getOkHttpClient().put(path, data, ResourceEbo.class, ids);
    }

    public RestResult<ResourceEbo> reserveSync(String funcCode, String pageId, ResourceEbo data, ResourceReserveArgData reserveData, Ids ids) {
        // Here the entity only picks the path and reserveData is sent as the body, yet the reply
        // is still decoded as ResourceEbo.
        String path = this.makeResourcePath(funcCode, pageId, "reserve", data);
        return (RestResult<ResourceEbo>) this.getOkHttpClient().put(path, reserveData, ResourceEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadImageFile(Uri fileUri, Ids ids) {
        // Uploads the content at the Uri under the field name imageFile.
        return this.uploadFile(fileUri, "imageFile", ids);
    }

    public File downloadImageFile(String funcCode, ResourceEbo eboPk, Ids ids) throws RestException {
        // Downloads the imageFile of the given resource under the function code; failures surface
        // as RestException.
        return this.downloadFile(funcCode, "imageFile", eboPk, ids);
    }

    public String getImageFilePath(String funcCode, ResourceEbo eboPk, ImageSizeEnum size) {
        // Returns a path for the resource's imageFile at the chosen size rather than the file
        // itself.
        return this.makeImageDownloadPath(funcCode, "imageFile", eboPk, size);
    }
}
