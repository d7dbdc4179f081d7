/*
 * Extends the change-password fragment with the lifecycle plumbing it relies on. onCreate
 * registers this object on its own view notifier, and onCreateView keeps the root view.
 * onViewCreated then fires the notifier, so onViewChanged looks up both password fields in that
 * root before calling afterViews. The fields are usable only between onViewCreated and
 * onDestroyView. Instances come from builder(), which creates this subclass rather than the plain
 * fragment.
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

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires the views, the error message bean and the done menu item around the hand-written
 * fragment; view fields are assigned in onViewChanged and cleared in onDestroyView.
 */
public final class BDD724MChangePasswordFragment_
    extends BDD724MChangePasswordFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one, so the registration in
        // init_ attaches to it; the previous notifier is put back after super.onCreate so later
        // objects do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so errorMessageUtil and the options menu flag are already set
        // when the superclass code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups yield null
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
            // Used only when the superclass supplies no view; attachToRoot is false because the
            // fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.bdd_724m_1_change_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the field references lets the old view tree be collected; they are set again on
        // the next onViewChanged.
        this.newPassword = null;
        this.confirmPassword = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        // Without this flag the fragment's options menu callbacks, including the done handler
        // below, are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD724MChangePasswordFragment_.FragmentBuilder_ builder() {
        return new BDD724MChangePasswordFragment_.FragmentBuilder_();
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
        this.newPassword = ((EditText) hasViews.internalFindViewById(R.id.et_new_password));
        this.confirmPassword = ((EditText) hasViews.internalFindViewById(R.id.et_confirm_password));
        afterViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.common_menu_done, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_done) {
            onDoneClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD724MChangePasswordFragment_.FragmentBuilder_ , BDD724MChangePasswordFragment>
    {


        @Override
        public BDD724MChangePasswordFragment build() {
            BDD724MChangePasswordFragment_ fragment_ = new BDD724MChangePasswordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
