/*
 * Adds view binding, argument injection and a builder to BDDCustomEditDetailFragment through
 * AndroidAnnotations. The builder packs the create date, update date and tid into the arguments
 * bundle, and onCreate copies them back into the fields and sets groupDao before the base onCreate
 * runs. onCreateView keeps the root view. onViewCreated then fires this fragment's notifier, which
 * calls onViewChanged to look up createTime and mLastUpdateTime in that root and run AfterViews.
 * onDestroyView drops those references again.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomEditDetailFragment_
    extends BDDCustomEditDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String M_CREATE_DATE_ARG = "mCreateDate";
    public final static String M_UPDATE_DATE_ARG = "mUpdateDate";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is held statically. Swapping in this fragment's own notifier makes the
        // registration in init_ attach to it, and the previous one is put back after the base
        // onCreate, so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and groupDao are set before super.onCreate, so the base class's onCreate
        // already sees them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup gives
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class built no view itself; attachToRoot is
        // false because the fragment manager adds the returned view to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom_edit_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the bound views keeps no destroyed views alive while the fragment
        // object lives on, for example on the back stack; the next onViewCreated binds them again.
        contentView_ = null;
        this.createTime = null;
        this.mLastUpdateTime = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the base onViewCreated, when contentView_ is already set, so the lookups
        // in onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustomEditDetailFragment_.FragmentBuilder_ builder() {
        return new BDDCustomEditDetailFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Returns null for a class never passed to putBean; a second putBean for the same class
        // replaces the earlier bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.createTime = ((TextView) hasViews.internalFindViewById(R.id.create_time));
        this.mLastUpdateTime = ((TextView) hasViews.internalFindViewById(R.id.last_update_time));
        AfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Only keys that are present overwrite a field, and a key stored with a null Date sets
            // the field to null.
            if (args_.containsKey(M_CREATE_DATE_ARG)) {
                this.mCreateDate = ((Date) args_.getSerializable(M_CREATE_DATE_ARG));
            }
            if (args_.containsKey(M_UPDATE_DATE_ARG)) {
                this.mUpdateDate = ((Date) args_.getSerializable(M_UPDATE_DATE_ARG));
            }
            if (args_.containsKey(TID_ARG)) {
                // tid is read as a String, matching the putString in the builder's tid setter.
                this.tid = args_.getString(TID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustomEditDetailFragment_.FragmentBuilder_, BDDCustomEditDetailFragment>
    {


        @Override
        public BDDCustomEditDetailFragment build() {
            // build always makes the annotated subclass, so the hooks above run. The setters below
            // only fill args, and each returns the builder so calls can chain.
            BDDCustomEditDetailFragment_ fragment_ = new BDDCustomEditDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustomEditDetailFragment_.FragmentBuilder_ mCreateDate(Date mCreateDate) {
            args.putSerializable(M_CREATE_DATE_ARG, mCreateDate);
            return this;
        }

        public BDDCustomEditDetailFragment_.FragmentBuilder_ mUpdateDate(Date mUpdateDate) {
            args.putSerializable(M_UPDATE_DATE_ARG, mUpdateDate);
            return this;
        }

        public BDDCustomEditDetailFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
