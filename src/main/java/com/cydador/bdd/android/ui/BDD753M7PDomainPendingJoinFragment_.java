/*
 * Injects the pending-join fragment's domain id argument and settings singleton, then binds the
 * domain photo, the description and the cancel button. onCreate registers this fragment on its own
 * notifier while reading the argument, and each onViewCreated triggers onViewChanged.
 * onViewChanged then binds the views, wires the cancel click and calls afterView. onDestroyView
 * clears the bound fields, and FragmentBuilder_ sets the single argument.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD753M7PDomainPendingJoinFragment_
    extends BDD753M7PDomainPendingJoinFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder's did setter and injectFragmentArguments_ share this key.
     */
    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this fragment's notifier is installed, because that is where
        // registerOnViewChangedListener adds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no current view, such as after onDestroyView, lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pending-join layout is inflated only if the parent returns no view, and is not
        // attached because the container adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_753m_7_p_pending_join, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The two bound views are dropped with the hierarchy and bound again on the next
        // onViewCreated.
        contentView_ = null;
        this.domainPhoto = null;
        this.desc = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is available here because onCreate runs after the fragment is attached.
        this.skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so afterView can run more than once over the fragment's
        // life.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M7PDomainPendingJoinFragment_.FragmentBuilder_ builder() {
        return new BDD753M7PDomainPendingJoinFragment_.FragmentBuilder_();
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
        // A missing id leaves the field null instead of failing here.
        this.domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.iv_domain_photo));
        this.desc = ((TextView) hasViews.internalFindViewById(R.id.tv_desc));
        {
            // The cancel handler is attached only if the button exists in the layout.
            View view = hasViews.internalFindViewById(R.id.btn_cancel_join);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BDD753M7PDomainPendingJoinFragment_.this.onCancelClicked();
                    }

                }
                );
            }
        }
        // afterView runs last, when domainPhoto, desc and the cancel handler are all set.
        afterView();
    }

    private void injectFragmentArguments_() {
        // With no arguments or no did key, did keeps its default.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M7PDomainPendingJoinFragment_.FragmentBuilder_, BDD753M7PDomainPendingJoinFragment>
    {


        @Override
        public BDD753M7PDomainPendingJoinFragment build() {
            // Returns the injecting subclass, so its onCreate reads back the did set on the
            // builder.
            BDD753M7PDomainPendingJoinFragment_ fragment_ = new BDD753M7PDomainPendingJoinFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD753M7PDomainPendingJoinFragment_.FragmentBuilder_ did(String did) {
            // Stores the domain id and returns the builder for chaining.
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
