/*
 * Creates the category-community list fragment from two optional Integer ordinals, then hands
 * control to afterViews once its views are bound. The builder writes each ordinal to the argument
 * bundle under its own key. In onCreate, init_ reads the ordinals back before the parent's
 * onCreate and fetches the SkyMobileSetting instance. onCreateView keeps the parent's view or
 * inflates the category-community layout. onViewCreated fires the per-fragment notifier, so
 * onViewChanged binds the list and empty page, and onDestroyView clears those references along
 * with the content view.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD753M10CategoryCommunityFragment: reads the category or discovery type
 * from the arguments and binds the list and its empty page.
 */
public final class BDD753M10CategoryCommunityFragment_
    extends BDD753M10CategoryCommunityFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DISCO_TYPE_ORDINAL_ARG = "discoTypeOrdinal";
    public final static String DOMAIN_TYPE_ORDINAL_ARG = "domainTypeOrdinal";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current. This fragment's notifier is
        // therefore installed first and the previous one put back after the parent's onCreate, so
        // the listener is not added to a notifier belonging to something else.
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
        // A non-null view from the parent wins. The inflate passes attachToRoot false because the
        // fragment manager adds the returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_753m_10_category_community, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD753M10CategoryCommunityFragment_.FragmentBuilder_ builder() {
        return new BDD753M10CategoryCommunityFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Beans are keyed by their class. A class never put yields null, and the unchecked cast
        // relies on putBean having stored a matching instance.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.list_view));
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is read only if present. A fragment built with just discoTypeOrdinal(3)
            // gets 3 in discoTypeOrdinal and leaves domainTypeOrdinal at its prior value.
            if (args_.containsKey(DISCO_TYPE_ORDINAL_ARG)) {
                discoTypeOrdinal = ((Integer) args_.getSerializable(DISCO_TYPE_ORDINAL_ARG));
            }
            if (args_.containsKey(DOMAIN_TYPE_ORDINAL_ARG)) {
                domainTypeOrdinal = ((Integer) args_.getSerializable(DOMAIN_TYPE_ORDINAL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD753M10CategoryCommunityFragment_.FragmentBuilder_, BDD753M10CategoryCommunityFragment>
    {


        @Override
        public BDD753M10CategoryCommunityFragment build() {
            BDD753M10CategoryCommunityFragment_ fragment_ = new BDD753M10CategoryCommunityFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The ordinal is stored as a Serializable Integer to match the getSerializable cast in
         * injectFragmentArguments_. Passing null still stores the key, so containsKey reports it
         * and the field is set to null.
         */
        public BDD753M10CategoryCommunityFragment_.FragmentBuilder_ discoTypeOrdinal(Integer discoTypeOrdinal) {
            args.putSerializable(DISCO_TYPE_ORDINAL_ARG, discoTypeOrdinal);
            return this;
        }

        public BDD753M10CategoryCommunityFragment_.FragmentBuilder_ domainTypeOrdinal(Integer domainTypeOrdinal) {
            args.putSerializable(DOMAIN_TYPE_ORDINAL_ARG, domainTypeOrdinal);
            return this;
        }

    }

}
