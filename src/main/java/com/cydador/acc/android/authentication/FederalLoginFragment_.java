/*
 * Generated AndroidAnnotations subclass that is the fragment actually created, through builder().
 * It injects the application and the resource proxy before onCreate, inflates the federal login
 * layout when the base class gives no view, and binds the three provider buttons once the view
 * exists. Progress-dialog and keyboard calls are run on the main thread, and the keyboard calls
 * are dropped while viewDestroyed_ shows no live view.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.ralvovo.ama.CoreApplication_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FederalLoginFragment_
    extends FederalLoginFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during init_ and notifies them from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean with one bean per class; a later put for the same class replaces
     * the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true so keyboard calls made before the first onCreateView are ignored.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes init_'s registration land on it; the previous
        // notifier is restored afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then find no views.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback layout used when the base class returns no view.
            contentView_ = inflater.inflate(R.layout.auth_federal_login_fragment, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mApp = CoreApplication_.getInstance();
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
        bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which wires the buttons, so they are clickable only after the
        // view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any button id missing from the layout is skipped, so a layout without one provider still
        // binds the rest.
        View view_activity_login_gplus_btn = hasViews.internalFindViewById(R.id.activity_login_gplus_btn);
        View view_activity_login_fb_btn = hasViews.internalFindViewById(R.id.activity_login_fb_btn);
        View view_activity_login_wechat_btn = hasViews.internalFindViewById(R.id.activity_login_wechat_btn);
        if (view_activity_login_fb_btn!= null) {
            view_activity_login_fb_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FederalLoginFragment_.this.onFacebookLoginClicked();
                }

            }
            );
        }
        if (view_activity_login_gplus_btn!= null) {
            view_activity_login_gplus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FederalLoginFragment_.this.onGooglePlusLoginClicked();
                }

            }
            );
        }

        if (view_activity_login_wechat_btn!= null) {
            view_activity_login_wechat_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FederalLoginFragment_.this.onWechatLoginClicked();
                }

            }
            );
        }
    }

    @Override
    public void dismissSoftKeyboard(final View view) {
        // On the main thread the call runs at once if the view is alive; otherwise it is posted
        // with no delay, and the view state is checked again when it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        FederalLoginFragment_.super.dismissSoftKeyboard(view);
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void showSoftKeyboard(final View view) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showSoftKeyboard(view);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        FederalLoginFragment_.super.showSoftKeyboard(view);
                    }
                }
            }, 0L);
        }
    }

    /**
     * Dialog calls are posted without a view check, so doInBackground and the profile loaders can
     * call dismissWaitingProgress from the worker thread.
     */
    @Override
    protected void showWaitingProgress(final int title, final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress(title, message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FederalLoginFragment_.super.showWaitingProgress(title, message);
                }
            }, 0L);
        }
    }

    @Override
    protected void showWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FederalLoginFragment_.super.showWaitingProgress();
                }
            }, 0L);
        }
    }

    @Override
    protected void dismissWaitingProgress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissWaitingProgress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    FederalLoginFragment_.super.dismissWaitingProgress();
                }
            }, 0L);
        }
    }

    /**
     * Builds the generated subclass with the builder's argument bundle, so injection and button
     * binding apply.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FederalLoginFragment>
    {


        @Override
        public FederalLoginFragment build() {
            FederalLoginFragment_ fragment_ = new FederalLoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
