/*
 * Binds the About fragment to its layout and attaches its click handlers. In onCreate, this
 * fragment's own notifier is installed just long enough for init_ to register the fragment as its
 * listener; the previous notifier is then restored. onCreateView keeps the root view so
 * internalFindViewById can search it. onViewCreated fires the notifier, which calls onViewChanged.
 * That method looks up the fields, collects the upgrade views, attaches listeners and then runs
 * afterViews. onDestroyView drops the root and the view fields, and builder() returns instances of
 * this subclass with arguments attached.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom706M1FragmentAbout_
  extends BDDCustom706M1FragmentAbout
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Holds the listeners registered during onCreate; it is fired on each onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Non-null only between onCreateView and onDestroyView; every view lookup goes through it.
   */
  private View contentView_;
  /**
   * Beans keyed by class; getBean returns null for a class never put, and putBean replaces any
   * earlier bean of the same class.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must wrap init_ so that registerOnViewChangedListener adds this fragment to its own
    // notifier and not to a shared one. Restoring the previous notifier afterwards keeps other
    // components' registrations going where they were.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // With no root view every lookup yields null, so onViewChanged would leave the fields null and
    // attach no listeners.
    if (view == null) {
      return null;
    } else {
      return ((T) view.findViewById(id));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A non-null view from the superclass takes priority; only when it returns null is
    // bdd_custom706m1_about inflated without attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.bdd_custom706m1_about, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, lookups return null and the async server-version callback sees a null
    // mServerVersion.
    contentView_ = null;
    mVersion = null;
    mServerVersion = null;
    terms = null;
    privacy = null;
    copyright = null;
    testimony = null;
    quickStart = null;
    infoBlog = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the superclass handles view creation, passing this fragment as the HasViews
    // source for lookups.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BDDCustom706M1FragmentAbout_.FragmentBuilder_ builder() {
    return new BDDCustom706M1FragmentAbout_.FragmentBuilder_();
  }

  @Override
  public<T extends Object> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public<T extends Object> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id missing from the layout leaves its field null; every listener below is attached only
    // when its view is non-null.
    mVersion = ((TextView) hasViews.internalFindViewById(R.id.version));
    mServerVersion = ((TextView) hasViews.internalFindViewById(R.id.server_version));
    terms = ((TextView) hasViews.internalFindViewById(R.id.tv_terms));
    privacy = ((TextView) hasViews.internalFindViewById(R.id.tv_privacy));
    copyright = ((TextView) hasViews.internalFindViewById(R.id.copyright));
    testimony = ((TextView) hasViews.internalFindViewById(R.id.tv_testimony));
    quickStart = ((TextView) hasViews.internalFindViewById(R.id.tv_quick_start));
    infoBlog = ((TextView) hasViews.internalFindViewById(R.id.tv_info_blog));
    // Collects update and then update_info, each only if present; an empty list means afterViews
    // has nothing to show.
    final java.util.List<android.view.View> mList = new ArrayList<android.view.View>();

    View view = hasViews.internalFindViewById(R.id.update);
    final View infoViews = hasViews.internalFindViewById(R.id.update_info);
    final View belvaLiaViews = hasViews.internalFindViewById(R.id.tv_belvalia);
    if (view!= null) {
      mList.add(view);
      // The click handlers call the base-class methods through the outer instance, so subclasses
      // of the base keep control of the behaviour.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onUpdate();
        }
      });
    }
    if (infoViews!=null){
      mList.add(infoViews);
    }

    if (terms!= null) {
      terms.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onClickTerms();
        }
      });
    }

    if (privacy!= null) {
      privacy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onClickPrivacy();
        }
      });
    }

    // The tv_belvalia view is only a local; it gets a click handler but no field.
    if (belvaLiaViews != null){
      belvaLiaViews.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onClickAbout();
        }
      });
    }

    if (quickStart!= null) {
      quickStart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onClickQuickStart();
        }
      });
    }

    if (testimony!= null) {
      testimony.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onClickTestimony();
        }
      });
    }

    if (infoBlog!= null) {
      infoBlog.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          BDDCustom706M1FragmentAbout_.this.onClickInfoBlog();
        }
      });
    }

    // Must be assigned before afterViews, which iterates over updateViews.
    updateViews = mList;
    afterViews();
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<BDDCustom706M1FragmentAbout_.FragmentBuilder_, BDDCustom706M1FragmentAbout>
  {


    /**
     * Always builds this subclass rather than the base, so the view binding happens, and hands
     * over the arguments collected by the builder.
     */
    @Override
    public BDDCustom706M1FragmentAbout build() {
      BDDCustom706M1FragmentAbout_ fragment_ = new BDDCustom706M1FragmentAbout_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
