/*
 * Lists overtime requests for function "141M" on top of CgListFragment. onCreate looks up the
 * function and its "List141M2" and "Query141M1" pages from appMeta before calling the superclass,
 * and the getters return them. queryListDataBG loads one page synchronously through the OTS141MRsc
 * resource, and onCreateNewAdapter renders each item as a row filled from the list page's fields.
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
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS141MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class OTSList141M2CoreFragment
    extends CgListFragment<OvertimeReqEbo, OTS141MRsc, OvertimeReqQueryBean>
{

    /**
     * Needs to be assigned before onCreate runs, since onCreate dereferences it immediately; a
     * null value throws NullPointerException there.
     */
    protected OTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate so the getters already hold values if the superclass
        // calls them while it is being created.
        this.cgFunc = appMeta.getFunction("141M");
        this.listPage = cgFunc.getPage("List141M2");
        this.queryPage = cgFunc.getPage("Query141M1");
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
    protected Page<OvertimeReqEbo> queryListDataBG(OvertimeReqQueryBean queryParam, Ids reqIds) {
        // The synchronous response's entity is cast through the raw Page type to a page of
        // OvertimeReqEbo.
        return (Page) ((OTS141MRsc) getRsc()).queryFromQuery141M1Sync(queryParam, reqIds).getEntity();
    }

    @Override
    protected ArrayAdapter<OvertimeReqEbo> onCreateNewAdapter(Page<OvertimeReqEbo> page) {
        // The resource id 0 goes unused because the overridden getView creates the rows itself.
        return new ArrayAdapter<OvertimeReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                OvertimeReqEbo item = getItem(position);
                // Recycled rows are reused; the cast is sound since this adapter only creates
                // CgEformListItemCommonView rows.
                CgEformListItemCommonView view = (CgEformListItemCommonView) convertView;

                if (view == null) {
                    view = CgEformListItemCommonView_.build(getActivity());
                }

                view.bindData(item);
                // Fills all of the list page's fields from the item, on top of bindData.
                view.setPageFieldValue(listPage.getAllField(), item);

                return view;
            }
        };
    }
}
