package com.belvalia.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cydador.acc.android.ui.login.BDD771MLoginActivity;
import com.ralvovo.ama.util.CurrentStatePreference;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Logs in with email and password against the stand-in server (stubs/server, built into its jar first):
 * the data sync screen loads the account and hands on to the main screen.
 */
@RunWith(AppRunner.class)
public class LoginTest {

    private Process server;
    private final BlockingQueue<String> output = new LinkedBlockingQueue<>();
    private String root;

    @Before
    public void startServerWithAnActiveAccount() throws Exception {
        server = new ProcessBuilder("java", "-jar", "stubs/server/target/bdd-stub-server.jar", "0").redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    output.add(line);
                }
            } catch (Exception ignored) {
                // the server stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
        String first = output.poll(30, TimeUnit.SECONDS);
        root = first.substring(first.indexOf("http://"));

        String acc = root + "/bdddweb/api/dweb/BDD771M/";
        send("POST", acc + "emailSignUp2", "{\"email\":\"ann@example.com\",\"password\":\"s3cret\",\"clientType\":\"Android\"}", "application/json");
        String code = null;
        while (code == null) {
            String line = output.poll(10, TimeUnit.SECONDS);
            if (line.startsWith("Verification code for ann@example.com: ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        send("PUT", acc + "emailVerify2", "{\"email\":\"ann@example.com\",\"verifyCode\":\"" + code + "\"}", "application/json");
        send("POST", acc + "setupProfile", "--xyz\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                + "{\"email\":\"ann@example.com\",\"password\":\"s3cret\",\"nickname\":\"Ann\"}\r\n--xyz--\r\n", "multipart/form-data; boundary=xyz");
    }

    @After
    public void stopServer() {
        server.destroy();
    }

    @Test
    public void emailLoginSyncsAndOpensTheMainScreen() throws Exception {
        CurrentStatePreference.setServerAddr(root);
        BDD771MLoginActivity login = Robolectric.buildActivity(BDD771MLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("s3cret");
        login.findViewById(R.id.bt_login).performClick();

        Intent sync = next("com.cydador.acc.android.ui.BDDDataSyncActivity");
        Robolectric.buildActivity(Class.forName(sync.getComponent().getClassName()).asSubclass(Activity.class), sync).setup();
        Intent main = next("com.cydador.acc.android.ui.ACCCustom702M1Activity_");
        Activity mainScreen = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mainScreen.isFinishing());
        assertNotNull(mainScreen.findViewById(R.id.drawer_layout));
    }

    /** Runs the app until it starts the named screen (other screens it starts on the way are passed over). */
    private static Intent next(String className) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && className.equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
        }
        throw new AssertionError(className + " was not started");
    }

    private static void send(String method, String url, String body, String type) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .method(method, HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", type).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(response.body(), 200, response.statusCode());
    }
}
