/*
 * Email-grid actions for the FPK101M contact screens: a batch create and a single delete on the
 * Grid101M23 page. Both calls build their paths from ADOPTED_FUNC_CODE rather than FUNC_CODE. A
 * path helper turns a parent contact into its key segment.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FPKContactEmail4FPK101MCoreRsc extends ContactEmailRsc {

	public static final String FUNC_CODE = "FPK101M";
    /**
     * Differs from FUNC_CODE, and the grid methods below use this value as their path prefix.
     */
    public static final String ADOPTED_FUNC_CODE = "ContactEmail4FPK101M";
    protected static final String PAGE_ID_Grid101M23 = "Grid101M23";
    protected static final String PAGE_ID_Grid101M25 = "Grid101M25";

    public FPKContactEmail4FPK101MCoreRsc(final Context context) {
        super(context);
    }

    /**
     * A null contact gives an empty string. Otherwise the result is contactOidEnc followed by "/",
     * with 0 used when the key is null. For example, "abc" gives "abc/" and null gives "0/".
     */
    protected String pkToPath(final ContactEbo ebo) {
        if (ebo == null) {
            return "";
        }

        return new StringBuilder().append((ebo.contactOidEnc != null ? ebo.contactOidEnc : 0)).append("/").toString();
    }

    // 以批次資料建立
    public RestResult<Void> createBbFromGrid101M23Sync(final BatchArgData<String> batchArgData, final Ids ids) {
        // The client's put sends the batch. The result value can only be null, because the type is
        // Void.
        final String url = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M23, "createBb");

        @SuppressWarnings("unchecked")
        final RestResult<Void> response = getOkHttpClient().put(url, batchArgData, Void.class, ids);

        return response;
    }

    // 刪除指定 ebo
    public RestResult<Object> deleteFromGrid101M23Sync(final ContactEmailEbo ebo, final Ids ids) {
        return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M23, "delete", ebo, ids);
    }

}
