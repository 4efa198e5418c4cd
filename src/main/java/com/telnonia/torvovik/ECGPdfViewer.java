/*
 * Builds an ECG report PDF in the background from the recording on a device passed in the intent
 * and the current account's profile, shows it in the PDF view, then uploads it to object storage
 * and sends the stored object key to the server. The PDF path is written by the background task
 * and read afterwards in onPostExecute. Display and upload happen only when creation returns true.
 * Uploading uses the helper made in initData, and onDestroy cancels a pending task and closes the
 * device.
 */
package com.telnonia.torvovik;

import android.os.AsyncTask;
import android.os.Environment;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torvovik.device.TorvovikDevice;
import com.torvovik.pdf.ECGPdfCreator;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.OssFileHelper;
import com.telnonia.torvovik.api.TorvovikRequester;
import com.telnonia.torvovik.entity.TorvovikUploadEntity;

import java.io.File;
import java.util.Date;

public class ECGPdfViewer extends BaseActivity {

    @BindView(R2.id.pdfView)
    PDFView mPDFView;

    /**
     * Local path of the newest PDF, set on the background thread before creation starts.
     */
    private String filePath;
    private OssFileHelper ossUploader;
    private TorvovikDevice device;
    /**
     * Kept so onDestroy can cancel generation that is still running.
     */
    private AsyncTask<Void, Void, Boolean> loadTask;

    @Override
    protected int attachLayoutRes() {
        return R.layout.torvovik_activity_pdf;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.torvovik_ecg_baogao;
    }

    @Override
    protected void initData() {
        ossUploader = new OssFileHelper(mActivity);
    }

    @Override
    protected void initViews() {
        // The device must come from the intent before generatePdf, which reads its recording data
        // on the background thread.
        device = getIntent().getParcelableExtra("torvovik_device");
        generatePdf();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        device.close();
    }

    private void submitReport(final String filePath) {
        // The request is made on the UI thread; the value passed in is the storage object key, not
        // a local file path.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TorvovikUploadEntity torvovikUploadEntity = new TorvovikUploadEntity();
                torvovikUploadEntity.setFilePath(filePath);
                // Success and status-error handlers are empty, so a completed report submission
                // gives the user no message here.
                TorvovikRequester.getInstance().uploadCardReport(torvovikUploadEntity, ECGPdfViewer.this, new BaseSubscriber<LibBaseEntity>(mActivity, false) {
                    @Override
                    protected void onSuccess(LibBaseEntity result) {

                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });

            }
        });

    }

    private void uploadToOss(String path) {
        // The object name is the last path segment, so ".../1234.pdf" stored for a user named
        // "amy" becomes the key "cardecg/amy/1234.pdf".
        String name = path.substring(path.lastIndexOf("/") + 1, path.length());
        final String objectKey = "cardecg/"+ SettingData.getInstance().getCurrentAccount().getUser().getName() + "/" + name;
        ossUploader.uploadFile(objectKey,
                path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The storage callback hops to the UI thread before starting the report
                        // submission.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppLogger.warn(objectKey);
                                ECGPdfViewer.this.submitReport(objectKey);
                            }
                        });
                        AppLogger.warn(new Gson().toJson(request) + "--onSuccess--" + new Gson().toJson(result));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // On failure the user sees a toast and the loading dialog is hidden on the
                        // UI thread, and nothing is submitted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showCustomToast("上传失败");
                                hideLoadingDialog();
                            }
                        });
                        // serviceException is null when the failure happened on the client side
                        AppLogger.warn(new Gson().toJson(request) + "--onFailure--" + new Gson().toJson(clientException) + "----" + String.valueOf(serviceException));
                    }
                });
    }

    private void generatePdf() {
        loadTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                File file = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                // The file name is the current time in milliseconds, so each run writes a new PDF
                // into the app's documents folder.
                final File saveFile = new File(file, System.currentTimeMillis() + ".pdf");
                filePath = saveFile.getPath();
                ECGPdfCreator ecgPdfCreator = new ECGPdfCreator(ECGPdfViewer.this, filePath);
                ecgPdfCreator.setTitle(SettingData.getInstance().getCurrentAccount().getUser().getName());
                String birthday = SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday();
                Date date;
                // A birthday containing "-" is parsed as year-month-day; any other string is read
                // as a number and turned into a Date, and the age is computed from whichever date
                // results.
                if (birthday.contains("-")) {
                    date = DateUtil.parseDateWithPattern(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday(), "yyyy-MM-dd");
                }else {
                    long parseLongSafe = AppUtils.parseLongSafe(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday());
                    date = DateUtil.toDate(parseLongSafe);

                }
                int calculateAge = DateUtil.calculateAge(date);
                String genderName = SettingData.getInstance().getCurrentAccount().getUserInfo().getGenderName();
                ecgPdfCreator.setPatientInfo(SettingData.getInstance().getCurrentAccount().getUser().getName(),
                        calculateAge, genderName,
                        "-", "-",
                        SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone(),
                        device.getDeviceName(),
                        "无",
                        System.currentTimeMillis());
                ecgPdfCreator.setData(device.getRecordData(),
                        device.getSampling(),
                        device.getADUnit(),
                        device.getPassageNumbers(),
                        device.isReverse()
                );
                // The returned flag decides in onPostExecute whether the file is shown and
                // uploaded.
                return ecgPdfCreator.createPdf();
            }


            @Override
            protected void onPostExecute(Boolean result) {
                // A null or false result leaves the viewer empty and starts no upload.
                if (result != null && result) {
                    mPDFView.fromFile(new File(filePath))
                            .pageFitPolicy(FitPolicy.BOTH)
                            .load();

                    // Upload starts only after the view has been told to load, using the same path
                    // the task produced.
                    uploadToOss(filePath);
                }

            }
        };

        loadTask.execute();
    }
}
