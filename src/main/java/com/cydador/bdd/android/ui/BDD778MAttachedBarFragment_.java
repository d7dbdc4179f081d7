/*
 * Binds the attached bar to its layout and arguments. onCreate registers with the fragment's own
 * notifier and copies the five show flags from the arguments. onCreateView inflates the bar layout
 * when the parent returns none, and onViewCreated triggers onViewChanged, which finds the six
 * image views, attaches click listeners and then calls afterView. FragmentBuilder_ stores each
 * flag as a Serializable Boolean under the same key that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD778MAttachedBarFragment_
    extends BDD778MAttachedBarFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    public final static String IS_SHOW_URL_LINK_ARG = "isShowUrlLink";
    public final static String IS_SHOW_MEMO_ARG = "isShowMemo";
    public final static String IS_SHOW_ALBUM_ARG = "isShowAlbum";
    public final static String IS_SHOW_CAMERA_ARG = "isShowCamera";
    public final static String IS_SHOW_FILE_ARG = "isShowFile";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The own notifier is active only during init_, so the registration there attaches this
        // fragment to it before the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is inflated or after onDestroyView clears contentView_.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd778_attached_bar_view, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the six icon references along with the root view; onViewChanged binds them again
        // for a new view.
        super.onDestroyView();
        contentView_ = null;
        mUploadMemo = null;
        mUrlLinkView = null;
        mUploadByAlbum = null;
        mUploadFile = null;
        mUploadByCamera = null;
        mUploadSDraw = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration must happen while onCreate has this fragment's notifier installed,
        // otherwise onViewChanged would never be triggered.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mUploadMemo = ((ImageView) hasViews.internalFindViewById(R.id.uploadMemo));
        mUrlLinkView = ((ImageView) hasViews.internalFindViewById(R.id.uploadUrlLink));
        mUploadByAlbum = ((ImageView) hasViews.internalFindViewById(R.id.uploadByAlbum));
        mUploadFile = ((ImageView) hasViews.internalFindViewById(R.id.uploadFile));
        mUploadByCamera = ((ImageView) hasViews.internalFindViewById(R.id.uploadByCamera));
        mUploadSDraw = ((ImageView) hasViews.internalFindViewById(R.id.uploadSDraw));
        // Each listener is attached only if its view was found in the layout; a missing id leaves
        // that icon without a handler.
        if (mUploadByCamera!= null) {
            // Camera and album both call onUploadClicked and pass the view. The other icons each
            // call their own no-argument hook.
            mUploadByCamera.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedBarFragment_.this.onUploadClicked(view);
                }

            }
            );
        }
        if (mUploadByAlbum!= null) {
            mUploadByAlbum.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedBarFragment_.this.onUploadClicked(view);
                }

            }
            );
        }
        if (mUrlLinkView!= null) {
            mUrlLinkView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedBarFragment_.this.urlLinkClicked();
                }

            }
            );
        }
        if (mUploadMemo!= null) {
            mUploadMemo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedBarFragment_.this.memoClicked();
                }

            }
            );
        }
        if (mUploadFile!= null) {
            mUploadFile.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedBarFragment_.this.fileClicked();
                }

            }
            );
        }
        if (mUploadSDraw!= null) {
            mUploadSDraw.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD778MAttachedBarFragment_.this.sDrawClicked();
                }

            }
            );
        }
        // afterView runs last, so initView sees every assigned view and sets visibility only after
        // the listeners are attached.
        afterView();
    }

    /**
     * A key absent from the arguments leaves its field at the default true. A key present with a
     * null value sets the field to null, which initView treats as shown.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_SHOW_URL_LINK_ARG)) {
                // Each flag is read with getSerializable and cast to Boolean, which matches the
                // putSerializable calls in FragmentBuilder_.
                isShowUrlLink =(Boolean) args_.getSerializable(IS_SHOW_URL_LINK_ARG);
            }
            if (args_.containsKey(IS_SHOW_MEMO_ARG)) {
                isShowMemo =(Boolean) args_.getSerializable(IS_SHOW_MEMO_ARG);
            }
            if (args_.containsKey(IS_SHOW_ALBUM_ARG)) {
                isShowAlbum =(Boolean) args_.getSerializable(IS_SHOW_ALBUM_ARG);
            }
            if (args_.containsKey(IS_SHOW_CAMERA_ARG)) {
                isShowCamera =(Boolean) args_.getSerializable(IS_SHOW_CAMERA_ARG);
            }
            if (args_.containsKey(IS_SHOW_FILE_ARG)) {
                isShowFile =(Boolean) args_.getSerializable(IS_SHOW_FILE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD778MAttachedBarFragment>
    {


        @Override
        public BDD778MAttachedBarFragment build() {
            // Creates the concrete subclass so that arguments are injected and views are bound,
            // then attaches every flag set on this builder.
            BDD778MAttachedBarFragment_ fragment_ = new BDD778MAttachedBarFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isShowUrlLink(Boolean isShowUrlLink) {
            // putSerializable allows a null Boolean, and the literal key equals
            // IS_SHOW_URL_LINK_ARG. For example, builder().isShowFile(false).build() hides the
            // file icon once initView runs, while flags that are never set stay shown.
            args.putSerializable("isShowUrlLink", isShowUrlLink);
            return this;
        }

        public FragmentBuilder_ isShowMemo(Boolean isShowMemo) {
            args.putSerializable("isShowMemo", isShowMemo);
            return this;
        }

        public FragmentBuilder_ isShowAlbum(Boolean isShowAlbum) {
            args.putSerializable("isShowAlbum", isShowAlbum);
            return this;
        }

        public FragmentBuilder_ isShowCamera(Boolean isShowCamera) {
            args.putSerializable("isShowCamera", isShowCamera);
            return this;
        }

        public FragmentBuilder_ isShowFile(Boolean isShowFile) {
            args.putSerializable("isShowFile", isShowFile);
            return this;
        }

    }

}
