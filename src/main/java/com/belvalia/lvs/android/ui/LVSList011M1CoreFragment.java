/*
 * Base list screen for EmpLeaveBalanceEbo rows. onCreate resolves function 011M and its list and
 * query pages from appMeta, and the CgListFragment base class reads them back through the getters.
 * queryListDataBG fetches each page through the LVS011MRsc resource, and onCreateNewAdapter draws
 * each row with a CgListItemInnerView built from the list page. appMeta must be set before
 * onCreate runs.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lvs.android.data.EmpLeaveBalanceEbo;
import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS011MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVSList011M1CoreFragment extends CgListFragment<EmpLeaveBalanceEbo, LVS011MRsc, EmpLeaveBalanceQueryBean> {
    /**
     * Not assigned in this class; a subclass must set it before onCreate, which dereferences it at
     * once.
     */
    protected LVSApp                   appMeta;
    private CgFunction                 cgFunc;
    private CgPage                     listPage;
    private CgPage                     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the getters already return these pages while the base
        // class is creating.
        cgFunc = appMeta.getFunction("011M");
        listPage = cgFunc.getPage("List011M1");
        queryPage = cgFunc.getPage("Query011M2");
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
    protected Page<EmpLeaveBalanceEbo> queryListDataBG(EmpLeaveBalanceQueryBean qBean, final Ids pageContext) {
        // Blocking resource call; pageContext is passed through unchanged, and the response entity
        // is returned as is.
        return getRsc().queryFromQuery011M2Sync(qBean, pageContext).getEntity();
    }

    @Override
    protected ArrayAdapter<EmpLeaveBalanceEbo> onCreateNewAdapter(Page<EmpLeaveBalanceEbo> data) {
        // Layout id 0 is never inflated because getView is overridden.
        return new ArrayAdapter<EmpLeaveBalanceEbo>(getActivity(),0, data.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmpLeaveBalanceEbo curObj = getItem(position);

                CgListItemInnerView<EmpLeaveBalanceEbo> itemView = null;
                if ( convertView == null ) {
                    itemView = new CgListItemInnerView<>(
                            getContext(),
                            getCgPage()
                    );
                } else {
                    // Recycled views all come from this adapter, so the cast holds; the row is
                    // rebound below because a recycled view still shows its previous item.
                    itemView = (CgListItemInnerView<EmpLeaveBalanceEbo>)convertView;
                }
                itemView.bindDataToUi(curObj);
                return itemView;
            }
        };
    }

}
