/*
 * Builds a settings screen: a list header with region, time zone and locale rows plus links to
 * other settings pages, and below it the user's domains. afterView loads the domains with
 * QueryDomainInfoTask and the personal profile with GetMyInfo; the profile fills the three rows
 * and supplies the regions, time zones and locales that the pickers later offer. A region chosen
 * in the country picker comes back through onFragmentIntentResult, a time zone is chosen in a
 * dialog, and either path stores selectCountryEnum and selectTimeZone before SetTimezoneTask sends
 * both. A locale is sent by SetLocale, and a broadcast registered in onCreate reloads the domain
 * list.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CountryEnum;
import com.belvalia.bdd.api.android.data.LocaleData;
import com.belvalia.bdd.api.android.data.LocaleEnum;
import com.belvalia.bdd.api.android.data.MyPersonalData;
import com.belvalia.bdd.api.android.data.RegionTimezoneData;
import com.belvalia.bdd.api.android.data.TimezoneData;
import com.belvalia.bdd.api.android.data.UserExtSetLocaleArgData;
import com.belvalia.bdd.api.android.data.UserExtSetTimeZoneArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDDCustom783M3CountryListFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.util.Views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BDDCustom706M1Fragment extends AmaFragment<SingleFragmentActivity> {
    protected String persistentDid;
    /**
     * setting, inflater and listView are not assigned in this class; they must be set before
     * afterInject and afterView read them.
     */
    protected SkyMobileSetting setting;
    protected LayoutInflater inflater;
    protected ListView listView;
    private TextView timezone;
    private TextView region;
    private TextView localeSelect;
    private RelativeLayout rlLocale;
    private View timezoneArrow;
    private View regionArrow;
    /**
     * Starts as an empty placeholder in afterView and is replaced only by a successful GetMyInfo;
     * its availRegion feeds every region and time-zone lookup.
     */
    private MyPersonalData myPersonalData;
    private BDD701MRsc bdd701MRsc;
    /**
     * Time-zone id that SetTimezoneTask sends; the timezone text view shows the localized label
     * instead.
     */
    private String selectTimeZone;
    /**
     * Currently chosen region; while null, getTimezones returns null, so no time-zone choice is
     * offered.
     */
    private CountryEnum selectCountryEnum;
    /**
     * Comes from the profile's locales; its order defines both the locale dialog rows and the
     * index SetLocale resolves.
     */
    private List<LocaleData> localeDataList;
    /**
     * Read once in afterInject; the domain queries in QueryDomainInfoTask depend on it.
     */
    private String did;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.bdd_706m_1_header_mySettings);
            }
        }

        // Paired with the unregister in onDestroy; each matching broadcast starts a fresh domain
        // query.
        CacheUpdatedActionHelper.registerReceiver(activity, cacheUpdatedActionReceiver, "ACTION_updateDomainProfile");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    /**
     * Must run before QueryDomainInfoTask is started, because that task queries by did.
     */
    protected void afterInject() {
        did = setting.getCurrentDomainId();
    }

    protected void afterView() {
        // Obtained before GetMyInfo starts, since GetMyInfo and the later set tasks call it from
        // the background.
        bdd701MRsc = RestRscHolder.getObjectMap(BDD701MRsc.class);
        // Placeholder so the click handlers and row updates have a non-null object before
        // GetMyInfo finishes.
        myPersonalData = new MyPersonalData();
        // The header is added before setAdapter, which older platform versions require. It is not
        // selectable, so taps on it never reach onDomainClicked; its rows use their own listeners
        // instead.
        listView.addHeaderView(getHeaderView(), null, false);
        listView.setAdapter(new CommunitySettingAdapter(getActivity()));
        listView.setOnItemClickListener(onDomainClicked);
        QueryDomainInfoTask queryDomainInfoTask = new QueryDomainInfoTask(getActivity());
        queryDomainInfoTask.execute();
        manageAsyncTask(queryDomainInfoTask);

        new GetMyInfo(getActivity()).execute();
    }

    /**
     * Keeps references to the value texts and arrows that the later update methods write into.
     */
    private View getHeaderView() {
        View headerView = inflater.inflate(R.layout.bdd_custom706m1_app_setting_header, null, false);
        region = (TextView) headerView.findViewById(R.id.region);
        regionArrow = headerView.findViewById(R.id.region_arrow);
        timezone = (TextView) headerView.findViewById(R.id.timezone);
        timezoneArrow = headerView.findViewById(R.id.timezone_arrow);
        rlLocale = (RelativeLayout) headerView.findViewById(R.id.rl_locale);
        localeSelect = (TextView) headerView.findViewById(R.id.locale_select);

        headerView.findViewById(R.id.rl_locale).setOnClickListener(onLocaleClicked);
        headerView.findViewById(R.id.rl_region).setOnClickListener(onRegionClicked);
        headerView.findViewById(R.id.rl_timezone).setOnClickListener(onTimezoneClicked);
        headerView.findViewById(R.id.chat_setting).setOnClickListener(onChatSettingClick);
        headerView.findViewById(R.id.notification_setting).setOnClickListener(onNotificationSettingsClick);
        headerView.findViewById(R.id.find_me_setting).setOnClickListener(onFindMeSettingClick);
        headerView.findViewById(R.id.buddy_management).setOnClickListener(onBuddyManagementsClick);
        ((TextView)headerView.findViewById(R.id.sepr_domain_setting)).setText(
                getString(R.string.bdd_754m_1_header_domainSettings
                        , SkyMobileSetting_.getInstance_(getActivity()).getDomainNamingByAppType()));
        return headerView;
    }

    private View.OnClickListener onChatSettingClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom706M1FragmentChat_.class.getCanonicalName()).start();
        }
    };

    private View.OnClickListener onNotificationSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Starter.startBDDCustom706NotifFragment(getActivity());
        }
    };

    private View.OnClickListener onFindMeSettingClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Starter.startBDD706MAppSettingsMethodsForFindMe(getActivity());
        }
    };

    private View.OnClickListener onBuddyManagementsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Starter.startBDDCustom707M1(getActivity());
        }
    };

    /**
     * Uses the Domain tag that getView sets rather than the position, which is shifted by one
     * because of the header row.
     */
    private AdapterView.OnItemClickListener onDomainClicked = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (view.getTag() instanceof Domain) {
                Domain entity = (Domain) view.getTag();
                Starter.startDomainSettingPageFromAppSetting(getActivity(), entity.id);
            }
        }
    };

    /**
     * Shown domain names come from this retriever by id; entity.name only decides whether any name
     * is shown.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Starts empty and is filled by QueryDomainInfoTask. The -1 resource works only because
     * getView inflates its own row layout.
     */
    private class CommunitySettingAdapter extends ArrayAdapter<Domain> {
        CommunitySettingAdapter(Context context) {
            super(context, -1, new ArrayList<Domain>());
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows have their name and photo cleared when the new item has an empty
                // name or photo URL; the tag is kept only for a null item.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd_706m1_list_domain_item_view, null);
            }

            ImageView ivPhoto = (ImageView)ViewHolder.get(convertView, R.id.iv_domain_photo);
            TextView tvName = (TextView)ViewHolder.get(convertView, R.id.tv_domain_name);
            Domain entity = getItem(position);
            if (entity != null) {
                if (!StringUtil.isEmpty(entity.name)) {
                    // The text comes from displayNameRetriever by id, not from entity.name itself.
                    tvName.setText(displayNameRetriever.obtainDomainName(entity.id));
                } else {
                    tvName.setText("");
                }

                if (!StringUtil.isEmpty(entity.tinyPhotoUrl)) {
                    BDDImageLoader.loadPhoto(ivPhoto, entity.tinyPhotoUrl);
                } else {
                    ivPhoto.setImageDrawable(null);
                }

                convertView.setTag(entity);
            }

            return convertView;
        }
    }

    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction() != null) {
                   if (intent.getAction().equals("ACTION_updateDomainProfile")) {
                       QueryDomainInfoTask queryDomainInfoTask = new QueryDomainInfoTask(getActivity());
                       queryDomainInfoTask.execute();
                   }
                }
            }
        }
    };

    private class QueryDomainInfoTask extends AccAsyncTask<Void, Void, List<Domain>> {
        QueryDomainInfoTask(Context context) {
            super(context);
        }

        protected List<Domain> doInBackground(Void... params) {
            // The returned list must be mutable, since it is sorted in place and then prepended
            // to.
            List<Domain> entities = DomainDao.INSTANCE.queryActiveDomains(did);
            Collections.sort(entities);

            // Unless did is the user's own shelf, the current domain goes at index 0, ahead of the
            // sorted ones. Example: active [B, A] with current domain C gives [A, B] after sorting
            // and then [C, A, B].
            if (!setting.isMyShelf(did)) {
                Domain domainEntity = DomainDao.INSTANCE.queryDomainByDid(did);
                if (domainEntity != null) {
                    entities.add(0, domainEntity);
                }
            }
            return entities;
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        protected void onPostExecute(List<Domain> entities) {
            super.onPostExecute(entities);

            // Stops before touching views if the activity is already gone.
            if (Utils.contextNotExisted(getActivity())) {
                return;
            }

            // An empty or null result hides the whole list, header included. A later non-empty
            // reload fills the adapter and makes the list visible again.
            if (entities != null && entities.size() != 0) {
                listView.setVisibility(View.VISIBLE);
                CommunitySettingAdapter adapter = (CommunitySettingAdapter)Views.getAdapter(listView);
                if (adapter != null) {
                    adapter.clear();
                    adapter.addAll(entities);
                    adapter.notifyDataSetChanged();
                }
            } else {
                listView.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener onLocaleClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLocaleSelectDialog();
        }
    };

    private View.OnClickListener onRegionClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until the profile has a region list. A list of exactly one region opens
            // nothing, which matches the hidden arrow. The result returns through
            // onFragmentIntentResult under COUNTRY_PICKER_REQUEST.
            if (myPersonalData != null && myPersonalData.availRegion != null) {
                if (myPersonalData.availRegion.size() != 1) {
                    // Copied into an ArrayList so the bundle can store it as a Serializable.
                    ArrayList<RegionTimezoneData> regionTimezoneList = new ArrayList<>(myPersonalData.availRegion);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("regionTimezoneData", regionTimezoneList);
                    SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom783M3CountryListFragment_.class.getCanonicalName()).args(bundle).displayEventCenterOption(false).startForResult(COUNTRY_PICKER_REQUEST);
                }
            }
        }
    };

    private View.OnClickListener onTimezoneClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myPersonalData != null && myPersonalData.availRegion != null) {
                List<TimezoneData> timezoneList = getTimezones(myPersonalData.availRegion);

                // A null list (no region chosen, or the region is not in the profile) or a single
                // zone leaves nothing to pick, so updateCountryAndTimeZone only ever reaches its
                // dialog branch from here.
                if (timezoneList == null || timezoneList.size() == 1) {
                    return;
                }

                updateCountryAndTimeZone(timezoneList);

            }
        }
    };

    /**
     * Matches the selected region against each entry by enum name, ignoring case, and the first
     * match wins. Example: a selection named X finds the entry whose region name is x and returns
     * that entry's time zones. The zones are read from myPersonalData.availRegion, which is the
     * list every caller passes.
     */
    private List<TimezoneData> getTimezones(List<RegionTimezoneData> availRegion) {
        // no region chosen yet, so no time zones to offer
        if (selectCountryEnum == null) {
            return null;
        }
        for (int i = 0; i < availRegion.size(); i++) {
            if (selectCountryEnum.name().equalsIgnoreCase(availRegion.get(i).region.name())) {
                return myPersonalData.availRegion.get(i).timezones;
            }
        }
        return null;
    }

    /**
     * A null list sends nothing. A single zone is applied and sent at once, with no dialog, which
     * handleRegionPickerResult relies on for one-zone regions. Otherwise the user picks from a
     * dialog.
     */
    protected void updateCountryAndTimeZone(final List<TimezoneData> listTimeZone) {
        if (listTimeZone == null) {
            return;
        }
        if (listTimeZone.size() == 1) {
            updateUIAndCallAPI(listTimeZone.get(0));
        } else {
            final DialogHelper<LinearLayout> helper = new DialogHelper(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.group_setting_list_dialog, null));
            final View view = helper.getContentView();
            TextView listTitle = (TextView) view.findViewById(R.id.list_dialog_title);
            ListView listDialogView = (ListView) view.findViewById(R.id.list_dialog_lv);
            LinearLayout llButton = (LinearLayout) view.findViewById(R.id.list_dialog_button_ll);

            listTitle.setText(R.string.bdd_783m_3_header_selectTimeZone);
            llButton.setVisibility(View.GONE);

            listDialogView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listDialogView.setAdapter(new TimezoneAdapter(listTimeZone));
            listDialogView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    updateUIAndCallAPI(listTimeZone.get(position));
                    helper.dismiss();
                }
            });
            // If the dialog is cancelled while the time-zone text is empty
            // (handleRegionPickerResult clears it after a region change), each zone flagged
            // isDefault is applied and sent, in list order. If none is flagged, the field stays
            // empty and nothing is sent.
            helper.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (StringUtil.isEmpty(timezone.getText())) {
                        for (int i = 0; i < listTimeZone.size(); i++) {
                            if (listTimeZone.get(i).isDefault) {
                                updateUIAndCallAPI(listTimeZone.get(i));
                                helper.dismiss();
                            }
                        }
                    }
                }
            });

            helper.show();
        }

    }

    /**
     * The UI and fields are updated first because SetTimezoneTask reads selectCountryEnum and
     * selectTimeZone when it runs in the background.
     */
    private void updateUIAndCallAPI(TimezoneData timezoneData) {
        updateUIAfterSelectedTimezone(timezoneData);
        SetTimezoneTask setTimeZoneTask = new SetTimezoneTask(getActivity());
        setTimeZoneTask.execute();
        manageAsyncTask(setTimeZoneTask);
    }

    private void updateUIAfterSelectedTimezone(TimezoneData timezoneData) {
        selectTimeZone = timezoneData.timezone;
        timezone.setText(timezoneData.timezoneL10N);
        // Hidden first, then set again by updateTimeZoneSelectUI from the region's zone count.
        timezoneArrow.setVisibility(View.GONE);
        updateTimeZoneSelectUI(myPersonalData.availRegion);
    }

    private void updateRegionSelectUI(List<RegionTimezoneData> availRegion) {
        // Hidden for a null list or exactly one region, the same cases in which onRegionClicked
        // opens nothing.
        if (availRegion == null || availRegion.size() == 1) {
            regionArrow.setVisibility(View.GONE);
        } else {
            regionArrow.setVisibility(View.VISIBLE);
        }
    }

    private void updateTimeZoneSelectUI(List<RegionTimezoneData> availRegion) {
        List<TimezoneData> timezones = getTimezones(availRegion);
        if (timezones == null || timezones.size() == 1) {
            timezoneArrow.setVisibility(View.GONE);
        } else {
            timezoneArrow.setVisibility(View.VISIBLE);
        }
    }

    private void showLocaleSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Both arrays come from localeDataList in the same order, so one index addresses the enum
        // name, the label and the data entry. Both are empty until a profile has loaded.
        final String[] localeList = getLocaleListArray();
        int intIndex = getLocaleSelectedPosition(localeList);

        builder.setSingleChoiceItems(getLocaleListArrayWithContext(), intIndex, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label updates at once, before the server call completes.
                localeSelect.setText(LocaleEnum.getEnum(localeList[which]).toString(getActivity()));
                // The dialog index is passed, and SetLocale looks up the locale at that index in
                // localeDataList, the same list the dialog rows come from.
                new SetLocale(getActivity()).execute(which);
                dialog.dismiss();
            }
        });
        AlertDialog myDialog = builder.create();
        myDialog.show();
        // Scrolls the checked row into view; the dialog's list exists only after show().
        myDialog.getListView().setSelection(intIndex);
    }

    private void setRegion(CountryEnum countryEnum) {
        this.selectCountryEnum = countryEnum;
        // A null region still clears selectCountryEnum but leaves the region text and arrow as
        // they were.
        if (selectCountryEnum == null) {
            return;
        }
        // An empty localized label falls back to the not-set hint.
        region.setText(StringUtil.isEmpty(countryEnum.toString(getActivity())) ? getString(R.string.bdd_system_common_hint_notSet) : countryEnum.toString(getActivity()));
        updateRegionSelectUI(myPersonalData.availRegion);
    }

    private void setTimezone(String timezone, String timeZoneL10N) {
        this.selectTimeZone = timezone;
        this.timezone.setText(StringUtil.isEmpty(timeZoneL10N) ? getString(R.string.bdd_system_common_hint_notSet) : timeZoneL10N);
        updateTimeZoneSelectUI(myPersonalData.availRegion);
    }

    private class SetTimezoneTask extends AccAsyncTask<Void, Void, RestResult<Object>> {
        SetTimezoneTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Object> doInBackground(Void... value) {
            // The request is built when the task runs, so it carries whatever region and zone are
            // stored at that moment.
            Ids ids = new Ids().did(getCurrentDid());

            UserExtSetTimeZoneArgData data = new UserExtSetTimeZoneArgData();
            data.region = selectCountryEnum;
            data.timeZone = selectTimeZone;

            RestResult<Object> result = bdd701MRsc.setTimeZoneSync(data, ids);

            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

            if (result != null) {
                result.getStatus();
            }
        }

        @Override
        protected void onCancelled(Exception e) {
            super.onCancelled(e);
        }
    }

    private class SetLocale extends AccAsyncTask<Integer, Void, Void> {
        SetLocale(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Integer... lastSelectedPosition) {
            Ids ids = new Ids().did(getCurrentDid());

            UserExtSetLocaleArgData locale = new UserExtSetLocaleArgData();
            // Example: choosing the first dialog row (index 0) sends localeDataList.get(0).locale.
            locale.locale = localeDataList.get(lastSelectedPosition[0]).locale;

            bdd701MRsc.setLocaleSync(locale, ids);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    private class GetMyInfo extends AccAsyncTask<String, Void, RestResult<MyPersonalData>> {
        GetMyInfo(Context context) {
            super(context);
        }

        @Override
        protected RestResult<MyPersonalData> doInBackground(String... params) {
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<MyPersonalData> result = bdd701MRsc.getMyPersonalSync(ids);

            return result;
        }

        @Override
        protected void onPostExecute(RestResult<MyPersonalData> result) {
            super.onPostExecute(result);

            if (getActivity() != null) {
                // On failure the placeholder from afterView stays, and the rows keep their layout
                // text.
                if (result.isSuccess()) {
                    myPersonalData = result.getEntity();
                    updateUserInfo(myPersonalData);
                }
            }
        }
    }

    /**
     * Enum names, used by getLocaleSelectedPosition to match the current text; an empty array
     * before the profile loads.
     */
    private String[] getLocaleListArray() {
        if (localeDataList == null) {
            return new String[0];
        }

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < localeDataList.size(); i++) {
            list.add(localeDataList.get(i).locale.name());
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * Localized labels shown as dialog rows, in the same order as getLocaleListArray.
     */
    private String[] getLocaleListArrayWithContext() {
        if (localeDataList == null) {
            return new String[0];
        }

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < localeDataList.size(); i++) {
            list.add(localeDataList.get(i).localeL10N);
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * Compares each locale's localized label with the shown text. Example: with names [A, B] and
     * the text equal to B's label, it returns 1. It returns -1 when nothing matches, such as when
     * the not-set hint is shown, and then no row is checked.
     */
    private int getLocaleSelectedPosition(String[] localeList) {
        for (int i = 0; i < localeList.length; i++) {
            if (LocaleEnum.getEnum(localeList[i]).toString(getActivity()).equals(localeSelect.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private void setLocale(LocaleEnum locale) {
        // A profile without a locale shows the not-set hint.
        this.localeSelect.setText(locale == null || StringUtil.isEmpty(locale.toString(getActivity())) ? getString(R.string.bdd_system_common_hint_notSet) : locale.toString(getActivity()));
    }

    /**
     * The locales are stored first. setRegion runs before setTimezone because the time-zone arrow
     * lookup depends on selectCountryEnum.
     */
    private void updateUserInfo(MyPersonalData data) {
        localeDataList = data.locales;

        setRegion(data.region);
        setTimezone(data.timeZone, data.timeZoneL10N);
        setLocale(data.locale);
    }

    @Override
    public void onFragmentIntentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentIntentResult(requestCode, resultCode, data);
        // A result without data is ignored, leaving the region unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case COUNTRY_PICKER_REQUEST:
                handleRegionPickerResult(data);
                break;
        }
    }

    private void handleRegionPickerResult(Intent data) {
        if (data != null) {
            // The picker returns a country enum of another type under the key "position"; it is
            // mapped onto this app's CountryEnum by name.
            com.solrotor.abs.android.data.CountryEnum regionEnum = (com.solrotor.abs.android.data.CountryEnum) data.getSerializableExtra("position");

            this.selectCountryEnum = CountryEnum.getEnum(regionEnum.name());
            region.setText(selectCountryEnum.toString(getActivity()));
            updateRegionSelectUI(myPersonalData.availRegion);

            List<TimezoneData> timezones = getTimezones(myPersonalData.availRegion);
            // The old zone text is cleared only when the new region has zones. That empty text is
            // what makes a cancelled zone dialog fall back to the default. When the region has no
            // zone list, no request is sent from here.
            if (timezones != null) {
                timezone.setText("");
            }
            updateCountryAndTimeZone(timezones);
        }
    }

    /**
     * Pairs startForResult in onRegionClicked with the switch in onFragmentIntentResult.
     */
    private final static int COUNTRY_PICKER_REQUEST = 300;
}
