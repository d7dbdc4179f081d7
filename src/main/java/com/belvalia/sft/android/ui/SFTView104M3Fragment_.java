/*
 * Subclass that AndroidAnnotations wires around SFTView104M3Fragment: it injects beans, finds the
 * views, attaches click handlers and moves sendLike and doReportTask onto a background thread.
 * onCreate runs init_ with this instance's notifier installed, and onCreateView keeps the inflated
 * root. onViewCreated then fires onViewChanged, which looks up each view, binds the like button
 * and like count clicks, and calls afterViews last. onDestroyView drops the view references, and
 * instances come from builder(), which sets the fragment arguments.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.sft.android.meta.SFTApp_;
import com.cydador.bdd.android.app.BuddyAccountManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SFTView104M3Fragment_
        extends SFTView104M3Fragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while init_ runs; onViewCreated notifies them once the view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration in init_ goes to it, then restores
        // the previous one so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when there is no root to
        // search.
        return ((contentView_) == null)?(null):(T)contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old view tree be collected while the fragment stays
        // alive; onViewChanged sets them again for the next view.
        contentView_ = null;
        fatherContainer = null;
        typeIcon = null;
        shiftTitle = null;
        shiftRange = null;
        shiftTypeName = null;
        memberView = null;
        commentLikeView = null;
        commentCnt = null;
        likeCnt = null;
        likeBtn = null;
        commentBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appMeta and bam are filled before super.onCreate runs, so they are ready during the
        // parent's creation.
        appMeta = SFTApp_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * An accessor for the given type.
     * @see BeanHolder
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return (T) beans_.get(clazz);
    }

    /**
     * An injector for the given type.
     * @see BeanHolder
     */
    public <T> void putBean(Class<T> clazz, T t) {
        beans_.put(clazz, t);
    }
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids are searched in the root kept by onCreateView; a view missing from the layout leaves
        // its field null.
        fatherContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.father_container));
        typeIcon = ((View) hasViews.internalFindViewById(R.id.type_icon));
        shiftTitle = ((TextView) hasViews.internalFindViewById(R.id.shift_title));
        shiftRange = ((TextView) hasViews.internalFindViewById(R.id.shift_range));
        shiftTypeName = ((CgTextArea) hasViews.internalFindViewById(R.id.sft_view104m3_field_shiftebo_shiftname));
        memberView = ((SFTMemberHorizontalView) hasViews.internalFindViewById(R.id.member_horizontal_view));
        commentLikeView = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_like_comment_count));
        commentCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_comment_count));
        likeCnt = ((TextView) hasViews.internalFindViewById(R.id.tv_like_count));
        likeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_like));
        commentBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.tb_comment));
        {
            // A missing like layout leaves the click unbound instead of failing.
            View view = hasViews.internalFindViewById(R.id.layout_btn_like);
            if (view!= null) {
                view.setOnClickListener(
                    new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            SFTView104M3Fragment_.this.changeLike();
                        }

                    });
            }
        }
        if (likeCnt!= null) {
            likeCnt.setOnClickListener(
                new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SFTView104M3Fragment_.this.goLikeList();
                    }

                });
        }
        // Called only after every field is assigned, so afterViews can rely on them.
        afterViews();
    }

    @Override
    protected void showFileUploadingErrorMessge() {
        // Posts the parent method to the UI thread with no delay, so callers on background threads
        // can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SFTView104M3Fragment_.super.showFileUploadingErrorMessge();
            }

        }, 0L);
    }

    @Override
    protected void doReportTask(final  CgButton btn) {
        // Runs the parent doReportTask on a background thread; any exception goes to the default
        // uncaught-exception handler, not back to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTView104M3Fragment_.super.doReportTask(btn);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

    @Override
    protected void sendLike(final  boolean myLikeFlag) {
        // Same wrapping for sendLike: changeLike returns at once and the network call runs later
        // on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SFTView104M3Fragment_.super.sendLike(myLikeFlag);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SFTView104M3Fragment>
    {


        @Override
        public SFTView104M3Fragment build() {
            // Builds this subclass rather than the parent, so the wiring above applies; args holds
            // whatever arguments were set on the builder.
            SFTView104M3Fragment_ fragment_ = new SFTView104M3Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
