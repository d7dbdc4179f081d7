/*
 * Maps the CKN112M query and list screens onto server calls through inherited CheckInRsc helpers:
 * a paged query, a member suggestion lookup for the createUserOid field, Tiny image and attachment
 * paths for list rows, and the menu entry. Requests are keyed by the function code, a page id and
 * an action name, and no record is saved or uploaded here.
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
 * CKN112M
 *
 */
public class CKN112MCoreRsc
    extends CheckInRsc
{

    public CKN112MCoreRsc(Context context) {
        super(context);
    }

    public final static String ADOPTED_FUNC_CODE = "CKN112M";
    final protected static String PAGE_ID_Query112M1 = "Query112M1";
    final protected static String PAGE_ID_List112M2 = "List112M2";
    final protected static String PAGE_ID_Menu000W1 = "Menu000W1";
    public final static String FUNC_CODE = "CKN112M";

    /**
     * Query112M1 query query
     *
     */
    public RestResult<Page<CheckInEbo>> queryFromQuery112M1Sync(CheckInQueryBean checkInQueryBean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query112M1, "query", checkInQueryBean, ids);
    }

    public CallWrapper queryFromQuery112M1Async(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query112M1, "query", checkInQueryBean, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery112M1(String keyword, SortTypeEnum sortType, Ids ids) {
        // Builds the suggest path from the function code, page Query112M1, field createUserOid,
        // sortType and keyword; the anonymous TypeReference lets the response be read as a list of
        // label/value pairs typed String and Integer.
        final String getSuggestPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query112M1, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(getSuggestPath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * List112M2 images path
     *
     */
    public String getImagesPath4List112M2(final CheckInEbo ebo) {
        // The "?" plus updateTime.getTime() suffix changes the URL whenever updateTime changes; a
        // null ebo or updateTime throws NullPointerException.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
    }

    /**
     * List112M2 attFiles path
     *
     */
    public String getAttFilesPath4List112M2(final CheckInEbo ebo) {
        return getAttFilesPath(FUNC_CODE, ebo);
    }

    /**
     * Menu entry execute112M
     *
     */
    public RestResult<Page<CheckInEbo>> execute112MFromMenuSync(CheckInQueryBean checkInQueryBean, Ids ids) {
        // Menu action execute112M returns a Page of CheckInEbo; the async twin delivers it to the
        // callback.
        return executeSync(FUNC_CODE, "Menu", "execute112M", checkInQueryBean, ids);
    }

    public CallWrapper execute112MFromMenuAsync(final OkHttpApiCallback<Page<CheckInEbo>> callback, CheckInQueryBean checkInQueryBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute112M", checkInQueryBean, ids);
    }
}
