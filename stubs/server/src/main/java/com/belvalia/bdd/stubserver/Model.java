// Stand-in for the app's server: the state that its parts share.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What one part stores and another reads back: domains, and what the parts add (groups, buddies, chat
 * rooms ...). Served under StubServer's one lock, so it needs no locking of its own.
 */
final class Model {

    /** Domains by did, as DomainEbo JSON. */
    final Map<String, ObjectNode> domains = new LinkedHashMap<>();
    /** Comments (CommentData JSON) on records and posts, oldest first (CommentCalls). */
    final List<ObjectNode> comments = new ArrayList<>();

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
