/*
 * Feeds messages for one contact, under both number forms, to ResultSmsActivity and checks what it
 * derives: the first and last exchanges, the sent and received totals, per-hour counts, and the
 * most frequent words and characters on each side. It also covers a contact with no messages, one
 * whose messages all come from one side, and a denied READ_SMS permission.
 */
package lsc.space.about.module.sms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import lsc.space.about.R;
import lsc.space.about.module.contacts.Phone;

import static lsc.space.about.module.contacts.Phone.entries;
import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultSmsActivityTest {
    /**
     * The plain and +86 forms of one number, and messages under either form belong to the contact.
     */
    private static final String[] NUMBERS = {"13800138000", "+8613800138000"};

    private static ResultSmsActivity open() {
        return Robolectric.buildActivity(ResultSmsActivity.class, new Intent().putExtra("PhoneNumber", NUMBERS)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chartsTheMessagesExchangedWithTheContact() {
        // The messages are inserted out of time order, so the first and last slots show the screen
        // orders by date, and the 13900139000 message belongs to someone else and must be ignored.
        Phone.install()
                .sms("13800138000", "晚上一起吃饭吧", time(1, 18, 30), 2)
                .sms("13800138000", "到家了，晚安", time(1, 22, 10), 1)
                .sms("+8613800138000", "到家了吗", time(1, 22, 5), 2)
                .sms("13800138000", "好的，晚上见", time(1, 18, 35), 1)
                .sms("13900139000", "别人的短信", time(1, 8, 0), 1);
        Phone.grant(Phone.PERMISSIONS);
        ResultSmsActivity activity = open();

        // The earliest sent message (18:30) and the earliest received one (18:35) fill the first
        // pair, and the third first-message slot is hidden.
        assertEquals("Wo:   2026-12-01  18:30:00", text(activity, R.id.id_first_sms_first_title));
        assertEquals("晚上一起吃饭吧", text(activity, R.id.id_first_sms_first_content));
        assertEquals("Ta:   2026-12-01  18:35:00", text(activity, R.id.id_first_sms_sec_title));
        assertEquals("好的，晚上见", text(activity, R.id.id_first_sms_sec_content));
        assertEquals(View.GONE, activity.findViewById(R.id.id_first_sms_third).getVisibility());
        // The last pair is the latest sent message, 22:05 under the +86 form, and the latest
        // received one, 22:10.
        assertEquals("到家了吗", text(activity, R.id.id_last_sms_first_content));
        assertEquals("到家了，晚安", text(activity, R.id.id_last_sms_sec_content));

        Map<String, Integer> counts = entries(activity, R.id.piechart_number);
        // Two sent and two received, and the other number's message adds to neither.
        assertEquals(2, (int) counts.get("发送数"));
        assertEquals(2, (int) counts.get("收到数"));
        Map<String, Integer> taHours = entries(activity, R.id.resultsms_hour_count_lineChart_ta);
        assertEquals(1, (int) taHours.get("18"));
        assertEquals(1, (int) taHours.get("22"));
        // The other number's 08:00 message leaves hour 8 at zero, though hour 8 still has an
        // entry.
        assertEquals(0, (int) taHours.get("8"));

        Map<String, Integer> sentWords = entries(activity, R.id.chart_send_frequently_word);
        // Four distinct words come out of the two sent texts.
        assertEquals(4, sentWords.size());
        assertEquals(1, (int) sentWords.get("到家"));
        assertEquals(1, (int) sentWords.get("吃饭"));
        // The full-width comma occurs once in each of the two received texts, so it counts 2.
        assertEquals(2, (int) entries(activity, R.id.chart_receive_frequently_char).get("，"));
        assertTrue(entries(activity, R.id.chart_receive_frequently_word).containsKey("晚安"));
    }

    @Test
    public void aContactWithoutMessagesGetsTheEmptyScreenWhoseImageClosesIt() {
        Phone.install().sms("13900139000", "别人的短信", time(1, 8, 0), 1);
        Phone.grant(Phone.PERMISSIONS);
        ResultSmsActivity activity = open();
        assertNotNull(activity.findViewById(R.id.id_none_date_back));
        activity.findViewById(R.id.id_none_date_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneSideOnlyFillsItsOwnSlotsAndHidesTheOtherSidesCharts() {
        Phone.install().sms("13800138000", "好的", time(1, 9, 0), 1).sms("13800138000", "晚安", time(1, 23, 0), 1);
        Phone.grant(Phone.PERMISSIONS);
        ResultSmsActivity activity = open();
        // With only received messages, the received slots take the 09:00 and 23:00 messages, while
        // the sent slot and the sent-side charts are GONE.
        assertEquals("Ta:  2026-12-01  09:00:00", text(activity, R.id.id_first_sms_sec_title));
        assertEquals(View.GONE, activity.findViewById(R.id.id_first_sms_first).getVisibility());
        assertEquals("晚安", text(activity, R.id.id_last_sms_sec_content));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_hour_count_wo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_send_frequently_word).getVisibility());
        // The totals chart keeps a sent entry, at zero.
        assertEquals(0, (int) entries(activity, R.id.piechart_number).get("发送数"));
    }

    @Test
    public void aDeniedReadSmsShowsTheNotice() {
        Phone.install().sms("13800138000", "好的", time(1, 9, 0), 1);
        // Nothing is granted, so READ_SMS is the first permission requested.
        ResultSmsActivity activity = open();
        assertEquals(Manifest.permission.READ_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the denial the loading view is still in place under the notice.
        assertNotNull(activity.findViewById(R.id.progress));
        ShadowDialog.getLatestDialog().findViewById(R.id.premission_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
