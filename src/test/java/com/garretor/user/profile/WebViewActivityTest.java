/*
 * Checks that each place opening the web view screen shows the right title and loads the right
 * address, and that the test server serves that page. The overload with keys rebuilds an intent
 * the way the login and wallet screens send it. The More screen's items are clicked, and the
 * intents they start are reused as they are. Both paths meet in the intent overload, which asserts
 * the title, the last loaded URL and the served page's title element.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.MoreActivity;
import com.garretor.user.activities.WebViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    /** Opens the page as its caller does and checks the title shown, the address loaded and the page served. */
    private static void opensPage(String action, String urlKey, String url, String titleKey, String title,
                                  String pageHeading) throws Exception {
        // The action, address key and title key differ per caller, so all three are parameters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.setAction(action);
        intent.putExtra(urlKey, url);
        intent.putExtra(titleKey, title);
        opensPage(intent, url, title, pageHeading);
    }

    /** Opens the page with the intent its caller sent. */
    private static void opensPage(Intent intent, String url, String title, String pageHeading) throws Exception {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals(title, ((TextView) screen.findViewById(R.id.webViewTitle)).getText().toString());
        // The shadow WebView only records the last URL passed to it and fetches nothing, so the
        // page itself is fetched separately below.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

        // A plain HTTP fetch of the same address. The 200 status and the title element show that
        // the server has the page.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 at end of stream, which ends the loop; it cannot return 0 here because
        // the buffer has room.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8 so non-ASCII headings match; the check is a substring
        // search for the exact title element.
        assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains("<title>" + pageHeading + "</title>"));
    }

    @Test
    public void opensEachPage() throws Exception {
        // The more menu's help and terms items.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TestApp.click(more.findViewById(R.id.moreItemLayout01));
        opensPage(shadowOf(more).getNextStartedActivity(),
                "https://203.0.113.1:8102/touring-car-core-interface/mobile/problem.jsp", "常见问题帮助", "常见问题帮助");
        // Each click starts one activity, so getNextStartedActivity right after each click returns
        // that click's intent.
        TestApp.click(more.findViewById(R.id.moreItemLayout02));
        opensPage(shadowOf(more).getNextStartedActivity(),
                "https://203.0.113.1:8102/touring-car-core-interface/mobile/userItem.jsp", "用户条款", "用户条款");
        // The login screen's terms link and the wallet's charge protocol link.
        opensPage("LoginProtocolAction", "LoginProtocolUrl",
                "https://203.0.113.1:8102/touring-car-core-interface/mobile/userItem.jsp",
                "LoginProtocolTitle", "约车服务协议", "用户条款");
        // The login link's title differs from the page heading: the screen shows the title passed
        // in, while the served page keeps its own.
        opensPage("WalletRechargeProtocolAction", "WalletProtocolUrl",
                "https://203.0.113.10:8102/touring-car-core-interface/mobile/chargeProtocol.jsp",
                "WalletProtocolTitle", "充值协议", "充值协议");
    }
}
