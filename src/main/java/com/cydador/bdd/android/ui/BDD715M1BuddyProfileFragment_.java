/*
 * Completes the buddy-profile fragment at runtime. Before the superclass onCreate runs, onCreate
 * temporarily installs this fragment's notifier, registers for view-change callbacks, and copies
 * buddyGroupTid from the arguments. It then assigns app, bam, displayNameRetriever and setting,
 * and calls afterInject. After onViewCreated, onViewChanged binds the views and attaches click
 * listeners for the alias, status, email and phone rows. onDestroyView clears those references,
 * and FragmentBuilder_ writes the tid under the same key that injectFragmentArguments_ reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.ProgressLayout;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD715M1BuddyProfileFragment_ extends BDD715M1BuddyProfileFragment implements HasViews, OnViewChangedListener {

    /**
     * Must match the literal key that FragmentBuilder_.buddyGroupTid writes.
     */
    public final static String BUDDY_GROUP_TID_ARG = "buddyGroupTid";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so later registrations go to
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass sees the injected fields and did already
        // set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when there is no content view; the lookups in onViewChanged then yield null, and
        // its null checks skip listener setup.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // the superclass supplied no view, so inflate the layout here
            contentView_ = inflater.inflate(R.layout.bdd_715m1_buddy_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every view reference so the destroyed hierarchy is not retained; onViewChanged
        // rebinds them if a new view is created.
        contentView_ = null;
        progressLayout = null;
        buddyPhoto = null;
        buddyName = null;
        buddyStatusTextLayout = null;
        buddyStatusText = null;
        buddyEmail = null;
        buddyPhone = null;
        buddyAliasView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // afterInject comes last because it reads setting, which is assigned just above.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressLayout = ((ProgressLayout) hasViews.internalFindViewById(R.id.progress_layout));
        buddyPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.buddy_photo));
        buddyName = ((TextView) hasViews.internalFindViewById(R.id.buddy_name));
        // The status row is kept in a field because setBuddyStatusText enables or disables it.
        buddyStatusTextLayout = hasViews.internalFindViewById(R.id.buddy_status_text_layout);
        buddyStatusText = ((TextView) hasViews.internalFindViewById(R.id.buddy_status_text));
        buddyEmail = ((TextView) hasViews.internalFindViewById(R.id.buddy_email));
        buddyPhone = ((TextView) hasViews.internalFindViewById(R.id.buddy_phone));
        buddyAliasView = ((TextView) hasViews.internalFindViewById(R.id.buddy_alias_view));
        // The other three rows are only needed for their listeners, so they stay local.
        View view_buddy_alias_layout = hasViews.internalFindViewById(R.id.buddy_alias_layout);
        View view_buddy_email_layout = hasViews.internalFindViewById(R.id.buddy_email_layout);
        View view_buddy_phone_layout = hasViews.internalFindViewById(R.id.buddy_phone_layout);
        if (view_buddy_alias_layout!= null) {
            view_buddy_alias_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD715M1BuddyProfileFragment_.this.goBuddyAliasSetting();
                }
            });
        }
        // A disabled status row does not deliver clicks, so goBuddyStatus only fires when status
        // text exists.
        if (buddyStatusTextLayout!= null) {
            buddyStatusTextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD715M1BuddyProfileFragment_.this.goBuddyStatus();
                }
            });
        }
        if (view_buddy_email_layout!= null) {
            view_buddy_email_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD715M1BuddyProfileFragment_.this.goBuddyEmail();
                }
            });
        }
        if (view_buddy_phone_layout!= null) {
            view_buddy_phone_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD715M1BuddyProfileFragment_.this.goBuddyPhone();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Set only when the key is present; otherwise buddyGroupTid stays null and the load
            // runs with a null tid.
            if (args.containsKey(BUDDY_GROUP_TID_ARG)) {
                buddyGroupTid = args.getString(BUDDY_GROUP_TID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD715M1BuddyProfileFragment> {


        @Override
        public BDD715M1BuddyProfileFragment build() {
            // The subclass is instantiated so that the injection and view wiring above run for the
            // built fragment.
            BDD715M1BuddyProfileFragment_ fragment_ = new BDD715M1BuddyProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ buddyGroupTid(String buddyGroupTid) {
            args.putString("buddyGroupTid", buddyGroupTid);
            return this;
        }

    }

}
