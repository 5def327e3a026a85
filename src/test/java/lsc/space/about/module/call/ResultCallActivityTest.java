/*
 * Runs ResultCallActivity under Robolectric on calls placed with Phone and reads back its charts
 * and duration texts. open passes two spellings of one number as the PhoneNumber extra; calls from
 * either spelling count, while the call from "13900139000" is left out. Further cases cover a
 * contact with only a missed call, a contact with no calls, a denied READ_CALL_LOG request, and
 * ResultCallChartSets filling a bar chart from KeyValue items.
 */
package lsc.space.about.module.call;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.Arrays;
import java.util.Map;

import lsc.space.about.R;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.module.contacts.Phone;

import static lsc.space.about.module.contacts.Phone.entries;
import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultCallActivityTest {
    /**
     * The 5300-second call is stored under "+8613800138000", so it counts only because that
     * spelling is listed here too.
     */
    private static final String[] NUMBERS = {"13800138000", "+8613800138000"};

    private static ResultCallActivity open() {
        return Robolectric.buildActivity(ResultCallActivity.class, new Intent().putExtra("PhoneNumber", NUMBERS)).setup().get();
    }

    private static String text(ResultCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chartsTheCallsWithTheContact() {
        Phone.install()
                .call("13800138000", 95, time(2, 9, 0), 2)
                .call("+8613800138000", 5300, time(2, 20, 15), 1)
                .call("13800138000", 0, time(3, 12, 0), 3)
                .call("13800138000", 0, time(3, 12, 30), 2)
                .call("13900139000", 600, time(3, 8, 0), 1);
        Phone.grant(Phone.PERMISSIONS);
        ResultCallActivity activity = open();

        // The type 2 and type 1 calls fill the succeeded chart. The zero-second type 2 call at
        // 12:30 counts as missed by the other side rather than as dialled, and the type 3 call
        // counts as our own miss.
        Map<String, Integer> succeeded = entries(activity, R.id.chart_succeed_call);
        assertEquals(1, (int) succeeded.get("拨打数"));
        assertEquals(1, (int) succeeded.get("被叫数"));
        Map<String, Integer> missed = entries(activity, R.id.chart_missed_call);
        assertEquals(1, (int) missed.get("己方未接数"));
        assertEquals(1, (int) missed.get("对方未接数"));
        // Hour charts count only answered calls. The incoming chart has 1 at hour 20; hour 9
        // belongs to the outgoing chart; the missed calls at 12 add to neither.
        Map<String, Integer> inHours = entries(activity, R.id.resultcall_incoming_hour);
        assertEquals(1, (int) inHours.get("20"));
        assertEquals(0, (int) inHours.get("9"));
        assertEquals(0, (int) inHours.get("12"));
        Map<String, Integer> outHours = entries(activity, R.id.resultcall_outgoing_hour);
        assertEquals(1, (int) outHours.get("9"));
        assertEquals(0, (int) outHours.get("20"));

        // 95 + 5300 = 5395 s. 5395 / 3600 = 1.4986 shows as "1.50h" and 5395 / 86400 = 0.0624
        // shows as "0.06day", so both are rounded to two decimals. The 600-second call from the
        // other number is excluded.
        assertEquals("5395s", text(activity, R.id.id_duration_total_sec));
        assertEquals("1.50h", text(activity, R.id.id_duration_total_hour));
        assertEquals("0.06day", text(activity, R.id.id_duration_total_day));
        assertEquals("5300s", text(activity, R.id.id_duration_incoming_sec));
        assertEquals("95s", text(activity, R.id.id_duration_outgoing_sec));
    }

    @Test
    public void eachBarKeepsItsOwnLabel() {
        // Three bars with distinct keys; the first and last are checked, so each label must keep
        // its own count rather than shift to a neighbour's.
        HorizontalBarChart chart = new HorizontalBarChart(RuntimeEnvironment.getApplication(), null);
        new ResultCallChartSets(RuntimeEnvironment.getApplication()).setHorizontalBarChart(chart,
                Arrays.asList(new KeyValue("晚安", 3), new KeyValue("好的", 2), new KeyValue("吃饭", 1)));
        Map<String, Integer> bars = entries(chart);
        assertEquals(3, (int) bars.get("晚安"));
        assertEquals(1, (int) bars.get("吃饭"));
    }

    @Test
    public void missedCallsOnlyHideTheSucceededAndHourCharts() {
        // A lone missed call still gives the contact a result screen. Only the succeeded and
        // incoming-hour sections hide, the missed section stays, and the total reads "0s".
        Phone.install().call("13800138000", 0, time(3, 12, 0), 3);
        Phone.grant(Phone.PERMISSIONS);
        ResultCallActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.succeed_call).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_incoming_hour).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.missed_call).getVisibility());
        assertEquals("0s", text(activity, R.id.id_duration_total_sec));
    }

    @Test
    public void aContactWithoutCallsGetsTheEmptyScreen() {
        // The only call is from another number, so this contact has none; pressing back on the
        // empty screen finishes the activity.
        Phone.install().call("13900139000", 600, time(3, 8, 0), 1);
        Phone.grant(Phone.PERMISSIONS);
        ResultCallActivity activity = open();
        activity.findViewById(R.id.id_none_date_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedReadCallLogShowsTheNotice() {
        // Nothing is granted, so the activity requests READ_CALL_LOG when it starts. An empty
        // grant array, as for an interrupted request, is enough to bring up the notice dialog.
        Phone.install();
        ResultCallActivity activity = open();
        assertEquals(Manifest.permission.READ_CALL_LOG, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CALL_LOG}, new int[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
