/*
 * Create screen for a CategoryEbo under function "104M" and page "Create104M4", built on
 * CgCreateFragment. onCreate resolves both from appMeta after the base onCreate and caches them
 * for getCgFunction and getCgPage. The base class gets the starting entity from queryEntityBG and
 * sends the edited one to saveEntityBG, which delegates to the FCK104MRsc resource. No menu data
 * source is overridden here.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK104MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FCKCreate104M4CoreFragment extends CgCreateFragment<CategoryEbo, FCK104MRsc, CategoryQueryBean>{

    /**
     * Must be set before onCreate, which calls getFunction on it.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("104M");
        createPage = cgFunc.getPage("Create104M4");

    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return createPage;
    }

    @Override
    protected RestResult<CategoryEbo> saveEntityBG(CategoryEbo theEbo, Ids resourceIds) {
        return getRsc().saveFromCreate104M4Sync(theEbo,resourceIds);
    }

    @Override
    protected CategoryEbo queryEntityBG(Ids resourceIds){
        // Coming from the list page, the new entity is prefilled from the query
        switch (getFromPageId()) {
            case "List104M2":
                RestResult<CategoryEbo> result = getRsc().createFromQuery104M1Sync(resourceIds);
                return result.getEntity();
            default:
                return createEboInstance();
        }
    }
}
