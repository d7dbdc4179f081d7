/*
 * Builds and wires a fragment for creating or editing a link. The builder writes tid, three flags
 * and a LinkEbo into an arguments bundle, and init_ reads them back into fields during onCreate,
 * alongside system services and shared singletons. onCreate installs this instance's
 * OnViewChangedNotifier while init_ registers the fragment itself as a listener. When
 * onViewCreated fires the notifier, onViewChanged binds the subject, url and preview views and
 * calls initView. The options menu adds a done item that triggers onSendClicked.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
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

public final class LNK450M4LinkCreateEditFragment_
    extends LNK450M4LinkCreateEditFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * These keys are shared by the builder setters and injectFragmentArguments_. A value reaches
     * its field only if both use the same string.
     */
    public final static String TID_ARG = "tid";
    public final static String IS_FROM_MY_SELF_ARG = "isFromMySelf";
    public final static String IS_FROM_MY_MOMENT_ARG = "isFromMyMoment";
    public final static String IS_EDIT_PAGE_ARG = "isEditPage";
    public final static String LINK_EBO_ARG = "linkEbo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier is what makes registerOnViewChangedListener(this)
        // inside init_ land here, so onViewCreated later calls onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, the fixed layout is inflated instead, so
        // onViewChanged has a tree to search.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom450m4_link_create_edit, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound widget fields are nulled together with the root so they never point into a
        // destroyed tree. onViewChanged binds them again for the next view.
        linkSubject = null;
        urlView = null;
        previewLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while onCreate has this instance's notifier installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before afterInject, so it can already see tid, the flags and linkEbo.
        injectFragmentArguments_();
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
        // afterInject runs only once every field above has been assigned.
        afterInject();
        // Without this the activity would not call onCreateOptionsMenu, and the done item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LNK450M4LinkCreateEditFragment_.FragmentBuilder_ builder() {
        return new LNK450M4LinkCreateEditFragment_.FragmentBuilder_();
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
        // The casts assume these ids have these widget types; a mismatch throws
        // ClassCastException, and an id absent from the layout leaves its field null.
        this.linkSubject = ((EditText) hasViews.internalFindViewById(R.id.linkSubject));
        this.urlView = ((ContactsCompletionView) hasViews.internalFindViewById(R.id.urlView));
        this.previewLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.previewLayout));
        initView();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A null bundle leaves every field at its default value.
        if (args_!= null) {
            // Each field is set only when its key is present. For example,
            // builder().tid("t1").isEditPage(true).build() gives tid "t1" and isEditPage true,
            // while isFromMySelf, isFromMyMoment and linkEbo keep their field values.
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(IS_FROM_MY_SELF_ARG)) {
                isFromMySelf = args_.getBoolean(IS_FROM_MY_SELF_ARG);
            }
            if (args_.containsKey(IS_FROM_MY_MOMENT_ARG)) {
                isFromMyMoment = args_.getBoolean(IS_FROM_MY_MOMENT_ARG);
            }
            if (args_.containsKey(IS_EDIT_PAGE_ARG)) {
                isEditPage = args_.getBoolean(IS_EDIT_PAGE_ARG);
            }
            if (args_.containsKey(LINK_EBO_ARG)) {
                linkEbo = ((LinkEbo) args_.getSerializable(LINK_EBO_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd_create_update_more_button, menu);
        // menuDone is taken from the just-inflated menu before the base class receives it.
        menuDone = menu.findItem(R.id.menu_done);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class gets the first chance; only items it leaves unhandled reach the done
        // check.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_done) {
            onSendClicked();
            return true;
        }
        // Returning false lets the activity or other fragments handle the item.
        return false;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LNK450M4LinkCreateEditFragment_.FragmentBuilder_, LNK450M4LinkCreateEditFragment>
    {

        @Override
        public LNK450M4LinkCreateEditFragment build() {
            // build returns this subclass so the injection above runs; the bundle filled by the
            // setters becomes the fragment's arguments.
            LNK450M4LinkCreateEditFragment_ fragment_ = new LNK450M4LinkCreateEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LNK450M4LinkCreateEditFragment_.FragmentBuilder_ tid(String tid) {
            // Each setter only writes into args and returns the builder for chaining. The value
            // takes effect only after build and the fragment's onCreate.
            args.putString(TID_ARG, tid);
            return this;
        }

        public LNK450M4LinkCreateEditFragment_.FragmentBuilder_ isFromMySelf(boolean isFromMySelf) {
            args.putBoolean(IS_FROM_MY_SELF_ARG, isFromMySelf);
            return this;
        }

        public LNK450M4LinkCreateEditFragment_.FragmentBuilder_ isFromMyMoment(boolean isFromMyMoment) {
            args.putBoolean(IS_FROM_MY_MOMENT_ARG, isFromMyMoment);
            return this;
        }

        public LNK450M4LinkCreateEditFragment_.FragmentBuilder_ isEditPage(boolean isEditPage) {
            args.putBoolean(IS_EDIT_PAGE_ARG, isEditPage);
            return this;
        }

        public LNK450M4LinkCreateEditFragment_.FragmentBuilder_ linkEbo(LinkEbo linkEbo) {
            args.putSerializable(LINK_EBO_ARG, linkEbo);
            return this;
        }

    }

}
