/*
 * Binds a list screen to function "121M", using page "List121M2" for rows and "Query121M1" for the
 * query, and loads ClockPunchReqEbo pages through a synchronous resource query. For the selected
 * rows it sends a batch approve or reject call keyed by each row's reqOidEnc. Rows are shown in
 * CgEformListItemCommonView and filled from the entity and from all fields of the list page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN121MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class CCNList121M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN121MRsc, ClockPunchReqQueryBean> {

	protected CCNApp appMeta;
	private CgFunction cgFunc;
	private CgPage listPage, queryPage;

	/**
	 * appMeta must already be set here. The lookups happen before super.onCreate so the getters
	 * are ready during the base setup.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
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

	/**
	 * Blocks on the resource call and returns just the entity of its response.
	 */
	@Override
	protected Page<ClockPunchReqEbo> queryListDataBG(ClockPunchReqQueryBean queryBean, Ids rtnOpts) {
		return getRsc().queryFromQuery121M1Sync(queryBean, rtnOpts).getEntity();
	}

	/**
	 * Keys are collected in the order of selectedItems. For example, two selected rows with keys
	 * k1 and k2 and optionId option_approvebb send one batch holding [k1, k2] to
	 * approveBbFromList121M2Sync. An optionId matching neither option sends nothing. An empty
	 * selection with a matching option still sends a batch with an empty array.
	 */
	@Override
	public void executeOptionApiBG(int optionId, List<ClockPunchReqEbo> selectedItems, Ids rtnOpts) {
		
		List<String> enckeyItem = new ArrayList<String>();
		for (ClockPunchReqEbo item: selectedItems) {
			enckeyItem.add(item.reqOidEnc);
		}
		String[] enckeyItemArray = enckeyItem.toArray(new String[]{});
		if (R.id.option_approvebb == optionId) {
			BatchArgData<String> argData = new BatchArgData<String>();
			argData.setEncKeyItems(enckeyItemArray);
			getRsc().approveBbFromList121M2Sync(argData, rtnOpts);
		}
		if (R.id.option_rejectbb == optionId) {
			BatchArgData<String> argData = new BatchArgData<String>();
			argData.setEncKeyItems(enckeyItemArray);
			getRsc().rejectBbFromList121M2Sync(argData, rtnOpts);
		}
	}

	/**
	 * Each row is bound to its entity and then filled with the value of every field of listPage,
	 * which onCreate set. A recycled convertView is reused, and a new view is built only when none
	 * is passed.
	 */
	@Override
	protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(final Page<ClockPunchReqEbo> page) {
		return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ClockPunchReqEbo ebo = getItem(position);
				CgEformListItemCommonView listItemView = (CgEformListItemCommonView) convertView;
				if (listItemView == null)
					listItemView = CgEformListItemCommonView_.build(getActivity());
				listItemView.bindData(ebo);
				listItemView.setPageFieldValue(listPage.getAllField(), ebo);
				return listItemView;
			}
		};
	}


}
