/*
 * Adds view and bean wiring to BDD750M2BizzGroupListFragment. onCreate sets the social list loader
 * and registers the fragment with its own notifier, onCreateView keeps or inflates the page
 * layout, and onViewCreated fires that notifier. onViewChanged then fills the list, progress bar
 * and search view fields before afterViews runs, and onDestroyView clears those fields along with
 * the content view. New instances come from builder().
 */
package com.cydador.bdd.android.ui.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD750M2BizzGroupListFragment_
    extends BDD750M2BizzGroupListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this fragment's own notifier is
        // swapped in around init_ and super.onCreate, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_750m2_bizz_group_list_page, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // These fields point into the destroyed view hierarchy; clearing them stops it from being
        // held until the next onViewChanged sets them again.
        this.pdrListView = null;
        this.progressBar = null;
        this.searchView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the base class's onCreate can already use it; getActivity
        // is non-null here because a fragment is attached before onCreate.
        this.socialListLoader = SocialListLoader_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD750M2BizzGroupListFragment_.FragmentBuilder_ builder() {
        return new BDD750M2BizzGroupListFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when the layout lacks its id; afterViews runs only after all three
        // lookups.
        this.pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.content_list));
        this.progressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_bar));
        this.searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.search_view));
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD750M2BizzGroupListFragment_.FragmentBuilder_, BDD750M2BizzGroupListFragment>
    {


        @Override
        public BDD750M2BizzGroupListFragment build() {
            // Builds the subclass so that the wiring above takes effect, and hands over the
            // builder's argument bundle.
            BDD750M2BizzGroupListFragment_ fragment_ = new BDD750M2BizzGroupListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
