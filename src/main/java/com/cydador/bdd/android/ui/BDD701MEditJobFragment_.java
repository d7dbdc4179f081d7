/*
 * Subclass of BDD701MEditJobFragment that does the AndroidAnnotations wiring: it injects beans and
 * the originalInfo argument, binds the counter and info views, and routes the done menu item to
 * onDoneClicked. The call order matters. onCreate registers this object with its own
 * OnViewChangedNotifier, onCreateView keeps the root view, and onViewCreated fires the notifier.
 * The notifier then calls onViewChanged, which looks up the views and runs afterViews. Instances
 * come from builder(), which carries arguments in a Bundle.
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

public final class BDD701MEditJobFragment_
    extends BDD701MEditJobFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String ORIGINAL_INFO_ARG = "originalInfo";
    private View contentView_;
    /**
     * Per-instance notifier; only listeners registered during this fragment's onCreate are
     * attached to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so that registerOnViewChangedListener in
        // init_ attaches to it. The previous notifier is restored afterwards, so registrations
        // made elsewhere later are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this returns null, so lookups outside that
        // window bind null fields.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the account-info layout when the parent supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_edit_account_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root view and bound widgets once the view is gone; onViewChanged binds them
        // again for the next view.
        contentView_ = null;
        this.counter = null;
        this.info = null;
    }

    @SuppressWarnings("unused")
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so originalInfo and the beans are already set when the
        // parent's onCreate executes.
        injectFragmentArguments_();
        this.userExtDao = UserExtDao_.getInstance_(getActivity());
        this.setting = SkyMobileSetting_.getInstance_(getActivity());
        this.errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD701MEditJobFragment_.FragmentBuilder_ builder() {
        return new BDD701MEditJobFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Returns null for any class never stored through putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        counter = ((TextView) hasViews.internalFindViewById(R.id.counter));
        info = ((EditText) hasViews.internalFindViewById(R.id.et_info));
        // afterViews runs only after both fields are assigned; either field is null if the layout
        // lacks that id.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, originalInfo keeps its current value; a key stored with a null
            // value still writes null.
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
        // Consumes only the done item; every other item goes to the parent.
        if  (item.getItemId() == R.id.btn_done) {
            onDoneClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD701MEditJobFragment_.FragmentBuilder_ , BDD701MEditJobFragment>
    {


        @Override
        public BDD701MEditJobFragment build() {
            BDD701MEditJobFragment_ fragment_ = new BDD701MEditJobFragment_();
            // The builder's Bundle becomes the fragment's arguments, and injectFragmentArguments_
            // reads it back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD701MEditJobFragment_.FragmentBuilder_ originalInfo(String originalInfo) {
            args.putString(ORIGINAL_INFO_ARG, originalInfo);
            return this;
        }

    }

}
