/*
 * Sends a JSON body by POST to the request's URL on one background worker thread and reports the
 * outcome through HttpCallback on that same thread. send only queues the work. sendNow opens the
 * connection, writes the body and reads the answer, disconnecting on every path. Only a 2xx status
 * reaches onSuccess; any other status, or a thrown exception, reaches onFailure.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the SDK's requests with HttpURLConnection on its own thread and answers through the callback
 * there, so a callback that stores a failed record and reports again does not nest inside the send.
 */
public final class HttpClient {
  private static final HttpClient INSTANCE = new HttpClient();
  /**
   * One thread runs the queued requests one at a time in submission order. It is a daemon thread,
   * so a pending queue does not keep the process alive.
   */
  private static final java.util.concurrent.ExecutorService SENDER =
      java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TorleLiaSDK.Http");
        thread.setDaemon(true);
        return thread;
      });

  private HttpClient() {}

  public static HttpClient getInstance() {
    return INSTANCE;
  }

  public static void send(HttpRequest request, HttpCallback callback) {
    // Returns at once; the callback runs later on the sender thread.
    SENDER.execute(() -> sendNow(request, callback));
  }

  private static void sendNow(HttpRequest request, HttpCallback callback) {
    HttpURLConnection connection = null;
    String answer;
    int status;
    try {
      connection = (HttpURLConnection) new URL(request.url).openConnection();
      connection.setRequestMethod("POST");
      connection.setConnectTimeout(request.timeoutMs);
      connection.setReadTimeout(request.timeoutMs);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      // A null or empty signText sends no sign header at all.
      if (request.signText != null && !request.signText.isEmpty()) {
        connection.setRequestProperty("sign", request.signText);
      }
      try (OutputStream out = connection.getOutputStream()) {
        out.write(request.body.getBytes(StandardCharsets.UTF_8));
      }
      status = connection.getResponseCode();
      // From status 400 up the error stream is read instead, and it may be null; read then gives
      // "".
      answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
    } catch (Exception e) {
      // Gets the exception's text. The finally block still disconnects, but only after this
      // callback has returned.
      callback.onFailure(String.valueOf(e));
      return;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
    // For example, 204 gives onSuccess with an empty body, and 404 gives "HTTP 404 " followed by
    // the error body.
    if (status >= 200 && status < 300) {
      callback.onSuccess(answer);
    } else {
      callback.onFailure("HTTP " + status + " " + answer);
    }
  }

  private static String read(InputStream in) throws java.io.IOException {
    if (in == null) {
      return "";
    }
    try (InputStream stream = in) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      // The loop ends when read returns -1 at end of stream; a read into a non-empty buffer does
      // not return 0.
      for (int n; (n = stream.read(buffer)) > 0; ) {
        bytes.write(buffer, 0, n);
      }
      // The bytes are decoded as UTF-8 whatever charset the response declares.
      return bytes.toString("UTF-8");
    }
  }
}
