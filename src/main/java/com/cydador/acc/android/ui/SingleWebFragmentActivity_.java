/*
 * Subclass of SingleWebFragmentActivity that fills its fields and views before the parent's code
 * uses them. onCreate reads the launch intent's extras into the inherited fields, sets the group
 * cache, header provider and application, then runs the parent's onCreate. After that it sets the
 * layout, which finds the content frame and calls afterViews. The nested IntentBuilder_ writes the
 * same extra keys that injectExtras_ reads, so a caller builds the launch intent with it and this
 * class fills the fields from that intent. setIntent reads the extras again.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.app.ActivityCompat;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.SkyUserInfo;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleWebFragmentActivity_
    extends SingleWebFragmentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key is written by the IntentBuilder_ setter of the same name and read back in
     * injectExtras_, so changing one side alone makes that value arrive as the field's default.
     */
    public final static String TID_EXTRA = "tid";
    public final static String CUR_SVC_EXTRA = "curSvc";
    public final static String URL_EXTRA = "url";
    public final static String TITLE_EXTRA = "title";
    public final static String SUB_TITLE_EXTRA = "subTitle";
    public final static String HEADERS_EXTRA = "headers";
    public final static String SHOW_MENU_EXTRA = "showMenu";
    public final static String SHOW_SUB_TITLE_EXTRA = "showSubTitle";
    public final static String SKY_USER_INFO_EXTRA = "skyUserInfo";
    /**
     * Collects the listeners registered in init_; onViewChanged is then called on each one every
     * time a setContentView variant finishes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored per class through putBean; getBean gives null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the registration in init_ lands here;
        // the previous notifier is put back right after super.onCreate so objects created later
        // register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent's onCreate already sees the extras and the
        // injected beans.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the old notifier is restored; the setContentView override then triggers
        // onViewChanged, which finds the content frame and runs afterViews.
        setContentView(R.layout.single_web_fragment_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // assigns it.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        this.groupDao = GroupDao_.getInstance_(this);
        this.headerProvider = BelvaLiaHeaderProvider_.getInstance_(this);
        this.app = CoreApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notified only after the parent has set the views, so lookups in onViewChanged find them.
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

    /**
     * Builder started from a plain Context; the fragment variants below make that fragment start
     * the activity and receive its result.
     */
    public static SingleWebFragmentActivity_.IntentBuilder_ intent(Context context) {
        return new SingleWebFragmentActivity_.IntentBuilder_(context);
    }

    public static SingleWebFragmentActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SingleWebFragmentActivity_.IntentBuilder_(fragment);
    }

    public static SingleWebFragmentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SingleWebFragmentActivity_.IntentBuilder_(supportFragment);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated before the parent's onCreateOptionsMenu, whose return value decides whether the
        // menu is shown.
        getMenuInflater().inflate(R.menu.bdd710m_groupinfo_preview, menu);
        // onPrepareOptionsMenu shows this item to the group's owner and admins only.
        editMenuItem = menu.findItem(R.id.edit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent handles items first; only items it leaves unhandled reach the up button and
        // edit checks.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            homeSelected();
            return true;
        }
        if (item.getItemId() == R.id.edit) {
            onEditClicked();
            return true;
        }
        // False lets the system keep looking for a handler for the item.
        return false;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up only once the layout is set; afterViews runs after this so it can use content.
        this.content = ((FrameLayout) hasViews.internalFindViewById(R.id.content));
        afterViews();
    }

    private void injectExtras_() {
        // With no extras on the intent every field keeps its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Only keys that are present overwrite a field, so a missing key keeps the value from
            // field initialisation or from an earlier injection.
            if (extras_.containsKey(TID_EXTRA)) {
                this.tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(CUR_SVC_EXTRA)) {
                this.curSvc = extras_.getString(CUR_SVC_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                this.url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                this.title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(SUB_TITLE_EXTRA)) {
                this.subTitle = extras_.getString(SUB_TITLE_EXTRA);
            }
            if (extras_.containsKey(HEADERS_EXTRA)) {
                // IntentBuilder_.headers only accepts a HashMap, which matches this cast.
                this.headers = ((HashMap<String, String>) extras_.get(HEADERS_EXTRA));
            }
            if (extras_.containsKey(SHOW_MENU_EXTRA)) {
                this.showMenu = extras_.getBoolean(SHOW_MENU_EXTRA);
            }
            if (extras_.containsKey(SHOW_SUB_TITLE_EXTRA)) {
                this.showSubTitle = extras_.getBoolean(SHOW_SUB_TITLE_EXTRA);
            }
            if (extras_.containsKey(SKY_USER_INFO_EXTRA)) {
                // Read back as the SkyUserInfo that IntentBuilder_.skyUserInfo put in.
                this.skyUserInfo = ((SkyUserInfo) extras_.get(SKY_USER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Fields follow the new intent, but no view change is signalled, so afterViews does not
        // run again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SingleWebFragmentActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, by the constructor used; it decides who starts the
         * activity.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SingleWebFragmentActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity is the context, so the fragment should be attached when
            // the builder is made.
            super(fragment.getActivity(), SingleWebFragmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SingleWebFragmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, then platform fragment, then an Activity context. A plain
            // Context, such as the application, starts without a result, so requestCode is not
            // used.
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

        /**
         * Each setter puts one extra under its key and returns the builder for chaining.
         */
        public SingleWebFragmentActivity_.IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ curSvc(String curSvc) {
            return super.extra(CUR_SVC_EXTRA, curSvc);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ url(String url) {
            return super.extra(URL_EXTRA, url);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ subTitle(String subTitle) {
            return super.extra(SUB_TITLE_EXTRA, subTitle);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ headers(HashMap<String, String> headers) {
            return super.extra(HEADERS_EXTRA, headers);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ showMenu(boolean showMenu) {
            return super.extra(SHOW_MENU_EXTRA, showMenu);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ showSubTitle(boolean showSubTitle) {
            return super.extra(SHOW_SUB_TITLE_EXTRA, showSubTitle);
        }

        public SingleWebFragmentActivity_.IntentBuilder_ skyUserInfo(SkyUserInfo skyUserInfo) {
            return super.extra(SKY_USER_INFO_EXTRA, skyUserInfo);
        }

    }

}
