/*
 * Ties a detail fragment to comments and pull-to-refresh through callbacks. afterViews builds the
 * detail by calling the static builder of the class named in fragmentClass. The detail's loaded
 * data arrives in onRecieved, which creates or reloads the comment fragment, and the spinner stops
 * when onLoadFinish is called or the comments finish or fail loading. A pull reaches the detail
 * only through the listener passed to setDetailRefreshListenner. The item passed to
 * setWallActivityIntf waits in a field until the tenant selector's result arrives in
 * onActivityResult, which then calls forward.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageForwardFileArgData;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkShareLinkArgData;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.widget.KeyboardView;
import com.cydador.acc.android.ui.widget.KeyboardViewAttachClickListener;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.bdd.android.util.CommentFragmentUtils;
import com.cydador.bdt.android.ui.OnDetailDataListener;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostSharePostArgData;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.MeasureLayout;
import com.ralvovo.ama.widget.NewPullDownRefreshView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.lang.reflect.Method;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Host of a service item detail: the detail fragment named by the fragmentClass extra goes into
 * R.id.main_view, the item's comments below it into R.id.comment_view once the detail has loaded,
 * and the keyboard bar at the bottom writes comments. Pulling down reloads both. The forward menu
 * of the detail hands its item over with setWallActivityIntf, and the tenant picked in the
 * selector gets a copy of it.
 */
@EActivity(R.layout.bdd_custom851m_act)
public class BDDCustom851MActivity extends AccActivity implements OnDetailDataListener, CommentActivityIntf {
    private static final Logger logger = LoggerFactory.getLogger(BDDCustom851MActivity.class);

    /**
     * Implemented by the detail; invoked on a pull-down and after a successful edit result, to
     * reload the detail.
     */
    public interface IDetailRefreshListenner {
        void onDetailRefreshListenner();
    }

    @Bean
    protected SkyMobileSetting settings;

    @Extra
    protected String fragmentClass;
    @Extra
    protected String tid;
    @Extra
    protected PageData pageData;
    @Extra
    protected Integer currentIndex;
    @Extra
    protected Bundle args;
    /**
     * isFromComment is passed to the comment fragment's construction and decides whether
     * onLoadFinish scrolls to the comments. A null extra counts as false, because both checks use
     * Boolean.TRUE.equals.
     */
    @Extra
    protected Boolean isFromComment = false;
    @Extra
    protected Boolean isEventDetail = false;

    @ViewById(R.id.newpdrlayout)
    protected NewPullDownRefreshView newpdrView;
    @ViewById(R.id.extra_bar)
    protected SmoothProgressBar progressBar;
    @ViewById(R.id.bdd_custom851m_main)
    protected MeasureLayout mainLayout;
    @ViewById(R.id.ll_keyboard)
    protected KeyboardView keyboardView;
    @ViewById(R.id.scroll_body)
    protected NestedScrollView scroll;
    @ViewById(R.id.scroll_inner)
    protected View scrollInner;

    /**
     * Null until the detail registers; while null, a pull stops its spinner at once and an edit
     * result does nothing.
     */
    private IDetailRefreshListenner detailRefreshListenner;
    // The item the detail asked to forward, kept until the tenant selector returns.
    private WallActivityIntf wallActivityIntf;

    @AfterInject
    protected void afterInject() {
        // Starters that only fill the page data still give the screen its tid.
        if (StringUtil.isEmpty(tid) && pageData != null) {
            tid = pageData.tid;
        }
    }

