/*
 * Wires BDDImportContactsCheckFragment up through AndroidAnnotations. A builder carries the
 * imported record count and the list of contacts that failed, and onCreate copies them back into
 * the fields, together with displayUtil, before the base onCreate runs. After the view is created,
 * the fragment's notifier calls onViewChanged. That method binds the success count text, the sub
 * header, the list view and the detail area from the root kept by onCreateView, then runs
 * afterViews. onDestroyView clears those four bindings.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.widget.PDRListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDImportContactsCheckFragment_
    extends BDDImportContactsCheckFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String IMPORTED_RECORDS_ARG = "importedRecords";
    public final static String FAIL_CONTACT_LIST_ARG = "failContactList";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this fragment's own notifier is made current first. The earlier notifier is restored
        // once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // The cast is unchecked: if the view found under id is not of the caller's type, the
        // ClassCastException appears at the caller's assignment.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base onCreateView returned null, and attachToRoot
        // is false because the fragment manager attaches the view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_import_contacts_check, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the four views keeps a destroyed view hierarchy from being held by
        // the fragment; onViewChanged binds fresh views next time.
        contentView_ = null;
        this.successCntTv = null;
        this.subHeaderTv = null;
        this.pdrListView = null;
        this.detailArea = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.displayUtil = DisplayUtil_.getInstance_(getActivity());
    }

    @SuppressWarnings("unchecked")
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IMPORTED_RECORDS_ARG)) {
                // getInt is guarded by containsKey because a missing key would read as 0 and
                // overwrite the field's own default.
                this.importedRecords = args_.getInt(IMPORTED_RECORDS_ARG);
            }
            if (args_.containsKey(FAIL_CONTACT_LIST_ARG)) {
                // The list is stored with putSerializable and read back with an unchecked cast.
                // Element types are not checked here, so a wrong type shows up only when the items
                // are read.
                this.failContactList = ((ArrayList<ImportContactsError.Data>) args_.getSerializable(FAIL_CONTACT_LIST_ARG));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base onViewCreated runs first; notifying afterwards binds the views from the root
        // that onCreateView has just stored.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDImportContactsCheckFragment_.FragmentBuilder_ builder() {
        return new BDDImportContactsCheckFragment_.FragmentBuilder_();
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
        this.successCntTv = ((TextView) hasViews.internalFindViewById(R.id.success_cnt_tv));
        this.subHeaderTv = ((TextView) hasViews.internalFindViewById(R.id.sub_header_tv));
        this.pdrListView = ((PDRListView) hasViews.internalFindViewById(R.id.list_view));
        this.detailArea = ((View) hasViews.internalFindViewById(R.id.detail_area));
        // afterViews runs last, once all four views are bound; a view whose id is missing from the
        // layout stays null.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDImportContactsCheckFragment_.FragmentBuilder_, BDDImportContactsCheckFragment>
    {


        @Override
        public BDDImportContactsCheckFragment build() {
            BDDImportContactsCheckFragment_ fragment_ = new BDDImportContactsCheckFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, a count of 3 is stored as int 3 under importedRecords and read back by
         * getInt in injectFragmentArguments_.
         */
        public BDDImportContactsCheckFragment_.FragmentBuilder_ importedRecords(int importedRecords) {
            args.putInt(IMPORTED_RECORDS_ARG, importedRecords);
            return this;
        }

        public BDDImportContactsCheckFragment_.FragmentBuilder_ failContactList(ArrayList<ImportContactsError.Data> failContactList) {
            // ArrayList is Serializable, so the whole list goes into the bundle as one value, and
            // its Data items have to be serializable when the bundle is saved.
            args.putSerializable(FAIL_CONTACT_LIST_ARG, failContactList);
            return this;
        }

    }

}
