/*
 * Builds ChooseDateTimeView directly and measures it 400 pixels wide with unbounded height. It
 * checks the layout's shape: a head row above a row of two wheels. It also checks that the head
 * row's first and second text views call the cancel and confirm callbacks, in that order.
 */
package com.garretor.user.views;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretor.user.views.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Config swaps in the plain Application, so the app's own application class is not created for
 * this view test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseDateTimeViewTest {

    @Test
    public void showsTheHeadRowAboveTwoWheelsAndItsButtonsReport() {
        ChooseDateTimeView view = new ChooseDateTimeView(RuntimeEnvironment.getApplication());
        final List<String> calls = new ArrayList<String>();
        view.setOnConfirmListener(new ChooseDateTimeView.OnViewClickListener() {
            @Override
            public void onCancelListener() {
                calls.add("cancel");
            }

            @Override
            public void onConfirmListener(String content) {
                calls.add("confirm");
            }
        });
        // Width EXACTLY 400 with height UNSPECIFIED lets the view pick its own height; a positive
        // result shows its children take up space.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(view.getMeasuredHeight() > 0);

        assertEquals(2, view.getChildCount());
        ViewGroup head = (ViewGroup) view.getChildAt(0);
        ViewGroup wheels = (ViewGroup) view.getChildAt(1);
        // Vertical orientation places the head row above the wheel row.
        assertEquals(ChooseDateTimeView.VERTICAL, view.getOrientation());
        assertEquals(2, wheels.getChildCount());
        // Only the first wheel's type is checked.
        assertTrue(wheels.getChildAt(0) instanceof WheelView);

        ((TextView) head.getChildAt(0)).performClick();
        ((TextView) head.getChildAt(1)).performClick();
        // The string form checks both the order of the calls and that each click fired exactly
        // once.
        assertEquals("[cancel, confirm]", calls.toString());
    }
}
