/*
 * Sends the SFT102M batch-create and delete calls for shifts on the Grid102M22 page. Both calls go
 * under the adopted code Shift4SFT102M rather than SFT102M.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class SFTShift4SFT102MCoreRsc extends ShiftRsc {
    public final static String FUNC_CODE = "SFT102M";
    public final static String ADOPTED_FUNC_CODE = "Shift4SFT102M";

    protected static final String PAGE_ID_Grid102M12 = "Grid102M12";
    protected static final String PAGE_ID_Grid102M22 = "Grid102M22";

    public SFTShift4SFT102MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Overloads, rather than overrides, the ShiftEbo pkToPath from ShiftCoreRsc because it takes a
     * ShiftTypeEbo: oid 7 gives "7/", a null oid gives "0/", and a null record gives "".
     */
    protected String pkToPath(ShiftTypeEbo eboId) {
        if (eboId == null) {
            return "";
        }
        return ""+(eboId.shiftTypeOid != null ? eboId.shiftTypeOid.intValue() : 0)+"/";
    }

    public RestResult<Void> createBbFromGrid102M22Sync(
        BatchArgData<Integer> batchData, Ids ios) {
        // The batch is the PUT body, and Void is the declared result type.
        String path =  makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid102M22, "createBb");
        return getOkHttpClient().put(path, batchData, Void.class, ios);
    }

    public RestResult<Object> deleteFromGrid102M22Sync(
        ShiftEbo pre102m22, Ids ios) {
        return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid102M22, "delete", pre102m22, ios);
    }

}
