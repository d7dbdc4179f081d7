/*
 * Create screen for a CashFlowEbo under function "121M" and page "Create121M4", built on
 * CgCreateFragment. onCreate resolves both from appMeta after the base onCreate and keeps them for
 * getCgFunction and getCgPage. queryEntityBG supplies the starting entity and saveEntityBG sends
 * the edited one to FCK121MRsc. queryMenuFieldDataSource fills two menus, accounts and categories,
 * from the same tenant-scoped lookup.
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
import com.belvalia.fck.android.resource.FCK121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKCreate121M4CoreFragment extends CgCreateFragment<CashFlowEbo, FCK121MRsc, CashFlowQueryBean>{

    /**
     * Must be non-null before onCreate, which calls getFunction on it.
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
		super.onCreate(savedInstanceState);
		cgFunc = appMeta.getFunction("121M");
		createPage = cgFunc.getPage("Create121M4");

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
        return getRsc().saveFromCreate121M4Sync(theEbo,resourceIds);
    }

	@Override
    protected CashFlowEbo queryEntityBG(Ids resourceIds){
		// Coming from the list page, the new entity is prefilled from the query
		switch (getFromPageId()) {
			case "List121M2":
				RestResult<CashFlowEbo> result = getRsc().createFromQuery121M1Sync(resourceIds);
				return result.getEntity();
			default:
				return createEboInstance();
		}
	}
	
	@Override
	protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
		
		// The account list is fetched first, then the category list, both with the same
		// tenant-only Ids. dataList is reassigned, but the first list is already stored under
		// "accountOid", so the map ends with two entries. If either call throws, no map is
		// returned.
		Ids ids = new Ids().tid(getCgContext().getTenantId());
		Map<String, List<?>> dataSourceMap = new HashMap<>();
		List<?>  dataList = getRsc().getAccountList4Create121M4(ids).getEntity();
		dataSourceMap.put("accountOid", dataList);
         dataList = getRsc().getCategoryList4Create121M4(ids).getEntity();
        dataSourceMap.put("categoryOid", dataList);
		return dataSourceMap;
	}
}
