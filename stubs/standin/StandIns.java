// Stand-in: starts the two outside servers the app talks to, on 127.0.0.1 (ports chosen by the
// system), once per JVM: the app's backend (Backend) and the video platform's pages and APIs
// (WebPages). It points the app at them through the system properties the app reads
// (tiktokfollower.backend, tiktokfollower.web) and sets tiktokfollower.vm, the cover prefix the
// JNI stand-in of PostWeb.getVm returns. Call start() before the app's connection classes load.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

public final class StandIns {
    private static StandIns instance;
    public final Backend backend;
    public final WebPages web;
    private final HttpServer backendServer;
    private final HttpServer webServer;

    private StandIns() throws IOException {
        webServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backendServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String webBase = "http://127.0.0.1:" + webServer.getAddress().getPort() + "/";
        web = new WebPages(webBase);
        backend = new Backend(web);
        webServer.createContext("/", web::handle);
        backendServer.createContext("/", backend::handle);
        for (HttpServer server : new HttpServer[]{webServer, backendServer}) {
            server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        System.setProperty("tiktokfollower.backend", "http://127.0.0.1:" + backendServer.getAddress().getPort() + "/api-v2/");
        System.setProperty("tiktokfollower.web", webBase);
        System.setProperty("tiktokfollower.vm", webBase);
    }

    /** Starts both servers on the first call; every call clears their state to the defaults. */
    public static synchronized StandIns start() {
        try {
            if (instance == null) {
                instance = new StandIns();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        instance.web.reset();
        instance.backend.reset();
        return instance;
    }

    /** How many requests both servers have had since the last start(); 0 before the first. */
    public static synchronized int requestCount() {
        return instance == null ? 0 : instance.backend.requests.size() + instance.web.requests.size();
    }

    /**
     * Polls the condition every 20 ms for up to 10 s (answers arrive on other threads; a test's
     * condition idles the main looper first) and fails if it never holds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
