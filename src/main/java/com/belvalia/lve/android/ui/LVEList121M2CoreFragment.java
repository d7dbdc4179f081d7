/*
 * Binds the generic list fragment to leave requests under function 121M. onCreate looks up the
 * function and its list and query pages from appMeta, and the getters hand them back to the
 * parent. queryListDataBG fetches a page through the resource, executeOptionApiBG sends the chosen
 * batch flow action for the checked items, and onCreateNewAdapter draws each row with the common
 * eform item view filled from the list page's fields.
 */
package com.belvalia.lve.android.ui;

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
import com.belvalia.lve.R;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE121MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public  class LVEList121M2CoreFragment extends CgListFragment<LeaveReqEbo,LVE121MRsc,LeaveReqQueryBean> {

	/**
	 * Must be set before onCreate, as LVEList121M2CoreFragment_ does in init_ ahead of
	 * super.onCreate, because onCreate dereferences it at once.
	 */
	protected LVEApp appMeta;
	
	private CgFunction cgFunc;
	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Resolved before super.onCreate so the page getters already return values while the
		// parent creates itself.
		cgFunc = appMeta.getFunction("121M");
		listPage = cgFunc.getPage("List121M2");
		queryPage = cgFunc.getPage("Query121M1");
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
	protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean queryBean, Ids ids) {		

		// Runs the query synchronously and returns the response entity as the page.
		return getRsc().queryFromQuery121M1Sync(queryBean, ids).getEntity();
	}

	@Override
	public void executeOptionApiBG(int selectedOptionId, List<LeaveReqEbo> checkedItemList, Ids ids) {
		// Gathers the leaveReqIdEnc of each checked item in list order, and an empty selection
		// gives an empty array.
		List<String> encKeyList = new ArrayList<String>();
		for (LeaveReqEbo item : checkedItemList) {
			encKeyList.add(item.leaveReqIdEnc);
		}
		String[] encKeyList2 = encKeyList.toArray(new String[]{});

		// Each branch compares against a different resource id, so at most one batch call is made,
		// and an id matching none sends nothing.
		if (R.id.option_flowapprovebb == selectedOptionId) {
			BatchArgData<String> bag = new BatchArgData<String>();
			bag.setEncKeyItems(encKeyList2);
			getRsc().flowApproveBbFromList121M2Sync(bag, ids);
		}

		if (R.id.option_flowwithdrawbb == selectedOptionId) {
			BatchArgData<String> bag = new BatchArgData<String>();
			bag.setEncKeyItems(encKeyList2);
			getRsc().flowWithdrawBbFromList121M2Sync(bag, ids);
		}

		if (R.id.option_flowrejectbb == selectedOptionId) {
			BatchArgData<String> bag = new BatchArgData<String>();
			bag.setEncKeyItems(encKeyList2);
			getRsc().flowRejectBbFromList121M2Sync(bag, ids);
		}

		if (R.id.option_flowsubmitbb == selectedOptionId) {
			BatchArgData<String> bag = new BatchArgData<String>();
			bag.setEncKeyItems(encKeyList2);
			getRsc().flowSubmitBbFromList121M2Sync(bag, ids);
		}

	}

	@Override
	protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
		ArrayAdapter<LeaveReqEbo> adapter = new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final LeaveReqEbo item = getItem(position);
				CgEformListItemCommonView<LeaveReqEbo> itemView;
				// A recycled row is reused and a new one is built only when none is given, and
				// each row is then rebound with bindData and filled from every field of the list
				// page.
				if (convertView == null) {
					itemView = CgEformListItemCommonView_.build(getActivity());
				} else {
					itemView = (CgEformListItemCommonView<LeaveReqEbo>) convertView;
				}

				@SuppressWarnings("rawtypes")
				CgEformListItemCommonView<LeaveReqEbo> typedIltemView = (CgEformListItemCommonView)itemView;
				typedIltemView.bindData(item);
				itemView.setPageFieldValue(listPage.getAllField(), item);
				return itemView;
			}
		};
		return adapter;
	}


}
