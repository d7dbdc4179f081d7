/*
 * Wires the temp-chat info editing fragment into the Android lifecycle. During onCreate it reads
 * the tid, domainName and userType arguments, looks up the app, the image upload helper and the
 * group DAO, and turns on the options menu. Once the view exists, onViewChanged binds the layout's
 * widgets, hooks the upload label to changeHead, and then runs initViews and afterView. The done
 * menu item calls onDonePressed. FragmentBuilder_ stores arguments under the same keys that
 * injectFragmentArguments_ reads, so the two must stay in step.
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
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD761MTempChatInfoFragment_
        extends BDD761MTempChatInfoFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder and injectFragmentArguments_ repeat these literals instead of
     * using the constants, so renaming a key means changing the constant, the builder and the
     * injector.
     */
    public static final String DOMAIN_NAME_ARG = "domainName";
    public static final String TID_ARG = "tid";
    public static final String USER_TYPE_ARG = "userType";

    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, so
     * internalFindViewById returns null in those windows.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * BeanHolder storage keyed by class. Putting the same class again replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the listener registered in init_
        // attaches to it, then restores the previous notifier so later fragments are not affected.
        // init_ runs before super.onCreate, so arguments and dependencies are already set when the
        // base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (contentView_ == null) ? null :((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class wins. bdd_groupinfo is inflated only when the base
        // returns null, and it is left unattached because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_groupinfo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these view references lets the old view be collected while the fragment itself
        // survives. onViewChanged rebinds them for the next view.
        contentView_ = null;
        mUploadImage = null;
        mGroupHead = null;
        mGroupMask = null;
        nameLi = null;
        descriptionLi = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Order matters: registration must happen while this fragment's notifier is current, and
        // the argument fields must be filled before the base onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mApp = CoreApplication_.getInstance();
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        groupDao = GroupDao_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, then triggers onViewChanged to bind widgets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD761MTempChatInfoFragment_.FragmentBuilder_ builder() {
        return new BDD761MTempChatInfoFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never put.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups can be null when the layout lacks the id; only mUploadImage is
        // checked before use.
        mUploadImage = ((TextView) hasViews.internalFindViewById(R.id.upload_image));
        mGroupHead = ((RoundedImageView) hasViews.internalFindViewById(R.id.group_photo));
        mGroupMask = ((View) hasViews.internalFindViewById(R.id.group_photo_mask));
        nameLi = ((HorizontalLabelInputView) hasViews.internalFindViewById(R.id.name_li));
        descriptionLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.description_li));
        if (mUploadImage != null) {
            mUploadImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD761MTempChatInfoFragment_.this.changeHead();
                }
            });
        }
        // Runs only after every field is bound: initViews first, then afterView.
        initViews();
        afterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // Keys absent from the bundle leave the matching field untouched. A userType value of
        // another type throws ClassCastException.
        if (args!= null) {
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("domainName")) {
                domainName = args.getString("domainName");
            }
            if (args.containsKey("userType")) {
                userType = ((TenantUserTypeEnum) args.getSerializable("userType"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before super, so the base class already sees the done item.
        inflater.inflate(R.menu.bdd_actionbar_right, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is handled here; any other id falls through to the base.
        if(item.getItemId() == R.id.done) {
            onDonePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDD761MTempChatInfoFragment_.FragmentBuilder_, BDD761MTempChatInfoFragment>
    {


        @Override
        public BDD761MTempChatInfoFragment build() {
            // Each build creates a new fragment and gives it the builder's accumulated args
            // bundle.
            BDD761MTempChatInfoFragment_ fragment_ = new BDD761MTempChatInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD761MTempChatInfoFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDD761MTempChatInfoFragment_.FragmentBuilder_ domainName(String domainName) {
            args.putString("domainName", domainName);
            return this;
        }

        public BDD761MTempChatInfoFragment_.FragmentBuilder_ userType(TenantUserTypeEnum userType) {
            args.putSerializable("userType", userType);
            return this;
        }

    }

}
