/*
 * Wraps the app's SOAP web-service calls, FTP transfers and local database updates, and reports
 * each outcome to the caller's Handler as a Message whose what field carries a numeric code. Each
 * public operation builds an RxJava 1 pipeline in which a private helper fills a LinkedHashMap,
 * starting with an RSA-encrypted current timestamp under "key", and calls a named service method.
 * parseResultCode then reads the <code> element of the reply to decide whether the pipeline
 * continues, raises an error or sends a message directly. The response field is shared by
 * fetchFtpPath, fetchDownloadFile and uploadRecord and becomes the message object when they
 * succeed. ftpClient holds the connection from the latest upload or download for disconnect to
 * close, and the database operations need the constructor that takes a DBHelper.
 */
package com.cynenix.mirhythm.wsoperate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.FtpInfosBean;
import com.cynenix.mirhythm.bean.RecordBean;
import com.cynenix.mirhythm.bean.UserBean;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.exception.FileNotExistException;
import com.cynenix.mirhythm.exception.NoUserException;
import com.cynenix.mirhythm.exception.UnknownWebServiceException;
import com.cynenix.mirhythm.exception.WebServiceKeyException;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.net.remote.ftp.FtpTransfer;
import com.cynenix.mirhythm.soap.client.AccountService;
import com.cynenix.mirhythm.soap.client.MirhythmRecordService;
import com.cynenix.mirhythm.soap.client.UserService;
import com.cynenix.mirhythm.soap.client.XmlObjectParser;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.FileConstants;
import com.cynenix.mirhythm.util.FileUtil;
import com.cynenix.mirhythm.util.RsaCipher;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.config.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Web Service操作类
 */
public class WsOperator {
    /**
     * Used to build each SOAP service client and to look up localized error strings for
     * requestSocketPort.
     */
    private Context context;
    /**
     * Receives every result message; most pipelines post to it from io or computation threads, and
     * only requestSocketPort observes on the main thread.
     */
    private Handler handler;
    /**
     * Null when the two-argument constructor is used, so uploadRecord, syncUsers and syncRecords
     * must only be called on an instance built with a DBHelper.
     */
    private DBHelper dbHelper;
    /**
     * Replaced on every downloadFile or uploadFiles call, so disconnect closes only the most
     * recent transfer's connection.
     */
    private FtpTransfer ftpClient;
    /**
     * Parsed reply of the latest ftp_limit_got call; written inside a pipeline and later sent as
     * msg.obj with codes 926, 914 or 910, so overlapping calls on one instance share and overwrite
     * it.
     */
    private WSResponseBean response;

    /**
     * 构造方法(no db)
     */
    public WsOperator(Context context, Handler handler) {
        // Leaves dbHelper null, which suits the custody, socket-port, FTP path and file transfer
        // calls that never touch the database.
        this.context = context;
        this.handler = handler;
    }

    /**
     * 构造方法
     */
    public WsOperator(Context context, Handler handler, DBHelper dbHelper) {
        // Needed by uploadRecord, syncUsers and syncRecords, which call dbHelper directly in their
        // subscribers.
        this.context = context;
        this.handler = handler;
        this.dbHelper = dbHelper;
    }

