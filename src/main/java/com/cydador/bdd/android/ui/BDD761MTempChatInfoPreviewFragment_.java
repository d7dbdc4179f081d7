/*
 * Wires the temp chat info preview fragment into the Android lifecycle. onCreate reads the
 * userType and tid arguments, looks up the group DAO and settings, and enables the options menu.
 * After the view is created, onViewChanged binds the preview widgets and calls initViews. The
 * options menu keeps its edit item in editMenuItem, and picking that item calls onEditClicked,
 * which opens the temp chat editor once group data is loaded. FragmentBuilder_ writes the same
 * argument keys that injectFragmentArguments_ reads.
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

public final class BDD761MTempChatInfoPreviewFragment_
        extends BDD761MTempChatInfoPreviewFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder and injector repeat these literals, so a rename must touch all
     * three places.
     */
    public static final String TID_ARG = "tid";
    public static final String USER_TYPE_ARG = "userType";

    /**
     * Null before onCreateView and after onDestroyView; internalFindViewById returns null while it
     * is null.
     */
    private View contentView_;

    /**
     * Holds the listener registered in init_ and fires it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * BeanHolder storage keyed by class. Putting the same class again replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes the registration in init_ land on this fragment's notifier,
        // and restoring it afterwards keeps other fragments unaffected. Because init_ runs before
        // super.onCreate, tid and userType are set before the base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null) ? null :((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates bdd_groupinfo_preview only when the base returns no view. Passing false
            // leaves attaching to the fragment manager.
            contentView_ = inflater.inflate(R.layout.bdd_groupinfo_preview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound widget so a back-stacked fragment does not hold the old view;
        // onViewChanged binds fresh ones.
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
        // Arguments are injected before the DAO and settings lookups, and all of this runs before
        // the base onCreate.
        injectFragmentArguments_();
        groupDao = GroupDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after the base onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD761MTempChatInfoPreviewFragment_.FragmentBuilder_ builder() {
        return new BDD761MTempChatInfoPreviewFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null if the layout lacks an id. Nothing here checks for that, so
        // initViews works with whatever was found.
        mGroupHead = ((RoundedImageView) hasViews.internalFindViewById(R.id.group_photo));
        mGroupName = ((TextView) hasViews.internalFindViewById(R.id.group_name));
        mGroupPeopleIv = ((ImageView) hasViews.internalFindViewById(R.id.group_people_iv));
        mGroupMemberCount = ((TextView) hasViews.internalFindViewById(R.id.group_member_count));
        mGroupDescription = ((TextView) hasViews.internalFindViewById(R.id.group_description));
        mGroupType = ((TextView) hasViews.internalFindViewById(R.id.group_type));
        mGroupTypeDesc = ((TextView) hasViews.internalFindViewById(R.id.group_type_description));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // Missing keys leave the fields as they are. A userType value that is not a
        // TenantUserTypeEnum throws ClassCastException.
        if (args!= null) {
            if (args.containsKey("userType")) {
                userType = ((TenantUserTypeEnum) args.getSerializable("userType"));
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd710m_groupinfo_preview, menu);
        // The edit item is stored before super runs, so editMenuItem is already set when the base
        // onCreateOptionsMenu executes.
        editMenuItem = menu.findItem(R.id.edit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only edit is handled here; other items go to the base.
        if(item.getItemId() == R.id.edit) {
            onEditClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDD761MTempChatInfoPreviewFragment_.FragmentBuilder_, BDD761MTempChatInfoPreviewFragment>
    {


        @Override
        public BDD761MTempChatInfoPreviewFragment build() {
            // Makes a new fragment on each build and gives it the builder's accumulated args
            // bundle.
            BDD761MTempChatInfoPreviewFragment_ fragment_ = new BDD761MTempChatInfoPreviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD761MTempChatInfoPreviewFragment_.FragmentBuilder_ userType(TenantUserTypeEnum userType) {
            args.putSerializable("userType", userType);
            return this;
        }

        public BDD761MTempChatInfoPreviewFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

    }

}
