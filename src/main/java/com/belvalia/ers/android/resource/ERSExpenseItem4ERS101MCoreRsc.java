/*
 * Expense-item resource for ERS101M. It turns the parent expense into a path segment and sends
 * batch-create and delete requests for the Grid101M12 page. Both requests are addressed with
 * ADOPTED_FUNC_CODE rather than FUNC_CODE.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSExpenseItem4ERS101MCoreRsc extends ExpenseItemRsc {
    public final static String FUNC_CODE = "ERS101M";
    public final static String ADOPTED_FUNC_CODE = "ExpenseItem4ERS101M";

    protected static final String PAGE_ID_Grid101M11 = "Grid101M11";
    protected static final String PAGE_ID_Grid101M12 = "Grid101M12";

    public ERSExpenseItem4ERS101MCoreRsc(Context context) {
        super(context);
    }

    // Path segment of the parent expense key
    protected String pkToPath(ExpenseEbo pkBean) {
        if (pkBean == null) {
            return "";
        }
        // A null bean yields "". Otherwise the result is expenseId plus "/": "E7" becomes "E7/",
        // and a null id gives just "/".
        return (pkBean.expenseId != null ? pkBean.expenseId : "") + "/";
    }

    public RestResult<Void> createBbFromGrid101M12Sync(BatchArgData<Integer> pkBean, Ids ids) {
        String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M12, "createBb");
        // Sends the batch argument as the put body and expects no response payload, hence
        // Void.class.
        return getOkHttpClient().put(path, pkBean, Void.class, ids);
    }

    public RestResult<Object> deleteFromGrid101M12Sync(ExpenseItemEbo pk, Ids ids) {
        // The item key pk is handed to the inherited delete helper under the "delete" action.
        return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid101M12, "delete", pk, ids);
    }
}
