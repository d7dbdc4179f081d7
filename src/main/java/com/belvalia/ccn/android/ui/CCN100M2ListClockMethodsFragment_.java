/*
 * Subclass of CCN100M2ListClockMethodsFragment that copies fragment arguments into the superclass
 * fields tid, gpsState, isGoogleLocation, lat and lng, and supplies a builder that writes those
 * arguments. A caller chains builder setters, and build() attaches the resulting Bundle to a new
 * instance. onCreate runs init_ before super.onCreate, so the fields are already filled when the
 * superclass's onCreate starts. The created root view is kept for internalFindViewById and cleared
 * in onDestroyView, and listeners are notified from onViewCreated.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.ui.list102m2.GPSState;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN100M2ListClockMethodsFragment_ extends CCN100M2ListClockMethodsFragment implements BeanHolder, HasViews {

   /**
    * These key constants are shared by the builder setters and injectFragmentArguments_; changing
    * a key on one side alone would stop that value from arriving.
    */
   public static final String TID_ARG = "tid";

   public static final String GPS_STATE_ARG = "gpsState";

   public static final String IS_GOOGLE_LOCATION_ARG = "isGoogleLocation";

   public static final String LAT_ARG = "lat";

   public static final String LNG_ARG = "lng";

   private View contentView_;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   private final Map<Class<?>, Object> beans_ = new HashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Listeners registered while init_ and super.onCreate run attach to this fragment's
      // notifier, then the previous notifier is restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public <T extends View> T internalFindViewById(int viewId) {
      // Null before onCreateView and after onDestroyView, and the lookup then returns null.
      View view = contentView_;
      if (view == null) {
         return null;
      }
      return (T) view.findViewById(viewId);
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      contentView_ = null;
   }

   private void init_(Bundle savedInstanceState) {
      // Called from onCreate ahead of super.onCreate, so the argument fields are set by the time
      // the superclass's onCreate runs.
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
   public <T> T getBean(Class<T> clazz) {
      return (T) beans_.get(clazz);
   }

   @Override
   public <T> void putBean(Class<T> clazz, T bean) {
      beans_.put(clazz, bean);
   }

   private void injectFragmentArguments_() {
      // A null arguments Bundle leaves every field at its superclass value, and an absent key
      // leaves just that field untouched, so omitting a builder setter keeps the field's default.
      Bundle args_ = getArguments();
      if (args_ != null) {
         if (args_.containsKey(TID_ARG)) {
            tid = args_.getString(TID_ARG);
         }
         if (args_.containsKey(GPS_STATE_ARG)) {
            // The object values were stored with putSerializable, so they are read back as
            // Serializable and cast; a key present with a null value assigns null to the field.
            gpsState = ((GPSState) args_.getSerializable(GPS_STATE_ARG));
         }
         if (args_.containsKey(IS_GOOGLE_LOCATION_ARG)) {
            isGoogleLocation = ((Boolean) args_.getSerializable(IS_GOOGLE_LOCATION_ARG));
         }
         if (args_.containsKey(LAT_ARG)) {
            lat = ((Double) args_.getSerializable(LAT_ARG));
         }
         if (args_.containsKey(LNG_ARG)) {
            lng = ((Double) args_.getSerializable(LNG_ARG));
         }
      }
   }

   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CCN100M2ListClockMethodsFragment> {

      @Override
      public CCN100M2ListClockMethodsFragment build() {
         // The builder's args Bundle becomes the fragment's arguments, which
         // injectFragmentArguments_ reads during onCreate.
         CCN100M2ListClockMethodsFragment_ fragment_ = new CCN100M2ListClockMethodsFragment_();
         fragment_.setArguments(args);
         return fragment_;
      }

      /**
       * Each setter writes under the same key constant the injector checks and returns the builder
       * for chaining; calling a setter twice keeps the last value.
       */
      public FragmentBuilder_ tid(String tid) {
         args.putString(TID_ARG, tid);
         return this;
      }

      public FragmentBuilder_ gpsState(GPSState gpsState) {
         args.putSerializable(GPS_STATE_ARG, gpsState);
         return this;
      }

      public FragmentBuilder_ isGoogleLocation(Boolean isGoogleLocation) {
         args.putSerializable(IS_GOOGLE_LOCATION_ARG, isGoogleLocation);
         return this;
      }

      /**
       * lat and lng are stored as boxed Double with putSerializable, matching the Serializable
       * reads and Double casts in the injector.
       */
      public FragmentBuilder_ lat(Double lat) {
         args.putSerializable(LAT_ARG, lat);
         return this;
      }

      public FragmentBuilder_ lng(Double lng) {
         args.putSerializable(LNG_ARG, lng);
         return this;
      }

   }

}
