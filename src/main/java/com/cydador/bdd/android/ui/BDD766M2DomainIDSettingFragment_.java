/*
 * Binds the ID-setting screen to its layout, arguments and helpers. In onCreate it registers for
 * view notifications, reads did from the arguments and obtains errorMessageUtil and settings.
 * onCreateView inflates the layout when the parent returns none, and onViewCreated triggers
 * onViewChanged, which binds the four views and then calls afterViews. The options menu is
 * inflated here, and its save item routes to onBtnSaveClicked. FragmentBuilder_ creates instances
 * with did stored under the key that injectFragmentArguments_ reads back.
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

public final class BDD766M2DomainIDSettingFragment_
    extends BDD766M2DomainIDSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance bean store keyed by class, exposed through getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    public final static String DID_ARG = "did";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ runs, so the registration
        // inside init_ attaches this fragment to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // at those times.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd766m_domain_id_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the view references once the view is destroyed; onViewChanged binds them again
        // when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        currentId = null;
        idParam = null;
        countText = null;
        domainIdInputBlock = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        currentId = ((TextView) hasViews.internalFindViewById(R.id.tv_info_currentId));
        idParam = ((TextView) hasViews.internalFindViewById(R.id.tv_info_idParam));
        countText = ((TextView) hasViews.internalFindViewById(R.id.tv_entering_word_count));
        domainIdInputBlock = ((EditText) hasViews.internalFindViewById(R.id.et_enter_domain_id));
        // afterViews runs only after all four fields are assigned, because it reads idParam,
        // currentId and domainIdInputBlock.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // did stays null when there are no arguments or no "did" key.
        if (args_!= null) {
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.bdd766m_menu_set_domain_id, menu);
        // Also kept in menuItemSave, although onPrepareOptionsMenu looks the item up again by id.
        menuItemSave = menu.findItem(R.id.bdd_766m_save);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.bdd_766m_save) {
            onBtnSaveClicked();
            // Returning true marks the save selection as consumed, so the parent is not consulted.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD766M2DomainIDSettingFragment>
    {


        @Override
        public BDD766M2DomainIDSettingFragment build() {
            BDD766M2DomainIDSettingFragment_ fragment_ = new BDD766M2DomainIDSettingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ did(String did) {
            // The literal key equals DID_ARG, which is why injectFragmentArguments_ finds the
            // value.
            args.putString("did", did);
            return this;
        }

    }

}
