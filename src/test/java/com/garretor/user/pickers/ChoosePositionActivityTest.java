/*
 * Checks that a place picked by search in ChoosePositionActivity is returned and then kept as
 * history. The first picker, opened with the arrive action, starts with an empty list, finds one
 * place for the typed text and returns it under arrive keys. The second, opened with the start
 * action, shows that place without any search and returns it under start keys, along with a
 * LatLng. click is the list-click helper the other picker tests call.
 */
package com.garretor.user.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.entity.HistoryPositionInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The place picker as the booking forms open it: a place found by the typed text goes back under
 * the arrive keys, and is then offered from the history to a start-place pick.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePositionActivityTest {

    @Test
    public void choosesByTheSearchAndThenFromTheHistory() throws Exception {
        Intent arrive = new Intent(RuntimeEnvironment.getApplication(), ChoosePositionActivity.class);
        arrive.setAction("ChooseArrivePositionAction");
        ChoosePositionActivity search = Robolectric.buildActivity(ChoosePositionActivity.class, arrive).setup().get();
        final ListView list = search.findViewById(R.id.choosePositionListView);
        // Before any text is typed, the arrive picker shows nothing.
        assertEquals(0, list.getAdapter().getCount());

        ((EditText) search.findViewById(R.id.choosePositionSearch)).setText("图书馆");
        // The search result arrives asynchronously, so the test waits until the single match
        // appears.
        TestApp.idleUntil("the found place", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("深圳图书馆", ((HistoryPositionInfo) list.getAdapter().getItem(0)).getPosition());
        click(list, 0);

        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("深圳图书馆", result.getStringExtra("arrivePosition"));
        assertEquals("广东省深圳市福田区福中一路2001号", result.getStringExtra("arrivePositionDetail"));
        // The default of -1 makes a missing extra fail, and 1e-9 allows only rounding differences.
        assertEquals(22.5475, result.getDoubleExtra("arriveLatitude", -1), 1e-9);
        assertEquals(114.0573, result.getDoubleExtra("arriveLongitude", -1), 1e-9);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChoosePositionActivity.class);
        start.setAction("ChooseStartPositionAction");
        ChoosePositionActivity history = Robolectric.buildActivity(ChoosePositionActivity.class, start).setup().get();
        ListView historyList = history.findViewById(R.id.choosePositionListView);
        // The start picker shows the one place just chosen, so the earlier pick was saved in
        // between.
        assertEquals(1, historyList.getAdapter().getCount());
        click(historyList, 0);

        Intent picked = shadowOf(history).getResultIntent();
        assertEquals("深圳图书馆", picked.getStringExtra("startPosition"));
        assertEquals(22.5475, picked.getDoubleExtra("startLatitude", -1), 1e-9);
        // The start pick also carries the coordinates as a LatLng, which is compared whole against
        // a new one built from the same latitude and longitude.
        assertEquals(new LatLng(22.5475, 114.0573), picked.getParcelableExtra("startLocation"));
    }

    /**
     * Builds the row view from the adapter and calls performItemClick with its position and id,
     * which runs the list's item click listener as a tap would, without needing a laid-out list.
     */
    static void click(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }
}
