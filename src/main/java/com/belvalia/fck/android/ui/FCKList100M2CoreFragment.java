/*
 * List screen for CashFlowEbo records under function "100M", with list page "List100M2" and query
 * page "Query100M1", built on CgListFragment. queryListDataBG passes the query bean to FCK100MRsc
 * and unwraps the resulting Page. queryMenuFieldDataSource supplies the account choices under
 * "accountOid". onCreateNewAdapter wraps the page's entity list in an ArrayAdapter whose rows are
 * CgListItemInnerView instances built for the list page and bound to each entity.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK100MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKList100M2CoreFragment extends CgListFragment<CashFlowEbo, FCK100MRsc, CashFlowQueryBean>{

    /**
     * Dereferenced at the very start of onCreate, so it must be set before the fragment is
     * created.
     */
    protected FCKApp appMeta;

	private CgFunction cgFunc;

	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Unlike the create screens, the lookups run before super.onCreate, so getCgFunction,
		// getCgPage and getQueryPage already return their values should the base onCreate call
		// them.
		cgFunc = appMeta.getFunction("100M");
		listPage = cgFunc.getPage("List100M2");
		queryPage = cgFunc.getPage("Query100M1");
		super.onCreate(savedInstanceState);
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
    protected CgPage getQueryPage() {
		return queryPage;
	}

	@Override
	public CgPage getCgPage() {
		return listPage;
	}

	@Override
    protected Page<CashFlowEbo> queryListDataBG(CashFlowQueryBean queryBean, Ids resourceIds) {
        return getRsc().queryFromQuery100M1Sync(queryBean, resourceIds).getEntity();
    }

	@Override
	protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
		// The account lookup is scoped by tenant id alone, and a failing call propagates through
		// the declared Exception.
		Ids ids = new Ids().tid(getCgContext().getTenantId());
		Map<String, List<?>>  dataSourceMap = new HashMap<>();
        List<?>  dataList = getRsc().getAccountList4Query100M1(ids).getEntity();
		dataSourceMap.put("accountOid", dataList);
		return dataSourceMap;
	}

	@Override
	protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> pageData) {
		// Resource id 0 is passed because the overridden getView builds every row itself instead
		// of inflating a layout. The adapter shows pageData.getList() directly.
		return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, pageData.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				CashFlowEbo ebo = getItem(position);
				// A recycled row is reused after the cast. A new CgListItemInnerView for the list
				// page is made only when convertView is null, and every row is rebound to the
				// entity at its position so reused views never show stale data.
				CgListItemInnerView newView = (CgListItemInnerView)convertView;
				if (null == newView) {
					newView = new CgListItemInnerView<>(getContext(), getCgPage());
				}
				newView.bindDataToUi(ebo);
				return newView;
			}
		};
	}
}
