/*
 * Binds the album client to function code BDA400M and to the page ids of its screens. Each method
 * fixes the page id, action or API name, builds a path through the inherited path makers, and
 * either delegates to the generic query, create, view, update and save helpers or calls the OkHttp
 * client directly. Sync variants block and return a RestResult. Async variants hand a callback to
 * postFG and return a CallWrapper. Image-path methods append the album's update time so that a
 * changed album yields a new URL.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.data.AlbumRetrievePhotoListArgData;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoQueryBean;
import com.ralvovo.ama.data.BatchArgData;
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

public class BDA400MCoreRsc //
    extends AlbumRsc {

    public static final String FUNC_CODE = "BDA400M";

    /**
     * Same value as FUNC_CODE, so paths built with either constant are identical.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    /**
     * Page ids become the page segment of resource paths, so each event is routed to the screen
     * that raised it.
     */
    protected static final String PAGE_ID_Query400M1 = "Query400M1";

    protected static final String PAGE_ID_List400M2 = "List400M2";

    protected static final String PAGE_ID_View400M3 = "View400M3";

    protected static final String PAGE_ID_Create400M4 = "Create400M4";

    protected static final String PAGE_ID_Update400M5 = "Update400M5";

    public BDA400MCoreRsc(Context cxt) {
        super(cxt);
    }

    /**
     * retrievePhotoList is an API path under the function code without a page id. The body is the
     * argument bean, and the answer is a page of photos, not albums.
     */
    public CallWrapper retrievePhotoListAsync(/*--------------------------------------------BTBEAN*/AlbumRetrievePhotoListArgData argData, Ids ids, OkHttpApiCallback<Page</*----PEBO*/PhotoEbo>> callback) {
        String path = makeRestApiPath(FUNC_CODE, "retrievePhotoList");
        return getOkHttpClient().postFG(callback, path, argData, new TypeReference<Page</*----PEBO*/PhotoEbo>>() {
        }, ids);
    }

    /**
     * Blocking twin of retrievePhotoListAsync; the path and response type must stay in step with
     * it.
     */
    public RestResult<Page</*-------------------------------------------PEBO*/PhotoEbo>> retrievePhotoListSync(/*----------------------------------------BTBEAN*/AlbumRetrievePhotoListArgData argData, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "retrievePhotoList");
        return getOkHttpClient().post(path, argData, new TypeReference<Page</*-------PEBO*/PhotoEbo>>() {
        }, ids);
    }

    /**
     * Posts the album query bean to listAllAlbumsMtss and delivers a page of albums to the
     * callback.
     */
    public CallWrapper listAllAlbumsMtssAsync(AlbumQueryBean qb, Ids ids, OkHttpApiCallback<Page</*--PEBO*/AlbumEbo>> callback) {
        String path = makeRestApiPath(FUNC_CODE, "listAllAlbumsMtss");
        return getOkHttpClient().postFG(callback, path, qb, new TypeReference<Page</*--PEBO*/AlbumEbo>>() {
        }, ids);
    }

    public RestResult<Page</*-----------------------------------------PEBO*/AlbumEbo>> listAllAlbumsMtssSync(/*--------------------PQBEAN*/AlbumQueryBean qb, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "listAllAlbumsMtss");
        return getOkHttpClient().post(path, qb, new TypeReference<Page</*---PEBO*/AlbumEbo>>() {
        }, ids);
    }

    /**
     * Photo counterpart of the album listing: it posts a PhotoQueryBean and returns pages of
     * PhotoEbo.
     */
    public CallWrapper listAllPhotosMtssAsync(PhotoQueryBean qb, Ids ids, OkHttpApiCallback<Page</*--PEBO*/PhotoEbo>> callback) {
        String path = makeRestApiPath(FUNC_CODE, "listAllPhotosMtss");
        return getOkHttpClient().postFG(callback, path, qb, new TypeReference<Page</*--PEBO*/PhotoEbo>>() {
        }, ids);
    }

    public RestResult<Page</*-----------------------------------------PEBO*/PhotoEbo>> listAllPhotosMtssSync(/*--------------------PQBEAN*/PhotoQueryBean qb, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "listAllPhotosMtss");
        return getOkHttpClient().post(path, qb, new TypeReference<Page</*---PEBO*/PhotoEbo>>() {
        }, ids);
    }

    // event: Query the query400M1
    public RestResult<Page< /*                                                               PEBO*/AlbumEbo>> queryFromQuery400M1Sync(/*--------------------------------PQBEAN*/AlbumQueryBean pqbean, Ids ids) {
        // Uses the paged query wrapper of AlbumCoreRsc with the action "query" on the Query400M1
        // page.
        return querySync(FUNC_CODE, PAGE_ID_Query400M1, "query", pqbean, ids);
    }

    public CallWrapper queryFromQuery400M1Async(OkHttpApiCallback<Page< /*TBD      PEBO*/AlbumEbo>> callback, /*----------------------------PQBEAN*/AlbumQueryBean pqbean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query400M1, "query", pqbean, ids);
    }

    // event: Create the query400M1
    public RestResult< /*                                                                    PEBO*/AlbumEbo> createFromQuery400M1Sync( Ids ids) {
        // Create sends no entity, only the function code, page id and action.
        return createSync(FUNC_CODE, PAGE_ID_Query400M1, "create",  ids);
    }

    // event: View the list400M2
    public RestResult< /*                                                                    PEBO*/AlbumEbo> viewFromList400M2Sync(/*------------------------------------------PKONLYEBO*/AlbumEbo pkOnlyEbo, Ids ids) {
        // Expects an entity carrying only the key fields; the base helper builds the record path
        // from its albumOid.
        return viewSync(FUNC_CODE, PAGE_ID_List400M2, pkOnlyEbo, ids);
    }

    // event: Update the list400M2
    public RestResult< /*                                                                    PEBO*/AlbumEbo> updateFromList400M2Sync(/*------------------------------------PEBO*/AlbumEbo updateReq, Ids ids) {
        // Update is sent from the list page, while the same update from the view page uses
        // View400M3, so the server can tell the two apart.
        return updateSync(FUNC_CODE, PAGE_ID_List400M2, "update", updateReq, ids);
    }

    // event: DeleteBb the list400M2
    public RestResult<Void> deleteBbFromList400M2Sync(BatchArgData<Integer> retainIds, Ids ids) {
        // Sends the retainIds batch with PUT to the deleteBb action; the response body is ignored
        // as Void.
        String path = makeResourcePath(FUNC_CODE, PAGE_ID_List400M2, "deleteBb");
        return getOkHttpClient().put(path, retainIds, Void.class, ids);
    }

    public String getAlbumCoverPath4List400M2(/*------------------------------------------PEBO*/AlbumEbo entity) {
        // Tiny image for list rows. The update time in milliseconds is the query string, e.g.
        // 12345 gives "...?12345", so the URL changes after each update. updateTime must be
        // non-null.
        return makeImageDownloadPath(FUNC_CODE, "albumCover", entity, ImageSizeEnum.Tiny) + "?" + entity.updateTime.getTime();
    }

    // event: MemberSuggest of vo createUserOid in the list400M2
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInList400M2(String keyword, SortTypeEnum sort, Ids ids) {
        // Suggests members for the createUserOid field of List400M2 by keyword and sort; the
        // result is label/value pairs with integer values.
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List400M2, "createUserOid", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    // event: MemberSuggest of vo uploaderUserOid in the list400M2
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UploaderUserOidInList400M2(String keyword, SortTypeEnum sort, Ids ids) {
        // Same lookup as the createUserOid suggestion, but for the uploaderUserOid field.
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List400M2, "uploaderUserOid", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    // event: Update the View400M3
    public RestResult< /*                                                                    PEBO*/AlbumEbo> updateFromView400M3Sync(/*------------------------------------PEBO*/AlbumEbo updateReq, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View400M3, "update", updateReq, ids);
    }

    public String getAlbumCoverPath4View400M3(/*------------------------------------------PEBO*/AlbumEbo entity) {
        // Same cache-busting scheme as the list path, but with the Small image size for the detail
        // page.
        return makeImageDownloadPath(FUNC_CODE, "albumCover", entity, ImageSizeEnum.Small) + "?" + entity.updateTime.getTime();
    }

    // event: MemberSuggest of vo createUserOid in the View400M3
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView400M3(String keyword, SortTypeEnum sort, Ids ids) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View400M3, "createUserOid", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    // event: MemberSuggest of vo uploaderUserOid in the View400M3
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UploaderUserOidInView400M3(String keyword, SortTypeEnum sort, Ids ids) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View400M3, "uploaderUserOid", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    // event: Save the Create400M4
    public RestResult< /*                                                                    PEBO*/AlbumEbo> saveFromCreate400M4Sync(/*------------------------------------PEBO*/AlbumEbo saveReq, Ids ids) {
        // Save from the create page; the reply is parsed as a single album.
        return saveSync(FUNC_CODE, PAGE_ID_Create400M4, "save", saveReq, /*-------------------------PEBO*/AlbumEbo.class, ids);
    }

    // event: Save the Update400M5
    public RestResult< /*                                                                    PEBO*/AlbumEbo> saveFromUpdate400M5Sync(/*------------------------------------PEBO*/AlbumEbo saveReq, Ids ids) {
        // Same save call, told apart from creation only by the Update400M5 page id.
        return saveSync(FUNC_CODE, PAGE_ID_Update400M5, "save", saveReq, /*-------------------------PEBO*/AlbumEbo.class, ids);
    }

    // event: MemberSuggest of vo createUserOid in the Update400M5
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInUpdate400M5(String keyword, SortTypeEnum sort, Ids ids) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Update400M5, "createUserOid", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    // event: MemberSuggest of vo uploaderUserOid in the Update400M5
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UploaderUserOidInUpdate400M5(String keyword, SortTypeEnum sort, Ids ids) {
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Update400M5, "uploaderUserOid", sort, keyword);
        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    // event: Execute the menu
    public RestResult<Page<AlbumEbo>> execute400MFromMenuSync(AlbumQueryBean pqBean, Ids ids) {
        // Uses the literal page "Menu" and the action "execute400M". The five-argument executeSync
        // overload returns a page of albums.
        return executeSync(FUNC_CODE, "Menu", "execute400M", pqBean, ids);
    }

    // event: Execute the menu
    public CallWrapper execute400MFromMenuAsync(OkHttpApiCallback<Page</*-----------------------PEBO*/AlbumEbo>> callback, /*----------------------------------PQBEAN*/AlbumQueryBean pqBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute400M", pqBean, ids);
    }
}
