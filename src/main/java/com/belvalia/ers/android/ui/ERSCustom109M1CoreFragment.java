/*
 * A custom page for expense items. onCreate resolves function "109M" and page "Custom109M1" from
 * the app metadata, and the CgCustomFragment base reads them back through the getters.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.belvalia.ers.android.data.ExpenseItemQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS109MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ERSCustom109M1CoreFragment extends CgCustomFragment<ExpenseItemEbo, ERS109MRsc, ExpenseItemQueryBean>
{
    /**
     * A static logger shared by all instances.
     */
    private static Logger logger = LoggerFactory.getLogger(ERSCustom109M1CoreFragment.class);

    private CgFunction cgFunc;

    /**
     * Must be set before onCreate, which reads it right after super.onCreate.
     */
    protected ERSApp appMeta;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("109M");

        // getCgPage returns this value, so it is null until onCreate has run.
        viewPage = cgFunc.getPage("Custom109M1");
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
    public CgPage getCgPage()
    {
        return viewPage;
    }
}
