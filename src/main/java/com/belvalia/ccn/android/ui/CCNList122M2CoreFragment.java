/*
 * Lists clock punch requests for function "122M". onCreate resolves the function and its list and
 * query pages from appMeta, and the getters hand them to the CgListFragment base. Each page of
 * results comes from the 122M resource's synchronous query, and rows are drawn by a reused common
 * e-form item view filled with the list page's fields. appMeta must already be assigned when
 * onCreate runs; the subclass with the trailing underscore assigns it in init_.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN122MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList122M2CoreFragment
	extends CgListFragment<ClockPunchReqEbo, CCN122MRsc, ClockPunchReqQueryBean>
{	
	// 本功能原始頁面
	private CgPage listPage;
	
	// 查詢頁面
	private CgPage queryPage;
	
	protected CCNApp appMeta;
	
	private CgFunction cgFunc;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// These lookups run before super.onCreate, so the function and both pages are set before
		// the base class onCreate runs.
		this.cgFunc = appMeta.getFunction("122M");
		listPage = this.cgFunc.getPage("List122M2");
		queryPage = this.cgFunc.getPage("Query122M1");
		
		super.onCreate(savedInstanceState);
	}
	
	// -------------------------------------------------------------------------
	// Methods
	protected CgApp getAppMeta()
	{
		return this.appMeta;
	}
	
	@Override
	protected CgFunction getCgFunction()
	{
		return this.cgFunc;
	}
	
	@Override
	protected CgPage getQueryPage()
	{
		return this.queryPage;
	}
	
	@Override
	public CgPage getCgPage()
	{
		return this.listPage;
	}

	@Override
	protected Page<ClockPunchReqEbo> queryListDataBG(ClockPunchReqQueryBean queryConditionBean, Ids pageNumber)
	{
		// Unwraps the response entity and casts it to a raw Page.
		return (Page) this.getRsc().queryFromQuery122M1Sync(queryConditionBean, pageNumber).getEntity();
	}

	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> toAdappter)
	{
		// Resource id 0 is never inflated, because getView is overridden and builds its own row
		// views.
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, toAdappter.getList())
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				ClockPunchReqEbo data = getItem(position);
				// Reuses a recycled row; the cast relies on this adapter only ever receiving back
				// views built below.
				CgEformListItemCommonView view = (CgEformListItemCommonView) convertView;
                if (null == view) {
                	view = CgEformListItemCommonView_.build(getActivity());
                }

                view.bindData(data);
                // Fills the row with every field defined on the list page, taking the values from
                // this row's data.
                view.setPageFieldValue(CCNList122M2CoreFragment.this.listPage.getAllField(), data);

                return view;
			}

		};
	}
}
