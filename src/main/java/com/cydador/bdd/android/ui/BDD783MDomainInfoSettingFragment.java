/*
 * A settings screen that loads a domain's business profile and its category list from the REST
 * layer, lets the user edit it, and saves it back. EboLoadingTask fills infoEbo and categoryList
 * in the background, then updateData copies them into the views. Pickers for image, map, phone
 * country, region, time zone and currency report back through helperCallback and
 * onFragmentIntentResult, and they update the shared selection fields. Saving goes through
 * showSaveConfirmDialog and authenticateInfo to UpdateTenantInfoTask, which reads the views,
 * upserts, renames the local Domain row, broadcasts the change and finishes the activity.
 * afterViews must run first, because getDomainNaming sets the domainNaming text that every label
 * reads.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BizInfoEbo;
import com.belvalia.bdd.api.android.data.BizInfoGetBizInfoByTidArgData;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.CurrencyEnum;
import com.belvalia.bdd.api.android.data.DomainTypeEnum;
import com.belvalia.bdd.api.android.data.TimezoneData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.belvalia.bdd.api.android.resource.BDD764MRsc;
import com.belvalia.map.ActivityWrapper;
import com.belvalia.map.LocationServiceProvider;
import com.belvalia.map.MapPickerResult;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDDCustom783M3CountryListFragment_;
import com.cydador.acc.android.ui.BDDCustom783M4CurrencyListFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.Url;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Consumes back presses so that unsaved edits can be confirmed before the activity finishes.
 */
public class BDD783MDomainInfoSettingFragment extends AmaFragment<SingleFragmentActivity> implements OnBackPressedListener, ActivityRegistered {

    private static final Logger logger = LoggerFactory.getLogger(BDD783MDomainInfoSettingFragment.class);
    /**
     * Sent as the tid of the profile requests and as the did of the upsert, and used as the key of
     * the local Domain row.
     */
    protected String tid;
    protected ImageView domainPhoto;
    protected ImageUploadHelper uploadHelper;
    protected TextView  uploadImage;
    protected HorizontalLabelInputView nameLi;
    protected VerticalLabelInputView descriptionLi;
    protected VerticalLabelInputView welcomeLi;
    protected TextView welcomeMessageDescriptionInfo;
    protected HorizontalSpinnerView categorySp;
    protected VerticalLabelInputView timeLi;
    protected AddressVerticalLabelInputView addressLi;
    protected ImageView locationSnapshot;
    protected PhoneLabelInputView phoneLi;
    protected HorizontalLabelInputView linkLi;
    protected VerticalLabelInputView remarkLi;
    protected HorizontalSpinnerView countrySp;
    protected HorizontalSpinnerView timeZoneSp;
    protected HorizontalSpinnerView currencySp;
    /**
     * Shared singleton used only after a successful upsert, to keep the stored domain name in step
     * with the server.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Filled on the loading task's background thread and null until then. Its order defines the
     * index that both the category dialog and getCategoryType use.
     */
    private List<CommunityCatEbo> categoryList;
    /**
     * The profile as loaded from the server. It is the baseline for isInfoChanged and the
     * save-time comparison of country and time zone, and it stays null if the load fails or is
     * still running.
     */
    private BizInfoEbo infoEbo;
    /**
     * The current location. It is replaced by the map picker and set to null on save when the
     * address text is empty.
     */
    private GeoPoint geoPoint;
    /**
     * Set by getDomainNaming in afterViews and read by every label and hint, several of them in
     * lowercase.
     */
    private String domainNaming;
    private String geoPlace;
    /**
     * Starts as the device's default region and is then updated by the phone country picker, which
     * receives it back as its preselection.
     */
    private String regionCode;
    /**
     * Null until an image is picked. It is uploaded with the upsert and returned to the caller
     * under the "uri" extra.
     */
    private Uri photoUri;
    private LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;
    /**
     * Set once any image is picked and never reset, so one pick always counts as a change on back
     * press.
     */
    private boolean isCropImage = false;
    private LoadingIndicatorDialog loadingDialog = null;
    /**
     * The user's current region, time zone and currency. They are seeded from the loaded profile
     * and copied into the save request.
     */
    private CountryEnum selectCountryEnum = null;
    private String selectTimeZone = null;
    private CurrencyEnum selectCurrencyEnum = null;

    protected SkyMobileSetting skyMobileSetting;

