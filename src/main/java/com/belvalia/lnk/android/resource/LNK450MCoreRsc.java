/*
 * Client for the LNK450M function's server endpoints on link records. Many calls come as
 * Async/Sync pairs: the Async form passes an OkHttpApiCallback and returns a CallWrapper, and the
 * Sync form returns a RestResult directly. Some methods build a path from FUNC_CODE plus an
 * operation name and send it through the shared OkHttp client. Others hand FUNC_CODE, a page ID
 * and an operation to helpers inherited through LinkRsc and LinkCoreRsc. Jackson TypeReference
 * objects carry generic response types such as Page<LinkEbo>, so the body can be decoded even
 * though Java erases generics at runtime.
 */
package com.belvalia.lnk.android.resource;

import android.content.Context;

import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.data.LinkShareLinkArgData;
import com.belvalia.lnk.android.data.LinkSimpleUpdateArgData;
import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class LNK450MCoreRsc extends LinkRsc {
    /**
     * Function code passed to every path builder and inherited helper in this class, so every
     * request made here is addressed under LNK450M.
     */
    public static final String FUNC_CODE = "LNK450M";
    public static final String ADOPTED_FUNC_CODE = "LNK450M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    /**
     * These page IDs are passed with FUNC_CODE to the inherited query, create, view, update,
     * delete and save helpers and to makeMemberSuggestPath. The call's target depends on which
     * screen's ID is given.
     */
    protected static final String PAGE_ID_Query450M1 = "Query450M1";
    protected static final String PAGE_ID_List450M2 = "List450M2";
    protected static final String PAGE_ID_View450M3 = "View450M3";
    protected static final String PAGE_ID_Create450M4 = "Create450M4";
    protected static final String PAGE_ID_Update450M4 = "Update450M4";
    
    public LNK450MCoreRsc(Context context) {
        super(context);
    }

    
    /**
     * Posts with a null body, so only the Ids go with the request. The response is decoded into an
     * Account and handed to apiCallback, and the CallWrapper from postFG is returned to the
     * caller.
     */
    public CallWrapper getSysUserAccountAsync(Ids ids, OkHttpApiCallback<Account> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "getSysUserAccount");
        
        // The empty anonymous subclass is what lets Jackson read Account as the target type at
        // runtime. The same pattern recurs in every method below that builds a TypeReference.
        TypeReference<Account> typeReference = new TypeReference<Account>() {
        };
        
        return getOkHttpClient().postFG(apiCallback, uri, null, typeReference, ids);
    }

    /**
     * Same endpoint and null body as getSysUserAccountAsync, but the caller waits for and receives
     * the RestResult instead of using a callback.
     */
    public RestResult<Account> getSysUserAccountSync(Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "getSysUserAccount");
        
        TypeReference<Account> typeReference = new TypeReference<Account>() {
        };
        
        return getOkHttpClient().post(uri, null, typeReference, ids);
    }
    
    /**
     * The response type is Void, so the callback receives no decoded value.
     */
    public CallWrapper shareLinkAsync(LinkShareLinkArgData arg, Ids ids, OkHttpApiCallback<Void> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "shareLink");
        
        TypeReference<Void> typeReference = new TypeReference<Void>() {
        };
        
        return getOkHttpClient().postFG(apiCallback, uri, arg, typeReference, ids);
    }
    
    /**
     * Passes Object.class instead of a TypeReference, so any response body is decoded as a plain
     * Object rather than discarded as in the Async form.
     */
    public RestResult<Object> shareLinkSync(LinkShareLinkArgData arg, Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "shareLink");
        
        return getOkHttpClient().post(uri, arg, Object.class, ids);
    }

    /**
     * Uses PUT, unlike the other direct endpoints in this class, which use POST. The response is
     * decoded as a single LinkEbo.
     */
    public CallWrapper simpleUpdateAsync(LinkSimpleUpdateArgData arg, Ids ids, OkHttpApiCallback<LinkEbo> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "simpleUpdate");
        
        TypeReference<LinkEbo> typeReference = new TypeReference<LinkEbo>(){};
        
        return getOkHttpClient().putFG(apiCallback, uri, arg, typeReference, ids);
    }
    
    public RestResult<LinkEbo> simpleUpdateSync(LinkSimpleUpdateArgData arg, Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "simpleUpdate");
        
        TypeReference<LinkEbo> typeReference = new TypeReference<LinkEbo>(){};
        
        return getOkHttpClient().put(uri, arg, typeReference, ids);
    }

    /**
     * Posts the LinkQueryBean as the body and decodes one Page of LinkEbo. The listCreatedLinks,
     * listAllLinksMtss and listCreatedLinksMtss pairs below have the same shape and differ only in
     * the operation name in the path.
     */
    public CallWrapper listAllLinksAsync(LinkQueryBean arg, Ids ids, OkHttpApiCallback<Page<LinkEbo>> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "listAllLinks");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().postFG(apiCallback, uri, arg, typeReference, ids);
    }
    
    /**
     * Blocking twin of listAllLinksAsync with the same path, body and response type.
     */
    public RestResult<Page<LinkEbo>> listAllLinksSync(LinkQueryBean arg, Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "listAllLinks");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().post(uri, arg, typeReference, ids);
    }

    public CallWrapper listCreatedLinksAsync(LinkQueryBean arg, Ids ids, OkHttpApiCallback<Page<LinkEbo>> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "listCreatedLinks");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().postFG(apiCallback, uri, arg, typeReference, ids);
    }
    
    public RestResult<Page<LinkEbo>> listCreatedLinksSync(LinkQueryBean arg, Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "listCreatedLinks");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().post(uri, arg, typeReference, ids);
    }

    public CallWrapper listAllLinksMtssAsync(LinkQueryBean arg, Ids ids, OkHttpApiCallback<Page<LinkEbo>> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "listAllLinksMtss");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().postFG(apiCallback, uri, arg, typeReference, ids);
    }
    
    public RestResult<Page<LinkEbo>> listAllLinksMtssSync(LinkQueryBean arg, Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "listAllLinksMtss");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().post(uri, arg, typeReference, ids);
    }

    public CallWrapper listCreatedLinksMtssAsync(LinkQueryBean arg, Ids ids, OkHttpApiCallback<Page<LinkEbo>> apiCallback) {
        String uri = makeRestApiPath(FUNC_CODE, "listCreatedLinksMtss");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().postFG(apiCallback, uri, arg, typeReference, ids);
    }
    
    public RestResult<Page<LinkEbo>> listCreatedLinksMtssSync(LinkQueryBean arg, Ids ids) {
        String uri = makeRestApiPath(FUNC_CODE, "listCreatedLinksMtss");
        
        TypeReference<Page<LinkEbo>> typeReference = new TypeReference<Page<LinkEbo>>(){};
        
        return getOkHttpClient().post(uri, arg, typeReference, ids);
    }

    /**
     * Forwards to the inherited querySync with page Query450M1 and operation "query". That helper
     * fixes the response type to Page<LinkEbo>.
     */
    public RestResult<Page<LinkEbo>> queryFromQuery450M1Sync(LinkQueryBean queryBean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query450M1, "query", queryBean, ids);
    }
    
    /**
     * Note the parameter order: the callback comes first here, whereas the direct endpoint methods
     * above take it last.
     */
    public CallWrapper queryFromQuery450M1Async(OkHttpApiCallback<Page<LinkEbo>> apiCallback, LinkQueryBean queryBean, Ids ids) {
        return queryAsync(apiCallback, FUNC_CODE, PAGE_ID_Query450M1, "query", queryBean, ids);
    }
    
    /**
     * Sends only Ids, with no record or query body. The inherited createSync decodes the reply as
     * a LinkEbo.
     */
    public RestResult<LinkEbo> createFromQuery450M1Sync(Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query450M1, "create", ids);
    }
    
    /**
     * Builds a member-suggest path from the page, the field name createUserOid, the sort order and
     * the typed input, then issues a GET. The reply is a list of label-value pairs with Integer
     * values. The List450M2 and View450M3 versions differ only in page ID.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery450M1(String input, SortTypeEnum sortedBy, Ids ids) {
        String uri = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query450M1, "createUserOid", sortedBy, input);
        return getOkHttpClient().get(uri, new TypeReference<List<LabelValueBean<String, Integer>>>(){} , ids);
    }

    /**
     * View, update and delete from List450M2 pass the whole LinkEbo to the inherited helpers
     * rather than just an ID.
     */
    public RestResult<LinkEbo> viewFromList450M2Sync(LinkEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List450M2, ebo, ids);
    }

    public RestResult<LinkEbo> updateFromList450M2Sync(LinkEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List450M2, "update", ebo, ids);
    }

    public RestResult<Object> deleteFromList450M2Sync(LinkEbo ebo, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_List450M2, "delete", ebo, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInList450M2(String input, SortTypeEnum sortedBy, Ids ids) {
        String uri = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List450M2, "createUserOid", sortedBy, input);
        return getOkHttpClient().get(uri, new TypeReference<List<LabelValueBean<String, Integer>>>(){} , ids);
    }

    /**
     * Same update and delete operations as for List450M2, sent under page View450M3 instead.
     */
    public RestResult<LinkEbo> updateFromView450M3Sync(LinkEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View450M3, "update", ebo, ids);
    }

    public RestResult<Object> deleteFromView450M3Sync(LinkEbo ebo, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View450M3, "delete", ebo, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInView450M3(String input, SortTypeEnum sortedBy, Ids ids) {
        String uri = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View450M3, "createUserOid", sortedBy, input);
        return getOkHttpClient().get(uri, new TypeReference<List<LabelValueBean<String, Integer>>>(){} , ids);
    }

    /**
     * Create450M4 and Update450M4 both use operation "save" with the LinkEbo class as response
     * type. Only the page ID tells the two calls apart.
     */
    public RestResult<LinkEbo> saveFromCreate450M4Sync(LinkEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create450M4, "save", ebo, LinkEbo.class, ids);
    }

    public RestResult<LinkEbo> saveFromUpdate450M4Sync(LinkEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update450M4, "save", ebo, LinkEbo.class, ids);
    }

    /**
     * Uses the literal page "Menu", not PAGE_ID_Menu000W1, with operation execute450M. The
     * LinkCoreRsc overload decodes the reply as a Page of LinkEbo.
     */
    public RestResult<Page<LinkEbo>> execute450MFromMenuSync(LinkQueryBean arg, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute450M", arg, ids);
    }
    
    public CallWrapper execute450MFromMenuAsync(OkHttpApiCallback<Page<LinkEbo>> apiCallback, LinkQueryBean arg, Ids ids) {
        return executeAsync(apiCallback, FUNC_CODE, "Menu", "execute450M", arg, ids);
    }
    
    
}
