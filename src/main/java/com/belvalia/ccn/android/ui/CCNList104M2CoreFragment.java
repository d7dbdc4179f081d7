/*
 * Lists HrsEmployeeEbo records for function 104M. onCreate resolves the list page List104M2 and
 * the query page Query104M1, which the getters hand to the list base class. queryListDataBG turns
 * an HrsEmployeeQueryBean and Ids into a Page through CCN104MRsc, and onCreateNewAdapter wraps
 * that page's list in an adapter that draws each row with CgListItemInnerView from the list page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN104MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CCNList104M2CoreFragment extends CgListFragment<HrsEmployeeEbo, CCN104MRsc, HrsEmployeeQueryBean> {
	@App
    protected CCNApp appMeta;

    private CgFunction cgFunc; //use for list cg page meta
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstState) {
        // These fields are set before super.onCreate, so getCgFunction, getQueryPage and getCgPage
        // already return them if the base onCreate calls them; appMeta must be injected before
        // this runs.
        cgFunc = appMeta.getFunction("104M");
        listPage = cgFunc.getPage("List104M2");
        queryPage = cgFunc.getPage("Query104M1");

        super.onCreate(savedInstState);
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
    protected Page<HrsEmployeeEbo> queryListDataBG(HrsEmployeeQueryBean query,
			Ids ids) {
		// The response entity is cast to the raw Page type, so an entity of any other type throws
		// ClassCastException here, while element types stay unchecked until rows are read.
		return (Page) (getRsc().queryFromQuery104M1Sync(query, ids).getEntity());
	}

	@Override
	protected ArrayAdapter<HrsEmployeeEbo> onCreateNewAdapter(Page<HrsEmployeeEbo> result) {
        // Resource id 0 is never inflated, because getView is overridden and never calls super.
        ArrayAdapter<HrsEmployeeEbo> adapter = new ArrayAdapter<HrsEmployeeEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HrsEmployeeEbo ebo = getItem(position);
                // convertView is a row this getView returned earlier, so the cast holds; when it
                // is null no row is free for reuse and a new one is built from the list page.
                CgListItemInnerView cgListItemInnerView = (CgListItemInnerView) convertView;
                if(cgListItemInnerView == null) {
                    cgListItemInnerView = new CgListItemInnerView(getContext(), getCgPage());
                }

                cgListItemInnerView.bindDataToUi(ebo);
                return cgListItemInnerView;
            }
        };
        return adapter;
	}
}
