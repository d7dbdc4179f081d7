/*
 * A composite address input: on creation it picks a starting country from the SIM card or the
 * default locale, loads that country's region tree through DataSourceHelper, and rebuilds its
 * field widgets in the order the region's address format gives. Picking an entry in one region
 * field fills the suggestions of the level below and clears the text of the lower levels. An
 * address passed to setValue is kept and written into the widgets once the matching region has
 * loaded, and getValue reads the widgets back into a PostalAddress. Choosing another country
 * through the picker result reloads the region and rebuilds every field.
 */
package com.belvalia.codegen.widget.addressinput;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.interfaces.OnActivityResultIntf;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.codegen.widget.LabeledWidget;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.data.PostalRegion;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity;

import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

public class CgAddressView extends CgWidget implements AddressItemClickListener<PostalRegion>, OnActivityResultIntf {
    /**
     * Region tree from the most recent load; null until the first load ends. setValue compares its
     * key to decide whether a reload is needed.
     */
    private PostalRegion mPostalRegion;
    private DataSourceHelper dataSourceHelper;
    /**
     * Fields in format order, replaced on each load; null before the first load, which is why the
     * loops below check it.
     */
    private List<AddressField> fieldOrder;
    private UiProvider uiProvider;
    /**
     * Address last given to setValue; it is written again after every region load, so it survives
     * a rebuild of the widgets.
     */
    private PostalAddress originAddress;
    private PhoneNumberUtil phoneNumberUtil;
    /**
     * One widget per field of the current format; entries are overwritten on each rebuild, and
     * keys from an earlier format are not removed.
     */
    private EnumMap<AddressField, CgWidget> inputWidgets;
    /**
     * Country code of the selected country; set at start-up, by the picker result and by setValue,
     * and copied into every value getValue returns.
     */
    private String regionCode;
    private LinearLayout ll_container;
    private TextView countryCodePicker;

