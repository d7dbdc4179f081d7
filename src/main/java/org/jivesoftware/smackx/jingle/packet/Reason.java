/*
 * Represents the reason a session ends as a fixed set of shared constants, each holding the name
 * of the child element that carries that reason. The provider reads the first child tag and maps
 * its name back to a constant by comparing it with getDesc(), so parsing returns the constant
 * object itself. toXML() does the reverse, wrapping an empty child with that name inside a reason
 * element.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.provider.Provider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Indicates the reason for termination of this session.
 */
public class Reason implements NamedElement {

    public static final String ELEMENT = "reason";

    public static final Provider<Reason> PROVIDER = new Provider<Reason>() {

        @Override
        public Reason parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
            // The provider is entered on the outer reason start tag, so the first nextTag() must land
            // on the child element whose name carries the reason, e.g. <reason><busy/></reason>
            // yields BUSY.
            int event = parser.nextTag();
            // An empty <reason/> makes nextTag() return END_TAG here, so it is rejected with an
            // exception rather than parsed to null.
            if (event != XmlPullParser.START_TAG) {
                throw new SmackException("reason description not found");
            }

            String name = parser.getName();

            // Each known constant is tried in turn and the first equal name wins; the names are
            // distinct, so the order of these checks does not change the result.
            if(name.equals(BUSY.getDesc())){
                return BUSY;
            }
            if(name.equals(DECLINE.getDesc())){
                return DECLINE;
            }
            if(name.equals(FAILED_APPLICATION.getDesc())){
                return FAILED_APPLICATION;
            }
            if(name.equals(TIMEOUT.getDesc())){
                return TIMEOUT;
            }
            if(name.equals(ALREADY_ANSWERED.getDesc())){
                return ALREADY_ANSWERED;
            }
            if(name.equals(CONNECTIVITY_ERROR.getDesc())){
                return CONNECTIVITY_ERROR;
            }
            if(name.equals(SUCCESS.getDesc())){
                return SUCCESS;
            }
            if(name.equals(NO_ACK.getDesc())){
                return NO_ACK;
            }
            if(name.equals(OTHER.getDesc())){
                return OTHER;
            }
            // Any unknown name parses to null and callers must allow for it.
            return null;
        }
    };

    /**
     * The same string is written as the child element name in toXML() and matched in the provider,
     * so output and parsing stay in step through this one field.
     */
    public String desc;

    // Reasons for Session Terminate
    public static Reason TIMEOUT = new Reason("timeout");
    public static Reason NO_ACK = new Reason("no-ack");
    public static Reason BUSY = new Reason("busy");
    public static Reason DECLINE = new Reason("decline");
    public static Reason ALREADY_ANSWERED = new Reason("already-answered");
    public static Reason FAILED_APPLICATION = new Reason("failed-application");
    public static Reason CONNECTIVITY_ERROR = new Reason("connectivity-error");
    public static Reason SUCCESS = new Reason("success");
    public static Reason OTHER = new Reason("other");

    /**
     * Private, so reasons can't be created from outside the class.
     */
    private Reason(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public CharSequence toXML() {
        // For BUSY this builds <reason><busy/></reason>: the builder opens "<reason",
        // rightAngleBracket() ends the start tag, the child is written as an empty element, and
        // closeElement() writes "</reason>".
        XmlStringBuilder buf = new XmlStringBuilder(this);
        buf.rightAngleBracket();
        buf.append("<").append(getDesc()).closeEmptyElement();
        buf.closeElement(this);
        return buf;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }
}
