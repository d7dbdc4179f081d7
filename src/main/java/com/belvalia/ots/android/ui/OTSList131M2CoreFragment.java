/*
 * Lists overtime requests for function "131M" on top of CgListFragment. onCreate resolves the
 * function and its "List131M2" and "Query131M1" pages from appMeta before the superclass runs, and
 * the getters hand them back to it. queryListDataBG fetches a page synchronously through the
 * OTS131MRsc resource, and onCreateNewAdapter shows its items as rows filled from the list page's
 * fields.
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
import com.belvalia.ots.android.resource.OTS131MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class OTSList131M2CoreFragment
    extends CgListFragment<OvertimeReqEbo, OTS131MRsc, OvertimeReqQueryBean>
{

    /**
     * Must be assigned before onCreate, which dereferences it at once; if it is null, onCreate
     * throws NullPointerException.
     */
    protected OTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the getters already return them if the superclass uses
        // them during creation.
        this.cgFunc = appMeta.getFunction("131M");
        this.listPage = cgFunc.getPage("List131M2");
        this.queryPage = cgFunc.getPage("Query131M1");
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
        // Unwraps the entity of the synchronous query response and casts it through the raw Page
        // type to a page of OvertimeReqEbo.
        return (Page) ((OTS131MRsc) getRsc()).queryFromQuery131M1Sync(queryParam, reqIds).getEntity();
    }

    @Override
    protected ArrayAdapter<OvertimeReqEbo> onCreateNewAdapter(Page<OvertimeReqEbo> page) {
        // Resource id 0 is never inflated because getView is overridden and builds its own rows.
        return new ArrayAdapter<OvertimeReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                OvertimeReqEbo item = getItem(position);
                // A recycled row is reused; the cast holds because this adapter only ever builds
                // CgEformListItemCommonView rows.
                CgEformListItemCommonView view = (CgEformListItemCommonView) convertView;

                if (view == null) {
                    view = CgEformListItemCommonView_.build(getActivity());
                }

                view.bindData(item);
                // Every field of the list page is filled from the same item after bindData.
                view.setPageFieldValue(listPage.getAllField(), item);

                return view;
            }
        };
    }
}
