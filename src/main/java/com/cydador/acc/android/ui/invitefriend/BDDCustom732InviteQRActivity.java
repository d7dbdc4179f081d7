package com.cydador.acc.android.ui.invitefriend;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * QR code screen of a group or domain: holds the invite QR code fragment of the group mTid.
 */
@EActivity(R.layout.activity_invite_qr)
public class BDDCustom732InviteQRActivity extends FragmentActivity {

    @Extra
    String mTid;

    @AfterViews
    void afterViews() {
        // After a re-creation the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.root) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, InviteQRCodeFragment_.builder().mTid(mTid).build())
                    .commit();
        }
    }
}
