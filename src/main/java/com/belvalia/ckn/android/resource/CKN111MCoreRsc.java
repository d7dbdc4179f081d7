/*
 * Maps the CKN111M check-in screens, which only query, list and view records, onto server calls
 * through inherited CheckInRsc helpers keyed by function code, page id and action name. It also
 * fetches member suggestions for the createUserOid field of the query page and builds image and
 * attachment download paths from a CheckInEbo. Nothing here saves or uploads.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * CKN111M
 *
 */
public class CKN111MCoreRsc
    extends CheckInRsc
{

    public CKN111MCoreRsc(Context context) {
        super(context);
    }

    public final static String ADOPTED_FUNC_CODE = "CKN111M";
    final protected static String PAGE_ID_View111M3 = "View111M3";
    final protected static String PAGE_ID_Query111M1 = "Query111M1";
    final protected static String PAGE_ID_List111M2 = "List111M2";
    final protected static String PAGE_ID_Menu000W1 = "Menu000W1";
    public final static String FUNC_CODE = "CKN111M";

    /**
     * Query111M1 query query
     *
     */
    public RestResult<Page<CheckInEbo>> queryFromQuery111M1Sync(CheckInQueryBean checkInQueryBean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query111M1, "query", checkInQueryBean, ids);
    }

    public CallWrapper queryFromQuery111M1Async(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query111M1, "query", checkInQueryBean, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery111M1(String keyword, SortTypeEnum sortType, Ids ids) {
        // The suggest path combines the function code, page Query111M1, field createUserOid, the
        // sort order and the typed keyword; the anonymous TypeReference keeps the
        // List<LabelValueBean<String, Integer>> type so the response is read into that list.
        final String getSuggestPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query111M1, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(getSuggestPath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * List111M2 card view
     *
     */
    public RestResult<CheckInEbo> viewFromList111M2Sync(CheckInEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List111M2, ebo, ids);
    }

    /**
     * List111M2 images path
     *
     */
    public String getImagesPath4List111M2(final CheckInEbo ebo) {
        // Tiny size for list rows; the "?" plus updateTime.getTime() suffix changes the URL
        // whenever updateTime changes, and a null ebo or updateTime throws NullPointerException.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
    }

    /**
     * List111M2 attFiles path
     *
     */
    public String getAttFilesPath4List111M2(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * List112M2 card view
     *
     */
    public RestResult<CheckInEbo> viewFromList112M2Sync(CheckInEbo ebo, Ids ids) {
        // Sent under this class's function code CKN111M with the page id "List112M2", which has no
        // constant here.
        return viewSync(FUNC_CODE, "List112M2", ebo, ids);
    }

    /**
     * View111M3 images path
     *
     */
    public String getImagesPath4View111M3(final CheckInEbo ebo) {
        // Small size for the view page, with the same updateTime suffix as the list path.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * View111M3 attFiles path
     *
     */
    public String getAttFilesPath4View111M3(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * Menu entry execute111M
     *
     */
    public RestResult<Page<CheckInEbo>> execute111MFromMenuSync(CheckInQueryBean checkInQueryBean, Ids ids) {
        // Returns a Page of CheckInEbo for the menu action execute111M; the async version passes
        // that page to the callback and returns a CallWrapper.
        return executeSync(FUNC_CODE, "Menu", "execute111M", checkInQueryBean, ids);
    }

    public CallWrapper execute111MFromMenuAsync(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute111M", checkInQueryBean, ids);
    }
}