    /**
     * The same instance goes to startChooser and onStateRestored, so an image picked across an
     * activity recreation still lands in these fields.
     */
    private ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {

        @Override
        public void onFileReady(Uri uri) {
            photoUri = uri;
            BDDImageLoader.loadPhoto(domainPhoto, photoUri);
            isCropImage = true;
        }

        // Turns each path into a file URI but shows and uploads only the first one. A null or
        // empty list leaves the current photo and the change flag untouched.
        @Override
        public void onFileReady(List<String> realFiles, int selectedIndex) {
            super.onFileReady(realFiles, selectedIndex);
            if (realFiles != null && !realFiles.isEmpty()) {
                List<Uri> fileUris = new ArrayList<>();

                for (String realFile : realFiles) {
                    Uri fileUri = Uri.fromFile(new File(realFile));
                    fileUris.add(fileUri);
                }

                photoUri = fileUris.get(0);
                BDDImageLoader.loadPhoto(domainPhoto, photoUri);

                isCropImage = true;
            }
        }
    };

    protected void onBtnSaveClicked() {
        showSaveConfirmDialog();
    }

    /**
     * The confirm dialog is built every time but shown only when a work-type app changes the
     * country or time zone. In every other case the validation and save run straight away. On
     * success the task finishes the activity, which removes the dialog with it.
     */
    private void showSaveConfirmDialog(){
        final DialogHelper messageDialog = DialogHelper.getMessageDialog(
                getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_783m_2_ppContent_confirmTimeZone)
        );

        messageDialog.setButtonText(
                getString(R.string.bdd_system_common_btn_yes),
                getString(R.string.bdd_system_common_btn_no)
        );

        messageDialog.setButtonListeners(v -> {
            if(authenticateInfo()){
                UpdateTenantInfoTask task = new UpdateTenantInfoTask(getActivity());
                task.execute();
                manageAsyncTask(task);
            }
        }, v -> {
            messageDialog.dismiss();
        });

