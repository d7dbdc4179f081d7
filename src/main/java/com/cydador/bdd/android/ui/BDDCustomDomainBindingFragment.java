/*
 * Shows how a domain, looked up by did, is bound to an email. onCreateView picks one of two
 * layouts from the domain's bound email and the user type. afterView then fills the action bar and
 * texts, and bindDefaultDomain opens the binding screen for the same did. The subclass
 * BDDCustomDomainBindingFragment_ sets did, userType, setting and the view fields before it calls
 * afterView, and these methods rely on that order.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.Views;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustomDomainBindingFragment extends AmaFragment{

	protected String did;
	protected TenantUserTypeEnum userType;
	protected RelativeLayout bdd_domain_binding_layout;
	protected TextView       bdd_domain_binding_text;
	protected TextView       domainBindingHeader;
	protected View           arrow;
	protected TextView       bindingDescription;
	protected TextView       bindDomainTips;
	protected SkyMobileSetting setting;
	private Logger logger = LoggerFactory.getLogger(BDDCustomDomainBindingFragment.class);
	DomainDao domainDao = DomainDao.INSTANCE;

	protected void afterView() {
		ActionBar actionBar = getActivity().getActionBar();
		if(actionBar!=null){
			actionBar.setTitle(R.string.bdd_755m_1_header_domainBinding);
		}

		DoBarHelper.setDefaultSubtitle(this, did);
		Domain domain = domainDao.queryDomainByDid(did);
		// onCreateView already backs out when the domain is missing.
		if (domain != null) {
			setDomainAdress(domain);
		}
	}

	/**
	 * With a bound email the address is shown. Otherwise an unbindable notice, naming the domain
	 * kind taken from setting, and an add-email tip are shown instead. The arrow is hidden in both
	 * cases, and the header and description get the same two-paragraph text.
	 */
	private void setDomainAdress(Domain domain) {
		if (domain.domainEmail != null) {
			Views.setText(bdd_domain_binding_text, domain.domainEmail);
		} else {
			Views.setText(bdd_domain_binding_text, getString(R.string.bdd_755m_1_info_unbindableDomains, setting.getLowerDomainNamingByAppType()));
			Views.setText(bindDomainTips, getString(R.string.bdd_755m_1_btn_addBindEmail));
		}
		Views.setVisible(arrow, View.GONE);
		StringBuilder builder = new StringBuilder();
		builder.append(getString(R.string.bdd_755m_1_info_bindDomains, setting.getLowerDomainNamingByAppType()));
		builder.append("\n\n");
		builder.append(getString(R.string.bdd_755m_1_separator_domains));
		Views.setText(domainBindingHeader, builder.toString());
		Views.setText(bindingDescription, builder.toString());
	}

	protected void HandOverClick() {
	}

	/**
	 * Passes did under the key domainDid to the binding screen, then presses back so this screen
	 * closes once the new one has been started.
	 */
	protected void bindDefaultDomain() {
		Bundle args = new Bundle();
		args.putString("domainDid", did);
		SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD756MBindingDomainFragment_.class.getCanonicalName()).args(args).start();
		getActivity().onBackPressed();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onBackPressed does not stop this method, so a null domain returns no view here
		// before the domain.domainEmail read below.
		Domain domain = domainDao.queryDomainByDid(did);
		if(domain == null){
			logger.error("workplace is not found, did = "+did+", sorry to dismiss this page!", new Throwable());
			getActivity().onBackPressed();
			return null;
		}
		// Only owners/admins of a domain without a bound email get the default-binding layout
		int layoutID = (domain.domainEmail == null && !UserType.identifyOwnerAdmin(userType)) || domain.domainEmail != null ? R.layout.bdd_domain_binding : R.layout.bdd_domain_default_binding;
		return inflater.inflate(layoutID, container, false);
	}
}
