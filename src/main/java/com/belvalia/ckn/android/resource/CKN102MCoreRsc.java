/*
 * Maps the CKN102M check-in screens (create, update, view and the menu entry) onto server calls by
 * passing the function code, page id and action name to inherited CheckInRsc helpers. Besides
 * save, upload and menu requests, it builds image and attachment download paths from a CheckInEbo.
 * It also fetches the current check-out through a path it assembles itself, and each method is a
 * single delegation with no state of its own.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * CKN102M
 *
 */
public class CKN102MCoreRsc
    extends CheckInRsc
{

    public CKN102MCoreRsc(Context context) {
        super(context);
    }

    public final static String ADOPTED_FUNC_CODE = "CKN102M";
    final protected static String PAGE_ID_Create102M3 = "Create102M3";
    final protected static String PAGE_ID_Update102M4 = "Update102M4";
    final protected static String PAGE_ID_View102M5 = "View102M5";
    final protected static String PAGE_ID_Menu000W1 = "Menu000W1";
    public final static String FUNC_CODE = "CKN102M";

    public CallWrapper getCurrentCheckOutAsync(Ids ids, OkHttpApiCallback<CheckInEbo> callback) {
        // The path is built from the literal "CKN102M", which equals FUNC_CODE, and the action
        // getCurrentCheckOut; the sync variant below builds the same path.
        final String getCurrentCheckOutPath = makeRestApiPath("CKN102M", "getCurrentCheckOut");
        // The anonymous subclass keeps the CheckInEbo type argument at runtime, so the
        // Jackson-based client can deserialize the response into that class; the outcome goes to
        // the callback and a CallWrapper is returned.
        TypeReference typeRef = new TypeReference<CheckInEbo>() {};
        return getOkHttpClient().getFG(callback, getCurrentCheckOutPath, typeRef, ids);
    }

    public RestResult<CheckInEbo> getCurrentCheckOutSync(Ids ids) {
        final String getCurrentCheckOutPath = makeRestApiPath("CKN102M", "getCurrentCheckOut");
        TypeReference typeRef = new TypeReference<CheckInEbo>() {};
        // Same path and type as the async version, but it goes through get() and the result is
        // returned as a RestResult.
        return getOkHttpClient().get(getCurrentCheckOutPath, typeRef, ids);
    }

    /**
     * Create102M3 save save
     *
     */
    public RestResult<CheckInEbo> saveFromCreate102M3Sync(CheckInEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create102M3, "save", ebo, CheckInEbo.class, ids);
    }

    /**
     * Create102M3 images uploadImages
     *
     */
    public RestResult<UploadFileInfo> uploadImagesFromCreate102M3(Uri fileUri, Ids ids) {
        // No page id is used, so the create and update pages share the same inherited uploadImages
        // call with only the file Uri and ids.
        return uploadImages(fileUri, ids);
    }

    /**
     * Create102M3 images path
     *
     */
    public String getImagesPath4Create102M3(final CheckInEbo ebo) {
        // Appends "?" plus updateTime.getTime(), so the URL changes whenever the record's
        // updateTime changes; for example, a value of 1000 ends the path with "?1000". A null ebo
        // or updateTime throws NullPointerException, and the Small size is requested as on the
        // update and view pages.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * Create102M3 attFiles uploadAttFiles
     *
     */
    public RestResult<UploadFileInfo> uploadAttFilesFromCreate102M3(Uri fileUri, Ids ids) {
        return uploadAttFiles(fileUri, ids);
    }

    /**
     * Create102M3 attFiles path
     *
     */
    public String getAttFilesPath4Create102M3(final CheckInEbo ebo) {
        // Attachment paths carry no updateTime suffix, unlike the image paths.
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * Update102M4 save save
     *
     */
    public RestResult<CheckInEbo> saveFromUpdate102M4Sync(CheckInEbo ebo, Ids ids) {
        // Same save call as the create page, but tagged with page id Update102M4.
        return saveSync(FUNC_CODE, PAGE_ID_Update102M4, "save", ebo, CheckInEbo.class, ids);
    }

    /**
     * Update102M4 images uploadImages
     *
     */
    public RestResult<UploadFileInfo> uploadImagesFromUpdate102M4(Uri fileUri, Ids ids) {
        return uploadImages(fileUri, ids);
    }

    /**
     * Update102M4 images path
     *
     */
    public String getImagesPath4Update102M4(final CheckInEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * Update102M4 attFiles uploadAttFiles
     *
     */
    public RestResult<UploadFileInfo> uploadAttFilesFromUpdate102M4(Uri fileUri, Ids ids) {
        return uploadAttFiles(fileUri, ids);
    }

    /**
     * Update102M4 attFiles path
     *
     */
    public String getAttFilesPath4Update102M4(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * View102M5 images path
     *
     */
    public String getImagesPath4View102M5(final CheckInEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * View102M5 attFiles path
     *
     */
    public String getAttFilesPath4View102M5(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * Menu entry execute102M3
     *
     */
    public RestResult<Page<CheckInEbo>> execute102M3FromMenuSync(CheckInQueryBean checkInQueryBean, Ids ids) {
        // Returns a Page of CheckInEbo for page "Menu" and action execute102M3; the async version
        // below sends the same request and reports to the callback.
        return executeSync(FUNC_CODE, "Menu", "execute102M3", checkInQueryBean, ids);
    }

    public CallWrapper execute102M3FromMenuAsync(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute102M3", checkInQueryBean, ids);
    }
}
