/*
 * Lists the email entries of one contact. onCreate resolves the list page metadata and reads the
 * contact passed in the arguments. queryChildListDataBG asks the resource for that contact's
 * entries, and onCreateNewAdapter renders each entry with a CgListItemInnerView built from the
 * list page.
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
import com.cydador.crm.android.data.EmailInfoEbo;
import com.cydador.crm.android.data.EmailInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMEmailInfo4CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

public class CRMList501M10CoreFragment extends CgListFragment<EmailInfoEbo, CRMEmailInfo4CRM501MRsc, EmailInfoQueryBean> {

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    private ContactEbo keyEbo;

    protected CRMApp appMeta;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The metadata and the contact key are set before super.onCreate, so they are already in
        // place while the base class runs its own onCreate.
        cgFunc = appMeta.getFunction("EmailInfo4CRM501M");
        listPage = cgFunc.getPage("List501M10");
        // The arguments must be present, or this throws NullPointerException, and ARG_KEY_EBO must
        // hold a ContactEbo, or the cast throws. A missing key leaves keyEbo null.
        keyEbo = (ContactEbo) getArguments().getSerializable("ARG_KEY_EBO");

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
    protected List<EmailInfoEbo> queryChildListDataBG(final Ids searchCond) {
        // The stored contact and the search conditions both go to the resource; the entity of the
        // result is returned as the list.
        final RestResult<List<EmailInfoEbo>> restResult =getRsc().listEmailInfo4List501M10Sync(keyEbo, searchCond);
        return restResult.getEntity();
    }

    @Override
    protected ArrayAdapter<EmailInfoEbo> onCreateNewAdapter(Page<EmailInfoEbo> resp) {
        // The layout resource id is 0 because getView builds its own row view instead of inflating
        // one.
        return new ArrayAdapter<EmailInfoEbo>(getActivity(), 0, resp.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EmailInfoEbo ebo = getItem(position);

                // A recycled row is reused and rebound. Only when none is given is a new row built
                // from the current list page.
                CgListItemInnerView listItemUI = (CgListItemInnerView) convertView;
                if (null == listItemUI) {
                    listItemUI = new CgListItemInnerView(getContext(), getCgPage());
                }
                listItemUI.bindDataToUi(ebo);
                return listItemUI;
            }
        };

    }
}
