/*
 * Shows a searchable list of every currency and returns the chosen one to the calling activity.
 * afterViews sets up the list view, adapter and search listener, then starts a background task.
 * That task wraps and sorts every currency and fills the adapter on the main thread. Each search
 * input change re-runs the adapter filter with the trimmed query. Tapping a row returns that
 * currency in a result intent and finishes the activity. pdrListView and searchView must be set
 * before afterViews runs, since it uses both without checks.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CurrencyEnum;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.adapter.FilterableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * BDD Currency Select List
 *
 */
public class BDDCustom783M4CurrencyListFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * Created only when the host activity implements LoadingEffectSupport; the load task starts it
     * before loading and stops it when loading ends or is cancelled.
     */
    private LoadingEffectBridge loadingBar;
    private CurrencyListAdapter currencyListAdapter;
    /**
     * Intent extra key; the value stored under it is the selected CurrencyEnum itself.
     */
    public static final String EXTRA_POSITION = "position";
    protected PDRListView pdrListView;
    protected IconSearchView searchView;
    /**
     * Refilters on every text change, whether or not typing has stopped, so the list narrows as
     * the user types.
     */
    private IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence text, boolean stopped) {
            notifyDataChanged();
        }
    };

    public void afterViews(){
        UiUtils.setTitle(getActivity(), getString(R.string.bdd_783m_3_header_selectCurrency));
        pdrListView.setVisibility(View.VISIBLE);
        // The whole currency list is loaded once, so paging and pull-to-refresh are switched off.
        pdrListView.setEnableLoadMore(false);
        pdrListView.setPullRefreshEnable(false);
        pdrListView.setShowSmoothProgressBar(true);

        if(getActivity() instanceof LoadingEffectSupport) {
            loadingBar = new LoadingEffectBridge(this);
            pdrListView.setCustomProgressBar(loadingBar);
        }

        currencyListAdapter = new CurrencyListAdapter();
        pdrListView.setAdapter(currencyListAdapter);

        searchView.toggleActionButton(false);
        searchView.setListener(searchCriteriaChangeListener);

        LoadCurrencyListTask task = new LoadCurrencyListTask(getActivity());
        task.execute();
        manageAsyncTask(task);
    }

    protected void notifyDataChanged() {
        // Trimmed so stray spaces still match, e.g. "  usd " becomes "usd"; this also runs after
        // loading, so text typed before the data arrived is applied to it.
        String query = searchView.getSearchInputText().trim();
        currencyListAdapter.getFilter().filter(query);
    }

    private class CurrencyListAdapter extends FilterableAdapter<BDDCustom783M4CurrencyListFragment.WrapperData, String> {
        @Override
        protected String prepareFilter(CharSequence constraint) {
            // Lowercased once here so passedFilter compares lowercase text against lowercase
            // fields, making the match case-insensitive.
            return constraint.toString().toLowerCase();
        }

        @Override
        protected boolean passedFilter(WrapperData wrapperData, String text) {
            // Substring match on either the localized name or the code-and-symbol text; an empty
            // query matches every item, because contains("") is always true.
            return wrapperData.name.toLowerCase().contains(text) || wrapperData.currencyCodeAndSymbol.toLowerCase().contains(text);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses a recycled row when given one; the inflated layout's root must be a TextView
            // for the cast below to work.
            view = view != null ? view : LayoutInflater.from(getActivity()).inflate(R.layout.view_currency_spinner, null);
            TextView textView = (TextView) view;
            final BDDCustom783M4CurrencyListFragment.WrapperData item = getItem(position);
            if(item != null) {
                textView.setText(item.toString());
                textView.setOnClickListener(v -> {
                    final Intent tmpIntent = new Intent();
                    // The enum itself goes back to the caller, and
                    // RequestCodeStore.SELECT_CURRENCY is passed as the result code.
                    tmpIntent.putExtra(EXTRA_POSITION, item.currencyEnum);
                    getActivity().setResult(RequestCodeStore.SELECT_CURRENCY, tmpIntent);
                    getActivity().finish();
                });
            }
            return view;
        }
    }

    /**
     * Computes a currency's display name and code-and-symbol text once, so filtering, sorting and
     * row drawing reuse the stored strings.
     */
    private static class WrapperData {
        private Context context;
        private CurrencyEnum currencyEnum;
        private String name;
        private String currencyCodeAndSymbol;

        WrapperData(Context context, CurrencyEnum e) {
            this.context = context;
            this.currencyEnum = e;
            init();
        }

        private void init() {
            // Localized name, resolved through the Context held by the wrapper.
            name = currencyEnum.toString(context);
            currencyCodeAndSymbol = new Money.CurrencyText(currencyEnum.name()).toString();
        }

        @Override
        public String toString() {
            return Money.CurrencyText.currencyItemToString(name, currencyCodeAndSymbol);
        }
    }

    //AsyncTask to load currency list and sort them
    private class LoadCurrencyListTask extends AccAsyncTask<Void, Void, List<BDDCustom783M4CurrencyListFragment.WrapperData>> {
        private Context context;
        LoadCurrencyListTask(Context context) {
            super(context);
            this.context = context;
            // The base class progress display is off; this task drives loadingBar itself instead.
            this.setShowProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.progressiveStart();
        }

        @Override
        protected List<BDDCustom783M4CurrencyListFragment.WrapperData> doInBackground(Void... params) {
            CurrencyEnum[] currencies = CurrencyEnum.getAllEnums();
            List<BDDCustom783M4CurrencyListFragment.WrapperData> datas = new ArrayList<>();
            for(CurrencyEnum c : currencies) {
                datas.add(new BDDCustom783M4CurrencyListFragment.WrapperData(context, c));
            }
            // Sorts by the code-and-symbol text using String.compareTo, which is case-sensitive
            // and not locale-aware.
            Collections.sort(datas, (o1, o2) -> o1.currencyCodeAndSymbol.compareTo(o2.currencyCodeAndSymbol));
            return datas;
        }

        @Override
        protected void onPostExecute(List<BDDCustom783M4CurrencyListFragment.WrapperData> wrapperDatas) {
            super.onPostExecute(wrapperDatas);
            // A null or empty result leaves the adapter as it was, but the loading bar is still
            // stopped below.
            if(wrapperDatas != null && wrapperDatas.size() > 0) {
                currencyListAdapter.clear();
                currencyListAdapter.addAll(wrapperDatas);
                // Reapplies the current search text to the newly loaded items.
                notifyDataChanged();
            }
            loadingBar.progressiveStop();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // onPostExecute does not run after cancellation, so the loading bar must be stopped
            // here as well.
            loadingBar.progressiveStop();
        }
    }
}
