/*
 * Lists overtime requests for the 101M function. onCreate resolves the function and its List101M2
 * and Query101M1 pages from appMeta, and the getters hand them to the CgListFragment base.
 * queryListDataBG fetches results through queryFromQuery101M1Sync, and the adapter renders each
 * row. appMeta must be set before onCreate runs.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class OTSList101M2CoreFragment extends CgListFragment<OvertimeReqEbo, OTS101MRsc, OvertimeReqQueryBean> {

	protected OTSApp	appMeta;

	private CgFunction cgFunc;
	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
      	// The function and pages are looked up before super.onCreate, so they are already set
      	// while the base class's onCreate runs.
      	cgFunc = appMeta.getFunction("101M");
		listPage = cgFunc.getPage("List101M2");
		queryPage = cgFunc.getPage("Query101M1");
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
    protected Page<OvertimeReqEbo> queryListDataBG(OvertimeReqQueryBean queryBean,
            Ids ids) {

        return (Page<OvertimeReqEbo>) getRsc().queryFromQuery101M1Sync(queryBean, ids).getEntity();
    }

	@Override
	protected ArrayAdapter<OvertimeReqEbo> onCreateNewAdapter(Page<OvertimeReqEbo> page) {
		// Layout id 0 is passed because getView builds each row itself. A recycled row is reused
		// when given, otherwise a new list item view is built; either way it is bound to the item
		// and filled with every field of the list page.
		return new ArrayAdapter<OvertimeReqEbo>(getActivity(), 0, page.getList()){

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OvertimeReqEbo item = getItem(position);
            CgEformListItemCommonView v = (CgEformListItemCommonView) convertView;
            if (null == v) {
                v = com.belvalia.codegen.widget.CgEformListItemCommonView_.build(getActivity());
            }

            v.bindData(item);
            v.setPageFieldValue(listPage.getAllField(), item);

            return v;
        }

    };
	}
}
