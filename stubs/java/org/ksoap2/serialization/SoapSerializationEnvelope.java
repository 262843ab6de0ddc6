// Stand-in for the ksoap2-android SOAP client: a small working SOAP 1.1 client written for this project; not the real library.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes the request envelope for the SoapObject it is given and keeps what the reply said:
 * the result text, or a fault string, or nothing when no reply was read.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Kept for callers; parameters are always written in the method's namespace. */
    public boolean dotNet;

    private SoapObject request;
    private String result;
    private String fault;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        request = (SoapObject) soapObject;
    }

    /** The result text; null when no reply was read; throws when the reply was a fault. */
    public Object getResponse() throws SoapFault {
        if (fault != null) throw new SoapFault(fault);
        return result == null ? null : new SoapPrimitive(result);
    }

    /** The SOAP 1.1 request document. Starting a new call forgets the previous reply. */
    public String buildRequest() {
        result = null;
        fault = null;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body>");
        sb.append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        for (PropertyInfo p : request.properties) {
            if (p.value == null) {
                sb.append('<').append(p.name).append(" xsi:nil=\"true\"/>");
            } else {
                sb.append('<').append(p.name).append('>').append(escape(String.valueOf(p.value)))
                        .append("</").append(p.name).append('>');
            }
        }
        sb.append("</").append(request.name).append("></soap:Body></soap:Envelope>");
        return sb.toString();
    }

    /**
     * Reads a reply envelope. A Fault in the Body keeps its faultstring; otherwise the text of the
     * first element inside the Body's first child is the result ("" when there is none).
     */
    public void parseReply(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(in, null);
        int ev;
        while ((ev = p.next()) != XmlPullParser.END_DOCUMENT
                && !(ev == XmlPullParser.START_TAG && "Body".equals(p.getName()))) {
            // skip to the Body
        }
        if (ev == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("reply has no SOAP Body");
        String text = "";
        String faultText = null;
        if (p.nextTag() == XmlPullParser.START_TAG) { // the Body's first child
            if ("Fault".equals(p.getName())) {
                faultText = "";
                while (p.nextTag() == XmlPullParser.START_TAG) { // the Fault's children
                    String child = p.getName();
                    String value = readText(p);
                    if ("faultstring".equals(child)) faultText = value;
                }
            } else if (p.nextTag() == XmlPullParser.START_TAG) { // e.g. METHODResult
                text = readText(p);
            }
        }
        boolean rootClosed = false; // read the rest, so a broken or cut-off document is reported
        while ((ev = p.next()) != XmlPullParser.END_DOCUMENT) {
            if (ev == XmlPullParser.END_TAG && p.getDepth() == 1) rootClosed = true;
        }
        if (!rootClosed) throw new XmlPullParserException("reply ends before the Envelope is closed");
        if (faultText != null) fault = faultText; else result = text;
    }

    /** All text inside the current element, up to and including its end tag. */
    private static String readText(XmlPullParser p) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        int depth = 1;
        while (depth > 0) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) depth++;
            else if (ev == XmlPullParser.END_TAG) depth--;
            else if (ev == XmlPullParser.TEXT) sb.append(p.getText());
            else if (ev == XmlPullParser.END_DOCUMENT) throw new XmlPullParserException("unexpected end of reply");
        }
        return sb.toString();
    }

    private static String escape(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
