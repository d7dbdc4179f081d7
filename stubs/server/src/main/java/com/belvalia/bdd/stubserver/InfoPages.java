// Stand-in for the app's server: the help and information pages that the app opens in its web view.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * {root}/Info/{type}/{locale}: the page of an InfoTypeEnum name (FAQ, terms, the tools' guides ...) as plain HTML, its
 * title and paragraphs from info-pages.txt; a user guide of an app (DocsUserGuide{App}, e.g. DocsUserGuideLve) or of
 * a group tool ({Tool}More, e.g. NtsMore) lists the pages of the app's menu. Every locale gets the English page.
 */
final class InfoPages {

    private final StubServer server;
    /** The pages of info-pages.txt by type: the title, then the paragraphs. */
    private final Map<String, String[]> pages = new HashMap<>();

    InfoPages(StubServer server) {
        this.server = server;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                InfoPages.class.getResourceAsStream("/info-pages.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    String[] p = line.split("\\s*\\|\\s*");
                    pages.put(p[0], Arrays.copyOfRange(p, 1, p.length));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page of the type, or 404 for a type that names no page. */
    Reply page(String type) {
        String[] page = pages.get(type);
        if (page == null) {
            String app = type.startsWith("DocsUserGuide") ? type.substring("DocsUserGuide".length())
                    : type.endsWith("More") ? type.substring(0, type.length() - "More".length()) : "";
            Set<String> menu = menuPages(server.accounts.menus, app.toLowerCase(Locale.ROOT));
            if (menu.isEmpty()) {
                throw ApiError.notFound("No such page", type);
            }
            page = new String[] {"About " + DomainCalls.appName(app.toLowerCase(Locale.ROOT)),
                    "Its pages: " + String.join(", ", menu) + "."};
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(page[0])).append("</title></head><body>\n<h1>").append(escape(page[0])).append("</h1>\n");
        for (int i = 1; i < page.length; i++) {
            int answer = page[i].indexOf(" A: ");
            if (page[i].startsWith("Q: ") && answer > 0) {
                html.append("<h2>").append(escape(page[i].substring(3, answer))).append("</h2>\n<p>")
                        .append(escape(page[i].substring(answer + 4))).append("</p>\n");
            } else {
                html.append("<p>").append(escape(page[i])).append("</p>\n");
            }
        }
        html.append("</body></html>\n");
        return new Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The labels of an app's menu pages (of its folders' pages too) in a menus file, in order; none for no such app. */
    static Set<String> menuPages(JsonNode menus, String appCode) {
        Set<String> labels = new LinkedHashSet<>();
        JsonNode menu = menus == null ? null : menus.get(appCode);
        for (JsonNode m : menu == null ? StubServer.JSON.createArrayNode() : menu) {
            for (JsonNode page : m.has("menu") ? m.get("menu") : StubServer.JSON.createArrayNode().add(m)) {
                labels.add(page.get("label").asText());
            }
        }
        return labels;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
