/*
 * Subclass of BDD701MEditFirstNameFragment that fills in its helpers, its argument and its views
 * around the fragment lifecycle. In onCreate the three helper singletons and the originalInfo
 * argument are set before the superclass runs. onViewCreated then fires the view notifier, which
 * calls onViewChanged to bind counter and info and run afterViews. The menu item with id btn_done
 * is inflated here and routed to onDoneClicked. Instances come from builder(), so the argument
 * lands in the bundle that onCreate reads.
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
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD701MEditFirstNameFragment_
    extends BDD701MEditFirstNameFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key written by FragmentBuilder_.originalInfo and read back by
     * injectFragmentArguments_.
     */
    public final static String ORIGINAL_INFO_ARG = "originalInfo";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one while init_ runs, so the listener
        // registration inside init_ lands on onViewChangedNotifier_; the previous notifier is put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the helpers and originalInfo are already set when the
        // superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view exists and after onDestroyView, so any lookup outside that window
        // yields null views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the shared edit layout is inflated here without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_edit_account_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the destroyed layout and the views bound from it; onViewChanged binds them again
        // when a new view is created.
        contentView_ = null;
        this.counter = null;
        this.info = null;
    }

    @SuppressWarnings("unused")
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.userExtDao = UserExtDao_.getInstance_(getActivity());
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        this.errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        // Without this the framework never calls onCreateOptionsMenu, so the done item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD701MEditFirstNameFragment_.FragmentBuilder_ builder() {
        return new BDD701MEditFirstNameFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are looked up in contentView_, and afterViews runs only after both are bound,
        // so it works on this layout's views.
        counter = ((TextView) hasViews.internalFindViewById(R.id.counter));
        info = ((EditText) hasViews.internalFindViewById(R.id.et_info));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves originalInfo as it was, which is null on a fresh instance.
            if (args_.containsKey(ORIGINAL_INFO_ARG)) {
                this.originalInfo = args_.getString(ORIGINAL_INFO_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.common_menu_done, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is consumed here; every other item goes to the superclass.
        if  (item.getItemId() == R.id.btn_done) {
            onDoneClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD701MEditFirstNameFragment_.FragmentBuilder_ , BDD701MEditFirstNameFragment>
    {


        @Override
        public BDD701MEditFirstNameFragment build() {
            // Builds the generated subclass so the injection above takes place; for example,
            // builder().originalInfo("abc").build() gives a fragment whose onCreate sets
            // originalInfo to "abc".
            BDD701MEditFirstNameFragment_ fragment_ = new BDD701MEditFirstNameFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD701MEditFirstNameFragment_.FragmentBuilder_ originalInfo(String originalInfo) {
            args.putString(ORIGINAL_INFO_ARG, originalInfo);
            return this;
        }

    }

}
