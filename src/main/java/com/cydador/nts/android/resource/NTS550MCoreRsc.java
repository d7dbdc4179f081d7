/*
 * REST client for posts under function code NTS550M, layered on PostRsc. Named service operations
 * are posted to a path that makeRestApiPath builds from FUNC_CODE and the operation name. Page
 * actions tag the inherited query, create, view, update, delete, save and execute calls with the
 * id of the page they come from. Each service operation comes as a pair: the Async form hands a
 * callback to postFG and returns a CallWrapper, while the Sync form calls post and returns a
 * RestResult. Image helpers build download URLs and pass uploads to the inherited uploadImages.
 */
package com.cydador.nts.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostListByWallArgData;
import com.cydador.nts.android.data.PostListCurUserNotesArgData;
import com.cydador.nts.android.data.PostListPageByContentUserNicknameArgData;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.data.PostSharePostArgData;
import com.ralvovo.ama.data.Account;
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

public class NTS550MCoreRsc extends PostRsc {
    /**
     * Page ids passed as the page argument of the inherited page-level calls below.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Query550M1 = "Query550M1";
    protected static final String PAGE_ID_List550M2 = "List550M2";
    protected static final String PAGE_ID_View550M3 = "View550M3";
    protected static final String PAGE_ID_Create550M4 = "Create550M4";
    protected static final String PAGE_ID_Update550M4 = "Update550M4";
    /**
     * Function code used in every path built here; ADOPTED_FUNC_CODE holds the same value.
     */
    public static final String FUNC_CODE = "NTS550M";
    public static final String ADOPTED_FUNC_CODE = "NTS550M";

    public NTS550MCoreRsc(Context context) {
        super(context);
    }
/* custom service methods */
    public CallWrapper listPageByContentUserNicknameAsync(PostListPageByContentUserNicknameArgData arg, Ids ids, OkHttpApiCallback<Page<PostEbo>> callback) {
        // Builds the path from FUNC_CODE and the operation name; postFG sends arg and delivers a
        // Page<PostEbo> to the callback, and the CallWrapper it returns is handed back.
        String httpPath = makeRestApiPath(FUNC_CODE, "listPageByContentUserNickname");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public RestResult<Page<PostEbo>> listPageByContentUserNicknameSync(PostListPageByContentUserNicknameArgData arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listPageByContentUserNickname");
        // Same path and body as the async form; the result comes back as a RestResult instead of
        // through a callback, and every Sync/Async pair below follows this pattern.
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public CallWrapper getSysUserAccountAsync(Ids ids, OkHttpApiCallback<Account> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "getSysUserAccount");
        // No request body is sent (null); the reply is read as an Account.
        return this.getOkHttpClient().postFG(callback, httpPath, null, new TypeReference<Account>(){}, ids);
    }

    public RestResult<Account> getSysUserAccountSync(Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "getSysUserAccount");
        return this.getOkHttpClient().post(httpPath, null, new TypeReference<Account>(){}, ids);
    }

