/*
 * Member query, view, update and save calls for the ORG503M pages. Each delegates to an inherited
 * OrgMemberRsc helper with the adopted function code and a page id. Query503M1 and the menu action
 * have both async and sync forms, while the list, view and update pages have sync calls only.
 * Update503M5 also uploads photos and loads the team choices. Photo paths are Tiny on List503M2
 * and Small on View503M3 and Update503M5.
 */
package com.belvalia.org.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.data.TeamQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class ORG503MCoreRsc
    extends OrgMemberRsc
{

    public final static String FUNC_CODE = "ORG503M";
    public final static String ADOPTED_FUNC_CODE = "ORG503M";
    protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
    protected final static String PAGE_ID_Query503M1 = "Query503M1";
    protected final static String PAGE_ID_List503M2 = "List503M2";
    protected final static String PAGE_ID_View503M3 = "View503M3";
    protected final static String PAGE_ID_Update503M5 = "Update503M5";


    public ORG503MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<OrgMemberEbo>> queryFromQuery503M1Sync(OrgMemberQueryBean dataBean, Ids ids) {
        return querySync(ADOPTED_FUNC_CODE, PAGE_ID_Query503M1, "query", dataBean, ids);
    }
    public CallWrapper queryFromQuery503M1Async(OkHttpApiCallback<Page<OrgMemberEbo>> callback, OrgMemberQueryBean dataBean, Ids ids) {
        return queryAsync(callback, ADOPTED_FUNC_CODE, PAGE_ID_Query503M1, "query", dataBean, ids);
    }
    public RestResult<OrgMemberEbo> viewFromList503M2Sync(OrgMemberEbo dataBean, Ids ids) {
        // viewSync takes no action name, whereas the update and save calls pass "update" or
        // "save".
        return viewSync(ADOPTED_FUNC_CODE, PAGE_ID_List503M2, dataBean, ids);
    }
    public RestResult<OrgMemberEbo> updateFromList503M2Sync(OrgMemberEbo dataBean, Ids ids) {
        // The same update action goes out under List503M2 here and under View503M3 below, so only
        // the page id tells the two requests apart.
        return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_List503M2, "update", dataBean, ids);
    }
    public String getPhotoPath4List503M2(OrgMemberEbo dataBean) {
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Tiny);
    }
    public RestResult<OrgMemberEbo> updateFromView503M3Sync(OrgMemberEbo dataBean, Ids ids) {
        return updateSync(ADOPTED_FUNC_CODE, PAGE_ID_View503M3, "update", dataBean, ids);
    }
    public String getPhotoPath4View503M3(OrgMemberEbo dataBean) {
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Small);
    }
   public RestResult<OrgMemberEbo> saveFromUpdate503M5Sync(OrgMemberEbo dataBean, Ids ids) {
        // OrgMemberEbo.class is the type saveSync reads the response as.
        return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update503M5, "save", dataBean, OrgMemberEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadPhotoFromUpdate503M5(Uri photoUri, Ids ids) {
       return uploadPhoto(photoUri, ids);
    }

    public String getPhotoPath4Update503M5(OrgMemberEbo dataBean) {
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "photo", dataBean, ImageSizeEnum.Small);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getTeamList4Update503M5(Ids ids) throws Exception {
        // A new, empty TeamQueryBean is sent on each call, and results come back sorted by label
        // as String–Integer pairs. This method declares throws Exception, so callers must handle a
        // checked exception, which the other sync calls here do not require.
        return getTeamList(ADOPTED_FUNC_CODE, PAGE_ID_Update503M5, new TeamQueryBean(), SortTypeEnum.Label, ids);
    }

    public CallWrapper execute503MFromMenuAsync(OkHttpApiCallback<Page<OrgMemberEbo>> callback, OrgMemberQueryBean dataBean, Ids ids) {
        // The menu action uses the literal page id "Menu" and has the same callback-first
        // parameter order as the query calls.
        return executeAsync(callback, ADOPTED_FUNC_CODE, "Menu", "execute503M", dataBean, ids);
    }
    public RestResult<Page<OrgMemberEbo>> execute503MFromMenuSync(OrgMemberQueryBean dataBean, Ids ids) {
        return executeSync(ADOPTED_FUNC_CODE, "Menu", "execute503M", dataBean, ids);
    }



}
