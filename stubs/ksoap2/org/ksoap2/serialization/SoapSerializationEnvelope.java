// Stand-in for ksoap2's SoapSerializationEnvelope (not served): writes the request envelope (SOAP 1.1 or 1.2, .NET style) and reads the result of the reply.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public final int version;
    /** parameters carry no type attributes and take the method's namespace */
    public boolean dotNet;
    public Object bodyOut;
    Object response;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public String envelopeNamespace() {
        return version == VER12 ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
    }

    public String write() {
        SoapObject call = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:v=\"")
                .append(envelopeNamespace()).append("\"><v:Header/><v:Body>");
        xml.append('<').append(call.name).append(" xmlns=\"").append(escape(call.namespace)).append("\">");
        for (String[] p : call.properties) {
            if (p[1] == null) {
                xml.append('<').append(p[0]).append(" i:nil=\"true\"/>");
            } else {
                xml.append('<').append(p[0]).append(dotNet ? "" : " i:type=\"d:string\"").append('>')
                        .append(escape(p[1])).append("</").append(p[0]).append('>');
            }
        }
        xml.append("</").append(call.name).append("></v:Body></v:Envelope>");
        return xml.toString();
    }

    /** Reads the reply: the text of the first element inside the method's response element. */
    public void parse(String reply) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(reply));
        int depthOfBody = -1;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("Body".equals(parser.getName()) && depthOfBody < 0) {
                depthOfBody = parser.getDepth();
            } else if (depthOfBody > 0 && "Fault".equals(parser.getName())) {
                // A fault is thrown from parse here, with the whole reply as message; ksoap2
                // instead keeps a SoapFault that getResponse throws.
                throw new Exception("SOAP fault: " + reply);
            } else if (depthOfBody > 0 && parser.getDepth() == depthOfBody + 2) {
                // Only the first result's text is kept; ksoap2 returns nested results as a
                // SoapObject and several results as a Vector.
                response = new SoapPrimitive(parser.nextText());
                return;
            }
        }
        response = null;
    }

    public Object getResponse() {
        return response;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
