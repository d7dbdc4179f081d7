/*
 * Subclass of BDD765MBasicToolsInfo that injects arguments, beans and views, wires click handlers
 * and moves the loading and binding steps onto their threads. onCreate installs this fragment's
 * OnViewChangedNotifier around init_, which registers the listener, reads appCode, toolData and
 * groupData, obtains the setting and display helpers and calls afterInject. After the view is
 * created, onViewChanged looks up the bound views, gathers the roles and user-guide views into
 * lists, attaches click listeners and calls afterViews. getToolInfo runs on a background executor,
 * bindData and bindDataToUI run on the main thread, and viewDestroyed_ stops bindDataToUI once the
 * views are gone.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.common.android.widget.ImagesPreviewLayout;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765MBasicToolsInfo_
        extends BDD765MBasicToolsInfo
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * BDD765MBasicToolsItemView builds its Bundle with these same literal strings, so changing a
     * key here means changing it there too.
     */
    public final static String APP_CODE_ARG = "appCode";
    public final static String GROUP_DATA_ARG = "groupData";
    public final static String TOOL_DATA_ARG = "toolData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Starts true so a bind arriving before onCreateView is skipped; it is set in onCreateView and
     * onDestroyView and checked in bindDataToUI.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null: (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tool_center_explore_tool_info_page, container, false);
        }
        // Marked live only once a root view exists.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view field is cleared, and viewDestroyed_ is set last, after which any
        // bindDataToUI call is ignored until a new view is created.
        contentView_ = null;
        icon = null;
        appName = null;
        guide = null;
        supportType_belvalia = null;
        supportType_workdo = null;
        description = null;
        previewLayout = null;
        roleInfoList = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both helpers are obtained through getInstance_ before afterInject runs, so afterInject
        // can already use them.
        setting = SkyMobileSetting_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        icon = ((BddSVGImageView) hasViews.internalFindViewById(R.id.icon));
        appName = ((TextView) hasViews.internalFindViewById(R.id.name));
        // Assigned without a cast, so the field's declared type decides which view class is
        // expected.
        guide = hasViews.internalFindViewById(R.id.guide);
        supportType_belvalia = ((LinearLayout) hasViews.internalFindViewById(R.id.support_belvalia));
        supportType_workdo = ((LinearLayout) hasViews.internalFindViewById(R.id.support_workdo));
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        previewLayout = ((ImagesPreviewLayout) hasViews.internalFindViewById(R.id.imagePreviewLayout));
        roleInfoList = ((LinearLayout) hasViews.internalFindViewById(R.id.roleInfoList));
        // The roles block gathers its layout, header, header info and the role list, in that
        // order, each only if present in the layout; a missing id just leaves it out of the list.
        ArrayList<View> views_rolesInfo = new ArrayList<>();
        View _rolesInfo_layout_view = hasViews.internalFindViewById(R.id.roles_layout);
        View _rolesInfo_header_view = hasViews.internalFindViewById(R.id.roles_header);
        View _rolesInfo_headerInfo_view = hasViews.internalFindViewById(R.id.roles_header_info);
        // The user-guide block gathers the top divider line and the guide layout.
        ArrayList<View> views_userGuide = new ArrayList<>();
        View _userGuide_linetop_view = hasViews.internalFindViewById(R.id.user_guide_line_top);
        View _userGuide_layout_view = hasViews.internalFindViewById(R.id.user_guide_layout);
        View launchOtherAppView = hasViews.internalFindViewById(R.id.launch_other_app);
        if (_rolesInfo_layout_view!= null) {
            views_rolesInfo.add(_rolesInfo_layout_view);
        }
        if (_rolesInfo_header_view!= null) {
            views_rolesInfo.add(_rolesInfo_header_view);
        }
        if (_rolesInfo_headerInfo_view!= null) {
            views_rolesInfo.add(_rolesInfo_headerInfo_view);
            // Within the roles block only the header info view responds to clicks.
            _rolesInfo_headerInfo_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRolesHeaderInfoClick();
                }
            });
        }
        if (roleInfoList!= null) {
            views_rolesInfo.add(roleInfoList);
        }
        if (_userGuide_linetop_view!= null) {
            views_userGuide.add(_userGuide_linetop_view);
        }
        if (_userGuide_layout_view!= null) {
            views_userGuide.add(_userGuide_layout_view);
            _userGuide_layout_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUserGuideClick();
                }
            });
        }
        if (launchOtherAppView!= null) {
            launchOtherAppView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDownloadClicked();
                }
            });
        }
        if (guide!= null) {
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGuideClicked();
                }
            });
        }
        // Both lists are assigned even when empty, so the base class never sees a null list here.
        rolesInfoBlock = views_rolesInfo;
        userGuideViews = views_userGuide;
        // Called last, once every view field and both lists are set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves its field null; toolData and groupData are cast back from
            // Serializable.
            if (args.containsKey(APP_CODE_ARG)) {
                appCode = args.getString(APP_CODE_ARG);
            }
            if (args.containsKey(TOOL_DATA_ARG)) {
                toolData = ((GroupToolData) args.getSerializable(TOOL_DATA_ARG));
            }
            if (args.containsKey(GROUP_DATA_ARG)) {
                groupData = ((DispGroupData) args.getSerializable(GROUP_DATA_ARG));
            }
        }
    }

    @Override
    void bindDataToUI(final GroupToolData toolData) {
        // On the main thread the bind runs at once; from any other thread it is posted with no
        // delay. Either way it is skipped when viewDestroyed_ is true, for example when a result
        // arrives after the user has left the page.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.bindDataToUI(toolData);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the view can be destroyed between
                    // posting and running.
                    if (!viewDestroyed_) {
                        BDD765MBasicToolsInfo_.super.bindDataToUI(toolData);
                    }
                }
            } , 0L);
        }
    }

    @Override
    protected void bindData(final RestResult<GroupToolData> object) {
        // bindData posts even when already on the main thread, so its body runs on a later pass of
        // the main loop, not within the caller.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD765MBasicToolsInfo_.super.bindData(object);
            }
        } , 0L);
    }

    @Override
    protected void getToolInfo() {
        // The base getToolInfo runs on the background executor, so the caller returns at once and
        // the result comes back through bindData or bindDataToUI.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD765MBasicToolsInfo_.super.getToolInfo();
                } catch (Throwable _t) {
                    // Any Throwable is passed to the default uncaught exception handler, so a
                    // failure surfaces instead of being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _t);
                }
            }
        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD765MBasicToolsInfo> {


        @Override
        public BDD765MBasicToolsInfo build() {
            BDD765MBasicToolsInfo_ fragment_ = new BDD765MBasicToolsInfo_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ appCode(String appCode) {
            args.putString(APP_CODE_ARG, appCode);
            return this;
        }

        /**
         * initTitle reads toolData and groupData without null checks, so callers should set both
         * before build.
         */
        public FragmentBuilder_ toolData(GroupToolData toolData) {
            args.putSerializable(TOOL_DATA_ARG, toolData);
            return this;
        }

        public FragmentBuilder_ groupData(DispGroupData groupData) {
            args.putSerializable(GROUP_DATA_ARG, groupData);
            return this;
        }
    }

}