    public CgAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CgAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgAddressView(Context context) {
        super(context);
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, FrameLayout frameLayout) {
        // ll_container must be found before createCountryView, because that starts the first
        // region load and the load's callback fills this container.
        inflater.inflate(R.layout.address_input_view, frameLayout, true);
        ll_container = (LinearLayout) findViewById(R.id.container);

        createCountryView(ll_container);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CgAddressView);
        String label = a.getString(R.styleable.CgAddressView_label);
        CgFieldSet cgFieldSet = (CgFieldSet) findViewById(R.id.root);
        cgFieldSet.setLabel(label);
        a.recycle();
    }

    /**
     * 创建国籍选择TextView
     */
    private void createCountryView(final LinearLayout ll_container) {
        // init must run first: the region check below uses phoneNumberUtil and requestCountryData
        // uses dataSourceHelper.
        init();
        countryCodePicker = (TextView) findViewById(R.id.country_picker);
        countryCodePicker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountryPickerView();
                CgAddressView.this.setOperateFlag(true);
            }
        });

        regionCode = CountryUtils.getSimCardCountryIso(getContext());
        // libphonenumber returns 0 for an unknown or unsupported region, e.g. when the SIM gives
        // no usable country, so the default locale's country is used instead, upper-cased to match
        // region codes.
        if (phoneNumberUtil.getCountryCodeForRegion(regionCode) == 0) {
            regionCode = Locale.getDefault().getCountry().toUpperCase();
        }
        countryCodePicker.setText(getCountryName(regionCode));
        requestCountryData(regionCode,ll_container);
    }

    private String getCountryName(String regionCode){
        return CountryUtils.getCountryNameFromEnum(regionCode, getContext());
    }

    /**
     * 启动国籍选择界面
     */
    public void startCountryPickerView(){
        try {
            // The picker is started by reflection on a static method taking a Context, a Boolean
            // and the current region; any failure, such as a missing class or method, is only
            // printed and no picker opens. The picked country comes back through
            // handleActivityResult.
            Class<?> clazz = Class.forName("com.cydador.acc.android.ui.Starter");
            Method method = clazz.getDeclaredMethod("startCountryPicker", Context.class, Boolean.class, String.class);
            method.invoke(null, getContext(), Boolean.FALSE, regionCode);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        uiProvider = new UiProvider(getContext());
        dataSourceHelper = new DataSourceHelper(getContext());
        inputWidgets = new EnumMap<>(AddressField.class);
    }

    /**
     * Reloads the given country into this view's own container; it does not change regionCode or
     * the picker text.
     */
    public void requestCountryData(String regionCode){
        requestCountryData(regionCode,ll_container);
    }

    /**
     * 请求国籍数据
     */
    private void requestCountryData(String regionCode,final LinearLayout ll_container) {
        // The dialog is shown before the request and dismissed only inside the load callback.
        showLoadingDialog();
        Ids ids = new Ids();
        // getContext() must be a CgContext or this cast throws; its tenant id goes into the
        // request ids.
        ids.tid(((CgContext)getContext()).getTenantId());
        dataSourceHelper.requestData(regionCode, "nts", ids, new DataLoadListener() {
            @Override
            public void dataLoadingEnd(PostalRegion postalRegion) {
                dismissLoadingDialog();
                // Stored before the rebuild so later setValue calls compare against this region's
                // key.
                mPostalRegion = postalRegion;
                createOtherViews(postalRegion,ll_container);
            }
        });
    }

    private void showLoadingDialog(){
        final Context context = getContext();
        // A dialog appears only when the host is a CgContextActivity whose current fragment is a
        // CgBaseFragment; any other host gets none.
        if(context instanceof CgContextActivity){
            Fragment fragment = ((CgContextActivity) context).getCurrentFragment();
            if(fragment != null && fragment instanceof CgBaseFragment){
                ((CgBaseFragment) fragment).showLoadingDialog();
            }
        }
    }

    private void dismissLoadingDialog(){
        final Context context = getContext();
        if(context instanceof CgContextActivity){
            Fragment fragment = ((CgContextActivity) context).getCurrentFragment();
            if(fragment != null && fragment instanceof CgBaseFragment){
                ((CgBaseFragment) fragment).dismissLoadingDialog();
            }
        }
    }
    /**
     * 根据国籍数据创建widget
     */
    private void createOtherViews(PostalRegion subRegion,LinearLayout ll_container) {
        // A format that parses to three fields yields three widgets in that order; the container
        // is emptied first so a country change leaves none of the old fields behind.
        fieldOrder = dataSourceHelper.parseFormatString(subRegion.getAddrFormat());
        ll_container.removeAllViews();
        for (AddressField addressField : fieldOrder) {
            CgWidget component = uiProvider.getViewByAddressField(addressField);
            inputWidgets.put(addressField, component);
            ll_container.addView(component);
            // Only the top level gets suggestions here; lower levels get theirs when a parent
            // entry is picked or an edited address is bound.
            if (addressField == AddressField.ADMIN_AREA) {//省
                bindViewAndData(addressField, subRegion.getSubRegions());
            }
        }
        // Runs after every widget exists, so an address set before or during loading is written
        // into the new widgets.
        checkBindDataForEdit(subRegion);
    }

    /**
     * 如果是编辑地址，则绑定地址控件的值
     */
    private void checkBindDataForEdit(PostalRegion subRegion) {
        if (originAddress != null) {
            // Text values are written even when the address's country differs from the loaded
            // region; only the suggestion cascade below needs a match.
            bindPostalAddress(originAddress);
            if (subRegion == null || StringUtil.isEmpty(originAddress.getCountry()) || StringUtil.isEmpty(originAddress.getAdminArea())
               || !originAddress.getCountry().equals(subRegion.getKey())) {
                return;
            }

            bindViewAndData(AddressField.ADMIN_AREA, subRegion.getSubRegions());

            for (PostalRegion province : subRegion.getSubRegions()) {
                // The admin area may be held as a key or as a display name, so both are compared;
                // an address whose admin area equals a province's display name selects that
                // province, and its cities become the locality suggestions.
                if (province.getKey().equals(originAddress.getAdminArea()) || province.getDispName().equals(originAddress.getAdminArea())) {
                    bindViewAndData(AddressField.LOCALITY, province.getSubRegions());
                    if (StringUtil.isEmpty(originAddress.getLocality())) {
                        return;
                    }
                    for (PostalRegion city : province.getSubRegions()) {
                        if (city.getKey().equals(originAddress.getLocality()) || city.getDispName().equals(originAddress.getLocality())) {
                            bindViewAndData(AddressField.DEPENDENT_LOCALITY, city.getSubRegions());
                            return;
                        }
                    }
                    // Only the first matching province is used.
                    break;
                }
            }
        }
    }

    private void bindPostalAddress(PostalAddress postalAddress) {
        if (fieldOrder != null) {
            for (AddressField addressField : fieldOrder) {
                // Only fields in the current format are written; parts of the address outside it
                // do not appear in the view.
                if (inputWidgets.containsKey(addressField)) {
                    String value = AddressUtils.getPostalAddressValue(postalAddress, addressField);
                    inputWidgets.get(addressField).setValue(value);
                }
            }
        }
    }

    /**
     * AutoCompleteTextView的点击事件
     */
    @Override
    public void onItemClick(AddressField addressField, PostalRegion t) {
        // An entry with null subregions changes nothing below it.
        if (t.getSubRegions() != null) {
            // Picking e.g. a province sets the child field's suggestions to its subregions and
            // clears the text of up to two levels below, so no stale lower value remains.
            AddressField child = AddressField.getChildId(addressField);
            if (child != null) {
                bindViewAndData(child, t.getSubRegions());
                if (inputWidgets.containsKey(child)) {
                    inputWidgets.get(child).setValue("");
                }
                child = AddressField.getChildId(child);
                if (child != null && inputWidgets.containsKey(child)) {
                    inputWidgets.get(child).setValue("");
                }
            }
        }
    }

    /**
     * The cast assumes the field's widget is a CgAutoCompletionTextView, which holds for the three
     * region levels that UiProvider builds with that class.
     */
    private void bindViewAndData(AddressField addressField, List<PostalRegion> stringList) {
        if (inputWidgets.containsKey(addressField)) {
            CgWidget cgAutoCompletionTextView = inputWidgets.get(addressField);
            if (cgAutoCompletionTextView != null) {
                ((CgAutoCompletionTextView) cgAutoCompletionTextView).setAutoSource(addressField, stringList, this);
            }
        }
    }

    @Override
    public void enableDirtyMonitoring() {
        super.enableDirtyMonitoring();
        // Before the first load there are no field widgets, so only the base monitoring is
        // enabled.
        if (fieldOrder!=null) {
            for (AddressField addressField : fieldOrder) {
                ((LabeledWidget) inputWidgets.get(addressField)).enableDirtyMonitoring();
            }
        }
    }

    @Override
    public boolean isValueChanged() {
        if (fieldOrder != null) {
            for (AddressField addressField: fieldOrder) {
                // True as soon as any field widget reports a change; false before the first load.
                if (((LabeledWidget) inputWidgets.get(addressField)).isValueChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setValue(Object value) {
        super.setValueSilently(value);
        if (value instanceof PostalAddress) {
            this.originAddress = (PostalAddress) value;
            // Compare against the loaded region's key, or against the start-up code while nothing
            // has loaded yet.
            String previousRegion = mPostalRegion != null ? mPostalRegion.getKey() : regionCode;
            regionCode = originAddress.getCountry();
            countryCodePicker.setText(getCountryName(regionCode));
            if (!StringUtil.isEmpty(regionCode) && !regionCode.equals(previousRegion)) {
                // A different country reloads its region; the load callback binds the values.
                requestCountryData(regionCode, ll_container);
            } else {
                // Same country or no country: bind into the existing widgets. If no load has
                // finished, fieldOrder is null and nothing is written yet; the pending load's
                // callback binds the address.
                checkBindDataForEdit(mPostalRegion);
            }
        }
    }

    @Override
    public Object getValue() {
        PostalAddress postalAddress = new PostalAddress();
        // The country comes from regionCode, not from a widget, so it is set even when the format
        // has no country field.
        postalAddress.setCountry(regionCode);
        if (fieldOrder != null) {
        for (AddressField addressField : fieldOrder) {
                if (inputWidgets.containsKey(addressField)) {
                    String value = (String)inputWidgets.get(addressField).getValue();
                    AddressUtils.setPostalAddressValue(postalAddress, addressField, value);
                }
            }
        }

        // An address holding only a country counts as empty: when all five of these parts are
        // empty, null is returned; recipient, organization and sorting code are not checked.
        if (StringUtil.isEmpty(postalAddress.getAdminArea()) && StringUtil.isEmpty(postalAddress.getLocality()) &&
                StringUtil.isEmpty(postalAddress.getDependentLocality()) && StringUtil.isEmpty(postalAddress.getStreetAddress()) &&
                StringUtil.isEmpty(postalAddress.getPostalCode()))  {
            return null;
        }

        return postalAddress;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful country-picker result that carries data is handled; other request
        // codes are ignored here.
        if (requestCode == RequestCodeStore.RESULT_COUNTRY_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            CountryPickerViewActivity.CountryData countryData = (CountryPickerViewActivity.CountryData) data.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData);
            if(countryData != null) {
                regionCode = countryData.regionCode;
                countryCodePicker.setText(getCountryName(regionCode));
                // Rebuilds every field; a previously set originAddress is written into the new
                // fields again, but its region suggestions are bound only if its country matches
                // the new region.
                requestCountryData(regionCode, ll_container);
            }
        }
    }

    @Override
    public String getFieldLabel() {
        // The composite has no label of its own here; the fieldset label comes from the styled
        // attribute in onStyleView.
        return "";
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }
}
