/*
 * Supplies the metadata a CgCustomFragment needs for page Custom500M107 of function 500M, which
 * works on EventInviteeEbo through EVT500MRsc. onCreate resolves the function and page from
 * appMeta, and the three getters return them to the base class.
 */
package com.cydador.evt.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.meta.EVTApp;
import com.cydador.evt.android.resource.EVT500MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EVTCustom500M107CoreFragment extends CgCustomFragment<EventInviteeEbo, EVT500MRsc, EventInviteeQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(EVTCustom500M107CoreFragment.class);
    /**
     * Protected and not assigned here; it must be set from outside before onCreate uses it, or the
     * lookup throws NullPointerException.
     */
    protected EVTApp   appMeta;
    private CgFunction cgFunc;
    private CgPage     viewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placed after super.onCreate, so during the base class's onCreate cgFunc and viewPage are
        // still null, and so are the getters' results.
        cgFunc   = appMeta.getFunction("500M");
        viewPage = cgFunc.getPage("Custom500M107");
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    public CgPage getCgPage() {
        return this.viewPage;
    }


}
