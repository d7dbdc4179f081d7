/*
 * Subclass of the drag-to-arrange dashboard fragment that injects its helpers and the "did"
 * argument, binds the scroll view, two grids and two titles, and adds a done menu action. In
 * onCreate, init_ registers with a temporary notifier, reads "did" from the arguments, injects the
 * account manager and settings, calls afterInject and enables the options menu before the base
 * onCreate runs. onViewCreated fires the notifier so onViewChanged binds the views and calls
 * afterViews; onDestroyView clears them. builder().did(x).build() is the way to create an instance
 * carrying the id.
 */
package com.cydador.acc.android.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.dashboard.DragView.DynamicGridView;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashBoardDragFragment_
    extends DashBoardDragFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key shared by the builder's did setter and injectFragmentArguments_, so both must
     * keep using this constant.
     */
    public final static String DID_ARG = "did";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the listener registered in init_ attaches to it; the
        // prior notifier is put back after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "hiding"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; otherwise the drag layout is inflated without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dashboard_drag_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        scroll_view = null;
        activeGridView = null;
        inactiveGridView = null;
        activeTitle = null;
        inactiveTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first so did is set before afterInject and the base onCreate run.
        injectFragmentArguments_();
        bam = BuddyAccountManager_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        afterInject();
        // Without this the fragment would receive no onCreateOptionsMenu or onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DashBoardDragFragment_.FragmentBuilder_ builder() {
        return new DashBoardDragFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "hiding",
        "unchecked"
    })
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scroll_view = ((NestedScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        activeGridView = ((DynamicGridView) hasViews.internalFindViewById(R.id.active_list));
        inactiveGridView = ((DynamicGridView) hasViews.internalFindViewById(R.id.inactive_list));
        activeTitle = ((TextView) hasViews.internalFindViewById(R.id.active_title));
        inactiveTitle = ((TextView) hasViews.internalFindViewById(R.id.inactive_title));
        // All five view fields are assigned first, so afterViews sees the bound grids and titles.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no "did" key, the did field keeps whatever value it already had.
        if (args_ != null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu items are added before the base class adds its own.
        inflater.inflate(R.menu.bdd_create_update_more_button, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the done item runs onDoneClicked and consumes the event; every other item goes
        // to the base class.
        if (item.getItemId() == R.id.menu_done) {
            onDoneClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DashBoardDragFragment_.FragmentBuilder_, DashBoardDragFragment>
    {


        @Override
        public DashBoardDragFragment build() {
            DashBoardDragFragment_ fragment_ = new DashBoardDragFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the id under DID_ARG, e.g. builder().did("d1").build() gives a fragment whose did
         * becomes "d1" in onCreate.
         */
        public DashBoardDragFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
