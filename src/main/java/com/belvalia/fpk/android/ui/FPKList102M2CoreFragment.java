/*
 * Connects the generic CgListFragment to function 102M. onCreate fetches the function and its list
 * and query pages from appMeta, and the getters hand them to the base class. List data is fetched
 * synchronously through the resource's Query102M1 call, and each row is a CgListItemInnerView laid
 * out from the list page.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FPKList102M2CoreFragment extends CgListFragment<ContactEbo, FPK102MRsc, ContactQueryBean> {
    /**
     * Must be assigned before onCreate; FPKList102M2CoreFragment_.init_ does so.
     */
    protected FPKApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The function and pages are resolved before super.onCreate, so they are ready if the base
        // class's onCreate calls the getters.
        cgFunc = appMeta.getFunction("102M");
        listPage = cgFunc.getPage("List102M2");
        queryPage = cgFunc.getPage("Query102M1");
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
    protected Page<ContactEbo> queryListDataBG(ContactQueryBean qb, Ids ids) {
        // Blocks on the synchronous query and unwraps its entity. The query bean and ids pass
        // through unchanged.
        return getRsc().queryFromQuery102M1Sync(qb, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> pageData) {
        return new ArrayAdapter<ContactEbo>(getActivity(), 0, pageData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactEbo item = getItem(position);
                // convertView is null or a row built here, so the cast holds; recycled rows are
                // only rebound.
                CgListItemInnerView ret = (CgListItemInnerView) convertView;
                if (ret == null) {
                    // Each new row is built from the list page, so its layout follows that page's
                    // definition.
                    ret = new CgListItemInnerView(getContext(), getCgPage());
                }
                ret.bindDataToUi(item);
                return ret;
            }
        };
    }
}
