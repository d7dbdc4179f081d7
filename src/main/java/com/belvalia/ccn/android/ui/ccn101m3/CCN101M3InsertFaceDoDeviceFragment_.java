/*
 * Subclass of the fragment for inserting a device that, during onCreate and before the parent's
 * onCreate, copies three arguments into the parent's fields: "tid", a serializable DeviceInfoData
 * and the launchClockingMethodsPage flag. The nested builder stores those values under the same
 * keys and attaches the bundle to a new instance, so builder(), setters, build() is the way to
 * pass them. The content view from the parent's onCreateView is kept for id lookups until
 * onDestroyView. View listeners are notified after onViewCreated.
 */
package com.belvalia.ccn.android.ui.ccn101m3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdc.android.data.DeviceInfoData;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN101M3InsertFaceDoDeviceFragment_
    extends CCN101M3InsertFaceDoDeviceFragment
    implements BeanHolder, HasViews
{

    public final static String DEVICE_INFO_DATA_ARG = "deviceInfoData";
    /**
     * Key for the boolean that the parent reads as launchClockingMethodsPage; the builder and the
     * injection must agree on it.
     */
    public final static String LAUNCH_CLOCKING_METHODS_PAGE_ARG = "launchClockingMethodsPage";
    public final static String TID_ARG = "tid";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed while init and the parent's onCreate run, so
        // listeners registered then attach here; the previous one is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, since the parent's onCreate may already read tid,
        // deviceInfoData or the flag.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the span from onCreateView to onDestroyView.
        return ((contentView_ == null)?null:contentView_.<T> findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference prevents lookups into the destroyed view hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent's onViewCreated, when contentView_ holds
        // the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CCN101M3InsertFaceDoDeviceFragment_ .FragmentBuilder_ builder() {
        return new CCN101M3InsertFaceDoDeviceFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; a class never passed to putBean gives null.
        return ((T)beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle, or a key absent, the corresponding field keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(DEVICE_INFO_DATA_ARG)) {
                // The serializable under this key must be a DeviceInfoData or the cast throws
                // ClassCastException.
                deviceInfoData = ((DeviceInfoData) args_.getSerializable(DEVICE_INFO_DATA_ARG));
            }
            if (args_.containsKey(LAUNCH_CLOCKING_METHODS_PAGE_ARG)) {
                // Guarded by containsKey because getBoolean yields false for a missing key, which
                // would override the field's existing value.
                launchClockingMethodsPage = args_.getBoolean(LAUNCH_CLOCKING_METHODS_PAGE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <CCN101M3InsertFaceDoDeviceFragment_ .FragmentBuilder_, CCN101M3InsertFaceDoDeviceFragment>
    {


        @Override
        public CCN101M3InsertFaceDoDeviceFragment build() {
            CCN101M3InsertFaceDoDeviceFragment_ fragment_ = new CCN101M3InsertFaceDoDeviceFragment_();
            // args is the bundle filled by the setters, so the setters must run before build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CCN101M3InsertFaceDoDeviceFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public CCN101M3InsertFaceDoDeviceFragment_ .FragmentBuilder_ deviceInfoData(DeviceInfoData deviceInfoData) {
            // DeviceInfoData travels as Serializable, so the stored object must be serializable
            // when the bundle is saved.
            args.putSerializable(DEVICE_INFO_DATA_ARG, deviceInfoData);
            return this;
        }

        public CCN101M3InsertFaceDoDeviceFragment_ .FragmentBuilder_ launchClockingMethodsPage(boolean launchClockingMethodsPage) {
            args.putBoolean(LAUNCH_CLOCKING_METHODS_PAGE_ARG, launchClockingMethodsPage);
            return this;
        }

    }

}
