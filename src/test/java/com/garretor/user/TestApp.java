/*
 * Static helpers for the screen tests. A java.util.logging handler on the server's logger feeds
 * LOGGED, which serverLog, smsCount and smsCode read. idleUntil polls a condition, running the
 * main looper each round and sleeping 20 ms so work from other threads can post back. logIn chains
 * these steps: type the phone, click, wait for a new SMS code, type it in and wait for the login
 * screen to finish.
 */
package com.garretor.user;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.garretor.server.BackendServer;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.LoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: the server replacement, the SMS codes it logs, running the main
 * looper until the app's HTTP callbacks have arrived, logging in through LoginActivity, clicking
 * bound views, and finding, reading and filling in a screen's views.
 */
public final class TestApp {
    /** Held here: the log manager keeps loggers only weakly, and with them their handlers. */
    private static final Logger SERVER_LOG = Logger.getLogger("com.garretor.server");
    /**
     * smsCode expects SMS lines of the form "SMS to <phone>: <code>".
     */
    private static final String SMS = "SMS to ";
    /**
     * Guarded by its own lock, because publish runs on whichever thread logs.
     */
    private static final List<String> LOGGED = new ArrayList<>();
    /**
     * Read and written only inside the synchronized startServer, so the handler is added once
     * however many times the server is started.
     */
    private static boolean listening;

    private TestApp() {
    }

    /** Starts the server replacement and reads what it writes to its log (the SMS codes among it). */
    public static synchronized void startServer() throws Exception {
        BackendServer.start();
        // Without the flag, every call would add another handler and each log line would be
        // recorded several times.
        if (!listening) {
            SERVER_LOG.addHandler(new Handler() {
                @Override
                public void publish(LogRecord record) {
                    synchronized (LOGGED) {
                        // getMessage is the raw message; a null one is stored and later skipped by
                        // serverLog.
                        LOGGED.add(record.getMessage());
                    }
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
            listening = true;
        }
    }

    /** The lines the server has logged so far that start with the prefix, in order. */
    public static List<String> serverLog(String prefix) {
        // The matching lines are copied under the lock, so callers iterate without holding it.
        List<String> lines = new ArrayList<>();
        synchronized (LOGGED) {
            for (String line : LOGGED) {
                if (line != null && line.startsWith(prefix)) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /** The number of SMS the server has sent so far. */
    public static int smsCount() {
        return serverLog(SMS).size();
    }

    /** The last code sent to the phone, or null. */
    public static String smsCode(String phone) {
        return smsCode(phone, 0);
    }

    /** The last code sent to the phone as the from-th SMS or later, or null. */
    public static String smsCode(String phone, int from) {
        String prefix = SMS + phone + ": ";
        List<String> sms = serverLog(SMS);
        // The search runs backwards from the newest line and stops at index from. For example,
        // with sent = 2 taken before the click, only SMS at index 2 or later count, and an older
        // code to the same phone at index 0 is ignored.
        for (int i = sms.size() - 1; i >= from; i--) {
            if (sms.get(i).startsWith(prefix)) {
                return sms.get(i).substring(prefix.length());
            }
        }
        return null;
    }

    /** Runs the main looper, where the app's callbacks arrive, until the condition holds. */
    public static void idleUntil(String what, Callable<Boolean> condition) {
        // The limit is 15 seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it passes
                    // through the catch below unchanged.
                    fail("timed out waiting for " + what + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                // idle runs everything queued on the main looper; the sleep then gives other
                // threads time to post their results.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions from the condition are rethrown as assertion failures.
            throw new AssertionError(e);
        }
        // One more idle runs whatever the last callback queued after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as the customer with this phone through LoginActivity, as a user does; returns the customer id. */
    public static String logIn(final String phone) throws Exception {
        startServer();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
        // The count is taken before the click, so only a code sent for this request is accepted.
        final int sent = smsCount();
        click(login.findViewById(R.id.getPassword));
        idleUntil("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return smsCode(phone, sent) != null;
            }
        });
        ((EditText) login.findViewById(R.id.password)).setText(smsCode(phone, sent));
        click(login.findViewById(R.id.login));
        idleUntil("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The login screen finishing is taken as the sign that login completed; the assert
                // below checks that it was stored.
                return login.isFinishing();
            }
        });
        assertTrue(BaseActivity.isLogin(RuntimeEnvironment.getApplication()));
        return BaseActivity.getCustomerId(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the view and runs the main looper: ButterKnife's click listeners ignore every click
     * until a message on the looper enables them again. A test that ended on a click left that
     * message unrun, so the switch is set back first.
     */
    public static void click(View view) {
        try {
            // setBoolean(null, ...) only works on a static field, so this one switch covers every
            // such listener at once.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
        // Running the looper also runs the message that switches the listeners back on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text that the screen's TextView shows. */
    public static String text(Activity screen, int id) {
        // The cast fails if the id names a view that isn't a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's EditText. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the screen's TextView shows the text. */
    public static void awaitText(final Activity screen, final int id, final String text) {
        // The expected text also labels the timeout message.
        idleUntil(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(screen, id));
            }
        });
    }

    /** The shown view under root whose text is the given one, or null. */
    public static View findByText(View root, String text) {
        // A subtree that isn't VISIBLE is skipped whole; the search is depth-first and returns the
        // first match in child order.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Buttons and EditTexts are TextViews, so their text matches too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under root, in layout order, as a user reads them. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        addShownTexts(root, texts);
        return texts;
    }

    private static void addShownTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty view falls back to its hint, e.g. an empty EditText is listed by its hint.
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                // Newlines are flattened so that each entry prints as one line.
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addShownTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether the activity was finished (for waiting on a screen that closes itself). */
    public static Callable<Boolean> finished(final Activity activity) {
        // The callable is evaluated again on every poll, so it suits idleUntil.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
