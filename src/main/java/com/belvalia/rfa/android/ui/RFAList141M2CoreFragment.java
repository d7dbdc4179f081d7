/*
 * Drives a list screen for the metadata function "141M": onCreate takes the function and its
 * List141M2 and Query141M1 pages from appMeta, and the getters hand them to the base list
 * fragment. Rows are loaded through the resource from getRsc() with the query bean, and each is
 * shown in a common list item view filled from the list page's fields.
 */
package com.belvalia.rfa.android.ui;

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
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA141MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class RFAList141M2CoreFragment extends CgListFragment<RequestEbo, RFA141MRsc, RequestQueryBean> {

    /**
     * Protected so RFAList141M2CoreFragment_ can set it before onCreate dereferences it; if it is
     * still null there, onCreate throws a NullPointerException.
     */
    protected RFAApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate so the pages are set when the base class's onCreate
        // runs; until then the getters return null.
        cgFunc = appMeta.getFunction("141M");
        listPage = cgFunc.getPage("List141M2");
        queryPage = cgFunc.getPage("Query141M1");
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
    protected Page<RequestEbo> queryListDataBG(RequestQueryBean payload, Ids opt) {
        // Only the page entity of the synchronous response is returned.
        Page<RequestEbo> result = getRsc().queryFromQuery141M1Sync(payload, opt).getEntity();
        return result;
    }


    @Override
    protected ArrayAdapter<RequestEbo> onCreateNewAdapter(Page<RequestEbo> list) {
        // Resource 0 is never inflated since getView builds every row itself.
        return new ArrayAdapter<RequestEbo>(getActivity(), 0, list.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final RequestEbo item = getItem(position);
                CgEformListItemCommonView rtn = (CgEformListItemCommonView)convertView;
                // A new row view is built only when no recycled one is passed in.
                if (null == rtn) {
                    rtn = CgEformListItemCommonView_.build(getActivity());
                }

                // Rebinding on every call keeps a recycled row from showing the previous item's
                // values.
                rtn.bindData(item);
                rtn.setPageFieldValue(listPage.getAllField(), item);

                return rtn;
            }
        };
    }
}
