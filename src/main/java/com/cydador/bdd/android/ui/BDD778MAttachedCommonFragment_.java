/*
 * Builds the attachment fragment on top of its superclass. onCreate registers this object with a
 * private notifier, reads the fragment arguments and fetches the helper beans, all before the
 * superclass onCreate runs. onCreateView keeps any view the superclass returns, or else inflates
 * the layout. onViewCreated then fires the notifier, which calls onViewChanged to bind the zone
 * and list fields, attach the two click handlers and run afterView. onDestroyView drops the view
 * and the bound fields so the next view creation binds fresh ones, and FragmentBuilder_ writes the
 * arguments under the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.common.android.widget.VisibleLinearLayout;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of BDD778MAttachedCommonFragment: injects the beans and the fragment
 * arguments in onCreate, inflates bdd778_attached_common_view, binds the zones and lists, wires
 * the memo clicks and runs afterView once the views are bound.
 */
public final class BDD778MAttachedCommonFragment_
    extends BDD778MAttachedCommonFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout, which internalFindViewById searches; it is null before
     * onCreateView and again after onDestroyView.
     */
    private View contentView_;
    /**
     * Belongs to this instance only; init_ registers the fragment on it, and onViewCreated fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * These keys are shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them; renaming only one side leaves the field at its default.
     */
    public final static String IS_SHOW_MEMO_ARG = "isShowMemo";
    public final static String FIELD_NAME_ARG = "fieldName";
    public final static String SVC_NAME_ARG = "svcName";
    public final static String TABLE_NAME_ARG = "tableName";
    public final static String EXIST_FILES_ARG = "existFiles";
    public final static String EXIST_MEMO_ARG = "existMemo";
    public final static String EXIST_PHOTO_ARG = "existPhoto";
    public final static String EXIST_PRE_VIEW_PHOTO_ARG = "existPreViewPhoto";
    public final static String TID_ARG = "tid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this instance's notifier as the current one and returns the
        // previous one, so the registration inside init_ lands here; restoring the previous
        // notifier afterwards keeps other components' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass already sees the arguments and the
        // injected beans.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists; in onViewChanged only the two
        // click targets are null-checked.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass restores the upload helper and returns no view of its own, so the layout
        // is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.bdd778_attached_common_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the old hierarchy
        // is not kept reachable through these fields.
        contentView_ = null;
        mMemoZone = null;
        mLinkZone = null;
        mFileZone = null;
        mContent = null;
        mPhotoZone = null;
        listView = null;
        urlList = null;
        fileList = null;
        loading = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is non-null here because onCreate runs while the fragment is attached.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        app = CoreApplication_.getInstance();
        // The helper gets this fragment too, so the camera and album results come back to it.
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity(), this);
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        wallUtils = WallUtils_.getInstance_(getActivity());
        buddyAccountManager = BuddyAccountManager_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated so the view tree exists; this leads to onViewChanged and
        // then afterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder().tid("t1").isShowMemo(true).build() yields a fragment whose arguments hold
     * only those two keys, so the other fields keep their defaults.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: a value put under a key of another type only fails at the caller's
        // assignment.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id, and a cast throws
        // ClassCastException if the id names another widget type.
        mMemoZone = ((VisibleLinearLayout) hasViews.internalFindViewById(R.id.attached_memo_zone));
        mLinkZone = ((VisibleLinearLayout) hasViews.internalFindViewById(R.id.attached_link_zone));
        mFileZone = ((VisibleLinearLayout) hasViews.internalFindViewById(R.id.attached_file_zone));
        mPhotoZone = ((VisibleLinearLayout) hasViews.internalFindViewById(R.id.attached_photo_zone));
        mContent = ((TextView) hasViews.internalFindViewById(R.id.attached_memo_content));
        listView = ((GridView) hasViews.internalFindViewById(R.id.attached_photo_grid));
        urlList = ((LinearLayout) hasViews.internalFindViewById(R.id.attached_link_list));
        fileList = ((LinearLayout) hasViews.internalFindViewById(R.id.attached_file_list));
        loading = hasViews.internalFindViewById(R.id.attached_photo_loading);
        // The clear button is not kept in a field; only its click is wired.
        View view_attached_memo_clear = hasViews.internalFindViewById(R.id.attached_memo_clear);
        if (view_attached_memo_clear!= null) {
            view_attached_memo_clear.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedCommonFragment_.this.clearMemoClicked();
                }

            }
            );
        }
        // Tapping the memo text itself opens memo editing.
        if (mContent!= null) {
            mContent.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedCommonFragment_.this.memoModify();
                }

            }
            );
        }
        // afterView fills the zones, so every field above must be bound first.
        afterView();
    }

    /**
     * Arguments are read in onCreate, before the views exist, so initView sees them.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_SHOW_MEMO_ARG)) {
                // A key that is present but holds null still passes containsKey, so the field
                // becomes null rather than keeping its default.
                isShowMemo = ((Boolean) args_.getSerializable(IS_SHOW_MEMO_ARG));
            }
            if (args_.containsKey(FIELD_NAME_ARG)) {
                fieldName = args_.getString(FIELD_NAME_ARG);
            }
            if (args_.containsKey(SVC_NAME_ARG)) {
                svcName = args_.getString(SVC_NAME_ARG);
            }
            if (args_.containsKey(TABLE_NAME_ARG)) {
                tableName = args_.getString(TABLE_NAME_ARG);
            }
            if (args_.containsKey(EXIST_FILES_ARG)) {
                // A value of another Serializable type under this key would throw
                // ClassCastException here.
                existFiles = ((T3FileSet) args_.getSerializable(EXIST_FILES_ARG));
            }
            if (args_.containsKey(EXIST_MEMO_ARG)) {
                existMemo = args_.getString(EXIST_MEMO_ARG);
            }
            if (args_.containsKey(EXIST_PHOTO_ARG)) {
                existPhoto = ((T3FileSet) args_.getSerializable(EXIST_PHOTO_ARG));
            }
            if (args_.containsKey(EXIST_PRE_VIEW_PHOTO_ARG)) {
                existPreViewPhoto = ((T3FileSet) args_.getSerializable(EXIST_PRE_VIEW_PHOTO_ARG));
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD778MAttachedCommonFragment>
    {


        @Override
        public BDD778MAttachedCommonFragment build() {
            // Always instantiates this subclass, because constructing the superclass directly
            // would skip the injection and view binding above.
            BDD778MAttachedCommonFragment_ fragment_ = new BDD778MAttachedCommonFragment_();
            // args holds every value set by the chained setters called before build.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as Serializable rather than boolean so that a null Boolean can be passed.
         */
        public FragmentBuilder_ isShowMemo(Boolean isShowMemo) {
            args.putSerializable(IS_SHOW_MEMO_ARG, isShowMemo);
            return this;
        }

        public FragmentBuilder_ fieldName(String fieldName) {
            args.putString(FIELD_NAME_ARG, fieldName);
            return this;
        }

        public FragmentBuilder_ svcName(String svcName) {
            args.putString(SVC_NAME_ARG, svcName);
            return this;
        }

        public FragmentBuilder_ tableName(String tableName) {
            args.putString(TABLE_NAME_ARG, tableName);
            return this;
        }

        public FragmentBuilder_ existFiles(T3FileSet existFiles) {
            args.putSerializable(EXIST_FILES_ARG, existFiles);
            return this;
        }

        public FragmentBuilder_ existMemo(String existMemo) {
            args.putString(EXIST_MEMO_ARG, existMemo);
            return this;
        }

        public FragmentBuilder_ existPhoto(T3FileSet existPhoto) {
            args.putSerializable(EXIST_PHOTO_ARG, existPhoto);
            return this;
        }

        public FragmentBuilder_ existPreViewPhoto(T3FileSet existPreViewPhoto) {
            args.putSerializable(EXIST_PRE_VIEW_PHOTO_ARG, existPreViewPhoto);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
