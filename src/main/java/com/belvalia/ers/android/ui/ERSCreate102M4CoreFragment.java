/*
 * A create screen for expenses under function "102M". It resolves page "Create102M4" in onCreate,
 * and saveEntityBG sends the entity and ids to the 102M resource. queryEntityBG picks the starting
 * entity by the page the user came from.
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
import com.belvalia.ers.android.resource.ERS102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class ERSCreate102M4CoreFragment extends CgCreateFragment<ExpenseEbo, ERS102MRsc, ExpenseQueryBean>
{
    private CgFunction cgFunc;

    /**
     * Read in onCreate after super.onCreate, so it must already be set.
     */
    protected ERSApp appMeta;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.cgFunc = appMeta.getFunction("102M");

        createPage = cgFunc.getPage("Create102M4");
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
        return getRsc().saveFromCreate102M4Sync(entity, ids);
    }

    @Override
    protected ExpenseEbo queryEntityBG(Ids ids)
    {
        // Depends on the id of the page that opened this one.
        switch (getFromPageId())
        {
        case "List102M2":
            // Arriving from "List102M2" starts from an entity the server builds with
            // createFromQuery102M1Sync.
            return getRsc().createFromQuery102M1Sync(ids).getEntity();
        default:
            // Any other origin starts from a fresh, empty entity.
            return createEboInstance();
        }
    }

    @Override
    public CgPage getCgPage()
    {
        return createPage;
    }
}
