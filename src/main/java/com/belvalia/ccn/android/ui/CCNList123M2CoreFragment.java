/*
 * Lists clock punch requests for function "123M". onCreate looks up the function and its List123M2
 * and Query123M1 pages through appMeta and only then calls the CgListFragment onCreate, which
 * reads them through the getters below. Data pages come from the 123M resource's synchronous
 * query. Each row is a reused common e-form item view filled with all fields of the list page.
 * appMeta must be assigned before onCreate, as the subclasses do in init_.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN123MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList123M2CoreFragment
	extends CgListFragment<ClockPunchReqEbo, CCN123MRsc, ClockPunchReqQueryBean>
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
		// Resolved before super.onCreate, so the function and pages are set when the base class
		// onCreate runs.
		this.cgFunc = appMeta.getFunction("123M");
		listPage = this.cgFunc.getPage("List123M2");
		queryPage = this.cgFunc.getPage("Query123M1");
		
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
		// Returns the response entity after a raw cast to Page.
		return (Page) this.getRsc().queryFromQuery123M1Sync(queryConditionBean, pageNumber).getEntity();
	}

	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> toAdappter)
	{
		// The resource id 0 is never used for inflation, because getView supplies every row view
		// itself.
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, toAdappter.getList())
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				ClockPunchReqEbo data = getItem(position);
				// Recycled rows are reused; the cast assumes convertView is always a view built
				// below.
				CgEformListItemCommonView view = (CgEformListItemCommonView) convertView;
                if (null == view) {
                	view = CgEformListItemCommonView_.build(getActivity());
                }

                view.bindData(data);
                // Fills the row with every list page field, using the values from this row's data.
                view.setPageFieldValue(CCNList123M2CoreFragment.this.listPage.getAllField(), data);

                return view;
			}

		};
	}
}
