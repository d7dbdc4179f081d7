/*
 * Sets up the first-time join-domain screen on top of BDD756JoinDomainFirstTimeFragment. onCreate
 * registers the fragment with its own view-change notifier, onCreateView stores the root view
 * (inflating fragment_join_domain_first_time if the superclass returns none), and onViewCreated
 * triggers onViewChanged, which binds six widgets and then calls afterViews. onDestroyView clears
 * those references, and the builder passes no arguments of its own.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The fragment is both the view source and the listener, so onViewChanged resolves ids against its
 * own contentView_.
 */
public final class BDD756JoinDomainFirstTimeFragment_
        extends BDD756JoinDomainFirstTimeFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ attach to this instance's notifier, and the
        // previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no root view exists, which is before onCreateView and after
        // onDestroyView.
        return contentView_==null?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager adds the returned view to
            // the container.
            contentView_ = inflater.inflate(R.layout.fragment_join_domain_first_time, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the six widget fields releases the destroyed hierarchy;
        // onViewChanged binds them again for a new view.
        contentView_ = null;
        tvTitle = null;
        tvContent = null;
        btnJoin = null;
        tvGotoNetwork = null;
        rlGotoTestimony = null;
        rlGotoToolIntro = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Only listener registration happens here; there are no arguments, beans or menu to set
        // up.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This calls onViewChanged(this) once contentView_ is set and the superclass has handled
        // the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvContent = (TextView) hasViews.internalFindViewById(R.id.tv_content);
        btnJoin = (Button) hasViews.internalFindViewById(R.id.btn_join);
        tvGotoNetwork = (TextView) hasViews.internalFindViewById(R.id.tv_goto_network);
        rlGotoTestimony = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_goto_testimony);
        rlGotoToolIntro = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_goto_tool_intro);

        // afterViews runs only after all six fields are bound, and any id missing from the layout
        // leaves its field null.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD756JoinDomainFirstTimeFragment> {

        @Override
        public BDD756JoinDomainFirstTimeFragment build() {
            BDD756JoinDomainFirstTimeFragment_ fragment_ = new BDD756JoinDomainFirstTimeFragment_();
            // No argument setters exist, so the Bundle from FragmentBuilder is attached with
            // nothing added by this builder.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
