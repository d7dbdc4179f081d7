/*
 * builder() stores latitude, longitude and placeName in an arguments Bundle; onCreate reads them
 * back into the fields and calls afterInject before the parent's onCreate. onCreateView keeps the
 * parent's view or inflates baidu_map_viewer_fragment, onViewCreated then binds myLocation inside
 * it, and onDestroyView clears both references.
 */
package com.belvalia.map.baidu;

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

/**
 * Adds the layout, the my-location button binding and the place arguments on top of
 * BaiduMapViewerFragment. Create it through builder().
 */
public final class BaiduMapViewerFragment_
        extends BaiduMapViewerFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String LATITUDE_ARG = "latitude";
    public static final String LONGITUDE_ARG = "longitude";
    public static final String PLACE_NAME_ARG = "placeName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view held between onCreateView and onDestroyView; internalFindViewById searches only
     * inside it.
     */
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap sends init_'s registration to this fragment's notifier; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no root, so each lookup gives null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is kept when it returns one; otherwise the layout is inflated with
        // attachToRoot false, as the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.baidu_map_viewer_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Once the view is torn down, both references read null until a new view is created.
        super.onDestroyView();
        contentView_ = null;
        myLocation = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs with the arguments already set, before super.onCreate.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means myLocation is bound only once contentView_
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BaiduMapViewerFragment_.FragmentBuilder_ builder() {
        return new BaiduMapViewerFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass)
    {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A view of another type under that id throws ClassCastException on this cast.
        this.myLocation = ((ImageView) hasViews.internalFindViewById(R.id.myLocation));
    }

    /**
     * A missing key keeps the field's current value.
     */
    private void injectFragmentArguments_() {
        // A fragment created without setArguments has no Bundle, and then no field changes.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(LATITUDE_ARG)) {
                latitude = args_.getDouble(LATITUDE_ARG);
            }
            if (args_.containsKey(LONGITUDE_ARG)) {
                longitude = args_.getDouble(LONGITUDE_ARG);
            }
            if (args_.containsKey(PLACE_NAME_ARG)) {
                placeName = args_.getString(PLACE_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BaiduMapViewerFragment_.FragmentBuilder_, BaiduMapViewerFragment>
    {

        @Override
        public BaiduMapViewerFragment build() {
            // It always creates the subclass, so the layout and bindings above apply although the
            // declared type is the parent.
            BaiduMapViewerFragment_ fragment_ = new BaiduMapViewerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BaiduMapViewerFragment_.FragmentBuilder_ latitude(double latitude) {
            // Calling a setter twice overwrites the key, so the last value wins.
            args.putDouble(LATITUDE_ARG, latitude);
            return this;
        }

        public BaiduMapViewerFragment_.FragmentBuilder_ longitude(double longitude) {
            args.putDouble(LONGITUDE_ARG, longitude);
            return this;
        }

        public BaiduMapViewerFragment_.FragmentBuilder_ placeName(String placeName) {
            args.putString(PLACE_NAME_ARG, placeName);
            return this;
        }

    }

}
