/*
 * Builds the list of locally stored fetal heart recordings by scanning the FhStorage data folder.
 * An .mp3 counts only when a .fhr file with the same base name sits beside it. The base name gives
 * the timestamp and sometimes a phone value, and the .fhr header and size give an optional mid and
 * the entry count. Pregnant.getTime, applied to the pregnant calendar and the record time, gives
 * the week and day shown. The list is sorted newest first before it is returned.
 */
package com.telnonia.fh.util;

import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.fetalheart.bean.FhrHeader;
import com.telnonia.fetalheart.bean.Pregnant;
import com.telnonia.fetalheart.bean.RecordListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

//fetal heart record list 胎心记录数据加载
public  class RecordListLoader {

    /**
     * 加载本地胎心记录数据
     * @return
     */
    public static ArrayList<RecordListItem> loadRecordList() {
        ArrayList<RecordListItem> recordList = new ArrayList<RecordListItem>();
        File dir = FhStorage.getDataDir();
        // A missing folder, or a plain file at that path, yields an empty list rather than an
        // error.
        if (dir == null || !dir.exists() || dir.isFile()) {
            return recordList;
        }

        String[] strs;
        Calendar calendar = Calendar.getInstance();
        // FhStorage.init must have run first; otherwise pregnant is null and this line throws.
        Calendar birth = FhStorage.pregnant.getCalendar();

        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();

                if (name.endsWith(".mp3")) {
                    RecordListItem item = new RecordListItem(name, false);

                    // Strips the four-character ".mp3" suffix so the same base name can locate the
                    // .fhr file.
                    name = name.substring(0, name.length() - 4);
                    String smlMidName = name;
                    File smlFile = new File(dir, name + ".fhr");

                    long time;
                    String mid = null;
                    String phone = null;
                    long length;
                    if (smlFile.exists() && smlFile.isFile()) {//if the .fhr data file exists
                        strs = name.split("_");
                        FhrHeader header = new FhrHeader();
                        header.readFromFile(smlFile);
                        if (header.isHaveHead()) {
                            // Each 24 bytes after the optional header count as one entry; for
                            // example, a 2400-byte file with no header gives 100.
                            length = (smlFile.length() - FhrHeader.LENGTH) / 24;
                        } else {
                            length = smlFile.length() / 24;
                        }
                        // The "_fhr.json" marker adds one underscore-separated part, so these
                        // names expect 4 or 5 parts where the others expect 3 or 4.
                        if (name.contains("_fhr.json")) {
                            if (strs.length == 4) {
                                time = Long.parseLong(strs[2]);
                            } else if (strs.length == 5) {
                                time = Long.parseLong(strs[3]);
                                phone = strs[0];
                                // mid is read only from headers of version 2 or later whose
                                // midLength is not -1, and it takes the first midLength bytes.
                                if (header.isHaveHead() && FhrHeader.testVersion(header.length) >= 2 && header.midLength != -1) {
                                    mid = new String(header.mid, 0, header.midLength);
                                }
                            } else {
                                time = 0;
                            }
                        } else {
                            // For example, "a_b_12345" splits into 3 parts and gives time 12345,
                            // while "p_a_b_12345" gives 4 parts, time 12345 and phone "p". Any
                            // other count leaves time at 0, and a non-numeric time part makes
                            // parseLong throw.
                            if (strs.length == 3) {
                                time = Long.parseLong(strs[2]);
                            } else if (strs.length == 4) {
                                time = Long.parseLong(strs[3]);
                                phone = strs[0];
                                if (header.isHaveHead() && FhrHeader.testVersion(header.length) >= 2 && header.midLength != -1) {
                                    mid = new String(header.mid, 0, header.midLength);
                                }
                            } else {
                                time = 0;
                            }
                        }
                    } else {
                        // Recordings without their .fhr file are left out of the list.
                        continue;
                    }

                    calendar.setTimeInMillis(time);
                    int[] week = Pregnant.getTime(birth, calendar);


                    // The week number is padded to two digits and followed by the localized week
                    // and day strings; for example, week 8, day 3 gives "08", the week text, "3",
                    // the day text.
                    String age = String.format("%02d"+ AppUtils.getApplication().getString(R.string.week) +"%d"+ AppUtils.getApplication().getString(R.string.day), week[0], week[1]);
                    Spanned pregnantWeek = Html.fromHtml(age);
                    String milliTime = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    String milliDate = (String) DateFormat.format("yyyy/MM/dd", calendar.getTimeInMillis());

                    item.pAge = pregnantWeek;
                    item.time = milliTime;
                    item.date = milliDate;
                    item.milTime = time;
                    item.fName = smlMidName;
                    // name no longer has its suffix, so ".mp3" is added back to give the audio
                    // file name, while fName keeps the base name.
                    item.name = name + ".mp3";
                    item.mid = mid;
                    item.phone = phone;
                    item.toatTime = length;
                    item.state = 0;
                    item.yunzhou = week[0];
                    recordList.add(item);
                }
            }
        }
        sortAndCache(recordList);
        return recordList;
    }

    /**
     * Sorts the list, newest record first, and serializes it to JSON.
     *
     * @param recordList
     */
    private static void sortAndCache(ArrayList<RecordListItem> recordList) {
        if (recordList.size() >= 0) {
            Collections.sort(recordList, new RecordTimeComparator());
            new Gson().toJson(recordList);
        }
    }

    public static class RecordTimeComparator implements Comparator<RecordListItem> {
        @Override
        public int compare(RecordListItem item1, RecordListItem item2) {
            long l1 = Long.valueOf(item1.milTime);
            long l2 = Long.valueOf(item2.milTime);
            if (l1 < l2)
                return 1;
            if (l1 > l2)
                return -1;
            return 0;
        }
    }

}
