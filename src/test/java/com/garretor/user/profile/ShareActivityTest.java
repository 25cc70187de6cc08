/*
 * Tests the invitation share screen for a logged-in customer. The invitation code and message are
 * fetched from the test server, and the code can be copied to the clipboard. The share grid's
 * targets act on the fetched invitation. The second test taps a target before the invitation's
 * answer is processed. It builds the activity with only create, start and resume, and it never
 * idles the looper.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ShareActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void sharesTheInvitationCode() throws Exception {
        TestApp.logIn("13811110004");
        // WeChat is installed on this phone.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package under that name with Robolectric's package manager, so the system
        // reports it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        final ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        final TextView code = (TextView) screen.findViewById(R.id.shareCode);
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getText().length() > 0;
            }
        });
        // The code must be exactly six upper-case letters or digits, and the message must not be
        // empty.
        assertTrue(code.getText().toString().matches("[A-Z0-9]{6}"));
        assertTrue(((TextView) screen.findViewById(R.id.shareMessage)).getText().length() > 0);

        TestApp.click(screen.findViewById(R.id.shareCopyCode));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the code itself on the clipboard as the primary clip's first
        // item.
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The second target of the grid: WeChat friends.
        RecyclerView targets = (RecyclerView) screen.findViewById(R.id.shareRecyclerView);
        // A RecyclerView creates view holders only on layout, so it is measured and laid out by
        // hand. Without this step, findViewHolderForAdapterPosition would return null.
        targets.measure(0, 0);
        targets.layout(0, 0, 1080, 400);
        // Position 1 is the second target; its success is reported by a toast after the share
        // runs, hence the wait.
        targets.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "微信分享成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void aShareTappedBeforeTheInvitationHasComeSaysSo() throws Exception {
        TestApp.logIn("13811110005");
        // Shown, and tapped at once: the invitation's answer waits on the main looper.
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).create().start().resume().get();
        // The empty code shows the invitation has not been applied yet. The tap below hits this
        // state because nothing idles the main looper in between.
        assertEquals("", ((TextView) screen.findViewById(R.id.shareCode)).getText().toString());
        RecyclerView targets = (RecyclerView) screen.findViewById(R.id.shareRecyclerView);
        targets.measure(0, 0);
        targets.layout(0, 0, 1080, 400);
        // The fourth target of the grid: a text message.
        targets.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The toast is read right after the click with no waiting, so the refusal must be raised
        // synchronously when the invitation is missing.
        assertEquals("未获取到邀请码信息", ShadowToast.getTextOfLatestToast());
    }
}
