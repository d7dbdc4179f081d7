/*
 * Adds the setup for the group info fragment that is driven by its lifecycle. In onCreate it reads
 * the tid and userType arguments, looks up the DAO, image-upload and error-message helpers for the
 * host activity, and turns on the options menu. In onCreateView it uses the base class's view, or
 * inflates bdd_groupinfo when the base class returns none. After the view exists, onViewChanged
 * finds the photo, upload and label-input views, wires the upload tap to changeHead, and then
 * calls initViews. The done menu item is routed to onDonePressed only when the base class leaves
 * it unhandled.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD710M1GroupInfoFragment_
        extends BDD710M1GroupInfoFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are used both by FragmentBuilder_ to write the arguments and by
     * injectFragmentArguments_ to read them back, so the two must stay the same.
     */
    public static final String TID_ARG = "tid";
    public static final String USER_TYPE_ARG = "userType";

    /**
     * Holds the root view from onCreateView until onDestroyView. While it is null,
     * internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Stores beans by class for getBean and putBean. A key that was never put gives null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's own notifier so that the registerOnViewChangedListener call in
        // init_ attaches to it. The previous notifier is put back after super.onCreate, so only
        // this fragment's notifier holds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so the arguments and helpers are already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Uses an unchecked cast to the caller's view type. A mismatched id type fails only where
        // the result is used, not here.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates with attachToRoot false because the fragment manager attaches the returned
            // view to the container itself.
            contentView_ = inflater.inflate(R.layout.bdd_groupinfo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops every bound view along with the root, so the fragment does not keep a destroyed
        // hierarchy alive. onViewChanged binds them again when the next view is created.
        mUploadImage = null;
        mGroupHead = null;
        mGroupMask = null;
        nameLi = null;
        descriptionLi = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // These lookups pass getActivity(), so they rely on the fragment already being attached
        // when onCreate runs.
        groupDao = GroupDao_.getInstance_(getActivity());
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        // Without this call the fragment's onCreateOptionsMenu is never called, and the done item
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) through the notifier registered in init_. By this point
        // contentView_ is set, so internalFindViewById can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD710M1GroupInfoFragment_.FragmentBuilder_ builder() {
        return new BDD710M1GroupInfoFragment_.FragmentBuilder_();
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
        // Any view whose id is missing from the layout is bound as null. Only mUploadImage is
        // null-checked before use.
        this.mUploadImage = ((TextView) hasViews.internalFindViewById(R.id.upload_image));
        this.mGroupHead = ((RoundedImageView) hasViews.internalFindViewById(R.id.group_photo));
        this.mGroupMask = hasViews.internalFindViewById(R.id.group_photo_mask);
        this.nameLi = ((HorizontalLabelInputView) hasViews.internalFindViewById(R.id.name_li));
        this.descriptionLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.description_li));
        if (this.mUploadImage!= null) {
            this.mUploadImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD710M1GroupInfoFragment_.this.changeHead();
                }
            }
            );
        }
        // initViews runs after all five fields are bound, so it sees the current view's widgets.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments bundle, or a missing key, tid and userType keep their current values.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                this.tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(USER_TYPE_ARG)) {
                this.userType = ((TenantUserTypeEnum) args_.getSerializable(USER_TYPE_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bdd_actionbar_right, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class gets the first chance at every item. Only an item it does not handle and
        // whose id is done reaches onDonePressed.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.done) {
            onDonePressed();
            return true;
        }
        return false;
    }

    /**
     * Collects tid and userType into an arguments bundle. build creates this subclass so that its
     * lifecycle setup runs.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<BDD710M1GroupInfoFragment_.FragmentBuilder_, BDD710M1GroupInfoFragment>
    {

        @Override
        public BDD710M1GroupInfoFragment build() {
            BDD710M1GroupInfoFragment_ fragment_ = new BDD710M1GroupInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD710M1GroupInfoFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD710M1GroupInfoFragment_.FragmentBuilder_ userType(TenantUserTypeEnum userType) {
            args.putSerializable(USER_TYPE_ARG, userType);
            return this;
        }
    }

}
