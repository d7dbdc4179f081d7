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
import com.cydador.crm.android.data.SocialInfoEbo;
import com.cydador.crm.android.data.SocialInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMSocialInfo4CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

/**
 * Lists social info entries for one contact, passed in as the ARG_KEY_EBO argument.
 */
public class CRMList501M40CoreFragment extends CgListFragment<SocialInfoEbo, CRMSocialInfo4CRM501MRsc, SocialInfoQueryBean> {

    protected CRMApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    private ContactEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set before this runs; the generated subclass assigns it first.
        cgFunc = appMeta.getFunction("SocialInfo4CRM501M");
        listPage = cgFunc.getPage("List501M40");

        //Receive argument
        Bundle arg = getArguments();
        // Arguments are required: a missing bundle throws here, and a missing key leaves keyEbo
        // null for the query.
        keyEbo = (ContactEbo)arg.getSerializable("ARG_KEY_EBO");

        // Called after the fields are set because the parent onCreate may use the function and
        // page.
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
        // queryPage is never assigned here, so this returns null.
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected List<SocialInfoEbo> queryChildListDataBG(Ids ids) {
        final CRMSocialInfo4CRM501MRsc resource = getRsc();
        // Runs in the background and blocks until the synchronous call returns.
        return resource.listSocialInfo4List501M40Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<SocialInfoEbo> onCreateNewAdapter(Page<SocialInfoEbo> result) {
        return new ArrayAdapter<SocialInfoEbo>(getActivity(), 0, result.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final SocialInfoEbo ebo = getItem(position);
                // Recycled rows are reused and only rebound with the new item.
                CgListItemInnerView listItemRow = (CgListItemInnerView)convertView;
                if(listItemRow == null) {
                    listItemRow = new CgListItemInnerView(getContext(), getCgPage());
                }

                listItemRow.bindDataToUi(ebo);

                return listItemRow;
            }
        };
    }
}
