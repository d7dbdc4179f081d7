/*
 * Maps the ORG501M pages onto calls inherited from OrgMemberRsc. Each method adds the adopted
 * function code, a page id and an action name, then delegates, so the base class builds the
 * request. View501M3 sends an update, and Update501M5 saves the record and uploads a photo. Both
 * pages build Small-size photo download paths for a member. All record calls here are synchronous
 * and return a RestResult directly.
 */
package com.belvalia.org.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;

public class ORG501MCoreRsc
    extends OrgMemberRsc
{

    public final static String FUNC_CODE = "ORG501M";
    /**
     * Every call in this class passes ADOPTED_FUNC_CODE rather than FUNC_CODE; the two strings are
     * equal here.
     */
    public final static String ADOPTED_FUNC_CODE = "ORG501M";
    protected final static String PAGE_ID_View501M3 = "View501M3";
    protected final static String PAGE_ID_Update501M5 = "Update501M5";

    public ORG501MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<OrgMemberEbo> updateFromView501M3Sync(OrgMemberEbo dataBean, Ids ids) {
        return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_View501M3, "update", dataBean, ids);
    }
    public String getPhotoPath4View501M3(OrgMemberEbo dataBean) {
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Small);
    }

    public RestResult<OrgMemberEbo> saveFromUpdate501M5Sync(OrgMemberEbo dataBean, Ids ids) {
        // OrgMemberEbo.class tells saveSync which type to read the response body into.
        return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update501M5, "save", dataBean, OrgMemberEbo.class, ids);
    }
    public RestResult<UploadFileInfo> uploadPhotoFromUpdate501M5(Uri photoUri, Ids ids) {
        // Unlike the other calls here, uploadPhoto receives no function code or page id, only the
        // file Uri and ids.
        return uploadPhoto(photoUri, ids);
    }
    
    public String getPhotoPath4Update501M5(OrgMemberEbo dataBean) {
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Small);
    }

}
