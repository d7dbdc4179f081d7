/*
 * A BDDServiceLogFragment subclass that takes a serialized KeyData from its arguments and inflates
 * the service log layout. It binds a PDRListView plus an empty-state container, image and
 * description, then calls afterViews. The lifecycle order matters: onCreate registers with the
 * fragment's notifier and injects arguments, and onCreateView keeps the content view.
 * onViewCreated then fires the notifier to run onViewChanged, and onDestroyView clears the content
 * view and every bound field.
 */
package com.cydador.bdt.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.KeyData;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDServiceLogFragment_
    extends BDDServiceLogFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * The one Bundle key shared by the builder setter and injectFragmentArguments_; changing it on
     * one side only would silently drop the argument.
     */
    public final static String KEY_DATA_ARG = "KeyData";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes the listener registration inside init_ to this fragment's notifier, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so binding in those windows yields
        // null fields.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used only when the superclass returns no view; it inflates without
            // attaching to the container.
            contentView_ = inflater.inflate(R.layout.bdd_service_log_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs first, while the bound views are still set; only afterwards are
        // the references nulled.
        super.onDestroyView();
        contentView_ = null;
        logListView = null;
        emptyView = null;
        emptyImage = null;
        emptyDesc = null;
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

    public static BDDServiceLogFragment_.FragmentBuilder_ builder() {
        return new BDDServiceLogFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.logListView = ((PDRListView) hasViews.internalFindViewById(R.id.logListView));
        this.emptyView = ((LinearLayout) hasViews.internalFindViewById(R.id.emptyView));
        this.emptyImage = ((ImageView) hasViews.internalFindViewById(R.id.emptyImage));
        this.emptyDesc = ((TextView) hasViews.internalFindViewById(R.id.emptyDesc));
        // afterViews runs only after all four fields are assigned; any id missing from the layout
        // leaves its field null.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(KEY_DATA_ARG)) {
                // The stored Serializable is cast back to KeyData; a value of another type under
                // this key would throw ClassCastException during onCreate.
                KeyData = ((KeyData) args_.getSerializable(KEY_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDServiceLogFragment_.FragmentBuilder_, BDDServiceLogFragment>
    {

        @Override
        public BDDServiceLogFragment build() {
            BDDServiceLogFragment_ fragment_ = new BDDServiceLogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDServiceLogFragment_.FragmentBuilder_ KeyData(KeyData KeyData) {
            // Passing null still stores the key, so the fragment's KeyData field becomes null
            // rather than keeping its default.
            args.putSerializable(KEY_DATA_ARG, KeyData);
            return this;
        }

    }

}
