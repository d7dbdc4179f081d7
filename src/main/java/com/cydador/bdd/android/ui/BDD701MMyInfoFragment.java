/*
 * Shows and edits the signed-in user's profile for the current domain: first and last name,
 * gender, locale, region and timezone. After the views are bound, init reads the domain id, sets
 * the title, gets the resource object and starts GetMyInfo. GetMyInfo's result is kept in
 * myPersonalData and drawn by updateUserInfo. Names are edited in separate screens started for a
 * result and are only relabelled here when those screens return. Gender and locale are picked in
 * dialogs and sent straight to the server. Region and timezone are coupled: a region's timezones
 * are looked up in myPersonalData.availRegion, and the region is sent only together with a chosen
 * timezone through SetTimezoneTask, which reads the selectCountryEnum and selectTimeZone fields.
 */
package com.cydador.bdd.android.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.GenderEnum;
import com.belvalia.bdd.api.android.data.LocaleData;
import com.belvalia.bdd.api.android.data.LocaleEnum;
import com.belvalia.bdd.api.android.data.MyPersonalData;
import com.belvalia.bdd.api.android.data.RegionTimezoneData;
import com.belvalia.bdd.api.android.data.TimezoneData;
import com.belvalia.bdd.api.android.data.UserExtSetGenderArgData;
import com.belvalia.bdd.api.android.data.UserExtSetLocaleArgData;
import com.belvalia.bdd.api.android.data.UserExtSetTimeZoneArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDDCustom783M3CountryListFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.jivesoftware.smack.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "fragment_my_info")
public class BDD701MMyInfoFragment extends AmaFragment<SingleFragmentActivity> implements OnBackPressedListener{

    private final static Logger logger = LoggerFactory.getLogger(BDD701MMyInfoFragment.class);
    /**
     * Request codes for the screens started for a result. onFragmentIntentResult tells the returns
     * apart by these codes, so each must be distinct.
     */
    private static final int REQ_UPDATE_COUNTRY = 300;
    private static final int REQ_UPDATE_FIRST_NAME = 302;
    private static final int REQ_UPDATE_LAST_NAME = 303;
    @Bean
    DomainDao domainDao;
    @Bean
    UserExtDao userExtDao;
    /**
     * Format for the log lines in SetTimezoneTask; %s is filled with "success" or "fail".
     */
    private static final String logArg = "Update timezone %s!";
    @Override
    public boolean onBackPressed() {
        // Finishing the host activity and returning true closes this screen and marks the back
        // press as handled.
        getActivity().finish();
        return true;
    }

    private BDD701MRsc bdd701MRsc;

    /**
     * Profile loaded by GetMyInfo; null until then. The region and timezone helpers read its
     * availRegion, so they must not run before it is set.
     */
    private MyPersonalData myPersonalData;

    @ViewById(resName = "first_name")
    protected TextView firstName;

    @ViewById(resName = "last_name")
    protected TextView lastName;

    @ViewById(resName = "gender")
    protected TextView gender;

    @ViewById(resName = "locale_select")
    protected TextView localeSelect;

    @ViewById(resName = "region")
    protected TextView region;

    /**
     * Region currently chosen on screen. It is set from the profile and by the region picker, and
     * SetTimezoneTask sends it together with selectTimeZone.
     */
    private CountryEnum selectCountryEnum;

    /**
     * Server timezone id of the current choice; the label shows the localized name instead.
     */
    private String selectTimeZone;

    @ViewById(resName = "timezone")
    protected TextView timezone;

    @ViewById(resName = "rl_locale")
    protected RelativeLayout rlLocale;

    @Bean
    SkyMobileSetting setting;

    /**
     * Domain id read once in init; setGenderToServer uses it for its request ids.
     */
    private String currentDid;

    /**
     * Locales offered by the profile, in the order shared by both locale arrays and by SetLocale's
     * index lookup; null before the profile loads.
     */
    private List<LocaleData> localeDataList;

