/*
 * Shows a list of check-in records for the "102M" function and reads each page of rows through the
 * function's resource. queryListDataBG passes the query bean from the "Query102M1" page to the
 * resource, and onCreateNewAdapter turns the returned page into rows, each an item view laid out
 * by the "List102M2" page. The page lookups happen in onCreate, so the getters return null until
 * it has run.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.exception.RestException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CKNList102M2CoreFragment extends CgListFragment<CheckInEbo, CKN102MRsc, CheckInQueryBean> {
	
	@Bean
	protected CKNApp appMeta;
	
	private CgFunction		cgFunc;
	private CgPage			queryPage;
	
	private CgPage			listPage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This runs before super.onCreate, so the function and both pages are already set when the
		// base class's onCreate runs. appMeta is not null here because the subclass's init_
		// injects it first.
		cgFunc = appMeta.getFunction("102M");
				
		listPage = cgFunc.getPage("List102M2");
		queryPage = cgFunc.getPage("Query102M1");
		
		super.onCreate(savedInstanceState);
	}
	
	/** @inheritDoc */
	@Override
	protected CgApp getAppMeta() {
		return appMeta;
	}
	
	/** @inheritDoc */
	@Override
	protected CgFunction getCgFunction() {
		return cgFunc;
	}

	/** @inheritDoc */
    @Override
    protected CgPage getQueryPage() {
        return queryPage;
    }

    /** @inheritDoc */
	@Override
	public CgPage getCgPage() {
		return listPage;
	}
	
	@Override
	protected Page<CheckInEbo> queryListDataBG(CheckInQueryBean qb, Ids ids) throws RestException {
		final CKN102MRsc rsc = getRsc();
                
		// The RestException from the resource reaches the caller, and only the entity is returned.
		return rsc.queryFromQuery102M1(qb, ids).getEntity();
	}

	@Override
	protected ArrayAdapter<CheckInEbo> onCreateNewAdapter(Page<CheckInEbo> data) {
		// Resource id 0 is never inflated, because getView builds every row itself from
		// data.getList().
		return new ArrayAdapter<CheckInEbo>(getActivity(),
				0, data.getList()) {
			@Override
			public View	getView(int position, View convertView, ViewGroup parentView) {
				CheckInEbo ebo = getItem(position);
				// The cast relies on recycled rows being item views made below, and a null
				// convertView makes a new one tied to the list page.
				CgListItemInnerView<CheckInEbo> itemView = (CgListItemInnerView<CheckInEbo>)convertView;
				
				if (itemView == null) {
					itemView = new CgListItemInnerView<CheckInEbo>(getContext(), getCgPage());
				}

				// Rows are rebound on each call, so a reused view always shows the item at its
				// current position.
				itemView.bindDataToUi(ebo);

				return itemView;
			}
		};
	}
}
