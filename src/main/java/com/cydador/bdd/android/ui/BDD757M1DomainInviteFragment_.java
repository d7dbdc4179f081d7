/*
 * Supplies the invite-page fragment's lifecycle wiring: it reads the "did" and "from" arguments,
 * obtains the shared settings object, and finds the page's views once the layout exists. It also
 * attaches click listeners that call the invite handlers. Argument injection and settings lookup
 * run in onCreate before the base class's own onCreate. View lookup and listener setup run in
 * onViewCreated through this instance's own notifier, and onDestroyView drops every view reference
 * again. FragmentBuilder_ creates instances whose argument bundle carries the same two keys that
 * injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757M1DomainInviteFragment_
    extends BDD757M1DomainInviteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys for the fragment arguments; injectFragmentArguments_ and FragmentBuilder_ use
     * the same literal strings, so a change here must be mirrored in both places.
     */
    public static final String DID_ARG = "did";
    public static final String FROM_ARG = "from";
    private View contentView_;

    /**
     * Per-instance notifier that holds this fragment as a view-change listener; its registration
     * is made in init_ while it is installed as the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class for getBean and putBean; a class that was never put returns null.
     */
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that the listener registration inside init_ lands
        // here, then restores the previous notifier so other components registering later are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate, so the base class already sees did, from and
        // setting when its own onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by onViewChanged to locate views; returns null before onCreateView has run or after
     * onDestroyView, so callers must tolerate null results.
     */
    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; only when it returns null is the page layout
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_757m_domain_invite_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached root and every bound view after the base teardown so the fragment does
        // not keep the old view hierarchy alive while it has no view.
        contentView_ = null;
        emailPhoneLayout = null;
        inviteLink = null;
        inviteLinkText = null;
        inviteLinkTextBot = null;
        publicSeparator = null;
        otherSeparator = null;
        unBindingDomainInviteLayout = null;
        unBindingDomainInvite = null;
        unbindingInfoText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The settings object is fetched through its getInstance_ accessor using the hosting
        // activity as context, so getActivity() must already be non-null here.
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // Called last, so the callback can rely on the arguments and settings already being set.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, which works because
        // contentView_ was set in onCreateView just before.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD757M1DomainInviteFragment_ .FragmentBuilder_ builder() {
        return new BDD757M1DomainInviteFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> clazz) {
        // Unchecked cast: the map is only filled through putBean, which pairs each class key with
        // a value of that class.
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may yield null if the layout lacks the id, so the fields can stay null and
        // later code has to check them.
        emailPhoneLayout = ((View) hasViews.internalFindViewById(R.id.email_phone_layout));
        inviteLink = ((View) hasViews.internalFindViewById(R.id.invite_link));
        inviteLinkText = ((TextView) hasViews.internalFindViewById(R.id.img_invite_link_text));
        inviteLinkTextBot = ((TextView) hasViews.internalFindViewById(R.id.img_invite_link_text_bot));
        publicSeparator = ((TextView) hasViews.internalFindViewById(R.id.tv_public_separator));
        otherSeparator = ((TextView) hasViews.internalFindViewById(R.id.tv_other_separator));
        unBindingDomainInviteLayout = ((View) hasViews.internalFindViewById(R.id.unbinding_domain_invite_layout));
        unBindingDomainInvite = ((RelativeLayout) hasViews.internalFindViewById(R.id.unbinding_domain_invite));
        unbindingInfoText = ((TextView) hasViews.internalFindViewById(R.id.unbinding_info));
        // The phone and email views are kept only as locals because they are needed just to attach
        // click listeners.
        View view__invite_phone = hasViews.internalFindViewById(R.id.phone);
        View view__invite_email = hasViews.internalFindViewById(R.id.email);
        // A listener is attached only when its view was found, so a layout without one of these
        // ids simply leaves that action unavailable.
        if (inviteLink!= null) {
            inviteLink.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onInviteLinkClicked();
                }

            }
            );
        };
        if (unBindingDomainInvite!= null) {
            unBindingDomainInvite.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onUnbindingDomainInvite();
                }

            }
            );
        };
        if (view__invite_phone!= null) {
            view__invite_phone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onInviteByPhoneClicked();
                }

            }
            );
        };
        if (view__invite_email!= null) {
            view__invite_email.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onInviteByEmailClicked();
                }

            }
            );
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each field is assigned only when its key is present, so a missing key leaves the
            // field at its existing value instead of overwriting it with null.
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
            if (args_.containsKey("from")) {
                // The value is stored as a Serializable and cast back, so only a FromEnum101A may
                // be put under "from".
                from = ((AbsCoreDataPoint.FromEnum101A) args_.getSerializable("from"));
            }
        }
    }

    /**
     * Fluent builder: did() and from() write into the inherited args bundle, and build() returns
     * the subclass with that bundle attached.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757M1DomainInviteFragment_.FragmentBuilder_, BDD757M1DomainInviteFragment>
    {


        @Override
        public BDD757M1DomainInviteFragment build() {
            BDD757M1DomainInviteFragment_ fragment_ = new BDD757M1DomainInviteFragment_();
            // Arguments must be set before the fragment is added; onCreate later reads them back
            // through injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757M1DomainInviteFragment_ .FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public BDD757M1DomainInviteFragment_ .FragmentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            args.putSerializable("from", from);
            return this;
        }

    }

}
