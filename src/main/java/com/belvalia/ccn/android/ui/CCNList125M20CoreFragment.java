/*
 * List fragment for the clock-punch log entries fetched for one request object passed in the
 * arguments. onCreate resolves the function and its list page from appMeta and reads that request
 * before handing off to CgListFragment, which reads them back through the getters.
 * queryChildListDataBG fetches entries for the request and the base class's ids.
 * onCreateNewAdapter renders each entry with a row view laid out from the list page.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchLogEbo;
import com.belvalia.ccn.android.data.ClockPunchLogQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCNClockPunchLog4CCN125MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class CCNList125M20CoreFragment extends CgListFragment<ClockPunchLogEbo, CCNClockPunchLog4CCN125MRsc, ClockPunchLogQueryBean> {

    /**
     * Must be assigned before onCreate, which dereferences it at once.
     */
    protected CCNApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    /**
     * Key request for every fetch; it stays fixed for the fragment's life.
     */
    private ClockPunchReqEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the getters already return these values during the
        // base setup.
        cgFunc = appMeta.getFunction("ClockPunchLog4CCN125M");
        listPage = cgFunc.getPage("List125M20");
        // getArguments() must be non-null; a missing entry leaves keyEbo null, and a value of
        // another type throws ClassCastException.
        keyEbo = (ClockPunchReqEbo) getArguments().getSerializable("ARG_KEY_EBO");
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
    protected List<ClockPunchLogEbo> queryChildListDataBG(Ids ids) {
        final CCNClockPunchLog4CCN125MRsc rsc = getRsc();
        // Blocking call; only the response entity is returned, and the base class's ids pass
        // straight through.
        return rsc.listClockPunchLog4List125M20Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ClockPunchLogEbo> onCreateNewAdapter(final Page<ClockPunchLogEbo> pageReceived) {
        final Context context = getActivity();

        // Resource id 0 is harmless because getView builds rows itself and never inflates it.
        return new ArrayAdapter<ClockPunchLogEbo>(context, 0, pageReceived.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup list) {
                final ClockPunchLogEbo item = getItem(position);

                // The cast relies on recycled rows coming from this adapter, which only makes
                // CgListItemInnerView rows.
                CgListItemInnerView listItemView = (CgListItemInnerView) convertView;
                if (listItemView == null) {
                    listItemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                // Runs for new and recycled rows alike, so a reused row shows the current item,
                // not its previous one.
                listItemView.bindDataToUi(item);

                return listItemView;
            }
        };
    }
}
