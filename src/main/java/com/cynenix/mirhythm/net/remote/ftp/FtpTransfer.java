/*
 * Runs each transfer as its own FTP session on one shared FTPClient, opened at the start and
 * closed at the end, so calls on one instance must not overlap. download copies one remote file to
 * a local file, reporting progress after each buffer and then one success or failure event. upload
 * sends a list of files in turn, creating their remote directories first, and always ends with
 * ALL_UPLOADED. A failed connection is reported through the listener instead of being thrown.
 */
package com.cynenix.mirhythm.net.remote.ftp;

import com.cynenix.mirhythm.bean.FtpInfosBean;
import com.cynenix.mirhythm.util.FileConstants;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;

/**
 * Moves record files to and from the FTP account the web service hands out ({@code ftpip} as host or
 * host:port, user, password, "PORT" for active mode, else passive). Remote paths are the files' paths
 * under {@link FileConstants#rhythmBaseDir}. Progress and results are reported as the event texts the
 * callers switch on.
 */
public class FtpTransfer {
    static final String CONNECT_FAILED = "ftp\u8fde\u63a5\u5931\u8d25";
    static final String DOWNLOADING = "ftp\u6587\u4ef6\u6b63\u5728\u4e0b\u8f7d";
    static final String DOWNLOAD_FAILED = "ftp\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25";
    static final String DOWNLOADED = "ftp\u6587\u4ef6\u4e0b\u8f7d\u6210\u529f";
    static final String UPLOADING = "ftp\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20";
    static final String UPLOAD_FAILED = "ftp\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25";
    static final String UPLOADED = "ftp\u6587\u4ef6\u4e0a\u4f20\u6210\u529f";
    static final String ALL_UPLOADED = "\u6240\u6709\u6587\u4ef6\u4e0a\u4f20\u7ed3\u675f";

    /**
     * total is 0 when the server gives no file size.
     */
    public interface DownloadListener {
        void onDownloadEvent(String event, long amount, long total);
    }

    /**
     * srcFile is null only for the closing ALL_UPLOADED event.
     */
    public interface UploadListener {
        void onUploadEvent(String event, long amount, File srcFile);
    }

    private final FtpInfosBean info;
    private final FTPClient client = new FTPClient();

    public FtpTransfer(FtpInfosBean info) {
        this.info = info;
    }

    private boolean open() {
        try {
            String host = info.getFtpip();
            int port = 21;
            // A port after the last colon replaces 21: "myhost:2121" gives host myhost and port
            // 2121. A non-numeric suffix throws NumberFormatException, caught below, so open
            // returns false.
            int colon = host.lastIndexOf(':');
            if (colon > 0) {
                port = Integer.parseInt(host.substring(colon + 1));
                host = host.substring(0, colon);
            }
            client.setConnectTimeout(18000);
            client.connect(host, port);
            // A completed connect does not mean the server accepted; a greeting outside 2xx or a
            // refused login both end the session and fail.
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())
                    || !client.login(info.getFtpuserid(), info.getFtppwd())) {
                client.disconnect();
                return false;
            }
            if ("PORT".equalsIgnoreCase(info.getTransportMode())) {
                client.enterLocalActiveMode();
            } else {
                client.enterLocalPassiveMode();
            }
            // Binary mode keeps record bytes unchanged; ASCII mode could rewrite line endings.
            client.setFileType(FTP.BINARY_FILE_TYPE);
            return true;
        } catch (IOException | RuntimeException e) {
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
    }

    public void download(String srcPath, String destDir, String fileName, DownloadListener listener) throws IOException {
        if (!open()) {
            listener.onDownloadEvent(CONNECT_FAILED, 0, 0);
            return;
        }
        File dir = new File(destDir);
        dir.mkdirs();
        File target = new File(dir, fileName);
        boolean ok = false;
        try {
            // sizeOf gives -1 when the server returns no size; clamping to 0 lets listeners read 0
            // as unknown.
            long total = Math.max(0, sizeOf(srcPath));
            InputStream in = client.retrieveFileStream(srcPath);
            // A null stream means the server refused the transfer; ok stays false and the failure
            // event is sent.
            if (in != null) {
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long amount = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        amount += n;
                        listener.onDownloadEvent(DOWNLOADING, amount, total);
                    }
                } finally {
                    in.close();
                }
                // completePendingCommand reads the server's final reply and must follow closing
                // the stream, or later commands on this client get out of step.
                ok = client.completePendingCommand();
            }
        } catch (IOException e) {
            ok = false;
        }
        if (!ok) {
            // A partial file is removed, so the failure event reports 0 for both amount and total.
            target.delete();
        }
        listener.onDownloadEvent(ok ? DOWNLOADED : DOWNLOAD_FAILED, target.length(), target.length());
        disconnect();
    }

    private long sizeOf(String path) throws IOException {
        String size = client.getSize(path);
        return size == null ? -1 : Long.parseLong(size.trim());
    }

    public void upload(LinkedList<File> files, UploadListener listener) throws IOException {
        if (!open()) {
            for (File file : files) {
                listener.onUploadEvent(UPLOAD_FAILED, 0, file);
            }
            listener.onUploadEvent(ALL_UPLOADED, 0, null);
            return;
        }
        for (File file : files) {
            String remote = remotePath(file);
            boolean ok = false;
            try {
                makeDirs(remote);
                OutputStream out = client.storeFileStream(remote);
                if (out != null) {
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long amount = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            amount += n;
                            listener.onUploadEvent(UPLOADING, amount, file);
                        }
                    } finally {
                        out.close();
                    }
                    ok = client.completePendingCommand();
                }
            } catch (IOException e) {
                ok = false;
            }
            // The final event carries the whole local file length; one failed file does not stop
            // the rest of the list.
            listener.onUploadEvent(ok ? UPLOADED : UPLOAD_FAILED, file.length(), file);
        }
        listener.onUploadEvent(ALL_UPLOADED, 0, null);
        disconnect();
    }

    private static String remotePath(File file) {
        String path = file.getAbsolutePath();
        String base = new File(FileConstants.rhythmBaseDir).getAbsolutePath();
        // With base /sdcard/rhythm, the file /sdcard/rhythm/case1/a.dat maps to "case1/a.dat"; a
        // file outside the base is sent under its bare name.
        return path.startsWith(base) ? path.substring(base.length()).replaceFirst("^/+", "") : file.getName();
    }

    private void makeDirs(String remote) throws IOException {
        String[] parts = remote.split("/");
        StringBuilder dir = new StringBuilder();
        // Stops before the last part, the file name: "case1/sub/a.dat" creates "case1" then
        // "case1/sub". Results are ignored, so directories that already exist do not fail the
        // upload.
        for (int i = 0; i < parts.length - 1; i++) {
            dir.append(i == 0 ? "" : "/").append(parts[i]);
            client.makeDirectory(dir.toString());
        }
    }

    public void disconnect() throws IOException {
        if (client.isConnected()) {
            try {
                client.logout();
            } finally {
                client.disconnect();
            }
        }
    }
}
