/*
 * Lists DepartmentEbo rows for the CalendarListEbo passed in the fragment arguments, using the
 * Department4HRS731M function and its List731M12 page from the app metadata. onCreate resolves
 * these before the parent's onCreate runs. The getter overrides hand them to CgListFragment,
 * queryChildListDataBG fetches rows by id for keyEbo, and the adapter renders each row with a
 * CgListItemInnerView laid out from the list page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSDepartment4HRS731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class HRSList731M12CoreFragment extends CgListFragment<DepartmentEbo, HRSDepartment4HRS731MRsc, DepartmentQueryBean> {
    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    private CalendarListEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set at this point; HRSList731M12CoreFragment_ assigns it in
        // init_ before it calls this method.
        cgFunc = appMeta.getFunction("Department4HRS731M");
        listPage = cgFunc.getPage("List731M12");

        // Arguments must be present and hold a CalendarListEbo under ARG_KEY_EBO; keyEbo is set
        // before the parent's onCreate so it is available to later queries.
        keyEbo = (CalendarListEbo) getArguments().getSerializable("ARG_KEY_EBO");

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
    protected List<DepartmentEbo> queryChildListDataBG(Ids idList) {
        // Synchronous call: the entity list from the resource is returned unchanged, filtered by
        // keyEbo and the requested ids.
        List<DepartmentEbo> eboList = getRsc().listDepartment4List731M12Sync(keyEbo, idList).getEntity();

        return eboList;
    }

    @Override
    protected ArrayAdapter<DepartmentEbo> onCreateNewAdapter(Page<DepartmentEbo> newData) {
        ArrayAdapter<DepartmentEbo> adapter = new ArrayAdapter<DepartmentEbo>(getActivity()
                , 0
                , newData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                DepartmentEbo data = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;

                if (itemView == null) {
                    // New item views take their layout from getCgPage(), the List731M12 page; a
                    // recycled view is only rebound to the new row.
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(data);
                return itemView;
            }
        };

        return adapter;
    }
}
