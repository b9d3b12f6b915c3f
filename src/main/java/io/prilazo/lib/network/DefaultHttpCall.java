/*
 * Runs one HTTP exchange over HttpURLConnection: execute opens a connection to the request's URL
 * through the stored proxy, then copies the method, both timeouts and every header value onto it.
 * It then streams any body with a fixed length and builds an HttpResponse from the status, the
 * message, the lower-cased headers and the body. The connection sits in a field so that
 * prepareBody, writeRequestBody, readResponse and disconnect can share it, which means they need
 * execute to have opened it first. Failures to reach the server become FailedConnectionException,
 * and other I/O errors become RuntimeException.
 */
package io.prilazo.lib.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class DefaultHttpCall implements HttpCall{

    public final HttpRequest request;

    public final Proxy proxy;

    /**
     * Null until execute assigns it, which happens before any other method here reads it.
     */
    public HttpURLConnection connection;

    public DefaultHttpCall(HttpRequest request, Proxy proxy) {
        this.request = request;
        this.proxy = proxy;
    }

    @Override
    public final HttpResponse execute()  {
        HttpRequest request = this.request;
        URL url = request.a;
        try {
            // openConnection does not contact the server yet, so the method, timeouts, headers and
            // streaming mode set below still take effect; the actual connect happens when the
            // output stream or the response code is first requested.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(proxy);
            this.connection = connection;
            connection.setRequestMethod(request.b);
            connection.setConnectTimeout(request.c);
            connection.setReadTimeout(request.d);
            connection.setDoInput(true);
            // Add headers
            Set<Map.Entry<String,List<String>>> entries = request.a().entrySet();
            for (Map.Entry<String,List<String>> entry : entries) {
                String header = entry.getKey();
                for (String value : entry.getValue()) {
                    // setRequestProperty replaces any value set earlier under the same name, so
                    // when a header lists several values, the last one in its list is the one left
                    // on the connection.
                    connection.setRequestProperty(header, value);
                }
            }

            // Write request body.
            HttpBody body = request.e;
            if (body != null) {
                // prepareBody has to run before writeRequestBody, because enabling output and
                // fixing the streaming length are only accepted before the connection is made.
                writeRequestBody(prepareBody(body));
            }

            // Read response
            return readResponse();
        } catch (ConnectException | SocketTimeoutException | UnknownHostException | NoRouteToHostException e) {
            // These four cover failing to reach the server (refused, timed out, unknown host, no
            // route); SocketTimeoutException also covers a read timeout after connecting.
            throw new FailedConnectionException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        finally {
            // Runs on success and failure alike; readResponse has already copied the body into a
            // byte array, so the returned HttpResponse stays usable after disconnecting.
            disconnect();
        }
    }

    /**
     * Prepare the request body for sending.
     * @param body The request body
     * @return The byte data
     * @throws IOException
     */

    public final byte[] prepareBody(HttpBody body) throws IOException {
        connection.setDoOutput(true);
        byte[] data = body.b;
        int contentLength = data.length;
        // Sends a Content-Length equal to the array length and streams the body instead of
        // buffering it, e.g. a 12-byte body is announced as 12; an empty array gives 0.
        connection.setFixedLengthStreamingMode(contentLength);
        return data;
    }

    /**
     * Write the request body to output stream.
     * @param data The request body data
     * @throws IOException
     */
    public final void writeRequestBody(byte[] data) throws IOException {
        OutputStream output = connection.getOutputStream();
        output.write(data);
    }

    /**
     * Read the response data.
     * @return The response data
     * @throws IOException
     */
    public final HttpResponse readResponse() throws IOException {
        final HttpResponse.HttpResponseBuilder builder = new HttpResponse.HttpResponseBuilder();
        // getResponseCode sends the request if it has not gone out yet and blocks until the status
        // line arrives.
        int statusCode = connection.getResponseCode();
        builder.a = statusCode;
        builder.b = connection.getResponseMessage();

        Map<String,List<String>> headers = connection.getHeaderFields();
        // Capacity equals the source size with load factor 1.0, so copying every entry never
        // triggers a resize.
        Map<String, List<String>> responseHeaders = new HashMap<String, List<String>>(headers.size(), 1.0f);
        for (Map.Entry<String,List<String>> entry : headers.entrySet()) {
            // HttpURLConnection reports the status line under a null key; skipping it keeps only
            // real headers, stored lower-case so that Content-Type becomes content-type.
            if (entry.getKey() != null) {
                responseHeaders.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue());
            }
        }
        builder.d = responseHeaders;

        // 204 No Content has no body, so no stream is read and the response is built from the
        // headers gathered so far.
        if (statusCode == 204) {
            return new HttpResponse(builder.a, builder.b, builder.c, responseHeaders);
        }

        final String contentType = connection.getContentType();
        // getContentLength returns -1 when the length is unknown or too large for an int, and
        // readFully then reads to end of stream.
        final int contentLength = connection.getContentLength();

        InputStream inputStream = null;
        try {
            // getInputStream throws for status codes of 400 and above; the failure is swallowed so
            // that the error stream can supply the body instead.
            inputStream = connection.getInputStream();
        } catch (Throwable exception) {
            // continue - stream unsuccessful
        }

        if (inputStream == null) {
            // Try error stream
            inputStream = connection.getErrorStream();
        }

        try {
            byte[] data = readFully(inputStream, contentLength);
            builder.c = new HttpBody(contentType, data);
        } catch (NullPointerException e) {
            // inputStream is null or reading from it failed; the response is returned without a body
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return new HttpResponse(builder.a, builder.b, builder.c, builder.d);
    }

    /**
     * Disconnect the connection.
     */

    public final void disconnect() {
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * With length -1 it copies 4096-byte chunks into a growing buffer until read returns -1;
     * otherwise it allocates exactly length bytes. A null stream throws NullPointerException,
     * which readResponse relies on.
     */
    public static byte[] readFully(final InputStream inputStream, final int length) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException("inputStream == null");
        }
        if (length == -1) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int r;

            while ((r = inputStream.read(buf)) > -1) {
                byteArrayOutputStream.write(buf, 0, r);
            }

            return byteArrayOutputStream.toByteArray();
        } else {
            byte[] buf = new byte[length];
            int read = 0;

            // Each pass asks only for the bytes still missing and advances read by the count
            // returned, e.g. length 10 with reads of 6 then 4 fills buf[0..5] and then buf[6..9].
            for (int r; (r = inputStream.read(buf, read, length - read)) > -1; read += r) {
            }

            return buf;
        }
    }
}
