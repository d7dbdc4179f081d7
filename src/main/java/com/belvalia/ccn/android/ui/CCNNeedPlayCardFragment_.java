/*
 * AndroidAnnotations subclass of CCNNeedPlayCardFragment that performs the wiring its annotations
 * ask for. onCreate reads the fragment arguments and fills the app, name retriever and DAO fields;
 * onCreateView inflates bdd_manager_admin. onViewCreated then finds the annotated views, attaches
 * the add button's click handler and calls initViews, so initViews runs only after the view fields
 * exist. UpdateData and FreshData are overridden to queue the parent's body on the UI thread, and
 * FragmentBuilder_ writes tid, did and isAdmin into the argument Bundle under the keys
 * injectFragmentArguments_ reads back.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.widget.CircleImageView;
import com.ralvovo.ama.widget.SwipeListView;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNNeedPlayCardFragment_
    extends CCNNeedPlayCardFragment
    implements HasViews, OnViewChangedListener
{

    public final static String TID_ARG = "tid";
    public final static String IS_ADMIN_ARG = "isAdmin";
    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so that the registration inside init_ goes to
        // onViewChangedNotifier_; the previous notifier is restored afterwards, so the swap must
        // surround init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any view lookup made then
        // also yields null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it returns one; otherwise the layout is inflated with
        // attach false, leaving attachment to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_manager_admin, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared along with the destroyed hierarchy; onViewChanged
        // assigns them again when a new view is created.
        contentView_ = null;
        mListView = null;
        addAdmin = null;
        emptyHint = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // These fields are filled from shared instances before super.onCreate, so they are ready
        // before any view callback runs.
        mApp = CoreApplication_.getInstance();
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        tenantDao = GroupDao_.getInstance_(getActivity());
        memberDao = MemberDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the source of view lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCNNeedPlayCardFragment_ .FragmentBuilder_ builder() {
        return new CCNNeedPlayCardFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((SwipeListView) hasViews.internalFindViewById(R.id.bdd_admin_list));
        addAdmin = ((CircleImageView) hasViews.internalFindViewById(R.id.bdd_add_admin));
        emptyHint = ((LinearLayout) hasViews.internalFindViewById(R.id.empty_hint));
        // The click handler is attached only if the button exists in the layout.
        if (addAdmin!= null) {
            addAdmin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNNeedPlayCardFragment_.this.addMember();
                }

            });
        }
        // Called only after all three view fields have been assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing Bundle or key leaves the field at its default: null for the strings, false for
        // isAdmin.
        if (args_ != null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(IS_ADMIN_ARG)) {
                isAdmin = args_.getBoolean(IS_ADMIN_ARG);
            }
        }
    }

    @Override
    protected void UpdateData(final RestResult<List<String>> result) {
        // The parent's body is queued on the main thread with no delay and an empty id, so it runs
        // after the current main-thread work finishes.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNNeedPlayCardFragment_.super.UpdateData(result);
            }

        }
        , 0L);
    }

    @Override
    protected void FreshData() {
        // Same queuing for FreshData, so the local removal also runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CCNNeedPlayCardFragment_.super.FreshData();
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CCNNeedPlayCardFragment_ .FragmentBuilder_, CCNNeedPlayCardFragment>
    {


        @Override
        public CCNNeedPlayCardFragment build() {
            // The subclass is instantiated so that the wiring above runs, and the accumulated args
            // are attached as its arguments.
            CCNNeedPlayCardFragment_ fragment_ = new CCNNeedPlayCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one argument and returns the builder, so calls can be chained before
         * build.
         */
        public CCNNeedPlayCardFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public CCNNeedPlayCardFragment_ .FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public CCNNeedPlayCardFragment_ .FragmentBuilder_ isAdmin(boolean isAdmin) {
            args.putBoolean(IS_ADMIN_ARG, isAdmin);
            return this;
        }

    }

}
