/*
 * Supplies the data side of an EmployeeEbo update page. onCreate resolves function 771M and its
 * page Update771M5 from the injected HRSApp, and the getters hand both to CgUpdateFragment. The
 * background hooks load the entity, save it and fetch the deputy menu lists through the HRS771MRsc
 * resource. The function and page getters return null until onCreate has run.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS771MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EFragment
public class HRSUpdate771M5CoreFragment extends CgUpdateFragment<EmployeeEbo
                                                          , HRS771MRsc
                                                          , EmployeeQueryBean> {
    private CgFunction cgFunc;
    private CgPage createPage;

    @App
    protected HRSApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("771M");
        createPage = cgFunc.getPage("Update771M5");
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
    protected RestResult<EmployeeEbo> saveEntityBG(EmployeeEbo result, Ids ids) {
        // Delegates saving to the resource's synchronous call and returns its RestResult
        // unchanged.
        return getRsc().saveFromUpdate771M5Sync(result, ids);
    }

    @Override
    protected EmployeeEbo queryEntityBG(Ids ids) {
        // The key entity from the base class is the argument to the matching load call.
        EmployeeEbo ebo = getKeyEbo();
        // Chooses the load call by the page that opened this one; only View771M3 is handled, and
        // any other source id returns null.
        switch(getFromPageId()) {
            case "View771M3":
                return getRsc().updateFromView771M3Sync(ebo, ids).getEntity();
        }
        return null;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception
    {
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        HRS771MRsc rsc = getRsc();
        // Both menu queries share this one Ids, which carries only the current tenant id.
        Ids ids = new Ids().tid(getCgContext().getTenantId());

        // Only the entity of each RestResult is kept, stored under the deputy field key
        // deputy1stOid or deputy2ndOid.
        map.put("deputy1stOid", rsc.getDeputy1stList4Update771M5(ids).getEntity());
        map.put("deputy2ndOid", rsc.getDeputy2ndList4Update771M5(ids).getEntity());

        return map;
    }
}