        // The comparison is case-insensitive against the loaded profile. For example, if the
        // country and time zone are the same as loaded, the save skips the prompt. A null
        // selectCountryEnum always takes the prompting branch.
        if(selectCountryEnum != null &&
                infoEbo.country.name().equalsIgnoreCase(selectCountryEnum.name()) &&
                infoEbo.timeZone.equalsIgnoreCase(selectTimeZone)){
            if(authenticateInfo()){
                UpdateTenantInfoTask task = new UpdateTenantInfoTask(getActivity());
                task.execute();
                manageAsyncTask(task);
            }
        }else {
            // Non-work apps save a changed country or time zone without asking.
            if(AppType.isWorkType(getActivity())) {
                messageDialog.show();
            } else {
                if(authenticateInfo()){
                    UpdateTenantInfoTask task = new UpdateTenantInfoTask(getActivity());
                    task.execute();
                    manageAsyncTask(task);
                }
            }
        }
    }

    /**
     * Short-circuit order: name, then link, then phone. The first failure shows its own message
     * and stops, so the user sees one error at a time.
     */
    private boolean authenticateInfo() {
        return authenticateDomainName(nameLi.getInput().getText().toString().trim())
                && authenticateLink(linkLi.getInput().getText().toString())
                && authenticateContactNumber(phoneLi.getCountryCode(), phoneLi.getInput().getText().toString());
    }

    /**
     * Domain Name required
     * @param name domain name
     * @return is name valid
     */
    private boolean authenticateDomainName(String name) {
        // A blank name is reported as client error code 326, with the domain naming text as its
        // argument.
        if (StringUtil.isEmpty(name)) {
            final Context context = getContext();
            ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(
                    context,
                    326,
                    new String[]{domainNaming});
            return false;
        }
        return true;
    }
    /**
     * website should correct when it not empty
     * @param link url
     * @return is url valid
     */
    private boolean authenticateLink(String link) {
        if (!StringUtil.isEmpty(link)) {// when empty no need authenticate
            // matches() requires the whole text to fit the pattern. This text is not trimmed,
            // unlike the name.
            if (!Patterns.WEB_URL.matcher(link).matches()) {
                showDialog(getString(R.string.bdd_783m_2_msg_websiteIncorrect));
                return false;
            }
        }
        return true;
    }
    /**
     * phone should correct when it not empty
     * @param countryCode country code
     * @param number phone number
     * @return is phone valid
     */
    private boolean authenticateContactNumber(String countryCode, String number) {
        if (!StringUtil.isEmpty(number)) {// when empty no need authenticate
            // The country code and number are joined without a plus sign, for example "44" and
            // "2071234567" become "442071234567", and then the whole string is checked against
            // Patterns.PHONE.
            final String fullNumber = countryCode + number;
            if (!Patterns.PHONE.matcher(fullNumber).matches()) {
                showDialog(getString(R.string.bdd_783m_2_msg_phoneIncorrect));
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        if (isInfoChanged()) {// when user not change anything do not need to be comfired
            showConfirmDialog();
            return true;
        }
        getActivity().finish();
        return true;
    }

    /**
     * Returns false while infoEbo is null, so leaving before the load completes never asks.
     * Category counts only in buddy-type apps. geoPoint is compared by reference, so any point
     * from the map picker counts as a change.
     */
    private boolean isInfoChanged() {
        return infoEbo != null && (
                isNotEquals(infoEbo.name, nameLi.getInput().getText().toString().trim())
                        || isNotEquals(infoEbo.dscr, descriptionLi.getInput().getText().toString().trim())
                        || isNotEquals(infoEbo.welcomeMessage, welcomeLi.getInput().getText().toString().trim())
                        || (infoEbo.domainType != getCategoryType() && AppType.isBuddyType(getActivity()))
                        || isNotEquals(infoEbo.timeInfo, timeLi.getInput().getText().toString().trim())
                        || isNotEquals(infoEbo.address, addressLi.getInput().getText().toString().trim())
                        || infoEbo.geoPoint != geoPoint
                        || (infoEbo.phoneNumber == null && StringUtil.isNonEmpty(getContactNumber()))
                        || ((infoEbo.phoneNumber != null) && isNotEquals(infoEbo.phoneNumber.getValue(), getContactNumber().getValue()))
                        || isNotEquals((infoEbo.homePage != null) ? infoEbo.homePage.getValue() : null, linkLi.getInput().getText().toString().trim())
                        || (isNotEquals(infoEbo.remark, remarkLi.getInput().getText().toString().trim()))
                        || (isCropImage)
        );
    }

    /**
     * Treats a stored null and an entered empty string as equal. For example, stored null with
     * input "" gives false. When s1 is null, s2 must be non-null.
     */
    private boolean isNotEquals(String s1, String s2) {
        return !((s1 == null && s2 == null)
                || (s1 == null && s2.equals(""))
                || StringUtil.equals(s1, s2));

    }

    /**
     * Confirming finishes the activity without saving, and cancel only closes the dialog.
     */
    private void showConfirmDialog(){
        final DialogHelper messageDialog = DialogHelper.getMessageDialog(
                getActivity(),
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                getString(R.string.bdd_system_common_msg_leavePage)
        );

        messageDialog.setButtonText(getString(R.string.bdd_system_common_btn_confirm),
                getString(R.string.bdd_system_common_btn_cancel));

        messageDialog.setButtonListeners(v -> {
            getActivity().finish();
        }, v -> {
            messageDialog.dismiss();
        });
        messageDialog.show();
    }

    /**
     * Loads the category list first and then the profile. Both run on the background thread, and
     * any exception cancels the task with null.
     */
    private class EboLoadingTask extends AccAsyncTask<Void, Void, RestResult<BizInfoEbo>>{
        EboLoadingTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<BizInfoEbo> doInBackground(Void... params) {
            try {
                final BDD753MRsc Rsc = RestRscHolder.getObjectMap(BDD753MRsc.class);
                BizInfoGetBizInfoByTidArgData arg = new BizInfoGetBizInfoByTidArgData();
                arg.tid = tid;
                Ids ids = new Ids().tid(tid);
                // Assigns the field from the background thread before the profile request. A
                // failure here skips the profile request and lands in the catch.
                categoryList = (List<CommunityCatEbo>) RestRscHolder.getObjectMap(BDD764MRsc.class).listAllCatSync(ids).getEntity();
                return Rsc.getBizInfoByTidSync(arg, ids);
            } catch (Exception e) {
                logger.error("BDD753MRsc.getBizInfo() failed!", e);
                cancelOnException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult<BizInfoEbo> result) {
            super.onPostExecute(result);
            // A detached fragment, a failed request or an empty entity leaves the views unfilled
            // and infoEbo null, so the region and time zone handlers return early.
            if (getActivity() == null || result == null || result.getEntity() == null) {
                return;
            }

            // Assigned before updateData because initDomainImage reads the field, not the
            // parameter.
            infoEbo = result.getEntity();
            updateData(infoEbo);
        }

    }

    /**
     * Fills the fields in screen order. The country row is hidden when there is no localized name.
     * The arrow and text style show whether a region can be picked, which needs more than one
     * available region.
     */
    private void updateData(BizInfoEbo ebo) {
        initDomainImage();
        initDoaminName(ebo);
        initDescription(ebo);
        initWelcomeDialogDescription(ebo);
        initDomainType(ebo);
        initBusinessTime(ebo);
        initLocationInfo(ebo);
        initContactNumber(ebo.phoneNumber);
        initWebsiteLink(ebo.homePage);
        initRemark(ebo);

        if (StringUtil.isEmpty(ebo.countryL10N)) {
            countrySp.setVisibility(View.GONE);
        }else {
            countrySp.setVisibility(View.VISIBLE);
            countrySp.setInputText(ebo.countryL10N);
            selectCountryEnum = ebo.country;
            // With a null list or exactly one region, the country is fixed. This matches the early
            // return in onCountryNameClicked.
            if(ebo.availRegion == null || ebo.availRegion.size() == 1){
                countrySp.getArrowView().setVisibility(View.GONE);
                setRegionCanNotSelectStyle();
            }else{
                countrySp.getArrowView().setVisibility(View.VISIBLE);
                setRegionCanSelectStyle();
            }
        }

        if (StringUtil.isEmpty(ebo.timeZoneL10N)) {
            timeZoneSp.setVisibility(View.GONE);
        }else {
            timeZoneSp.setVisibility(View.VISIBLE);
            timeZoneSp.setInputText(ebo.timeZoneL10N);
            selectTimeZone = ebo.timeZone;
            // With no region list, updateTimeZoneSelectUI finds no zones and the time zone cannot
            // be changed.
            updateTimeZoneSelectUI(ebo);
        }

        if(ebo.currency != null){
            // Shown as a Money.CurrencyText built from the localized currency name and the enum
            // name.
            currencySp.setInputText(new Money.CurrencyText(ebo.currency.toString(getActivity()), ebo.currency.name()).toString());
            selectCurrencyEnum = ebo.currency;
        }
    }

    /**
     * Finds the time zones of the region whose localized name equals the displayed country text,
     * ignoring case. If several match, the last one wins. Zero matches or exactly one zone make
     * the time zone fixed.
     */
    private void updateTimeZoneSelectUI(BizInfoEbo ebo){
        List<TimezoneData> timezoneData = null;
        for(int j=0; ebo.availRegion != null && j<ebo.availRegion.size(); j++){
            if(countrySp.getInput().getText().toString().equalsIgnoreCase(ebo.availRegion.get(j).region.toString(getActivity()))){
                timezoneData = ebo.availRegion.get(j).timezones;
            }
        }

        if(timezoneData == null || timezoneData.size() == 1){
            timeZoneSp.getArrowView().setVisibility(View.GONE);
            setTimeZoneCanNotSelectStyle();
        }else{
            timeZoneSp.getArrowView().setVisibility(View.VISIBLE);
            setTimeZoneCanSelectStyle();
        }
    }

    /**
     * Loads the stored large image, if any, and shows the edit caption in white with the lowercase
     * domain naming.
     */
    private void initDomainImage() {
        if (infoEbo.photo != null) {
            BDDImageLoader.loadPhoto(domainPhoto, infoEbo.photo.getLargeUrl());
        }

        uploadImage.setText(getString(R.string.bdd_783m_2_btn_editDomainImage, domainNaming.toLowerCase()));
        uploadImage.setTextColor(Color.WHITE);
        uploadImage.setVisibility(View.VISIBLE);
    }

    private void initDoaminName(BizInfoEbo ebo) {
        nameLi.setLabelText(getString(R.string.bdd_783m_2_listItem_domainName, domainNaming));
        nameLi.setInputText(ebo.name);
        nameLi.setInputHint(getString(R.string.bdd_783m_2_hint_domainName,domainNaming.toLowerCase()));
    }

    private void initDescription(BizInfoEbo ebo) {
        descriptionLi.setLabelText(getString(R.string.bdd_783m_2_listItem_description, domainNaming));
        descriptionLi.setInputText(ebo.dscr);
        descriptionLi.setInputHint(getString(R.string.bdd_783m_2_hint_description,domainNaming.toLowerCase()));
    }

    private void initWelcomeDialogDescription(BizInfoEbo ebo) {
        welcomeLi.setInputText(ebo.welcomeMessage);
        welcomeMessageDescriptionInfo.setText(getString(R.string.bdd_783m_2_info_welcomeMsg,
                skyMobileSetting.getDomainNamingByAppType()));
    }

    private void initDomainType(BizInfoEbo ebo) {
        if (AppType.isWorkType(getActivity())) {
            categorySp.setVisibility(View.GONE);
        } else {
            categorySp.setInputText(ebo.domainTypeName);
        }
    }

    private void initBusinessTime(BizInfoEbo ebo) {
        timeLi.setInputText(ebo.timeInfo);
    }

    /**
     * Tapping the address opens the map picker, centred on the current point when there is one,
     * otherwise searching the typed address. The pick returns as PLACE_PICKER to
     * handleMapPickResult.
     */
    private void initLocationInfo(BizInfoEbo ebo) {
        addressLi.setListener(() -> {
            if (geoPoint != null) {
                mapUtils.startMapPicker(new ActivityWrapper(getActivity()), RequestCodeStore.PLACE_PICKER, geoPoint.getX(), geoPoint.getY(), null);
            } else {
                mapUtils.startMapPicker(new ActivityWrapper(getActivity()), RequestCodeStore.PLACE_PICKER, null, null, addressLi.getInput().getText().toString().trim());
            }
        });
        addressLi.setLabelText(getString(R.string.bdd_783m_2_listItem_domainAdd, domainNaming));
        addressLi.setInputHint(getString(R.string.bdd_783m_2_hint_domainAdd, domainNaming.toLowerCase()));

        // Seeds the fields that the map picker and save later replace.
        geoPlace = ebo.address;
        geoPoint = ebo.geoPoint;

        initLocationInfo(geoPlace, geoPoint);
    }

    /**
     * Parses the stored value with an empty default region, so only numbers in international form
     * with a leading plus parse. On failure the default country code from initCountryPicker stays
     * and the number field stays empty.
     */
    private void initContactNumber(Phone phoneNumber) {
        if (phoneNumber != null) {
            try {
                final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                final Phonenumber.PhoneNumber phoneNumberObject = phoneUtil.parse(phoneNumber.getValue(), "");
                phoneLi.setCountryCode(String.valueOf(phoneNumberObject.getCountryCode()));
                phoneLi.setInputText(phoneNumber.getNumber());
            } catch (NumberParseException e) {
                e.printStackTrace();
            }
        }
        phoneLi.setInputHint(getString(R.string.bdd_783m_2_hint_domainPhone, domainNaming.toLowerCase()));
        // Opens the country picker preselected with regionCode. Its result comes back as
        // RESULT_COUNTRY_PICKER.
        phoneLi.setListener(() -> {
            Starter.startCountryPicker(getActivity(),true, regionCode);
        });
    }

    private void initWebsiteLink(Url homePage) {
        if (homePage != null) {
            linkLi.setInputText(homePage.getValue());
        }
        linkLi.setInputHint(getString(R.string.bdd_783m_2_hint_domainWebsite, domainNaming.toLowerCase()));
    }

    private void initRemark(BizInfoEbo ebo) {
        remarkLi.setInputText(ebo.remark);
    }

    /**
     * Caches the naming in the field so that the labels set later can reuse it.
     */
    private String getDomainNaming() {
        domainNaming = skyMobileSetting.getDomainNamingByAppType();
        return domainNaming;
    }

    /**
     * Its own infoEbo shadows the fragment's field. It is a fresh object that holds only the
     * values being sent, and the loaded baseline is left as it was.
     */
    private class UpdateTenantInfoTask extends AccAsyncTask<Void, Void, Void> {

        BizInfoEbo infoEbo = new BizInfoEbo();

        UpdateTenantInfoTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Unlike the validation, the saved name is not trimmed.
            infoEbo.name = nameLi.getInput().getText().toString();
            infoEbo.dscr = descriptionLi.getInput().getText().toString();
            infoEbo.welcomeMessage = welcomeLi.getInput().getText().toString();
            if (AppType.isBuddyType(getActivity())) {
                infoEbo.domainType = getCategoryType();
            }

            infoEbo.timeInfo = timeLi.getInput().getText().toString();
            infoEbo.address = addressLi.getInput().getText().toString();

            // An empty address clears both the place and the point, so the request carries a null
            // geoPoint.
            if(infoEbo.address.length() == 0){
                geoPlace = null;
                geoPoint = null;
            }
            //for clear geo point
            infoEbo.geoPoint = geoPoint;
            infoEbo.phoneNumber = getContactNumber();
            // Always a non-null Url, even for empty text.
            infoEbo.homePage = new Url(linkLi.getInput().getText().toString());
            infoEbo.remark = remarkLi.getInput().getText().toString();
            infoEbo.tid = tid;

            // Country and time zone are copied as a pair from the current selections.
            if(countrySp.getInput().getText() != null && timeZoneSp.getInput().getText() != null){
                infoEbo.country = selectCountryEnum;
                infoEbo.timeZone = selectTimeZone;
            }

            if(currencySp.getInput().getText() != null){
                infoEbo.currency = selectCurrencyEnum;
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            final BDD753MRsc Rsc = RestRscHolder.getObjectMap(BDD753MRsc.class);
            // The tid is added only when both country and time zone are being sent.
            Ids ids = new Ids().did(tid);
            if(infoEbo.country != null && infoEbo.timeZone != null){
                ids = new Ids().did(tid).tid(tid);
            }
            // photoUri is null when no new image was picked.
            RestResult<Void> updateResult = Rsc.upsertBizInfo(infoEbo, photoUri, ids);

            // A failed upsert cancels with its exception and leaves the local database untouched.
            if (!updateResult.isSuccess()) {
                cancelOnException(updateResult.getRestException());
                return null;
            }
            // The local domain name is updated only after the upsert succeeds.
            Domain domain = domainDao.queryDomainByDid(tid);
            domain.name = infoEbo.name;
            // A database failure is only logged. The task still completes, so the activity still
            // finishes with RESULT_OK.
            try {
                domainDao.update(domain);
            } catch (SQLException e) {
                logger.debug("Update domain from db failed");
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Update broadcast
            long attempId = CacheUpdatedActionHelper.nextBroadcastId(getActivity());
            CacheUpdatedActionHelper.broadcastDomainProfileUpdate(getActivity(), attempId, tid, 1, 1);

            Intent intent = new Intent();
            intent.putExtra("uri", photoUri);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Maps the displayed category text back to its enum through getSelectedPosition. No match, or
     * no category list, gives DomainTypeEnum.Other.
     */
    private DomainTypeEnum getCategoryType(){
        int selectedPosition = getSelectedPosition();
        return (selectedPosition != -1) ? categoryList.get(selectedPosition).domainType : DomainTypeEnum.Other;
    }

    /**
     * An empty number gives Phone("") rather than null, so a cleared phone is still sent as a
     * value.
     */
    private Phone getContactNumber() {
        String countryCode = phoneLi.getCountryCode();
        String number = phoneLi.getInput().getText().toString();
        if ("".equals(number)) {
            return new Phone("");
        } else {
            return new Phone(countryCode, number);
        }
    }

    /**
     * Asks the helper for a 4:3 image. The picked file comes back through helperCallback.
     */
    void onEditImageClicked() {
        uploadHelper.setIsFourToThreeRatio(true);
        uploadHelper.startChooser(this, true, false,true, helperCallback, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uploadHelper.onSaveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        uploadHelper.onStateRestored(this, savedInstanceState, helperCallback);
    }

    void onCategoryClicked() {
        showTypeSelectDialog();
    }

    /**
     * Preselects the row that matches the current text. With -1 no row is checked. A choice only
     * sets the text, and the enum is derived from it later.
     */
    private void showTypeSelectDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String [] categoryListArray =  getCategoryListArray();
        final int checkedItem = getSelectedPosition();
        builder.setSingleChoiceItems(categoryListArray, checkedItem, (dialog, listPosition) -> {
            categorySp.getInput().setText(categoryListArray[listPosition]);

            dialog.dismiss();
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Scrolls the list to the checked row.
        dialog.getListView().setSelection(checkedItem);
    }

    /**
     * Localized names in categoryList order, so an index in this array is an index in
     * categoryList. A null list gives an empty array.
     */
    private String[] getCategoryListArray() {
        String[] categoryListArray;
        if (categoryList != null) {
            categoryListArray = new String[categoryList.size()];
            for (int i = 0; i < categoryList.size(); i++) {
                categoryListArray[i] = categoryList.get(i).domainType.toString(getActivity());
            }
        } else {
            categoryListArray = new String[0];
        }
        return categoryListArray;
    }

    /**
     * Returns the first category whose localized name equals the displayed text, or -1.
     */
    private int getSelectedPosition() {
        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                CommunityCatEbo ebo = categoryList.get(i);
                if (ebo.domainType.toString(getActivity()).equals(categorySp.getInput().getText().toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Order matters: domainNaming is set before the load, whose result reads it, and the default
     * phone country is set before the stored number can replace it.
     */
    void afterViews() {
        setTitle(getDomainNaming());
        initCountryPicker();
        getTenantData();
    }

    private void setTitle(String domainName){
        if(getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(getString(R.string.bdd_783m_2_header_editDomainInfo, domainName));
        }
    }

    private void initCountryPicker(){
        // The device's default region supplies the initial phone country code.
        regionCode = CountryUtils.getDefaultRegionCode(requireContext());
        phoneLi.setCountryCode(""+CountryUtils.getCountryCode(regionCode));
    }
    private void getTenantData() {

        EboLoadingTask task = new EboLoadingTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCodeStore.RESULT_COUNTRY_PICKER:
                handleCountryCodeResult(data);
                break;
            case RequestCodeStore.PLACE_PICKER:
                handleMapPickResult(data);
                break;
            case RequestCodeStore.SELECT_REGION:
                handleRegionPickerResult(data);
                break;
            case RequestCodeStore.SELECT_CURRENCY:
                handleCurrencyPickerResult(data);
                // the result is also passed on to the upload helper
            default:
                uploadHelper.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Ignores a missing intent or missing extra. Otherwise it keeps the region for the next picker
     * launch and shows its calling code.
     */
    private void handleCountryCodeResult(Intent data) {
        if (data != null) {
            final CountryPickerViewActivity.CountryData countryData = (CountryPickerViewActivity.CountryData) data.getSerializableExtra(CountryPickerViewActivity.ExtraCountryData);
            if(countryData != null) {
                regionCode = countryData.regionCode;
                phoneLi.setCountryCode(""+countryData.countryCode);
            }
        }
    }

    /**
     * Takes the address line and coordinates from the map result and redraws the address and
     * snapshot. The new GeoPoint makes isInfoChanged report a change.
     */
    private void handleMapPickResult(Intent data) {
        if (data != null) {
            MapPickerResult result = mapUtils.getMapPickerResult(data);
            if (result != null) {
                geoPlace = result.getStyle1String();
                geoPoint = new GeoPoint(result.getLat(), result.getLng());

                initLocationInfo(geoPlace, geoPoint);
            }
        }
    }

    /**
     * Converts the picker's CountryEnum to this package's CountryEnum by name, stores it as the
     * selection, and then loads that region's time zones.
     */
    private void handleRegionPickerResult(Intent data) {
        if (data != null) {
            com.solrotor.abs.android.data.CountryEnum enum1 = (com.solrotor.abs.android.data.CountryEnum)data.getSerializableExtra("position");
            countrySp.setInputText(enum1.toString(getActivity()));
            selectCountryEnum = CountryEnum.getEnum(enum1.name());
            getTimeZoneData(CountryEnum.getEnum(enum1.name()));
        }
    }

    /**
     * Shows and stores the picked currency in the same CurrencyText form that updateData uses.
     */
    private void handleCurrencyPickerResult(Intent data) {
        if (data != null) {
            CurrencyEnum enum1 = (CurrencyEnum)data.getSerializableExtra("position");
            currencySp.setInputText(new Money.CurrencyText(enum1.toString(getActivity()), enum1.name()).toString());
            selectCurrencyEnum = CurrencyEnum.getEnum(enum1.name());
        }
    }

    /**
     * Does nothing before the profile loads or when exactly one region is available. Otherwise it
     * passes the regions under "regionTimezoneData" and expects SELECT_REGION back.
     */
    protected void onCountryNameClicked(){
        if(infoEbo == null || infoEbo.availRegion == null || infoEbo.availRegion.size() == 1) {
            return;
        }

        ArrayList<Object> regionArrayList = new ArrayList<>();
        regionArrayList.addAll(infoEbo.availRegion);
        Bundle bundle = new Bundle();
        bundle.putSerializable("regionTimezoneData", regionArrayList);
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom783M3CountryListFragment_.class.getCanonicalName()).args(bundle).displayEventCenterOption(false).startForResult(RequestCodeStore.SELECT_REGION);
    }

    /**
     * Finds the time zones of the displayed country, as updateTimeZoneSelectUI does, and opens the
     * chooser only when there is more than one.
     */
    protected void onTimeZoneClicked(){
        if(infoEbo == null || infoEbo.availRegion == null){
            return;
        }

        List<TimezoneData> timezoneData = null;
        for(int i=0; i<infoEbo.availRegion.size(); i++){
            if(countrySp.getInput().getText().toString().equalsIgnoreCase(infoEbo.availRegion.get(i).region.toString(getActivity()))){
                timezoneData = infoEbo.availRegion.get(i).timezones;
            }
        }

        if(timezoneData == null || timezoneData.size() == 1){
            return;
        }else{
            updateCountryAndTimeZone(timezoneData, countrySp.getInput().toString());
        }
    }

    protected void onCurrencyClicked(){
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom783M4CurrencyListFragment_.class.getCanonicalName()).displayEventCenterOption(false).startForResult(RequestCodeStore.SELECT_CURRENCY);
    }

    /**
     * Matches the region by enum name against selectCountryEnum, which the caller sets first.
     * Needs the loaded profile. The parameter supplies only the display name.
     */
    private void getTimeZoneData(CountryEnum countryEnum){
        List<TimezoneData> timezoneData = null;
        for(int i=0; i<infoEbo.availRegion.size(); i++){
            if(selectCountryEnum.name().equalsIgnoreCase(infoEbo.availRegion.get(i).region.name())){
                timezoneData = infoEbo.availRegion.get(i).timezones;
            }
        }
        final String selectedCountry = countryEnum.toString(getActivity());

        updateCountryAndTimeZone(timezoneData, selectedCountry);
    }

    /**
     * A null list changes nothing. One zone is applied directly and made fixed. More than one zone
     * opens a single-choice list dialog.
     */
    protected void updateCountryAndTimeZone(List<TimezoneData> timezoneData, String selectedCountry){
        if(timezoneData == null){
            return;
        }

        // Cleared first so the cancel listener can tell that nothing was picked.
        timeZoneSp.setInputText("");

        if(timezoneData.size() == 1){
            timeZoneSp.getArrowView().setVisibility(View.GONE);
            setTimeZoneCanNotSelectStyle();
            timeZoneSp.setInputText(timezoneData.get(0).timezoneL10N);
            selectTimeZone = timezoneData.get(0).timezone;
            return;
        }

        final DialogHelper helper = new DialogHelper(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.group_setting_list_dialog, null));
        View contentView = helper.getContentView();
        TextView title = (TextView) contentView.findViewById(R.id.list_dialog_title);
        ListView listView = (ListView) contentView.findViewById(R.id.list_dialog_lv);
        LinearLayout btnLayout = (LinearLayout) contentView.findViewById(R.id.list_dialog_button_ll);

        title.setText(R.string.bdd_783m_3_header_selectTimeZone);
        btnLayout.setVisibility(View.GONE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        TimezoneAdapter timezoneAdapter = new TimezoneAdapter(timezoneData);
        listView.setAdapter(timezoneAdapter);

        // Applies the tapped zone and closes the dialog. The list has more than one zone here, so
        // it stays selectable.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            timeZoneSp.setInputText(timezoneData.get(i).timezoneL10N);
            selectTimeZone = timezoneData.get(i).timezone;
            helper.dismiss();
            if(timezoneData.size() == 1){
                timeZoneSp.getArrowView().setVisibility(View.GONE);
                setTimeZoneCanNotSelectStyle();
            }else {
                timeZoneSp.getArrowView().setVisibility(View.VISIBLE);
                setTimeZoneCanSelectStyle();
            }
        });

        // If the dialog closes with nothing picked, it falls back to the zone flagged isDefault,
        // the last one if several are flagged. For example, with three zones where the second is
        // the default, the second is shown. With no default the text stays empty and
        // selectTimeZone keeps its previous value.
        helper.setOnCancelListener(dialogInterface -> {
            if(StringUtil.isEmpty(timeZoneSp.getInput().getText())){
                for(int i=0; i<timezoneData.size();i++){
                    if(timezoneData.get(i).isDefault == true){
                        selectTimeZone = timezoneData.get(i).timezone;
                        timeZoneSp.setInputText(timezoneData.get(i).timezoneL10N);
                    }
                }
            }
            // Re-evaluates selectability from the country text, and then the size check below
            // decides the final style.
            updateTimeZoneSelectUI(infoEbo);
            if(timezoneData.size() == 1){
                timeZoneSp.getArrowView().setVisibility(View.GONE);
                setTimeZoneCanNotSelectStyle();
            }else{
                timeZoneSp.getArrowView().setVisibility(View.VISIBLE);
                setTimeZoneCanSelectStyle();
            }
        });
        // Closes the loading dialog, if one is showing, before the chooser appears.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        helper.show();
    }

    /**
     * The title style marks a region that can be picked, and the value style marks a fixed one.
     * The time zone methods below follow the same rule.
     */
    private void setRegionCanSelectStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            countrySp.getInput().setTextAppearance(getActivity(), R.style.list_dark_title);
        } else {
            countrySp.getInput().setTextAppearance(getActivity(), R.style.list_dark_title);
        }
    }

    private void setRegionCanNotSelectStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            countrySp.getInput().setTextAppearance(getActivity(), R.style.list_dark_value);
        } else {
            countrySp.getInput().setTextAppearance(getActivity(), R.style.list_dark_value);
        }
    }

    private void setTimeZoneCanSelectStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            timeZoneSp.getInput().setTextAppearance(getActivity(), R.style.list_dark_title);
        } else {
            timeZoneSp.getInput().setTextAppearance(getActivity(), R.style.list_dark_title);
        }
    }

    private void setTimeZoneCanNotSelectStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            timeZoneSp.getInput().setTextAppearance(getActivity(), R.style.list_dark_value);
        } else {
            timeZoneSp.getInput().setTextAppearance(getActivity(), R.style.list_dark_value);
        }
    }

    /**
     * An empty place leaves the address text as it is, and a null point leaves the snapshot as it
     * is. Otherwise a static map of the point is drawn and shown.
     */
    private void initLocationInfo(String place, GeoPoint geoPoint) {
        if (! StringUtil.isEmpty(place)) {
            addressLi.setInputText(place);
        }
        if (geoPoint != null) {
            mapUtils.setupStaticMapView(getActivity(), locationSnapshot, geoPoint.getX(), geoPoint.getY(), null, null);
            locationSnapshot.setVisibility(View.VISIBLE);
        }
    }

}
