/*
 * Loads one personal summary for the 113M view page. onCreate resolves the "113M" function and its
 * "View113M3" page from appMeta, so appMeta must be set before onCreate runs. The getters then
 * hand these to CgViewFragment. queryEntityBG fetches the summary for the current key, and this
 * class adds no option tasks.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;

import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN113MRsc;
import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNView113M3CoreFragment extends CgViewFragment<PersonalSummaryEbo, CCN113MRsc, PersonalSummaryQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(CCNView113M3CoreFragment.class);

    private CgPage viewPage;
    private CgFunction cgFunc;

    protected CCNApp appMeta;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cgFunc = appMeta.getFunction("113M");
        viewPage = cgFunc.getPage("View113M3");
    }

    @Override
    protected CgApp getAppMeta() { return appMeta; }

    @Override
    protected CgFunction getCgFunction() { return cgFunc; }

    @Override
    public CgPage getCgPage() { return viewPage; }

    @Override
    protected PersonalSummaryEbo queryEntityBG(Ids extraIds) {
        PersonalSummaryEbo key = getKeyEbo();
        String fromPageId = getFromPageId();

        RestResult<PersonalSummaryEbo> result = null;

        // Every source page id, including unknown ones, sends the same viewFromList113M2Sync
        // request.
        switch(fromPageId) {
            case "List113M2":
                result = getRsc().viewFromList113M2Sync(key, extraIds);
                break;
            default:
                result = getRsc().viewFromList113M2Sync(key, extraIds);
        }

        // Only the entity of the result is returned; the success flag is not read here.
        return result.getEntity();
    }

}
