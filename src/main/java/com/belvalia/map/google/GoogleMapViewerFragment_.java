/*
 * Extends the map viewer fragment so that it turns its arguments into fields and falls back on a
 * default layout. onCreate injects the latitude, longitude and placeName arguments and calls
 * afterInject, both before super.onCreate. onCreateView keeps the view it returns so
 * internalFindViewById can search it until onDestroyView clears it. FragmentBuilder_ writes the
 * same argument keys that injectFragmentArguments_ reads.
 */
package com.belvalia.map.google;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds the layout and the place arguments on top of GoogleMapViewerFragment. Create it through
 * builder().
 */
public final class GoogleMapViewerFragment_
        extends GoogleMapViewerFragment
        implements BeanHolder, HasViews
{

    /**
     * The builder writes these keys and injectFragmentArguments_ reads them.
     */
    public static final String LATITUDE_ARG = "latitude";
    public static final String LONGITUDE_ARG = "longitude";
    public static final String PLACE_NAME_ARG = "placeName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier around init_ and super.onCreate, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so the lookup
        // gives null instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins. The default layout is inflated only when that
        // view is null, with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.google_map_viewer_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep or search a view hierarchy that has been torn
        // down.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // Runs with the arguments already set, before super.onCreate.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super so the view passed in is already recorded.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GoogleMapViewerFragment_.FragmentBuilder_ builder() {
        return new GoogleMapViewerFragment_.FragmentBuilder_();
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

    /**
     * A missing key keeps the field's current value.
     */
    private void injectFragmentArguments_() {
        // Null arguments leave all three fields at their defaults.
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
            extends FragmentBuilder<GoogleMapViewerFragment_.FragmentBuilder_, GoogleMapViewerFragment>
    {

        @Override
        public GoogleMapViewerFragment build() {
            // Builds the subclass, so its onCreate injects the arguments. args is the builder's
            // shared Bundle, so build called twice hands both fragments the same Bundle.
            GoogleMapViewerFragment_ fragment_ = new GoogleMapViewerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public GoogleMapViewerFragment_.FragmentBuilder_ latitude(double latitude) {
            // Each setter writes under the key that injectFragmentArguments_ reads back, and
            // returns the builder for chaining.
            args.putDouble(LATITUDE_ARG, latitude);
            return this;
        }

        public GoogleMapViewerFragment_.FragmentBuilder_ longitude(double longitude) {
            args.putDouble(LONGITUDE_ARG, longitude);
            return this;
        }

        public GoogleMapViewerFragment_.FragmentBuilder_ placeName(String placeName) {
            args.putString(PLACE_NAME_ARG, placeName);
            return this;
        }

    }

}
