/*
 * Subclass of InviteFriendFragment that performs the view binding, argument and bean injection,
 * and background threading that the parent's annotations ask for. onCreate installs this
 * instance's notifier around init_, which registers the fragment as a view listener, copies the
 * argument Bundle into fields and looks up the inflater, beans and adapter. onViewCreated then
 * fires onViewChanged, which binds the list and runs initView. FragmentBuilder_ writes arguments
 * under the same keys that injectFragmentArguments_ reads; prepareContactsListData is moved onto
 * BackgroundExecutor, and afterDataReady is skipped once the view is gone.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteFriendFragment_
    extends InviteFriendFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys must match the ones FragmentBuilder_ writes, or injectFragmentArguments_ leaves
     * the fields at their defaults.
     */
    public final static String TENANT_ID_ARG = "tenantId";
    public final static String TENANT_NAME_ARG = "tenantName";
    public final static String TENANT_CODE_ARG = "tenantCode";
    public final static String GROUP_DATA_ARG = "groupData";
    public final static String FROM_ARG = "from";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * True before onCreateView and again after onDestroyView; volatile so that a write on one
     * thread is visible to reads on others.
     */
    private volatile boolean viewDestroyed_ = true;

    public InviteFriendFragment_() {
    }

    @SuppressWarnings("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that registerOnViewChangedListener inside init_
        // registers on this instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and beans are injected before the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView_ is unset
        // then.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // When the parent returns no view, the fragment's own layout is inflated without
            // attaching it to the container.
            contentView_ = inflater.inflate(R.layout.invite_friend_fragment, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped so that a destroyed view is not kept, and the flag makes
        // afterDataReady a no-op from then on.
        contentView_ = null;
        mContactsList = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Relies on getActivity() being non-null, which holds because onCreate runs after the
        // fragment is attached.
        mInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        bam = BuddyAccountManager_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        mInviteContactsAdapter = InviteFriendAdapter_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, and with it initView, only after the view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InviteFriendFragment_.FragmentBuilder_ builder() {
        return new InviteFriendFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; there is at most one bean per class key.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list must be bound before initView runs, because afterDataReady sets its adapter.
        mContactsList = ((ListView) hasViews.internalFindViewById(R.id.contacts));
        initView();
    }

    private void injectFragmentArguments_() {
        // Keys absent from the Bundle leave field defaults in place; for example, from stays None.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TENANT_ID_ARG)) {
                tenantId = args.getString(TENANT_ID_ARG);
            }
            if (args.containsKey(TENANT_NAME_ARG)) {
                tenantName = args.getString(TENANT_NAME_ARG);
            }
            if (args.containsKey(TENANT_CODE_ARG)) {
                tenantCode = args.getString(TENANT_CODE_ARG);
            }
            if (args.containsKey(GROUP_DATA_ARG)) {
                groupData = ((DispGroupData) args.getSerializable(GROUP_DATA_ARG));
            }
            if (args.containsKey(FROM_ARG)) {
                from = ((AbsCoreDataPoint.FromEnum101A) args.getSerializable(FROM_ARG));
            }
        }
    }

    @Override
    protected void afterDataReady() {
        // Prevents binding the list after onDestroyView has cleared mContactsList.
        if (!viewDestroyed_) {
            super.afterDataReady();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InviteFriendFragment_ .FragmentBuilder_, InviteFriendFragment>
    {


        @Override
        public InviteFriendFragment build() {
            // Always returns this subclass, so fragments made through the builder get the
            // injection above.
            InviteFriendFragment_ fragment_ = new InviteFriendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public InviteFriendFragment_ .FragmentBuilder_ tenantId(String tenantId) {
            args.putString("tenantId", tenantId);
            return this;
        }

        public InviteFriendFragment_ .FragmentBuilder_ tenantName(String tenantName) {
            args.putString("tenantName", tenantName);
            return this;
        }

        public InviteFriendFragment_ .FragmentBuilder_ tenantCode(String tenantCode) {
            args.putString("tenantCode", tenantCode);
            return this;
        }

        public InviteFriendFragment_ .FragmentBuilder_ groupData(DispGroupData groupData) {
            args.putSerializable("groupData", groupData);
            return this;
        }

        public InviteFriendFragment_ .FragmentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            args.putSerializable("from", from);
            return this;
        }

    }

    @Override
    protected void prepareContactsListData() {
        // The Task has an empty id, zero delay and empty serial. Any Throwable from the parent
        // method is handed to the default uncaught-exception handler instead of being lost on the
        // worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    InviteFriendFragment_.super.prepareContactsListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
