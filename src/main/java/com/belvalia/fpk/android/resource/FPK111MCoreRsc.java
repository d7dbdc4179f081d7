/*
 * Client access to the FPK111M contact function's query and list pages. Queries go through the
 * inherited querySync and queryAsync helpers. Batch delete builds its own URL and uses the
 * client's put directly. The image path helper appends the update time to the URL so that it
 * changes after each update.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class FPK111MCoreRsc extends ContactRsc {
    public static final String FUNC_CODE = "FPK111M";
    public static final String ADOPTED_FUNC_CODE = "FPK111M";
    /**
     * Both page ids are also read by FPK101MCoreRsc through FPK111MRsc, so renaming or changing
     * them affects that class as well.
     */
    protected static final String PAGE_ID_List111M2 = "List111M2";
    protected static final String PAGE_ID_Query111M1 = "Query111M1";

    public FPK111MCoreRsc(final Context context) {
        super(context);
    }

    public RestResult<Page<ContactEbo>> queryFromQuery111M1Sync(final ContactQueryBean q, final Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query111M1, "query", q, ids);
    }

    public CallWrapper queryFromQuery111M1Async(final OkHttpApiCallback<Page<ContactEbo>> serviceCallback, final ContactQueryBean q, final Ids ids) {
        return queryAsync(serviceCallback, FUNC_CODE, PAGE_ID_Query111M1, "query", q, ids);
    }

    /**
     * The URL comes from FPK111M's list page and the "deleteBb" action. The batch goes in the
     * request body. With a Void result type, the result value can only be null.
     */
    public RestResult<Void> deleteBbFromList111M2Sync(final BatchArgData<String> batchArgData, final Ids ids) {
        final String url = makeResourcePath(FUNC_CODE, PAGE_ID_List111M2, "deleteBb");

        @SuppressWarnings("unchecked")
        final RestResult<Void> response = getOkHttpClient().put(url, batchArgData, Void.class, ids);

        return response;
    }

    public String getContactImagePath4List111M2(final ContactEbo ebo) {
        return makeImageDownloadPath(FUNC_CODE, "contactImage", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
    }
}
