/*
 * Lists PhoneInfoEbo rows for a single ContactEbo on top of CgListFragment. onCreate resolves the
 * function and list page from appMeta and reads the contact from the fragment arguments.
 * queryChildListDataBG fetches rows for the given ids through the resource together with that
 * contact. The adapter renders each row with a CgListItemInnerView driven by the list page.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.PhoneInfoEbo;
import com.cydador.crm.android.data.PhoneInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMPhoneInfo4CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class CRMList501M20CoreFragment
        extends CgListFragment<PhoneInfoEbo, CRMPhoneInfo4CRM501MRsc, PhoneInfoQueryBean> {

    /**
     * Must be set before onCreate runs, because onCreate dereferences it immediately.
     */
    protected CRMApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;

    private CgPage listPage;

    /**
     * Contact whose phone entries are listed. It is read from the arguments and passed to every
     * query.
     */
    private ContactEbo keyEbo;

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
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("PhoneInfo4CRM501M");
        this.listPage = cgFunc.getPage("List501M20");
        // The arguments must be non-null. A missing entry leaves keyEbo null, and a value of
        // another type throws ClassCastException.
        keyEbo = (ContactEbo) getArguments().getSerializable("ARG_KEY_EBO");
        // The function, page and contact are set before super.onCreate, so they already hold
        // values while it runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<PhoneInfoEbo> queryChildListDataBG(Ids ids) {
        // The response entity is cast unchecked to a List of PhoneInfoEbo.
        return (List) getRsc().listPhoneInfo4List501M20Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<PhoneInfoEbo> onCreateNewAdapter(final Page<PhoneInfoEbo> list) {
        return new ArrayAdapter<PhoneInfoEbo>(getActivity(), 0, list.getList()) {
            @Override
            public View getView(int position, View _view, ViewGroup viewGroup) {
                PhoneInfoEbo ebo = getItem(position);
                CgListItemInnerView view = (CgListItemInnerView) _view;
                if (view == null) {
                    // The row layout follows the list page. Recycled rows are only rebound through
                    // bindDataToUi.
                    view = new CgListItemInnerView(getContext(), getCgPage());
                }
                view.bindDataToUi(ebo);
                return view;
            }
        };
    }
}