    public CallWrapper sharePostAsync(PostSharePostArgData arg, Ids ids, OkHttpApiCallback<Void> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "sharePost");
        // The async form types the reply as Void, while sharePostSync reads it as a plain Object.
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Void>(){}, ids);
    }

    public RestResult<Object> sharePostSync(PostSharePostArgData arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "sharePost");
        // Uses the Class overload of post with Object.class rather than a TypeReference, so the
        // reply is not mapped to a specific type.
        return this.getOkHttpClient().post(httpPath, arg, Object.class, ids);
    }

    public CallWrapper listByWallAsync(PostListByWallArgData arg, Ids ids, OkHttpApiCallback<SkyListWrapper<PostEbo>> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listByWall");
        // The wall and current-user note lists come back in a SkyListWrapper rather than a Page.
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<SkyListWrapper<PostEbo>>(){}, ids);
    }

    public RestResult<SkyListWrapper<PostEbo>> listByWallSync(PostListByWallArgData arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listByWall");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<SkyListWrapper<PostEbo>>(){}, ids);
    }

    public CallWrapper listCurUserNotesAsync(PostListCurUserNotesArgData arg, Ids ids, OkHttpApiCallback<SkyListWrapper<PostEbo>> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listCurUserNotes");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<SkyListWrapper<PostEbo>>(){}, ids);
    }

    public RestResult<SkyListWrapper<PostEbo>> listCurUserNotesSync(PostListCurUserNotesArgData arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listCurUserNotes");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<SkyListWrapper<PostEbo>>(){}, ids);
    }

    public CallWrapper listAllNotesAsync(PostQueryBean arg, Ids ids, OkHttpApiCallback<Page<PostEbo>> callback) {
        // The listAllNotes, listCreatedNotes and listValidBulletins calls and their Mtss variants
        // all post a PostQueryBean and get a Page<PostEbo>; only the operation name in the path
        // differs.
        String httpPath = makeRestApiPath(FUNC_CODE, "listAllNotes");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public RestResult<Page<PostEbo>> listAllNotesSync(PostQueryBean arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listAllNotes");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public CallWrapper listCreatedNotesAsync(PostQueryBean arg, Ids ids, OkHttpApiCallback<Page<PostEbo>> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listCreatedNotes");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public RestResult<Page<PostEbo>> listCreatedNotesSync(PostQueryBean arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listCreatedNotes");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public CallWrapper listValidBulletinsAsync(PostQueryBean arg, Ids ids, OkHttpApiCallback<Page<PostEbo>> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listValidBulletins");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public RestResult<Page<PostEbo>> listValidBulletinsSync(PostQueryBean arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listValidBulletins");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public CallWrapper listAllNotesMtssAsync(PostQueryBean arg, Ids ids, OkHttpApiCallback<Page<PostEbo>> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listAllNotesMtss");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public RestResult<Page<PostEbo>> listAllNotesMtssSync(PostQueryBean arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listAllNotesMtss");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public CallWrapper listCreatedNotesMtssAsync(PostQueryBean arg, Ids ids, OkHttpApiCallback<Page<PostEbo>> callback) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listCreatedNotesMtss");
        return this.getOkHttpClient().postFG(callback, httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }

    public RestResult<Page<PostEbo>> listCreatedNotesMtssSync(PostQueryBean arg, Ids ids) {
        String httpPath = makeRestApiPath(FUNC_CODE, "listCreatedNotesMtss");
        return this.getOkHttpClient().post(httpPath, arg, new TypeReference<Page<PostEbo>>(){}, ids);
    }
/* end of custom service methods */

    public RestResult<Page<PostEbo>> queryFromQuery550M1Sync(PostQueryBean queryBean, Ids ids) {
        // The inherited querySync receives FUNC_CODE, the Query550M1 page id and the action
        // "query", and returns one page of posts.
        return querySync(FUNC_CODE, PAGE_ID_Query550M1, "query", queryBean, ids);
    }

    public CallWrapper queryFromQuery550M1Async(OkHttpApiCallback<Page<PostEbo>> callback, PostQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query550M1, "query", queryBean, ids);
    }

    public RestResult<PostEbo> createFromQuery550M1Sync(Ids ids) {
        // Only ids are sent, with no ebo; the reply is the PostEbo the server creates for the
        // Query550M1 page.
        return createSync(FUNC_CODE, PAGE_ID_Query550M1, "create", ids);
    }

    public RestResult<java.util.List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery550M1(String keyword, SortTypeEnum sortType, Ids ids) {
        // Suggest path for the createUserOid field on Query550M1, with sortType and the keyword;
        // the List550M2 and View550M3 versions differ only in page id.
        String httpPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query550M1, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(httpPath, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<PostEbo> viewFromList550M2Sync(PostEbo pk, Ids ids) {
        // NTS550MRsc overrides this to try a lookup by itemId first.
        return viewSync(FUNC_CODE, PAGE_ID_List550M2, pk, ids);
    }

    public RestResult<PostEbo> updateFromList550M2Sync(PostEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List550M2, "update", ebo, ids);
    }

    public RestResult<Object> deleteFromList550M2Sync(PostEbo pk, Ids ids) {
        // Returns RestResult<Object>, so no typed body comes back from a delete.
        return deleteSync(FUNC_CODE, PAGE_ID_List550M2, "delete", pk, ids);
    }

    public RestResult<java.util.List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInList550M2(String keyword, SortTypeEnum sortType, Ids ids) {
        String httpPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List550M2, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(httpPath, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<PostEbo> updateFromView550M3Sync(PostEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View550M3, "update", ebo, ids);
    }

    public RestResult<Object> deleteFromView550M3Sync(PostEbo pk, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View550M3, "delete", pk, ids);
    }

    public String getImagesPath4View550M3(PostEbo ebo) {
        // Small-size download URL for the images field, followed by "?" and updateTime in
        // milliseconds, so the URL changes whenever updateTime changes; an updateTime of 1500
        // gives "<path>?1500". Both ebo and ebo.updateTime must be non-null, or this throws
        // NullPointerException.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, com.ralvovo.ama.data.ImageSizeEnum.Small)
                + "?" + ebo.updateTime.getTime();
    }

    public RestResult<java.util.List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView550M3(String keyword, SortTypeEnum sortType, Ids ids) {
        String httpPath = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View550M3, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(httpPath, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<PostEbo> saveFromCreate550M4Sync(PostEbo ebo, Ids ids) {
        // The Update550M4 save differs only in page id, so the page id is what tells a create
        // apart from an update in the request.
        return saveSync(FUNC_CODE, PAGE_ID_Create550M4, "save", ebo, PostEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadImagesFromCreate550M4(Uri uri, Ids ids) {
        // No page id reaches uploadImages, so create and update uploads send the same request.
        return uploadImages(uri, ids);
    }

    public String getImagesPath4Create550M4(PostEbo ebo) {
        // Same URL rule as getImagesPath4View550M3, including the non-null updateTime requirement.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, com.ralvovo.ama.data.ImageSizeEnum.Small)
                + "?" + ebo.updateTime.getTime();
    }

    public RestResult<PostEbo> saveFromUpdate550M4Sync(PostEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update550M4, "save", ebo, PostEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadImagesFromUpdate550M4(Uri uri, Ids ids) {
        return uploadImages(uri, ids);
    }

    public String getImagesPath4Update550M4(PostEbo ebo) {
        // Same URL rule as getImagesPath4View550M3.
        return makeImageDownloadPath(FUNC_CODE, "images", ebo, com.ralvovo.ama.data.ImageSizeEnum.Small)
                + "?" + ebo.updateTime.getTime();
    }

    public RestResult<Page<PostEbo>> execute550MFromMenuSync(PostQueryBean queryBean, Ids ids) {
        // The page segment is the literal "Menu" rather than a PAGE_ID constant, with the action
        // "execute550M"; the reply is a Page of posts.
        return executeSync(FUNC_CODE, "Menu", "execute550M", queryBean, ids);
    }

    public CallWrapper execute550MFromMenuAsync(OkHttpApiCallback<Page<PostEbo>> callback, PostQueryBean queryBean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute550M", queryBean, ids);
    }
}
