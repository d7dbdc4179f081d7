/*
 * Wires the fragment into the Android lifecycle. In onCreate it reads the "appCode" and
 * "groupData" arguments and looks up the application, icon cache, settings and display helpers.
 * onCreateView inflates the tool info layout unless the parent already returned a view.
 * onViewCreated then triggers onViewChanged, which finds the views, attaches the click handlers
 * and calls afterViews to start loading. onDestroyView drops the content view and the view fields,
 * and FragmentBuilder_ creates instances with arguments under the same keys.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.AppIconDao_;
import com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView.ToolStoreStateView;
import com.cydador.common.android.widget.ImagesPreviewLayout;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765M2ToolInfoFragment_
    extends BDD765M2ToolInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys match the ones read in injectFragmentArguments_ and written by FragmentBuilder_.
     */
    public static final String APP_CODE_ARG = "appCode";
    public static final String GROUP_DATA_ARG = "groupData";
    private View contentView_;
    /**
     * Notifier owned by this fragment. This fragment is registered on it during onCreate and
     * notified from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ attaches to it. The
        // previous notifier is restored afterwards so that other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup made then leaves
        // the matching field null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tool_center_tool_info_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree. The fields are assigned again on the next
        // onViewChanged.
        contentView_ = null;
        icon = null;
        appName = null;
        stateView = null;
        supportType_belvalia = null;
        supportType_workdo = null;
        imagePreviewLayout = null;
        description = null;
        roleInfoList = null;
    }

    /**
     * Runs before super.onCreate, so the arguments and helpers are in place before any parent
     * setup.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        appIconDao = AppIconDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that the content view exists for internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = ((ImageView) hasViews.internalFindViewById(R.id.icon));
        appName = ((TextView) hasViews.internalFindViewById(R.id.name));
        stateView = ((ToolStoreStateView) hasViews.internalFindViewById(R.id.stateView));
        supportType_belvalia = ((LinearLayout) hasViews.internalFindViewById(R.id.support_belvalia));
        supportType_workdo = ((LinearLayout) hasViews.internalFindViewById(R.id.support_workdo));
        imagePreviewLayout = ((ImagesPreviewLayout) hasViews.internalFindViewById(R.id.imagesPreviewLayout));
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        roleInfoList = ((LinearLayout) hasViews.internalFindViewById(R.id.roleInfoList));
        // Collects the user guide views, the top line and the guide layout, skipping any that are
        // missing from the layout. The launch and roles header views are not added.
        List<View> list = new ArrayList<View>();
        View view = hasViews.internalFindViewById(R.id.user_guide_line_top);
        View view2 = hasViews.internalFindViewById(R.id.user_guide_layout);
        View view3 = hasViews.internalFindViewById(R.id.launch_other_app);
        View view4 = hasViews.internalFindViewById(R.id.roles_header_info);
        if (view!= null) {
            list.add(view);
        }
        if (view2!= null) {
            list.add(view2);
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD765M2ToolInfoFragment_.this.onUserGuideClick();
                }

            }
            );
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD765M2ToolInfoFragment_.this.onLaunchOtherAppClicked();
                }

            }
            );
        }
        if (view4 != null) {
            view4 .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD765M2ToolInfoFragment_.this.onRolesHeaderInfoClick();
                }

            }
            );
        }
        // afterViews comes last so that every view field and the guide list are set before the
        // fetch can bind data.
        userGuideViews = list;
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        if (args!= null) {
            // A missing key leaves the field unchanged, which is null on a fresh instance.
            if (args.containsKey("appCode")) {
                appCode = args.getString("appCode");
            }
            if (args.containsKey("groupData")) {
                groupData = ((DispGroupData) args.getSerializable("groupData"));
            }
        }
    }

    /**
     * Per-instance bean store keyed by class. A class with no stored bean returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public<T >T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD765M2ToolInfoFragment>
    {


        @Override
        public BDD765M2ToolInfoFragment build() {
            // Creates the concrete subclass so that the injection above runs, and attaches the
            // arguments gathered by appCode and groupData.
            BDD765M2ToolInfoFragment_ fragment_ = new BDD765M2ToolInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ appCode(String appCode) {
            args.putString("appCode", appCode);
            return this;
        }

        public FragmentBuilder_ groupData(DispGroupData groupData) {
            args.putSerializable("groupData", groupData);
            return this;
        }

    }

}
