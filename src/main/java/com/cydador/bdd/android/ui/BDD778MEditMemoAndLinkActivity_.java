/*
 * Drives the memo-and-link editor from intent extras through to the done action. onCreate swaps in
 * a private notifier while init_ registers this activity, fetches settings and copies the extras
 * into fields; it then restores the notifier and sets the content view. Each setContentView
 * variant fires the notifier, which binds the two editors and runs afterViews, so the extras are
 * always in place before the views are set up. The menu's done item calls onDoneClicked once the
 * superclass has declined the selection, and IntentBuilder_ writes the extras under the keys that
 * injectExtras_ reads and starts the activity for a result.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.io.Serializable;
import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD778MEditMemoAndLinkActivity: copies the intent extras into the fields
 * before onCreate, sets bdd778_edit_memo_and_link as content view, binds the two editors and runs
 * afterViews, and adds the done item to the options menu.
 */
public final class BDD778MEditMemoAndLinkActivity_
    extends BDD778MEditMemoAndLinkActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_ and injectExtras_.
     */
    public final static String TID_EXTRA = "tid";
    public final static String MEMO_OR_LINK_EXTRA = "memoOrLink";
    public final static String M_CONTENT_EXTRA = "mContent";
    public final static String M_EXIST_URL_EXTRA = "mExistUrl";
    public final static String ACTIONBAR_SUBTITLE_EXTRA = "actionbarSubtitle";
    /**
     * This activity's own notifier; each setContentView override fires it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so init_'s registration lands on it, then hands the previous
        // one back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Settings and extras are ready before super.onCreate and before the views are bound.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Calls the override below, which fires onViewChanged and therefore afterViews; tid,
        // memoOrLink and mContent were already injected by init_.
        setContentView(R.layout.bdd778_edit_memo_and_link);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches the activity's content view, so it returns null before setContentView.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant rebinds the editors and reruns afterViews.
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
     * Entry points for building the launch intent from a context, a framework fragment or a
     * support fragment; the choice decides where the result is delivered.
     */
    public static BDD778MEditMemoAndLinkActivity_.IntentBuilder_ intent(Context context) {
        return new BDD778MEditMemoAndLinkActivity_.IntentBuilder_(context);
    }

    public static BDD778MEditMemoAndLinkActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD778MEditMemoAndLinkActivity_.IntentBuilder_(fragment);
    }

    public static BDD778MEditMemoAndLinkActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD778MEditMemoAndLinkActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Supplies the menu_done item that onOptionsItemSelected checks.
        menuInflater.inflate(R.menu.bdd_create_update_more_button, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass runs first: android.R.id.home finishes the activity and returns true, so
        // the done check is reached only for items it does not handle.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_done) {
            onDoneClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout holds both editors; afterViews shows one and hides the other according to
        // memoOrLink.
        this.memoEdit = ((ContactsCompletionView) hasViews.internalFindViewById(R.id.memo_and_link_memo));
        this.linkEdit = ((EditText) hasViews.internalFindViewById(R.id.memo_and_link_url));
        afterViews();
    }

    private void injectExtras_() {
        // When there are no extras, every field keeps its default, so memoOrLink stays false and
        // the screen opens in link mode.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TID_EXTRA)) {
                this.tid = extras_.getString(TID_EXTRA);
            }
            if (extras_.containsKey(MEMO_OR_LINK_EXTRA)) {
                this.memoOrLink = extras_.getBoolean(MEMO_OR_LINK_EXTRA);
            }
            if (extras_.containsKey(M_CONTENT_EXTRA)) {
                this.mContent = extras_.getString(M_CONTENT_EXTRA);
            }
            if (extras_.containsKey(M_EXIST_URL_EXTRA)) {
                // Unchecked cast of the list written by the builder's mExistUrl setter.
                this.mExistUrl = ((ArrayList<T3File>) extras_.getSerializable(M_EXIST_URL_EXTRA));
            }
            if (extras_.containsKey(ACTIONBAR_SUBTITLE_EXTRA)) {
                this.actionbarSubtitle = extras_.getString(ACTIONBAR_SUBTITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent only refreshes the fields; afterViews is not rerun here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD778MEditMemoAndLinkActivity_.IntentBuilder_>
    {

        /**
         * Only one of these is set, depending on which constructor was used; startForResult checks
         * them in a fixed order.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD778MEditMemoAndLinkActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDD778MEditMemoAndLinkActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD778MEditMemoAndLinkActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment, then framework fragment, then an activity
            // context, so the result reaches the onActivityResult of whichever started it; with a
            // non-activity context a plain startActivity is used and no result comes back.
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
            // Hands back a starter bound to the builder's context.
            return new PostActivityStarter(context);
        }

        public BDD778MEditMemoAndLinkActivity_.IntentBuilder_ tid(String tid) {
            return super.extra(TID_EXTRA, tid);
        }

        public BDD778MEditMemoAndLinkActivity_.IntentBuilder_ memoOrLink(boolean memoOrLink) {
            return super.extra(MEMO_OR_LINK_EXTRA, memoOrLink);
        }

        public BDD778MEditMemoAndLinkActivity_.IntentBuilder_ mContent(String mContent) {
            return super.extra(M_CONTENT_EXTRA, mContent);
        }

        public BDD778MEditMemoAndLinkActivity_.IntentBuilder_ mExistUrl(ArrayList<T3File> mExistUrl) {
            // The cast selects the Serializable overload of extra for the list.
            return super.extra(M_EXIST_URL_EXTRA, ((Serializable) mExistUrl));
        }

        public BDD778MEditMemoAndLinkActivity_.IntentBuilder_ actionbarSubtitle(String actionbarSubtitle) {
            return super.extra(ACTIONBAR_SUBTITLE_EXTRA, actionbarSubtitle);
        }

    }

}
