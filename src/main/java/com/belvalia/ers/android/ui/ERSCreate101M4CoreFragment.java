/*
 * A create screen for expenses. onCreate resolves function "101M" and page "Create101M4" from the
 * app metadata for the CgCreateFragment base, which reads them through the getters. When the base
 * saves, saveEntityBG passes the entity and ids to the 101M resource and returns its RestResult
 * unchanged.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSCreate101M4CoreFragment extends CgCreateFragment<ExpenseEbo, ERS101MRsc, ExpenseQueryBean>
{
    private CgFunction cgFunc;

    /**
     * onCreate reads it right after super.onCreate, so it must be set before then.
     */
    protected ERSApp appMeta;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("101M");

        // getCgPage returns this, so it is null until onCreate has run.
        createPage = cgFunc.getPage("Create101M4");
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
    protected RestResult<ExpenseEbo> saveEntityBG(ExpenseEbo entity, Ids ids)
    {
        // A blocking save that should run off the main thread.
        return getRsc().saveFromCreate101M4Sync(entity, ids);
    }

    @Override
    public CgPage getCgPage()
    {
        return createPage;
    }
}
