/*
 * Stand-in for AutocompleteActivity of the Places SDK (the served 6.x does not fit the app's
 * calls). A plain search screen: the typed text is looked up with Android's Geocoder (within the
 * bias bounds when given) and the picked address comes back as a Place, read with
 * Autocomplete.getPlaceFromIntent. Without a Geocoder backend it returns RESULT_ERROR with a Status.
 * It must be declared in the app's manifest.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    /** Result code when no place could be looked up; the intent then carries a Status. */
    public static final int RESULT_ERROR = 2;

    private static final long SEARCH_DELAY_MS = 400;
    private static final int MAX_RESULTS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Address> addresses = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private double[] bias;
    private int searchSerial;

    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            search(query.getText().toString().trim());
        }
    };

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Geocoder.isPresent()) {
            finishWithError("No geocoder is available on this device");
            return;
        }
        bias = getIntent().getDoubleArrayExtra(Autocomplete.EXTRA_BIAS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setSingleLine(true);
        query.setHint(android.R.string.search_go);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(searchTask);
                handler.postDelayed(searchTask, SEARCH_DELAY_MS);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < addresses.size()) {
                    finishWithPlace(addresses.get(position));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(searchTask);
        super.onDestroy();
    }

    private void search(final String text) {
        final int serial = ++searchSerial;
        if (text.isEmpty()) {
            show(serial, new ArrayList<Address>());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found;
                try {
                    Geocoder geocoder = new Geocoder(AutocompleteActivity.this, Locale.getDefault());
                    // Unlike the SDK's screen, which asks the Places service for predictions, this
                    // stub searches with Android's Geocoder; it passes any bias bounds to Geocoder
                    // as a bounding box.
                    found = bias != null
                            ? geocoder.getFromLocationName(text, MAX_RESULTS, bias[0], bias[1], bias[2], bias[3])
                            : geocoder.getFromLocationName(text, MAX_RESULTS);
                } catch (Exception e) {
                    found = null;
                }
                final List<Address> result = found != null ? found : new ArrayList<Address>();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(serial, result);
                    }
                });
            }
        }).start();
    }

    /** Shows the result of the latest search only. */
    private void show(int serial, List<Address> found) {
        if (serial != searchSerial || isFinishing()) {
            return;
        }
        addresses.clear();
        addresses.addAll(found);
        adapter.clear();
        for (Address address : found) {
            adapter.add(describe(address));
        }
        adapter.notifyDataSetChanged();
    }

    private static String addressLine(Address address) {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }

    private static String describe(Address address) {
        String line = addressLine(address);
        String name = address.getFeatureName();
        if (name != null && line != null && !line.startsWith(name)) {
            return name + "\n" + line;
        }
        return line != null ? line : String.valueOf(name);
    }

    private void finishWithPlace(Address address) {
        String line = addressLine(address);
        String name = address.getFeatureName() != null ? address.getFeatureName() : line;
        LatLng latLng = address.hasLatitude() && address.hasLongitude()
                ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
        // The id is built here from the coordinates as "lat,lng", or from the first address line
        // when there are none, unlike the SDK, whose place ids come from the Places service.
        String id = latLng != null ? latLng.latitude + "," + latLng.longitude : line;
        Intent data = new Intent();
        data.putExtra(Autocomplete.EXTRA_PLACE, new Place(id, name, line, latLng));
        setResult(RESULT_OK, data);
        finish();
    }

    private void finishWithError(String message) {
        Intent data = new Intent();
        // Any missing geocoder gives this one fixed status code, however the SDK would have
        // failed.
        data.putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.API_NOT_CONNECTED, message));
        setResult(RESULT_ERROR, data);
        finish();
    }
}
