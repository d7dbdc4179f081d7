/*
 * Supplies the plumbing around the user id settings fragment. onCreate makes this instance's
 * notifier the current one, registers the fragment on it and injects the error message and
 * settings beans. onCreateView falls back to inflating the layout, and onViewCreated fires the
 * notifier so that onViewChanged runs. The options menu adds a save item that calls
 * onBtnSaveClicked. builder() creates instances carrying the builder's arguments.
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
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires views, beans and the options menu around the hand-written fragment; view fields are
 * assigned in onViewChanged and cleared in onDestroyView.
 */
public final class BDD733M1UserIDSettingFragment_
    extends BDD733M1UserIDSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Belongs to this instance only; init_ registers this fragment on it while it is the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, with one value per class key; putting the same class again
     * replaces the earlier value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // onCreate and nested setups don't steal each other's registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The beans are set before super.onCreate, so the superclass sees them when it creates
        // itself.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null after onDestroyView, so lookups made after the view is gone give null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins; the layout is inflated only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.bdd_733m_1_user_id_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so every view field is dropped here; the next
        // onViewCreated binds them again through onViewChanged.
        contentView_ = null;
        currentId = null;
        countText = null;
        userIdInputBlock = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        // Without this call the framework never calls onCreateOptionsMenu, and the save item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so contentView_ is already set and internalFindViewById can find the
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type in the layout; an id missing from the layout gives
        // null rather than an error.
        currentId = ((TextView) hasViews.internalFindViewById(R.id.tv_info_currentId));
        countText = ((TextView) hasViews.internalFindViewById(R.id.tv_entering_word_count));
        userIdInputBlock = ((EditText) hasViews.internalFindViewById(R.id.et_enter_user_id));
        // afterViews runs last, so all three view fields are already set.
        afterViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.bdd766m_menu_set_domain_id, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the save item is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.bdd_766m_save) {
            onBtnSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD733M1UserIDSettingFragment>
    {


        @Override
        public BDD733M1UserIDSettingFragment build() {
            BDD733M1UserIDSettingFragment_ fragment_ = new BDD733M1UserIDSettingFragment_();
            // The arguments are set before the fragment is returned, so they are in place before
            // it is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
