/*
 * Completes the group ID screen's wiring. onCreate swaps in its own notifier, reads tid and
 * mobDispGroupData from the arguments, gets ErrorMessageUtil for the activity and enables the
 * options menu, all before the base class's onCreate. onCreateView falls back to inflating the
 * group ID layout. onViewChanged then binds the current-ID text, the counter and the input, and
 * calls afterViews. Selecting the save item goes straight to onBtnSaveClicked. The builder writes
 * arguments under the same keys that injectFragmentArguments_ reads.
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
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD723M1GroupIDSeetingFragment_
    extends BDD723M1GroupIDSeetingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder's setters and injectFragmentArguments_ must use these exact key strings.
     */
    public final static String TID_ARG = "tid";
    public final static String MOB_DISP_GROUP_DATA_ARG = "mobDispGroupData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this fragment's notifier. The previous notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window from onCreateView to onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class supplies no view. attachToRoot is false because the
            // fragment manager adds the view.
            contentView_ = inflater.inflate(R.layout.bdd_723m_1_group_id_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // With groupIdInputBlock cleared, onPrepareOptionsMenu hides save until a new view is
        // bound.
        this.currentId = null;
        this.countText = null;
        this.groupIdInputBlock = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The arguments are set before super.onCreate, so tid and mobDispGroupData are available
        // from the base class's onCreate onward.
        injectFragmentArguments_();
        this.errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        // Needed for onCreateOptionsMenu and the save item to be used at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged(this) now that contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD723M1GroupIDSeetingFragment_.FragmentBuilder_ builder() {
        return new BDD723M1GroupIDSeetingFragment_.FragmentBuilder_();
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
        // Missing ids bind as null. afterViews uses all three views without null checks.
        this.currentId = ((TextView) hasViews.internalFindViewById(R.id.tv_info_currentId));
        this.countText = ((TextView) hasViews.internalFindViewById(R.id.tv_entering_word_count));
        this.groupIdInputBlock = ((EditText) hasViews.internalFindViewById(R.id.et_enter_group_id));
        // afterViews runs only after all three fields are bound, because it calls methods on each
        // of them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                this.tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(MOB_DISP_GROUP_DATA_ARG)) {
                this.mobDispGroupData = ((DispGroupData) args_.getSerializable(MOB_DISP_GROUP_DATA_ARG));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates the menu whose save item onPrepareOptionsMenu shows or hides.
        menuInflater.inflate(R.menu.bdd766m_menu_set_domain_id, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is handled here before the base class sees it. Other items go to the
        // superclass.
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.bdd_766m_save) {
            onBtnSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD723M1GroupIDSeetingFragment_.FragmentBuilder_, BDD723M1GroupIDSeetingFragment>
    {


        @Override
        public BDD723M1GroupIDSeetingFragment build() {
            BDD723M1GroupIDSeetingFragment_ fragment_ = new BDD723M1GroupIDSeetingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one value in the shared args bundle and returns the builder for
         * chaining.
         */
        public BDD723M1GroupIDSeetingFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD723M1GroupIDSeetingFragment_.FragmentBuilder_ mobDispGroupData(DispGroupData mobDispGroupData) {
            args.putSerializable(MOB_DISP_GROUP_DATA_ARG, mobDispGroupData);
            return this;
        }

    }

}
