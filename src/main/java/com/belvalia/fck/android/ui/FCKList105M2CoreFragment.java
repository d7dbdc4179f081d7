/*
 * Supplies the list fragment for function 105M, listing FlowAccountEbo rows. In onCreate it looks
 * up the function and its list and query pages in appMeta, and the getters return these to
 * CgListFragment. queryListDataBG fetches a page through the resource class synchronously. Each
 * row is drawn by a generic CgListItemInnerView driven by the list page metadata.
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
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.data.FlowAccountQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK105MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList105M2CoreFragment extends CgListFragment<FlowAccountEbo, FCK105MRsc, FlowAccountQueryBean> {
    /**
     * Must be set by the subclass before onCreate runs, because onCreate dereferences it
     * immediately.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups come before super.onCreate, so the getters already return them while the
        // superclass sets itself up.
        cgFunc = appMeta.getFunction("105M");
        listPage = cgFunc.getPage("List105M2");
        queryPage = cgFunc.getPage("Query105M1");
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
    protected Page<FlowAccountEbo> queryListDataBG(FlowAccountQueryBean queryBean, Ids query105M1) {
        // Blocks until the query returns and gives back only the entity page of the response.
        return getRsc().queryFromQuery105M1Sync(queryBean, query105M1).getEntity();
    }

    @Override
    protected ArrayAdapter<FlowAccountEbo> onCreateNewAdapter(Page<FlowAccountEbo> page) {
        return new ArrayAdapter<FlowAccountEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FlowAccountEbo item = getItem(position);
                CgListItemInnerView view = (CgListItemInnerView) convertView;

                if (view == null)
                    view = new CgListItemInnerView<FlowAccountEbo>(getContext(), getCgPage());

                view.bindDataToUi(item);

                return view;
            }
        };
    }
}
