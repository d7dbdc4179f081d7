/*
 * Lists the cash-flow records of one FlowAccountEbo, which is passed in the fragment arguments
 * under "ARG_KEY_EBO". onCreate resolves function "CashFlow4FCK105M" and its list page from
 * appMeta and reads that parent record before the base CgListFragment is created.
 * queryChildListDataBG loads the parent's cash flows through the resource. onCreateNewAdapter
 * shows each one in a CgListItemInnerView built from the list page.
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
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCKCashFlow4FCK105MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class FCKList105M11CoreFragment extends CgListFragment<CashFlowEbo, FCKCashFlow4FCK105MRsc, CashFlowQueryBean> {

	private CgFunction cgFunc;
	private CgPage queryPage, listPage;
	/**
	 * Parent record whose cash flows are listed; it is passed to every child query.
	 */
	private FlowAccountEbo keyEbo;

	protected FCKApp appMeta;

	// page metadata and the parent record must be resolved before the base fragment is created
	@Override
	public void onCreate(Bundle savedInstanceState) {
		cgFunc = appMeta.getFunction("CashFlow4FCK105M");
		listPage = cgFunc.getPage("List105M11");
		// getArguments is null when the fragment has no arguments, which throws here; a missing
		// key leaves keyEbo null.
		keyEbo = (FlowAccountEbo) getArguments().getSerializable("ARG_KEY_EBO");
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
    protected List<CashFlowEbo> queryChildListDataBG(Ids ids) {
        // Blocks until the resource call returns and yields a plain List, with no Page wrapper,
        // for keyEbo's children.
        return getRsc().listCashFlow4List105M11Sync(keyEbo, ids).getEntity();
    }

	@Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> result) {
        // Resource id 0 is never inflated, because getView builds every row.
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CashFlowEbo item = getItem(position);

                // A non-null convertView is a row returned earlier by this getView, so the cast
                // holds.
                CgListItemInnerView view = (CgListItemInnerView) convertView;

                if(view == null) {
        			view = new CgListItemInnerView(getContext(), getCgPage());
        		}

                view.bindDataToUi(item);

        		return view;
            }
        };
    }

}
