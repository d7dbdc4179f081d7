/*
 * Builds the create screen for a CashFlowEbo on top of CgCreateFragment, which runs the screen and
 * calls back into these overrides. onCreate looks up function "101M" and its page "Create101M4"
 * from appMeta and keeps them for getCgFunction and getCgPage. queryEntityBG supplies the starting
 * entity. queryMenuFieldDataSource supplies the category choices. saveEntityBG hands the edited
 * entity to the FCK101MRsc resource.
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
import com.belvalia.fck.android.resource.FCK101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKCreate101M4CoreFragment extends CgCreateFragment<CashFlowEbo, FCK101MRsc, CashFlowQueryBean>{

    /**
     * onCreate dereferences this, so it must be non-null by the time the fragment is created.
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
		// The lookups run only after the base onCreate returns, so until then getCgFunction and
		// getCgPage still return null.
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("101M");
		createPage = cgFunc.getPage("Create101M4");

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
    protected RestResult<CashFlowEbo> saveEntityBG(CashFlowEbo theEbo, Ids resourceIds) {
        return getRsc().saveFromCreate101M4Sync(theEbo,resourceIds);
    }

	@Override
    protected CashFlowEbo queryEntityBG(Ids resourceIds){
		// Coming from the list page, the new entity is prefilled from the query
		switch (getFromPageId()) {
			case "List101M2":
				RestResult<CashFlowEbo> result = getRsc().createFromQuery101M1Sync(resourceIds);
				return result.getEntity();
			default:
				return createEboInstance();
		}
	}
	
	@Override
	protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
		
		// The lookup is scoped only by the tenant id from the context. A failing resource call
		// propagates out through the declared Exception, and then no map is returned.
		Ids ids = new Ids().tid(getCgContext().getTenantId());
		Map<String, List<?>> dataSourceMap = new HashMap<>();
		List<?>  dataList = getRsc().getCategoryList4Create101M4(ids).getEntity();
		dataSourceMap.put("categoryOid", dataList);
		return dataSourceMap;
	}
}
