/*
 * Covers the profile screen for two customers. The first test edits and saves name, sex and
 * birthday, then reopens the screen to see them kept. The second logs out through the exit
 * button's confirm dialog. openProfile waits until the phone field shows the logged-in number, so
 * edits are not made before the profile has loaded.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.UserInfoActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    /**
     * Builds a fresh screen and blocks on TestApp.awaitText until the phone field shows the given
     * number; each caller passes the number it logged in with.
     */
    private static UserInfoActivity openProfile(String phone) throws Exception {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestApp.awaitText(screen, R.id.userInfoPhone, phone);
        return screen;
    }

    @Test
    public void seesAndChangesTheProfile() throws Exception {
        TestApp.logIn("13811110001");
        UserInfoActivity screen = openProfile("13811110001");

        ((EditText) screen.findViewById(R.id.userInfoName)).setText("李明");
        screen.findViewById(R.id.userInfoSexWoman).performClick();
        TestApp.click(screen.findViewById(R.id.userInfoBirthday));
        // The birthday picker is a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than through the activity's views.
        PopupWindow birthday = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        birthday.getContentView().findViewById(R.id.chooseBirthdayConfirmPop).performClick();
        // Confirming the picker without moving it must put this date in the field.
        assertEquals("1970年1月1日", ((TextView) screen.findViewById(R.id.userInfoBirthday)).getText().toString());

        TestApp.click(screen.findViewById(R.id.userInfoSave));
        // A birthday set for the first time is confirmed first: it can't be changed later.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is taken right after the save click without waiting, so it must
        // appear synchronously; its confirm button sends the save.
        confirm.findViewById(R.id.contentTwoButtonConfirm).performClick();
        // The save answers asynchronously; the success toast must appear before the screen is
        // reopened.
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "修改成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // A new screen reloads the profile, so these checks show the changes were stored and not
        // just left in the first screen's fields.
        UserInfoActivity again = openProfile("13811110001");
        assertEquals("李明", ((EditText) again.findViewById(R.id.userInfoName)).getText().toString());
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.userInfoSexWoman)).isChecked());
        assertEquals("1970年1月1日", ((TextView) again.findViewById(R.id.userInfoBirthday)).getText().toString());
    }

    @Test
    public void logsOut() throws Exception {
        TestApp.logIn("13811110002");
        UserInfoActivity screen = openProfile("13811110002");

        TestApp.click(screen.findViewById(R.id.userInfoExitLogin));
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.contentTwoButtonConfirm).performClick();

        // Checked right after confirming, with no wait: the login must already be cleared and the
        // screen finishing.
        assertFalse(BaseActivity.isLogin(screen));
        assertTrue(screen.isFinishing());
    }
}
