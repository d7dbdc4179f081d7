/*
 * Supplies the create screen for cash-flow records in function 100M. On creation it looks up the
 * function and page metadata from appMeta. It saves through FCK100MRsc's synchronous create call
 * and loads the menu choices for the account and category fields. appMeta must be set before
 * onCreate, since it is dereferenced there.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK100MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKCreate100M4CoreFragment extends CgCreateFragment<CashFlowEbo, FCK100MRsc, CashFlowQueryBean> {
	
	protected FCKApp appMeta;
	private CgFunction cgFunc;
	private CgPage createPage;
			
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("100M");
		// getCgFunction and getCgPage return these lookups, so they stay null until onCreate has
		// run.
		createPage = cgFunc.getPage("Create100M4");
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
	protected RestResult<CashFlowEbo> saveEntityBG(CashFlowEbo data, Ids ids) {
		// Delegates the whole save to the resource's Create100M4 call and returns its result
		// unchanged.
		return getRsc().saveFromCreate100M4Sync(data, ids);
	}

	@Override
	protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
	    Map<String, List<?>> result = new HashMap<String, List<?>>();
	    
	    FCK100MRsc rsc = getRsc();
	    // Both list queries are scoped to the current tenant id.
	    Ids ids = new Ids().tid(getCgContext().getTenantId());
	    
		// Map keys are the field names the lists feed; an exception from either call propagates to
		// the caller, and no partial map is returned.
		result.put("accountOid", rsc.getAccountList4Create100M4(ids).getEntity());
		
		result.put("categoryOid", rsc.getCategoryList4Create100M4(ids).getEntity());
		
		return result;
	}
}
