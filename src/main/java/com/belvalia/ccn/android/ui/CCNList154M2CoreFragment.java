/*
 * Lists clock punch requests for function "154M". onCreate resolves the function, the list page
 * and the query page from the injected app metadata, and the base list fragment reads them back
 * through the getters. Each page of rows is fetched with the resource's synchronous query. Every
 * row is drawn with a reusable item view built for the list page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN154MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CCNList154M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN154MRsc, ClockPunchReqQueryBean> {
    protected @Bean CCNApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;
    private CgPage queryPage;

    /**
     * The lookups run before super.onCreate so the getters already return resolved pages if the
     * base class reads them during its own creation; appMeta has to be set before this method
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("154M");
        listPage = cgFunc.getPage("List154M2");
        queryPage = cgFunc.getPage("Query154M1");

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
     * The resource query is synchronous and its response entity is unwrapped here, so this blocks
     * the calling thread until the page of results is returned.
     */
    @Override
	protected Page<ClockPunchReqEbo> queryListDataBG(ClockPunchReqQueryBean queryFormBean, Ids ids) {
		return getRsc().queryFromQuery154M1Sync(queryFormBean, ids).getEntity();
	}

    @Override
    protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> newPage) {
        // Resource id 0 is passed because getView is overridden and never inflates a layout from
        // it.
        return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, newPage.getList()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
            	ClockPunchReqEbo ebo = getItem(position);
    			CgListItemInnerView<ClockPunchReqEbo> view = null;
    			// A new item view is built only when there is nothing to recycle; otherwise
    			// convertView is cast, which relies on every row view in this list coming from
    			// this adapter.
    			if (convertView == null) {
    				view = new CgListItemInnerView<ClockPunchReqEbo>(getContext(), getCgPage());
    			} else {
    				view = (CgListItemInnerView<ClockPunchReqEbo>) convertView;
    			}
    			// Binding runs on both paths so a recycled view shows the current row rather than
    			// the one it last displayed.
    			view.bindDataToUi(ebo);
    			return view;
            }
        };
    }

}
