/*
 * Start page that offers three cards: create a community, join one, or scan a QR code. The setting
 * and the three cards are assigned by BDDStartBelvaLiaFragment_ before initViews runs. initViews
 * labels each card using the app type's naming. Each click handler starts the matching screen, and
 * the join and scan clicks first record a data point.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.invitefriend.QRCodeFragment_;
import com.cydador.acc.android.ui.invitefriend.QRCodeFrom;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

/**
 * Start page of the community app: create a community, join one, or scan a community's QR code.
 * Each card hands on to the existing screen.
 */
public class BDDStartBelvaLiaFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Assigned in BDDStartBelvaLiaFragment_.init_, before the view exists.
     */
    protected SkyMobileSetting setting;

    protected LeadingPageCard createDomainCard;

    protected LeadingPageCard joinDomainCard;

    protected LeadingPageCard scanQRCodeCard;

    /**
     * The capitalised naming goes into card titles and the lower-case naming into the title bar
     * and the info lines.
     */
    protected void initViews() {
        String domainNaming = setting.getDomainNamingByAppType();
        String lowerDomainNaming = setting.getLowerDomainNamingByAppType();

        ActionBar actionBar = getActivity().getActionBar();
        // getActionBar returns null when the activity has no action bar, and then the title is
        // skipped.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.grouptools_startCommunity_header, lowerDomainNaming));
        }

        createDomainCard.setIcon(R.drawable.img_avatar_create_domain);
        createDomainCard.setTitle(getString(R.string.bdd_731m_1_listItem_createDomain, domainNaming));
        createDomainCard.setInfo(getString(R.string.grouptools_startCommunity_info_createDomain, lowerDomainNaming));

        joinDomainCard.setIcon(R.drawable.img_avatar_join_domain);
        joinDomainCard.setTitle(getString(R.string.bdd_753m_1_header_joinDomain, domainNaming));
        joinDomainCard.setInfo(getString(R.string.grouptools_startCommunity_info_joinDomain, lowerDomainNaming));

        scanQRCodeCard.setIcon(R.drawable.ic_qrcode_brand);
        // This title takes no naming argument, so the resource id is passed directly.
        scanQRCodeCard.setTitle(R.string.grouptools_startCommunity_listItem_scanQrCode);
        scanQRCodeCard.setInfo(getString(R.string.grouptools_startCommunity_info_scanQrCode, lowerDomainNaming));
    }

    protected void onCreateDomainClicked() {
        // Unlike the join and scan clicks, this one records no data point.
        Starter.startBDD759MCreateDomainFragment(getActivity());
    }

    protected void onJoinDomainClicked() {
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinCommunity);
        Starter.startBDD753M9JoinCommunityFragment(getActivity());
    }

    /**
     * Opens the scanner marked as coming from this page, once the camera may be used.
     */
    protected void onScanQRCodeClicked() {
        // The data point is recorded before the activity check, so a click counts even when
        // nothing is opened.
        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.ScanQRCode);
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        PermissionCheckUtil.checkWithAlert(activity, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                Bundle bundle = QRCodeFragment_.builder().from(QRCodeFrom.StartBelvaLia).args();
                // The activity is captured as final because the callback may run after the
                // permission prompt. FLAG_ACTIVITY_CLEAR_TOP clears the activities above a
                // matching SingleFragmentActivity already in the task instead of stacking a new
                // one on top of them.
                SingleFragmentActivity_.intent(activity).fragmentClass(QRCodeFragment_.class.getCanonicalName()).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).args(bundle).start();
            }
        }, PermissionType.ACCESS_CAMERA);
    }
}
