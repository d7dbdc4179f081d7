/*
 * Shows a searchable list of device contacts for sending an invite link by email or SMS, chosen by
 * the type field. initViewFG sets the title and hint, attaches an empty adapter and asks for the
 * contacts permission. Once the permission is granted, ContactsLoaderTask matches contacts against
 * the current domain in the background and fills the adapter sorted by name. The adapter keeps the
 * loaded list as the unfiltered source, and each change in the search input runs its filter, which
 * replaces the shown rows with the matches.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ContactBuddyStatusData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.IContactData;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.IconSearchView;

import org.androidannotations.annotations.Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom737M1InviteEmailFragment extends AmaFragment<AmaActivity> {
  private Logger              logger = LoggerFactory.getLogger(BDDCustom737M1InviteEmailFragment.class);

  protected ListView          mContactsList;
  private ContactsAdapter     mContactsAdapter;
  protected IconSearchView    searchView;
  /**
   * Holds the last text read from the search view, which is passed to the adapter filter.
   */
  protected String            mCurrentSuggestion;
  protected String            inviteLink;
  /**
   * Selects email or SMS for the title, the loader and the send action; when it is null, none of
   * these branches run and the loader returns null.
   */
  protected Type              type;

  @Bean
  protected SkyMobileSetting  setting;

  @Bean
  protected CoreApplication mApp;

  /**
   * The current domain id, read from the settings.
   */
  private String currentDid;

  public enum Type {
    Email,
    Sms
  }

  /**
   * The adapter is created and attached before the permission check, because the loader task
   * started from the permission callback writes into it when it finishes.
   */
  protected void initViewFG() {
    currentDid = setting.getCurrentDomainId();
    setTitle();
    mContactsAdapter = new ContactsAdapter(getActivity(), -1, new ArrayList<ContactBuddyStatusData>());
    mContactsList.setAdapter(mContactsAdapter);
    checkUserPermission();
    searchView.setListener(searchCriteriaChangeListener);
  }

  private void setTitle() {
    if (type == Type.Email) {
      getActivity().getActionBar().setTitle(R.string.bdd_737m_8_header_inviteByEmail);
      searchView.setHint(getString(R.string.bdd_737m_8_hint_searchByEmail));
    } else if (type == Type.Sms) {
      getActivity().getActionBar().setTitle(R.string.bdd_737m_8_header_inviteBySms);
      searchView.setHint(getString(R.string.bdd_737m_8_hint_searchBySms));
    }
  }

  /** Checks the contacts permission and loads the contacts once it is allowed. */
  private void checkUserPermission() {
    final OnPermCheckCallback callback = new OnPermCheckCallback() {
      @Override
      public void onAllowed() {
        // The domain id is read now and handed to the task, so the background match uses the value
        // set in initViewFG.
        new ContactsLoaderTask(getActivity(), currentDid).execute();
      }
    };
    
    PermissionCheckUtil.checkWithAlert(
        this.getActivity(), callback, ContactRequestType.ForSendEmailAndSms, PermissionType.ACCESS_CONTACTS);
  }

  /**
   * Used to send invitations; the separate contactsUtil bean below loads the contacts.
   */
  @Bean
  ContactsUtil util;

  @Bean
  ContactsUtil contactsUtil;

  protected void onSelfTypingClicked() {
    if (type == Type.Sms) {
      // An empty recipient leaves the address for the user to type, with only the invite link
      // filled in.
      util.sendSmsInvitation(this.getActivity(), "" /* tel */, this.inviteLink);
    } else if (type == Type.Email) {
      util.sendEmailInvitation(this.getActivity(), "" /* email */, this.inviteLink);
    }
  }

  class ContactsLoaderTask extends AccAsyncTask<Void, Void, ContactsUtil.BuddyMatchInfo> {
    /** The domain id the contacts are matched against. */
    String taskCurrentDid;
    
    ContactsLoaderTask(Context context, String taskCurrentDid) {
      super(context);
      this.taskCurrentDid = taskCurrentDid;
    }

    @Override
    protected ContactsUtil.BuddyMatchInfo doInBackground(Void... params) {
      if (Type.Email.equals(type)) {
        return contactsUtil.getMatchContactData(getActivity(), ContactsUtil.ContactTypeEnum.EMAIL, false, true, taskCurrentDid, ContactRequestType.ForSendEmailAndSms);
      } else if (Type.Sms.equals(type)) {
        return contactsUtil.getMatchContactData(getActivity(), ContactsUtil.ContactTypeEnum.SMS, false, true, taskCurrentDid, ContactRequestType.ForSendEmailAndSms);
      }
      // Reached only when type is null; onPostExecute then logs an error instead of filling the
      // list.
      return null;
    }

    @Override
    protected void onPostExecute(ContactsUtil.BuddyMatchInfo result) {
      super.onPostExecute(result);

      if (result != null) {
        List<ContactBuddyStatusData> lst = result.matchedList;
        // Sorts by contact name ignoring case, with null names first, so the names "bob", null,
        // "Alice" end up as null, "Alice", "bob".
        Collections.sort(lst, Ordering.from(String.CASE_INSENSITIVE_ORDER).nullsFirst().onResultOf(new Function<ContactBuddyStatusData, String>() {
          @Override
          public String apply(ContactBuddyStatusData from) {
            return from.contactName;
          }
        }));

        // addAll copies the sorted rows into the adapter's own backing list, while setData keeps
        // lst itself as the unfiltered source that later searches read from.
        mContactsAdapter.addAll(lst);
        mContactsAdapter.setData(lst, inviteLink);
        mContactsAdapter.notifyDataSetChanged();
      } else {
        // The new Throwable is logged only to record the call stack at this point.
        logger.error("return ContactBuddyStatusData is null", new Throwable());
      }
    }
  }

  class ContactsAdapter extends ArrayAdapter<ContactBuddyStatusData> implements Filterable {
    /**
     * Full loaded list that every filter pass searches; the rows on screen are a separate list
     * that publishResults replaces.
     */
    private List<ContactBuddyStatusData> contactBuddyStatusDataList;
    private ValueFilter                  valueFilter;

    public void setData(List<ContactBuddyStatusData> result, String inviteLink) {
      this.contactBuddyStatusDataList = result;
    }

    public ContactsAdapter(Context context, int resource, List<ContactBuddyStatusData> objects) {
      super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        // A new item view is built only when the list view supplies no recycled one; otherwise the
        // recycled view is rebound to the row at this position.
        convertView = BDDCustomContactsItemView_.build(getActivity());
      }
      BDDCustomContactsItemView contactItemView = (BDDCustomContactsItemView) convertView;
      contactItemView.setData((IContactData) getItem(position));

      return convertView;
    }

    @Override
    public Filter getFilter() {
      // Created on first use and then reused for every search.
      if (valueFilter == null) {
        valueFilter = new ValueFilter();
      }
      return valueFilter;
    }

    class ValueFilter extends Filter {

      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        String filterString = null;
        if (constraint != null) {
          filterString = constraint.toString().toLowerCase();
        }

        List<ContactBuddyStatusData> filterList = new ArrayList<ContactBuddyStatusData>();

        // A non-empty query keeps each contact whose name, email list or phone list contains the
        // lowercased query, as decided by StringUtil.isContained. A null or empty query returns
        // the whole loaded list, which restores every row.
        if (filterString != null && filterString.length() > 0) {
          for (int i = 0; i < contactBuddyStatusDataList.size(); i++) {
            String temp = constraint.toString().toLowerCase();
            ContactBuddyStatusData item = contactBuddyStatusDataList.get(i);

            if (StringUtil.isContained(item.contactName, temp) || StringUtil.isContained(item.emailList, temp) || StringUtil.isContained(item.phoneList, temp)) {
              filterList.add(contactBuddyStatusDataList.get(i));
            }
          }
          results.count = filterList.size();
          results.values = filterList;
        } else {
          results.count = contactBuddyStatusDataList.size();
          results.values = contactBuddyStatusDataList;
        }
        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // An empty result, such as a query matching no contact, clears the shown rows instead of
        // keeping the previous matches.
        if (results != null && results.count > 0) {
          mContactsAdapter.clear();
          mContactsAdapter.addAll((List<ContactBuddyStatusData>) results.values);
          mContactsAdapter.notifyDataSetChanged();
        } else {
          mContactsAdapter.clear();
        }
      }
    }
  }

  /**
   * Every input change refilters the list. Typing "al" and then "ali" runs two filter passes, each
   * on the full loaded list rather than on the previous matches.
   */
  private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
    @Override
    public void onSearchInputChanged(CharSequence text, boolean userInteracted) {
      mCurrentSuggestion = searchView.getSearchInputText();
      mContactsAdapter.getFilter().filter(mCurrentSuggestion);
    }
  };
}
