/*
 * Serves the shift-type member part of SFT102M. It lists the members of one shift type from the
 * List102M11 page, batch-creates and deletes members on Grid102M21, and suggests user oids for
 * that grid. The member list path is built as an absolute function path under FUNC_CODE. The grid
 * calls go under the adopted code ShiftTypeMbr4SFT102M.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class SFTShiftTypeMbr4SFT102MCoreRsc extends ShiftTypeMbrRsc {
    public final static String FUNC_CODE = "SFT102M";
    public final static String ADOPTED_FUNC_CODE = "ShiftTypeMbr4SFT102M";

    protected static final String PAGE_ID_List102M11 = "List102M11";
    protected static final String PAGE_ID_Grid102M21 = "Grid102M21";

    public SFTShiftTypeMbr4SFT102MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Turns the shift type's oid into a trailing path segment: oid 12 gives "12/", a null oid
     * gives "0/", and a null record gives an empty string.
     */
    protected String pkToPath(ShiftTypeEbo eboId) {
        if (eboId == null) {
            return "";
        }
        return ""+(eboId.shiftTypeOid != null ? eboId.shiftTypeOid.intValue() : 0)+"/";
    }

    public RestResult<List<ShiftTypeMbrEbo>> listShiftTypeMbr4List102M11Sync(
        ShiftTypeEbo pre102m11, Ids ios) {
        String oidPath = pkToPath(pre102m11);
        // The anonymous TypeReference subclass keeps the List element type that erasure would
        // drop, so Jackson can build ShiftTypeMbrEbo items.
        TypeReference<List<ShiftTypeMbrEbo>> listType = new TypeReference<List<ShiftTypeMbrEbo>>() {};
        // Worked path: a shiftTypeOid of 12 makes the second argument
        // "List102M11/reverse/fk/shiftTypeMbrs/12/", and a null pre102m11 leaves it ending at
        // "shiftTypeMbrs/".
        String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List102M11 + "/reverse/fk/shiftTypeMbrs/" + oidPath);
        return getOkHttpClient().get(path, listType, ios);
    }

    public RestResult<Void> createBbFromGrid102M21Sync(
        BatchArgData<Integer> batchData, Ids ios) {
        String path =  makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid102M21, "createBb");
        return getOkHttpClient().put(path, batchData, Void.class, ios);
    }

    public RestResult<Object> deleteFromGrid102M21Sync(
        ShiftTypeMbrEbo pre102m21, Ids ios) {
        return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid102M21, "delete", pre102m21, ios);
    }

    //member suggest

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4UserOidInGrid102M21(
        String keyword, SortTypeEnum sortType, Ids ios) {
        // The suggestion field is fixed to "userOid"; the sort order and keyword come from the
        // caller.
        String path = makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_Grid102M21, "userOid", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> listType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, listType, ios);
    }

}
