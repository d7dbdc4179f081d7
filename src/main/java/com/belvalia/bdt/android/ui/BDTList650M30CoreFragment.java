/*
 * Shows the assignees of one task as a list. onCreate looks up function "TaskAssignee4BDT650M" and
 * its page "List650M30" from appMeta and reads the task from the arguments, all before the
 * parent's onCreate. queryChildListDataBG fetches the rows for that task, and onCreateNewAdapter
 * wraps a page of them in an adapter whose rows are CgListItemInnerView instances for the list
 * page.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdt.android.data.TaskAssigneeEbo;
import com.belvalia.bdt.android.data.TaskAssigneeQueryBean;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDTTaskAssignee4BDT650MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class BDTList650M30CoreFragment extends
        CgListFragment<TaskAssigneeEbo, BDTTaskAssignee4BDT650MRsc, TaskAssigneeQueryBean> {

    protected BDTApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;
    private CgPage queryPage;

    private TaskEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set here; the subclass does this in init_ before calling this
        // method.
        cgFunc = appMeta.getFunction("TaskAssignee4BDT650M");
        listPage = cgFunc.getPage("List650M30");
        // The arguments must exist, or the call throws; a missing "ARG_KEY_EBO" leaves keyEbo
        // null, and that null is passed to the fetch below.
        keyEbo = (TaskEbo) getArguments().getSerializable("ARG_KEY_EBO");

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
    protected List<TaskAssigneeEbo> queryChildListDataBG(Ids ids) {
        // A blocking call that sends the task and the ids and returns the entity of the result.
        return getRsc().listTaskAssignee4List650M30Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<TaskAssigneeEbo> onCreateNewAdapter(Page<TaskAssigneeEbo> data) {
        // The layout id 0 is never inflated, because getView below builds each row itself.
        return new ArrayAdapter<TaskAssigneeEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(int key, View inflateView, ViewGroup parent) {
                TaskAssigneeEbo bData = getItem(key);
                CgListItemInnerView cgListItemInnerView = (CgListItemInnerView) inflateView;

                // A recycled view is reused and a new one is made only when none is given, so each
                // recycled view must be a CgListItemInnerView.
                if(cgListItemInnerView == null){
                    cgListItemInnerView = new CgListItemInnerView<>(getContext(), getCgPage());
                }

                // Binding on every call overwrites whatever row a recycled view last showed.
                cgListItemInnerView.bindDataToUi(bData);

                return cgListItemInnerView;
            }
        };
    }
}
