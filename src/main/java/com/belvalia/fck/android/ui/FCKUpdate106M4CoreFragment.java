/*
 * Backs the Update106M4 page of function 106M for a CategoryEbo. onCreate resolves the function
 * and page metadata that the getters hand to the CgUpdateFragment base. queryEntityBG loads the
 * entity to edit, and saveEntityBG sends it back through the 106M resource.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK106MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FCKUpdate106M4CoreFragment extends CgUpdateFragment<CategoryEbo, FCK106MRsc, CategoryQueryBean> {
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first. appMeta must already be set here, and getCgFunction and getCgPage
        // return null until these lookups finish.
        super.onCreate(savedInstanceState);

        // Function and update page
        cgFunc = appMeta.getFunction("106M");
        createPage = cgFunc.getPage("Update106M4");
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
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
    protected RestResult<CategoryEbo> saveEntityBG(CategoryEbo store, Ids ids) {
        return getRsc().saveFromUpdate106M4Sync(store, ids);
    }

    @Override
    protected CategoryEbo queryEntityBG(final Ids ids) {
        CategoryEbo criteria = getKeyEbo();
        // Only arrival from View106M3 loads data, keyed by getKeyEbo plus ids, and the returned
        // entity replaces the key. Any other page gives null, and a null page id throws in this
        // string switch.
        switch(getFromPageId()) {
            case "View106M3":
                criteria = getRsc().updateFromView106M3Sync(criteria, ids).getEntity();
                break;
            default:
                criteria = null;
        }
        return criteria;
    }

}
