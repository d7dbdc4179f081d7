// Stand-in for the app's server: the state that its parts share.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * What one part stores and another reads back: domains, and what the parts add (groups, buddies, chat
 * rooms ...). Served under StubServer's one lock, so it needs no locking of its own.
 */
final class Model {

    /** Domains by did, as DomainEbo JSON. */
    final Map<String, ObjectNode> domains = new LinkedHashMap<>();

    /** Buddy pairs by the tid of their one-to-one chat room. */
    final Map<String, Buddies> buddies = new LinkedHashMap<>();
    /** The user ids (BDD733M registerUserId) that accounts set, by userOid; others find them by it. */
    final Map<Integer, String> userIds = new HashMap<>();
    /** Chat rooms whose messages a user does not want to be alerted of: tid to uids. */
    final Map<String, Set<String>> mutedChats = new HashMap<>();

    /** Two accounts that are buddies, and when they became so. */
    static final class Buddies {
        final String tid;
        final int userOid1;
        final int userOid2;
        final long since = System.currentTimeMillis();

        Buddies(String tid, int userOid1, int userOid2) {
            this.tid = tid;
            this.userOid1 = userOid1;
            this.userOid2 = userOid2;
        }

        boolean has(int userOid) {
            return userOid == userOid1 || userOid == userOid2;
        }

        int other(int userOid) {
            return userOid == userOid1 ? userOid2 : userOid1;
        }
    }

    Set<String> muted(String tid) {
        return mutedChats.computeIfAbsent(tid, t -> new HashSet<>());
    }

    Model() {
        // The two fixed domains the app's header provider knows; every active account joins both.
        addDomain("00000000", "Personal");
        addDomain("11111111", "Work");
    }

    ObjectNode addDomain(String did, String name) {
        ObjectNode d = StubServer.JSON.createObjectNode();
        d.put("tblName", "Domain");
        d.put("did", did);
        d.put("domainName", name);
        d.put("deleted", false);
        d.put("createTime", System.currentTimeMillis());
        domains.put(did, d);
        return d;
    }
}
