/*
 * Adds argument injection, view lookup and click wiring to the domain-binding fragment. onCreate
 * reads did and userType from the arguments and builds setting, and onCreateView keeps the
 * inflated root. onViewCreated then fires the notifier, so onViewChanged can look up views, attach
 * the two click handlers and finally call afterView. FragmentBuilder_ writes the same argument
 * keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomDomainBindingFragment_
		extends BDDCustomDomainBindingFragment
		implements BeanHolder, HasViews, OnViewChangedListener {

	public final static String DID_ARG = "did";
	public final static String USER_TYPE_ARG = "userType";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this fragment's notifier makes the registration inside init_ land on
		// onViewChangedNotifier_. The previous notifier is put back afterwards so other holders
		// keep theirs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Before onCreateView, or after onDestroyView, there is no root, so every lookup yields
		// null.
		if (contentView_ == null) {
			return null;
		}
		return (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// When the base backs out for a missing domain it returns null. This still inflates
		// bdd_domain_binding so a view exists for the lookups, and afterView then skips the domain
		// text.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.bdd_domain_binding, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Clearing the root and the view fields after the view is destroyed stops them holding the
		// old view tree while the fragment object lives on.
		super.onDestroyView();
		contentView_ = null;
		bdd_domain_binding_layout = null;
		bdd_domain_binding_text = null;
		domainBindingHeader = null;
		arrow = null;
		bindingDescription = null;
		bindDomainTips = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Arguments are injected before super.onCreate, so did and userType are set by the time
		// onCreateView queries the domain.
		injectFragmentArguments_(); 
		setting = SkyMobileSetting_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> clazz) {
		return (T) beans_.get(clazz);
	}

	@Override
	public <T> void putBean(Class<T> clazz, T t) {
		beans_.put(clazz, t);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any lookup may return null when the inflated layout lacks that id, since either of two
		// layouts can be in use. The click listeners are attached only to views that were found.
		bdd_domain_binding_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.bdd_domain_binding_layout);
		bdd_domain_binding_text = (TextView) hasViews.internalFindViewById(R.id.bdd_domain_binding_text);
		domainBindingHeader = (TextView) hasViews.internalFindViewById(R.id.bdd_domain_binding_header);
		arrow = (View) hasViews.internalFindViewById(R.id.bdd_domain_binding_arrow);
		bindingDescription = (TextView) hasViews.internalFindViewById(R.id.tv_description);
		bindDomainTips = (TextView) hasViews.internalFindViewById(R.id.tv_bind_domain_tips);
		View _view_bind_default_domain = (View) hasViews.internalFindViewById(R.id.bind_default_domain);
		if (bdd_domain_binding_layout != null) {
			bdd_domain_binding_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BDDCustomDomainBindingFragment_.this.HandOverClick();
				}
			});
		}
		if (_view_bind_default_domain != null) {
			_view_bind_default_domain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BDDCustomDomainBindingFragment_.this.bindDefaultDomain();
				}
			});
		}
		// Called last so the view fields that afterView writes to are already bound.
		afterView();
	}

	private void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey(DID_ARG)) {
				did = args_.getString(DID_ARG);
			}
			if (args_.containsKey(USER_TYPE_ARG)) {
				userType = (TenantUserTypeEnum) args_.getSerializable(USER_TYPE_ARG);
			}
		}
	}

	/**
	 * builder().did(...).userType(...).build() gives a fragment whose arguments
	 * injectFragmentArguments_ reads back during onCreate.
	 */
	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, BDDCustomDomainBindingFragment> {

		@Override
		public BDDCustomDomainBindingFragment build() {
			BDDCustomDomainBindingFragment_ fragment_ = new BDDCustomDomainBindingFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ did(String did) {
			args.putString(DID_ARG, did);
			return this;
		}

		public FragmentBuilder_ userType(TenantUserTypeEnum userType) {
			args.putSerializable(USER_TYPE_ARG, userType);
			return this;
		}
	}
}
