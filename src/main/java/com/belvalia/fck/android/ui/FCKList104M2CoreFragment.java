/*
 * Lists category records for function "104M". onCreate resolves that function and its list and
 * query pages from appMeta before the base CgListFragment is created, and the getters hand those
 * pages to the base. queryListDataBG fetches a Page through the resource using the query bean and
 * ids. onCreateNewAdapter renders each record with a CgListItemInnerView built from the list page.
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
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK104MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList104M2CoreFragment extends CgListFragment<CategoryEbo, FCK104MRsc, CategoryQueryBean> {

	private CgFunction cgFunc;
	private CgPage queryPage, listPage;

	/**
	 * Read in onCreate, so it must be set before that call; FCKList104M2CoreFragment_ sets it in
	 * init_.
	 */
	protected FCKApp appMeta;

	// page metadata must be resolved before the base fragment is created
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A null appMeta here would throw NullPointerException.
		cgFunc = appMeta.getFunction("104M");
		listPage = cgFunc.getPage("List104M2");
		queryPage = cgFunc.getPage("Query104M1");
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
	protected Page<CategoryEbo> queryListDataBG(CategoryQueryBean queryBean, Ids ids) {
		// Blocks until the resource call returns, then unwraps the Page from the response with
		// getEntity.
		return getRsc().queryFromQuery104M1Sync(queryBean, ids).getEntity();
	}

	@Override
    protected ArrayAdapter<CategoryEbo> onCreateNewAdapter(Page<CategoryEbo> result) {
        // Resource id 0 is never inflated, because getView builds every row itself.
        return new ArrayAdapter<CategoryEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CategoryEbo ebo = getItem(position);
                // convertView is either null or a row this getView returned earlier, so the cast
                // holds; null means a new row must be built.
                CgListItemInnerView view = (CgListItemInnerView) convertView;

                if(view == null) {
        			view = new CgListItemInnerView(getContext(), getCgPage());
        		}

        		// Rebinds on every call, since a recycled row still shows the data of its previous
        		// position.
        		view.bindDataToUi(ebo);

        		return view;
            }
        };
    }
}
