/*
 * Child list of LeaveFlowLogEbo entries for one leave request. onCreate reads the parent
 * LeaveRequestEbo from the fragment arguments and resolves the LeaveFlowLog4LVS013M function and
 * its List013M10 page. queryChildListDataBG then loads the entries for that request through the
 * resource, and the adapter draws each one with a CgListItemInnerView.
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
import com.belvalia.lvs.android.data.LeaveFlowLogEbo;
import com.belvalia.lvs.android.data.LeaveFlowLogQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVSLeaveFlowLog4LVS013MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class LVSList013M10CoreFragment extends CgListFragment<LeaveFlowLogEbo, LVSLeaveFlowLog4LVS013MRsc, LeaveFlowLogQueryBean> {
    /**
     * Expected to be set by a subclass before onCreate dereferences it.
     */
    protected LVSApp               appMeta;

    private CgFunction            cgFunc;

    private CgPage                        listPage;

    private CgPage                        queryPage;

    private LeaveRequestEbo         keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        cgFunc = appMeta.getFunction("LeaveFlowLog4LVS013M");
        listPage = cgFunc.getPage("List013M10");
        // Requires an arguments bundle; without one getArguments returns null and this throws. A
        // missing key leaves keyEbo null, and a value of another type fails the cast.
        keyEbo = (LeaveRequestEbo)getArguments().getSerializable("ARG_KEY_EBO");

        // Runs after keyEbo and the pages are set, so they are already in place when the base
        // class creates.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return this.listPage;
    }

    @Override
    protected List<LeaveFlowLogEbo> queryChildListDataBG(final Ids pageContext) {
        // Every query is scoped to keyEbo; pageContext is passed through unchanged, and the
        // response entity becomes the list.
        return getRsc().listLeaveFlowLog4List013M10Sync(keyEbo, pageContext).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveFlowLogEbo> onCreateNewAdapter(Page<LeaveFlowLogEbo> data) {
        // Layout id 0 is unused because getView builds every row.
        return new ArrayAdapter<LeaveFlowLogEbo>(getActivity(),0, data.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveFlowLogEbo curObj = getItem(position);

                CgListItemInnerView<LeaveFlowLogEbo> itemView = null;
                if ( convertView == null ) {
                    itemView = new CgListItemInnerView<>(
                            getContext(),
                            getCgPage()
                    );
                } else {
                    // convertView comes from this adapter, so the cast holds; bindDataToUi below
                    // replaces whatever entry it showed before.
                    itemView = (CgListItemInnerView<LeaveFlowLogEbo>)convertView;
                }
                itemView.bindDataToUi(curObj);
                return itemView;
            }
        };
    }

}
