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

  /**
   * Client resource for the HRS771M employee pages: every call passes FUNC_CODE plus a page id, so
   * the server routes it under that function and page.
   */
  public class HRS771MCoreRsc extends EmployeeRsc {

    /**
     * Sent as the function segment of every request path built here; changing it re-points all
     * calls of this class.
     */
    public static final String FUNC_CODE = "HRS771M";
    /* Function adopting current function. */
    public static final String ADOPTED_FUNC_CODE = "HRS771M";

    /**
     * Declared for the function's menu page, though the menu calls below pass the literal "Menu"
     * instead.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query771M1 = "Query771M1";

    protected static final String PAGE_ID_List771M2 = "List771M2";

    protected static final String PAGE_ID_View771M3 = "View771M3";

    protected static final String PAGE_ID_Update771M5 = "Update771M5";

    public HRS771MCoreRsc(Context context) {
        super(context);
    }

    // Query771M1
    // Operation: query

    /**
     * Query the paged collection of {@link EmployeeEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param query
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     * @return A result containing a {@link Page} instance of {@link EmployeeEbo}.
     */


    public RestResult<Page<EmployeeEbo>> queryFromQuery771M1Sync(
            EmployeeQueryBean query, Ids ids) {

        // The operation name "query" is sent with the page id, so it must match what the server
        // exposes for Query771M1.
        return this.querySync(FUNC_CODE, PAGE_ID_Query771M1, "query", query, ids);
    }


    /**
     * Query the paged collection of {@link EmployeeEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param callback
     *            Asynchronous callback.
     * @param queryBean
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     */


    public CallWrapper queryFromQuery771M1Async(
            OkHttpApiCallback<Page<EmployeeEbo>> callback,
            EmployeeQueryBean queryBean, Ids ids) {

        // Same request as the sync query, but it returns at once with a CallWrapper and delivers
        // the page to the callback.
        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query771M1, "query", queryBean,
                ids);
    }

    /**
     * Get candidates of the department list on Query771M1, sorted by label.
     *
     * @param ids
     *            Requested paging and sorting information.
     * @return The result containing a List<LabelValueBean<String, Integer>>
     *         instance.
     * @throws Exception
     *             If any exception occurs.
     */


    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList4Query771M1(
            Ids ids) throws Exception {
        // An empty bean means no filter is applied, so every department candidate the server
        // offers for this page is requested.
        DepartmentQueryBean queryBean = new DepartmentQueryBean(); // Fill properties as required
        // Candidates come back as label/value pairs sorted by label, ready for a picker.
        return this.getDepartmentList(FUNC_CODE, PAGE_ID_Query771M1, queryBean,
                SortTypeEnum.Label, ids);
    }

    // List771M2
    // Operation: view

    /**
     * Get the entity of {@link EmployeeEbo} from List771M2.
     *
     * @param bean
     *            The bean identifying the entity.
     * @param ids
     *            Request ids.
     * @return A result containing a {@link EmployeeEbo} instance.
     */

    public RestResult<EmployeeEbo> viewFromList771M2Sync(EmployeeEbo bean,
            Ids ids) {

        // The bean passed in identifies which employee to fetch; the page id scopes the read to
        // List771M2.
        return this.viewSync(FUNC_CODE, PAGE_ID_List771M2, bean, ids);
    }


    // Tiny display photo path, suffixed with the update time
  public String  getDisplayPhotoPath4List771M2(EmployeeEbo bean) {

        // The update time in milliseconds is appended as a query string, so a changed record
        // yields a new URL and a cached old photo is not reused. For example, an updateTime of
        // 1000 ms gives "...?1000". A null updateTime throws a NullPointerException here.
        return this.makeImageDownloadPath(FUNC_CODE,
                "displayPhoto", bean, ImageSizeEnum.Tiny) + "?" + bean.updateTime.getTime();
    }




    // View771M3
    // Operation: update

    /**
     * Update the given {@link EmployeeEbo} instance. When updating the instance,
     * data converting may occur depending on its type.
     *
     * @param bean
     *            The data bean to be updated.
     * @param ids
     *            Request ids.
     * @return A result containing the updated {@link EmployeeEbo}.
     */


    public RestResult<EmployeeEbo> updateFromView771M3Sync(EmployeeEbo bean,
            Ids ids) {

        // Sent under View771M3 even though the returned entity is the updated employee.
        return this.updateSync(FUNC_CODE, PAGE_ID_View771M3, "update", bean, ids);
    }

    // Small display photo path, suffixed with the update time
  public String  getDisplayPhotoPath4View771M3(EmployeeEbo bean) {

      // Same cache-busting suffix as the list photo, but at Small size for the detail page;
      // updateTime must not be null.
      return this.makeImageDownloadPath(FUNC_CODE,
              "displayPhoto", bean, ImageSizeEnum.Small) + "?" + bean.updateTime.getTime();
  }



    // Update771M5
    // Operation: save

    /**
     * Save the given {@link EmployeeEbo} instance by either creating it if the PK
     * is absent, or updating it if PK present. When creating or updating the
     * instance, data converting may occur depending on its type.
     *
     * @param bean
     *            the data bean to be saved.
     * @param ids
     *            Request ids.
     * @return A result containing the updated {@link EmployeeEbo}.
     */


    public RestResult<EmployeeEbo> saveFromUpdate771M5Sync(EmployeeEbo bean,
            Ids ids) {

        // EmployeeEbo.class is passed so the save response can be read back as an employee.
        return this.saveSync(FUNC_CODE, PAGE_ID_Update771M5, "save", bean, EmployeeEbo.class, ids);
    }

    // Upload display photo file

    /**
     * Upload the display photo file to the server.
     *
     * @param fileUri
     *            The file to upload.
     * @param ids
     *            Request ids.
     * @return The uploaded file info.
     */

    public RestResult<UploadFileInfo> uploadDisplayPhotoFromUpdate771M5(Uri fileUri, Ids ids) {
      // Delegates to the inherited upload; the page id is not part of this request.
      return uploadDisplayPhoto(fileUri, ids);
    }

    // Small display photo path, suffixed with the update time
    public String getDisplayPhotoPath4Update771M5(EmployeeEbo bean) {

      // Same photo path as on View771M3: Small size, with the update time suffix, and updateTime
      // must be non-null.
      return makeImageDownloadPath(FUNC_CODE,
              "displayPhoto", bean, ImageSizeEnum.Small) + "?" + bean.updateTime.getTime();
    }


    /**
     * Get candidates of the first deputy list on Update771M5, sorted by label.
     *
     * @param ids
     *            Requested paging and sorting information.
     * @return The result containing a List<LabelValueBean<String, Integer>>
     *         instance.
     * @throws Exception
     *             If any exception occurs.
     */


    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stList4Update771M5(
            Ids ids) throws Exception {
        // An empty bean requests all first-deputy candidates without filtering.
        EmployeeQueryBean queryBean = new EmployeeQueryBean(); // Fill properties as required
        // Sorted by label so the list shows in display order.
        return this.getDeputy1stList(FUNC_CODE, PAGE_ID_Update771M5, queryBean,
                SortTypeEnum.Label, ids);
    }

    /**
     * Get candidates of the second deputy list on Update771M5, sorted by label.
     *
     * @param ids
     *            Requested paging and sorting information.
     * @return The result containing a List<LabelValueBean<String, Integer>>
     *         instance.
     * @throws Exception
     *             If any exception occurs.
     */


    public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndList4Update771M5(
            Ids ids) throws Exception {
        // An empty bean requests all second-deputy candidates without filtering.
        EmployeeQueryBean queryBean = new EmployeeQueryBean(); // Fill properties as required
        return this.getDeputy2ndList(FUNC_CODE, PAGE_ID_Update771M5, queryBean,
                SortTypeEnum.Label, ids);
    }

    // Menu
    // Operation: execute771M

    /**
     * Query the paged collection of {@link EmployeeEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param query
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     * @return A result containing a {@link Page} instance of {@link EmployeeEbo}.
     */


    public RestResult<Page<EmployeeEbo>> execute771MFromMenuSync(
            EmployeeQueryBean query, Ids ids) {

        // The literal "Menu" is used as the page here, not PAGE_ID_Menu000W1, so the request goes
        // to the menu entry point of HRS771M.
        return this.executeSync(FUNC_CODE, "Menu", "execute771M", query, ids);
    }


    /**
     * Query the paged collection of {@link EmployeeEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param callback
     *            Asynchronous callback.
     * @param queryBean
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     */


    public CallWrapper execute771MFromMenuAsync(
            OkHttpApiCallback<Page<EmployeeEbo>> callback,
            EmployeeQueryBean queryBean, Ids ids) {

        // Async form of the menu execute; the result page goes to the callback.
        return this.executeAsync(callback, FUNC_CODE, "Menu", "execute771M", queryBean,
                ids);
    }
}
