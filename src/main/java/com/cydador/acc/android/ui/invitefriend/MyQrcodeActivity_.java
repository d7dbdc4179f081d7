/*
 * Fills in MyQrcodeActivity's collaborators, its isBrand extra, its views and its click and menu
 * handlers, and offers a builder for starting it. In onCreate, init_ registers the activity as a
 * view-change listener and injects extras and singletons. After super.onCreate, setContentView
 * inflates the layout and fires this instance's notifier. Its onViewChanged binds the QR view and
 * the expire-time row, attaches the scan and copy listeners, then calls initViews. The builder
 * puts isBrand under the same key that injectExtras_ reads, and setIntent reads it again.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyQrcodeActivity_
    extends MyQrcodeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String IS_BRAND_EXTRA = "isBrand";
    /**
     * Holds this activity as its registered listener; every setContentView overload fires it, so
     * the view fields are bound again after any content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans kept per class for BeanHolder; getBean returns null for a class never put, and a
     * second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ because registerOnViewChangedListener adds to
        // whichever notifier is current, so the registration lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extras and the manager, setting, app and clipboard
        // fields are already set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored so the swap does not stay in effect for anything
        // created afterwards.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate; the overridden setContentView notifies the listener, which
        // binds the views and runs initViews.
        setContentView(R.layout.invite_qr_code_fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        this.bam = BuddyAccountManager_.getInstance_(this);
        this.setting = SkyMobileSetting_.getInstance_(this);
        this.app = CoreApplication_.getInstance();
        this.clipboardManager = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyQrcodeActivity_.IntentBuilder_ intent(Context context) {
        return new MyQrcodeActivity_.IntentBuilder_(context);
    }

    public static MyQrcodeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MyQrcodeActivity_.IntentBuilder_(fragment);
    }

    public static MyQrcodeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyQrcodeActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned even when the layout lacks the id, which leaves the field null, while the click
        // listeners below are only attached to views that exist.
        this.inviteQrCodeView = ((InviteQrCodeView) hasViews.internalFindViewById(R.id.qrcode_view));
        this.llExpireTime = ((View) hasViews.internalFindViewById(R.id.llExpireTime));
        {
            View view = hasViews.internalFindViewById(R.id.scan_qr_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyQrcodeActivity_.this.onScanBtnClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.copy_invite_link);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MyQrcodeActivity_.this.onCopyClick();
                    }

                }
                );
            }
        }
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, or with no extras at all, isBrand keeps its current value rather
            // than being reset to false.
            if (extras_.containsKey(IS_BRAND_EXTRA)) {
                this.isBrand = extras_.getBoolean(IS_BRAND_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again keeps isBrand in step with the intent passed here, for example
        // from onNewIntent.
        injectExtras_();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // the action bar's More, whose item onOptionsItemSelected hands to onMoreBtnClick (renew the link)
        getMenuInflater().inflate(R.menu.invite_qr_code_fragment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class sees each item first; only items it leaves unhandled reach the more and
        // home cases, and any other item returns false.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.more) {
            onMoreBtnClick();
            return true;
        }
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        return false;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyQrcodeActivity_.IntentBuilder_>
    {

        /**
         * The matching constructor sets at most one of the two fragment fields, and startForResult
         * starts from that fragment.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyQrcodeActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, so that getActivity returns the activity used as the
            // builder's context.
            super(fragment.getActivity(), MyQrcodeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyQrcodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an Activity context;
            // a plain context cannot receive a result, so it just starts the activity and
            // requestCode goes unused.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public MyQrcodeActivity_.IntentBuilder_ isBrand(Boolean isBrand) {
            return super.extra(IS_BRAND_EXTRA, isBrand);
        }

    }

}
