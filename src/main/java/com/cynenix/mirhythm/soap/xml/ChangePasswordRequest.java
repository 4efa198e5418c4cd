/*
 * Builds the XML body of a password change request. The four leaves set in the constructor are
 * written as userid, pwd, newpwd and flag inside <root><row>, and the XML declaration is cut off.
 */
package com.cynenix.mirhythm.soap.xml;

import android.util.Xml;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Password change request.
 * 
 */
public class ChangePasswordRequest {

    private XmlLeaf userIdLeaf = new XmlLeaf("userid");

    private XmlLeaf pwdLeaf = new XmlLeaf("pwd");

    private XmlLeaf newPwdLeaf = new XmlLeaf("newpwd");

    private XmlLeaf flagLeaf = new XmlLeaf("flag");


    /**
     * Every leaf starts empty, and XmlLeaf writes an empty value as an empty element.
     */
    public ChangePasswordRequest() {
        userIdLeaf.setValue("");
        pwdLeaf.setValue("");
        newPwdLeaf.setValue("");
        flagLeaf.setValue("");
    }


    public ChangePasswordRequest(String uid, String pwd, String newpwd, String flag) {
        userIdLeaf.setValue(uid);
        pwdLeaf.setValue(pwd);
        newPwdLeaf.setValue(newpwd);
        flagLeaf.setValue(flag);
    }


    public String toXml() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter();
        try {
            serializer.setOutput(stringWriter);
            serializer.startDocument("UTF-8", null);
            serializer.startTag(null, "root");

            serializer.startTag(null, "row");

            userIdLeaf.writeTo(serializer);
            pwdLeaf.writeTo(serializer);
            newPwdLeaf.writeTo(serializer);
            flagLeaf.writeTo(serializer);

            serializer.endTag(null, "row");
            serializer.endTag(null, "root");
            serializer.endDocument();
        } catch (Exception e) {
            // Any serializer failure returns null rather than partial XML.
            return null;
        }
        String xml = stringWriter.toString();
        xml = xml.trim();
        // Drops everything up to and including the first '>', which ends the declaration written
        // by startDocument, so the result starts at <root>.
        xml = xml.substring(xml.indexOf(">") + 1);
        return xml;
    }

}