    @ViewById(resName = "timezone_arrow")
    protected View timezoneArrow;

    @ViewById(resName = "region_arrow")
    protected View regionArrow;

    @App
    CoreApplication app;
    @Bean
    ErrorMessageUtil errorMessageUtil;
    @AfterViews
    protected void afterViews() {
        init();
    }

    /**
     * The steps must run in this order: bdd701MRsc has to be set before GetMyInfo's background
     * step uses it.
     */
    private void init() {
        currentDid = setting.getCurrentDomainId();
        initTitle();
        initMRsc();
        GetMyInfo getMyInfo = new GetMyInfo(getActivity());
        getMyInfo.execute();
    }


    @SuppressLint("StaticFieldLeak")
    private class GetMyInfo extends AccAsyncTask<String, Void, RestResult<MyPersonalData>> {
        GetMyInfo(Context context) {
            super(context);
        }

        @Override
        protected RestResult<MyPersonalData> doInBackground(String... params) {
            // On RestException the error goes to ErrorMessageUtil_ and null is returned, so
            // onPostExecute leaves the screen unchanged.
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<MyPersonalData> result = null;

            try{
                result = bdd701MRsc.getMyPersonalSync(ids);
            }catch (RestException e ){
                ErrorMessageUtil_.handleException(BDD701MMyInfoFragment.this.getActivity(),e);
            }

            if (result == null) {
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<MyPersonalData> result) {
            super.onPostExecute(result);
            if (result != null) {
                // myPersonalData is assigned before updateUserInfo runs because setRegion and
                // setTimezone read its availRegion.
                BDD701MMyInfoFragment.this.myPersonalData = result.getEntity();
                BDD701MMyInfoFragment.this.updateUserInfo(result.getEntity());
            }
        }
    }

    private void updateUserInfo(MyPersonalData myPersonalData){
        localeDataList = myPersonalData.locales;//update locale data.
        setFirstName(myPersonalData.firstName);
        setLastName(myPersonalData.lastName);
        setGender(myPersonalData.gender);
        // setRegion must run before setTimezone, because the timezone arrow is computed from the
        // region that setRegion stores in selectCountryEnum.
        setRegion(myPersonalData.region);
        setTimezone(myPersonalData.timeZone, myPersonalData.timeZoneL10N);
        setLocale(myPersonalData.locale);
    }

    /**
     * titlebar
     */
    private void initTitle() {
        DoBarHelper.setTitle(this, getActivity().getString(R.string.bdd_701m_1_separator_myInfo));

    }

    private void initMRsc() {
        bdd701MRsc = app.getObjectMap(BDD701MRsc.class);
    }

    private void setFirstName(String firstName) {
        // An empty or null name shows the not-set hint. That hint text is then also what
        // onFirstNameClicked passes on as originalInfo.
        this.firstName.setText(StringUtil.isEmpty(firstName) ? getString(R.string.bdd_system_common_hint_notSet) : firstName);
    }

    private void setLastName(String lastName) {
        this.lastName.setText(StringUtil.isEmpty(lastName) ? getString(R.string.bdd_system_common_hint_notSet) : lastName);
    }

    private void setGender(GenderEnum gender) {
        // A null gender is treated as Unused_0, which shows the not-set hint, as an empty
        // localized name does.
        if(gender == null) {
            gender = GenderEnum.Unused_0;
        }
        this.gender.setText(StringUtil.isEmpty(gender.toString(getActivity())) || gender == GenderEnum.Unused_0
                ? getString(R.string.bdd_system_common_hint_notSet) : gender.toString(getActivity()));
    }

    private void setRegion(CountryEnum country) {
        this.selectCountryEnum = country;
        // With no region, the label and arrow are left as laid out. selectCountryEnum still
        // becomes null, so getTimezones returns null and the timezone arrow is hidden.
        if (country != null) {
            this.region.setText(StringUtil.isEmpty(country.toString(getActivity()))
                    ? getString(R.string.bdd_system_common_hint_notSet) : country.toString(getActivity()));
            updateRegionSelectUI(myPersonalData.availRegion);
        }
    }

