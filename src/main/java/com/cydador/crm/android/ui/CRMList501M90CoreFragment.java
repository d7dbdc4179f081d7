/*
 * Lists the work info records of one contact. onCreate takes the function and list page metadata
 * from appMeta, which a subclass must set first, and reads the contact from the arguments before
 * the inherited list setup runs. queryChildListDataBG fetches rows through the resource for that
 * contact, and the adapter draws each row with a generic item view shaped by the list page.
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
import com.cydador.crm.android.data.WorkInfoEbo;
import com.cydador.crm.android.data.WorkInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMWorkInfo4CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class CRMList501M90CoreFragment extends CgListFragment<WorkInfoEbo, CRMWorkInfo4CRM501MRsc, WorkInfoQueryBean> {

    /**
     * Never assigned in this class; a subclass has to set it before onCreate, whose first line
     * reads it.
     */
    protected CRMApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    private ContactEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("WorkInfo4CRM501M");
        listPage = cgFunc.getPage("List501M90");

        //Receive argument
        Bundle arg = getArguments();
        // Requires an arguments bundle; the value under ARG_KEY_EBO is cast to ContactEbo and
        // becomes the key for each child query.
        keyEbo = (ContactEbo)arg.getSerializable("ARG_KEY_EBO");

        // Called last so the inherited setup already sees cgFunc, listPage and keyEbo.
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
    protected List<WorkInfoEbo> queryChildListDataBG(Ids ids) {
        final CRMWorkInfo4CRM501MRsc resource = getRsc();
        // A blocking resource call; its entity is the list returned, with ids from the caller and
        // keyEbo from the arguments.
        return resource.listWorkInfo4List501M90Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<WorkInfoEbo> onCreateNewAdapter(Page<WorkInfoEbo> result) {
        return new ArrayAdapter<WorkInfoEbo>(getActivity(), 0, result.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final WorkInfoEbo ebo = getItem(position);
                CgListItemInnerView listItemRow = (CgListItemInnerView)convertView;
                // Reuses a recycled row when one is passed in; otherwise builds one from the list
                // page definition.
                if(listItemRow == null) {
                    listItemRow = new CgListItemInnerView(getContext(), getCgPage());
                }

                listItemRow.bindDataToUi(ebo);

                return listItemRow;
            }
        };
    }
}
