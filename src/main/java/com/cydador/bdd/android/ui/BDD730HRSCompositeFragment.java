/*
 * Composite screen with two tabs: an HRS view and a department list from the HRS module, both
 * built with this screen's tid and did. Its invite action opens the domain invite screen for the
 * same did.
 */
package com.cydador.bdd.android.ui;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.ui.HRSList750M2Fragment;
import com.belvalia.hrs.android.ui.HRSList750M2Fragment_;
import com.cydador.acc.android.ui.Starter;

import java.util.ArrayList;

public class BDD730HRSCompositeFragment extends BDD730MCompositeFragment {

    @Override
    protected ArrayList<Pair<String, Fragment>> setupFragments() {
        // Each entry pairs a tab title with its fragment; the first title comes from
        // getFirstTabTitle and the second from a string resource.
        ArrayList<Pair<String, Fragment>> fragments = new ArrayList<>(2);

        BDD730MHRSFragment bdd730MHRSFragment = BDD730MHRSFragment_.builder().tid(tid).did(did).build();
        fragments.add(new Pair<String, Fragment>(getFirstTabTitle(), bdd730MHRSFragment));

        // isFromRosterList is set to true for this embedded list.
        HRSList750M2Fragment list750M2Fragment = HRSList750M2Fragment_.builder().isFromRosterList(true).tid(tid).did(did).build();
        fragments.add(new Pair<String, Fragment>(getString(R.string.bdd_730m_1_subHeader_department), list750M2Fragment));

        return fragments;
    }

    @Override
    protected void afterClickedInvite() {
        Starter.startBDD757M1DomainInvite(getActivity(), did);
    }
}
