/*
 * List fragment for function 731M that implements the CgListFragment hooks. onCreate looks up the
 * function and its List731M2 page in appMeta. queryListDataBG and executeOptionApiBG call the
 * ACC731MRsc resource returned by getRsc, and the adapter renders each MemberReqEbo as a row built
 * from the list page. appMeta is not assigned in this class, so it must be set before onCreate
 * runs.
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
import com.cydador.acc.R;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ACCList731M2CoreFragment extends CgListFragment<MemberReqEbo, ACC731MRsc, MemberReqQueryBean> {
    protected ACCApp appMeta;
    private CgPage listPage;
    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle b) {
        // Both lookups happen before super.onCreate, so the function and page metadata are in
        // place when the base onCreate runs.
        cgFunc = appMeta.getFunction("731M");
        listPage = cgFunc.getPage("List731M2");
        super.onCreate(b);
    }

    /**
     * Get the app meta obj
     *
     * @return app meta obj
     */
    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    /**
     * Get the function meta obj
     *
     * @return function meta obj
     */
    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    /**
     * Get the query page meta obj
     *
     * @return page meta obj
     */
    @Override
    protected CgPage getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<MemberReqEbo> queryListDataBG(MemberReqQueryBean queryCriteria, Ids ids) {
        // The list is the menu's own call (Menu/execute731M); it runs on a background thread.
        return getRsc().execute731MFromMenuSync(queryCriteria, ids).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionId, MemberReqEbo ebo, Ids sourceIds) {
        if (R.id.option_reject == optionId) {
            // Only the reject button triggers a call, and any other option id is ignored.
            getRsc().rejectFromList731M2Sync(ebo, sourceIds);
        }
    }

    @Override
    protected ArrayAdapter<MemberReqEbo> onCreateNewAdapter(Page<MemberReqEbo> dataToBind) {
        // Resource id 0 is never inflated, because the overridden getView builds every row itself.
        return new ArrayAdapter<MemberReqEbo>(getActivity(), 0, dataToBind.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MemberReqEbo ebo = getItem(position);
                // A recycled row is cast, reused and rebound to the new item. A fresh
                // CgListItemInnerView is built from the list page only when none is offered.
                CgListItemInnerView innerView = (CgListItemInnerView) convertView;
                if (innerView == null) {
                    innerView = new CgListItemInnerView(getContext(), getCgPage());
                }
                innerView.bindDataToUi(ebo);

                return innerView;
            }
        };
    }
}
