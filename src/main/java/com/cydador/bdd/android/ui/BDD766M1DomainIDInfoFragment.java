/*
 * Shows a domain's ID and URL for the did passed in, and lets an owner or admin open the ID
 * setting screen while no custom ID is set. afterViews reads the domain from DomainDao and the
 * user's group record from GroupDao. It then chooses between the custom domainId and the plain id
 * for both the displayed ID and the URL tail. The receiver registered in onCreate and removed in
 * onDestroy reruns afterViews on each matching broadcast, so the screen refreshes in place.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment()
public class BDD766M1DomainIDInfoFragment extends AmaFragment {

    @Bean
    protected GroupDao groupDao;

    /**
     * Unlike groupDao, this field carries no annotation, and afterViews calls it, so it must be
     * non-null before the views are bound.
     */
    protected SkyMobileSetting setting;

    @FragmentArg
    protected String did;

    DomainDao domainDao = DomainDao.INSTANCE;
    @ViewById( resName = "tv_domain_id_info" )
    TextView domainIdInfoText;
    @ViewById( resName = "tv_domain_id_info_discribe" )
    TextView domainIdInfoDiscriptText;
    @ViewById( resName = "tv_current_domain_id" )
    TextView currentDomainId;
    @ViewById( resName = "rl_shortcut" )
    View changeId;
    @ViewById( resName = "tv_domain_id_shortcut" )
    TextView domainIdText;
    @ViewById( resName = "domain_url_brand" )
    TextView domainUrlBrand;
    @ViewById( resName = "domain_url_extend" )
    TextView domainUrlExtend;

    /**
     * Reruns the whole afterViews refresh on each broadcast it receives.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            afterViews();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refresh the view whenever device event 11886 is broadcast
        DeviceEventBroadcastUtil.register(getActivity(), receiver, Integer.valueOf(11886));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the fragment.
        DeviceEventBroadcastUtil.unregister(getActivity(), receiver);
    }

    @AfterViews
    public void afterViews() {

        DoBarHelper.setTitle(this, getString(R.string.bdd_754m_1_listItem_domainId, setting.getDomainNamingByAppType()));
        DoBarHelper.setDefaultSubtitle(this, did);

        Domain domain = domainDao.queryDomainByDid(did);
        // group is null when the user has no record for this did; then isManager is false and the
        // change-ID row stays hidden.
        DispGroupData group = groupDao.queryMyDispGroupData(did);
        // This flag alone decides which value is shown both as the current ID and as the URL tail.
        boolean domainIdSet = DomainUtils.domainIdSet(domain.domainId, domain.id);
        boolean isManager = group != null
                && UserType.identifyOwnerAdmin(group.getGroupUserType());
        domainIdInfoText.setText(getString(R.string.bdd_766m_1_info_domainId, setting.getLowerDomainNamingByAppType()));
        domainIdInfoDiscriptText.setText(getString(R.string.bdd_766m_1_info_domainIdURL, setting.getLowerDomainNamingByAppType(), ""));
        if (domainIdSet) {
            // Domain Id set, show the domain id.
            currentDomainId.setText(domain.domainId);
        } else {
            currentDomainId.setText(domain.id);
        }
        domainIdText.setText(getString(R.string.bdd_766m_1_listItem_domainId, setting.getDomainNamingByAppType()));
        // The row is visible only when no custom ID exists and the user is owner or admin; for
        // example, a set domainId hides it even for an owner.
        changeId.setVisibility((!domainIdSet && isManager) ? View.VISIBLE : View.GONE);

        String brand = domain.domainUrl;
        if(!StringUtil.isEmpty(brand)){
            // Keeps everything up to and including the last slash so that the ID can be shown in a
            // separate view. For example, "site/x/abc" becomes "site/x/". With no slash the whole
            // URL is kept, and a null or empty value is shown unchanged.
            int ind = brand.lastIndexOf("/");
            if (ind != -1){
                brand = brand.substring(0, ind + 1);
            }
        }
        domainUrlBrand.setText(brand);
        String extend = domainIdSet ? domain.domainId : domain.id;
        domainUrlExtend.setText(extend);
    }

    @Click(resName = "rl_shortcut")
    protected void goChangeID() {
        Starter.startBDDCustom766M2DomainIdSetting(getActivity(), did);
    }
}
