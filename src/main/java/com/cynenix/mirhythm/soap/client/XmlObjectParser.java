/*
 * Turns XML text into a list of entity objects by reflection, matching child element names against
 * the field names the entity class declares. Both parse methods walk the document with a pull
 * parser: the start tag of a record element creates a new instance, matching child tags fill its
 * fields through setFieldValue, and the record's end tag adds it to the list. The two methods
 * differ only in whether records are root or row elements. Any parsing or conversion failure
 * becomes XmlParseException.
 */
package com.cynenix.mirhythm.soap.client;

import android.util.Xml;

import com.cynenix.mirhythm.exception.XmlParseException;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.StringUtils2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Format XML to Object.
 * 
 */
public class XmlObjectParser<T> {

    /**
     * The record tag for parseByRootTag, where the whole root element is one object.
     */
    private String rootTag = "root";

    private String rowTag = "row";

    /**
     * Computed once in the constructor; only fields declared directly on the entity class are
     * filled, never inherited ones.
     */
    private List<String> fieldNames;

    /**
     * Needs an accessible no-argument constructor, because newInstance creates each record.
     */
    private Class<?> entityClass;


    @SuppressWarnings("rawtypes")
    public XmlObjectParser(Class entityClass) {
        super();
        this.entityClass = entityClass;
        this.fieldNames = getFieldNames(entityClass);
    }


    /**
     * Suits replies whose whole root element is one record: <root><name>Ann</name></root> gives a
     * list of one object. Returns an empty list when no root tag appears.
     */
    public List<T> parseByRootTag(String xml) throws Exception {
        List<T> list = null;
        try {
            InputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            // parser initialization
            XmlPullParser parser = Xml.newPullParser();
            // set stream encoding.
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            T data = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The pull parser begins at START_DOCUMENT, so the list exists before any
                        // tag is handled.
                        list = new ArrayList<T>();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if (!StringUtils2.isBlank(tagName)) {
                            if (tagName.equals(rootTag)) {
                                // Field tags that come before this point are skipped, because data
                                // is still null.
                                data = (T)entityClass.newInstance();
                            } else if (data != null && fieldNames != null && fieldNames.contains(tagName)) {
                                // nextText reads the element's text and leaves the parser on its
                                // end tag, so the following next() moves past it; an element that
                                // has child tags makes nextText throw.
                                String value = parser.nextText();
                                setFieldValue(data, tagName, value);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only a completed record is added, and data is reset so that field tags
                        // outside a record are ignored.
                        if (parser.getName().equals(rootTag) && data != null) {
                            list.add(data);
                            data = null;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The cause is only printed; callers see only XmlParseException.
            throw new XmlParseException();
        }
        return list;
    }


    /**
     * Each row element is one record: <root><row><age>3</age></row><row><age>5</age></row></root>
     * gives two objects with age 3 and age 5, given an int or Integer field named age.
     */
    public List<T> parseByRowTag(String xml) throws Exception {
        List<T> list = null;
        try {
            InputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            // parser initialization
            XmlPullParser parser = Xml.newPullParser();
            // set stream encoding.
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            T data = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<T>();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        if (!StringUtils2.isBlank(tagName)) {
                            if (tagName.equals(rowTag)) {
                                data = (T)entityClass.newInstance();
                            } else if (data != null && fieldNames != null && fieldNames.contains(tagName)) {
                                String value = parser.nextText();
                                setFieldValue(data, tagName, value);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals(rowTag) && data != null) {
                            // A row with no tag for some field keeps that field's value from the
                            // no-argument constructor.
                            list.add(data);
                            data = null;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new XmlParseException();
        }
        return list;
    }


    /**
     * Get field names of the class
     */
    private List<String> getFieldNames(Class clazz) {
        // getDeclaredFields includes private and static fields but not inherited ones.
        Field[] fields = clazz.getDeclaredFields();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < fields.length; i++) {
            list.add(fields[i].getName());
        }
        return list;
    }


    /**
     * TODO improve field type
     */
    private void setFieldValue(Object target, String name, String value)
            throws IllegalAccessException, NoSuchFieldException {
        // Names reach this method only after matching getFieldNames, so the lookup finds a field
        // declared on the entity class.
        Field field = target.getClass().getDeclaredField(name);
        // Needed because entity fields may be private.
        field.setAccessible(true);
        String type = field.getType().getSimpleName();
        // Matches on the simple type name: "42" sets 42, a blank value leaves the field unchanged,
        // and "4.2" throws NumberFormatException.
        if ("int".equals(type) || type.equals("Integer")) {
            if (!StringUtils2.isBlank(value)) {
                field.set(target, Integer.parseInt(value));
            }
        } else if (type.equals("Date")) {
            Date date = null;
            if (!StringUtils2.isBlank(value)) {
                date = DateUtil.parseDatetime(value);
            }
            field.set(target, date);
        } else {
            // Every other type gets the raw string, so a field whose type cannot hold a String
            // makes field.set throw IllegalArgumentException.
            field.set(target, value);
        }
    }


}
