/*
 * builder() records inviteLink and type as arguments. onCreate copies them into fields and sets
 * setting, mApp, util and contactsUtil before the base onCreate runs. The root view is the base
 * onCreateView result, or the bdd_custom737m1_invite_email layout when that is null. After
 * onViewCreated the notifier binds mContactsList and searchView from that root, and onDestroyView
 * drops the root and both views.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.IconSearchView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom737M1InviteEmailFragment_
    extends BDDCustom737M1InviteEmailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder setters and injectFragmentArguments_. Changing one side
     * alone leaves the field unset.
     */
    public final static String INVITE_LINK_ARG = "inviteLink";
    public final static String TYPE_ARG = "type";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ injects the arguments before super.onCreate, so inviteLink and type already hold
        // the caller's values when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment's container attaches the returned view
            // itself.
            contentView_ = inflater.inflate(R.layout.bdd_custom737m1_invite_email, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        this.mContactsList = null;
        // Clearing both views drops references to the destroyed hierarchy until onViewChanged
        // binds them again.
        this.searchView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        this.mApp = CoreApplication_.getInstance();
        // util and contactsUtil are both filled from ContactsUtil_.getInstance_ with the same
        // activity.
        this.util = ContactsUtil_.getInstance_(getActivity());
        this.contactsUtil = ContactsUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom737M1InviteEmailFragment_.FragmentBuilder_ builder() {
        return new BDDCustom737M1InviteEmailFragment_.FragmentBuilder_();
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
        // Only binds the two views; no after-views hook is called here.
        this.mContactsList = ((ListView) hasViews.internalFindViewById(R.id.contacts));
        this.searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves inviteLink or type at its field default. A key present with a
            // null value sets the field to null.
            if (args_.containsKey(INVITE_LINK_ARG)) {
                this.inviteLink = args_.getString(INVITE_LINK_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                // The stored Serializable is cast to Type. The type setter below only ever stores
                // a Type, so a value put another way under this key fails the cast.
                this.type = ((Type) args_.getSerializable(TYPE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom737M1InviteEmailFragment_.FragmentBuilder_, BDDCustom737M1InviteEmailFragment>
    {


        @Override
        public BDDCustom737M1InviteEmailFragment build() {
            BDDCustom737M1InviteEmailFragment_ fragment_ = new BDDCustom737M1InviteEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom737M1InviteEmailFragment_.FragmentBuilder_ inviteLink(String inviteLink) {
            args.putString(INVITE_LINK_ARG, inviteLink);
            return this;
        }

        public BDDCustom737M1InviteEmailFragment_.FragmentBuilder_ type(Type type) {
            // type travels as a Serializable and is cast back in injectFragmentArguments_.
            args.putSerializable(TYPE_ARG, type);
            return this;
        }

    }

}
