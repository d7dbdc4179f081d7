/*
 * Wires the buddy-list fragment. init_ registers on this instance's notifier and fetches a
 * settings bean and two DAOs before the superclass's onCreate. onCreateView keeps the superclass's
 * view or inflates its layout. onViewCreated fires the notifier, and onViewChanged then binds the
 * search container, the list, the empty-page hint and the search input before calling afterViews.
 * Lookups search the held root, so the four fields are only bound while a view exists, and
 * onDestroyView clears them.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import com.ralvovo.ama.widget.SimpleSearchView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom707M1Fragment_
    extends BDDCustom707M1Fragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ targets whichever notifier is current, so this instance's notifier
        // is installed for the call and the prior one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups give null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot false: the container receives the view from the fragment framework, not
            // here.
            contentView_ = inflater.inflate(R.layout.bdd_custom707m1, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // All four bound views are released with the root so the destroyed hierarchy isn't
        // retained. The next onViewChanged rebinds them.
        this.searchll = null;
        this.pdrListView = null;
        this.emptyPage = null;
        this.mSearchInput = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The three beans are obtained through the attached activity during onCreate and are set
        // before the superclass's onCreate can use them.
        this.mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        this.buddyDao = BuddyDao_.getInstance_(getActivity());
        this.userExtDao = UserExtDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated. This reaches onViewChanged, where the views are looked
        // up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom707M1Fragment_.FragmentBuilder_ builder() {
        return new BDDCustom707M1Fragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Unknown classes yield null; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // The same class put twice keeps only the latest bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // searchll takes the view with id loadedBuddiedBuddyfl. If that view isn't a LinearLayout,
        // the cast throws ClassCastException.
        this.searchll = ((LinearLayout) hasViews.internalFindViewById(R.id.loadedBuddiedBuddyfl));
        // The list uses the platform id android.R.id.list, so the layout must declare its list
        // with that id.
        this.pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        this.emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.emptyPage));
        this.mSearchInput = ((SimpleSearchView) hasViews.internalFindViewById(R.id.input));
        // afterViews runs once all four fields are assigned, some of which may be null if their
        // ids are absent.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom707M1Fragment_.FragmentBuilder_, BDDCustom707M1Fragment>
    {


        @Override
        public BDDCustom707M1Fragment build() {
            BDDCustom707M1Fragment_ fragment_ = new BDDCustom707M1Fragment_();
            // The builder's arguments are stored on the new fragment and survive recreation by the
            // framework.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
