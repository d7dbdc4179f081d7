/*
 * Client-side access to the FPK101M contact function's server actions, built on the inherited
 * ContactRsc helpers. Each public method pairs the FUNC_CODE with a page id and an action name,
 * then either hands them to an inherited helper or builds a URL itself and calls the shared OkHttp
 * client. Methods ending in Sync return a RestResult directly. The Async ones take an
 * OkHttpApiCallback and return a CallWrapper. The class holds no instance state of its own: the
 * Context goes to the superclass, and every other value is a static constant.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.fpk.android.data.ContactBatchCreateFromMobileArgData;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class FPK101MCoreRsc extends ContactRsc {
    /**
     * Equal to ADOPTED_FUNC_CODE here, and every method below uses FUNC_CODE, so both names
     * resolve to the same prefix.
     */
    public static final String FUNC_CODE = "FPK101M";
    public static final String ADOPTED_FUNC_CODE = "FPK101M";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    protected static final String PAGE_ID_Create101M3 = "Create101M3";
    protected static final String PAGE_ID_List101M2 = "List101M2";
    protected static final String PAGE_ID_Query101M1 = "Query101M1";
    protected static final String PAGE_ID_Update101M4 = "Update101M4";
    protected static final String PAGE_ID_View101M5 = "View101M5";

    public FPK101MCoreRsc(final Context context) {
        super(context);
    }

    /**
     * Asynchronous twin of batchCreateFromMobileSync: same URL and type reference, but postFG
     * takes the callback first and returns a CallWrapper instead of waiting for the result.
     */
    public CallWrapper batchCreateFromMobileAsync(final ContactBatchCreateFromMobileArgData batchCreateFromMobileData, final Ids ids, final OkHttpApiCallback<SkyListWrapper<ContactEbo>> serviceCallback) {
        final String url = makeRestApiPath(FUNC_CODE, "batchCreateFromMobile");

        // The anonymous subclass keeps the full generic type SkyListWrapper<ContactEbo> at
        // runtime, which Jackson needs and a plain Class object cannot carry.
        final TypeReference<SkyListWrapper<ContactEbo>> typeRef = new TypeReference<SkyListWrapper<ContactEbo>>() {};

        return getOkHttpClient().postFG(serviceCallback, url, batchCreateFromMobileData, typeRef, ids);
    }

    /**
     * Builds its URL with makeRestApiPath, which takes no page id, unlike the page-scoped methods
     * below.
     */
    public RestResult<SkyListWrapper<ContactEbo>> batchCreateFromMobileSync(final ContactBatchCreateFromMobileArgData batchCreateFromMobileData, final Ids ids) {
        final String url = makeRestApiPath(FUNC_CODE, "batchCreateFromMobile");

        final TypeReference<SkyListWrapper<ContactEbo>> typeRef = new TypeReference<SkyListWrapper<ContactEbo>>() {};

        return getOkHttpClient().post(url, batchCreateFromMobileData, typeRef, ids);
    }

    public RestResult<Page<ContactEbo>> queryFromQuery101M1Sync(final ContactQueryBean q, final Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query101M1, "query", q, ids);
    }

    public CallWrapper queryFromQuery101M1Async(final OkHttpApiCallback<Page<ContactEbo>> serviceCallback, final ContactQueryBean q, final Ids ids) {
        return queryAsync(serviceCallback, FUNC_CODE, PAGE_ID_Query101M1, "query", q, ids);
    }

    public RestResult<ContactEbo> createFromQuery101M1Sync(final Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query101M1, "create", ids);
    }

    public RestResult<ContactEbo> viewFromList101M2Sync(final ContactEbo ebo, final Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List101M2, ebo, ids);
    }

    public RestResult<ContactEbo> updateFromList101M2Sync(final ContactEbo ebo, final Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List101M2, "update", ebo, ids);
    }

    /**
     * Builds the URL with makeResourcePath for the List101M2 page and sends the batch with the
     * client's put. The result type is Void, so the result value can only be null.
     */
    public RestResult<Void> deleteBbFromList101M2Sync(final BatchArgData<String> batchArgData, final Ids ids) {
        final String url = makeResourcePath(FUNC_CODE, PAGE_ID_List101M2, "deleteBb");

        @SuppressWarnings("unchecked")
        final RestResult<Void> response = getOkHttpClient().put(url, batchArgData, Void.class, ids);

        return response;
    }

    /**
     * Appends the getTime() value of updateTime as a query string, so the URL changes whenever the
     * update time does. For example, 1000 yields the download path plus "?1000". The list page
     * asks for the Tiny size. A null updateTime throws NullPointerException.
     */
    public String getContactImagePath4List101M2(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
    }

    public RestResult<ContactEbo> saveFromCreate101M3Sync(final ContactEbo ebo, final Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create101M3, "save", ebo, ContactEbo.class, ids);
    }

    /**
     * Keeps FPK101M's function code but borrows the page id of the FPK111M query page through
     * FPK111MRsc.
     */
    public RestResult<ContactEbo> createFromQuery111M1Sync(final Ids ids) {
        return createSync(FUNC_CODE, FPK111MRsc.PAGE_ID_Query111M1, "create", ids);
    }

    /**
     * Delegates straight to the inherited uploadContactImage. The update page's variant below does
     * the same, so both pages share one upload call.
     */
    public RestResult<UploadFileInfo> uploadContactImageFromCreate101M3(final Uri imagePath, final Ids ids) {
        return uploadContactImage(imagePath, ids);
    }

    /**
     * Same cache-busting suffix as the list version, but with the Small size.
     */
    public String getContactImagePath4Create101M3(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    public RestResult<ContactEbo> saveFromUpdate101M4Sync(final ContactEbo ebo, final Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update101M4, "save", ebo, ContactEbo.class, ids);
    }

    /**
     * Like createFromQuery111M1Sync, this pairs FPK101M's function code with a page id from
     * FPK111MRsc.
     */
    public RestResult<ContactEbo> updateFromList111M2Sync(final ContactEbo ebo, final Ids ids) {
        return updateSync(FUNC_CODE, FPK111MRsc.PAGE_ID_List111M2, "update", ebo, ids);
    }

    public RestResult<UploadFileInfo> uploadContactImageFromUpdate101M4(final Uri imagePath, final Ids ids) {
        return uploadContactImage(imagePath, ids);
    }

    public String getContactImagePath4Update101M4(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    public RestResult<ContactEbo> updateFromView101M5Sync(final ContactEbo ebo, final Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View101M5, "update", ebo, ids);
    }

    public RestResult<Object> deleteFromView101M5Sync(final ContactEbo ebo, final Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View101M5, "delete", ebo, ids);
    }

    public RestResult<ContactEbo> viewFromList111M2Sync(final ContactEbo ebo, final Ids ids) {
        return viewSync(FUNC_CODE, FPK111MRsc.PAGE_ID_List111M2, ebo, ids);
    }

    public String getContactImagePath4View101M5(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
    }

    /**
     * Passes the literal "Menu" as the page id rather than PAGE_ID_Menu000W1.
     */
    public RestResult<Page<ContactEbo>> execute101MFromMenuSync(final ContactQueryBean q, final Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute101M", q, ids);
    }

    public CallWrapper execute101MFromMenuAsync(final OkHttpApiCallback<Page<ContactEbo>> serviceCallback, final ContactQueryBean q, final Ids ids) {
        return executeAsync(serviceCallback, FUNC_CODE, "Menu", "execute101M", q, ids);
    }
}
