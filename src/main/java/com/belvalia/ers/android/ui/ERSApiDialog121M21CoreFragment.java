/*
 * A confirmation dialog that rejects an expense. onCreate resolves function "121M" and page
 * "ApiDialog121M21" from the app metadata, and the CgApiDialog base reads both through the
 * getters. executeApiBG sends the entity, the reject arguments and the ids to the 121M resource
 * and hands the resulting RestResult back unchanged.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.data.ExpenseRejectExpenseArgData;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSApiDialog121M21CoreFragment extends CgApiDialog<ExpenseEbo, ERS121MRsc, ExpenseQueryBean, ExpenseRejectExpenseArgData>
{
    private CgFunction cgFunc;

    /**
     * Read by onCreate directly after super.onCreate, so it must be set first.
     */
    protected ERSApp appMeta;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("121M");

        // Looked up once; getCgPage returns null if called before onCreate.
        createPage = cgFunc.getPage("ApiDialog121M21");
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
    protected RestResult<ExpenseEbo> executeApiBG(ExpenseEbo eboForCrorInfo, ExpenseRejectExpenseArgData param, Ids ids)
    {
        // A blocking call that should run off the main thread.
        return getRsc().rejectExpenseFromApiDialog121M21Sync(eboForCrorInfo, param, ids);
    }

    @Override
    public CgPage getCgPage()
    {
        return createPage;
    }
}