    /**
     * 判断当前病人是否有实时监护
     */
    public void queryCustodyInfo(final String patientName, final String deviceId) {
        // Runs get_custody_info on an io thread; there is no observeOn, so the Handler is called
        // from that io thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Reply with code 0 is forwarded whole; any other code, including -1 for a
                    // reply without a code, becomes an UnknownWebServiceException.
                    String custodyXml = getCustodyInfo(patientName, deviceId);
                    int resultCode = parseResultCode(custodyXml);
                    if (resultCode == 0) {
                        subscriber.onNext(custodyXml);
                    } else {
                        subscriber.onError(new UnknownWebServiceException());
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String custodyXml) {
                // The raw XML is passed unparsed as msg.obj with code 922, leaving parsing to the
                // Handler.
                Message msg = handler.obtainMessage();
                msg.what = 922;
                msg.obj = custodyXml;
                handler.sendMessage(msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Service errors, non-zero codes and transport exceptions all end up here and
                // produce the single code 924.
                e.printStackTrace();
                handler.sendEmptyMessage(924);
            }
        });
    }

    /**
     * 申请实时监护
     */
    public void startCustody(final String patientName, final boolean typeFlag
            , final String custodyType, final String deviceId) {
        // Unlike the other operations, failures here never reach onError: every failure branch
        // posts its code to the Handler directly from the io thread, and the Action1 subscriber
        // only handles success.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // typeFlag becomes "1" or "2" in the request, and the validity limit is
                    // computed from the current date inside submitCustody.
                    String xml = submitCustody(patientName, typeFlag, custodyType, deviceId);
                    int resultCode = parseResultCode(xml);
                    // Both 0 and 3 count as success and lead to code 925; every other code,
                    // including -1, sends 928 and emits nothing.
                    if (resultCode == 0 || 3 == resultCode) {
                        subscriber.onNext(xml);
                    } else {
                        handler.sendEmptyMessage(928);
                    }
                } catch (TimeoutException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(923);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(928);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String xml) {
                Message msg = handler.obtainMessage();
                msg.what = 925;
                // Only the text between the first <msg> and </msg> tags is passed to the Handler,
                // not the whole reply.
                msg.obj = StringUtils2.extractBetween(xml, "<msg>", "</msg>");
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 请求并获取socket port
     */
    public void requestSocketPort(final String examId) {
        // Asks the server for a socket port for the given exam and delivers it on the main thread,
        // where the error path can show a toast.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String portXml = getSocketPort(examId);
                    int resultCode = parseResultCode(portXml);
                    if (resultCode == 0) {
                        // On code 0 the port number is carried as the text between the <msg> tags,
                        // for example "<msg>5000</msg>" yields "5000".
                        String port = StringUtils2.extractBetween(portXml, "<msg>", "</msg>");
                        subscriber.onNext(port);
                    } else if (4 == resultCode) {
                        subscriber.onError(new Exception(context.getString(R.string.no_port_available)));
                    } else if (3 == resultCode) {
                        subscriber.onError(new Exception(context.getString(R.string.realtime_custody_canceled)));
                    } else {
                        subscriber.onError(new Exception(context.getString(R.string.get_socket_port_fail)));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The exception's message is what the user sees, so the localized strings set
                // above become the toast text.
                EcgFileUtil.showToast(context, e.getMessage(), Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                Message msg = handler.obtainMessage();
                msg.what = 901;
                handler.sendMessage(msg);
            }

            @Override
            public void onNext(Object o) {
                // The port string is parsed here rather than in the source, so a reply whose <msg>
                // text is not a number fails at this point; a valid one is sent as arg1 with code
                // 930.
                int port = Integer.valueOf((String) o);
                Message msg = handler.obtainMessage();
                msg.what = 930;
                msg.arg1 = port;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取病人ftp路径
     *
     * @param patientName 病人唯一名
     * @param type        true时type为1, 否则为2
     * @param model       用于保存ftp路径及guid
     */
    public void fetchFtpPath(final String patientName, final boolean type, final FileCaseModel model) {
        // Two requests run in sequence on an io thread: ftp_limit_got decides success, and
        // get_ftp_filepath only fills the model as a side effect.
        Observable<String> observable = Observable.<String>create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String limitXml = getFtpLimit(patientName, type);
                    int resultCode = parseResultCode(limitXml);
                    // Only code 0 lets the limit reply continue; any other code ends the call
                    // through onError with 900.
                    if (resultCode == 0) {
                        subscriber.onNext(limitXml);
                    } else {
                        subscriber.onError(new UnknownWebServiceException());
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
        // doOnNext runs before the element reaches the subscriber, so the model's path and guid
        // are normally set before 926 is sent.
        observable.doOnNext(new Action1<String>() {
            @Override
            public void call(String limitXml) {
                try {
                    String pathXml = getFtpFilePath(patientName);
                    // A non-zero code from get_ftp_filepath leaves the model unchanged and sends
                    // nothing, and the pipeline still goes on to 926.
                    if (parseResultCode(pathXml) == 0) {
                        String path = StringUtils2.extractBetween(pathXml, "<msg>", "</msg>");
                        model.setFtpFilePath(path);
                        // The guid is the last path segment, for example a path "p/q/r" gives guid
                        // "r"; a path with no separator gives the whole path, because lastIndexOf
                        // returns -1.
                        String guid = path.substring(path.lastIndexOf(File.separator) + 1);
                        model.setWsRecordGuid(guid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure to get the path sends 900 but does not stop the stream, so the
                    // Handler can receive 900 followed by 926 for the same call.
                    handler.sendEmptyMessage(900);
                }
            }
        }).observeOn(Schedulers.computation()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // The source never calls onCompleted, so this runs only when onNext invokes it
                // after parsing, and it sends the shared response with code 926.
                Message msg = handler.obtainMessage();
                msg.what = 926;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                handler.sendEmptyMessage(900);
            }

            @Override
            public void onNext(String xml) {
                try {
                    // The first element parsed from the limit reply's root tag becomes the shared
                    // response; an empty list or a parse failure is routed to onError and sends
                    // 900.
                    XmlObjectParser<WSResponseBean> parser = new XmlObjectParser<>(WSResponseBean.class);
                    response = parser.parseByRootTag(xml).get(0);
                    onCompleted();
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * 根据guid获取下载文件名
     */
    public void fetchDownloadFile(final String fileGuid, final String patientName, final boolean type) {
        //获取ftp路径及文件名
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            // Resolves a file guid to a server file name, refreshes the shared FTP limit response,
            // and hands both to the Handler with code 914.
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Skips the network call when the subscriber has already unsubscribed before the
                // source runs.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        String pathXml = getDownloadFilePaths(fileGuid);
                        int resultCode = parseResultCode(pathXml);
                        if (resultCode == 0) {
                            subscriber.onNext(pathXml);
                        } else if (1 == resultCode) {
                            subscriber.onError(new WebServiceKeyException());
                        } else if (2 == resultCode) {
                            subscriber.onError(new UnknownWebServiceException());
                        } else {
                            // Any other code, including -1 for a missing code, is signalled with a
                            // null error, which the subscriber turns into the separate code 915.
                            subscriber.onError(null);
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        });
        observable.subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String pathXml) {
                        // Only the text of the first <filename> element is kept; the rest of the
                        // path reply is dropped.
                        String fileName = StringUtils2.extractBetween(pathXml
                                , "<filename>", "</filename>");
                        return fileName;
                    }
                })
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String fileName) {
                        // ftp_limit_got is called for every request, so the response matches
                        // this patient and type.
                        try {
                            // A failed limit request sends 913 here and returns null, which the
                            // next filter removes, so no 914 follows.
                            String limitXml = getFtpLimit(patientName, type);
                            if (parseResultCode(limitXml) == 0) {
                                XmlObjectParser<WSResponseBean> parser = new XmlObjectParser<>(WSResponseBean.class);
                                List<WSResponseBean> beanList = parser.parseByRootTag(limitXml);
                                response = beanList.get(0);
                                return fileName;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after a non-zero code or any caught exception; both send the
                        // same 913 as a rejected reply.
                        handler.sendEmptyMessage(913);
                        return null;
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String fileName) {
                        // Drops the null that marks a failed limit lookup, ending the call without
                        // a second message.
                        return fileName != null;
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Called only from onNext, because the source never completes, so 914 is
                        // sent once per successful lookup.
                        Message msg = handler.obtainMessage(914);
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null error marks an unrecognised result code; any real exception,
                        // including the key and service exceptions, sends 913.
                        if (e == null) {
                            handler.sendEmptyMessage(915);
                        } else {
                            handler.sendEmptyMessage(913);
                        }
                    }

                    @Override
                    public void onNext(String fileName) {
                        // The file name is stored in the shared response's msg field, so the
                        // Handler gets both the limit data and the name in one object.
                        response.setMsg(fileName);
                        onCompleted();
                    }
                });
    }

    /**
     * 下载指定路径文件
     */
    public void downloadFile(final String srcPath, final FtpInfosBean info) throws Exception {
        // The server path's directory part is placed under the local base directory; for example
        // "a/b/c.dat" gives destPath rhythmBaseDir + "a/b/" and fileName "c.dat".
        final String destPath = FileConstants.rhythmBaseDir + srcPath.substring(0, srcPath.lastIndexOf(File.separator) + 1);
        final String fileName = srcPath.substring(srcPath.lastIndexOf(File.separator) + 1, srcPath.length());
        // Canonical paths are compared, so a server path containing ".." that leads outside the
        // base directory is rejected before any connection is made.
        if (!isUnderBaseDir(destPath + fileName)) {
            throw new IllegalArgumentException("Invalid download path: " + srcPath);
        }
        // Assigning the field lets disconnect close this transfer later; it replaces any earlier
        // client without closing it here.
        ftpClient = new FtpTransfer(info);
        // Each listener event becomes one Handler message whose obj is the full local target path.
        ftpClient.download(srcPath, destPath, fileName, new FtpTransfer.DownloadListener() {
            @Override
            public void onDownloadEvent(String event, long amount, long total) {
                Message msg = handler.obtainMessage();
                msg.obj = destPath + fileName;
                // The event text is matched against four fixed labels; an unmatched label leaves
                // what at 0 and still sends the message.
                switch (event) {
                    case "ftp\u8fde\u63a5\u5931\u8d25":
                        msg.what = 921;
                        break;
                    case "ftp\u6587\u4ef6\u6b63\u5728\u4e0b\u8f7d":
                        msg.what = 911;
                        // Progress sizes are cast from long to int for arg1 (total) and arg2
                        // (amount), so values above Integer.MAX_VALUE do not survive the cast.
                        msg.arg1 = (int) total;
                        msg.arg2 = (int) amount;
                        break;
                    case "ftp\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25":
                        msg.what = 917;
                        break;
                    case "ftp\u6587\u4ef6\u4e0b\u8f7d\u6210\u529f":
                        msg.what = 916;
                        break;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 取消实时监护
     */
    public void cancelCustody(final String patientName, final String datFilePath, final String examId) {
        // Releases the exam's socket port first when an exam id is given, then cancels custody; a
        // failure in either step sends 912.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {

                    // A null examId skips the port release, so custody can be cancelled without a
                    // socket session.
                    if (examId != null) {
                        String xml = releaseSocketPort(examId);
                        if (parseResultCode(xml) != 0) {
                            // The null error reaches onError, which skips printing and sends 912;
                            // return stops the cancel request from being sent.
                            subscriber.onError(null);
                            return;
                        }
                    }


                    // The request reports the current sizes of the local atr and dat files that
                    // share datFilePath's base name.
                    String xml = requestCancelCustody(patientName, datFilePath);
                    Logger.logMessage("LogUtil-wsoperate-cancelCustodyRX", xml);
                    if (parseResultCode(xml) == 0) {
                        subscriber.onNext(xml);
                    } else {
                        subscriber.onError(null);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        // In RxJava 1 the subscribeOn nearest the source decides where the source runs, so the
        // service calls execute on the io scheduler.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Called only from onNext, since the source never completes, so 901 means
                        // both the release (if any) and the cancel returned code 0.
                        handler.sendEmptyMessage(901);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(912);
                    }

                    @Override
                    public void onNext(Object obj) {
                        onCompleted();
                    }
                });
    }

    /**
     * 上报当前分段文件信息
     * 逻辑:upload_segment_info=>delete local file
     */
    public void uploadSegments(final User user, final File segmentFile, final List<String> finishedSegmentList) {
        // Reports one finished segment to the server and, on success, deletes every local file
        // sharing its base name and drops it from the caller's list.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The source emits the path without ever completing; work moves to io for the
                // service call and back to computation for deletion.
                subscriber.onNext(segmentFile.getAbsolutePath());
            }
        });
        observable.subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String filePath) {
                        // Strips datExtension to get the path without extension, which the
                        // segment's atr and dat files share.
                        String basePath = filePath.substring(0, (filePath.length() - FileConstants.datExtension.length()));
                        // The segment name is the last N characters of basePath, where N is the
                        // length of timeFormatPattern; for a 14-character pattern, the last 14
                        // characters are used.
                        String segmentName = basePath.substring(basePath.length() - FileConstants.timeFormatPattern.length(), basePath.length());
                        try {
                            String segmentXml = uploadSegmentInfo(user, segmentName, basePath);
                            int resultCode = parseResultCode(segmentXml);
                            Logger.logMessage("LogUtil-wsoperate-uploadSegmentRX", segmentXml);
                            // Only code 0 keeps the segment; other codes and exceptions return
                            // null and the filter below drops it, so nothing is deleted and no
                            // message is sent.
                            if (resultCode == 0) {
                                return basePath;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String basePath) {
                        return basePath != null;
                    }
                })
                .observeOn(Schedulers.computation())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String basePath) {
                        // Files are matched by the base path's last segment, so a segment's atr,
                        // dat and any other extension in the same directory are all removed.
                        String baseName = basePath.substring(basePath.lastIndexOf(File.separator) + 1, basePath.length());
                        File parentDir = segmentFile.getParentFile();
                        // listFiles returns null when the directory cannot be read, which the
                        // check below guards against.
                        File[] toDelete = parentDir.listFiles(
                                new BaseNameFilter(baseName));
                        if (toDelete != null) {
                            for (File deleteTarget : toDelete) {
                                deleteTarget.delete();
                            }
                        }
                        // Removes directories left empty by the deletion, starting at the
                        // segment's folder.
                        FileUtil.deleteEmptyParents(parentDir.getAbsolutePath());
                        // The list holds base paths without extension, so basePath is the value
                        // that matches; the list is changed from a computation thread.
                        if (finishedSegmentList.contains(basePath)) {
                            finishedSegmentList.remove(basePath);
                        }
                    }
                });
    }

    /**
     * 将本地数据文件上传至ftp服务器
     */
    public void uploadFiles(List<String> fileNameList, FtpInfosBean ftpInfoBean) throws IOException {
        // Any exception from connecting or uploading is wrapped in an IOException, so callers see
        // a single checked type.
        try {
            ftpClient = new FtpTransfer(ftpInfoBean);
            // collectFilePairs turns each base path into its matching local files, and every
            // listener event becomes one Handler message whose obj is the file concerned.
            ftpClient.upload(collectFilePairs(fileNameList), new FtpTransfer.UploadListener() {
                @Override
                public void onUploadEvent(String event, long amount, File srcFile) {
                    Message msg = handler.obtainMessage();
                    msg.obj = srcFile;
                    // The event text is matched against four fixed labels; an unmatched label
                    // leaves what at 0 and the message is still sent.
                    switch (event) {
                        case "ftp\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20":
                            msg.what = 911;
                            // For progress, arg1 is the source file's current length and arg2 the
                            // bytes sent so far, both cast to int.
                            msg.arg1 = (int) srcFile.length();
                            msg.arg2 = (int) amount;
                            break;
                        case "ftp\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25":
                            msg.what = 905;
                            break;
                        case "ftp\u6587\u4ef6\u4e0a\u4f20\u6210\u529f":
                            msg.what = 902;
                            break;
                        case "\u6240\u6709\u6587\u4ef6\u4e0a\u4f20\u7ed3\u675f":
                            // This label ends the whole batch, after the per-file success or
                            // failure messages.
                            msg.what = 1003;
                            break;
                    }
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }

    /**
     * 断开与ftp服务器的连接
     */
    public void disconnect() throws IOException {
        // Requires an earlier uploadFiles or downloadFile call, because ftpClient is only assigned
        // there and is null on a new instance.
        ftpClient.disconnect();
    }

    /**
     * check数据文件是否存在
     * 逻辑：check_datafile_exist=>update isUploaded
     */
    public void uploadRecord(final MirhythmRecord record, final boolean type) {
        // Asks the server whether the record's data file exists, then fetches the FTP limit and
        // remote path, moves the local files to match that path, and saves the record.
        Observable<MirhythmRecord> observable = Observable.create(new Observable.OnSubscribe<MirhythmRecord>() {
            @Override
            public void call(Subscriber<? super MirhythmRecord> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        String xml = checkDataFileExist(record);
                        Logger.logMessage("LogUtil-wsoperate-isDataFileExist", xml);
                        int resultCode = parseResultCode(xml);
                        // Code 0 marks the record uploaded and ends the stream through
                        // FileNotExistException; onError then saves the record and sends 909.
                        if (resultCode == 0) {
                            record.setIsUploaded(true);
                            subscriber.onError(new FileNotExistException());
                        } else if (1 == resultCode) {
                            subscriber.onError(new WebServiceKeyException());
                        } else if (2 == resultCode) {
                            subscriber.onError(new UnknownWebServiceException());
                        } else {
                            record.setIsUploaded(false);
                            subscriber.onNext(record);
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        });

        observable.subscribeOn(Schedulers.io())
                .map(new Func1<MirhythmRecord, String>() {
                    @Override
                    public String call(MirhythmRecord match) {
                        // A record without a patient name is dropped by the next filter, ending
                        // the call with no message.
                        return match.getMPatientName();
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String patientName) {
                        return patientName != null;
                    }
                })
                //请求ftp上传限制
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String patientName) {
                        try {
                            // The limit reply is returned raw so the next step can parse it into
                            // the shared response; failure sends 908 and returns null.
                            String xml = getFtpLimit(patientName, type);
                            Logger.logMessage("LogUtil-wsoperate-getFtpAndTimeLimit", xml);
                            int resultCode = parseResultCode(xml);
                            if (resultCode == 0) {
                                return xml;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        handler.sendEmptyMessage(908);
                        return null;
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String xml) {
                        return xml != null;
                    }
                })
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String xml) {
                        // The parsed limit is stored in response before the remote path is
                        // requested, so 910 carries it once the record is saved.
                        XmlObjectParser<WSResponseBean> parser = new XmlObjectParser<>(WSResponseBean.class);
                        try {
                            List<WSResponseBean> beanList = parser.parseByRootTag(xml);
                            response = beanList.get(0);
                            String remotePathXml = getFtpFilePath(record.getMPatientName());
                            Logger.logMessage("LogUtil-wsoperate-getFtpFilePath", remotePathXml);
                            int resultCode = parseResultCode(remotePathXml);
                            if (resultCode == 0) {
                                // The remote path is the text between the <msg> tags, a path
                                // relative to the local base directory without extension.
                                return StringUtils2.extractBetween(remotePathXml
                                        , "<msg>", "</msg>");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after a non-zero path code or any exception, including a parse
                        // failure; the null is then filtered out so only 908 is sent.
                        handler.sendEmptyMessage(908);
                        return null;
                    }
                })
                //ftpurl不为空
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String remoteDir) {
                        return remoteDir != null;
                    }
                })
                //移动本地文件
                .map(new Func1<String, MirhythmRecord>() {
                    @Override
                    public MirhythmRecord call(String remoteDir) {
                        // The local relative path is the part between the base directory and
                        // datExtension; with base "/d/" and "/d/x/y.dat" it is "x/y".
                        String localPath = record.getMFileAbsolutePath();
                        String localDir = localPath
                                .substring(FileConstants.rhythmBaseDir.length(), localPath.lastIndexOf(FileConstants.datExtension));
                        // Files are moved only when the server path differs; equal paths keep the
                        // record untouched and go straight to the database update.
                        if (!remoteDir.equals(localDir)) {
                            // Continuing the example with remote path "x/z": newDir is "/d/x/z",
                            // oldDir is "/d/x/" and newPath is "/d/x/z" plus datExtension.
                            String newDir = FileConstants.rhythmBaseDir + remoteDir;
                            String oldDir = localPath.substring(0, localPath.lastIndexOf(File.separator) + 1);

                            String newPath = newDir + FileConstants.datExtension;
                            // Rejects a server path that would put the data file outside the base
                            // directory; the exception reaches onError and sends 908.
                            if (!isUnderBaseDir(newPath)) {
                                throw new IllegalArgumentException("Invalid remote path: " + remoteDir);
                            }
                            FileUtil.moveFile(localPath, newPath);

                            String oldInfPath = oldDir + FileConstants.ecgInfoFileName;
                            // The info file keeps a fixed name in the old folder but takes the new
                            // base name, for example "/d/x/z" plus infExtension.
                            FileUtil.moveFile(oldInfPath, newDir + FileConstants.infExtension);

                            String pmDataOldFile = oldDir + FileConstants.pmDataFileName;
                            File pmDataFile = new File(pmDataOldFile);
                            // The pm data file is optional and, when present, keeps its fixed name
                            // in the new file's directory.
                            if (pmDataFile.exists()) {
                                FileUtil.moveFile(pmDataOldFile
                                        , newPath.substring(0, newPath.lastIndexOf(File.separator) + 1) + FileConstants.pmDataFileName);
                            }
                            // The last segment of the remote path, "z" in the example, becomes the
                            // record's file name stem and guid.
                            String remoteFileName = remoteDir.substring(remoteDir.lastIndexOf(File.separator) + 1);
                            record.setMFileName(remoteFileName + FileConstants.datExtension);
                            record.setMWsRecordGuid(remoteFileName);
                            record.setMFileAbsolutePath(newPath);
                            Logger.logMessage("LogUtil-wsoperate-FileAbsolutePath", newPath);
                        }
                        return record;
                    }
                })
                .subscribe(new Subscriber<MirhythmRecord>() {
                    @Override
                    public void onNext(MirhythmRecord success) {
                        // The possibly moved record is saved before 910 is sent, so the Handler
                        // sees the stored state.
                        dbHelper.update(success);
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        // Called only from onNext, since the source never completes, so 910 is
                        // sent once per successfully processed record.
                        Message msg = handler.obtainMessage();
                        msg.what = 910;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the already-uploaded case saves the record, with isUploaded set to
                        // true; every other error, including the path check, sends 908.
                        if (e instanceof FileNotExistException) {
                            dbHelper.update(record);
                            handler.sendEmptyMessage(909);
                        } else {
                            handler.sendEmptyMessage(908);
                        }
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 同步病人信息
     * 逻辑:get_users=>query_db=>save_to_db
     */
    public void syncUsers() {
        // Downloads the server's user list and inserts each user not yet stored locally, then
        // sends 906.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        String xml = getUsers();
                        int resultCode = parseResultCode(xml);
                        // Code 0 emits the reply and completes; code 2 is a service error, and
                        // every other code, including 1 and -1, is treated as no user.
                        if (resultCode == 0) {
                            subscriber.onNext(xml);
                            subscriber.onCompleted();
                        } else if (2 == resultCode) {
                            subscriber.onError(new UnknownWebServiceException());
                        } else {
                            subscriber.onError(new NoUserException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<String, List<UserBean>>() {
                    @Override
                    public List<UserBean> call(String xml) {
                        XmlObjectParser<UserBean> parser = new XmlObjectParser<>(UserBean.class);
                        List<UserBean> beanList = null;
                        try {
                            // Users are parsed from repeated row elements; a parse failure sends
                            // 907 and returns null for the filter to drop.
                            beanList = parser.parseByRowTag(xml);
                        } catch (Exception e) {
                            // After this 907 the source still completes, so onCompleted also sends
                            // 906 for the same call.
                            handler.sendEmptyMessage(907);
                            e.printStackTrace();
                        }
                        return beanList;
                    }
                })
                .filter(new Func1<List<UserBean>, Boolean>() {
                    @Override
                    public Boolean call(List<UserBean> beans) {
                        return beans != null;
                    }
                })
                .flatMap(new Func1<List<UserBean>, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(List<UserBean> beans) {
                        // Flattens the list so each user reaches the subscriber as a separate
                        // element.
                        return Observable.from(beans);
                    }
                })
                .map(new Func1<UserBean, User>() {
                    @Override
                    public User call(UserBean bean) {
                        return bean.getUser();
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        handler.sendEmptyMessage(906);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(907);
                    }

                    @Override
                    public void onNext(User user) {
                        // Users are matched by patient name; a user already stored locally is left
                        // unchanged, not updated.
                        User local = dbHelper.queryUser(user.getMPatientName());
                        if (local == null) {
                            // The id from the server bean is cleared before insertion so it is not
                            // stored as the local key.
                            user.setId(null);
                            dbHelper.insert(user);
                        }
                    }
                });
    }

    /**
     * 同步record信息
     */
    public void syncRecords() {
        // Downloads the server's record list and inserts each record not yet stored locally, then
        // sends 918.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        String xml = getRecords();
                        int resultCode = parseResultCode(xml);
                        // Code 0 emits and completes; codes 1 and 2 become distinct errors, and
                        // any other code, including -1, becomes NoUserException.
                        if (resultCode == 0) {
                            subscriber.onNext(xml);
                            subscriber.onCompleted();
                        } else if (1 == resultCode) {
                            subscriber.onError(new WebServiceKeyException());
                        } else if (2 == resultCode) {
                            subscriber.onError(new UnknownWebServiceException());
                        } else {
                            subscriber.onError(new NoUserException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        });

        observable.subscribeOn(Schedulers.io())
                .map(new Func1<String, List<RecordBean>>() {
                    @Override
                    public List<RecordBean> call(String xml) {
                        XmlObjectParser<RecordBean> parser = new XmlObjectParser<>(RecordBean.class);
                        try {
                            // Records are parsed from repeated row elements; a failure sends 919,
                            // and the null is filtered so completion then also sends 918.
                            return parser.parseByRowTag(xml);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(919);
                        }
                        return null;
                    }
                })
                .filter(new Func1<List<RecordBean>, Boolean>() {
                    @Override
                    public Boolean call(List<RecordBean> beans) {
                        return beans != null;
                    }
                })
                .flatMap(new Func1<List<RecordBean>, Observable<RecordBean>>() {
                    @Override
                    public Observable<RecordBean> call(List<RecordBean> beans) {
                        return Observable.from(beans);
                    }
                })
                .map(new Func1<RecordBean, MirhythmRecord>() {
                    @Override
                    public MirhythmRecord call(RecordBean recordBean) {
                        // A bean that yields no record is removed by the next filter rather than
                        // reaching the database.
                        return recordBean.getRecord();
                    }
                })
                .filter(new Func1<MirhythmRecord, Boolean>() {
                    @Override
                    public Boolean call(MirhythmRecord record) {
                        return record != null;
                    }
                })
                .subscribe(new Subscriber<MirhythmRecord>() {
                    @Override
                    public void onCompleted() {
                        handler.sendEmptyMessage(918);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // NoUserException is reported with the same 918 as success, so an empty
                        // server list is not shown as a failure.
                        if (e instanceof NoUserException) {
                            handler.sendEmptyMessage(918);
                        } else {
                            handler.sendEmptyMessage(919);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MirhythmRecord mirhythmRecord) {
                        // A record counts as present when both its guid and patient name match a
                        // stored one; only new ones are inserted with the id cleared.
                        MirhythmRecord local = dbHelper.queryRecord(mirhythmRecord.getMWsRecordGuid(), mirhythmRecord.getMPatientName());
                        if (local == null) {
                            mirhythmRecord.setId(null);
                            dbHelper.insert(mirhythmRecord);
                        }
                    }
                });
    }

    /**
     * Turns each base path into the local files sharing its base name, ordering pairs so the atr
     * or inf file comes first.
     */
    private LinkedList<File> collectFilePairs(List<String> fileNameList) {
        LinkedList<File> fileList = new LinkedList<>();
        // Each entry is a path without extension; a missing directory or no match adds nothing,
        // and an empty input returns an empty list.
        for (String filePath : fileNameList) {
            String parentPath = filePath.substring(0, filePath.lastIndexOf(File.separator) + 1);
            String baseName = filePath.substring(filePath.lastIndexOf(File.separator) + 1, filePath.length());
            File parentFile = new File(parentPath);
            File[] files = null;
            if (parentFile.exists()) {
                files = parentFile.listFiles(new BaseNameFilter(baseName));
            }
            // A single match is added alone; with two or more, only the first two are taken.
            if (files != null && files.length == 1) {
                fileList.add(files[0]);
            } else if (files != null && files.length > 0) {
                String name = files[0].getName();
                // listFiles has no fixed order, so the pair is swapped whenever the first element
                // is not the atr or inf file.
                if (name.endsWith(FileConstants.atrExtension)
                        || name.endsWith(FileConstants.infExtension)) {
                    fileList.add(files[0]);
                    fileList.add(files[1]);
                } else {
                    fileList.add(files[1]);
                    fileList.add(files[0]);
                }
            }
        }
        return fileList;
    }

    /**
     * 获取实时监护状态
     *
     * @param patientName 姓名
     * @param deviceId    设备id
     */
    private String getCustodyInfo(String patientName, String deviceId) throws Exception {
        // Reads custody status for a patient on a device, sending the protocol version as
        // loginType and the login state as id.
        AccountService service = new AccountService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        // The key is the current time in datetimePattern, encrypted with the public key, and is
        // rebuilt for each request.
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("loginType", AppPreferences2.getInstance().getProtocolVersion());
        paramMap.put("id", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientname", patientName);
        paramMap.put("deviceid", deviceId);
        // The service returns an Object, cast here to the raw XML string that callers inspect with
        // parseResultCode.
        return (String) service.callService(paramMap, "get_custody_info");
    }

    /**
     * 提交实时监护
     */
    private String submitCustody(String patientName, boolean typeFlag, String custodyType, String deviceId) throws Exception {
        AccountService service = new AccountService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientname", patientName);
        // typeFlag true sends type "1" and false sends "2".
        if (typeFlag) {
            paramMap.put("type", "1");
        } else {
            paramMap.put("type", "2");
        }
        paramMap.put("feeStatus", "1");
        paramMap.put("fee", "1");
        paramMap.put("CustodyType", custodyType);
        // The custody time limit is the current date extended by addValidityDays, formatted with
        // formatDatetime.
        String timeLimit = DateUtil.formatDatetime(DateUtil.addValidityDays(new Date()));
        paramMap.put("timeLimit", timeLimit);
        paramMap.put("deviceid", deviceId);
        return (String) service.callService(paramMap, "submit_custody_info");
    }

    /**
     * 请求ftp服务器上传地址的限制
     */
    private String getFtpLimit(String patientName, boolean type) throws Exception {
        AccountService service = new AccountService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientName", patientName);
        // Same mapping as in submitCustody: true is type "1", false is type "2".
        if (type) {
            paramMap.put("type", "1");
        } else {
            paramMap.put("type", "2");
        }
        // The reply is both checked for its code and parsed into WSResponseBean by the callers.
        return (String) service.callService(paramMap, "ftp_limit_got");
    }

    /**
     * 获取相对路径
     */
    private String getFtpFilePath(String patientName) throws Exception {
        AccountService service = new AccountService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientname", patientName);
        // On success the reply's <msg> text is a relative path whose last segment callers use as
        // the record guid.
        return (String) service.callService(paramMap, "get_ftp_filepath");
    }


    /**
     * 取消实时监护
     */
    private String requestCancelCustody(String patientName, String datFilePath) throws Exception {
        AccountService service = new AccountService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientname", patientName);
        // datFilePath must end with datExtension, since that many characters are cut off to find
        // the matching atr file.
        String basePath = datFilePath.substring(0, datFilePath.length() - FileConstants.datExtension.length());
        File atrFile = new File(basePath + FileConstants.atrExtension);
        long atrLen = 0;
        if (atrFile.exists()) {
            atrLen = atrFile.length();
        }
        paramMap.put("atrLen", String.valueOf(atrLen));
        File datFile = new File(datFilePath);
        // When the dat file is missing, datLen reports the atr length (0 if that is missing too)
        // rather than 0.
        long datLen = atrLen;
        if (datFile.exists()) {
            datLen = datFile.length();
        }
        paramMap.put("datLen", String.valueOf(datLen));
        // Sends cancel_custody with the patient name and both file lengths.
        return (String) service.callService(paramMap, "cancel_custody");
    }

    /**
     * 上报当前分段文件信息
     */
    private String uploadSegmentInfo(User user, String title, String basePath) throws Exception {
        String xml;
        AccountService service = new AccountService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientname", user.getMPatientName());
        // Only the segment title plus extension is sent, not the local directory.
        paramMap.put("atr", title + FileConstants.atrExtension);
        paramMap.put("dat", title + FileConstants.datExtension);
        paramMap.put("remark", "");
        //atr len
        File atrFile = new File(basePath + FileConstants.atrExtension);
        long atrLen = 0;
        if (atrFile.exists()) {
            atrLen = atrFile.length();
        }
        paramMap.put("atrLen", String.valueOf(atrLen));
        //dat len
        File datFile = new File(basePath + FileConstants.datExtension);
        long datLen = 0;
        if (datFile.exists()) {
            datLen = datFile.length();
        }
        paramMap.put("datLen", String.valueOf(datLen));
        // A code of 0 in this reply lets uploadSegments delete the local files.
        xml = (String) service.callService(paramMap, "upload_segment_info");
        return xml;
    }

    /**
     * 请求服务器上所有的病人信息
     */
    private String getUsers() throws Exception {
        String xml;
        UserService service = new UserService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        // The patient name sent is the logged-in code name and type is the protocol version, both
        // read from preferences.
        paramMap.put("patientname", AppPreferences2.getInstance().getLoginCodeName());
        paramMap.put("type", AppPreferences2.getInstance().getProtocolVersion());
        xml = (String) service.callService(paramMap, "get_users");
        return xml;
    }

    /**
     * check数据文件是否存在
     */
    private String checkDataFileExist(MirhythmRecord record) throws Exception {
        String xml;
        MirhythmRecordService service = new MirhythmRecordService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("patientName", record.getMPatientName());
        // Every occurrence of datExtension in the file name is removed, so "z" plus datExtension
        // is sent as "z".
        paramMap.put("filename", record.getMFileName().replace(FileConstants.datExtension, ""));
        xml = (String) service.callService(paramMap, "is_datafile_exist");
        return xml;
    }

    /**
     * 请求下载文件路径
     */
    private String getDownloadFilePaths(String fileGuid) throws Exception {
        String xml;
        MirhythmRecordService service = new MirhythmRecordService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        // The guid is sent unchanged; the reply's <filename> element is what fetchDownloadFile
        // reads.
        paramMap.put("fileguid", fileGuid);
        xml = (String) service.callService(paramMap, "get_download_file_paths");
        return xml;
    }

    /**
     * 请求服务器上所有的record信息
     */
    private String getRecords() throws Exception {
        String xml;
        MirhythmRecordService service = new MirhythmRecordService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("userid", AppPreferences2.getInstance().getLoginState());
        paramMap.put("dts", "");
        paramMap.put("dte", "");
        // Sends get_records for the logged-in user with both date fields set to empty strings.
        xml = (String) service.callService(paramMap, "get_records");
        return xml;
    }

    /**
     * 获取socket port
     */
    private String getSocketPort(String id) throws Exception {
        String xml;
        MirhythmRecordService service = new MirhythmRecordService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        // The exam id is the only identifying field; no user id is sent for port requests.
        paramMap.put("examid", id);
        xml = (String) service.callService(paramMap, "get_socket_port");
        return xml;
    }

    /**
     * 释放端口
     */
    private String releaseSocketPort(String id) throws Exception {
        String xml;
        MirhythmRecordService service = new MirhythmRecordService(context);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("key", RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern)));
        paramMap.put("examid", id);
        // Called only when cancelCustody receives a non-null exam id, before the cancel request.
        xml = (String) service.callService(paramMap, "release_socket_port");
        return xml;
    }

    /**
     * 解析服务器返回的code, 无code时返回-1
     */
    private int parseResultCode(String xml) {
        // Reads the first <code> element, for example "<code>3</code>" gives 3; blank or missing
        // text gives -1, and non-numeric text throws NumberFormatException, which callers' try
        // blocks catch.
        String code = StringUtils2.extractBetween(xml, "<code>", "</code>");
        return !StringUtils2.isBlank(code) ? Integer.valueOf(code) : -1;
    }

    /**
     * 判断路径是否位于本地数据根目录下
     */
    private static boolean isUnderBaseDir(String path) {
        try {
            // Both sides are made canonical so that ".." segments and symbolic links are resolved
            // before comparing.
            String base = new File(FileConstants.rhythmBaseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The trailing separator stops a sibling such as "/d/rhythm2/x" from matching base
            // "/d/rhythm".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the base, so the caller rejects
            // it.
            return false;
        }
    }

    /**
     * 文件过滤
     */
    private static class BaseNameFilter implements FilenameFilter {
        /**
         * Compared with the part of each name before its last dot; set once in the constructor.
         */
        private String baseName;

        /**
         * 构造方法
         */
        BaseNameFilter(String baseName) {
            this.baseName = baseName;
        }

        @Override
        public boolean accept(File file, String name) {
            // The last dot splits off the extension, so "a.b.dat" gives "a.b"; a name without a
            // dot never matches.
            int dot = name.lastIndexOf(".");
            if (dot < 0) {
                return false;
            }
            String prefix = name.substring(0, dot);
            return prefix.equals(baseName);
        }
    }
}
