/*
 * Lists the class names in the app's dex files and instantiates those that implement a given
 * interface. getSourcePaths collects paths: the base APK, plus extracted secondary dex archives
 * when the VM lacks native multidex, plus split or extra dex paths in debuggable builds.
 * getFileNameByPackageName opens each path as a DexFile and keeps the entries whose names contain
 * the package string. Both getObjectsWithInterface forms load those names, keep concrete
 * implementations and create them with a no-argument constructor.
 */
package com.telnonia.baselib.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telnonia.baselib.utils.AppUtils;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫描 dex 中类的工具类
 */
public class ClassUtils {
    private static final String TAG = "ClassUtils";

    /**
     * Relative to the app data directory; on VMs without native multidex, extracted secondary dex
     * archives are expected here.
     */
    private static final String SECONDARY_FOLDER_NAME = "code_cache" + File.separator + "secondary-dexes";
    private static final String PREFS_FILE = "multidex.version";
    /**
     * Key in the prefs file that holds the total number of dex files; a missing value defaults to
     * 1, meaning only the main APK.
     */
    private static final String KEY_DEX_NUMBER = "dex.number";
    private static final String EXTRACTED_SUFFIX = ".zip";
    /**
     * A VM version of 2.1 or higher counts as loading multidex natively, and then the secondary
     * folder is skipped.
     */
    private static final int VM_WITH_MULTIDEX_VERSION_MAJOR = 2;
    private static final int VM_WITH_MULTIDEX_VERSION_MINOR = 1;
    /**
     * Placed after the APK file name and before the dex index and the .zip suffix.
     */
    private static final String EXTRACTED_NAME_EXT = ".classes";

