/*
 * Wraps the find-me methods settings fragment with the view-lookup lifecycle hooks, but it has no
 * arguments, beans or view fields to inject. onCreate swaps in its own notifier around init_,
 * which registers nothing. onCreateView keeps the superclass's view so that internalFindViewById
 * can search it. builder() returns a builder whose build creates this subclass and attaches the
 * argument bundle.
 */
package com.cydador.bdd.android.ui;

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

public final class BDD706MAppSettingsMethodsForFindMeFragment_
    extends BDD706MAppSettingsMethodsForFindMeFragment
    implements BeanHolder, HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // The notifier swap covers only init_ and super.onCreate; the earlier notifier is restored
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(saveInstanceState);
        super.onCreate(saveInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null both before the view exists and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback inflation, so if the superclass returns null, every lookup returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view so that it is not held once the view is destroyed.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init_ adds no listener, so this class registers nothing with this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD706MAppSettingsMethodsForFindMeFragment_ .FragmentBuilder_ builder() {
        return new BDD706MAppSettingsMethodsForFindMeFragment_ .FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never registered; the cast is unchecked.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD706MAppSettingsMethodsForFindMeFragment_ .FragmentBuilder_, BDD706MAppSettingsMethodsForFindMeFragment>
    {


        @Override
        public BDD706MAppSettingsMethodsForFindMeFragment build() {
            // The arguments collected by the builder are attached before the fragment is returned.
            BDD706MAppSettingsMethodsForFindMeFragment_ fragment_ = new BDD706MAppSettingsMethodsForFindMeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
