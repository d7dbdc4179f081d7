/*
 * Connects the preview fragment to the AndroidAnnotations view lifecycle. Before the base onCreate
 * runs, it injects the tid and userType arguments and the GroupDao and SkyMobileSetting instances.
 * It then inflates the group-info layout, binds the views once the view is created, and calls
 * initViews. It also inflates the options menu with the edit item and routes that item's selection
 * to onEditClicked. Instances are built through FragmentBuilder_, which stores the arguments under
 * the keys that injectFragmentArguments_ reads.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD710M1GroupInfoPreviewFragment_
        extends BDD710M1GroupInfoPreviewFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String TID_ARG = "tid";
    public static final String USER_TYPE_ARG = "userType";

    private View contentView_;

    /**
     * Per-instance notifier; this object's onViewChanged is registered with it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Backing store for BeanHolder; getBean returns null for any class that putBean never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier so the registration in init_
        // lands here, then the previous one is restored so other objects are unaffected.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate because the base onCreate already queries groupDao with
        // tid.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so views looked up at those
        // times are null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the preview layout when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.bdd_groupinfo_preview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view tree, since the fragment can outlive its views.
        contentView_ = null;
        mGroupHead = null;
        mGroupName = null;
        mGroupPeopleIv = null;
        mGroupMemberCount = null;
        mGroupDescription = null;
        mGroupType = null;
        mGroupTypeDesc = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        BDD710M1GroupInfoPreviewFragment_.injectFragmentArguments_(this);
        groupDao = GroupDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // Needed for the fragment's onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then starts loading.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mGroupHead = (RoundedImageView) hasViews.internalFindViewById(R.id.group_photo);
        mGroupName = (TextView) hasViews.internalFindViewById(R.id.group_name);
        mGroupPeopleIv = (ImageView) hasViews.internalFindViewById(R.id.group_people_iv);
        mGroupMemberCount = (TextView) hasViews.internalFindViewById(R.id.group_member_count);
        mGroupDescription = (TextView) hasViews.internalFindViewById(R.id.group_description);
        mGroupType = (TextView) hasViews.internalFindViewById(R.id.group_type);
        mGroupTypeDesc = (TextView) hasViews.internalFindViewById(R.id.group_type_description);
        // Called only after every view is looked up, because the loaded data is written into them.
        initViews();
    }

    private static void injectFragmentArguments_(BDD710M1GroupInfoPreviewFragment_ fragment) {
        Bundle args_ = fragment.getArguments();
        // Only keys present in the bundle are copied; missing ones leave the fields null.
        if (args_ != null) {
            if (args_.containsKey(USER_TYPE_ARG)) {
                fragment.userType = (TenantUserTypeEnum) args_.getSerializable(USER_TYPE_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                fragment.tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.bdd710m_groupinfo_preview, menu);
        // Cached for onPrepareOptionsMenu, which sets its visibility.
        editMenuItem = menu.findItem(R.id.edit);
        super.onCreateOptionsMenu(menu,menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.edit) {
            onEditClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD710M1GroupInfoPreviewFragment> {

        @Override
        public BDD710M1GroupInfoPreviewFragment build() {
            BDD710M1GroupInfoPreviewFragment_ fragment_ =
                    new BDD710M1GroupInfoPreviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ userType(TenantUserTypeEnum userType) {
            // These keys equal USER_TYPE_ARG and TID_ARG, which injectFragmentArguments_ reads
            // back.
            args.putSerializable("userType", userType);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }
    }
}
