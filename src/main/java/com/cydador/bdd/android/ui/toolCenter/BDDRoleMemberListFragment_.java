/*
 * Subclass of BDDRoleMemberListFragment that wires it up through AndroidAnnotations. It copies the
 * four arguments set by its nested builder into fields, fetches the MemberDao and SkyMobileSetting
 * singletons, and binds the description, list and empty-page views once a layout exists. onCreate
 * injects arguments and beans before the parent's onCreate runs. onCreateView supplies a layout if
 * the parent returns none, and onViewCreated then fires the notifier, which reaches onViewChanged
 * and initViews. updateData and updateRoleStatus are posted to the UI thread, while doResume runs
 * on the background executor under the serial key PAGE_THREAD.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppRoleData;
import com.cydador.acc.android.data.TenantUserRoleEbo;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDRoleMemberListFragment_ extends BDDRoleMemberListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder and injectFragmentArguments_ spell these keys as string literals rather than
     * using these constants, so renaming a key means editing every place.
     */
    public static final String APP_ROLE_EBO_ARG = "appRoleEbo";
    public static final String ROLE_CODE_ARG = "roleCode";
    public static final String TID_ARG = "tid";
    public static final String TNAME_ARG = "tname";
    /**
     * Owned by this fragment: init_ registers this fragment as a listener on it, and onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean, keyed by class, so it holds at most one bean per class and a
     * second put replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside init_ land on it; the
        // previous notifier is restored afterwards so whatever was active before is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate so the parent already sees its arguments and
        // injected beans.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so any lookup in those windows yields
        // null.
        View view = contentView_;
        if (view == null) {
            return ((T) view);
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the parent is kept; otherwise bdd_role_member_list is inflated with
        // attachToRoot false, leaving attachment to the fragment manager.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view!= null) {
            contentView_ = view;
        } else {
            contentView_ = inflater.inflate(R.layout.bdd_role_member_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clears view references once the view is gone, so the fragment does not keep old views
        // alive while it outlives them.
        description = null;
        mList = null;
        emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Singletons are fetched with the activity as context, which requires the fragment to be
        // attached when onCreate runs.
        memberDao = MemberDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // initInject runs last, after arguments and both beans are in place.
        initInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the parent's onViewCreated, so the view fields are bound and initViews
        // runs after that.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDRoleMemberListFragment_.FragmentBuilder_ builder() {
        return new BDDRoleMemberListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends Object> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    public<T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        mList = ((PDRListView) hasViews.internalFindViewById(R.id.bdd_member_role_list));
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        // initViews runs only after all three view fields have been looked up.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Each field is written only when its key is present, so absent keys leave the field
            // at its default, while a key mapped to null sets it to null.
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("tname")) {
                tname = args.getString("tname");
            }
            if (args.containsKey("roleCode")) {
                roleCode = args.getString("roleCode");
            }
            if (args.containsKey("appRoleEbo")) {
                appRoleEbo = ((AppRoleData) args.getSerializable("appRoleEbo"));
            }
        }
    }

    @Override
    protected void updateData(final RestResult<SkyListWrapper<TenantUserRoleEbo>> result) {
        // Delay 0 posts the parent's updateData to the UI thread, so it may be called from the
        // background thread used by doResume.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDDRoleMemberListFragment_.super.updateData(result);
            }
        }, 0L);
    }

    @Override
    protected void updateRoleStatus(final TenantUserRoleEbo ebo) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDDRoleMemberListFragment_.super.updateRoleStatus(ebo);
            }
        }, 0L);
    }

    @Override
    protected void doResume() {
        // The parent's doResume runs off the UI thread, and any throwable is handed to the default
        // uncaught handler instead of vanishing inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "PAGE_THREAD") {
            @Override
            public void execute() {
                try {
                    BDDRoleMemberListFragment_.super.doResume();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Collects arguments into the inherited args bundle; build then creates the fragment with
     * those arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDDRoleMemberListFragment_.FragmentBuilder_, BDDRoleMemberListFragment>
    {


        @Override
        public BDDRoleMemberListFragment build() {
            BDDRoleMemberListFragment_ fragment_ = new BDDRoleMemberListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDRoleMemberListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public BDDRoleMemberListFragment_.FragmentBuilder_ tname(String tname) {
            args.putString("tname", tname);
            return this;
        }

        public BDDRoleMemberListFragment_.FragmentBuilder_ roleCode(String roleCode) {
            args.putString("roleCode", roleCode);
            return this;
        }

        public BDDRoleMemberListFragment_.FragmentBuilder_ appRoleEbo(AppRoleData appRoleEbo) {
            args.putSerializable("appRoleEbo", appRoleEbo);
            return this;
        }

    }

}
