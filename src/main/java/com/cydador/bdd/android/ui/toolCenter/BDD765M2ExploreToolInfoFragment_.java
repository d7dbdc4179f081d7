/*
 * Subclass that wires the fragment into the AndroidAnnotations lifecycle. onCreate injects the
 * appCode argument and the settings and display helpers, then calls afterInject; onCreateView
 * inflates the page layout; onViewCreated triggers onViewChanged, which looks up views, attaches
 * click listeners, fills the role and user-guide view lists and calls afterViews. It also moves
 * work between threads: getToolInfo runs on a background executor, bindData is posted to the UI
 * thread, and bindDataToUI touches views only on the main thread while the view is alive.
 * onDestroyView clears view references and raises viewDestroyed_ so late results are dropped.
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
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.common.android.widget.ImagesPreviewLayout;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD765M2ExploreToolInfoFragment_
        extends BDD765M2ExploreToolInfoFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Key read by injectFragmentArguments_; the builder writes the same literal string.
     */
    public static final String APP_CODE_ARG = "appCode";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed while init_ runs so registerOnViewChangedListener
        // attaches to it, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each lookup.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one, otherwise inflates the page layout without
        // attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tool_center_explore_tool_info_page, container, false);
        }
        // Cleared here so UI binding that runs after this point is applied.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * Starts true so a result arriving before any view exists is ignored; volatile because
     * background and UI tasks read it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        icon = null;
        appName = null;
        guide = null;
        supportType_belvalia = null;
        supportType_workdo = null;
        description = null;
        previewLayout = null;
        roleInfoList = null;
        // Raised last, after the view fields are nulled, so a pending bindDataToUI skips instead
        // of touching them.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Must happen before onViewCreated, whose notification is what calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setting = SkyMobileSetting_.getInstance_(getActivity());
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        // Called after setting is assigned, because afterInject reads the domain id from it.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which binds views and then starts loading.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD765M2ExploreToolInfoFragment_.FragmentBuilder_ builder() {
        return new BDD765M2ExploreToolInfoFragment_.FragmentBuilder_();
    }

    /**
     * Per-fragment bean store keyed by class; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanName) {
        return (T) beans_.get(beanName);
    }

    @Override
    public <T> void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id, so listeners are attached only to
        // views that were found.
        icon = (BddSVGImageView) hasViews.internalFindViewById(R.id.icon);
        appName = (TextView) hasViews.internalFindViewById(R.id.name);
        guide = hasViews.internalFindViewById(R.id.guide);
        supportType_belvalia = (LinearLayout) hasViews.internalFindViewById(R.id.support_belvalia);
        supportType_workdo = (LinearLayout) hasViews.internalFindViewById(R.id.support_workdo);
        description = (TextView) hasViews.internalFindViewById(R.id.description);
        previewLayout = (ImagesPreviewLayout) hasViews.internalFindViewById(R.id.imagePreviewLayout);
        roleInfoList = (LinearLayout) hasViews.internalFindViewById(R.id.roleInfoList);
        {
            // temp collects the role views that exist, in the order layout, header, header info,
            // list.
            List<View> temp = new ArrayList<View>();
            View rolesLayout_ = hasViews.internalFindViewById(R.id.roles_layout);
            View rolesHeader_ = hasViews.internalFindViewById(R.id.roles_header);
            View rolesHeaderInfo_ = hasViews.internalFindViewById(R.id.roles_header_info);
            View userGuideLine_ = hasViews.internalFindViewById(R.id.user_guide_line_top);
            View userGuideLayout_ = hasViews.internalFindViewById(R.id.user_guide_layout);
            View launchOtherApp = hasViews.internalFindViewById(R.id.launch_other_app);
            if (rolesLayout_ != null) {
                temp.add(rolesLayout_);
            }
            if (rolesHeader_ != null) {
                temp.add(rolesHeader_);
            }
            if (rolesHeaderInfo_ != null) {
                temp.add(rolesHeaderInfo_);
                rolesHeaderInfo_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRolesHeaderInfoClick();
                    }
                });
            }
            if (roleInfoList != null) {
                temp.add(roleInfoList);
            }
            List<View> userViews = new ArrayList<>();
            if (userGuideLine_ != null) {
                userViews.add(userGuideLine_);
            }
            if (userGuideLayout_ != null) {
                userViews.add(userGuideLayout_);
                userGuideLayout_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onUserGuideClick();
                    }
                });
            }
            if (launchOtherApp != null) {
                launchOtherApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDownloadClicked();
                    }
                });
            }
            if (guide != null) {
                guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onGuideClicked();
                    }
                });
            }
            // Both lists are set before afterViews, so they exist when the fetched data is later
            // bound.
            rolesInfoBlock = temp;
            userGuideViews = userViews;
        }
        // Runs last, once every view field is set, because it sets the title and starts the fetch.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key appCode stays null and the request is sent with a null code.
            if (args.containsKey(APP_CODE_ARG)) {
                appCode = args.getString(APP_CODE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD765M2ExploreToolInfoFragment> {

        @Override
        public BDD765M2ExploreToolInfoFragment build() {
            // Builder args become the fragment's arguments, read back in onCreate by
            // injectFragmentArguments_.
            BDD765M2ExploreToolInfoFragment_ fragment_ = new BDD765M2ExploreToolInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD765M2ExploreToolInfoFragment_.FragmentBuilder_ appCode(String appCode) {
            args.putString("appCode", appCode);
            return this;
        }

    }

    @Override
    void bindDataToUI(final GroupToolData entity) {
        // On the main thread it binds at once, otherwise it posts with no delay; both paths skip
        // binding once the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.bindDataToUI(entity);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        BDD765M2ExploreToolInfoFragment_.super.bindDataToUI(entity);
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void bindData(final RestResult<GroupToolData> result) {
        // Always posted, even from the main thread, so storing toolData and binding happen on the
        // UI thread after the current task.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDD765M2ExploreToolInfoFragment_.super.bindData(result);
            }
        }, 0L);
    }

    @Override
    protected void getToolInfo() {
        // The fetch runs off the UI thread; any throwable is passed to the default uncaught
        // handler instead of staying in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDD765M2ExploreToolInfoFragment_.super.getToolInfo();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });

    }

}
