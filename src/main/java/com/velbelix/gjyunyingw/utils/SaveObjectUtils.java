package com.velbelix.gjyunyingw.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in SharedPreferences, each under its key, as Base64 of its serialised form.
 */
public class SaveObjectUtils {

    private static final String FILE = "save_object";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The object stored under key, or null when there is none or it cannot be read. */
    public static Object getObjectFromShare(Context context, String key) {
        String text = prefs(context).getString(key, null);
        if (text == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the object under key; false when it cannot be serialised. */
    public static boolean setObjectToShare(Context context, Object object, String key) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (Exception e) {
            return false;
        }
        return prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
    }

    public static boolean removeShare(Context context, String key) {
        return prefs(context).edit().remove(key).commit();
    }
}
