/*
 * Maps the CKN103M check-in screens onto server calls: a query page returning a paged list, a list
 * page opening one record, a view page with an update action, an update page that saves and
 * uploads files, and the menu entry. Each method hands the function code, a page id and an action
 * name to an inherited CheckInRsc helper. The image and attachment getters build download URLs
 * from a CheckInEbo.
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

/**
 * CKN103M
 *
 */
public class CKN103MCoreRsc
    extends CheckInRsc
{

    public CKN103MCoreRsc(Context context) {
        super(context);
    }

    public final static String ADOPTED_FUNC_CODE = "CKN103M";
    final protected static String PAGE_ID_Update103M4 = "Update103M4";
    final protected static String PAGE_ID_View103M3 = "View103M3";
    final protected static String PAGE_ID_Query103M1 = "Query103M1";
    final protected static String PAGE_ID_List103M2 = "List103M2";
    final protected static String PAGE_ID_Menu000W1 = "Menu000W1";
    public final static String FUNC_CODE = "CKN103M";

    /**
     * Query103M1 query query
     *
     */
    public RestResult<Page<CheckInEbo>> queryFromQuery103M1Sync(CheckInQueryBean checkInQueryBean, Ids ids) {
        // Returns one Page of CheckInEbo matching the query bean; the async twin below sends the
        // same request and passes the page to the callback instead of returning it.
        return querySync(FUNC_CODE, PAGE_ID_Query103M1, "query", checkInQueryBean, ids);
    }

    public CallWrapper queryFromQuery103M1Async(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query103M1, "query", checkInQueryBean, ids);
    }

    /**
     * List103M2 card view
     *
     */
    public RestResult<CheckInEbo> viewFromList103M2Sync(CheckInEbo ebo, Ids ids) {
        // Uses page id List103M2 with no action name, unlike the other calls here.
        return viewSync(FUNC_CODE, PAGE_ID_List103M2, ebo, ids);
    }

    /**
     * List103M2 images path
     *
     */
    public String getImagesPath4List103M2(final CheckInEbo ebo) {
        // List rows request the Tiny image size, while view and update pages use Small. The "?"
        // plus updateTime.getTime() suffix makes the URL differ each time updateTime changes, and
        // a null ebo or updateTime throws NullPointerException.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
    }

    /**
     * List103M2 attFiles path
     *
     */
    public String getAttFilesPath4List103M2(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * View103M3 update update
     *
     */
    public RestResult<CheckInEbo> updateFromView103M3Sync(CheckInEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View103M3, "update", ebo, ids);
    }

    /**
     * View103M3 images path
     *
     */
    public String getImagesPath4View103M3(final CheckInEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * View103M3 attFiles path
     *
     */
    public String getAttFilesPath4View103M3(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * Update103M4 save save
     *
     */
    public RestResult<CheckInEbo> saveFromUpdate103M4Sync(CheckInEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update103M4, "save", ebo, CheckInEbo.class, ids);
    }

    /**
     * Image upload ignores the page id and passes only the file Uri and ids to the inherited
     * uploadImages.
     */
    public RestResult<UploadFileInfo> uploadImagesFromUpdate103M4(Uri fileUri, Ids ids) {
        return uploadImages(fileUri, ids);
    }

    /**
     * Same Small-size URL with updateTime suffix as the View103M3 path.
     */
    public String getImagesPath4Update103M4(final CheckInEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * Update103M4 attFiles uploadAttFiles
     *
     */
    public RestResult<UploadFileInfo> uploadAttFilesFromUpdate103M4(Uri fileUri, Ids ids) {
        return uploadAttFiles(fileUri, ids);
    }

    /**
     * Update103M4 attFiles path
     *
     */
    public String getAttFilesPath4Update103M4(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * Menu entry execute103M
     *
     */
    public RestResult<Page<CheckInEbo>> execute103MFromMenuSync(CheckInQueryBean checkInQueryBean, Ids ids) {
        // Menu calls pass the literal page "Menu" and action execute103M; the result is a Page of
        // CheckInEbo rather than a single record.
        return executeSync(FUNC_CODE, "Menu", "execute103M", checkInQueryBean, ids);
    }

    public CallWrapper execute103MFromMenuAsync(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute103M", checkInQueryBean, ids);
    }
}
