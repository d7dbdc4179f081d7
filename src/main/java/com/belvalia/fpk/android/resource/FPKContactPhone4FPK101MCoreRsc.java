/*
 * Phone-grid actions for the FPK101M contact screens: a batch create and a single delete on the
 * Grid101M13 page. Both calls build their paths from ADOPTED_FUNC_CODE rather than FUNC_CODE. A
 * path helper turns a parent contact into its key segment.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FPKContactPhone4FPK101MCoreRsc extends ContactPhoneRsc {

    public static final String FUNC_CODE = "FPK101M";
    public static final String ADOPTED_FUNC_CODE = "ContactPhone4FPK101M";
    protected static final String PAGE_ID_Grid101M13 = "Grid101M13";
    protected static final String PAGE_ID_Grid101M15 = "Grid101M15";

    public FPKContactPhone4FPK101MCoreRsc(final Context context) {
        super(context);
    }

    /**
     * A null contact gives an empty string. Otherwise the result is contactOidEnc plus "/",
     * falling back to 0, so a null key gives "0/".
     */
    protected String pkToPath(final ContactEbo ebo) {
        if (ebo == null) {
            return "";
        }

        return new StringBuilder().append((ebo.contactOidEnc != null ? ebo.contactOidEnc : 0)).append("/").toString();
    }

    // 以批次資料建立
    public RestResult<Void> createBbFromGrid101M13Sync(final BatchArgData<String> batchArgData, final Ids ids) {
        // Sent with the client's put. The Void result type means the result value can only be
        // null.
        final String url = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M13, "createBb");

        @SuppressWarnings("unchecked")
        final RestResult<Void> response = getOkHttpClient().put(url, batchArgData, Void.class, ids);

        return response;
    }

    // 刪除指定 ebo
    public RestResult<Object> deleteFromGrid101M13Sync(final ContactPhoneEbo ebo, final Ids ids) {
        return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M13, "delete", ebo, ids);
    }

}
