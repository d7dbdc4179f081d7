/*
 * Maps each page action of the HRS740M employee function onto request helpers inherited from
 * EmployeeRsc. Most methods pass FUNC_CODE plus the page id of the page that issues the call, so
 * the same helper can serve several pages. Sync methods return a RestResult directly. Async twins
 * take an OkHttpApiCallback as their first argument and return a CallWrapper. Photo getters build
 * image URLs tagged with the employee's update time, and the list getters fetch label/value lists
 * for the Update740M3 page.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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

public class HRS740MCoreRsc extends EmployeeRsc {

    /**
     * FUNC_CODE is the first argument of every helper call here that builds a function path, image
     * paths included; ADOPTED_FUNC_CODE holds the same value.
     */
    public static final String FUNC_CODE = "HRS740M",
        ADOPTED_FUNC_CODE = "HRS740M";
    /**
     * Each page id is passed as the second helper argument to say which page a request comes from;
     * the execute calls pass the literal "Menu" instead of PAGE_ID_Menu000W1.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1",
        PAGE_ID_List740M2 = "List740M2",
        PAGE_ID_Update740M3 = "Update740M3",
        PAGE_ID_View740M4 = "View740M4",
        PAGE_ID_Query740M1 = "Query740M1";

    public HRS740MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Delegates to querySync with the Query740M1 page id and the action name "query"; queryPd
     * carries the search criteria and the result is a page of employees.
     */
    public RestResult<Page<EmployeeEbo>> queryFromQuery740M1Sync(EmployeeQueryBean queryPd, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query740M1, "query", queryPd, ids);
    }

    /**
     * Same request as queryFromQuery740M1Sync, but the result is delivered to apiCallback, and the
     * returned CallWrapper represents the pending call.
     */
    public CallWrapper queryFromQuery740M1Async(final OkHttpApiCallback<Page<EmployeeEbo>> apiCallback, EmployeeQueryBean queryPd,
            Ids ids) {
        return queryAsync(apiCallback, FUNC_CODE, PAGE_ID_Query740M1, "query", queryPd, ids);
    }


    /**
     * viewSync takes no action-name string, unlike update and save; the List740M2 page id is what
     * distinguishes this from other view sources.
     */
    public RestResult<EmployeeEbo> viewFromList740M2Sync(EmployeeEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List740M2, ebo, ids);
    }

    /**
     * Sends the same "update" action as updateFromView740M4Sync, differing only in the page id,
     * List740M2 here and View740M4 there.
     */
    public RestResult<EmployeeEbo> updateFromList740M2Sync(EmployeeEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List740M2, "update", ebo, ids);
    }

    
    /**
     * Uses the Tiny image size for list rows, where the other photo getters use Small; the
     * appended query string makes the URL change whenever updateTime changes, so an image cached
     * under the old URL is not reused. For example, if getTime() returns 1500, the result is the
     * download path followed by "?1500". A null ebo or null updateTime throws a
     * NullPointerException.
     */
    public String getDisplayPhotoPath4List740M2(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "displayPhoto", ebo, ImageSizeEnum.Tiny);
        return imageDir + "?" + ebo.updateTime.getTime();
    }



    /**
     * Unlike view and update, saveSync also receives EmployeeEbo.class alongside the entity and
     * the "save" action.
     */
    public RestResult<EmployeeEbo> saveFromUpdate740M3Sync(EmployeeEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update740M3, "save", ebo, EmployeeEbo.class, ids);
    }



    /**
     * Forwards straight to the inherited uploadPhoto without FUNC_CODE or a page id; uriStream
     * names the content to upload.
     */
    public RestResult<UploadFileInfo> uploadPhotoFromUpdate740M3(Uri uriStream, Ids ids) {
        return uploadPhoto(uriStream, ids);
    }


    /**
     * Same URL scheme as the other photo getters but for the "photo" field at Small size.
     */
    public String getPhotoPath4Update740M3(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "photo", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }




    public RestResult<UploadFileInfo> uploadDisplayPhotoFromUpdate740M3(Uri uriStream, Ids ids) {
        return uploadDisplayPhoto(uriStream, ids);
    }


    public String getDisplayPhotoPath4Update740M3(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "displayPhoto", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }




    /**
     * SortTypeEnum.valueOf("Label") resolves the constant by name on each call and throws
     * IllegalArgumentException if no constant named Label exists. A fresh query bean is created
     * per call, so no criteria carry over between calls.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList4Update740M3(Ids ids) throws Exception {
        // call service with empty DepartmentQueryBean
      return getDepartmentList(FUNC_CODE, PAGE_ID_Update740M3, new DepartmentQueryBean(), SortTypeEnum.valueOf("Label"), ids);
    }






    /**
     * Same shape as getDepartmentList4Update740M3 but targets the dotted-line manager list.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDottedLineMgrList4Update740M3(Ids ids) throws Exception {
    	// call service with empty EmployeeQueryBean
      return getDottedLineMgrList(FUNC_CODE, PAGE_ID_Update740M3, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), ids);
    }







    /**
     * Fetches the first-deputy label/value list for Update740M3, sorted by label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stList4Update740M3(Ids ids) throws Exception {
    	// call service with empty EmployeeQueryBean
    	return getDeputy1stList(FUNC_CODE, PAGE_ID_Update740M3, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), ids);
    }





    /**
     * Fetches the second-deputy list the same way as the first-deputy list.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndList4Update740M3(Ids ids) throws Exception {
    	// call service with empty EmployeeQueryBean
    	return getDeputy2ndList(FUNC_CODE, PAGE_ID_Update740M3, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), ids);
    }


    
    /**
     * Forwards to uploadFaceDoPhoto with no function code or page id, like the other upload
     * methods.
     */
    public RestResult<UploadFileInfo> uploadFaceDoPhotoFromUpdate740M3(Uri uriStream, Ids ids) {
        return uploadFaceDoPhoto(uriStream, ids);
    }


    /**
     * Builds the "faceDoPhoto" URL at Small size with the update-time query string appended.
     */
    public String getFaceDoPhotoPath4Update740M3(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "faceDoPhoto", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }




    /**
     * Issues the "update" action from the View740M4 page.
     */
    public RestResult<EmployeeEbo> updateFromView740M4Sync(EmployeeEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View740M4, "update", ebo, ids);
    }

    
    /**
     * Builds the view page's display photo at Small size, larger than the Tiny list thumbnail.
     */
    public String getDisplayPhotoPath4View740M4(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "displayPhoto", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }



    public String getFaceDoPhotoPath4View740M4(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "faceDoPhoto", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }




    /**
     * Runs the "execute740M" action from the "Menu" page with an employee query bean and gets back
     * a page of employees.
     */
    public RestResult<Page<EmployeeEbo>> execute740MFromMenuSync(EmployeeQueryBean queryPd, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute740M", queryPd, ids);
    }

    /**
     * Async form of execute740MFromMenuSync; the result goes to apiCallback.
     */
    public CallWrapper execute740MFromMenuAsync(final OkHttpApiCallback<Page<EmployeeEbo>> apiCallback, EmployeeQueryBean queryPd,
            Ids ids) {
        return executeAsync(apiCallback, FUNC_CODE, "Menu", "execute740M", queryPd, ids);
    }



}
