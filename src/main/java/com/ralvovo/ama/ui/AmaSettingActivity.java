/*
 * Settings screen that lets the user pick or type a server address. It fills an edit box with the
 * application's current server root path and lists entries built from two parallel resource arrays
 * of platform names and URLs; tapping an entry copies the URL at that position into the box. The
 * save button clears the application state, stores the box text through CurrentStatePreference and
 * closes the screen, while any exception is logged and passed to SkyServiceUtil. Creation also
 * logs a digest of each signing signature.
 */
package com.ralvovo.ama.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.Views;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmaSettingActivity extends AmaActivity {

    private static final Logger logger = LoggerFactory
            .getLogger(AmaSettingActivity.class);

    private EditText addrEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle("Hack Settings");
        setContentView(R.layout.activity_setting);
        showSignature();

        CoreApplication application = ((CoreApplication) getApplication());

        Views.setText(this, R.id.default_server_address, "Server Address:");

        String[] titles = getResources().getStringArray(R.array.server_platforms);
        String[] urls = getResources().getStringArray(R.array.server_urls);

        // Items are built in the same order as urls, so a list position indexes both arrays.
        ArrayList<String> items = getServerList(titles, urls);
        String addr = application.getGeneralRsc().getServerRootPath();

        addrEditText = (EditText) findViewById(R.id.et_serveraddr);
        addrEditText.setText(addr);

        ListView listView = (ListView) findViewById(R.id.lv_server_address);
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The URL only goes into the edit box; nothing is stored until the save button is
            // pressed.
            String url = urls[position];
            addrEditText.setText(url); 
        });

        findViewById(R.id.btn_setting).setOnClickListener(view -> {
            try {
                ((CoreApplication) getApplication()).clearAppState();
                logger.debug("cleared App State");
                // The text is stored exactly as typed, with no format check.
                CurrentStatePreference.setServerAddr(addrEditText.getText().toString());
                finish();
            } catch (Exception e) {
                logger.error("", e);
                SkyServiceUtil.handleException(this, e);
            }
        });
	}

    private ArrayList<String> getServerList(String[] titles, String[] urls) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            items.add(titles[i].concat(" : ").concat("\n").concat(urls[i]));
        }
        return items;
    }

	private String normalize(String urlStr) {
		if (!URLUtil.isValidUrl(urlStr)) {
			throw new IllegalArgumentException("Not a valid URL");
		} else {
			Uri url = Uri.parse(urlStr);
			String scheme = url.getScheme();
			String host = url.getHost();
			int port = url.getPort();

			if (port == -1) {
				port = 80;
			}

			return String.format(Locale.getDefault(), "%1$s://%2$s:%3$d",
					scheme, host, port);
		}
	}
    /**
     * Simple method for print out sha1
     */
    private void showSignature() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Each signing certificate is hashed with SHA and logged in Base64 at debug level; any
            // failure is only logged, so the screen still opens.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                logger.debug(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            logger.error("error", e);
        }
    }
}
