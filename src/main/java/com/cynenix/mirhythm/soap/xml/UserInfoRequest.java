/*
 * Builds the XML body that sends a patient's profile to the web service. populate copies a User
 * into eleven named leaves: it turns sex into a letter and the birthday into an age in years, adds
 * fixed units, and picks a flag from whether the user already exists on the server and whether
 * this is an update. toXml then writes the leaves in a fixed order inside <root><row> and cuts off
 * the XML declaration.
 */
package com.cynenix.mirhythm.soap.xml;

import android.util.Xml;

import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.TimeFormatUtil;

import java.io.StringWriter;
import java.util.Date;

import org.xmlpull.v1.XmlSerializer;

/**
 * Patient info request.
 * 
 */
public class UserInfoRequest {

    private XmlLeaf userIdLeaf = new XmlLeaf("userid");

    private XmlLeaf patientNameLeaf = new XmlLeaf("patientName");

    private XmlLeaf sexLeaf = new XmlLeaf("sex");

    private XmlLeaf ageLeaf = new XmlLeaf("age");

    private XmlLeaf ageUnitLeaf = new XmlLeaf("ageUnit");

    private XmlLeaf heightLeaf = new XmlLeaf("height");

    private XmlLeaf heightUnitLeaf = new XmlLeaf("heightUnit");

    private XmlLeaf weightLeaf = new XmlLeaf("weight");

    private XmlLeaf weightUnitLeaf = new XmlLeaf("WeightUnit");

    private XmlLeaf phoneLeaf = new XmlLeaf("phone");

    private XmlLeaf flagLeaf = new XmlLeaf("flag");


    /**
     * The empty defaults matter, because populate leaves height, weight and flag untouched in some
     * cases and those leaves are then written as empty elements.
     */
    public UserInfoRequest() {
        userIdLeaf.setValue("");
        patientNameLeaf.setValue("");
        sexLeaf.setValue("");
        ageLeaf.setValue("");
        ageUnitLeaf.setValue("");
        heightLeaf.setValue("");
        heightUnitLeaf.setValue("");
        weightLeaf.setValue("");
        weightUnitLeaf.setValue("");
        phoneLeaf.setValue("");
        flagLeaf.setValue("");
    }


    /**
     * Leaves that a branch skips keep their earlier values, so calling this again on the same
     * instance can carry over an old height, weight or flag.
     */
    public void populate(User user, boolean isUpdate) throws Exception {

        // user id
        userIdLeaf.setValue(user.getMAccountName());
        // patient name
        patientNameLeaf.setValue(user.getMPatientName());
        // sex
        if (1 == user.getMPatientSex().byteValue()) {
            // Only the value 1 maps to "F"; any other value, including 0, maps to "M", and a null
            // sex throws NullPointerException.
            sexLeaf.setValue("F");
        } else {
            sexLeaf.setValue("M");
        }
        // age
        Date birthDay = DateUtil.parseDate(user.getMPatientBirthday(), DateUtil.datePattern);
        // The birthday string is parsed with DateUtil.datePattern and turned into whole years, so
        // an age of 34 is sent as "34" with the unit "Y".
        ageLeaf.setValue(String.valueOf(TimeFormatUtil.getAgeInYears(birthDay)));
        ageUnitLeaf.setValue("Y"); // Fixed value. Y = year
        // height
        if (user.getMPatientHeight() != null && user.getMPatientHeight().intValue() > 0) {
            // A null or non-positive height is skipped, so that element stays empty while the unit
            // "cm" is still sent.
            heightLeaf.setValue(String.valueOf(user.getMPatientHeight()));
        }
        heightUnitLeaf.setValue("cm"); // Fixed value.
        // weight
        if (user.getMPatientWeight() != null && user.getMPatientWeight().intValue() > 0) {
            // Same rule as height: a null or non-positive weight leaves the element empty, but
            // "kg" is still sent.
            weightLeaf.setValue(String.valueOf(user.getMPatientWeight()));
        }
        weightUnitLeaf.setValue("kg"); // Fixed value.
        // phone number
        phoneLeaf.setValue(user.getMPatientPhone());
        // flag
        if (user.getIsExistInWeb()) {
            // Existing on the web and updating gives "3", existing and not updating gives "2", and
            // not existing and not updating gives "1"; not existing while updating leaves the flag
            // unchanged, which is empty for a new instance.
            if (isUpdate) {
                flagLeaf.setValue("3");
            } else {
                flagLeaf.setValue("2");
            }
        } else {
            if (!isUpdate) {
                flagLeaf.setValue("1");
            }
        }
    }


    /**
     * Returns null if serialization fails; otherwise the declaration is cut at the first '>' so
     * the text starts at <root>.
     */
    public String toXml() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter();
        try {
            serializer.setOutput(stringWriter);
            serializer.startDocument("UTF-8", null);
            serializer.startTag(null, "root");

            serializer.startTag(null, "row");

            userIdLeaf.writeTo(serializer);
            patientNameLeaf.writeTo(serializer);
            sexLeaf.writeTo(serializer);
            ageLeaf.writeTo(serializer);
            ageUnitLeaf.writeTo(serializer);
            heightLeaf.writeTo(serializer);
            heightUnitLeaf.writeTo(serializer);
            weightLeaf.writeTo(serializer);
            weightUnitLeaf.writeTo(serializer);
            phoneLeaf.writeTo(serializer);
            flagLeaf.writeTo(serializer);

            serializer.endTag(null, "row");
            serializer.endTag(null, "root");
            serializer.endDocument();
        } catch (Exception e) {
            return null;
        }
        String xml = stringWriter.toString();
        xml = xml.trim();
        xml = xml.substring(xml.indexOf(">") + 1);
        return xml;
    }

}
