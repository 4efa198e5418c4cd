/*
 * Deletes records from the database, and their files from disk, on a background thread, then
 * reports success to a Handler on the main thread. The record list must be the first argument to
 * execute. deleteRecords returns a Message whose what is 17 only when every record was processed
 * without an exception, and handleResult forwards only that value. Use the three-argument
 * constructor: onPreExecute builds a ProgressBar from context, and the no-argument constructor
 * leaves context, handler and dbHelper null.
 */
package com.cynenix.mirhythm.wsoperate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.util.FileUtil;
import com.cynenix.mirhythm.util.StringUtils2;

import java.util.ArrayList;

public class DeleteRecordTask extends AsyncTask {

    private ProgressBar progressBar;
    private Context context;
    private Handler handler;
    private ArrayList<MirhythmRecord> records;
    private DBHelper dbHelper;

    @Override
    protected Object doInBackground(Object[] params) {
        return deleteRecords(params);
    }

    @Override
    protected void onPostExecute(Object returnValue) {
        handleResult((Message) returnValue);
    }

    public DeleteRecordTask() {}

    public DeleteRecordTask(Context context, Handler handler, DBHelper dbHelper) {
        this.context = context;
        this.handler = handler;
        this.dbHelper = dbHelper;
    }

    protected void handleResult(Message returnValue) {
        // Failure sends no message, so the handler cannot tell failure from a task that never ran.
        if (returnValue.what == 17) {
            handler.sendEmptyMessage(17);
        }
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreExecute() {
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
    }

    protected Message deleteRecords(Object[] params) {
        // Extract parameters
        records = (ArrayList<MirhythmRecord>) params[0];
        // what stays 0 unless the whole loop completes.
        Message backMsg = new Message();
        try {
            // delete record from DB and its file from disk
            for (MirhythmRecord record : records) {
                dbHelper.deleteRecord(record);
                String absolute = record.getMFileAbsolutePath();
                if (!StringUtils2.isBlank(absolute)) {
                    FileUtil.deleteFileAndEmptyParents(absolute);
                }
            }
            backMsg.what = 17;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return backMsg;
    }
}
