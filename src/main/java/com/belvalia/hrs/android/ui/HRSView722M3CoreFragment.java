/*
 * Shows one EmpImpReqEbo record on page "View722M3" of function "722M". onCreate resolves both
 * from appMeta, and the getters pass them to CgViewFragment. queryEntityBG fetches the entity
 * through HRS722MRsc using the key entity. appMeta has to be assigned before onCreate, which uses
 * it right away.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmpImpReqEbo;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS722MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView722M3CoreFragment extends CgViewFragment<EmpImpReqEbo, HRS722MRsc, EmpImpReqQueryBean> {

    private static Logger   logger  = LoggerFactory.getLogger(HRSView722M3CoreFragment.class);

    protected HRSApp        appMeta;

    private CgFunction      cgFunc;

    private CgPage          viewPage;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cgFunc = this.appMeta.getFunction("722M");
        this.viewPage = this.cgFunc.getPage("View722M3");
    }

    /** {@inheritDoc} */
    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    /** {@inheritDoc} */
    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    /** {@inheritDoc} */
    @Override
    public CgPage getCgPage() {
        return this.viewPage;
    }


    /** {@inheritDoc} */
    @Override
    protected EmpImpReqEbo queryEntityBG(Ids operation) {
        EmpImpReqEbo keyEbo = this.getKeyEbo();
        String _strFromPageId = this.getFromPageId();
        // Dispatches on the page the user came from, but "List722M2" and the default branch make
        // the same viewFromList722M2Sync call, so every source page yields the same load.
        // getEntity unwraps the resource result.
        switch(_strFromPageId) {
            case "List722M2":
                return this.getRsc().viewFromList722M2Sync(keyEbo, operation).getEntity();
            default:
                return this.getRsc().viewFromList722M2Sync(keyEbo, operation).getEntity();
        }
    }

}
