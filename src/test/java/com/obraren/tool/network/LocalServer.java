package com.obraren.tool.network;

import android.os.Looper;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.obraren.tool.bucket.ToolInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A local HTTP server on a free port for the tests: answers every request with one status and body,
 * and keeps what each request sent. It reads header lines as they come, the app's blank-named header
 * included (a stricter server refuses that line).
 */
public class LocalServer implements AutoCloseable {

    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public String body;

        Received(String requestLine) {
            String[] parts = requestLine.split(" ");
            method = parts[0];
            path = parts[1];
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    public LocalServer(int status, String body) throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    answer(socket, status, body);
                } catch (IOException ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void answer(Socket socket, int status, String body) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Received request = new Received(in.readLine());
        for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
            int colon = line.indexOf(':');
            request.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        char[] content = new char[Integer.parseInt(request.headers.getOrDefault("content-length", "0"))];
        for (int n = 0; n < content.length; ) {
            n += in.read(content, n, content.length - n);
        }
        request.body = new String(content);
        received.add(request);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + " X\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /**
     * Starts the tool layer against this server, after starting utilcode's manifest provider as the
     * device would (Robolectric creates no provider by itself).
     */
    public void startTools(AnalyticsConfig.Builder config) {
        if (ProviderHolder.started.add(RuntimeEnvironment.getApplication())) {
            Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        }
        ToolInitializer.init(RuntimeEnvironment.getApplication(), config.setApiBaseUrl(url()).setTestBaseUrl(url()).build());
    }

    private static class ProviderHolder {
        static final java.util.Set<Object> started = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    }

    /**
     * Runs the main looper until the condition holds (Volley and others answer on the main thread).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
