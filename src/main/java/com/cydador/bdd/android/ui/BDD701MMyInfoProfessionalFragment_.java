/*
 * Wraps the editing fragment so that its arguments, options menu and view fields are filled in at
 * the right points of the Android lifecycle. A caller builds an instance with builder(), whose
 * setters store maxLen, title and content in the argument bundle. onCreate copies those values
 * into fields and enables the options menu. onViewCreated looks up the counter text and content
 * edit views and then runs afterViews. The menu's done item goes to onDoneButtonClicked, and
 * onDestroyView drops every view reference until a new view is created.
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

public final class BDD701MMyInfoProfessionalFragment_
    extends BDD701MMyInfoProfessionalFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String MAX_LEN_ARG = "maxLen";
    public final static String TITLE_ARG = "title";
    public final static String CONTENT_ARG = "content";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Swaps in this fragment's own notifier so that the listener registration inside init_ is
        // made on it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate so the base class already sees maxLen,
        // title and content.
        init_(saveInstanceState);
        super.onCreate(saveInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no view, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps whatever view the superclass returns, with no fallback inflation, so a null here
        // makes every lookup return null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so they are not held past the view's life; onViewChanged sets
        // them again for the next view.
        contentView_ = null;
        counterTv = null;
        contentEt = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Without this call, the menu callbacks below are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through the notifier that init_ registered this fragment with.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD701MMyInfoProfessionalFragment_ .FragmentBuilder_ builder() {
        return new BDD701MMyInfoProfessionalFragment_ .FragmentBuilder_();
    }

    /**
     * Returns null for any class that was never passed to putBean; the cast is unchecked.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are bound before afterViews runs, so afterViews can use counterTv and
        // contentEt.
        counterTv = ((TextView) hasViews.internalFindViewById(R.id.counter_tv));
        contentEt = ((EditText) hasViews.internalFindViewById(R.id.content_et));
        afterViews();
    }

    /**
     * Only keys present in the bundle overwrite fields. For example, a bundle holding only maxLen
     * 100 sets maxLen to 100 and leaves title and content as they were, and a null bundle changes
     * nothing.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MAX_LEN_ARG)) {
                maxLen = args_.getInt(MAX_LEN_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(CONTENT_ARG)) {
                content = args_.getString(CONTENT_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the edit menu before calling super, so the base class receives a menu that
        // already holds these items.
        menuInflater.inflate(R.menu.bdd_701m_my_info_edit, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.done:
                onDoneButtonClicked();
            // Returning true marks the done press as handled; any other id falls through to super.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Each setter writes one key into the shared args bundle and returns the builder for chaining,
     * as in builder().maxLen(100).title("t").build(). build then attaches that bundle to a new
     * instance of this subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD701MMyInfoProfessionalFragment_ .FragmentBuilder_, BDD701MMyInfoProfessionalFragment>
    {


        @Override
        public BDD701MMyInfoProfessionalFragment build() {
            BDD701MMyInfoProfessionalFragment_ fragment_ = new BDD701MMyInfoProfessionalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD701MMyInfoProfessionalFragment_ .FragmentBuilder_ maxLen(int maxLen) {
            args.putInt(MAX_LEN_ARG, maxLen);
            return this;
        }

        public BDD701MMyInfoProfessionalFragment_ .FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public BDD701MMyInfoProfessionalFragment_ .FragmentBuilder_ content(String content) {
            args.putString(CONTENT_ARG, content);
            return this;
        }

    }

}
