/*
 * Create screen for a CategoryEbo under function "106M" and page "Create106M4". It uses the same
 * entity and query types as the 104M screen but its own FCK106MRsc resource. onCreate resolves the
 * function and page from appMeta after the base onCreate and caches them for the getters.
 * queryEntityBG provides the initial entity and saveEntityBG sends the edited one to the resource.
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
import com.belvalia.fck.android.resource.FCK106MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FCKCreate106M4CoreFragment extends CgCreateFragment<CategoryEbo, FCK106MRsc, CategoryQueryBean>{

    /**
     * Read in onCreate without a null check, so it must be set first.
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
        cgFunc = appMeta.getFunction("106M");
        createPage = cgFunc.getPage("Create106M4");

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
        return getRsc().saveFromCreate106M4Sync(theEbo,resourceIds);
    }

    @Override
    protected CategoryEbo queryEntityBG(Ids resourceIds){
        // Coming from the list page, the new entity is prefilled from the query
        switch (getFromPageId()) {
            case "List106M2":
                RestResult<CategoryEbo> result = getRsc().createFromQuery106M1Sync(resourceIds);
                return result.getEntity();
            default:
                return createEboInstance();
        }
    }
}
