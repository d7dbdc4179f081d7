/*
 * Lists the items of one bill. The parent bill arrives as the serializable argument ARG_KEY_EBO,
 * and the background child query passes it with the ids to the resource's List500M10 call,
 * returning the entity list. Each row is a CgListItemInnerView built from the list page and reused
 * when Android recycles row views.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDBBillItem4BDB500MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class BDBList500M10CoreFragment 
	extends CgListFragment<BillItemEbo, BDBBillItem4BDB500MRsc, BillItemQueryBean> {

	protected BDBApp appMeta;
	
	private CgPage queryPage;
	private CgPage listPage;
	private CgFunction cgFunc;
	
	private BillEbo keyEbo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The function, page and key bill are set before super.onCreate, so they are already
		// available if the base reads them during its own setup.
		cgFunc = appMeta.getFunction("BillItem4BDB500M");
		listPage = cgFunc.getPage("List500M10");	
		// getArguments must be non-null here. A missing key leaves keyEbo null, and a value of
		// another type throws ClassCastException.
		keyEbo = (BillEbo) getArguments().getSerializable("ARG_KEY_EBO");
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
	protected List<BillItemEbo> queryChildListDataBG(Ids ids) {
		return getRsc().listBillItem4List500M10Sync(keyEbo, ids).getEntity();
	}
	
	@Override
	protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> p) {
		// Resource id 0 is passed because getView builds every row itself and never inflates a
		// layout.
		ArrayAdapter<BillItemEbo> a = new ArrayAdapter<BillItemEbo>(getActivity(), 0, p.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				BillItemEbo ebo = getItem(position);
				// Reuses the recycled view when one is handed back. The cast holds because this
				// adapter only ever returns CgListItemInnerView instances.
				CgListItemInnerView lv = (CgListItemInnerView)convertView;
				if (null == lv) {
					lv = new CgListItemInnerView<BillItemEbo>(getContext(), getCgPage());
				}
				// Rebinding happens on every call, so a recycled row shows the item at the new
				// position.
				lv.bindDataToUi(ebo);
				return lv;
			}
		};
		return a;
	}
	
}
