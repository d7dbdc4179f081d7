/*
 * Lists the employees tied to one CalendarListEbo, which arrives in the fragment arguments under
 * ARG_KEY_EBO. onCreate resolves the Employee4HRS731M function and its List731M11 page.
 * queryChildListDataBG fetches the employees for that key and the given ids, and each row uses the
 * generic item view built from the list page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSEmployee4HRS731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class HRSList731M11CoreFragment extends
		CgListFragment<EmployeeEbo, HRSEmployee4HRS731MRsc, EmployeeQueryBean> {
	/**
	 * Must be set before onCreate, which dereferences it at once.
	 */
	protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;
    private CalendarListEbo keyEbo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		cgFunc = appMeta.getFunction("Employee4HRS731M");
		listPage = cgFunc.getPage("List731M11");

        // Arguments must be set before onCreate; if the key is absent, keyEbo is null and is
        // passed as such to the query.
        keyEbo = (CalendarListEbo)getArguments().getSerializable("ARG_KEY_EBO");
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
		// queryPage is never assigned in this class, so this returns null.
		return queryPage;
	}

	@Override
	public CgPage getCgPage() {
		return listPage;
	}

	@Override
	protected List<EmployeeEbo> queryChildListDataBG(Ids gids) {
        // Sends keyEbo along with the ids, so each result is scoped to the calendar list from the
        // arguments.
        return (List) getRsc().listEmployee4List731M11Sync(keyEbo, gids).getEntity();
	}

	@Override
	protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(
			Page<EmployeeEbo> result) {
		// Resource id 0 is unused because getView supplies every row.
		return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, result.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				EmployeeEbo data = getItem(position);
				CgListItemInnerView convertView2 = (CgListItemInnerView) convertView;
				if (convertView2 == null) {
					convertView2 = new CgListItemInnerView<EmployeeEbo>(getContext(), getCgPage());
				}
				convertView2.bindDataToUi(data);
				return convertView2;
			}
		};
	}
}
