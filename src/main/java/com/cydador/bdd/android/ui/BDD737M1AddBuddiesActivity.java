package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.widget.WorkspaceLayout;

/**
 * Add buddies screen of the current domain, with one tab per way of finding buddies: search by
 * user id, the phone's contacts and the suggested buddies. The QR code tab opens the scanner and
 * shows no page of its own.
 */
public class BDD737M1AddBuddiesActivity extends AccActivity {

    RadioGroup radioGroup;

    WorkspaceLayout workspace;

    private static final int CHECKED_ID_NONE = -1;

    /**
     * Id of the last page tab shown. The QR code tab is never stored here, so coming back from
     * the scanner returns to the tab shown before it.
     */
    private int previousCheckID = CHECKED_ID_NONE;

    private String currentDid;

    protected void initViews() {
        // currentDid is read first because the pages are built with it.
        currentDid = settings.getCurrentDomainId();
        initActionBar();
        initRadioGroup();
        // Panning is off so pages change only through the tabs.
        workspace.setEnablePanning(false);
        showDefaultFragment();
    }

    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.bdd_737m_2_header_addBuddies);
        }
        DoBarHelper.setDefaultSubtitle(this, currentDid);
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkTab(checkedId);
            }
        });
    }

    /**
     * Checking the tab fires the listener, which builds and shows the search page.
     */
    private void showDefaultFragment() {
        ((RadioButton) radioGroup.findViewById(R.id.btn_search_id)).setChecked(true);
    }

    private void checkTab(int checkedId) {
        if (checkedId == R.id.btn_search_id) {
            setToTab(0);
        } else if (checkedId == R.id.btn_contacts) {
            setToTab(1);
        } else if (checkedId == R.id.btn_buddies) {
            setToTab(2);
        } else if (checkedId == R.id.btn_qr_code) {
            Starter.startScanQRCodeForAddBuddy(this);
            return;
        } else {
            return;
        }
        previousCheckID = checkedId;
    }

    /**
     * Each page is built only when its screen is still empty, so going back to a tab, or restoring
     * after recreation, keeps the page and its state.
     */
    private void setToTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        switch (position) {
        case 0:
            if (fragmentManager.findFragmentById(R.id.screen0) == null) {
                Fragment fragment = BDDCustom737M1SearchIdFragment_.builder().build();
                fragmentManager.beginTransaction().replace(R.id.screen0, fragment).commit();
            }
            break;
        case 1:
            if (fragmentManager.findFragmentById(R.id.screen1) == null) {
                Fragment fragment = BDDCustom737M1ContactsFragment_.builder().build();
                fragmentManager.beginTransaction().replace(R.id.screen1, fragment).commit();
            }
            break;
        case 2:
            if (fragmentManager.findFragmentById(R.id.screen2) == null) {
                Fragment fragment = BDD737MAddBuddiesNetworkSuggestFragment_.builder()
                        .did(currentDid)
                        .build();
                fragmentManager.beginTransaction().replace(R.id.screen2, fragment).commit();
            }
            break;
        }

        workspace.setToScreen(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the scanner the QR code tab is still checked; the tab shown before it is
        // checked again, or the search tab if none was.
        if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.btn_qr_code) {
            if (previousCheckID != CHECKED_ID_NONE) {
                radioGroup.check(previousCheckID);
            } else {
                showDefaultFragment();
            }
        }
    }
}
