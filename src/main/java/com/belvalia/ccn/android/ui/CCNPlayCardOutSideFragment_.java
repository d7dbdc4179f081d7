/*
 * Subclass of CCNPlayCardOutSideFragment that copies its arguments into fields, binds its views
 * and click handlers, and sends several UI callbacks to the main thread. During onCreate it makes
 * its own notifier current, so init_ registers this object as a view-change listener, reads the
 * arguments and obtains helper instances. After onViewCreated, that notifier calls onViewChanged,
 * which looks up the widgets, attaches the clicks and only then calls afterViews. The
 * viewDestroyed_ flag is true before a view exists and again after onDestroyView, and while it is
 * true each UI-thread override drops its call. FragmentBuilder_ writes the same argument keys that
 * injectFragmentArguments_ reads.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNPlayCardOutSideFragment_ extends CCNPlayCardOutSideFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These key constants match the string literals used in injectFragmentArguments_ and in the
     * builder setters, so a renamed key has to change in all three places.
     */
    public static final String IS_GOOGLE_MAP_ARG = "isGoogleMap";
    public static final String ORIGINAL_LATITUDE_ARG = "originalLatitude";
    public static final String ORIGINAL_LONGITUDE_ARG = "originalLongitude";
    public static final String PAIR_KEY_ARG = "pairKey";
    public static final String PUNCH_TYPE_ENUM_ARG = "punchTypeEnum";
    public static final String TID_ARG = "tid";
    /**
     * Notifier owned by this instance: it holds the listener registered in init_ and fires it from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView, which makes internalFindViewById return
     * null at those times.
     */
    private View contentView_;
    /**
     * Keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so calls made through the UI-thread overrides before onCreateView are
     * discarded; onCreateView sets it false and onDestroyView sets it true again.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the old one, so
        // registerOnViewChangedListener in init_ adds this object to it; the old notifier is
        // restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the argument fields and helpers are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        // With no root view, callers get null instead of an exception.
        if (view == null) {
            return null;
        } else {
            // Unchecked cast: the type the caller expects must match the widget in the layout, or
            // a ClassCastException is raised at the caller's assignment.
            return ((T) view .findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; ccn_play_card_out is inflated only when it returns
        // null, with attachToRoot false so the framework adds it to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.ccn_play_card_out, container, false);
        }
        // From here on the UI-thread overrides pass their calls through to the parent.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound widget so the destroyed view hierarchy is not held; the
        // next onViewChanged looks them up again.
        contentView_ = null;
        mapImageView = null;
        pickPosition = null;
        nowPositionName = null;
        outReason = null;
        outPlayCard = null;
        // Set after super.onDestroyView, so tasks already posted skip their work when they run.
        viewDestroyed_ = true;
    }

    /**
     * Registers with whichever notifier is current during onCreate, copies the arguments into
     * fields, then obtains the CCNUtil_ and ErrorMessageUtil_ instances.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is read during onCreate, so the fragment must already be attached; this
        // fragment is also passed to CCNUtil_.
        ccnUtil = CCNUtil_.getInstance_(getActivity(), this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the listeners registered in init_ (here, onViewChanged) after the parent's
        // onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example, builder().tid(t).punchTypeEnum(1).build() returns a fragment whose argument
     * Bundle holds those two values.
     */
    public static CCNPlayCardOutSideFragment_ .FragmentBuilder_ builder() {
        return new CCNPlayCardOutSideFragment_ .FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast of whatever was stored for that class.
        return((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the layout, and the cast fails if the
        // widget type differs.
        mapImageView = ((ImageView) hasViews.internalFindViewById(R.id.map_view));
        pickPosition = ((TextView) hasViews.internalFindViewById(R.id.pick_position));
        nowPositionName = ((TextView) hasViews.internalFindViewById(R.id.now_position_name));
        outReason = ((EditText) hasViews.internalFindViewById(R.id.out_reason));
        outPlayCard = ((Button) hasViews.internalFindViewById(R.id.out_play_card));
        {
            // The view is looked up again as a plain View so the null check guards attaching the
            // listener; a tap calls the parent's pickPosition.
            View view = ((View) hasViews.internalFindViewById(R.id.pick_position));
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CCNPlayCardOutSideFragment_.this.pickPosition();
                    }

                }
                );
            }
        }
        {
            // A tap on out_play_card calls the parent's clockOutside.
            View view = ((View) hasViews.internalFindViewById(R.id.out_play_card));
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CCNPlayCardOutSideFragment_.this.clockOutside();
                    }

                }
                );
            }
        }
        // afterViews runs only after every widget field and click listener above has been set, so
        // it can use them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Without an arguments Bundle all six fields keep their defaults; each key is copied only
        // when present, so a missing key never overwrites a field with 0, null or false.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("originalLongitude")) {
                originalLongitude = args.getDouble("originalLongitude");
            }
            if (args.containsKey("originalLatitude")) {
                originalLatitude = args.getDouble("originalLatitude");
            }
            if (args.containsKey("punchTypeEnum")) {
                punchTypeEnum = args.getInt("punchTypeEnum");
            }
            if (args.containsKey("pairKey")) {
                pairKey = args.getString("pairKey");
            }
            if (args.containsKey("isGoogleMap")) {
                // Read with getSerializable because the builder stores a Boolean object; the cast
                // fails if another type was stored under this key.
                isGoogleMap = ((Boolean) args.getSerializable("isGoogleMap"));
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // On the main thread the parent method runs at once; from any other thread it is posted
        // with zero delay, and viewDestroyed_ is checked when the task runs, so a view destroyed
        // in between makes it a no-op.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showLoadingDialog();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        // The qualified super call reaches the parent method; calling
                        // showLoadingDialog() here would come back into this override.
                        CCNPlayCardOutSideFragment_.super.showLoadingDialog();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Same main-thread routing and destroyed-view check as showLoadingDialog.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.dismissLoadingDialog();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNPlayCardOutSideFragment_.super.dismissLoadingDialog();
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void retrieveAddress(final double lat, final double lng) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.retrieveAddress(lat, lng);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNPlayCardOutSideFragment_.super.retrieveAddress(lat, lng);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void updatePositionName(final String address) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updatePositionName(address);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNPlayCardOutSideFragment_.super.updatePositionName(address);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void initMapView(final double lat, final double lng) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.initMapView(lat, lng);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNPlayCardOutSideFragment_.super.initMapView(lat, lng);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void onItemResult(final boolean isSuccess) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onItemResult(isSuccess);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNPlayCardOutSideFragment_.super.onItemResult(isSuccess);
                    }
                }

            }
            , 0L);
        }
    }

    @Override
    protected void showInitializationFailedDialog() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.showInitializationFailedDialog();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        CCNPlayCardOutSideFragment_.super.showInitializationFailedDialog();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Each setter puts one value into args and returns the builder, so calls can be chained before
     * build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CCNPlayCardOutSideFragment_ .FragmentBuilder_, CCNPlayCardOutSideFragment> {


        @Override
        public CCNPlayCardOutSideFragment build() {
            CCNPlayCardOutSideFragment_ fragment_ = new CCNPlayCardOutSideFragment_();
            // Arguments are set while the fragment is still new and not yet attached.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CCNPlayCardOutSideFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public CCNPlayCardOutSideFragment_ .FragmentBuilder_ originalLongitude(double originalLongitude) {
            // Stored as a double, which matches the getDouble read in injectFragmentArguments_.
            args.putDouble("originalLongitude", originalLongitude);
            return this;
        }

        public CCNPlayCardOutSideFragment_ .FragmentBuilder_ originalLatitude(double originalLatitude) {
            args.putDouble("originalLatitude", originalLatitude);
            return this;
        }

        public CCNPlayCardOutSideFragment_ .FragmentBuilder_ punchTypeEnum(int punchTypeEnum) {
            // Stored as an int, which matches the getInt read.
            args.putInt("punchTypeEnum", punchTypeEnum);
            return this;
        }

        public CCNPlayCardOutSideFragment_ .FragmentBuilder_ pairKey(String pairKey) {
            args.putString("pairKey", pairKey);
            return this;
        }

        public CCNPlayCardOutSideFragment_ .FragmentBuilder_ isGoogleMap(Boolean isGoogleMap) {
            // Stored as a Serializable and read back with getSerializable and a Boolean cast.
            args.putSerializable("isGoogleMap", isGoogleMap);
            return this;
        }

    }

}
