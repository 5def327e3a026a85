/*
 * Covers the keyword search flow. A contact tapped in the search-type list opens a dialog, and the
 * typed keyword and the contact's numbers go to KeyWordActivity. That screen lists the matching
 * messages under a pie chart that counts them by side. An empty keyword stops at a toast, and a
 * keyword with no match gets an empty screen.
 */
package lsc.space.about.module.keyword;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lsc.space.about.R;
import lsc.space.about.module.contacts.ContactsActivity;
import lsc.space.about.module.contacts.Phone;

import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyWordActivityTest {

    /** Taps the contact at position in the search list and confirms the keyword in the dialog. */
    private static ContactsActivity search(int position, String keyword) {
        // The search type makes a row tap open the keyword dialog instead of an analysis screen,
        // and the activity is returned so callers can check what it started or toasted.
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class,
                new Intent().putExtra("Type", "search")).setup().get();
        shadowOf((ListView) contacts.findViewById(R.id.id_contacts_listview)).performItemClick(position);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.search_edittext)).setText(keyword);
        ShadowDialog.getLatestDialog().findViewById(R.id.search_confirm).performClick();
        return contacts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMessagesHoldingTheKeywordTypedInTheDialog() {
        // Three of the four messages contain 晚: the 18:30 sent one, the 18:35 received one and the
        // 22:10 received one, which is filed under the +86 form of the number.
        Phone.install().contact(1, "张三", "13800138000")
                .sms("13800138000", "晚上一起吃饭吧", time(1, 18, 30), 2)
                .sms("13800138000", "好的，晚上见", time(1, 18, 35), 1)
                .sms("13800138000", "到家了吗", time(1, 22, 5), 2)
                .sms("+8613800138000", "到家了，晚安", time(1, 22, 10), 1);
        Phone.grant(Phone.PERMISSIONS);
        ContactsActivity contacts = search(0, "晚");
        Intent started = shadowOf(contacts).getNextStartedActivity();
        assertEquals("晚", started.getStringExtra("Text"));
        assertArrayEquals(new String[]{"13800138000", "+8613800138000"}, started.getStringArrayExtra("PhoneNumber"));

        KeyWordActivity activity = Robolectric.buildActivity(KeyWordActivity.class, started).setup().get();
        ListView listView = (ListView) activity.findViewById(R.id.keyword_listview);
        ListAdapter adapter = listView.getAdapter();
        // Five rows: the three matches plus two others, of which position 1 is the chart.
        assertEquals(5, adapter.getCount());
        View chart = adapter.getView(1, null, listView);
        assertEquals("关键词:晚", text(chart, R.id.ketword_text));
        PieChart pie = (PieChart) chart.findViewById(R.id.count_keyword);
        List<Entry> counts = pie.getData().getDataSet().getYVals();
        assertEquals("对方发送次数", pie.getData().getXVals().get(0));
        // The first slice counts the two received matches, across both number forms, and the
        // second counts the single sent one.
        assertEquals(2, (int) counts.get(0).getVal());
        assertEquals(1, (int) counts.get(1).getVal());
        // Matches follow in time order, with the 18:30 sent message at position 2 and the 18:35
        // received one at 3.
        assertEquals("晚上一起吃饭吧", text(adapter.getView(2, null, listView), R.id.ketword_wo_content));
        View received = adapter.getView(3, null, listView);
        // Received rows carry the Ta prefix and the message's date and time.
        assertEquals("Ta:   2026-12-01  18:35:00", text(received, R.id.ketword_ta_title));
        assertEquals("好的，晚上见", text(received, R.id.ketword_ta_content));

        activity.findViewById(R.id.keyword_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyKeywordOnlyAsksForOne() {
        Phone.install().contact(1, "张三", "13800138000");
        Phone.grant(Phone.PERMISSIONS);
        ContactsActivity contacts = search(0, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // No KeyWordActivity is started, so the list screen stays where it was.
        assertNull(shadowOf(contacts).getNextStartedActivity());
    }

    @Test
    public void aKeywordFoundNowhereGetsTheEmptyScreenWhoseImageClosesIt() {
        Phone.install().sms("13800138000", "晚安", time(1, 22, 10), 1);
        Phone.grant(Phone.PERMISSIONS);
        // The screen is opened directly with the extras the search would send, and the number's
        // only message lacks the keyword, so none_keyword is shown instead of a list.
        KeyWordActivity activity = Robolectric.buildActivity(KeyWordActivity.class, new Intent()
                .putExtra("Text", "火车").putExtra("PhoneNumber", new String[]{"13800138000"})).setup().get();
        activity.findViewById(R.id.none_keyword).performClick();
        assertTrue(activity.isFinishing());
    }
}
