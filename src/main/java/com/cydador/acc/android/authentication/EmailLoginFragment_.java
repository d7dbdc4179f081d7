/*
 * Subclass that wires up the login fragment. On create it reads the defaultEmail argument and
 * looks up the app and proxy instances. It inflates the layout when the parent returns no view.
 * Once the view exists it finds the views, attaches the button and toggle listeners, and then
 * calls initAfterViews. Keyboard and progress calls made off the main thread are posted to it, and
 * keyboard calls are skipped once the view is gone. FragmentBuilder_ creates instances with their
 * arguments set.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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

public final class EmailLoginFragment_
  extends EmailLoginFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public final static String DEFAULT_EMAIL_ARG = "defaultEmail";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Holds beans by class; getBean returns null for a class that was never put.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
  private View contentView_;
  /**
   * This starts as true, so keyboard calls made before a view exists are ignored.
   */
  private volatile boolean viewDestroyed_ = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this fragment's notifier while init_ runs registers this fragment as its
    // listener. The previous notifier is restored afterwards so other components are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created and after it is destroyed, so lookups in that window
    // yield null views.
    return ((contentView_ == null)?null :((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the parent class takes priority; the login layout is inflated only when the
    // parent returns none.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.auth_email_login_fragment, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Dropping the view references here means lifecycle callbacks that run between view
    // destruction and recreation see null fields.
    loginUserView = null;
    passwordView = null;
    loginHintView = null;
    errorsContainer = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    mApp = CoreApplication_.getInstance();
    bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
    bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This triggers onViewChanged, which binds the views and then calls initAfterViews, so that
    // setup runs again each time a view is created.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public <T >T getBean(Class<T> beanClass) {
    return((T) beans_.get(beanClass));
  }

  @Override
  public <T >void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout yields null. The listeners below check for that, but
    // initAfterViews uses these fields without a check.
    loginUserView = ((EditText) hasViews.internalFindViewById(R.id.login_user));
    passwordView = ((EditText) hasViews.internalFindViewById(R.id.login_password));
    loginHintView = ((TextView) hasViews.internalFindViewById(R.id.email_login_hint));
    errorsContainer = ((SignUpErrorsContainer) hasViews.internalFindViewById(R.id.errors_cont));
    View view_btn_login = hasViews.internalFindViewById(R.id.btn_login);
    View view_login_forgot = hasViews.internalFindViewById(R.id.login_forgot);
    CompoundButton view_btn_display_password = ((CompoundButton) hasViews.internalFindViewById(R.id.btn_display_password));
    if (view_btn_login!= null) {
      view_btn_login.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          EmailLoginFragment_.this.onLoginClicked(view);
        }

      })
      ;
    }
    if (view_login_forgot!= null) {
      view_login_forgot.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          EmailLoginFragment_.this.onForgetPasswordClicked();
        }

      })
      ;
    }
    if (view_btn_display_password!= null) {
      view_btn_display_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
          EmailLoginFragment_.this.onDisplayPasswordChecked(compoundButton, isChecked);
        }

      })
      ;
    }
    initAfterViews();
  }

  /**
   * With no arguments bundle or no matching key, defaultEmail keeps its current value.
   */
  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey(DEFAULT_EMAIL_ARG)) {
        defaultEmail = args.getString(DEFAULT_EMAIL_ARG);
      }
    }
  }

  @Override
  public void dismissSoftKeyboard(final View arg0) {
    // Main-thread calls run at once. Calls from other threads are posted to the UI thread with no
    // delay, and viewDestroyed_ is checked when the runnable runs, not when it is posted.
    if (Thread.currentThread(). getId()== Looper.getMainLooper().getThread().getId()) {
      if (viewDestroyed_) {
        return ;
      }
      super.dismissSoftKeyboard(arg0);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (viewDestroyed_) {
            return ;
          }
          EmailLoginFragment_.super.dismissSoftKeyboard(arg0);
        }

      }
      , 0L);
    }
  }

  @Override
  public void showSoftKeyboard(final View arg0) {
    if (Thread.currentThread(). getId()== Looper.getMainLooper().getThread().getId()) {
      if (viewDestroyed_) {
        return ;
      }
      super.showSoftKeyboard(arg0);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (viewDestroyed_) {
            return ;
          }
          EmailLoginFragment_.super.showSoftKeyboard(arg0);
        }

      }
      , 0L);
    }
  }

  @Override
  protected void showWaitingProgress(final int titleId, final int messageId) {
    // Unlike the keyboard methods, the progress methods run even after the view has been
    // destroyed.
    if (Thread.currentThread(). getId()== Looper.getMainLooper().getThread().getId()) {
      super.showWaitingProgress(titleId, messageId);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          EmailLoginFragment_.super.showWaitingProgress(titleId, messageId);
        }

      }
      , 0L);
    }
  }

  @Override
  protected void showWaitingProgress() {
    if (Thread.currentThread(). getId()== Looper.getMainLooper().getThread().getId()) {
      super.showWaitingProgress();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          EmailLoginFragment_.super.showWaitingProgress();
        }

      }
      , 0L);
    }
  }

  @Override
  protected void dismissWaitingProgress() {
    if (Thread.currentThread(). getId()== Looper.getMainLooper().getThread().getId()) {
      super.dismissWaitingProgress();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          EmailLoginFragment_.super.dismissWaitingProgress();
        }

      }
      , 0L);
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, EmailLoginFragment>
  {


    @Override
    public EmailLoginFragment build() {
      // The builder's arguments bundle is attached before the fragment is returned, so
      // injectFragmentArguments_ can read it in onCreate.
      EmailLoginFragment_ fragment_ = new EmailLoginFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ defaultEmail(String defaultEmail) {
      // Stored under DEFAULT_EMAIL_ARG, the same key injectFragmentArguments_ reads back.
      args.putString(DEFAULT_EMAIL_ARG, defaultEmail);
      return this;
    }

  }

}
