/*
 * Subclass that wires BDD765MToolStoreFragment into the AndroidAnnotations runtime. In onCreate it
 * copies the three fragment arguments into the parent's fields and looks up the application and
 * DAO singletons. It inflates tool_center_page when the parent supplies no view, binds the radio
 * group, the buttons and the WorkspaceLayout after onViewCreated, and then calls afterViews. It
 * also adds the help menu item and a builder that writes the argument keys the injection step
 * reads back. onDestroyView clears the views, so the parent's view fields are null between views.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.widget.WorkspaceLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765MToolStoreFragment_ extends BDD765MToolStoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument key names; the builder and injectFragmentArguments_ use the same literal strings.
     */
    public static final String GROUP_DATA_ARG = "groupData";
    public static final String SHOW_MANAGE_TOOL_ARG = "showManageTool";
    public static final String TID_ARG = "tid";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so the listener registered there attaches
        // to this instance's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the arguments and DAOs are set before any parent
        // lifecycle code reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, that is before onCreateView or after onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates only when the parent gives no view; attachToRoot is false, which leaves
            // adding the view to the container to the fragment manager.
            contentView_ = inflater.inflate(R.layout.tool_center_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields releases the old views; code that reaches them before the next
        // onViewChanged gets null.
        contentView_ = null;
        radioGroup = null;
        radioBtn_recommend = null;
        radioBtn_manage = null;
        radioBtn_basic = null;
        content = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        groupDao = GroupDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        // Required for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout binds null, since findViewById returns null for it.
        radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.tools_radio_group));
        radioBtn_recommend = ((RadioButton) hasViews.internalFindViewById(R.id.tools_recommend));
        radioBtn_manage = ((RadioButton) hasViews.internalFindViewById(R.id.tools_manage));
        radioBtn_basic = ((RadioButton) hasViews.internalFindViewById(R.id.tools_basic));
        content = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.content));
        afterViews();
    }

    /**
     * Only keys that are present get copied, so missing arguments leave the defaults: null
     * groupData and tid, and showManageTool false.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("groupData")) {
                groupData = (DispGroupData)args.getSerializable("groupData");
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("showManageTool")) {
                showManageTool = ((Boolean) args.getSerializable("showManageTool"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.tools_center_info, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here; every other item goes to the parent.
        if (item.getItemId() == R.id.help) {
            onItemInfoClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD765MToolStoreFragment>
    {


        @Override
        public BDD765MToolStoreFragment build() {
            BDD765MToolStoreFragment_ fragment_ = new BDD765MToolStoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ groupData(DispGroupData groupData) {
            // Stored as Serializable so that injectFragmentArguments_ can read it back with
            // getSerializable.
            args.putSerializable("groupData", groupData);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ showManageTool(Boolean showManageTool) {
            args.putSerializable("showManageTool", showManageTool);
            return this;
        }

    }

}
