/*
 * Fills in FMS100MCreateFileFragment with its helper objects, its launch arguments, its view
 * fields, the reselect click handler and the done menu item, all before or around the superclass
 * logic. onCreate makes this fragment's OnViewChangedNotifier current, runs init_ to read the
 * arguments bundle and look up singletons, then puts the previous notifier back. onCreateView
 * keeps the root view so internalFindViewById can search it. onViewCreated fires the notifier,
 * which calls onViewChanged to bind the view fields and then afterViews. FragmentBuilder_ writes
 * the same argument keys that injectFragmentArguments_ reads back, so the two sides must stay in
 * step.
 */
package com.cydador.fms.android.ui;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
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

public final class FMS100MCreateFileFragment_
    extends FMS100MCreateFileFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; null before it runs and again after onDestroyView, and
     * in both states internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Bundle keys written by FragmentBuilder_ and read by injectFragmentArguments_; changing a key
     * on one side only makes that argument silently stop arriving.
     */
    public final static String TID_ARG = "tid";
    public final static String IS_FROM_MY_SELF_ARG = "isFromMySelf";
    public final static String URI_ARG = "uri";
    public final static String EBO_ARG = "ebo";
    public final static String IS_OPEN_FROM_CHAT_ARG = "isOpenFromChat";
    public final static String IS_OPEN_FROM_DASH_BOARD_ARG = "isOpenFromDashBoard";
    public final static String IS_FROM_SHARE_IN_ARG = "isFromShareIn";
    /**
     * Notifier owned by this fragment; init_ registers the fragment on it and onViewCreated fires
     * it, which leads to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance bean store behind getBean and putBean, keyed by class, so it holds at most one
     * bean for each class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ is what lets registerOnViewChangedListener
        // attach to it; init_ also runs before super.onCreate so the superclass already sees
        // injected fields and arguments.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so other components built later do not
        // register on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T)(view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes priority; the default layout is inflated only
        // when it returns null, with attachToRoot false because the fragment manager adds the view
        // to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fms_100m_create_file, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view and view fields after the view is destroyed lets the old
        // hierarchy be collected; onViewChanged assigns them again the next time a view is
        // created.
        contentView_ = null;
        this.mTitle = null;
        this.mTypeLabelImg = null;
        this.mSize = null;
        this.mContent = null;
        this.reSelect = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while this fragment's own notifier is current, which onCreate arranges.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the singletons and afterInject, so afterInject can already use
        // tid, uri, ebo and the flags.
        injectFragmentArguments_();
        // Uses getActivity(), so this relies on the fragment being attached, which is the case
        // during onCreate.
        imm = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        mApp = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        mSettings = SkyMobileSetting_.getInstance_(getActivity());
        tenantNameUtils = TenantNameUtils_.getInstance_(getActivity());
        afterInject();
        afterInject();
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected,
        // and the done item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass has handled the view, so onViewChanged binds the fields and
        // afterViews runs with them in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FMS100MCreateFileFragment_.FragmentBuilder_ builder() {
        return new FMS100MCreateFileFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean of that class was put; the cast is unchecked, so a bean stored
        // under a mismatched class fails only where it is used.
        return ((T) beans_ .get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is missing from the current layout, which can
        // happen if the superclass supplied its own view.
        mTitle = ((EditText) hasViews.internalFindViewById(R.id.title));
        mTypeLabelImg = ((ImageView) hasViews.internalFindViewById(R.id.type_label_img));
        mSize = ((TextView) hasViews.internalFindViewById(R.id.size));
        mContent = ((ContactsCompletionView) hasViews.internalFindViewById(R.id.memo_content));
        reSelect = ((TextView) hasViews.internalFindViewById(R.id.reselect));
        // The click handler is attached only when the reselect view exists, so a layout without it
        // causes no failure.
        if (reSelect!= null) {
            reSelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FMS100MCreateFileFragment_.this.onClickReselect();
                }
            }
            );
        }
        afterViews();
    }

    /**
     * Only keys present in the bundle overwrite fields, so missing arguments keep the field
     * defaults and a null bundle leaves every field untouched; for example,
     * builder().tid("a").build() sets only tid.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(IS_FROM_MY_SELF_ARG)) {
                isFromMySelf = args.getBoolean(IS_FROM_MY_SELF_ARG);
            }
            if (args.containsKey(URI_ARG)) {
                uri = ((Uri) args.getParcelable(URI_ARG));
            }
            if (args.containsKey(EBO_ARG)) {
                ebo = ((FileStorageEbo) args.getSerializable(EBO_ARG));
            }
            if (args.containsKey(IS_OPEN_FROM_CHAT_ARG)) {
                isOpenFromChat = args.getBoolean(IS_OPEN_FROM_CHAT_ARG);
            }
            if (args.containsKey(IS_OPEN_FROM_DASH_BOARD_ARG)) {
                isOpenFromDashBoard = args.getBoolean(IS_OPEN_FROM_DASH_BOARD_ARG);
            }
            if (args.containsKey(IS_FROM_SHARE_IN_ARG)) {
                isFromShareIn = args.getBoolean(IS_FROM_SHARE_IN_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflated before the superclass call so the superclass can still change the menu;
        // menuDone keeps the done item for code that later shows, hides or enables it.
        inflater.inflate(R.menu.bdd_create_update_more_button, menu);
        menuDone = ((MenuItem) menu.findItem(R.id.menu_done));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done item is consumed here by returning true; any other item goes to the superclass.
        if (item.getItemId() == R.id.menu_done) {
            onDoneOptionClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FMS100MCreateFileFragment_.FragmentBuilder_, FMS100MCreateFileFragment>
    {


        @Override
        public FMS100MCreateFileFragment build() {
            // Builds the subclass so all the injection above runs, while callers receive the base
            // type.
            FMS100MCreateFileFragment_ fragment_ = new FMS100MCreateFileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ tid(String tid) {
            // Each setter returns the builder for chaining; for the boolean keys even false is
            // stored, so containsKey is true and the field is set to false explicitly instead of
            // keeping its default.
            args.putString(TID_ARG, tid);
            return this;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ isFromMySelf(boolean isFromMySelf) {
            args.putBoolean(IS_FROM_MY_SELF_ARG, isFromMySelf);
            return this;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ uri(Uri uri) {
            args.putParcelable(URI_ARG, uri);
            return this;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ ebo(FileStorageEbo ebo) {
            args.putSerializable(EBO_ARG, ebo);
            return this;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ isOpenFromChat(boolean isOpenFromChat) {
            args.putBoolean(IS_OPEN_FROM_CHAT_ARG, isOpenFromChat);
            return this;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ isOpenFromDashBoard(boolean isOpenFromDashBoard) {
            args.putBoolean(IS_OPEN_FROM_DASH_BOARD_ARG, isOpenFromDashBoard);
            return this;
        }

        public FMS100MCreateFileFragment_.FragmentBuilder_ isFromShareIn(boolean isFromShareIn) {
            args.putBoolean(IS_FROM_SHARE_IN_ARG, isFromShareIn);
            return this;
        }

    }

}
