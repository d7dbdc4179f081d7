// Stand-in for the app's server: the test of the help pages that the app opens in its web view.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InfoPagesTest {

    private Client stub;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
    }

    @After
    public void stop() {
        stub.stop();
    }

    /**
     * The FAQ is an HTML page of its questions and answers in any locale, without a session; an app's user guide lists the
     * pages of its menu; a type that names no page is not found.
     */
    @Test
    public void theInfoTypesPagesAreHtml() throws Exception {
        String faq = stub.send("GET", "Info/InfoFAQ/tw", null, "text/html", 200);
        assertTrue(faq, faq.contains("<title>FAQ</title>") && faq.contains("<h2>How do I leave a group?</h2>"));
        String guide = stub.send("GET", "Info/DocsUserGuideLve/en", null, "text/html", 200);
        assertTrue(guide, guide.contains("<h1>About Leave</h1>") && guide.contains("My leave requests"));
        assertTrue(stub.send("GET", "Info/NtsMore/en", null, "text/html", 200).contains("About Notes"));
        stub.send("GET", "Info/NoSuchPage/en", null, "text/html", 404);
    }
}
