/*
 * Editor fragment for function 700M that gives CgUpdateFragment the 700M metadata and the
 * Update700M2 page. It implements the background hooks: queryEntityBG loads a UserEbo and
 * saveEntityBG saves one, both through ACC700MRsc.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.UserQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC700MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * The maintain (aka editor) fragment of acc function 700M
 */
public class ACCUpdate700M2CoreFragment extends CgUpdateFragment<UserEbo, ACC700MRsc, UserQueryBean> {
    protected ACCApp appMeta;
    private CgPage createPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        cgFunc = appMeta.getFunction("700M");
        createPage = cgFunc.getPage("Update700M2");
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
    protected RestResult<UserEbo> saveEntityBG(UserEbo ebo, Ids ids) {
        // Returns the whole RestResult rather than its entity, leaving the result handling to the
        // caller.
        return getRsc().saveFromUpdate700M2Sync(ebo, ids);
    }

    @Override
    protected UserEbo queryEntityBG(Ids ids) {
        UserEbo keyValueEbo = getKeyEbo();

        UserEbo resultEbo = null;

        // Only a caller page id of "View700M1" loads data, using the key entity from getKeyEbo.
        // Any other page id returns null.
        switch (getFromPageId()) {
            case "View700M1":
                resultEbo = getRsc().updateFromView700M1Sync(keyValueEbo, ids).getEntity();
                break;
        }

        return resultEbo;
    }
}
