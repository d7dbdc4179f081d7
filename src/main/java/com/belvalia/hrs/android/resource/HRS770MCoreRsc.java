/*
 * Maps the HRS770M employee function's page actions onto EmployeeRsc helpers, passing FUNC_CODE
 * and the issuing page id. It covers querying, with a department label/value list for the query
 * page, viewing and updating from the list and view pages, saving on the update page with
 * display-photo upload, first and second deputy lists, and the menu's execute770M call. The photo
 * getters append the employee's update time to the image path.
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

public class HRS770MCoreRsc extends EmployeeRsc {

    /**
     * The page numbering skips 4: the view page is View770M3 and the update page is Update770M5,
     * and there is no create page.
     */
    public static final String FUNC_CODE = "HRS770M",
        ADOPTED_FUNC_CODE = "HRS770M";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1",
        PAGE_ID_List770M2 = "List770M2",
        PAGE_ID_View770M3 = "View770M3",
        PAGE_ID_Update770M5 = "Update770M5",
        PAGE_ID_Query770M1 = "Query770M1";

    public HRS770MCoreRsc(Context context) {
        super(context);
    }

    public RestResult<Page<EmployeeEbo>> queryFromQuery770M1Sync(EmployeeQueryBean queryPd, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query770M1, "query", queryPd, ids);
    }

    public CallWrapper queryFromQuery770M1Async(final OkHttpApiCallback<Page<EmployeeEbo>> apiCallback, EmployeeQueryBean queryPd,
            Ids ids) {
        return queryAsync(apiCallback, FUNC_CODE, PAGE_ID_Query770M1, "query", queryPd, ids);
    }



    /**
     * Unlike HRS740M, which fetches departments on its update page, here the department list is
     * fetched for the query page; SortTypeEnum.valueOf("Label") throws IllegalArgumentException if
     * that constant name is absent.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList4Query770M1(Ids sysAuthBits) throws Exception {
        // call service with empty DepartmentQueryBean
        return getDepartmentList(FUNC_CODE, PAGE_ID_Query770M1, new DepartmentQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }


    public RestResult<EmployeeEbo> viewFromList770M2Sync(EmployeeEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List770M2, ebo, ids);
    }

    
    /**
     * Tiny image for list rows; if getTime() returns 1500, the URL ends in "?1500", and a null
     * updateTime throws a NullPointerException.
     */
    public String getDisplayPhotoPath4List770M2(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "displayPhoto", ebo, ImageSizeEnum.Tiny);
        return imageDir + "?" + ebo.updateTime.getTime();
    }



    /**
     * Issues the "update" action from View770M3, where HRS740M uses View740M4.
     */
    public RestResult<EmployeeEbo> updateFromView770M3Sync(EmployeeEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View770M3, "update", ebo, ids);
    }

    
    /**
     * Small display photo for the view page, with the same update-time query string.
     */
    public String getDisplayPhotoPath4View770M3(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "displayPhoto", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }



    /**
     * Saves from Update770M5, passing EmployeeEbo.class alongside the entity.
     */
    public RestResult<EmployeeEbo> saveFromUpdate770M5Sync(EmployeeEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update770M5, "save", ebo, EmployeeEbo.class, ids);
    }



    /**
     * Forwards to uploadDisplayPhoto without a function code or page id; there is no plain photo
     * or face photo upload in this function.
     */
    public RestResult<UploadFileInfo> uploadDisplayPhotoFromUpdate770M5(Uri uriStream, Ids ids) {
        return uploadDisplayPhoto(uriStream, ids);
    }


    /**
     * Same URL as getDisplayPhotoPath4View770M3; only the method name differs.
     */
    public String getDisplayPhotoPath4Update770M5(EmployeeEbo ebo) {
        String imageDir = makeImageDownloadPath(FUNC_CODE, "displayPhoto", ebo, ImageSizeEnum.Small);
        return imageDir + "?" + ebo.updateTime.getTime();
    }




    /**
     * First-deputy list for Update770M5 from an empty query bean, sorted by Label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stList4Update770M5(Ids sysAuthBits) throws Exception {
        // call service with empty EmployeeQueryBean
        return getDeputy1stList(FUNC_CODE, PAGE_ID_Update770M5, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }




    /**
     * Second-deputy list, built the same way as the first.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndList4Update770M5(Ids sysAuthBits) throws Exception {
        // call service with empty EmployeeQueryBean
        return getDeputy2ndList(FUNC_CODE, PAGE_ID_Update770M5, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }


    /**
     * Runs "execute770M" from "Menu" and returns a page of employees.
     */
    public RestResult<Page<EmployeeEbo>> execute770MFromMenuSync(EmployeeQueryBean queryPd, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute770M", queryPd, ids);
    }

    /**
     * Callback-based form of execute770MFromMenuSync.
     */
    public CallWrapper execute770MFromMenuAsync(final OkHttpApiCallback<Page<EmployeeEbo>> apiCallback, EmployeeQueryBean queryPd,
            Ids ids) {
        return executeAsync(apiCallback, FUNC_CODE, "Menu", "execute770M", queryPd, ids);
    }



}
