/*
 * A BDDCustom400M4Fragment subclass that supplies its arguments, view and threads. onCreate copies
 * tid, photoOid and orgAlbumOid from the arguments and registers the fragment with its own
 * notifier. onViewCreated fires that notifier, which binds albumListView and calls afterViews.
 * loadAlbums and moveToAlbum are sent to BackgroundExecutor, and showAlbums and onMoveFinished go
 * to the main thread. As a result, the parent's synchronous REST calls run off the main thread
 * while its list updates run on it. FragmentBuilder_ stores the three arguments under the same
 * keys the injection reads.
 */
package com.cydador.bda.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom400M4Fragment_
    extends BDDCustom400M4Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    public final static String TID_ARG = "tid";
    public final static String PHOTO_OID_ARG = "photoOid";
    public final static String ORG_ALBUM_OID_ARG = "orgAlbumOid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ go to this fragment's notifier; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument fields are already set when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so binding only works while
        // the view exists.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // This layout is inflated only when the parent class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom400m4_move_photo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; the next onCreateView and onViewCreated bind them again.
        contentView_ = null;
        albumListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the view exists, so onViewChanged can find albumListView inside
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom400M4Fragment_.FragmentBuilder_ builder() {
        return new BDDCustom400M4Fragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.albumListView = ((ListView) hasViews.internalFindViewById(R.id.albumListView));
        // afterViews runs on every view creation, so recreating the view builds a new adapter and
        // reloads the albums.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing key leaves its field untouched. For example, with no photoOid, onAlbumClick
        // ignores every tap.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(PHOTO_OID_ARG)) {
                photoOid = args_.getIntegerArrayList(PHOTO_OID_ARG);
            }
            if (args_.containsKey(ORG_ALBUM_OID_ARG)) {
                // Read back as a Serializable and cast to Integer, matching the putSerializable in
                // orgAlbumOid(). A null value stays null.
                orgAlbumOid = ((Integer) args_.getSerializable(ORG_ALBUM_OID_ARG));
            }
        }
    }

    @Override
    protected void showAlbums(final List<AlbumEbo> targets) {
        // Runs the parent's showAlbums on the main thread, so the list and adapter are changed
        // there even though loadAlbums calls it from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDDCustom400M4Fragment_.super.showAlbums(targets);
            }
        }
        , 0L);
    }

    @Override
    protected void onMoveFinished(final boolean success) {
        // Same as above: the move result from the background thread is handled on the main thread,
        // where the activity result is set and the activity is finished.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BDDCustom400M4Fragment_.super.onMoveFinished(success);
            }
        }
        , 0L);
    }

    @Override
    protected void loadAlbums() {
        // Runs the parent's query off the main thread. A thrown error is handed to the default
        // uncaught-exception handler instead of being swallowed by the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDDCustom400M4Fragment_.super.loadAlbums();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected void moveToAlbum(final Integer albumOid) {
        // The move request runs off the main thread. If it throws, onMoveFinished is never called,
        // so isMoving stays true and further taps are ignored.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BDDCustom400M4Fragment_.super.moveToAlbum(albumOid);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom400M4Fragment_.FragmentBuilder_, BDDCustom400M4Fragment>
    {

        @Override
        public BDDCustom400M4Fragment build() {
            BDDCustom400M4Fragment_ fragment_ = new BDDCustom400M4Fragment_();
            // args holds whatever the setters stored; calling a setter twice keeps the last value
            // for its key.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom400M4Fragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDDCustom400M4Fragment_.FragmentBuilder_ photoOid(ArrayList<Integer> photoOid) {
            args.putIntegerArrayList(PHOTO_OID_ARG, photoOid);
            return this;
        }

        public BDDCustom400M4Fragment_.FragmentBuilder_ orgAlbumOid(Integer orgAlbumOid) {
            // Accepts null, which the injected fragment then treats as no origin album to exclude.
            args.putSerializable(ORG_ALBUM_OID_ARG, orgAlbumOid);
            return this;
        }

    }

}