    @AfterViews
    protected void afterViews() {
        newpdrView.setCustomProgressBar(progressBar);
        newpdrView.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh() {
                // Without a registered detail there is nothing to reload, so the spinner is
                // stopped at once.
                if (detailRefreshListenner != null) {
                    detailRefreshListenner.onDetailRefreshListenner();
                } else {
                    newpdrView.stopRefresh();
                }
            }
        });

        // When the soft keyboard opens on the comment input, the last comments stay in view.
        mainLayout.setListener(new MeasureLayout.KeyBoardStateListener() {
            @Override
            public void stateChange(int state) {
                if (state == MeasureLayout.KEYBOARD_STATE_SHOW && keyboardView.hasInputFocus()) {
                    scrollToBottom();
                }
            }
        });
        // Tapping the attach control also brings the bottom of the scroll content, where the
        // comments sit, into view.
        keyboardView.setKeyboardViewAttachClickListener(new KeyboardViewAttachClickListener() {
            @Override
            public void onAttachViewClicked() {
                scrollToBottom();
            }
        });

        // After a recreation the fragment manager has put the fragments back itself.
        if (getSupportFragmentManager().findFragmentById(R.id.main_view) == null) {
            try {
                // fragmentClass must name a class with a static no-argument builder() that returns
                // a FragmentBuilder, such as the fragment subclasses' builders. invoke gets null
                // as the receiver because the method is static.
                Class<?> clazz = Class.forName(fragmentClass);
                Method builderMethod = clazz.getDeclaredMethod("builder");
                FragmentBuilder<?, ?> builderObject = (FragmentBuilder<?, ?>) builderMethod.invoke(null);
                Fragment fragment = (Fragment) builderObject.build();
                // The args extra replaces whatever bundle the builder filled, so all detail
                // arguments must come through that extra.
                fragment.setArguments(args);
                // commitAllowingStateLoss lets this run even after the state was saved, at the
                // cost that such a transaction may be lost on recreation.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_view, fragment).commitAllowingStateLoss();
            } catch (Exception e) {
                logger.error("Cannot show fragment " + fragmentClass, e);
                finish();
            }
        }
    }

    public void setDetailRefreshListenner(IDetailRefreshListenner detailRefreshListenner) {
        this.detailRefreshListenner = detailRefreshListenner;
    }

    public void setWallActivityIntf(WallActivityIntf wallActivityIntf) {
        this.wallActivityIntf = wallActivityIntf;
    }

    /**
     * The detail has its data: the comments of its item are shown, or reloaded when already
     * there.
     */
    @Override
    public void onRecieved() {
        // Comments need the detail's item, so nothing happens until the main view holds a detail
        // fragment whose item is loaded.
        Fragment detail = getSupportFragmentManager().findFragmentById(R.id.main_view);
        if (!(detail instanceof BDDCustomDetailFragment)) {
            return;
        }
        WallActivityIntf ebo = ((BDDCustomDetailFragment<?>) detail).getDetailEbo();
        if (ebo == null) {
            return;
        }

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.comment_view);
        boolean existing = current instanceof BDDCustom851MFragment;

        // A comment fragment already in place is reused; otherwise one is built for the item,
        // passing whether isFromComment is true.
        BDDCustom851MFragment comment = existing ? (BDDCustom851MFragment) current
                : (BDDCustom851MFragment) CommentFragmentUtils.getCommentFragment(ebo, Boolean.TRUE.equals(isFromComment));
        // The listeners are set on a reused fragment as well, so it reports to this activity
        // either way.
        comment.setListener(new OnCommentListener() {
            @Override
            public void onCreateComment(int count) {
                scrollToBottom();
            }

            @Override
            public void onDeleteComment(Boolean isPost) {
            }
        });
        // Success and failure both stop the pull-down spinner.
        comment.setCommentsLoadingListener(new BDDCustom851MFragment.CommentsLoadingListener() {
            @Override
            public void onLoadingCompleted(int commentSize) {
                newpdrView.stopRefresh();
            }

            @Override
            public void onLoadingFailed(int commentSize) {
                newpdrView.stopRefresh();
            }
        });
        if (existing) {
            // A later onRecieved, for example after a pull-down reloaded the detail, only
            // refetches comments instead of adding another fragment.
            comment.requestComments(null);
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.comment_view, comment).commitAllowingStateLoss();
    }

    /**
     * Called by the detail when its load has ended. Opened from a comment button, the screen goes
     * to the comments.
     */
    public void onLoadFinish() {
        newpdrView.stopRefresh();
        if (Boolean.TRUE.equals(isFromComment)) {
            scrollToBottom();
        }
    }

    @Override
    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    @Override
    public View getScroll() {
        return scroll;
    }

    @Override
    protected SmoothProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.main_view);
    }

    /**
     * AndroidAnnotations runs this on the UI thread, so it may be called from any thread.
     */
    @UiThread
    protected void scrollToBottom() {
        if (scroll != null && scrollInner != null) {
            // Scrolls so the bottom of the inner content meets the bottom of the viewport. Inner
            // content 1800 px tall in a 1200 px view gives 600; inner content 900 px tall gives
            // -300, which is clamped to 0.
            int diff = scrollInner.getMeasuredHeight() - scroll.getHeight();
            if (diff < 0) {
                diff = 0;
            }
            scroll.scrollTo(0, diff);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection with data is acted on, and only while an item is waiting to
        // be forwarded.
        if (requestCode == RequestCodeStore.SELECT_TENANT && resultCode == Activity.RESULT_OK && data != null && wallActivityIntf != null) {
            // Only the first chosen tenant receives the copy.
            String targetTid = SelectTenantHelper.parseResult(data).getFirstTid();
            if (targetTid != null) {
                forward(wallActivityIntf, targetTid);
            }
            // Cleared even when no tenant came back, so a later selector result cannot forward the
            // same item again.
            wallActivityIntf = null;
        }
        // A successful edit of the item reloads the detail through its refresh listener.
        if (requestCode == RequestCodeStore.EDIT_SVC_DETAIL && resultCode == Activity.RESULT_OK && detailRefreshListenner != null) {
            detailRefreshListenner.onDetailRefreshListenner();
        }
    }

    /**
     * Copies the item into the tenant targetTid on the server.
     */
    private void forward(WallActivityIntf ebo, String targetTid) {
        // The item's own tenant is the source; an empty one falls back to the screen's tid, which
        // afterInject may have taken from pageData.
        String sourceTid = !StringUtil.isEmpty(ebo.getTid()) ? ebo.getTid() : tid;
        Ids ids = new Ids().tid(sourceTid);
        ForwardApiCallback callback = new ForwardApiCallback(this);
        // Each supported type goes to its own service with the same target tenant and item id; any
        // other type is only logged, and nothing is sent.
        if (ebo instanceof PostEbo) {
            PostSharePostArgData arg = new PostSharePostArgData();
            arg.targetTid = targetTid;
            arg.itemId = ebo.getItemId();
            RestRscHolder.getObjectMap(NTS550MRsc.class).sharePostAsync(arg, ids, callback);
        } else if (ebo instanceof LinkEbo) {
            LinkShareLinkArgData arg = new LinkShareLinkArgData();
            arg.targetTid = targetTid;
            arg.itemId = ebo.getItemId();
            RestRscHolder.getObjectMap(LNK450MRsc.class).shareLinkAsync(arg, ids, callback);
        } else if (ebo instanceof FileStorageEbo) {
            FileStorageForwardFileArgData arg = new FileStorageForwardFileArgData();
            arg.targetTid = targetTid;
            arg.itemId = ebo.getItemId();
            RestRscHolder.getObjectMap(FMS100MRsc.class).forwardFileAsync(arg, ids, callback);
        } else {
            logger.error("forward is not supported for " + ebo.getClass());
        }
    }

    /**
     * Only success is handled here, with a toast; other outcomes are left to the base callback.
     */
    private class ForwardApiCallback extends LifecycleAwareApiCallback<Void> {
        ForwardApiCallback(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(RestResult<Void> result) {
            MessageUtil.showToastNoTrack(BDDCustom851MActivity.this, R.string.bdd_system_common_msg_successful);
        }
    }
}
