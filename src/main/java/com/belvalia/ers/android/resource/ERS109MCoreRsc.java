/*
 * Exposes one expense-item action for ERS109M, reached from the menu, in a blocking form and a
 * callback form. Both call inherited ExpenseItemRsc helpers with FUNC_CODE, the "Menu" page
 * segment and the "execute109M1" action.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.belvalia.ers.android.data.ExpenseItemQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

@SuppressWarnings("ALL")
public class ERS109MCoreRsc extends ExpenseItemRsc {
    protected static final String PAGE_ID_Custom109M1 = "Custom109M1";
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";
    public static final String FUNC_CODE = "ERS109M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public ERS109MCoreRsc(Context context) {
        super(context);
    }

    /**
     * The sync form returns the page of items directly, while the async form returns a CallWrapper
     * and sends the result to the callback.
     */
    public RestResult<Page<ExpenseItemEbo>> execute109M1FromMenuSync(ExpenseItemQueryBean bean, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute109M1", bean, ids);
    }

    public CallWrapper execute109M1FromMenuAsync(OkHttpApiCallback<Page<ExpenseItemEbo>> callback, ExpenseItemQueryBean bean, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute109M1", bean, ids);
    }
}
