package com.velbelix.gjyunyingw.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbelix.gjyunyingw.model.BabySizeBean;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.model.ExameBean;
import com.velbelix.gjyunyingw.model.InjectionBean;
import com.velbelix.gjyunyingw.model.QuestionBean;
import com.velbelix.gjyunyingw.model.YEChangeBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON data bundled in the app's assets, and the path of a picked file. A file that is not bundled reads as
 * an empty list.
 */
public class NativeFileUtils {
    private static final Gson GSON = new Gson();

    private static <T> T read(Context context, String fileName, Type type) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return GSON.fromJson(out.toString(StandardCharsets.UTF_8.name()), type);
        } catch (IOException e) {
            return null;
        }
    }

    private static <T> List<T> list(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** The day-by-day changes of pregnancy, from mmhome.json or pregbahome.json. */
    public static List<ChangeBean> handleChangeResponse(Context context, String fileName) {
        return list(read(context, fileName, new TypeToken<List<ChangeBean>>() {}.getType()));
    }

    /** The day-by-day changes after birth, from yechange.json. */
    public static List<String> handleYEChangeResponse(Context context) {
        YEChangeBean bean = read(context, "yechange.json", YEChangeBean.class);
        return bean == null ? new ArrayList<>() : new ArrayList<>(list(bean.getAfter_childbirths()));
    }

    /** The prenatal check schedule, from exame.json. */
    public static List<ExameBean> handleExameResponse(Context context) {
        return list(read(context, "exame.json", new TypeToken<List<ExameBean>>() {}.getType()));
    }

    /** Every vaccine of every age, from injection.json. */
    public static List<InjectionBean.PreventiveInjectionsBean.InjectionsBean> handleInjectionsResponse(Context context) {
        InjectionBean bean = read(context, "injection.json", InjectionBean.class);
        List<InjectionBean.PreventiveInjectionsBean.InjectionsBean> all = new ArrayList<>();
        if (bean != null) {
            for (InjectionBean.PreventiveInjectionsBean age : list(bean.getPreventive_injections())) {
                all.addAll(list(age.getInjections()));
            }
        }
        return all;
    }

    /** The homemaking FAQ: type 0 about parenting nannies (育儿嫂), 1 about maternity nurses (月嫂). */
    public static List<QuestionBean> getQuestion(Context context, int type) {
        return list(read(context, type == 1 ? "questions_ys.json" : "questions_yes.json",
                new TypeToken<List<QuestionBean>>() {}.getType()));
    }

    /** The usual height and weight of the baby for each week of pregnancy, from babysize.json. */
    public static List<BabySizeBean> getBabySize(Context context) {
        return list(read(context, "babysize.json", new TypeToken<List<BabySizeBean>>() {}.getType()));
    }

    /** The file path behind a file: or content: address, or null. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    return cursor.getString(index);
                }
            }
        }
        return null;
    }
}
