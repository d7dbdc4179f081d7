/*
 * Subclass of BDD701MMyInfoAboutMeFragment that applies the AndroidAnnotations wiring. onCreate
 * injects the maxLen, title and content arguments and turns on the options menu. onViewCreated
 * fires this instance's notifier, which binds counterTv and contentEt and then runs afterViews.
 * The done menu item is routed to onDoneButtonClicked. builder() collects the three arguments into
 * the fragment's Bundle.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD701MMyInfoAboutMeFragment_
    extends BDD701MMyInfoAboutMeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String MAX_LEN_ARG = "maxLen";
    public final static String TITLE_ARG = "title";
    public final static String CONTENT_ARG = "content";
    private View contentView_;
    /**
     * This instance's notifier; the listener registered during its onCreate is attached here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans for BeanHolder; getBean finds only what putBean stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so init_ registers this fragment with it, then restores the
        // previous notifier so other registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the account-info screens there is no fallback layout; the parent always inflates
        // the my-info edit layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the root view and bound widgets; onViewChanged assigns them again for a new
        // view.
        contentView_ = null;
        this.counterTv = null;
        this.contentEt = null;
    }

    @SuppressWarnings("unused")
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so the parent's onCreate already sees them.
        injectFragmentArguments_();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged after the parent's onViewCreated has completed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD701MMyInfoAboutMeFragment_.FragmentBuilder_ builder() {
        return new BDD701MMyInfoAboutMeFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Returns null for a class never stored.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        counterTv = ((TextView) hasViews.internalFindViewById(R.id.counter_tv));
        contentEt = ((EditText) hasViews.internalFindViewById(R.id.content_et));
        // afterViews reads both widgets, so they are assigned first; a missing id leaves its field
        // null.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MAX_LEN_ARG)) {
                // If the key is absent, maxLen keeps the int default of 0, so the length filter
                // then allows no input at all.
                this.maxLen = args_.getInt(MAX_LEN_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                this.title = args_.getString(TITLE_ARG);
            }
            // Absent keys leave title or content unchanged.
            if (args_.containsKey(CONTENT_ARG)) {
                this.content = args_.getString(CONTENT_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu that holds the done item.
        menuInflater.inflate(R.menu.bdd_701m_my_info_edit, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is consumed here; others go to the parent.
        if  (item.getItemId() == R.id.done) {
            onDoneButtonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD701MMyInfoAboutMeFragment_.FragmentBuilder_ , BDD701MMyInfoAboutMeFragment>
    {


        @Override
        public BDD701MMyInfoAboutMeFragment build() {
            BDD701MMyInfoAboutMeFragment_ fragment_ = new BDD701MMyInfoAboutMeFragment_();
            // The collected Bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as an int and read back with getInt in injectFragmentArguments_.
         */
        public BDD701MMyInfoAboutMeFragment_.FragmentBuilder_ maxLen(int maxLen) {
            args.putInt(MAX_LEN_ARG, maxLen);
            return this;
        }

        public BDD701MMyInfoAboutMeFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public BDD701MMyInfoAboutMeFragment_.FragmentBuilder_ content(String content) {
            args.putString(CONTENT_ARG, content);
            return this;
        }

    }

}
