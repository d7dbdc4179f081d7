/*
 * Runs a note detail fragment on AndroidAnnotations. onCreate wires services and fragment
 * arguments into the superclass fields. The view comes from the superclass, or from a fallback
 * layout if it supplies none, and once the view exists onViewChanged binds main and calls
 * initAfterViews. The options menu adds the more item and routes its taps to onMoreBtnClick.
 * Callers set arguments through FragmentBuilder_, whose setters write the same keys that
 * injectFragmentArguments_ reads back in onCreate, so each value round-trips by key name.
 */
package com.cydador.nts.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.PageData;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.ShareLinkUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NTS550M3NoteDetailFragment_
    extends NTS550M3NoteDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; it is null before that call and after onDestroyView, so
     * internalFindViewById answers null at those times.
     */
    private View contentView_;
    /**
     * Collects listeners during onCreate and fires them from onViewCreated, the point at which
     * lookups by id can succeed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store for BeanHolder, keyed by class; putting the same class again replaces the earlier
     * bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_; renaming one side
     * alone would leave that argument unread, so its field would keep its existing value.
     */
    public final static String PAGE_DATA_ARG = "pageData";
    public final static String DEL_EBO_INDEX_ARG = "delEboIndex";
    public final static String IS_FROM_LIST_PAGE_ARG = "isFromListPage";
    public final static String IS_FROM_CALENDAR_LIST_ARG = "isFromCalendarList";
    public final static String POST_EBO_ARG = "postEbo";
    public final static String DID_ARG = "did";
    public final static String IS_MY_MOMENT_ARG = "isMyMoment";
    public final static String IS_HIDE_LIKE_ARG = "isHideLike";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped to this fragment's own so the registration in init_ lands
        // here; the previous notifier is restored after super.onCreate, so later registrations go
        // back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the superclass already sees the injected services
        // and arguments.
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
        if (contentView_ == null) {
            // Fallback used when the superclass supplies no view; attachToRoot is false because
            // the fragment manager adds the returned view to container itself.
            contentView_ = inflater.inflate(R.layout.bdd_custom550m3, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references once the view is destroyed keeps the detached layout from
        // being held for as long as the fragment lives.
        contentView_ = null;
        main = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is non-null here because onCreate runs after the fragment is attached.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        mApp = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        shareLinkUtil = ShareLinkUtil_.getInstance_(getActivity());
        // Without this call onCreateOptionsMenu is never invoked, so the more item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, which registered itself in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NTS550M3NoteDetailFragment_.FragmentBuilder_ builder() {
        return new NTS550M3NoteDetailFragment_.FragmentBuilder_();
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
        // The lookup goes through internalFindViewById, so main is null if the layout has no view
        // with this id.
        this.main = ((LinearLayout) hasViews.internalFindViewById(R.id.main));
        // initAfterViews runs only after main is bound, so it can rely on that field.
        initAfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Arguments are null when the fragment was made without the builder; every field then
        // keeps the value it already had.
        if (args_!= null) {
            // Each key is checked first, so an argument left unset on the builder leaves its field
            // untouched instead of overwriting it with a Bundle default such as 0 or false.
            if (args_.containsKey(PAGE_DATA_ARG)) {
                pageData = ((PageData) args_.getSerializable(PAGE_DATA_ARG));
            }
            if (args_.containsKey(DEL_EBO_INDEX_ARG)) {
                delEboIndex = args_.getInt(DEL_EBO_INDEX_ARG);
            }
            if (args_.containsKey(IS_FROM_LIST_PAGE_ARG)) {
                isFromListPage = args_.getBoolean(IS_FROM_LIST_PAGE_ARG);
            }
            if (args_.containsKey(IS_FROM_CALENDAR_LIST_ARG)) {
                isFromCalendarList = args_.getBoolean(IS_FROM_CALENDAR_LIST_ARG);
            }
            if (args_.containsKey(POST_EBO_ARG)) {
                postEbo = ((PostEbo) args_.getSerializable(POST_EBO_ARG));
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(IS_MY_MOMENT_ARG)) {
                isMyMoment = args_.getBoolean(IS_MY_MOMENT_ARG);
            }
            if (args_.containsKey(IS_HIDE_LIKE_ARG)) {
                isHideLike = args_.getBoolean(IS_HIDE_LIKE_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is inflated and stored in more before the superclass runs, so its own menu code
        // can already use the field.
        inflater.inflate(R.menu.bdd_menu_morebutton, menu);
        more = menu.findItem(R.id.more);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass gets the first chance at the item; only an item it leaves unhandled
        // reaches the check for more.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.more) {
            onMoreBtnClick();
            return true;
        }
        // Returning false lets the activity or other fragments handle the item.
        return false;
    }

    /**
     * Fluent builder: for example, builder().did(x).isMyMoment(true).build() yields a fragment
     * whose onCreate sets did to x and isMyMoment to true and leaves the other fields as they
     * were.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<NTS550M3NoteDetailFragment_.FragmentBuilder_, NTS550M3NoteDetailFragment>
    {

        @Override
        public NTS550M3NoteDetailFragment build() {
            NTS550M3NoteDetailFragment_ fragment_ = new NTS550M3NoteDetailFragment_();
            // The builder's Bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ pageData(PageData pageData) {
            // Stored as Serializable, and injectFragmentArguments_ casts it back to PageData.
            args.putSerializable(PAGE_DATA_ARG, pageData);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ delEboIndex(int delEboIndex) {
            args.putInt(DEL_EBO_INDEX_ARG, delEboIndex);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ isFromListPage(boolean isFromListPage) {
            args.putBoolean(IS_FROM_LIST_PAGE_ARG, isFromListPage);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ isFromCalendarList(boolean isFromCalendarList) {
            args.putBoolean(IS_FROM_CALENDAR_LIST_ARG, isFromCalendarList);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ postEbo(PostEbo postEbo) {
            args.putSerializable(POST_EBO_ARG, postEbo);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ isMyMoment(boolean isMyMoment) {
            args.putBoolean(IS_MY_MOMENT_ARG, isMyMoment);
            return this;
        }

        public NTS550M3NoteDetailFragment_.FragmentBuilder_ isHideLike(boolean isHideLike) {
            args.putBoolean(IS_HIDE_LIKE_ARG, isHideLike);
            return this;
        }

    }

}
