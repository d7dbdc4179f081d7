/*
 * Subclass of NTS550M2NoteCreateEditFragment that injects arguments, system services and helpers,
 * binds its views, and adds an options menu whose done item calls onSendClicked. onCreate installs
 * a fresh OnViewChangedNotifier while init_ registers the fragment on it, reads the Bundle
 * arguments, fetches InputMethodManager, LayoutInflater and the singleton helpers, then calls
 * afterInject and turns on the options menu. All of this happens before super.onCreate.
 * onCreateView inflates a fixed layout if the superclass returns no view. onViewCreated fires the
 * notifier, so onViewChanged binds five views and then calls initView.
 */
package com.cydador.nts.android.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.ParticularTidUtil_;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.rsc.NTS550MRscProxy_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NTS550M2NoteCreateEditFragment_
    extends NTS550M2NoteCreateEditFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys written by FragmentBuilder_ and read back by injectFragmentArguments_; each argument
     * uses the same string on both sides.
     */
    public static final String DETAIL_EBO_ARG = "detailEbo";
    public static final String IS_BULLETIN_ARG = "isBulletin";
    public static final String IS_FROM_MY_MOMENT_ARG = "isFromMyMoment";
    public static final String IS_FROM_MY_SELF_ARG = "isFromMySelf";
    public static final String IS_FROM_SHARE_ARG = "isFromShare";
    public static final String IS_LINK_ARG = "isLink";
    public static final String IS_SHARE_ARG = "isShare";
    public static final String SHARE_DID_ARG = "shareDid";
    public static final String SHARE_SUBJECT_ARG = "share_subject";
    public static final String SHARE_TYPE_ARG = "share_type";
    public static final String SHARE_URI_ARG = "share_uri";
    public static final String TEXT_ARG = "text";
    public static final String TID_ARG = "tid";
    /**
     * Notifier that onCreate installs, so this fragment's registration stays separate from other
     * components.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing map for BeanHolder; a class never passed to putBean maps to null.
     */
    private final Map<Class<?> , Object > beans_ = new HashMap<Class<?> , Object > ();
    /**
     * Root view, null before onCreateView and after onDestroyView; while null,
     * internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier so init_ registers on it, then restore the previous one
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments, services and helpers are set if the
        // superclass's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by onViewChanged via HasViews; the unchecked cast means a wrong type fails only at the
     * caller's cast.
     */
    @SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater_, ViewGroup viewGroup, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(layoutInflater_, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            // Fallback when the superclass supplies no view; attachToRoot is false, so the
            // container only provides layout parameters and the fragment system adds the view
            // itself.
            contentView_ = layoutInflater_.inflate(R.layout.bdd_custom570m1, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The five bound views are cleared after the superclass teardown, so the superclass can
        // still use them inside onDestroyView.
        super.onDestroyView();
        contentView_ = null;
        mPostMessageView = null;
        layout_subject = null;
        edit_subject = null;
        bulltin_zone = null;
        due_date = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // System services come from the activity, which is attached by the time onCreate runs.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        tenantNameUtils = TenantNameUtils_.getInstance_(getActivity());
        particularTidUtil = ParticularTidUtil_.getInstance_(getActivity());
        nts550MRscProxy = NTS550MRscProxy_.getInstance_(getActivity());
        // afterInject runs after every field above is set but before any view exists, so the view
        // fields are still null there.
        afterInject();
        // Makes the framework call onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, so onViewChanged and initView run after the superclass
        // has finished its view setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, so any of these five fields
        // may be null.
        mPostMessageView = ((ContactsCompletionView) hasViews.internalFindViewById(R.id.post_message));
        layout_subject = ((RelativeLayout) hasViews.internalFindViewById(R.id.layout_subject));
        edit_subject = ((EditText) hasViews.internalFindViewById(R.id.edit_subject));
        bulltin_zone = ((LinearLayout) hasViews.internalFindViewById(R.id.bulltin_zone));
        due_date = ((TextView) hasViews.internalFindViewById(R.id.due_date));
        // Called only after all five fields are assigned.
        initView();
    }

    private void injectFragmentArguments_() {
        // With no arguments Bundle nothing is injected and every field keeps its default.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_FROM_MY_SELF_ARG)) {
                isFromMySelf = args_.getBoolean(IS_FROM_MY_SELF_ARG);
            }
            if (args_.containsKey(TEXT_ARG)) {
                text = args_.getString(TEXT_ARG);
            }
            if (args_.containsKey(SHARE_SUBJECT_ARG)) {
                share_subject = args_.getString(SHARE_SUBJECT_ARG);
            }
            if (args_.containsKey(SHARE_URI_ARG)) {
                // Uri is Parcelable, so it is read with getParcelable to match
                // FragmentBuilder_.share_uri.
                share_uri = ((Uri) args_.getParcelable(SHARE_URI_ARG));
            }
            if (args_.containsKey(SHARE_TYPE_ARG)) {
                // share_type is a primitive int; getInt returns 0 if the key holds a value of
                // another type.
                share_type = args_.getInt(SHARE_TYPE_ARG);
            }
            if (args_.containsKey(DETAIL_EBO_ARG)) {
                // Stored by FragmentBuilder_.detailEbo with putSerializable; a key present with a
                // null value sets detailEbo to null.
                detailEbo = ((PostEbo) args_.getSerializable(DETAIL_EBO_ARG));
            }
            if (args_.containsKey(IS_FROM_MY_MOMENT_ARG)) {
                isFromMyMoment = args_.getBoolean(IS_FROM_MY_MOMENT_ARG);
            }
            if (args_.containsKey(IS_FROM_SHARE_ARG)) {
                isFromShare = args_.getBoolean(IS_FROM_SHARE_ARG);
            }
            if (args_.containsKey(IS_SHARE_ARG)) {
                isShare = args_.getBoolean(IS_SHARE_ARG);
            }
            if (args_.containsKey(SHARE_DID_ARG)) {
                shareDid = args_.getString(SHARE_DID_ARG);
            }
            if (args_.containsKey(IS_LINK_ARG)) {
                isLink = args_.getBoolean(IS_LINK_ARG);
            }
            if (args_.containsKey(IS_BULLETIN_ARG)) {
                isBulletin = args_.getBoolean(IS_BULLETIN_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated before super is called, so menuDone can be found and the superclass
        // sees these items.
        menuInflater.inflate(R.menu.bdd_create_update_more_button, menu);
        menuDone = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is handled here, and returning true consumes the event; every other
        // id goes to the superclass.
        switch (item.getItemId() ) {
            case R.id.menu_done:
                onSendClicked();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        /**
         * Each setter puts one value into the inherited args Bundle under its matching key and
         * returns this for chaining.
         */
        public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, NTS550M2NoteCreateEditFragment>
        {


            @Override
            public NTS550M2NoteCreateEditFragment build() {
                // build always creates the subclass, so the fragment gets the injection, view
                // binding and menu handling above.
                NTS550M2NoteCreateEditFragment_ fragment_ = new NTS550M2NoteCreateEditFragment_();
                fragment_.setArguments(args);
                return fragment_;
            }

            public FragmentBuilder_ tid(String tid) {
                args.putString(TID_ARG, tid);
                return this;
            }

            public FragmentBuilder_ isFromMySelf(boolean isFromMySelf) {
                args.putBoolean(IS_FROM_MY_SELF_ARG, isFromMySelf);
                return this;
            }

            public FragmentBuilder_ text(String text) {
                args.putString(TEXT_ARG, text);
                return this;
            }

            public FragmentBuilder_ share_subject(String share_subject) {
                args.putString(SHARE_SUBJECT_ARG, share_subject);
                return this;
            }

            public FragmentBuilder_ share_uri(Uri share_uri) {
                // Stored as a Parcelable, which injectFragmentArguments_ casts back to Uri.
                args.putParcelable(SHARE_URI_ARG, share_uri);
                return this;
            }

            public FragmentBuilder_ share_type(int share_type) {
                args.putInt(SHARE_TYPE_ARG, share_type);
                return this;
            }

            public FragmentBuilder_ detailEbo(PostEbo detailEbo) {
                args.putSerializable(DETAIL_EBO_ARG, detailEbo);
                return this;
            }

            public FragmentBuilder_ isFromMyMoment(boolean isFromMyMoment) {
                args.putBoolean(IS_FROM_MY_MOMENT_ARG, isFromMyMoment);
                return this;
            }

            public FragmentBuilder_ isFromShare(boolean isFromShare) {
                args.putBoolean(IS_FROM_SHARE_ARG, isFromShare);
                return this;
            }

            public FragmentBuilder_ isShare(boolean isShare) {
                args.putBoolean(IS_SHARE_ARG, isShare);
                return this;
            }

            public FragmentBuilder_ shareDid(String shareDid) {
                args.putString(SHARE_DID_ARG, shareDid);
                return this;
            }

            public FragmentBuilder_ isLink(boolean isLink) {
                args.putBoolean(IS_LINK_ARG, isLink);
                return this;
            }

            public FragmentBuilder_ isBulletin(boolean isBulletin) {
                args.putBoolean(IS_BULLETIN_ARG, isBulletin);
                return this;
            }

        }

    }
