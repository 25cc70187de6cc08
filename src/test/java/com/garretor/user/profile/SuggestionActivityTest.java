/*
 * Reaches the suggestion screen the way a user does: it takes the intent the More screen starts
 * and builds the activity from it. It then submits twice, first with nothing typed and then with
 * text padded by spaces.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.MoreActivity;
import com.garretor.user.activities.SuggestionActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 建议 of the More screen: an empty one is asked for, a typed one reaches the server, which logs it. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    @Test
    public void aSuggestionReachesTheServer() throws Exception {
        // logIn returns the customer id, which the server's log entry is expected to carry.
        String customerId = TestApp.logIn("13811110021");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        TestApp.click(more.findViewById(R.id.moreItemLayout04));
        Intent started = shadowOf(more).getNextStartedActivity();
        SuggestionActivity screen = Robolectric.buildActivity(SuggestionActivity.class, started).setup().get();

        TestApp.click(screen.findViewById(R.id.suggestionSubmit));
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        // An empty submit must only toast and leave the screen open.
        assertFalse(screen.isFinishing());

        TestApp.type(screen, R.id.suggestionContent, " 希望增加夜间的通勤车班次 ");
        TestApp.click(screen.findViewById(R.id.suggestionSubmit));
        // The test waits until the screen finishes, and only then checks the thanks toast.
        TestApp.idleUntil("the screen to close", TestApp.finished(screen));
        assertEquals("感谢您的建议", ShadowToast.getTextOfLatestToast());
        List<String> suggestions = TestApp.serverLog("suggestion ");
        // The expected entry holds the typed text without its surrounding spaces. The whole log
        // list is the failure message, so a mismatch shows what did arrive.
        assertTrue(suggestions.toString(),
                suggestions.contains("suggestion 1 of " + customerId + ": 希望增加夜间的通勤车班次"));
    }
}
