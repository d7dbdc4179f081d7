/*
 * Connects the advanced screen's actions to navigation and a dialog, and logs lifecycle events.
 * The constructor captures the fragment's activity together with the tid, did and group data, then
 * hands itself to the view through setPresenter. As a lifecycle observer, it asks the view to
 * refresh the action bar, delete label and pay row on both start and resume.
 */
package com.cydador.bdd.android.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DispGroupData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD708M2AdvancePresenter implements BDD708M2AdvanceContract.Presenter{
    private static final Logger logger = LoggerFactory.getLogger(BDD708M2AdvancePresenter.class);
    private BDD708M2AdvanceContract.View view;
    private FragmentActivity activity;
    private String currentTid;
    private String currentDid;
    private Fragment fragment;
    private DispGroupData mobDispGroupData;

    BDD708M2AdvancePresenter(Fragment fragment, String tid, String did, BDD708M2AdvanceContract.View view, DispGroupData mobDispGroupData) {
        this.fragment = fragment;
        // requireActivity throws if the fragment is not attached, so the presenter must be built
        // while the fragment is attached, as afterInject does during onCreate.
        this.activity = fragment.requireActivity();
        this.currentTid = tid;
        this.currentDid = did;
        this.view = view;
        this.mobDispGroupData = mobDispGroupData;
        // Registers this presenter with the view so the view's click handlers can reach it.
        view.setPresenter(this);
    }


    public void transferOwner(){
        // Opens the owner transfer screen with the tid and did captured at construction.
        Starter.startBDDCustom711M1(activity, currentTid, currentDid);
    }

    public void deleteCompany(){
        // Each press creates a fresh dialog for this fragment and its group data.
        new DeleteGroupVerificationDialog(this.fragment, mobDispGroupData).start();
    }

    public void goPay(){}

    @Override
    public void onLifecycleChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        logger.debug("BDD708M2AdvancePresenter.onLifecycleChanged" + this.getClass().toString() + event.toString());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        logger.debug("BDD708M2AdvancePresenter.onCreate" + this.getClass().toString());
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        logger.debug("BDD708M2AdvancePresenter.onStart" + this.getClass().toString());
        // The same three calls run on start and again on resume, so the view is refreshed every
        // time the screen comes back to the foreground.
        if (view!=null) {
            view.setActionBar();
            view.initDeleteGroupButton();
            view.initPayLayout();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        logger.debug("BDD708M2AdvancePresenter.onResume" + this.getClass().toString());
        if (view!=null) {
            view.setActionBar();
            view.initDeleteGroupButton();
            view.initPayLayout();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        logger.debug("BDD708M2AdvancePresenter.onDestroy" + this.getClass().toString());
    }
}
