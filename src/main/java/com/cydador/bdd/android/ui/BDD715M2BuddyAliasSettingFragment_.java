package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.PhotoUrlRetrieverImpl_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD715M2BuddyAliasSettingFragment_
    extends BDD715M2BuddyAliasSettingFragment
    implements HasViews, OnViewChangedListener
{

    public static final String BUDDY_ALIAS_ARG = "buddyAlias";
    public static final String BUDDY_DISP_NAME_ARG = "buddyDispName";
    public static final String BUDDY_OID_ARG = "buddyOid";
    public static final String BUDDY_USER_OID_ARG = "buddyUserOid";
    public static final String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ runs so listener registration goes to it,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so view lookups then find
        // nothing.
        return ((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the layout named in @EFragment when the parent class
            // supplies no view.
            contentView_ = inflater.inflate(R.layout.bdd_715m2_buddy_alias_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references after the view is destroyed so a retained fragment does not keep
        // the old hierarchy alive.
        contentView_ = null;
        buddyAliasCounterView = null;
        buddyAliasInputWidget = null;
        buddyAliasInfo = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier set in onCreate so onViewChanged runs once the view exists.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are bound before dependency injection and before any lifecycle callback that
        // reads them.
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        buddyDao = BuddyDao_.getInstance_(getActivity());
        photoUrlRetriever = PhotoUrlRetrieverImpl_.getInstance_(getActivity());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        // Without this the done menu would not be inflated and the save handler could never be
        // reached.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers view binding, listener wiring and afterViews, in that order, after the view is
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_ builder() {
        return new BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        buddyAliasCounterView = ((TextView) hasViews.internalFindViewById(R.id.counter_view));
        buddyAliasInputWidget = ((EditText) hasViews.internalFindViewById(R.id.buddy_alias_input));
        buddyAliasInfo = ((TextView) hasViews.internalFindViewById(R.id.buddy_alias_info));
        // Looks up the same input view again for the text watcher; when it is absent no listener
        // is added.
        TextView view = ((TextView) hasViews.internalFindViewById(R.id.buddy_alias_input));
        if (view!= null) {
            view.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Forwards before and start in swapped positions to match the parameter order
                    // of the annotated handler.
                    BDD715M2BuddyAliasSettingFragment_.this.onTextChangedOnBuddyAliasInputWidget(s, view, before, start, count);
                }
            });
        }
        // Runs only after every field has been bound, so afterViews can use all views.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(BUDDY_ALIAS_ARG)) {
                buddyAlias = args_.getString(BUDDY_ALIAS_ARG);
            }
            if (args_.containsKey(BUDDY_DISP_NAME_ARG)) {
                buddyDispName = args_.getString(BUDDY_DISP_NAME_ARG);
            }
            if (args_.containsKey(BUDDY_OID_ARG)) {
                // OIDs are stored as Serializable Integers and may be null when the caller passed
                // null.
                buddyOid = ((Integer) args_.getSerializable(BUDDY_OID_ARG));
            }
            if (args_.containsKey(BUDDY_USER_OID_ARG)) {
                buddyUserOid = ((Integer) args_.getSerializable(BUDDY_USER_OID_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        boolean handled;
        // Only the done item is handled here; every other item goes to the parent class.
        if (itemId_ == R.id.btn_done) {
            onClickedOnSaveBtn();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_, BDD715M2BuddyAliasSettingFragment>
    {


        @Override
        public BDD715M2BuddyAliasSettingFragment build() {
            BDD715M2BuddyAliasSettingFragment_ fragment_ = new BDD715M2BuddyAliasSettingFragment_();
            // The builder's arguments become the fragment arguments that injectFragmentArguments_
            // later reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_ buddyAlias(String buddyAlias) {
            args.putString(BUDDY_ALIAS_ARG, buddyAlias);
            return this;
        }

        public BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_ buddyDispName(String buddyDispName) {
            args.putString(BUDDY_DISP_NAME_ARG, buddyDispName);
            return this;
        }

        public BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_ buddyOid(Integer buddyOid) {
            args.putSerializable(BUDDY_OID_ARG, buddyOid);
            return this;
        }

        public BDD715M2BuddyAliasSettingFragment_.FragmentBuilder_ buddyUserOid(Integer buddyUserOid) {
            args.putSerializable(BUDDY_USER_OID_ARG, buddyUserOid);
            return this;
        }

    }

}
