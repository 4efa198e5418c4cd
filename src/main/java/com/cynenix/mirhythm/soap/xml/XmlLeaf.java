/*
 * Holds one element name and one text value and writes them to an XmlSerializer as a single
 * element.
 */
package com.cynenix.mirhythm.soap.xml;

import android.text.TextUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * XML node. e.g. <xx>yy</xx>.<br/>
 * Used to construct XML document.
 * 
 */
public class XmlLeaf {

    private String name;

    private String value;


    public XmlLeaf(String name) {
        this.name = name;
    }


    public void setValue(String value) {
        this.value = value;
    }


    public void writeTo(XmlSerializer serializer) {
        // This exception is unchecked and is thrown before anything is written, so it escapes
        // writeTo to the caller.
        if (TextUtils.isEmpty(name)) {
            throw new RuntimeException("Tag is null.");
        }
        try {
            serializer.startTag(null, name);
            // A null, empty or "null" value (surrounding spaces ignored) becomes an empty element,
            // and the stored value is replaced with "" along the way.
            if (TextUtils.isEmpty(value)) {
                value = "";
            } else {
                if ("null".equals(value.trim())) {
                    value = "";
                }
            }
            serializer.text(value);
            serializer.endTag(null, name);
        } catch (Exception e) {
            // Serializer errors are printed and swallowed, so the output may stop partway through
            // this element.
            e.printStackTrace();
        }
    }


    @Override
    public String toString() {
        return "Leaf [name=" + name + ", value=" + value + "]";
    }

}
