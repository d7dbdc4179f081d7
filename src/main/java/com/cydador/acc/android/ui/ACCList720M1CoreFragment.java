/*
 * List screen for TenantAppMapEbo records. onCreate looks up function "720M" and page "List720M1"
 * in appMeta before the base onCreate, and the base class reads them back through the getters.
 * Rows are loaded off the main thread through the resource's menu call and shown in
 * CgListItemInnerView rows bound to the page. appMeta must be assigned before onCreate runs.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.acc.android.data.TenantAppMapEbo;
import com.cydador.acc.android.data.TenantAppMapQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC720MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ACCList720M1CoreFragment extends CgListFragment<TenantAppMapEbo,ACC720MRsc,TenantAppMapQueryBean> {

    protected ACCApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage, queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups must come before super.onCreate so getCgFunction and getCgPage return
        // values if the base class reads them there.
        cgFunc = appMeta.getFunction("720M");
        listPage = cgFunc.getPage("List720M1");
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
    protected Page<TenantAppMapEbo> queryListDataBG(TenantAppMapQueryBean queryCriteria, Ids ids) {
        // The list is the menu's own call (Menu/execute720M); it runs on a background thread.
        return getRsc().execute720MFromMenuSync(queryCriteria, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<TenantAppMapEbo> onCreateNewAdapter(Page<TenantAppMapEbo> result) {
        // Resource id 0 is never inflated because getView is overridden. A non-null convertView is
        // reused and bound to the current item.
        ArrayAdapter<TenantAppMapEbo> adapter = new ArrayAdapter<TenantAppMapEbo>(getActivity(), 0, result.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TenantAppMapEbo ebo = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };

        return adapter;
    }
}
