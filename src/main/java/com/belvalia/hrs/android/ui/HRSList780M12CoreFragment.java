/*
 * List fragment for the departments tied to one work-time-slot record passed in the arguments.
 * onCreate resolves the function and list page from the app metadata and reads that record, and
 * the getters hand these to the list framework. queryChildListDataBG loads the departments for the
 * record and the given ids. The adapter renders each department with the framework's generic item
 * view for the list page.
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
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSDepartment4HRS780MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class HRSList780M12CoreFragment
        extends
        CgListFragment<DepartmentEbo, HRSDepartment4HRS780MRsc, DepartmentQueryBean> {
    /**
     * Must be set before onCreate runs, because onCreate calls getFunction on it; the subclass's
     * init_ assigns it.
     */
    protected HRSApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;

    private CgPage listPage;

    private CustWorkTimeSlotEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("Department4HRS780M");

        listPage = cgFunc.getPage("List780M12");

        // The arguments must hold a CustWorkTimeSlotEbo under ARG_KEY_EBO; a value of another type
        // makes the cast throw.
        Bundle arg = getArguments();
        keyEbo = (CustWorkTimeSlotEbo) arg.getSerializable("ARG_KEY_EBO");

        // All fields are filled before the parent's onCreate runs.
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
    protected List<DepartmentEbo> queryChildListDataBG(Ids idsCriteria) {
        // Loads synchronously through the resource with the stored record and the id criteria, and
        // returns the response entity through a raw cast to the list type.
        return (List) getRsc().listDepartment4List780M12Sync(keyEbo, idsCriteria).getEntity();
    }

    @Override
    protected ArrayAdapter<DepartmentEbo> onCreateNewAdapter(Page<DepartmentEbo> result) {
        // Resource 0 is passed because getView builds its own item views and never inflates from a
        // resource.
        ArrayAdapter<DepartmentEbo> adapter = new ArrayAdapter<DepartmentEbo>(
                getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                DepartmentEbo item = getItem(position);
                // Recycled rows are reused; the cast assumes every convertView was created by this
                // adapter.
                CgListItemInnerView<DepartmentEbo> ItemView = (CgListItemInnerView<DepartmentEbo>) convertView;
                if (ItemView == null) {
                    ItemView = new CgListItemInnerView<DepartmentEbo>(getContext(), getCgPage());
                }

                // Each row is rebound, so a recycled view shows the item at its new position.
                ItemView.bindDataToUi(item);
                return ItemView;
            }
        };
        return adapter;
    }
}
