/*
 * Shows one user record for function 700M: onCreate resolves the function and its View700M1 page
 * from appMeta, the CgViewFragment base reads them through the getters, and
 * queryEntityByCustomQueryBG loads the entity in the background through the 700M resource. appMeta
 * must be non-null by the time onCreate runs, because it is dereferenced there.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.UserEbo;
import com.cydador.acc.android.data.UserQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC700MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACCView700M1CoreFragment extends CgViewFragment<UserEbo, ACC700MRsc, UserQueryBean> {

    private static Logger logger = LoggerFactory.getLogger(ACCView700M1CoreFragment.class);

    protected ACCApp appMeta;

    private CgFunction cgFunc;
    private CgPage viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("700M");
        // The page is looked up on cgFunc, so the function must be resolved first.
        viewPage = cgFunc.getPage("View700M1");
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
        return viewPage;
    }

    @Override
    protected UserEbo queryEntityByCustomQueryBG(Ids dataIds) {
        UserQueryBean queryBean = new UserQueryBean();

        // the entity shown is the first one of the menu query result
        Page<UserEbo> mainPage = getRsc().execute700M1FromMenuSync(queryBean, dataIds).getEntity();
        List<UserEbo> users = mainPage.getList();
        // An empty result list makes get(0) throw IndexOutOfBoundsException instead of returning
        // null.
        return users.get(0);
    }

}
