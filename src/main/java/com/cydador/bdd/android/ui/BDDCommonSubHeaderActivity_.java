/*
 * Subclass of BDDCommonSubHeaderActivity that sets up its state before the superclass runs.
 * onCreate copies intent extras into fields and fetches the settings, account, drawer, group DAO
 * and display beans. It then sets the layout, which notifies onViewChanged to look up the progress
 * bar, sub-header, workspace and tab views and call initAfterViews. setIntent re-reads the extras,
 * so fields follow the current intent. Callers open the activity through IntentBuilder_, whose
 * setters write the same keys that injectExtras_ reads and whose startForResult chooses which
 * component receives the result.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.DrawerUtil_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.WorkspaceLayout;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCommonSubHeaderActivity_
    extends BDDCommonSubHeaderActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key here is shared by an IntentBuilder_ setter and a read in injectExtras_. Renaming
     * only one side means the extra is no longer picked up.
     */
    public final static String DID_EXTRA = "did";
    public final static String TID_EXTRA = "tid";
    public final static String IS_FROM_MY_SHELF_EXTRA = "isFromMyShelf";
    public final static String IS_FROM_MY_TODAY_EXTRA = "isFromMyToday";
    public final static String HAS_DRAWER_EXTRA = "hasDrawer";
    public final static String IS_SHOW_SUB_TITLE_EXTRA = "isShowSubTitle";
    public final static String TITLE_EXTRA = "title";
    public final static String FRAGMENTS_EXTRA = "fragments";
    public final static String ARGS_EXTRA = "args";
    public final static String CUR_TAB_EXTRA = "curTab";
    public final static String DISPLAY_CHAT_OPTION_EXTRA = "displayChatOption";
    public final static String DISPLAY_EVENT_CENTER_OPTION_EXTRA = "displayEventCenterOption";
    public final static String DISPLAY_SEARCH_OPTION_EXTRA = "displaySearchOption";
    public final static String MENUS_EXTRA = "menus";
    public final static String STR_TITLE_EXTRA = "strTitle";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes the registration in init_ land in this activity's own notifier;
        // the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the superclass's onCreate runs before any view field is
        // bound. The setContentView override below then triggers onViewChanged and initAfterViews.
        setContentView(R.layout.bdd_common_sub_header_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until a content view has been set.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Beans are fetched before super.onCreate, so they are already in place when the
        // superclass's onCreate runs.
        this.settings = SkyMobileSetting_.getInstance_(this);
        this.bam = BuddyAccountManager_.getInstance_(this);
        this.drawerUtil = DrawerUtil_.getInstance_(this);
        this.groupDao = GroupDao_.getInstance_(this);
        this.mDisplayUtil = DisplayUtil_.getInstance_(this);
    }

    /**
     * Each setContentView variant notifies after the content is replaced, so the view fields and
     * initAfterViews follow whichever content was set last. initAfterViews runs again on every
     * such call.
     */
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

    public static BDDCommonSubHeaderActivity_.IntentBuilder_ intent(Context context) {
        return new BDDCommonSubHeaderActivity_.IntentBuilder_(context);
    }

    public static BDDCommonSubHeaderActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDCommonSubHeaderActivity_.IntentBuilder_(fragment);
    }

    public static BDDCommonSubHeaderActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDCommonSubHeaderActivity_.IntentBuilder_(supportFragment);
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
        // An id absent from the current content comes back null and the cast passes null through.
        // initAfterViews then sees a null field instead of an error.
        this.progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        this.mSubHeader = ((RadioGroup) hasViews.internalFindViewById(R.id.mSubHeader));
        this.mSubHeaderView = ((LinearLayout) hasViews.internalFindViewById(R.id.mSubHeaderView));
        this.mWorkspace = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.mWorkspace));
        this.pageGuideMyShelf = ((FrameLayout) hasViews.internalFindViewById(R.id.pageGuideMyShelf));
        this.llTabView = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_tab_view));
        initAfterViews();
    }

    private void injectExtras_() {
        // When the intent carries no extras, getExtras() gives null and every field keeps its
        // current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DID_EXTRA)) {
                this.did = extras_.getString(DID_EXTRA);
            }
            if (extras_.containsKey(TID_EXTRA)) {
                this.tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_MY_SHELF_EXTRA)) {
                this.isFromMyShelf = extras_.getBoolean(IS_FROM_MY_SHELF_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_MY_TODAY_EXTRA)) {
                this.isFromMyToday = extras_.getBoolean(IS_FROM_MY_TODAY_EXTRA);
            }
            if (extras_.containsKey(HAS_DRAWER_EXTRA)) {
                this.hasDrawer = extras_.getBoolean(HAS_DRAWER_EXTRA);
            }
            if (extras_.containsKey(IS_SHOW_SUB_TITLE_EXTRA)) {
                this.isShowSubTitle = extras_.getBoolean(IS_SHOW_SUB_TITLE_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                // title is read as an int and strTitle as a String. The two keys are independent,
                // and an intent may carry both.
                this.title = extras_.getInt(TITLE_EXTRA);
            }
            if (extras_.containsKey(STR_TITLE_EXTRA)) {
                this.strTitle = extras_.getString(STR_TITLE_EXTRA);
            }
            if (extras_.containsKey(FRAGMENTS_EXTRA)) {
                // Both lists come back through the untyped get and a cast; the fragments() and
                // args() setters on the builder write them.
                this.fragments = ((ArrayList<String>) extras_.get(FRAGMENTS_EXTRA));
            }
            if (extras_.containsKey(ARGS_EXTRA)) {
                this.args = ((ArrayList<Bundle>) extras_.get(ARGS_EXTRA));
            }
            if (extras_.containsKey(CUR_TAB_EXTRA)) {
                this.curTab = extras_.getInt(CUR_TAB_EXTRA);
            }
            if (extras_.containsKey(DISPLAY_CHAT_OPTION_EXTRA)) {
                this.displayChatOption = extras_.getBoolean(DISPLAY_CHAT_OPTION_EXTRA);
            }
            if (extras_.containsKey(DISPLAY_EVENT_CENTER_OPTION_EXTRA)) {
                this.displayEventCenterOption = extras_.getBoolean(DISPLAY_EVENT_CENTER_OPTION_EXTRA);
            }
            if (extras_.containsKey(DISPLAY_SEARCH_OPTION_EXTRA)) {
                this.displaySearchOption = extras_.getBoolean(DISPLAY_SEARCH_OPTION_EXTRA);
            }
            if (extras_.containsKey(MENUS_EXTRA)) {
                this.menus = extras_.getIntArray(MENUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting here updates only the fields whose keys the new intent carries; the rest
        // keep the earlier values. Example: the first intent has curTab=2 and the new one only
        // did, so curTab stays 2.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Collects extras on an Intent aimed at this activity, and each setter returns the builder so
     * calls chain. Example: intent(ctx).did("d1").curTab(1).start().
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDCommonSubHeaderActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDDCommonSubHeaderActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the context, and the fragment itself is kept so
            // startForResult can launch through it and the result returns to that fragment.
            super(fragment.getActivity(), BDDCommonSubHeaderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCommonSubHeaderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of checks decides who receives onActivityResult: a support fragment first,
            // then a platform fragment, then an Activity context. A context that is not an
            // Activity cannot take a result, so it uses plain startActivity and requestCode is not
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

        public BDDCommonSubHeaderActivity_.IntentBuilder_ did(String did) {
            // The setters only store values and check nothing; setting the same key twice keeps
            // the last value.
            return super.extra(DID_EXTRA, did);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ isFromMyShelf(boolean isFromMyShelf) {
            return super.extra(IS_FROM_MY_SHELF_EXTRA, isFromMyShelf);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ isFromMyToday(boolean isFromMyToday) {
            return super.extra(IS_FROM_MY_TODAY_EXTRA, isFromMyToday);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ hasDrawer(boolean hasDrawer) {
            return super.extra(HAS_DRAWER_EXTRA, hasDrawer);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ isShowSubTitle(boolean isShowSubTitle) {
            return super.extra(IS_SHOW_SUB_TITLE_EXTRA, isShowSubTitle);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ strTitle(String strTitle) {
            return super.extra(STR_TITLE_EXTRA, strTitle);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ title(int title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ fragments(ArrayList<String> fragments) {
            return super.extra(FRAGMENTS_EXTRA, fragments);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ args(ArrayList<Bundle> args) {
            return super.extra(ARGS_EXTRA, args);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ curTab(int curTab) {
            return super.extra(CUR_TAB_EXTRA, curTab);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ displayChatOption(boolean displayChatOption) {
            return super.extra(DISPLAY_CHAT_OPTION_EXTRA, displayChatOption);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ displayEventCenterOption(boolean displayEventCenterOption) {
            return super.extra(DISPLAY_EVENT_CENTER_OPTION_EXTRA, displayEventCenterOption);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ displaySearchOption(boolean displaySearchOption) {
            return super.extra(DISPLAY_SEARCH_OPTION_EXTRA, displaySearchOption);
        }

        public BDDCommonSubHeaderActivity_.IntentBuilder_ menus(int[] menus) {
            // The array is stored as given and read back through getIntArray in injectExtras_.
            return super.extra(MENUS_EXTRA, menus);
        }

    }

}
