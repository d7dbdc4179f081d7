/*
 * Shows a list of check-in records for function "103M" on page "List103M2", with "Query103M1" as
 * its query page. onCreate looks up the function and both pages from appMeta before calling the
 * base onCreate, so the getters below return them from the start of base creation. queryListDataBG
 * runs the resource's synchronous query with the query bean and ids and returns the Page inside
 * the response entity. onCreateNewAdapter turns that page's list into rows, each a
 * CgListItemInnerView bound to the list page.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CKNList103M2CoreFragment extends CgListFragment<
    com.belvalia.ckn.android.data.CheckInEbo, com.belvalia.ckn.android.resource.CKN103MRsc, com.belvalia.ckn.android.data.CheckInQueryBean> {
    /**
     * Not assigned here: CKNList103M2CoreFragment_.init_ sets it before calling this class's
     * onCreate, so the lookups below would otherwise hit null.
     */
    protected CKNApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These must run before super.onCreate, or the getters would still return null while the
		// base class is being created.
		cgFunc = appMeta.getFunction("103M");
		listPage = cgFunc.getPage("List103M2");
		queryPage = cgFunc.getPage("Query103M1");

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
	protected Page<com.belvalia.ckn.android.data.CheckInEbo> queryListDataBG(com.belvalia.ckn.android.data.CheckInQueryBean queryBean, Ids ids) {
		return getRsc().queryFromQuery103M1Sync(queryBean, ids).getEntity();
	}

	@Override
	protected ArrayAdapter<com.belvalia.ckn.android.data.CheckInEbo> onCreateNewAdapter(Page<com.belvalia.ckn.android.data.CheckInEbo> data) {
		// Resource id 0 is passed because getView builds every row itself and never inflates from
		// that id.
		return new ArrayAdapter<com.belvalia.ckn.android.data.CheckInEbo>(
				getActivity(),
				0,
				data.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				com.belvalia.ckn.android.data.CheckInEbo ebo = getItem(position);
				// A recycled row is reused as-is and a null one is built for the list page;
				// binding runs on every call so a reused row never keeps the previous item's data.
				CgListItemInnerView innerView = (CgListItemInnerView)convertView;

				if (innerView == null) {
					innerView = new CgListItemInnerView<>(getContext(), getCgPage());
				}

				innerView.bindDataToUi(ebo);

				return innerView;
			}
		};
	}

}
