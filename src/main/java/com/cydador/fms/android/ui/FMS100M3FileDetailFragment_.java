/*
 * Builds and wires the file detail fragment on top of its parent class. FragmentBuilder_ packs
 * arguments into a Bundle, and build() returns this subclass. In onCreate, the fragment registers
 * for view callbacks, copies those arguments into inherited fields, looks up shared helper
 * instances and enables the options menu. It then creates or inflates the root view. onViewCreated
 * fires onViewChanged, which binds main and then calls afterViews. The "more" menu item is routed
 * to onMoreBtnClick.
 */
package com.cydador.fms.android.ui;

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
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.acc.android.data.PageData;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.WallUtils_;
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

public final class FMS100M3FileDetailFragment_ extends FMS100M3FileDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_. A key renamed on
     * only one side silently leaves its field at its default.
     */
    public static final String DEL_EBO_INDEX_ARG = "delEboIndex";
    public static final String FILE_STORAGE_EBO_ARG = "fileStorageEbo";
    public static final String IS_FROM_CALENDAR_LIST_ARG = "isFromCalendarList";
    public static final String IS_FROM_LIST_PAGE_ARG = "isFromListPage";
    public static final String PAGE_DATA_ARG = "pageData";

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
     * returns null for every id.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean registry keyed by class. getBean returns null for a class never stored, and putBean
     * replaces an earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so the registration inside init_ lands on it. The
        // previous notifier is restored afterwards, so later registrations elsewhere are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and helper fields are already set
        // when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins. Only a null result falls back to inflating the
        // layout, with attachToRoot false so the fragment manager does the attaching.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fms_100m_file_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references avoids holding a destroyed hierarchy. When the view is
        // recreated, onViewChanged binds main again.
        contentView_ = null;
        main = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is used here because onCreate runs after the fragment is attached.
        imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        mApp = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        shareLinkUtil = ShareLinkUtil_.getInstance_(getActivity());
        // Without this call, onCreateOptionsMenu and the more button are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged, which searches contentView_. onCreateView assigned that view before
        // this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SuspiciousMethodCalls"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup returns null if the id is absent, and the cast throws if the view is not a
        // LinearLayout. afterViews only runs after main is assigned.
        main = ((LinearLayout) hasViews.internalFindViewById(R.id.main));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing Bundle or a missing key leaves the field untouched. For example, building
        // without delEboIndex keeps that int at its existing value.
        if (args!= null) {
            if (args.containsKey(PAGE_DATA_ARG)) {
                pageData = ((PageData) args.getSerializable(PAGE_DATA_ARG));
            }
            if (args.containsKey(DEL_EBO_INDEX_ARG)) {
                delEboIndex = args.getInt(DEL_EBO_INDEX_ARG);
            }
            if (args.containsKey(IS_FROM_LIST_PAGE_ARG)) {
                isFromListPage = args.getBoolean(IS_FROM_LIST_PAGE_ARG);
            }
            if (args.containsKey(IS_FROM_CALENDAR_LIST_ARG)) {
                isFromCalendarList = args.getBoolean(IS_FROM_CALENDAR_LIST_ARG);
            }
            if (args.containsKey(FILE_STORAGE_EBO_ARG)) {
                fileStorageEbo = ((FileStorageEbo) args.getSerializable(FILE_STORAGE_EBO_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mif) {
        mif.inflate(R.menu.bdd_menu_morebutton, menu);
        more = menu.findItem(R.id.more);
        super.onCreateOptionsMenu(menu, mif);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the more item is consumed here; any other item goes to the parent.
        if (item.getItemId() == R.id.more) {
            onMoreBtnClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FMS100M3FileDetailFragment>
    {


        /**
         * The instance is the subclass, so its lifecycle hooks run even though the declared return
         * type is the parent.
         */
        @Override
        public FMS100M3FileDetailFragment build() {
            FMS100M3FileDetailFragment_ fragment_ = new FMS100M3FileDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder for chaining, and a repeated call overwrites the same
         * key. For example, builder().delEboIndex(1).delEboIndex(2).build() gives the fragment
         * delEboIndex 2.
         */
        public FragmentBuilder_ pageData(PageData pageData) {
            args.putSerializable(PAGE_DATA_ARG, pageData);
            return this;
        }

        public FragmentBuilder_ delEboIndex(int delEboIndex) {
            args.putInt(DEL_EBO_INDEX_ARG, delEboIndex);
            return this;
        }

        public FragmentBuilder_ isFromListPage(boolean isFromListPage) {
            args.putBoolean(IS_FROM_LIST_PAGE_ARG, isFromListPage);
            return this;
        }

        public FragmentBuilder_ isFromCalendarList(boolean isFromCalendarList) {
            args.putBoolean(IS_FROM_CALENDAR_LIST_ARG, isFromCalendarList);
            return this;
        }

        public FragmentBuilder_ fileStorageEbo(FileStorageEbo fileStorageEbo) {
            args.putSerializable(FILE_STORAGE_EBO_ARG, fileStorageEbo);
            return this;
        }

    }

}
