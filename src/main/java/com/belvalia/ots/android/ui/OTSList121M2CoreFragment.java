/*
 * Lists overtime requests for the 121M function and applies batch options to the selected rows.
 * onCreate resolves the function and its List121M2 and Query121M1 pages from appMeta.
 * queryListDataBG fetches results through queryFromQuery121M1Sync, and the adapter renders each
 * row. executeOptionApiBG turns the selected requests into their encoded ids. It sends them in one
 * batch to the approve, reject, escalate or accept-withdraw call chosen by the option id.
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
import com.belvalia.ots.R;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS121MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class OTSList121M2CoreFragment extends CgListFragment<OvertimeReqEbo, OTS121MRsc, OvertimeReqQueryBean> {

	protected OTSApp	appMeta;

	private CgFunction cgFunc;
	private CgPage listPage;
	private CgPage queryPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
      	// The lookups happen before super.onCreate so the getters return them during the base
      	// class's onCreate; appMeta must already be set.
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
    protected Page<OvertimeReqEbo> queryListDataBG(OvertimeReqQueryBean queryBean,
            Ids ids) {

        return (Page<OvertimeReqEbo>) getRsc().queryFromQuery121M1Sync(queryBean, ids).getEntity();
    }

	@Override
	public void executeOptionApiBG(int optionId, List<OvertimeReqEbo> items,
			final Ids ids) {

        // Ids are collected in the order of items; an empty selection still yields an empty array,
        // which is sent if the option matches.
        List<String> idList = new ArrayList<String>();
        for(OvertimeReqEbo data : items) {
            idList.add(data.otReqIdEnc);
        }
        String[] idStr = idList.toArray(new String[]{});

		// Each option id is tested on its own, so an option outside these four sends nothing.
		// Example: three selected rows with the reject option send one reject batch holding three
		// ids.
		if(R.id.option_approveovertimebb == optionId ) {
			BatchArgData<String> approveOvertimeBbReq =  new BatchArgData<String>();
			approveOvertimeBbReq.setEncKeyItems(idStr);
			getRsc().approveOvertimeBbFromList121M2Sync(approveOvertimeBbReq,ids);
		}
		if(R.id.option_rejectovertimebb == optionId ) {
			BatchArgData<String> rejectOvertimeBbReq =  new BatchArgData<String>();
			rejectOvertimeBbReq.setEncKeyItems(idStr);
			getRsc().rejectOvertimeBbFromList121M2Sync(rejectOvertimeBbReq,ids);
		}
		if(R.id.option_escalateovertimebb == optionId ) {
			BatchArgData<String> notifyOvertimeBbReq =  new BatchArgData<String>();
			notifyOvertimeBbReq.setEncKeyItems(idStr);
			getRsc().escalateOvertimeBbFromList121M2Sync(notifyOvertimeBbReq,ids);
		}
		if(R.id.option_acceptwithdrawbb == optionId ) {
			BatchArgData<String> acceptWithdrawBbReq =  new BatchArgData<String>();
			acceptWithdrawBbReq.setEncKeyItems(idStr);
			getRsc().acceptWithdrawBbFromList121M2Sync(acceptWithdrawBbReq,ids);
		}
	}

	@Override
	protected ArrayAdapter<OvertimeReqEbo> onCreateNewAdapter(Page<OvertimeReqEbo> page) {
		// Rows are built as in the 101M list: layout id 0, recycled views reused, then each row is
		// bound and filled with every field of List121M2.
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
