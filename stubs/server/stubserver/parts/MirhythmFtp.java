// Replacement server, devices part: the ECG service's FTP host, an Apache FtpServer on this machine, one account, rooted at the folder the SOAP replacement reads uploaded records from.
package stubserver.parts;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

public class MirhythmFtp {
    public static final String USER = "mirhythm";
    public static final String PASSWORD = "ecg-upload";

    private final File root;
    private FtpServer server;
    private int port;

    public MirhythmFtp(File root) {
        this.root = root;
    }

    public File getRoot() {
        return root;
    }

    public int getPort() {
        return port;
    }

    /** Starts the server once; returns its port. */
    public synchronized int start() throws FtpException, IOException {
        if (server != null) {
            return port;
        }
        root.mkdirs();
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        return port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
