// Stand-in for the app's server: the postal regions that an address field (CgAddressView) lists.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * A country's postal regions, as PostalRegion {key, dispName, addrFormat, subRegions, require}: PUT
 * skyutils/addr/regions/{country} (a back-office client's call) stores them; GET
 * skyutils/all/addr/regions/{country} answers them, and GET skyutils/addr/info/checksum?key={country}
 * their checksum {checkSum} (the SHA-256 of their JSON), which an address field compares with its
 * cached one. A country with none stored has an empty set in the generic address format (ZZ's):
 * {key: country, addrFormat, subRegions: []}. The stand-in starts with the regions of its data file
 * (postal-regions.txt): the country that an address field offers on a device of the US, with its address
 * format and states, and the generic format.
 */
final class AddressCalls implements StubServer.Calls {

    private final StubServer server;

    AddressCalls(StubServer server) {
        this.server = server;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AddressCalls.class.getResourceAsStream("/postal-regions.txt"), StandardCharsets.UTF_8))) {
            ObjectNode country = null;
            for (String line; (line = in.readLine()) != null; ) {
                String[] p = line.split("\t");
                if (line.startsWith("#")) {
                    continue;
                }
                if (!line.startsWith("\t")) {
                    country = StubServer.JSON.createObjectNode().put("key", p[0]).put("dispName", p[1]).put("addrFormat", p[2]);
                    server.model.postalRegions.put(p[0], country);
                } else {
                    country.withArray("subRegions").addObject().put("key", p[1]).put("dispName", p[2]).putArray("subRegions");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.startsWith("skyutils/addr/regions/")) {
            r.requireMethod("PUT");
            server.accounts.requireUser(r);
            server.model.postalRegions.put(path.substring("skyutils/addr/regions/".length()), r.jsonObject());
            return Reply.noContent();
        }
        if (path.startsWith("skyutils/all/addr/regions/")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            return Reply.json(regions(path.substring("skyutils/all/addr/regions/".length())));
        }
        if (path.equals("skyutils/addr/info/checksum")) {
            r.requireMethod("GET");
            server.accounts.requireUser(r);
            ObjectNode sum = StubServer.JSON.createObjectNode();
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(regions(r.query.get("key")).toString().getBytes(StandardCharsets.UTF_8));
                sum.put("checkSum", String.format("%064x", new BigInteger(1, hash)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            return Reply.json(sum);
        }
        return null;
    }

    private ObjectNode regions(String country) {
        return regions(server.model.postalRegions, country);
    }

    /** The country's stored postal regions, or its empty set in the generic format. */
    static ObjectNode regions(Map<String, ObjectNode> postalRegions, String country) {
        ObjectNode stored = postalRegions.get(country);
        if (stored != null) {
            return stored;
        }
        ObjectNode none = StubServer.JSON.createObjectNode();
        none.put("key", country);
        none.set("addrFormat", postalRegions.get("ZZ").get("addrFormat"));
        none.putArray("subRegions");
        return none;
    }
}
