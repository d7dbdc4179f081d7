// Stand-in for the app's server: the TURN server beside it (Debian's coturn) that calls' ICE uses.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * coturn's turnserver on 127.0.0.1 at a free port, for as long as this server runs, with the TURN REST
 * API's shared secret: each login gets a credential of its own (user "expiry:uid", password the
 * base64 HMAC-SHA1 of that user under the secret), which the login answer hands to the app as
 * iceSystemData (CallService makes turn:host:port of it).
 */
final class Turn {

    /** How long a credential of a login answer is good for, in seconds. */
    private static final long VALID_SECONDS = 24 * 3600;

    private final Process process;
    private final int port;
    private final String secret = UUID.randomUUID().toString();

    Turn() throws IOException {
        port = Xmpp.freePort();
        Path scratch = Files.createTempDirectory("bdd-turn");
        process = new ProcessBuilder("turnserver", "-n", "--listening-ip", "127.0.0.1", "--relay-ip", "127.0.0.1",
                "--listening-port", String.valueOf(port), "--use-auth-secret", "--static-auth-secret", secret,
                "--realm", Xmpp.DOMAIN, "--no-tls", "--no-dtls", "--no-cli", "--db", scratch.resolve("turndb").toString(),
                "--pidfile", scratch.resolve("turn.pid").toString(), "--log-file", "stdout")
                .redirectErrorStream(true).redirectOutput(scratch.resolve("turn.out").toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(this::stop));
        Xmpp.awaitListening(process, port, scratch.resolve("turn.out"));
    }

    void stop() {
        process.destroy();
    }

    /** ICESystemData: the TURN server and a credential for the account uid. */
    ObjectNode iceSystemData(String uid) {
        String user = (System.currentTimeMillis() / 1000 + VALID_SECONDS) + ":" + uid;
        ObjectNode d = StubServer.JSON.createObjectNode();
        d.put("host", "127.0.0.1");
        d.put("port", port);
        d.put("username", user);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            d.put("password", Base64.getEncoder().encodeToString(mac.doFinal(user.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        d.put("connTimeout", 60);
        d.put("respTimeout", 60);
        return d;
    }
}