    /**
     * Identifies if the current VM has a native support for multidex, meaning there is no need for
     * additional installation by this library.
     * 判断ROM虚拟机是否支持 MultiDex 模式
     *
     * @return true if the VM handles multidex
     */
    private static boolean isVMMultidexCapable() {
        // Stays false on any failure, which makes getSourcePaths scan the secondary folder.
        boolean isMultidexCapable = false;

        try {
            if (isYunOS()) {// YunOS需要特殊判断
                // A missing property makes valueOf throw; the outer catch then leaves the result
                // false.
                isMultidexCapable = Integer.valueOf(System.getProperty("ro.build.version.sdk")) >= 21;
            } else {// 非YunOS原生Android
                String versionString = System.getProperty("java.vm.version");
                if (versionString != null) {
                    // Accepts only major.minor with an optional third part. For example, "2.1.0"
                    // gives major 2 and minor 1 and returns true, while "1.6.0" returns false; a
                    // version with any other text does not match and stays false.
                    Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
                    if (matcher.matches()) {
                        try {
                            int major = Integer.parseInt(matcher.group(1));
                            int minor = Integer.parseInt(matcher.group(2));
                            isMultidexCapable = major > VM_WITH_MULTIDEX_VERSION_MAJOR || major == VM_WITH_MULTIDEX_VERSION_MAJOR && minor >= VM_WITH_MULTIDEX_VERSION_MINOR;
                        } catch (NumberFormatException ignore) {
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return isMultidexCapable;
    }

    /**
     * 通过系统属性判断是否为 YunOS 系统
     *
     * @return true if the VM is YunOS
     */
    private static boolean isYunOS() {
        try {
            String version = System.getProperty("ro.yunos.version");
            String vmName = System.getProperty("java.vm.name");

            // True when the VM name contains lemur in any letter case, or when the version
            // property is present and not blank.
            return (vmName != null && vmName.toLowerCase().contains("lemur")) || (version != null && version.trim().length() > 0);
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * 获取多dex文件的偏好设置
     */
    private static SharedPreferences getMultiDexPreferences(Context context) {
        // From API 11 on, MODE_MULTI_PROCESS is added so the count is reread from disk when
        // another process wrote it; below that, only private mode is used.
        return context.getSharedPreferences(PREFS_FILE, Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? Context.MODE_PRIVATE : Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    private static List<String> tryLoadInstantRunDexFile(ApplicationInfo applicationInfo) {
        List<String> extraPaths = new ArrayList<>();
        // On API 21 and up with split APKs, only those split paths are used and the reflective
        // lookup is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && applicationInfo.splitSourceDirs != null) { // API >= 21 时只使用 split 路径
            extraPaths.addAll(Arrays.asList(applicationInfo.splitSourceDirs));
        } else {// 否则通过 Instant Run 的 Paths 类查找 dex 目录
            String pkgName = applicationInfo.packageName;
            try {
                // Looks up a dex directory for the package through a class loaded by reflection;
                // if the class or method is absent, the exception is swallowed and the list stays
                // empty.
                Class<?> pathsClass = Class.forName("com.android.tools.fd.runtime.Paths");
                String instantRunSourcePath = (String) pathsClass.getMethod("getDexFileDirectory", String.class).invoke(null, pkgName);
                File instantRunFilePath = new File(instantRunSourcePath);
                if (instantRunFilePath.exists() && instantRunFilePath.isDirectory()) {
                    File[] dexFile = instantRunFilePath.listFiles();
                    for (File file : dexFile) {
                        // Only existing regular files ending in .dex are added.
                        if (file != null && file.exists() && file.isFile() && file.getName().endsWith(".dex")) {
                            extraPaths.add(file.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return extraPaths;
    }


    /**
     * Builds the list in order: base APK, then extracted secondary archives, then extra debug dex
     * paths. Throws NameNotFoundException if the package cannot be found, and IOException if an
     * expected secondary archive is missing.
     */
    public static List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException, IOException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

        File sourceApk = new File(applicationInfo.sourceDir);// 原始Apk

        List<String> sourcePaths = new ArrayList<>();
        sourcePaths.add(applicationInfo.sourceDir); // add the default apk path
        //the prefix of extracted file, ie: test.classes
        String extractedFilePrefix = sourceApk.getName() + EXTRACTED_NAME_EXT;// 抽取的 .classes 文件的前缀

        // 如果VM已经支持了MultiDex，就不要去Secondary Folder加载 Classesx.zip 了，那里已经么有了
        if (!isVMMultidexCapable()) {
            //the total dex numbers
            int totalDexNumber = getMultiDexPreferences(context).getInt(KEY_DEX_NUMBER, 1);
            // For an APK named base.apk with a stored count of 3, the loop below expects
            // base.apk.classes2.zip and base.apk.classes3.zip in this folder; with a count of 1 it
            // adds nothing.
            File dexDir = new File(applicationInfo.dataDir, SECONDARY_FOLDER_NAME);// /data/data/包名/code_cache/secondary-dexes

            // 针对低于Android 5.0的版本，通过输出Classex.zip的命名，起始位置是2
            for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
                //for each dex file, ie: test.classes2.zip, test.classes3.zip...
                String fileName = extractedFilePrefix + secondaryNumber + EXTRACTED_SUFFIX; // test.classes2.zip, test.classes3.zip...
                File extractedFile = new File(dexDir, fileName);// /data/data/包名/code_cache/secondary-dexes/test.classes2.zip
                if (extractedFile.isFile()) {
                    sourcePaths.add(extractedFile.getAbsolutePath());
                    //we ignore the verify zip part
                } else {
                    // One missing archive aborts the whole listing instead of returning a partial
                    // list.
                    throw new IOException("Missing extracted secondary dex file '" + extractedFile.getPath() + "'");
                }
            }
        }
        // Split or extra dex paths are added only for debuggable builds.
        if (AppUtils.isAppDebuggable()) {// run in debug model
            sourcePaths.addAll(tryLoadInstantRunDexFile(applicationInfo));
        }
        return sourcePaths;
    }

    public static List<String> getFileNameByPackageName(Context context, final String packageName) throws PackageManager.NameNotFoundException, IOException {
        List<String> classNames = new ArrayList<>();
        List<String> paths = getSourcePaths(context);
        for (String path : paths) {
            DexFile dexFile = null;
            try {
                // Extracted .zip archives are loaded with an optimized output file next to them
                // named with a .tmp suffix; the APK and plain dex paths are opened directly.
                if (path.endsWith(EXTRACTED_SUFFIX)) {
                    dexFile = DexFile.loadDex(path, path + ".tmp", 0);
                } else {
                    dexFile = new DexFile(path);
                }
                Enumeration<String> dexEntries = dexFile.entries();
                while (dexEntries.hasMoreElements()) {
                    String className = dexEntries.nextElement();
                    // A substring test, not a prefix test: com.a also matches classes in com.ab or
                    // any name that contains com.a.
                    if (className.contains(packageName)) {
                        classNames.add(className);
                    }
                }
            } catch (Throwable ignore) {
            } finally {
                if (null != dexFile) {
                    try {
                        dexFile.close();
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        classNames.size();
        return classNames;
    }

    /**
     * Exceptions from listing or from Class.forName end the scan and return what was collected so
     * far; a failing constructor skips only that class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> List<T> getObjectsWithInterface(Context context, Class<T> myInterface, final String packageName) {
        List<T> objects = new ArrayList<>();
        try {
            List<String> classNames = getFileNameByPackageName(context, packageName);
            for (String className : classNames) {
                Class clazz = Class.forName(className);
                // Keeps concrete implementations. The interface itself and sub-interfaces are
                // excluded; abstract classes pass this test, but their newInstance fails and they
                // are skipped.
                if (myInterface.isAssignableFrom(clazz) && !myInterface.equals(clazz) && !clazz.isInterface()) {
                    try {
                        // Requires a public no-argument constructor.
                        objects.add((T) Class.forName(className).getConstructor().newInstance());
                    } catch (Exception ignore) {
                    }
                }
            }
            objects.size();
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
        return objects;
    }

    /**
     * 寻找实现了MyInterface接口的类
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> List<T> getObjectsWithInterface(Context context, Class<T> myInterface, List<String> pkgNameList) {
        // Scans each package in list order and appends the results. Overlapping names such as
        // com.a and com.a.b match the classes of com.a.b twice, so those are instantiated twice.
        // Error handling is the same as in the single-package form.
        List<T> objects = new ArrayList<>();
        try {
            for (String pkgName : pkgNameList) {
                List<String> packageClassNames = getFileNameByPackageName(context, pkgName);
                for (String className : packageClassNames) {
                    Class clazz = Class.forName(className);
                    if (myInterface.isAssignableFrom(clazz) && !myInterface.equals(clazz) && !clazz.isInterface()) {
                        try {
                            objects.add((T) Class.forName(className).getConstructor().newInstance());
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
            objects.size();
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }

        return objects;
    }
}
