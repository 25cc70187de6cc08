/*
 * Exercises WheelView with ten items and five visible. The wheel is measured 300 px wide with
 * unrestricted height and laid out to that height, so one item's height is the measured height
 * divided by five. The listeners append scroll start, each change of the current item, scroll end
 * and clicks to the events list, so the tests can assert the exact order of notifications. drag
 * and touch feed MotionEvents straight to onTouchEvent, and then advance the main looper so any
 * settling scroll finishes.
 */
package com.garretor.user.views.wheel;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garretor.user.views.wheel.adapters.ArrayWheelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    private static final String[] ITEMS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private WheelView wheel;
    private int itemHeight;
    /**
     * This is one shared log for all three listeners, so the order of its entries is the order the
     * wheel called them.
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(RuntimeEnvironment.getApplication(), ITEMS));
        wheel.setVisibleItems(5);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        // Integer division of the measured height by the five visible items.
        itemHeight = wheel.getMeasuredHeight() / 5;
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                events.add("changed " + oldValue + ">" + newValue);
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
                events.add("started");
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                events.add("finished at " + w.getCurrentItem());
            }
        });
        wheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView w, int itemIndex) {
                events.add("clicked " + itemIndex);
            }
        });
    }

    /** Drags slowly (no fling) by the given number of pixels, then lets the wheel settle. */
    private void drag(float dy) {
        // The moves are spread over seconds so the finger's speed stays low and the release starts
        // no fling.
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        touch(t, MotionEvent.ACTION_DOWN, y);
        touch(t + 1000, MotionEvent.ACTION_MOVE, y + dy / 2);
        touch(t + 2000, MotionEvent.ACTION_MOVE, y + dy);
        touch(t + 5000, MotionEvent.ACTION_UP, y + dy);
        // idleFor advances the looper's clock by two seconds, which lets the settling scroll run
        // to its end before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void touch(long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 150, y, 0);
        wheel.onTouchEvent(event);
        // The event came from MotionEvent.obtain's pool, so it goes back to the pool once the
        // wheel has seen it.
        event.recycle();
    }

    @Test
    public void dragUpSelectsTheNearestItemAndTellsTheListeners() {
        wheel.setCurrentItem(1);
        events.clear();
        // From item 1, dragging 2.3 item heights upwards reaches 3.3, and the wheel settles on the
        // nearest item, 3. Every item crossed gives its own change event, 1>2 and then 2>3.
        drag(-2.3f * itemHeight);
        assertEquals(3, wheel.getCurrentItem());
        assertEquals("[started, changed 1>2, changed 2>3, finished at 3]", events.toString());
    }

    @Test
    public void aWheelThatDoesNotWrapStopsAtItsEndsAndACyclicOneWraps() {
        wheel.setCurrentItem(8);
        // 8 + 4.2 would reach 12.2, but a wheel that does not wrap stops at its last item, 9.
        drag(-4.2f * itemHeight);
        assertEquals(9, wheel.getCurrentItem());
        // 42 is past the ten items, and the current item stays 9.
        wheel.setCurrentItem(42);
        assertEquals(9, wheel.getCurrentItem());

        wheel.setCyclic(true);
        wheel.setCurrentItem(0);
        // Dragging down 1.2 items from 0 moves to the item before it, which on a cyclic wheel is
        // the last one, 9.
        drag(1.2f * itemHeight);
        assertEquals(9, wheel.getCurrentItem());
    }

    @Test
    public void tappingTheItemBelowTheCentreReportsItsIndex() {
        wheel.setCurrentItem(4);
        events.clear();
        long t = SystemClock.uptimeMillis();
        // One item height below the centre lands on the row after the current one.
        float y = wheel.getHeight() / 2f + itemHeight;
        touch(t, MotionEvent.ACTION_DOWN, y);
        // Down and up at the same point 50 ms apart count as a tap. It reports index 5, which is
        // current item 4 + 1, and does not change the selection.
        touch(t + 50, MotionEvent.ACTION_UP, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[clicked 5]", events.toString());
        assertEquals(4, wheel.getCurrentItem());
    }
}
