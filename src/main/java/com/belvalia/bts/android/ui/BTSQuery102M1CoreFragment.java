/*
 * Query fragment for function "102M" that resolves the function and its "Query102M1" page when
 * created. It returns appMeta, the function and the page to the CgQueryFragment base through the
 * getters. appMeta is assigned only from outside, by BTSQuery102M1CoreFragment_.init_, before this
 * onCreate runs.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;

import com.belvalia.bts.android.data.ProjectQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS102MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class BTSQuery102M1CoreFragment
	extends CgQueryFragment<ProjectQueryBean, BTS102MRsc, ProjectQueryBean> {

// BEGIN_FRAGMENT_APPMETA_FIELD
    protected BTSApp appMeta;
// END_FRAGMENT_APPMETA_FIELD

/*BEGIN_NON_BELVALIA_FIELD*/
/*END_NON_BELVALIA_FIELD*/

// BEGIN_FRAGMENT_CG_FIELD
    private CgFunction cgFunc;
    private CgPage queryPage;
// END_FRAGMENT_CG_FIELD

// BEGIN_FRAGMENT_ON_CREATE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails if appMeta is still null at this point; before this runs, getCgFunction and
        // getCgPage return null.
        this.cgFunc = appMeta.getFunction("102M");
        this.queryPage = cgFunc.getPage("Query102M1");
    }
// END_FRAGMENT_ON_CREATE

    @Override
    protected CgApp getAppMeta() {
// BEGIN_BELVALIA_GEN getAppMeta
        return this.appMeta;
// END_BELVALIA_GEN
    }

    @Override
    protected CgFunction getCgFunction() {
// BEGIN_BELVALIA_GEN getCgFunction
        return this.cgFunc;
// END_BELVALIA_GEN
    }

    @Override
    public CgPage getCgPage() {
// BEGIN_BELVALIA_GEN getCgPage
        return this.queryPage;
// END_BELVALIA_GEN
    }

/*BEGIN_NON_BELVALIA_METHOD*/
/*END_NON_BELVALIA_METHOD*/


}
