/*
 * Drives a SwipeMenuListView under Robolectric with synthetic touch sequences. It checks three
 * things: a long enough sideways swipe opens one row's menu, tapping a menu item reports the row
 * position, the menu and the item index, and the listener's boolean answer decides whether the row
 * stays open. setUp builds three rows, each with a two-item menu, attaches the list at 480 by 800
 * and runs the main looper so the rows exist before any test looks them up. The clicks and
 * clickedMenus lists record each listener call in order, and keepOpen is the answer the listener
 * gives.
 */
package com.garretor.user.views.swipemenulistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeMenuListViewTest {

    private SwipeMenuListView listView;
    private final List<int[]> clicks = new ArrayList<>();
    private final List<SwipeMenu> clickedMenus = new ArrayList<>();
    /**
     * This is false until a test sets it, so by default a tapped item closes its row.
     */
    private boolean keepOpen;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new SwipeMenuListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("home", "office", "airport")));
        // Every swipe in these tests moves leftwards under this setting.
        listView.setSwipeDirection(1);
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                for (String title : new String[]{"top", "delete"}) {
                    SwipeMenuItem item = new SwipeMenuItem(listView.getContext());
                    item.setBackground(new ColorDrawable(Color.RED));
                    // Two items of 100 px each make a 200 px menu, which is the -200 translation
                    // the first test expects.
                    item.setWidth(100);
                    item.setTitle(title);
                    item.setTitleSize(16);
                    item.setTitleColor(Color.WHITE);
                    menu.addMenuItem(item);
                }
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicks.add(new int[]{position, index});
                clickedMenus.add(menu);
                return keepOpen;
            }
        });
        activity.setContentView(listView, new ViewGroup.LayoutParams(480, 800));
        // Without this idle no layout pass runs, and getChildAt would find no rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SwipeMenuLayout row(int position) {
        // The child index equals the adapter position only because three short rows fit in 800 px
        // and the list is never scrolled.
        return (SwipeMenuLayout) listView.getChildAt(position);
    }

    /**
     * A DOWN, two MOVEs (to the midpoint, then to the end) and an UP, 10 ms apart, all at the
     * row's vertical centre, so the touch lands on that row.
     */
    private void swipe(int position, float fromX, float toX) {
        View row = row(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private void tapMenuItem(int position, int index) {
        ViewGroup menuView = (ViewGroup) row(position).getMenuView();
        // Two children confirm that the creator built this row's menu.
        assertEquals(2, menuView.getChildCount());
        menuView.getChildAt(index).performClick();
    }

    @Test
    public void leftSwipeOpensRowAndItemClickReportsPositionMenuAndIndex() {
        // 400 to 250 is a 150 px move, which is enough to open row 1.
        swipe(1, 400, 250);
        assertTrue(row(1).isOpen());
        assertFalse(row(0).isOpen());
        // The menu is slid fully in, by its whole 200 px width.
        assertEquals(-200f, row(1).getMenuView().getTranslationX(), 0f);
        assertEquals("delete", ((TextView) ((ViewGroup) row(1).getMenuView()).getChildAt(1)).getText().toString());

        tapMenuItem(1, 1);

        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0)[0]);
        assertEquals(1, clicks.get(0)[1]);
        // The menu passed to the listener is the very object the row holds.
        assertSame(row(1).getMenu(), clickedMenus.get(0));
        // The listener answered false, so the row closes.
        assertFalse(row(1).isOpen());
    }

    @Test
    public void shortSwipeDoesNotOpenAndTrueKeepsRowOpen() {
        // A 70 px move is too short, so the row stays closed.
        swipe(2, 400, 330);
        assertFalse(row(2).isOpen());

        keepOpen = true;
        // A 200 px move opens the row. With keepOpen true, the tap below leaves it open.
        swipe(2, 400, 200);
        assertTrue(row(2).isOpen());
        tapMenuItem(2, 0);
        // The first test's clicks list belongs to a different test instance, so index 0 here is
        // this test's only click.
        assertEquals(2, clicks.get(0)[0]);
        assertEquals(0, clicks.get(0)[1]);
        assertTrue(row(2).isOpen());
    }
}
