/*
 * Wraps the ACC712M Create712M1 screen on top of TenantRsc. It covers saving a TenantEbo,
 * uploading a tenant photo, building the tenant photo URL, and loading the category options for
 * the catOidList field. Every method is synchronous and returns either a RestResult or a path
 * string.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.CategoryEbo;
import com.cydador.acc.android.data.TenantEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ACC712MCoreRsc extends TenantRsc {

    public static final String FUNC_CODE = "ACC712M";
    public static final String ADOPTED_FUNC_CODE = "ACC712M";

    protected static final String PAGE_ID_Create712M1 = "Create712M1";

	public ACC712MCoreRsc(Context context) {
		super(context);
	}

    /* *********************************************************
     * ACC712M-[Create712M1]
     *
     *///*********************************************************
    /**
     * ACC712M-[Create712M1] - ACC712M/Create712M1/save 儲存Tenant
     */
    public RestResult<TenantEbo> saveFromCreate712M1Sync(final TenantEbo ebo, Ids ids) {
        // Passes TenantEbo.class so saveSync decodes the saved tenant returned by the server.
        RestResult<TenantEbo> restResult = saveSync(FUNC_CODE, PAGE_ID_Create712M1, "save", ebo, TenantEbo.class, ids);
        return restResult;
    }
    /**
     * ACC712M-[Create712M1] Screen UploadTenantPhoto
     * @param uploadFile
     * @param ids
     *
     */
    public RestResult<UploadFileInfo> uploadTenantPhotoFromCreate712M1(Uri uploadFile, Ids ids) {
        // Forwards to the inherited uploadTenantPhoto without adding the page id, so Create712M1
        // shares that upload path.
        return uploadTenantPhoto(uploadFile, ids);
    }
    /**
     * ACC712M-[Create712M1] Screen Photoid 的 RESTful URL  Path
     * @param ebo
     */
    public String getTenantPhotoPath4Create712M1(TenantEbo ebo) {
        // Small image size. The updateTime number is appended as a query token so a changed tenant
        // gets a new URL, which requires ebo.updateTime to be non-null.
        String path = makeImageDownloadPath(FUNC_CODE, "tenantPhoto", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
        return path;
    }
    /**
     * ACC712M-[Create712M1] - catOidList list 功能
     */
    public RestResult<List<CategoryEbo>> listCategoryEbo4CatOidListInCreate712M1(Ids ids) {
        // The path is built with makeAbsoluteFunctionPath from "Create712M1/catOidList/multisel",
        // and the List<CategoryEbo> TypeReference keeps the element type for decoding.
        final String resourcePath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_Create712M1 + "/catOidList/multisel");
        TypeReference typeRef = new TypeReference<List<CategoryEbo>>(){};
        RestResult<List<CategoryEbo>> result = getOkHttpClient().get(resourcePath, typeRef, ids);
        return result;
    }
}
