/*
 * Subclass of CCN100M2ListAvailableWifiFragment that adds view lookup, a per-class bean store and
 * a builder for instances. onCreate puts this instance's OnViewChangedNotifier in place while the
 * superclass runs. onCreateView keeps the returned root so internalFindViewById can search it, and
 * onViewCreated then tells registered listeners the views are ready. onDestroyView clears the
 * stored root, so lookups after that return null.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCN100M2ListAvailableWifiFragment_ extends CCN100M2ListAvailableWifiFragment implements BeanHolder, HasViews {

   private View contentView_;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   private final Map<Class<?>, Object> beans_ = new HashMap<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The swap brackets init_ and super.onCreate so any listener registered during them attaches
      // to this fragment's notifier; the previous notifier is put back afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public <T extends View> T internalFindViewById(int viewId) {
      // With no stored root, before onCreateView or after onDestroyView, every lookup returns
      // null.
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

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Listeners are told only after the superclass has finished its own view setup, so their id
      // lookups see the completed view.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static FragmentBuilder_ builder() {
      return new FragmentBuilder_();
   }

   @Override
   public <T> T getBean(Class<T> clazz) {
      // Holds at most one bean per class: putBean with a class already present replaces the
      // earlier bean, and an absent class yields null.
      return (T) beans_.get(clazz);
   }

   @Override
   public <T> void putBean(Class<T> clazz, T bean) {
      beans_.put(clazz, bean);
   }

   private void init_(Bundle savedInstanceState) {
   }

   public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CCN100M2ListAvailableWifiFragment> {

      @Override
      public CCN100M2ListAvailableWifiFragment build() {
         // Builds the subclass rather than the base fragment, so the lifecycle hooks above apply,
         // and hands it the arguments gathered by the builder.
         CCN100M2ListAvailableWifiFragment_ fragment_ = new CCN100M2ListAvailableWifiFragment_();
         fragment_.setArguments(args);
         return fragment_;
      }

   }

}
