/*
 * A confirmation dialog that cancels an expense. onCreate looks up function "102M" and its page
 * "ApiDialog102M31" in the app metadata and keeps both for the CgApiDialog base to read through
 * the getters. When the base runs the action, executeApiBG sends the cancel request through the
 * 102M resource and returns its RestResult unchanged.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseCancelExpenseArgData;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSApiDialog102M31CoreFragment extends CgApiDialog<ExpenseEbo, ERS102MRsc, ExpenseQueryBean, ExpenseCancelExpenseArgData>
{
    private CgFunction cgFunc;

    /**
     * Must be set before onCreate runs, because onCreate reads it right after super.onCreate.
     */
    protected ERSApp appMeta;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("102M");

        // The page id must exist in function "102M"; getCgPage returns whatever this lookup gave.
        createPage = cgFunc.getPage("ApiDialog102M31");
    }

    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return cgFunc;
    }

    @Override
    protected RestResult<ExpenseEbo> executeApiBG(ExpenseEbo eboForCrorInfo, ExpenseCancelExpenseArgData param, Ids ids)
    {
        // Blocks until the cancel call finishes, so the base must not call it on the main thread.
        return getRsc().cancelExpenseFromApiDialog102M31Sync(eboForCrorInfo, param, ids);
    }

    @Override
    public CgPage getCgPage()
    {
        return createPage;
    }
}