    private void setTimezone(String timeZone, String timeZoneL10N) {
        this.selectTimeZone = timeZone;

        this.timezone.setText(StringUtil.isEmpty(timeZoneL10N) ? getString(R.string.bdd_system_common_hint_notSet) : timeZoneL10N);

        // Arrow visibility depends on the region already stored by setRegion.
        updateTimeZoneSelectUI(myPersonalData.availRegion);
    }

    private void setLocale(LocaleEnum locale) {
        // Like setGender, a profile without a locale shows the not-set hint.
        this.localeSelect.setText(locale == null || StringUtil.isEmpty(locale.toString(getActivity())) ? getString(R.string.bdd_system_common_hint_notSet) : locale.toString(getActivity()));
    }
    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        // Only the request code and the intent's extras decide the update; a return without an
        // intent changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_UPDATE_FIRST_NAME:
                // The name screens return the new value under "name". It is only shown here; this
                // fragment sends nothing to the server for names.
                String firstName = data.getStringExtra("name");
                if (firstName != null) {
                    this.firstName.setText(firstName);
                }
                break;
            case REQ_UPDATE_LAST_NAME:
                String lastName = data.getStringExtra("name");
                if (lastName != null) {
                    this.lastName.setText(lastName);
                }
                break;
            case REQ_UPDATE_COUNTRY:
                handleRegionPickerResult(data);
                break;
        }


    }

    private void handleRegionPickerResult(Intent data) {
        if (data == null) {
            return;
        }
        // The picker returns its own CountryEnum type under "position", which is mapped to the
        // CountryEnum used here by constant name.
        com.solrotor.abs.android.data.CountryEnum country = (com.solrotor.abs.android.data.CountryEnum) data.getSerializableExtra("position");
        selectCountryEnum = CountryEnum.getEnum(country.name());
        this.region.setText(selectCountryEnum.toString(getActivity()));
        updateRegionSelectUI(myPersonalData.availRegion);

        // When the new region has timezones, the label is cleared. The empty text is the signal
        // the chooser's cancel listener uses to fall back to the default timezone. selectTimeZone
        // keeps the old id until a choice is made.
        List<TimezoneData> timezoneDataList = getTimezones(myPersonalData.availRegion);
        if (timezoneDataList != null) {
            timezone.setText("");
        }
        // A single timezone is applied and saved at once, and several open the chooser. With null
        // (no matching region) nothing is sent, so the new region is not saved.
        updateCountryAndTimeZone(timezoneDataList);
    }


    @Click(resName = "rl_first_name")
    protected void onFirstNameClicked() {
        Bundle args = new Bundle();
        // The edit screen opens with the label's current text.
        args.putString("originalInfo", firstName.getText().toString());
        SingleFragmentActivity_.intent(getActivity()).
                fragmentClass(BDD701MEditFirstNameFragment_.class.getCanonicalName()).
                args(args).
                startForResult(REQ_UPDATE_FIRST_NAME);
    }

    @Click(resName = "rl_last_name")
    protected void onLastNameClicked() {
        Bundle args = new Bundle();
        args.putString("originalInfo", lastName.getText().toString());
        SingleFragmentActivity_.intent(getActivity()).
                fragmentClass(BDD701MEditLastNameFragment_.class.getCanonicalName()).
                args(args).
                startForResult(REQ_UPDATE_LAST_NAME);
    }

    @Click(resName = "rl_gender")
    protected void onGenderClicked(){
        showTypeSelectDialog();
    }

    @Click(resName = "rl_locale")
    protected void onLocaleClicked(){
        showLocaleSelectDialog();
    }

    @Click(resName = "rl_region")
    protected void onRegionClicked(){
        // There is nothing to pick before the profile loads, with no region list, or with exactly
        // one region; this matches the arrow that updateRegionSelectUI hides.
        if (myPersonalData == null || myPersonalData.availRegion == null || myPersonalData.availRegion.size() == 1) {
            return;
        }
        // The list is copied into an ArrayList because Bundle.putSerializable needs a Serializable
        // object, and the List type is not declared as one.
        ArrayList<RegionTimezoneData> regionTimeZone = new ArrayList<>(myPersonalData.availRegion);

        Bundle args = new Bundle();
        args.putSerializable("regionTimezoneData", regionTimeZone);
        SingleFragmentActivity_.intent(getActivity()).
                fragmentClass(BDDCustom783M3CountryListFragment_.class.getCanonicalName()).
                args(args).displayEventCenterOption(false).startForResult(REQ_UPDATE_COUNTRY);
    }

    @Click(resName = "rl_timezone")
    protected void onTimezoneClicked(){
        // Ignored before the profile has loaded; with no region set getTimezones returns null.
        if (myPersonalData == null) {
            return;
        }
        List<TimezoneData> result = getTimezones(myPersonalData.availRegion);
        // With one timezone there is nothing to choose, which matches the hidden arrow.
        if(result == null || result.size() == 1){
            return;
        }else{
            updateCountryAndTimeZone(result);
        }
    }

    /**
     * Matches the selected region by case-insensitive name and returns that region's timezones
     * from myPersonalData.availRegion, not from the list passed in; the two must be the same list.
     * Returns null when no region matches or when selectCountryEnum is null.
     */
    private List<TimezoneData> getTimezones(List<RegionTimezoneData> regionTimezoneDataList) {
        if (selectCountryEnum == null) {
            return null;
        }
        // The first entry whose region name matches ignoring case wins, and its index is used to
        // read myPersonalData.availRegion.
        for (int i = 0; i < regionTimezoneDataList.size(); i++) {
            if (selectCountryEnum.name().equalsIgnoreCase(regionTimezoneDataList.get(i).region.name())) {
                List<TimezoneData> result = myPersonalData.availRegion.get(i).timezones;
                return result;
            }
        }
        return null;
    }

    @UiThread
    protected void updateCountryAndTimeZone(List<TimezoneData> timeZoneResultList) {
        if (timeZoneResultList == null) {
            return;
        }
        // For example, a region with one timezone is applied without asking; with three timezones,
        // a single-choice list of the three is shown.
        if (timeZoneResultList.size() == 1) {
            updateUIAndCallAPI(timeZoneResultList.get(0));
        } else {
            DialogHelper<View> dialogHelper = new DialogHelper<>(getActivity(),
                    LayoutInflater.from(getActivity()).inflate(R.layout.group_setting_list_dialog, null));
            View contentView = dialogHelper.getContentView();

            TextView listDialogTitle = (TextView) contentView.findViewById(R.id.list_dialog_title);
            ListView mRoleList = (ListView) contentView.findViewById(R.id.list_dialog_lv);
            LinearLayout listDialogButtonLayout = (LinearLayout) contentView.findViewById(R.id.list_dialog_button_ll);

            listDialogTitle.setText(R.string.bdd_783m_3_header_selectTimeZone);
            // The layout's buttons are hidden, so a choice is made by tapping a row; backing out
            // triggers the cancel listener below.
            listDialogButtonLayout.setVisibility(View.GONE);
            mRoleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            TimezoneAdapter timezoneAdapter = new TimezoneAdapter(timeZoneResultList);
            mRoleList.setAdapter(timezoneAdapter);
            mRoleList.setOnItemClickListener((parent, view, position, id) -> {
                updateUIAndCallAPI(timeZoneResultList.get(position));
                dialogHelper.dismiss();
            });
            // when dismissed without a choice after a region change, fall back to the default timezone
            dialogHelper.setOnCancelListener(dialog -> {
                // Cancelling after a pick, or when opened from the timezone row, has no effect:
                // the text is non-empty then.
                if (StringUtils.isNullOrEmpty(timezone.getText())) {
                    // If no entry is marked default, nothing is applied, the label stays empty and
                    // the new region is not sent.
                    for (int i = 0; i < timeZoneResultList.size(); i++) {
                        if (timeZoneResultList.get(i).isDefault) {
                            updateUIAndCallAPI(timeZoneResultList.get(i));
                            dialogHelper.dismiss();
                        }
                    }
                }
            });
            dialogHelper.show();
        }
    }

    private void updateUIAndCallAPI(TimezoneData timezoneData) {
        // The fields are updated first because SetTimezoneTask reads selectCountryEnum and
        // selectTimeZone when it runs.
        updateUIAfterSelectedTimezone(timezoneData);
        SetTimezoneTask task = new SetTimezoneTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    private void updateUIAfterSelectedTimezone(TimezoneData timezoneData) {
        selectTimeZone = timezoneData.timezone;
        timezone.setText(timezoneData.timezoneL10N);
        // The arrow is hidden and then recomputed by updateTimeZoneSelectUI, so its final state
        // follows the region's timezone count.
        timezoneArrow.setVisibility(View.GONE);
        updateTimeZoneSelectUI(myPersonalData.availRegion);
    }


    private void updateRegionSelectUI(List<RegionTimezoneData> regionTimezoneDataList) {
        // Hidden for a null list or exactly one region; shown otherwise, including for an empty
        // list.
        if (regionTimezoneDataList == null || regionTimezoneDataList.size() == 1) {
            regionArrow.setVisibility(View.GONE);
        } else {
            regionArrow.setVisibility(View.VISIBLE);
        }
    }

    private void updateTimeZoneSelectUI(List<RegionTimezoneData> regionTimezoneDataList) {
        // Shown only when the current region has two or more timezones.
        List<TimezoneData> result = getTimezones(regionTimezoneDataList);
        if(result == null || result.size() == 1){
            timezoneArrow.setVisibility(View.GONE);
        }else{
            timezoneArrow.setVisibility(View.VISIBLE);
        }
    }


    private void showTypeSelectDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] typeArray = getCategoryListArray();
        // The position is matched by label text. It is -1 when the label shows the not-set hint,
        // and then no item is checked.
        int selected = getSelectedPosition(typeArray);

        builder.setSingleChoiceItems(typeArray, selected, (dialog, item) -> {
            gender.setText(typeArray[item]);
            // The label is set first without waiting for the server; the dialog index goes to
            // setGenderToServer, which runs in the background.
            setGenderToServer(item);
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
        alert.getListView().setSelection(selected);
    }

    private void showLocaleSelectDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // typeArray holds locale enum names, used to match and relabel. The labels array holds the
        // server's localized names shown in the list. Both are built from localeDataList in the
        // same order, so one index fits both.
        final String[] typeArray = getLocaleListArray();
        int selected = getLocaleSelectedPosition(typeArray);
        final String[] typeArrayToStringWithContext = getLocaleListArrayWithContext();
        builder.setSingleChoiceItems(typeArrayToStringWithContext, selected, (dialog, item) -> {
            // After a pick, the label uses LocaleEnum's own localized text, the same form that
            // getLocaleSelectedPosition compares against.
            localeSelect.setText(LocaleEnum.getEnum(typeArray[item]).toString(getActivity()));
            SetLocale setLocale = new SetLocale(getActivity());
            // The index is passed on and resolved against localeDataList inside SetLocale.
            setLocale.execute(item);
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
        alert.getListView().setSelection(selected);
    }

    @NonNull
    private String[] getCategoryListArray() {
        String[] typeArray = GenderEnum.getAllEnumLocalizedName(getActivity());
        return typeArray;
    }

    @NonNull
    private String[] getLocaleListArray() {

        // Before the profile loads this gives an empty list, as getLocaleListArrayWithContext does.
        if (localeDataList == null) {
            return new String[0];
        }
        List<LocaleData> localeDatas = localeDataList;

        List<String> result = new ArrayList<>();

        for(int i = 0; i< localeDatas.size(); i++){
            result.add(localeDatas.get(i).locale.name());
        }

        String[] resultStrings = new String[result.size()];
        resultStrings = result.toArray(resultStrings);
        return resultStrings;
    }

    @NonNull
    private String[] getLocaleListArrayWithContext() {
        if (localeDataList == null) {
            return new String[0];
        }
        ArrayList<String> result = new ArrayList<>();

        for(int i =0; i< localeDataList.size(); i++){
            result.add(localeDataList.get(i).localeL10N);
        }
        String[] resultStrings = new String[result.size()];

        resultStrings = result.toArray(resultStrings);
        return resultStrings;
    }

    /**
     * Returns the index whose localized name equals the gender label, or -1 if none does.
     */
    private int getSelectedPosition(final String[] typeArray) {
        for(int i = 0; i<typeArray.length; i++){
            if(typeArray[i].equals(gender.getText().toString())){
                return i;
            }
        }
        return -1;
    }

    private int getLocaleSelectedPosition(final String[] typeArray) {
        for(int i = 0; i<typeArray.length; i++){
            // Compares the enum's localized text with the label, not localeL10N, which matches how
            // setLocale and the dialog set the label.
            if(LocaleEnum.getEnum(typeArray[i]).toString(getActivity()).equals(localeSelect.getText().toString())){
                return i;
            }
        }
        return -1;
    }

    @Background
    protected void setGenderToServer(int position){
        try{
            UserExtSetGenderArgData argData = new UserExtSetGenderArgData();
            // The dialog index is shifted by one: picking item 0 sends GenderEnum.getEnum(1), and
            // item 2 sends getEnum(3).
            argData.gender = GenderEnum.getEnum(position+1);
            Ids ids = new Ids().did(currentDid);
            app.getObjectMap(BDD701MRsc.class).setGenderSync(argData, ids);
        }catch (RestException e){
            errorMessageUtil.showRestExceptionMessage(getActivity(), e);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SetLocale extends AccAsyncTask<Integer, Void, Void> {
        SetLocale(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            Ids ids = new Ids().did(getCurrentDid());
            UserExtSetLocaleArgData userExtSetLocaleArgData = new UserExtSetLocaleArgData();
            // The dialog index selects the entry in localeDataList, the same list the labels and
            // the shown name come from.
            userExtSetLocaleArgData.locale = localeDataList.get(params[0]).locale;
            try {
                // On failure the stack trace is printed and the error goes to ErrorMessageUtil_.
                // The label already shows the new locale either way.
                bdd701MRsc.setLocaleSync(userExtSetLocaleArgData, ids);
            } catch (RestException e) {
                e.printStackTrace();
                ErrorMessageUtil_.handleException(BDD701MMyInfoFragment.this.getActivity(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Nothing beyond the base behaviour happens once the locale request ends.
            super.onPostExecute(aVoid);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SetTimezoneTask extends AccAsyncTask<Void, Void, RestResult<Void>> {

        SetTimezoneTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(Void... voids) {
            // Sends the region and timezone that the fields hold when this runs, not values
            // captured when the task was created.
            Ids ids = new Ids().did(getCurrentDid());
            UserExtSetTimeZoneArgData argData = new UserExtSetTimeZoneArgData();
            argData.region = selectCountryEnum;
            argData.timeZone = selectTimeZone;
            RestResult<Void> result = null;
            try {
                result = (RestResult) bdd701MRsc.setTimeZoneSync(argData, ids);
            } catch (RestException e) {
                // A failure goes to cancelOnException and result stays null, so onPostExecute logs
                // nothing.
                cancelOnException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);
            // Success is logged only for status 204; any other status logs nothing.
            if (result != null && result.getStatus() == 204) {
                logger.info(String.format(logArg, "success"));
            }
        }

        @Override
        protected void onCancelled(Exception ex) {
            super.onCancelled(ex);
            // Logs the failure case after the base cancellation handling.
            logger.info(String.format(logArg, "fail"));
        }
    }

}
