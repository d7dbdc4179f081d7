/*
 * Adds view wiring to BDD731M2DoIntroductionDialog. onCreate registers this fragment with its own
 * notifier, onCreateView keeps or inflates the content view, and onViewCreated fires that
 * notifier, so onViewChanged can hook up the close button and then run afterView.
 * internalFindViewById reads from the kept content view, which exists only between onCreateView
 * and onDestroyView. New instances come from builder(), which puts the arguments on a fresh
 * object.
 */
package com.cydador.bdd.android.ui.social;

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
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD731M2DoIntroductionDialog_
    extends BDD731M2DoIntroductionDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans keyed by class; getBean gives null for a key that was never put, and putBean replaces
     * any earlier value.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call adds the listener to whichever notifier is current, so this one
        // is swapped in first and the previous one is put back after super.onCreate, leaving other
        // components' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups at those times return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager adds the returned view to
            // the container itself.
            contentView_ = inflater.inflate(R.layout.bdd_731m2_do_introduction_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD731M2DoIntroductionDialog_.FragmentBuilder_ builder() {
        return new BDD731M2DoIntroductionDialog_.FragmentBuilder_();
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
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        // A layout without close_button skips the listener, but afterView still runs.
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDD731M2DoIntroductionDialog_.this.onClosedClicked();
                }

            }
            );
        }
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD731M2DoIntroductionDialog_.FragmentBuilder_, BDD731M2DoIntroductionDialog>
    {


        @Override
        public BDD731M2DoIntroductionDialog build() {
            BDD731M2DoIntroductionDialog_ fragment_ = new BDD731M2DoIntroductionDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
