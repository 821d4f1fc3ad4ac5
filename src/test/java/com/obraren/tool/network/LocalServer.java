/*
 * The constructor binds a loopback socket and starts a daemon thread that takes one connection at
 * a time. It passes each connection to answer, which parses the request into a Received, appends
 * it to received and writes the fixed reply. Tests read received from their own thread while the
 * server thread adds to it.
 */
package com.obraren.tool.network;

import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local HTTP server on a free port for the tests: answers every request with one status and body,
 * and keeps what each request sent. It reads header lines as they come, the app's blank-named header
 * included (a stricter server refuses that line).
 */
public class LocalServer implements AutoCloseable {

    /**
     * One recorded request: method and path come from the request line, with any query string kept
     * in path; headers are keyed by trimmed lower-case name, and body is set once it has been
     * read.
     */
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

    /**
     * Copy-on-write because the server thread appends while tests iterate over and index the list.
     */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    public LocalServer(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, only loopback clients can connect, and 50 is
        // the accept backlog.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            // After close, accept throws, the exception is swallowed, and this check then ends the
            // thread.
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
        InputStream in = socket.getInputStream();
        Received request = new Received(readLine(in));
        // A line that starts with a colon is stored under the empty name, which is how a
        // blank-named header is kept.
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            int colon = line.indexOf(':');
            request.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        byte[] content = new byte[Integer.parseInt(request.headers.getOrDefault("content-length", "0"))];
        // read may return fewer bytes than asked for, so the loop continues until the buffer is
        // full; with no Content-Length the buffer is empty.
        for (int n = 0; n < content.length; ) {
            n += in.read(content, n, content.length - n);
        }
        request.body = new String(content, StandardCharsets.UTF_8);
        received.add(request);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        // Connection: close and the exact Content-Length tell the client where the reply ends; the
        // socket closes when answer returns.
        out.write(("HTTP/1.1 " + status + " X\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Stops at LF and drops every CR, so CRLF and a bare LF both end a line, and the blank
        // line after the headers comes back as "".
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8.name());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /**
     * Starts the tool layer with this server as its one server setting.
     */
    public void startTools(AnalyticsConfig.Builder config) {
        ToolStart.start(config.setApiBaseUrl(url()).setTestBaseUrl(url()));
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
