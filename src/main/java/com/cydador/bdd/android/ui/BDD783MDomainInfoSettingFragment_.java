/*
 * Extends BDD783MDomainInfoSettingFragment to supply its lifecycle wiring. In onCreate it
 * registers for view-change callbacks, reads the "tid" argument and obtains its helper instances.
 * onCreateView uses the superclass view or inflates the layout, and onViewCreated then fires the
 * notifier. That calls onViewChanged, which looks up each child view, attaches click handlers and
 * finally calls afterViews. onDestroyView clears those references, the done menu item routes to
 * onBtnSaveClicked, and the nested builder creates instances carrying "tid" in their arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TimezoneData;
import com.ralvovo.ama.ui.ImageUploadHelper_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD783MDomainInfoSettingFragment_
    extends BDD783MDomainInfoSettingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's tid setter and injectFragmentArguments_, so both sides
     * read and write the same entry.
     */
    public final static String TID_ARG = "tid";
    private View contentView_;
    /**
     * Holds the listeners registered while this fragment's onCreate runs; onViewCreated triggers
     * them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by class, so a second putBean for the same
     * class replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration inside init_ attaches
        // to it; restoring the previous notifier at the end leaves the shared setting as it was
        // before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so tid and the helpers are already set when the superclass's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup yields null
        // and onViewChanged skips listener setup.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes priority; the layout is inflated only as a
        // fallback, with attachToRoot false because the fragment manager adds the view to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd783m_domain_info_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping every view reference lets a fragment kept on the back stack release its old
        // view tree; onViewChanged reassigns them when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        domainPhoto = null;
        uploadImage = null;
        nameLi = null;
        descriptionLi = null;
        welcomeLi = null;
        welcomeMessageDescriptionInfo = null;
        categorySp = null;
        timeLi = null;
        addressLi = null;
        locationSnapshot = null;
        countrySp = null;
        timeZoneSp = null;
        phoneLi = null;
        linkLi = null;
        remarkLi = null;
        currencySp = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is usable here because a fragment is attached to its activity before
        // onCreate is called.
        uploadHelper = ImageUploadHelper_.getInstance_(getActivity() , this);
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        // Without this, the framework would not call onCreateOptionsMenu below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which init_ registered with this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD783MDomainInfoSettingFragment_ .FragmentBuilder_ builder() {
        return new BDD783MDomainInfoSettingFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id, and each cast assumes the widget type,
        // throwing ClassCastException on a mismatch.
        domainPhoto = ((ImageView) hasViews.internalFindViewById(R.id.domain_photo));
        uploadImage = ((TextView) hasViews.internalFindViewById(R.id.upload_image));
        nameLi = ((HorizontalLabelInputView) hasViews.internalFindViewById(R.id.name_li));
        descriptionLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.description_li));
        welcomeLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.welcome_li));
        welcomeMessageDescriptionInfo = ((TextView) hasViews.internalFindViewById(R.id.tv_welcome_message_description_info));
        categorySp = ((HorizontalSpinnerView) hasViews.internalFindViewById(R.id.category_sp));
        timeLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.time_li));
        addressLi = ((AddressVerticalLabelInputView) hasViews.internalFindViewById(R.id.address_li));
        locationSnapshot = ((ImageView) hasViews.internalFindViewById(R.id.location_snapshot));
        countrySp = ((HorizontalSpinnerView) hasViews.internalFindViewById(R.id.country_sp));
        timeZoneSp = ((HorizontalSpinnerView) hasViews.internalFindViewById(R.id.timezone_sp));
        phoneLi = ((PhoneLabelInputView) hasViews.internalFindViewById(R.id.phone_li));
        linkLi = ((HorizontalLabelInputView) hasViews.internalFindViewById(R.id.link_li));
        remarkLi = ((VerticalLabelInputView) hasViews.internalFindViewById(R.id.remark_li));
        currencySp = ((HorizontalSpinnerView) hasViews.internalFindViewById(R.id.currency_sp));
        // A click handler is attached only when its view was found, so a missing view is skipped
        // instead of throwing.
        if (uploadImage!= null) {
            uploadImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD783MDomainInfoSettingFragment_.this.onEditImageClicked();
                }

            }
            );
        }
        if (categorySp!= null) {
            categorySp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD783MDomainInfoSettingFragment_.this.onCategoryClicked();
                }

            }
            );
        }
        if (countrySp!= null) {
            countrySp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD783MDomainInfoSettingFragment_.this.onCountryNameClicked();
                }

            }
            );
        }
        if (timeZoneSp!= null) {
            timeZoneSp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD783MDomainInfoSettingFragment_.this.onTimeZoneClicked();
                }

            }
            );
        }
        if (currencySp!= null) {
            currencySp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD783MDomainInfoSettingFragment_.this.onCurrencyClicked();
                }

            }
            );
        }
        // Called last so afterViews sees every view field and click handler in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments or a missing key leave tid unchanged, which is null for a fresh
        // instance.
        if (args_ != null) {
            if (args_ .containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The done menu is inflated before calling super, so items added by the superclass come
        // after it.
        menuInflater.inflate(R.menu.common_menu_done, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only btn_done is consumed and returns true; any other id falls through to the
        // superclass.
        switch (menuItem.getItemId()) {
            case R.id.btn_done:
                onBtnSaveClicked();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void updateCountryAndTimeZone(final List<TimezoneData> timeZoneResultList, final String countrySelect) {
        // Runs the superclass update on the main thread with zero delay, so callers on background
        // threads can pass timezone results; the empty string is the task id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BDD783MDomainInfoSettingFragment_ .super.updateCountryAndTimeZone(timeZoneResultList, countrySelect);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD783MDomainInfoSettingFragment_ .FragmentBuilder_, BDD783MDomainInfoSettingFragment>
    {


        @Override
        public BDD783MDomainInfoSettingFragment build() {
            // Each build creates a new fragment and hands it the builder's arguments bundle, which
            // must be set before the fragment is attached.
            BDD783MDomainInfoSettingFragment_ fragment_ = new BDD783MDomainInfoSettingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Fluent setter that writes under TID_ARG, so calling it twice keeps only the last value.
         */
        public BDD783MDomainInfoSettingFragment_ .FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

    }

}
