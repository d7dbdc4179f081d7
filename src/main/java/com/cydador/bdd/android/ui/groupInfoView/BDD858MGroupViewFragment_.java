/*
 * Concrete subclass of the group-view fragment that uses AndroidAnnotations to wire its views,
 * beans, arguments and click handlers. onCreate makes this instance's notifier current around
 * init_, which registers the fragment as a view listener, reads its arguments and fills the DAO
 * fields, both groupDao and tenantDao. onCreateView keeps the root view, inflating
 * bdd_custom_group_view if the parent returns none. onViewCreated fires the notifier, so
 * onViewChanged looks up each widget by id and routes clicks on the outside region, chat,
 * settings, wall and audio to the matching handlers. It also routes checkbox changes to
 * onStarredCheckChanged and then calls afterViews. FragmentBuilder_ packs the arguments into a
 * Bundle that injectFragmentArguments_ reads back.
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

public final class BDD858MGroupViewFragment_
    extends BDD858MGroupViewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys are shared by FragmentBuilder_ and injectFragmentArguments_. Renaming only one
     * side leaves that argument unset without any error.
     */
    public final static String EXTRA_VIEW_DATA_ARG = "extraViewData";

    public final static String TID_ARG = "tid";

    public final static String JOIN_TYPE_ARG = "joinType";

    public final static String OWNER_NAME_ARG = "ownerName";

    /**
     * Root view from onCreateView. internalFindViewById returns null while it is unset or after
     * onDestroyView clears it.
     */
    private View contentView_;

    /**
     * Holds this fragment as its listener from init_ until onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for BeanHolder, keyed by class. A repeated putBean for the same class
     * overwrites the earlier entry.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must enclose init_, because registerOnViewChangedListener adds to the current
        // notifier. Registering outside this window would skip onViewChanged, and so all view
        // wiring. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public <T extends View >T internalFindViewById(int id) {
        // A local copy keeps the null check and the lookup on one reference.
        View contentView_ = this.contentView_;
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked. A mismatched T fails at the caller's assignment rather than here.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared group layout is inflated only if the base returns null. attachToRoot is false
        // so the framework attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if ((contentView_) == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom_group_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the view references after super so the hierarchy can be collected. Handlers that
        // run later find these fields null.
        super.onDestroyView();
        contentView_ = null;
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
    }

    private void init_(Bundle savedInstanceState) {
        // Registration precedes everything, so the listener exists before the view is created. The
        // arguments are read before the DAOs are fetched.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // Fills the @Bean field declared in the base class, which StarTenantTask uses for the
        // local star update.
        tenantDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only after super, so the lookups search the finished root view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creation entry point: chain the setters, then call build().
     */
    public static BDD858MGroupViewFragment_.FragmentBuilder_ builder() {
        return new BDD858MGroupViewFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })

    @Override
    public <T > T getBean(Class<T> beanClass) {
        // Returns null for any class never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null if the layout lacks the id. A cast to the wrong type throws
        // ClassCastException at once.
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
        View view_rigion_outside = hasViews.internalFindViewById(R.id.rigion_outside);
        // Chat and wall are needed only to attach click handlers, so they stay local variables
        // rather than fields.
        View view_toolbar_chat = hasViews.internalFindViewById(R.id.toolbar_chat);
        View view_toolbar_wall = hasViews.internalFindViewById(R.id.toolbar_wall);
        if (view_rigion_outside!= null) {
            view_rigion_outside.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD858MGroupViewFragment_.this.onOutsideRegionClicked();
                }

            }
            );
        }
        // Each handler is attached only if its view exists; a missing view leaves that action
        // without a click.
        if (view_toolbar_chat!= null) {
            view_toolbar_chat.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD858MGroupViewFragment_.this.onChatClicked();
                }

            }
            );
        }
        // Listeners for setting and toolbar_audio go on the fields assigned just above.
        if (setting!= null) {
            setting.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD858MGroupViewFragment_.this.onSettingClicked();
                }

            }
            );
        }
        if (view_toolbar_wall!= null) {
            view_toolbar_wall.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD858MGroupViewFragment_.this.onWallClicked();
                }

            }
            );
        }
        if (toolbar_audio!= null) {
            toolbar_audio.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD858MGroupViewFragment_.this.onAudioClicked();
                }

            }
            );
        }
        if (starred!= null) {
            // Fires on every checked change, whether from a tap or from setChecked. The handler
            // ignores the boolean and toggles the selected state instead.
            starred.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    BDD858MGroupViewFragment_.this.onStarredCheckChanged();
                }

            }
            );
        }
        // Runs after all listeners are attached, so any checked-state change made during
        // afterViews triggers onStarredCheckChanged.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Each field is set only when its key is present; absent keys keep the current value. A
        // null Bundle changes none of the four fields.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(JOIN_TYPE_ARG)) {
                joinType = ((GroupInfoViewStarter.JoinType) args.getSerializable(JOIN_TYPE_ARG));
            }
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
            if (args.containsKey(EXTRA_VIEW_DATA_ARG)) {
                extraViewData = ((ExtraGroupInfoViewData) args.getSerializable(EXTRA_VIEW_DATA_ARG));
            }
            if (args.containsKey(OWNER_NAME_ARG)) {
                ownerName = args.getString(OWNER_NAME_ARG);
            }
        }
    }

    /**
     * Each setter writes to the inherited args Bundle and returns this. For example,
     * builder().tid("t1").build() sets only tid, so joinType, extraViewData and ownerName stay
     * unset.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD858MGroupViewFragment_.FragmentBuilder_ , BDD858MGroupViewFragment>
    {


        @Override
        public BDD858MGroupViewFragment build() {
            // Creates the subclass so that init_ and the listener wiring run.
            BDD858MGroupViewFragment_ fragment_ = new BDD858MGroupViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD858MGroupViewFragment_.FragmentBuilder_ joinType(GroupInfoViewStarter.JoinType joinType) {
            // Read back with getSerializable and cast to JoinType, so the writer and reader types
            // must match.
            args.putSerializable(JOIN_TYPE_ARG, joinType);
            return this;
        }

        public BDD858MGroupViewFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD858MGroupViewFragment_.FragmentBuilder_ extraViewData(ExtraGroupInfoViewData extraViewData) {
            args.putSerializable(EXTRA_VIEW_DATA_ARG, extraViewData);
            return this;
        }

        public BDD858MGroupViewFragment_.FragmentBuilder_ ownerName(String ownerName) {
            args.putString(OWNER_NAME_ARG, ownerName);
            return this;
        }

    }

}
