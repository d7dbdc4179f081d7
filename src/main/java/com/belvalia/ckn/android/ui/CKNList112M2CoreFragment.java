/*
 * Core list screen for check-in records under function 112M. onCreate looks up the function and
 * its List112M2 and Query112M1 page definitions from appMeta, and the getters hand them to
 * CgListFragment. queryListDataBG runs the Query112M1 query, and the adapter draws each record
 * with a CgListItemInnerView built from the list page.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN112MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CKNList112M2CoreFragment extends CgListFragment<CheckInEbo, CKN112MRsc, CheckInQueryBean>  {
    protected CKNApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be non-null here; CKNList112M2CoreFragment_ sets it in init_ before it
        // calls this method.
        cgFunc = appMeta.getFunction("112M");
        listPage = cgFunc.getPage("List112M2");
        queryPage = cgFunc.getPage("Query112M1");
        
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
    protected Page<CheckInEbo> queryListDataBG(CheckInQueryBean queryBean, Ids expandIds) {
        // A synchronous call; only the response entity, the page of records, is returned.
        return getRsc().queryFromQuery112M1Sync(queryBean, expandIds).getEntity();
    }

    @Override
    protected ArrayAdapter<CheckInEbo> onCreateNewAdapter(final Page<CheckInEbo> data) {
        return new ArrayAdapter<CheckInEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(int position, View contentView, ViewGroup arg2) {
                CheckInEbo data = getItem(position);

                // A recycled row is reused, and a new one is built from the list page definition
                // only when none is given.
                CgListItemInnerView baseView = (CgListItemInnerView) contentView;
                if (baseView == null) {
                    baseView = new CgListItemInnerView<>(getContext(), getCgPage());
                }

                // Data is bound on every call because a recycled row may still show another
                // record.
                baseView.bindDataToUi(data);
                return baseView;
            }
        };
    }
}
