/*
 * Subclass of BDD765M1ExploreToolsFragment that does its wiring. onCreate fetches the settings and
 * turns on the options menu. onCreateView inflates tool_center_explore_tools_page when the parent
 * gives no view. After onViewCreated, onViewChanged binds the radio group, list and quick-start
 * views, hooks the two tab views to the tab handlers, and calls afterViews. The help menu item is
 * routed to onItemInfoClicked.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765M1ExploreToolsFragment_ extends BDD765M1ExploreToolsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lets init_ register this fragment on its own notifier. The previous notifier is
        // restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no content view, which is the case before onCreateView and after onDestroyView,
        // every lookup returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one. Otherwise the page layout is inflated
        // without attaching it, because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tool_center_explore_tools_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the content view and all five bound views, so a fragment kept without its view
        // holds no stale hierarchy.
        super.onDestroyView();
        contentView_ = null;
        radioGroup = null;
        listView = null;
        quickStart = null;
        quickStartImage = null;
        quickStartText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Settings must be set before afterViews calls bind, which reads the domain id from them.
        // setHasOptionsMenu(true) is what makes the fragment receive onCreateOptionsMenu.
        setting = SkyMobileSetting_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged through the notifier registered in onCreate, after the parent's
        // onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
        // A field is null when the layout lacks its id. onDestroyView clears these same fields.
        this.radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.tools_radio_group));
        this.listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        this.quickStart = hasViews.internalFindViewById(R.id.quick_start);
        this.quickStartImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_quick_start));
        this.quickStartText = ((TextView) hasViews.internalFindViewById(R.id.tv_quick_start));
        View view_tools_optional = hasViews.internalFindViewById(R.id.tools_optional);
        View view_tools_basic = hasViews.internalFindViewById(R.id.tools_basic);
        // The tab views are looked up separately from radioGroup, and a listener is attached only
        // when the view exists. A click goes to the tab handlers, which forward it to the
        // presenter.
        if (view_tools_optional!= null) {
            view_tools_optional.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD765M1ExploreToolsFragment_.this.onOptionalTabClicked();
                }
            }
            );
        }
        if (view_tools_basic!= null) {
            view_tools_basic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD765M1ExploreToolsFragment_.this.onBasicTabClicked();
                }
            }
            );
        }
        // Called after every field and listener is in place, because afterViews uses listView and
        // quickStart and then binds the presenter.
        afterViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu from tools_center_info supplies the help item that is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.tools_center_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent class gets the first chance; only an item it does not handle is matched here.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        // The help item opens the info flow through the presenter.
        if (itemId_ == R.id.help) {
            onItemInfoClicked();
            return true;
        }
        // Returning false lets the activity or other fragments handle the item.
        return false;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD765M1ExploreToolsFragment>
    {

        @Override
        public BDD765M1ExploreToolsFragment build() {
            // The builder adds no arguments of its own, so args holds only what the base builder
            // put there.
            BDD765M1ExploreToolsFragment_ fragment_ = new BDD765M1ExploreToolsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
