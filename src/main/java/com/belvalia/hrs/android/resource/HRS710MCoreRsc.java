/*
 * Client-side REST bindings for function HRS710M, covering an employee roster list plus employee
 * update and view pages. Each method either builds an endpoint from FUNC_CODE and a service name
 * and sends it through the HTTP client from getOkHttpClient, or hands FUNC_CODE and a page id to a
 * helper inherited from EmployeeRsc. The directly sent services come in pairs: the Async form
 * takes an OkHttpApiCallback and returns a CallWrapper, while the Sync form returns a RestResult.
 * Both forms of a pair must use the same service name and result type. The photo path methods only
 * build URLs and make no call.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeListRoster2ArgData;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.RosterData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRS710MCoreRsc extends EmployeeRsc {
    /**
     * Holds the same value as FUNC_CODE, but the path-building calls below all read FUNC_CODE, so
     * changing only this constant moves no request.
     */
    public static final String ADOPTED_FUNC_CODE = "HRS710M";

    public static final String FUNC_CODE = "HRS710M";
    /**
     * Page ids given as the page argument of the inherited helpers below; each method picks the
     * one for the page it serves.
     */
    protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
    protected final static String PAGE_ID_Update710M1 = "Update710M1";
    protected final static String PAGE_ID_View710M2 = "View710M2";

    public HRS710MCoreRsc(Context context) {
        super(context);
    }

    /**
     * [ServiceMethod]listRoster
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper listRosterAsync(Ids ids,
            OkHttpApiCallback<SkyListWrapper<RosterData>> callback) {
        final String apiUrl = makeRestApiPath(FUNC_CODE, "listRoster");
        // An anonymous subclass keeps the full generic type SkyListWrapper<RosterData> at runtime,
        // so Jackson can build typed RosterData elements; a plain class literal would lose
        // RosterData to erasure.
        final TypeReference<SkyListWrapper<RosterData>> typeReference = new TypeReference<SkyListWrapper<RosterData>>() {
        };

        // Null sits in the position where listRoster2 passes its request body, so this POST
        // carries only the ids; the decoded result goes to callback rather than being returned.
        return getOkHttpClient().postFG(callback, apiUrl, null,
                typeReference, ids);
    }

    /**
     * Synchronous counterpart of listRosterAsync, with the same path, type and null body; the
     * outcome is returned as a RestResult instead of going to a callback.
     */
    public RestResult<SkyListWrapper<RosterData>> listRosterSync(Ids ids) {
        final String apiUrl = makeRestApiPath(FUNC_CODE, "listRoster");
        final TypeReference<SkyListWrapper<RosterData>> typeReference = new TypeReference<SkyListWrapper<RosterData>>() {
        };

        return getOkHttpClient().post(apiUrl, null, typeReference, ids);
    }

    /**
     * [ServiceMethod]listRoster2
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper listRoster2Async(EmployeeListRoster2ArgData body, Ids ids,
            OkHttpApiCallback<Page<RosterData>> callback) {
        // Unlike listRoster, this service is sent with PUT, carries body as its payload and is
        // decoded as a Page of rosters rather than a SkyListWrapper.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "listRoster2");
        final TypeReference<Page<RosterData>> typeReference = new TypeReference<Page<RosterData>>() {
        };

        return getOkHttpClient().putFG(callback, apiUrl, body,
                typeReference, ids);
    }

    public RestResult<Page<RosterData>> listRoster2Sync(EmployeeListRoster2ArgData body,
            Ids ids) {
        final String apiUrl = makeRestApiPath(FUNC_CODE, "listRoster2");
        final TypeReference<Page<RosterData>> typeReference = new TypeReference<Page<RosterData>>() {
        };

        return getOkHttpClient().put(apiUrl, body, typeReference, ids);
    }

    /**
     * Developer Comment: Call update API on View page.
     */
    public RestResult<EmployeeEbo> updateFromView710M2Sync(EmployeeEbo bean, Ids ids) {
        return updateSync(this.FUNC_CODE, PAGE_ID_View710M2, "update", bean, ids);
    }

    /**
     * Developer Comment: Call view API on Menu page.
     */
    public RestResult<EmployeeEbo> execute710M2FromMenuSync(EmployeeEbo bean, Ids ids) {
        // The page argument here is the literal Menu, not PAGE_ID_Menu000W1.
        return viewFromMenuSync(FUNC_CODE, "Menu", "execute710M2", bean, ids);
    }

    /**
     * Developer Comment: Return the fully qualified path.
     */
    public String getDisplayPhotoPath4View710M2(EmployeeEbo bean) {
        // Appending updateTime in milliseconds changes the URL whenever the record's update time
        // changes, so a cached small image is not reused for a newer photo; for updateTime 1500 ms
        // past the epoch the path ends in ?1500. bean.updateTime must be non-null, or getTime
        // throws NullPointerException.
        return makeImageDownloadPath(this.FUNC_CODE, "displayPhoto", bean, ImageSizeEnum.Small)
                + "?" + bean.updateTime.getTime();
    }

    /**
     * Developer Comment: Call save API on Update page.
     */
    public RestResult<EmployeeEbo> saveFromUpdate710M1Sync(EmployeeEbo bean, Ids ids) {
        // EmployeeEbo.class tells saveSync which type to decode the saved record into.
        return saveSync(this.FUNC_CODE, PAGE_ID_Update710M1, "save", bean, EmployeeEbo.class, ids);
    }

    /**
     * Developer Comment: Upload the photo file.
     */
    public RestResult<UploadFileInfo> uploadPhotoFromUpdate710M1(Uri fileUri, Ids ids) {
        // Forwards to the inherited uploadPhoto; unlike the other calls here, it passes neither
        // FUNC_CODE nor a page id.
        return uploadPhoto(fileUri, ids);
    }

    /**
     * Developer Comment: Return the fully qualified path.
     */
    public String getPhotoPath4Update710M1(EmployeeEbo bean) {
        // Adds the same update-time suffix as getDisplayPhotoPath4View710M2, but for the photo
        // service at small size; a null updateTime throws here too.
        return makeImageDownloadPath(this.FUNC_CODE, "photo", bean, ImageSizeEnum.Small) + "?"
                + bean.updateTime.getTime();
    }

    /**
     * Developer Comment: Get suggestion list for a control with same name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDottedLineMgrList4Update710M1(
            Ids ids) throws Exception {
        // A new EmployeeQueryBean is built on each call, so no query state carries between calls;
        // SortTypeEnum.Label requests label order, and the page is given as a literal equal to
        // PAGE_ID_Update710M1.
        return getDottedLineMgrList(FUNC_CODE, "Update710M1", new EmployeeQueryBean(),
                SortTypeEnum.Label, ids);
    }

}
