/*
 * Sets up the invite fragment from a DomainLinkData argument and wires its accept button. Through
 * init_, onCreate copies the argument into domainLinkData and then sets app, setting and
 * domainUtils from their singletons, all before the parent's onCreate. The parent's view or the
 * inflated layout becomes the content view. onViewCreated fires the fragment's notifier, and
 * onViewChanged binds the domain image, the description text and the accept button before calling
 * initViews.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.util.DomainUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD753M5InviteFragment: injects the invite link data and beans, binds the
 * views and the accept button.
 */
public final class BDD753M5InviteFragment_
    extends BDD753M5InviteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DOMAIN_LINK_DATA_ARG = "domainLinkData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ registers the listener, then
        // restores whatever was current before, so binding happens only through this instance's
        // onViewCreated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.abs_acc_720m_2_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound views are nulled after super.onDestroyView so a back-stacked fragment does not
        // hold the old view tree. They are bound again on the next onViewChanged.
        imgDomain = null;
        tvInviteDesc = null;
        accept = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are injected before the beans and before super.onCreate, so the parent's
        // onCreate already sees domainLinkData.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.app = CoreApplication_.getInstance();
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        this.domainUtils = DomainUtils_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M5InviteFragment_.FragmentBuilder_ builder() {
        return new BDD753M5InviteFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.imgDomain = ((ImageView) hasViews.internalFindViewById(R.id.imgDomain));
        this.tvInviteDesc = ((TextView) hasViews.internalFindViewById(R.id.tvInviteDesc));
        this.accept = ((Button) hasViews.internalFindViewById(R.id.accept));
        // If the layout lacks the accept id, the lookup returns null and no click handler is
        // attached, but initViews still runs.
        if (this.accept!= null) {
            this.accept.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD753M5InviteFragment_.this.accept();
                }

            }
            );
        }
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DOMAIN_LINK_DATA_ARG)) {
                this.domainLinkData = ((DomainLinkData) args_.getSerializable(DOMAIN_LINK_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M5InviteFragment_.FragmentBuilder_, BDD753M5InviteFragment>
    {


        @Override
        public BDD753M5InviteFragment build() {
            BDD753M5InviteFragment_ fragment_ = new BDD753M5InviteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Puts the link data into the builder's argument bundle as a Serializable, and build()
         * attaches that bundle to a new instance. For example, builder().domainLinkData(d).build()
         * yields a fragment whose onCreate reads d back into domainLinkData.
         */
        public BDD753M5InviteFragment_.FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
            args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
            return this;
        }

    }

}
