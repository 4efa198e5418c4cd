package com.cynenix.mirhythm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import server.MirhythmFtp;
import server.MirhythmSoap;

/** Starts the SOAP and FTP replacements on this machine for one test, and waits on the main looper. */
public class EcgServers {
    public final MirhythmFtp ftp;
    public final MirhythmSoap soap;
    private final HttpServer http;

    public EcgServers() throws Exception {
        ftp = new MirhythmFtp(Files.createTempDirectory("ftp").toFile());
        ftp.start();
        soap = new MirhythmSoap(ftp);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(MirhythmSoap.PATH, soap);
        http.start();
    }

    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public File ftpRoot() {
        return ftp.getRoot();
    }

    public void stop() {
        http.stop(0);
        ftp.stop();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
