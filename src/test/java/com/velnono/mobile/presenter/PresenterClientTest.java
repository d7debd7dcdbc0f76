/*
 * Checks one presenter round trip against a throwaway JDK HttpServer that records the method,
 * path, accessToken header and body it receives, then answers a fixed JSON envelope. The test
 * posts through EditCitypresenter.async() and waits on the main looper until onSuccess has run. It
 * then checks the recorded request, the decoded form fields, the parsed code and message, and that
 * onSuccess ran on the main looper's thread.
 */
package com.velnono.mobile.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velnono.mobile.client.APP;
import com.velnono.mobile.client.TResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client path: a presenter started with async() posts its form through TPost and Volley, and
 * its onSuccess gets the parsed reply on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterClientTest {

    @Test
    public void asyncPresenterPostsItsFormAndGetsTheReplyOnTheMainThread() throws Exception {
        // The handler runs on the server's own thread while the test reads on its own, hence a
        // concurrent map.
        final Map<String, String> seen = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            seen.put("request", exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // String.valueOf turns a missing header into the text "null", so a lost token fails
            // the equality check below instead of throwing.
            seen.put("token", String.valueOf(exchange.getRequestHeaders().getFirst("accessToken")));
            seen.put("body", body.toString("UTF-8"));
            // The envelope is encoded as UTF-8 bytes, and the length passed to sendResponseHeaders
            // is that byte count, not the character count of the Chinese message.
            byte[] reply = "{\"code\":200,\"message\":\"修改成功\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The property is set after the server has bound its free port and before the presenter is
        // built, so the post reaches this server.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // The header checked below must echo this session token.
            APP.getPref().setSessionToken("token-1");
            // One-element arrays let the anonymous presenter write results back, since it can only
            // capture effectively final locals.
            final TResult[] result = new TResult[1];
            final Thread[] thread = new Thread[1];
            new EditCitypresenter() {
                @Override
                public String getCityCode() {
                    return "310100";
                }

                @Override
                public String getCityId() {
                    return "2";
                }

                @Override
                public String getCityName() {
                    return "上海";
                }

                @Override
                public void onSuccess(TResult data) {
                    super.onSuccess(data);
                    thread[0] = Thread.currentThread();
                    result[0] = data;
                }
            }.async();
            // At most 500 rounds of about 10 ms; if nothing arrives, result[0] stays null and the
            // asserts below fail.
            for (int i = 0; i < 500 && result[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertEquals("POST /brokerapp/my/editcity", seen.get("request"));
            assertEquals("token-1", seen.get("token"));
            Map<String, String> form = new TreeMap<>();
            // The split limit of 2 keeps any '=' inside a value, and each key and value is
            // URL-decoded, so 上海 compares as text.
            for (String field : seen.get("body").split("&")) {
                String[] pair = field.split("=", 2);
                form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
            // A TreeMap sorts the keys, so the string is the same whatever order the presenter
            // wrote its fields in.
            assertEquals("{cityCode=310100, cityId=2, cityName=上海}", form.toString());
            assertEquals(200, result[0].code);
            assertEquals("修改成功", result[0].message);
            // Comparing with the main looper's thread proves the reply was handed to onSuccess on
            // the main thread and not on the network thread.
            assertSame(Looper.getMainLooper().getThread(), thread[0]);
        } finally {
            // The finally block clears api.host and stops the server even when an assertion fails,
            // so later tests don't inherit them.
            System.clearProperty("api.host");
            server.stop(0);
        }
    }
}
