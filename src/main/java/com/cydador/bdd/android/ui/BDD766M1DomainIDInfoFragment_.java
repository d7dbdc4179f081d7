/*
 * Prepares BDD766M1DomainIDInfoFragment. onCreate copies did from the arguments and fetches the
 * group DAO and settings before the superclass onCreate. onCreateView inflates the domain ID info
 * layout when the superclass gives none. onViewCreated binds seven views, attaches the goChangeID
 * click handler and calls afterViews. onDestroyView clears the content view and those same seven
 * fields so nothing keeps the old view tree. builder() creates instances with a did.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD766M1DomainIDInfoFragment_
    extends BDD766M1DomainIDInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The key shared by the builder's did setter and injectFragmentArguments_.
     */
    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store for BeanHolder, looked up by exact class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before init_ so its listener registration lands on this fragment's notifier.
        // The old notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups outside the view's lifetime give null rather than failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view. It is inflated without attaching it,
            // and the framework attaches the result.
            contentView_ = inflater.inflate(R.layout.bdd766m_domain_id_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        this.domainIdInfoText = null;
        this.domainIdInfoDiscriptText = null;
        // Each field bound in onViewChanged is cleared here, so the next view binds them afresh.
        this.currentDomainId = null;
        this.changeId = null;
        this.domainIdText = null;
        this.domainUrlBrand = null;
        this.domainUrlExtend = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Fetched from the hosting activity, which is available during onCreate.
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged only after the superclass has finished its view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD766M1DomainIDInfoFragment_.FragmentBuilder_ builder() {
        return new BDD766M1DomainIDInfoFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.domainIdInfoText = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_id_info));
        this.domainIdInfoDiscriptText = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_id_info_discribe));
        this.currentDomainId = ((TextView) hasViews.internalFindViewById(R.id.tv_current_domain_id));
        // Kept as a plain View, because only its visibility or click behaviour, not its text, is
        // needed from this type.
        this.changeId = ((View) hasViews.internalFindViewById(R.id.rl_shortcut));
        this.domainIdText = ((TextView) hasViews.internalFindViewById(R.id.tv_domain_id_shortcut));
        this.domainUrlBrand = ((TextView) hasViews.internalFindViewById(R.id.domain_url_brand));
        this.domainUrlExtend = ((TextView) hasViews.internalFindViewById(R.id.domain_url_extend));
        {
            // This view is looked up only to attach the listener and is not stored. It is skipped
            // if the layout lacks it.
            View view = hasViews.internalFindViewById(R.id.goChangeID);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD766M1DomainIDInfoFragment_.this.goChangeID();
                    }

                }
                );
            }
        }
        // Runs after every field and the listener are set, so afterViews can use them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or the key, did keeps its prior value.
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD766M1DomainIDInfoFragment_.FragmentBuilder_, BDD766M1DomainIDInfoFragment>
    {


        @Override
        public BDD766M1DomainIDInfoFragment build() {
            BDD766M1DomainIDInfoFragment_ fragment_ = new BDD766M1DomainIDInfoFragment_();
            // The bundle carries did, which onCreate copies into the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD766M1DomainIDInfoFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
