/*
 * Builds the two tabs of the organization roster screen and handles its invite action.
 */
package com.cydador.bdd.android.ui;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.org.android.ui.ORGList504M2Fragment_;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;

public class BDD730ORGCompositeFragment extends BDD730MCompositeFragment {

    @Override
    protected ArrayList<Pair<String, Fragment>> setupFragments() {
        // Tab order is fixed: members first, under the base class's first-tab title, then the team
        // list. Both tabs are scoped by the inherited tid and did.
        ArrayList<Pair<String, Fragment>> list = new ArrayList(2);

        Fragment fragment = BDD730MORGFragment_.builder()
                    .tid(tid)
                    .did(did)
                    .build();
        list.add(new Pair(getFirstTabTitle(), fragment));

        String title = getActivity().getString(R.string.bdd_730m_1_subHeader_team);
        fragment = ORGList504M2Fragment_.builder()
                .isFromRosterList(true)
                .tid(tid)
                .did(did)
                .build();
        list.add(new Pair(title, fragment));

        return list;
    }

    @Override
    protected void afterClickedInvite() {
        // Starts the invite-through-another-app flow with the Public action and source None.
        new OpenInviteViaOtherAppProxy(getActivity(), BDD757MActionEnum.Public, AbsCoreDataPoint.FromEnum101A.None).execute();
    }

}
