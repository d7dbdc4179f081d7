/*
 * Shows a paged list of JoinEventEbo records that all belong to one AccUserEbo passed in the
 * fragment arguments. onCreate looks up the "JoinEvent4GBS111M" function, its "List111M11" page
 * and the key record, and only then calls the base onCreate, so these are already set for anything
 * the base setup reads. queryChildListDataBG fetches one page of rows for the key user through the
 * resource. onCreateNewAdapter draws those rows with CgListItemInnerView, laid out by the list
 * page. Nothing assigns queryPage, so getQueryPage returns null.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.gbs.android.data.AccUserEbo;
import com.cydador.gbs.android.data.JoinEventEbo;
import com.cydador.gbs.android.data.JoinEventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBSJoinEvent4GBS111MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class GBSList111M11CoreFragment extends CgListFragment<JoinEventEbo, GBSJoinEvent4GBS111MRsc, JoinEventQueryBean>{

    protected GBSApp appMeta;

    private AccUserEbo keyEbo;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("JoinEvent4GBS111M");
        listPage = cgFunc.getPage("List111M11");
        // Throws NullPointerException if the fragment has no arguments. If the key is missing,
        // keyEbo stays null and that null goes into every page query.
        keyEbo = (AccUserEbo) getArguments().getSerializable("ARG_KEY_EBO");

        // Called last, so the base setup sees the function, page and key already in place.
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
    protected List<JoinEventEbo> queryChildListDataBG(Ids currentPageCursors) {
        // Blocking call for the key user's rows after the given page cursors. The response entity
        // is cast to a list without any check.
        return (List<JoinEventEbo>) getRsc().listJoinEvent4List111M11Sync(keyEbo, currentPageCursors).getEntity();
    }

    @Override
    protected ArrayAdapter<JoinEventEbo> onCreateNewAdapter(final Page<JoinEventEbo> page) {
        // Resource id 0 is never inflated because getView below builds every row itself.
        return new ArrayAdapter<JoinEventEbo>(getActivity(), 0, page.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                JoinEventEbo data = getItem(position);
                CgListItemInnerView innerView = (CgListItemInnerView) convertView;

                // A recycled row, assumed to be a CgListItemInnerView, is reused as it is. A new
                // one is made only when there is none to recycle. In both cases it is rebound to
                // the item at this position.
                if (innerView == null) {
                    innerView = new CgListItemInnerView<JoinEventEbo>(this.getContext(), getCgPage());
                }

                innerView.bindDataToUi(data);

                return innerView;
            }
        };
    }
}
