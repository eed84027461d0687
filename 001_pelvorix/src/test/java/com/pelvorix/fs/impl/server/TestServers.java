package com.pelvorix.fs.impl.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelvorix.android.ftp.ESFtpService;

import org.apache.catalina.Wrapper;
import org.apache.catalina.authenticator.BasicAuthenticator;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.servlets.WebdavServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.apache.tomcat.util.descriptor.web.LoginConfig;
import org.apache.tomcat.util.descriptor.web.SecurityCollection;
import org.apache.tomcat.util.descriptor.web.SecurityConstraint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

/**
 * The servers the tests browse, each on a folder, on 127.0.0.1 at a free port, with one user.
 */
public final class TestServers {
    private TestServers() {
    }

    /** A running server: its port; closing it stops it. */
    public interface Server extends Closeable {
        int port();
    }

    public static int freePort() throws Exception {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }

    /** The app's own FTP server (ESFtpService), as its settings screen would start it. */
    public static Server ftp(File root, String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = freePort();
        // the service serves on the Wi-Fi address
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("ftp_port", port)
                .putString("ftp_root_dir", root.getPath())
                .putString("ftp_username", user)
                .putString("ftp_password", password)
                .putBoolean("ftp_read_only", false)
                .commit();
        ServiceController<ESFtpService> service = Robolectric.buildService(ESFtpService.class).create().startCommand(0, 1);
        return new Running(port, service::destroy);
    }

    /** An SFTP server (Apache MINA SSHD) whose "/" is root; its host key is made anew. */
    public static Server sftp(File root, String user, String password) throws Exception {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
        sshd.start();
        return new Running(sshd.getPort(), () -> {
            try {
                sshd.stop(true);
            } catch (IOException ignored) {
            }
        });
    }

    /**
     * An FTPS server (Apache FtpServer, explicit TLS on its port) whose "/" is root, with a
     * certificate of its own making (ftps.p12 beside this class).
     */
    public static Server ftps(File root, String user, String password) throws Exception {
        int port = freePort();
        SslConfigurationFactory ssl = new SslConfigurationFactory();
        ssl.setKeystoreFile(new File(TestServers.class.getResource("ftps.p12").toURI()));
        ssl.setKeystoreType("PKCS12");
        ssl.setKeystorePassword("secret");
        ssl.setKeyPassword("secret");
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        listener.setSslConfiguration(ssl.createSslConfiguration());
        listener.setImplicitSsl(false);
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        File usersFile = new File(root.getParentFile(), root.getName() + "-users.properties");
        usersFile.createNewFile();
        users.setFile(usersFile);
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager userManager = users.createUserManager();
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(root.getPath());
        account.setAuthorities(List.<Authority>of(new WritePermission()));
        userManager.save(account);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(userManager);
        FtpServer server = factory.createServer();
        server.start();
        return new Running(port, server::stop);
    }

    /** A WebDAV server (Tomcat's WebdavServlet) on root, whose one user logs on with HTTP basic. */
    public static Server webdav(File root, String user, String password) throws Exception {
        Tomcat tomcat = new Tomcat();
        File base = new File(root.getParentFile(), root.getName() + "-tomcat");
        base.mkdir();
        tomcat.setBaseDir(base.getPath());
        tomcat.setHostname("127.0.0.1");
        Connector connector = new Connector();
        connector.setPort(0);
        connector.setProperty("address", "127.0.0.1");
        tomcat.setConnector(connector);
        tomcat.addUser(user, password);
        tomcat.addRole(user, "dav");
        org.apache.catalina.Context context = tomcat.addContext("", root.getAbsolutePath());
        Wrapper servlet = Tomcat.addServlet(context, "webdav", new WebdavServlet());
        servlet.addInitParameter("readonly", "false");
        servlet.addInitParameter("listings", "true");
        context.addServletMappingDecoded("/*", "webdav");
        SecurityCollection everything = new SecurityCollection();
        everything.addPattern("/*");
        SecurityConstraint constraint = new SecurityConstraint();
        constraint.addAuthRole("dav");
        constraint.addCollection(everything);
        context.addConstraint(constraint);
        LoginConfig login = new LoginConfig();
        login.setAuthMethod("BASIC");
        login.setRealmName("i18");
        context.setLoginConfig(login);
        context.getPipeline().addValve(new BasicAuthenticator());
        tomcat.start();
        return new Running(connector.getLocalPort(), () -> {
            try {
                tomcat.stop();
                tomcat.destroy();
            } catch (Exception ignored) {
            }
        });
    }

    static final class Running implements Server {
        final int port;
        final Runnable stop;

        Running(int port, Runnable stop) {
            this.port = port;
            this.stop = stop;
        }

        @Override
        public int port() {
            return port;
        }

        @Override
        public void close() {
            stop.run();
        }
    }
}
