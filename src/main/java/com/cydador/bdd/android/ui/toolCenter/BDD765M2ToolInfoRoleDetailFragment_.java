/*
 * Subclass of the role detail fragment that copies its arguments into fields, binds its list view
 * and keeps the header refresh on the main thread. Order matters: onCreate installs this
 * fragment's OnViewChangedNotifier around init_, so the listener registration lands on it and the
 * arguments are in place before the base onCreate runs. onCreateView keeps the root view in
 * contentView_; onViewCreated then notifies onViewChanged, which finds the list view and calls
 * afterViews. FragmentBuilder_ creates an instance with a Bundle that uses the same argument keys.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.widget.PDRListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765M2ToolInfoRoleDetailFragment_
        extends BDD765M2ToolInfoRoleDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by injectFragmentArguments_ and FragmentBuilder_, equal to the names of
     * the fields they fill.
     */
    public final static String APP_CODE_ARG = "appCode";
    public final static String ICON_ARG = "icon";
    public final static String ROLE_CODE_ARG = "roleCode";
    public final static String ROLE_NAME_ARG = "roleName";
    public final static String ROLE_INFO_ARG = "roleInfo";
    /**
     * Root view from onCreateView; null before it and after onDestroyView, during which
     * internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment store behind getBean and putBean, keyed by class; a class with no stored bean
     * gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes registerOnViewChangedListener in init_ attach
        // to it; the previous notifier is restored after super.onCreate so whatever was using it
        // is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // assigns the result.
        return contentView_ == null ? null: (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class's view if it returns one, else inflates the annotated layout
        // without attaching it to container, since the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tool_center_role_info_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old view hierarchy be freed while the fragment
        // object lives on; a new view is bound again through onViewChanged.
        contentView_ = null;
        mListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read here, during onCreate, so every field is set before any view is
        // created or afterViews runs.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the base onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> resultClazz) {
        return (T) beans_.get(resultClazz);
    }

    @Override
    public <T> void putBean(Class<T> resultClazz, T object) {
        beans_.put(resultClazz, object);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mListView = ((PDRListView) hasViews.internalFindViewById(R.id.listView));
        // afterViews must follow the lookup; run before it, its first use of mListView would hit
        // null.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A key absent from the Bundle leaves its field null; a key stored with a null value also
        // sets null.
        if (args != null) {
            if (args.containsKey(APP_CODE_ARG)) {
                appCode = args.getString(APP_CODE_ARG);
            }
            if (args.containsKey(ICON_ARG)) {
                // The icon travels as a Serializable and is cast back to T3File.
                icon = ((T3File) args.getSerializable(ICON_ARG));
            }
            if (args.containsKey(ROLE_CODE_ARG)) {
                roleCode = args.getString(ROLE_CODE_ARG);
            }
            if (args.containsKey(ROLE_NAME_ARG)) {
                roleName = args.getString(ROLE_NAME_ARG);
            }
            if (args.containsKey(ROLE_INFO_ARG)) {
                roleInfo = args.getString(ROLE_INFO_ARG);
            }
        }
    }

    @Override
    protected void refreshHeaderUI() {
        // Runs at once when already on the main thread, otherwise posts the base refresh to it
        // with no delay, since Android views may only be touched from the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.refreshHeaderUI();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    BDD765M2ToolInfoRoleDetailFragment_.super.refreshHeaderUI();
                }
            } , 0L);
        }
    }

    /**
     * Fills the inherited args Bundle through chained setters; for example
     * builder().appCode(a).roleCode(r).build() yields a fragment whose appCode and roleCode are
     * set when onCreate runs, while unset keys stay null.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD765M2ToolInfoRoleDetailFragment> {


        @Override
        public BDD765M2ToolInfoRoleDetailFragment build() {
            BDD765M2ToolInfoRoleDetailFragment_ fragment_ = new BDD765M2ToolInfoRoleDetailFragment_();
            // Arguments are attached at once, before the caller can add the fragment to any
            // activity.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ appCode(String appCode) {
            args.putString(APP_CODE_ARG, appCode);
            return this;
        }

        public FragmentBuilder_ icon(T3File icon) {
            args.putSerializable(ICON_ARG, icon);
            return this;
        }

        public FragmentBuilder_ roleCode(String roleCode) {
            args.putString(ROLE_CODE_ARG, roleCode);
            return this;
        }

        public FragmentBuilder_ roleName(String roleName) {
            args.putString(ROLE_NAME_ARG, roleName);
            return this;
        }

        public FragmentBuilder_ roleInfo(String roleInfo) {
            args.putString(ROLE_INFO_ARG, roleInfo);
            return this;
        }
    }

}
