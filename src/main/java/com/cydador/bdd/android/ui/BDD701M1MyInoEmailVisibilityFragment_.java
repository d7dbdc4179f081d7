/*
 * Builds and wires the email-visibility fragment. FragmentBuilder_ packs a UserEbo and a did into
 * the argument bundle, and onCreate copies them back into the inherited fields. onCreate installs
 * this fragment's own notifier before init_, so the registration in init_ lands on it, then
 * restores the previous notifier. onViewCreated later fires that notifier, whose onViewChanged
 * looks up the three email widgets and runs initView. View references are cleared in
 * onDestroyView.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.cydador.acc.android.data.UserEbo;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD701M1MyInoEmailVisibilityFragment_
    extends BDD701M1MyInoEmailVisibilityFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String USER_EBO_ARG = "userEbo";
    public final static String DID_ARG = "did";
    private View contentView_;
    /**
     * Collects the listener registered during onCreate; it is fired once per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment store for BeanHolder, keyed by class; getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then return null rather
        // than searching a missing layout.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes entirely from the parent's onCreateView; it is kept here only for
        // internalFindViewById.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and widget fields lets the old layout be collected while the fragment
        // instance lives on.
        contentView_ = null;
        this.tvEmailLink = null;
        this.tvEmailHint = null;
        this.checkBoxEmail = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD701M1MyInoEmailVisibilityFragment_.FragmentBuilder_ builder() {
        return new BDD701M1MyInoEmailVisibilityFragment_.FragmentBuilder_();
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
        this.tvEmailLink = ((TextView) hasViews.internalFindViewById(R.id.tv_email_link));
        this.tvEmailHint = ((TextView) hasViews.internalFindViewById(R.id.tv_email_hint));
        this.checkBoxEmail = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox_email));
        // initView runs only after all three widget fields are assigned; an id absent from the
        // layout leaves its field null.
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or with a key missing, the matching field keeps whatever value it
        // already had.
        if (args_!= null) {
            if (args_.containsKey(USER_EBO_ARG)) {
                this.userEbo = ((UserEbo) args_.getSerializable(USER_EBO_ARG));
            }
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD701M1MyInoEmailVisibilityFragment_.FragmentBuilder_, BDD701M1MyInoEmailVisibilityFragment>
    {


        @Override
        public BDD701M1MyInoEmailVisibilityFragment build() {
            BDD701M1MyInoEmailVisibilityFragment_ fragment_ = new BDD701M1MyInoEmailVisibilityFragment_();
            // args is the builder's bundle; the keys written by userEbo and did are read back by
            // injectFragmentArguments_ during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD701M1MyInoEmailVisibilityFragment_.FragmentBuilder_ userEbo(UserEbo userEbo) {
            args.putSerializable(USER_EBO_ARG, userEbo);
            return this;
        }

        public BDD701M1MyInoEmailVisibilityFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
