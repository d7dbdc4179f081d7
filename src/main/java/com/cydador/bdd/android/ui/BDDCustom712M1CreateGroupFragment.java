/*
 * Offers four kinds of group. The family, friends and everyone choices push the group form
 * fragment for the matching tenant type onto the back stack. The work choice opens a prompted
 * dialog through Starter instead of a form.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.Starter;

public class BDDCustom712M1CreateGroupFragment extends Fragment {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void onForFamilyClicked() {
        gotoNextPage(TenantTypeEnum.ForFamily);
    }

    protected void onForWorkClicked() {
        Starter.startBDD712mM7WorkDoPromptedDialog(getActivity(), BDD757MActionEnum.Public, "", "");
    }

    protected void onForFriendsClicked() {
        gotoNextPage(TenantTypeEnum.ForFriend);
    }

    protected void onForEveryoneClicked() {
        gotoNextPage(TenantTypeEnum.General);
    }

    private void gotoNextPage(TenantTypeEnum type) {
        // Only the type is passed, so the form's owner and permission flags keep their default
        // values.
        replaceFragment(BDDCustom712M5CreateGroupFragment_.builder().type(type).build());
    }

    private void replaceFragment(Fragment fragment) {
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main, fragment);
        // Adding the transaction to the back stack lets back return to this chooser instead of
        // leaving the screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    protected void onViewCreated() {
        // Clears any action bar subtitle while the chooser is shown.
        getActivity().getActionBar().setSubtitle(null);
    }
}
