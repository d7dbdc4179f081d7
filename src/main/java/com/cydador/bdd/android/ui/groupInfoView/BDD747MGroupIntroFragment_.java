/*
 * Concrete subclass of the intro fragment that uses AndroidAnnotations to wire its views, beans
 * and arguments. onCreate makes this instance's notifier current and runs init_, which registers
 * the fragment as a view listener, reads its arguments and fetches the singletons; the previous
 * notifier is then restored. onCreateView keeps the root view, inflating bdd_custom_group_view if
 * the parent returns none. onViewCreated fires the notifier, so onViewChanged looks up each widget
 * by id, hooks up the outside-region click and calls afterViews. FragmentBuilder_ packs the
 * arguments into a Bundle under the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class BDD747MGroupIntroFragment_
    extends BDD747MGroupIntroFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys are shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them. If only one side is renamed, that argument silently stays unset.
     */
    public final static String EXTRA_VIEW_DATA_ARG = "extraViewData";

    public final static String TID_ARG = "tid";

    public final static String JOIN_TYPE_ARG = "joinType";

    public final static String OWNER_NAME_ARG = "ownerName";

    /**
     * Root view from onCreateView. internalFindViewById searches it and returns null before it is
     * set or after onDestroyView clears it.
     */
    private View contentView_;

    /**
     * Holds this fragment as its listener from init_ until onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Backing store for BeanHolder, keyed by class. A second putBean for the same class replaces
     * the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must enclose init_: registerOnViewChangedListener adds to whichever notifier is
        // current, so registering outside this window would miss onViewChangedNotifier_ and
        // onViewChanged would never run. The previous notifier is put back after super.onCreate.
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
        // A local copy makes the null check and the lookup read the same reference.
        View contentView_ = this.contentView_;
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked. A wrong T throws ClassCastException at the caller's assignment,
        // not here.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view. Only when it returns null is the group layout
        // inflated, with attachToRoot false so the framework attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if ((contentView_) == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom_group_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing these after super lets the view hierarchy be collected while the fragment lives
        // on. Any handler that reads these fields after this point sees null.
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
        // Registration comes first so the listener is in place before any view exists. Arguments
        // are injected before the singletons are fetched through getActivity().
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this instance after super, so the lookups search the view returned
        // by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creation entry point: chain the argument setters, then call build().
     */
    public static BDD747MGroupIntroFragment_.FragmentBuilder_ builder() {
        return new BDD747MGroupIntroFragment_.FragmentBuilder_();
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
        // Each lookup yields null if the id is absent from the layout. A cast to the wrong widget
        // type throws ClassCastException immediately.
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
        // The outside region is optional; without it, no click handler is attached.
        if (view_rigion_outside!= null) {
            view_rigion_outside.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD747MGroupIntroFragment_.this.onOutsideRegionClicked();
                }

            }
            );
        }
        // Called last, so afterViews sees every field above already assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Each field is set only when its key is present, and an absent key leaves the field's
        // current value. A null Bundle leaves all four fields untouched.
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
     * builder().tid("t1").ownerName("n").build() yields a Bundle with tid and ownerName only, so
     * joinType and extraViewData stay unset in the fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD747MGroupIntroFragment_.FragmentBuilder_ , BDD747MGroupIntroFragment>
    {


        @Override
        public BDD747MGroupIntroFragment build() {
            // Instantiates the subclass, not the base, so init_ and the view wiring run.
            BDD747MGroupIntroFragment_ fragment_ = new BDD747MGroupIntroFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD747MGroupIntroFragment_.FragmentBuilder_ joinType(GroupInfoViewStarter.JoinType joinType) {
            // The value is read back with getSerializable and cast to JoinType, so both sides must
            // use the same type.
            args.putSerializable(JOIN_TYPE_ARG, joinType);
            return this;
        }

        public BDD747MGroupIntroFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD747MGroupIntroFragment_.FragmentBuilder_ extraViewData(ExtraGroupInfoViewData extraViewData) {
            args.putSerializable(EXTRA_VIEW_DATA_ARG, extraViewData);
            return this;
        }

        public BDD747MGroupIntroFragment_.FragmentBuilder_ ownerName(String ownerName) {
            args.putString(OWNER_NAME_ARG, ownerName);
            return this;
        }

    }

}
