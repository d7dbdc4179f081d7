/*
 * Concrete temp chat fragment wired by the AndroidAnnotations runtime. onCreate registers this
 * instance as a view change listener and injects arguments and singletons. onCreateView inflates
 * the layout, and onViewCreated notifies listeners, so onViewChanged binds every view field,
 * attaches click handlers and then calls afterViews. Arguments arrive in the Bundle that
 * FragmentBuilder_ fills under the four key constants, and onDestroyView clears the view
 * references.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TempChatViewFragment_ extends TempChatViewFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them; renaming one side alone drops that argument.
     */
    public static final String TID_ARG = "tid";
    public static final String JOIN_TYPE_ARG = "joinType";
    public static final String EXTRA_VIEW_DATA_ARG = "extraViewData";
    public static final String OWNER_NAME_ARG = "ownerName";

    /**
     * Root view from onCreateView. It is null before creation and after onDestroyView, and at
     * those times internalFindViewById returns null for every id.
     */
    private View contentView_;

    /**
     * This fragment's own notifier. It is installed as the static current notifier only during
     * onCreate, so the registration in init_ lands on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean storage for BeanHolder, keyed by class, so putting a second bean of the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Swaps in this fragment's notifier and keeps the previous one; restoring it afterwards
        // leaves the static state as it was before.
        final OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and singletons are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only within the inflated root. The cast is unchecked, so a mismatched T
        // surfaces as a ClassCastException where the caller uses the result.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise bdd_custom_group_view is
        // inflated without attaching to container, leaving the attach to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom_group_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every bound field, including toolbarWall from TempChatViewFragment, is set to null so
        // the fragment holds no part of the destroyed view tree; onViewChanged binds them again
        // for the next view.
        super.onDestroyView();
        this.contentView_ = null;
        dialogContent = null;
        bottomLayout = null;
        groupDes = null;
        groupHead = null;
        groupName = null;
        setting = null;
        starred = null;
        titleLayout = null;
        title = null;
        divider = null;
        groupMembersCount = null;
        closeBtn = null;
        type = null;
        groupStatus = null;
        toolLayout = null;
        toolbar_audio = null;
        tv_owner = null;
        ownerPhoto = null;
        toolbarWall = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.app = CoreApplication_.getInstance();
        // The helpers after app are obtained through their getInstance_ accessors with the hosting
        // activity as context.
        this.mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        this.settings = SkyMobileSetting_.getInstance_(getActivity());
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.tenantDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the registered listeners, this fragment among them, only after the parent's
        // onViewCreated, so binding and afterViews run once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates instances with their arguments; GroupInfoViewStarter.startForTempChat calls it.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. The explicit casts expect the
        // widget type the layout declares for each id.
        dialogContent = hasViews.internalFindViewById(R.id.dialog_content);
        bottomLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_ll_bottom));
        groupDes = ((TextView) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_tv_des));
        groupHead = ((ImageView) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_iv_photo));
        groupName = ((TextView) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_tv_groupName));
        setting = ((ImageView) hasViews.internalFindViewById(R.id.setting));
        starred = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox_starred));
        titleLayout = hasViews.internalFindViewById(R.id.title_layout);
        title = ((TextView) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_tv_title));
        divider = hasViews.internalFindViewById(R.id.divider);
        groupMembersCount = ((TextView) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_tv_numOfMember));
        closeBtn = ((ImageView) hasViews.internalFindViewById(R.id.acc_custom717m1_pre_iv_close));
        type = ((ImageView) hasViews.internalFindViewById(R.id.type));
        groupStatus = ((TextView) hasViews.internalFindViewById(R.id.group_status));
        toolLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.tool_layout));
        toolbar_audio = hasViews.internalFindViewById(R.id.toolbar_audio);
        tv_owner = ((TextView) hasViews.internalFindViewById(R.id.tv_owner));
        ownerPhoto = ((ImageView) hasViews.internalFindViewById(R.id.img_owner_photo));
        toolbarWall = hasViews.internalFindViewById(R.id.toolbar_wall);
        // These two views are needed only for their click handlers, so they stay in locals rather
        // than fields.
        View _view_rigion_outside = hasViews.internalFindViewById(R.id.rigion_outside);
        View _view_toolbar_chat = hasViews.internalFindViewById(R.id.toolbar_chat);
        // Each handler is attached only when its view exists, so a layout missing an id silently
        // skips that handler.
        if (_view_rigion_outside != null) {
            _view_rigion_outside.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TempChatViewFragment_.this.onOutsideRegionClicked();
                }
            });
        }

        if (_view_toolbar_chat != null) {
            _view_toolbar_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TempChatViewFragment_.this.onChatClicked();
                }
            });
        }

        if (setting != null) {
            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TempChatViewFragment_.this.onSettingClicked();
                }
            });
        }

        if (toolbarWall != null) {
            toolbarWall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TempChatViewFragment_.this.onWallClicked();
                }
            });
        }

        if (toolbar_audio != null) {
            toolbar_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TempChatViewFragment_.this.onAudioClicked();
                }
            });
        }

        // This listener is attached before afterViews runs, and TempChatViewFragment.afterViews
        // then sets it to null, so in this fragment check changes do not reach
        // onStarredCheckChanged.
        if (starred != null) {
            starred.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    TempChatViewFragment_.this.onStarredCheckChanged();
                }
            });
        }
        // Runs last so every field above is bound. It resolves to TempChatViewFragment.afterViews,
        // which calls the parent's version and then hides the star and the wall toolbar.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // A missing Bundle or key leaves the field unchanged, while a key stored with a null value
        // sets the field to null.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(JOIN_TYPE_ARG)) {
                joinType = ((GroupInfoViewStarter.JoinType) args_.getSerializable(JOIN_TYPE_ARG));
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(EXTRA_VIEW_DATA_ARG)) {
                extraViewData = ((ExtraGroupInfoViewData) args_.getSerializable(EXTRA_VIEW_DATA_ARG));
            }
            if (args_.containsKey(OWNER_NAME_ARG)) {
                ownerName = args_.getString(OWNER_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, TempChatViewFragment> {

        @Override
        public TempChatViewFragment build() {
            // Always creates TempChatViewFragment_ rather than the declared base type, so the
            // lifecycle wiring above applies; args is the Bundle filled by the setter methods
            // below.
            TempChatViewFragment_ fragment_ = new TempChatViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ joinType(GroupInfoViewStarter.JoinType joinType) {
            // Each setter writes one key and returns the builder; setting the same key twice keeps
            // the last value.
            args.putSerializable(JOIN_TYPE_ARG, joinType);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ extraViewData(ExtraGroupInfoViewData extraViewData) {
            args.putSerializable(EXTRA_VIEW_DATA_ARG, extraViewData);
            return this;
        }

        public FragmentBuilder_ ownerName(String ownerName) {
            args.putString(OWNER_NAME_ARG, ownerName);
            return this;
        }
    }
}
