/*
 * Drives the contact list screen: rows inserted through Phone appear in pinyin order, a tap starts
 * the analysis screen chosen by the Type extra, the side bar jumps to a letter, and the list waits
 * for the contacts permission. Phone.install clears ContactsActivity's static contact list and its
 * firstTag flag and makes background tasks run inline, so each test starts from an empty list and
 * loading has finished when setup returns.
 */
package lsc.space.about.module.contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import lsc.space.about.R;
import lsc.space.about.module.call.ResultCallActivity;
import lsc.space.about.module.sms.ResultSmsActivity;
import lsc.space.about.view.SideBar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /**
     * setup runs create, start and resume, and the Type extra picks the screen that a tapped
     * contact opens.
     */
    private ContactsActivity open(String type) {
        return Robolectric.buildActivity(ContactsActivity.class, new Intent().putExtra("Type", type)).setup().get();
    }

    private static ListView list(ContactsActivity activity) {
        return (ListView) activity.findViewById(R.id.id_contacts_listview);
    }

    @Test
    public void listsContactsInPinyinOrderAndOpensTheAnalysisOfTheTappedOne() {
        Phone.install().contact(1, "张三", "13800138000").contact(2, "李四", "13900139000").contact(3, "Alice", "5550100");
        Phone.grant(Phone.PERMISSIONS);

        ContactsActivity sms = open("sms");
        ListView listView = list(sms);
        String[] names = new String[listView.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            names[i] = ((TextView) row.findViewById(R.id.id_contacts_item_text)).getText().toString();
        }
        // Alice, a Latin name, comes before 李四 (L) and 张三 (Z).
        assertArrayEquals(new String[]{"Alice", "李四", "张三"}, names);

        // Position 2 is 张三, and under Type sms the tap opens ResultSmsActivity with the name and
        // both the plain and +86 forms of the number.
        shadowOf(listView).performItemClick(2);
        Intent started = shadowOf(sms).getNextStartedActivity();
        assertEquals(ResultSmsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("张三", started.getStringExtra("Name"));
        assertArrayEquals(new String[]{"13800138000", "+8613800138000"}, started.getStringArrayExtra("PhoneNumber"));

        ContactsActivity call = open("call");
        // Position 1 is 李四, and the same list under Type call opens ResultCallActivity instead.
        shadowOf(list(call)).performItemClick(1);
        started = shadowOf(call).getNextStartedActivity();
        assertEquals(ResultCallActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new String[]{"13900139000", "+8613900139000"}, started.getStringArrayExtra("PhoneNumber"));

        call.findViewById(R.id.id_contacts_back).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void sideBarShowsTheTouchedLetterAndJumpsToItsFirstContact() {
        Phone phone = Phone.install();
        // Thirty Latin names fill positions 0 to 29, so 李四 lands at 30 and the list is long enough
        // that a jump has to scroll it.
        for (int i = 0; i < 30; i++) phone.contact(i, "Name" + i, "555" + i);
        phone.contact(100, "李四", "13900139000");
        for (int i = 0; i < 10; i++) phone.contact(200 + i, "张" + i, "138" + i);
        Phone.grant(Phone.PERMISSIONS);
        ContactsActivity activity = open("sms");
        SideBar sideBar = (SideBar) activity.findViewById(R.id.sideBar);
        TextView letter = (TextView) activity.findViewById(R.id.contacts_dialog);

        long now = SystemClock.uptimeMillis();
        // 12.5/27 of the height is the middle of the thirteenth of 27 equal slots, which the test
        // expects to be L.
        float lY = sideBar.getHeight() * 12.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, lY, 0));
        // Runs what the touch queued on the main thread before anything is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("L", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // The first L contact, 李四 at position 30, is now the first visible row.
        assertEquals(30, list(activity).getFirstVisiblePosition());

        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, lY, 0));
        // Lifting the finger hides the letter again, leaving it INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, letter.getVisibility());
    }

    @Test
    public void contactsAreListedOnceTheContactsPermissionIsGrantedAndANoticeShownWhenDenied() {
        Phone.install().contact(1, "张三", "13800138000");
        // Only storage is granted, so opening the screen has to ask for READ_CONTACTS, and the
        // list starts empty.
        Phone.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactsActivity activity = open("sms");
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        assertEquals(0, list(activity).getAdapter().getCount());

        // The result is delivered by hand with request code 1, and only then are the contacts read
        // and the one row listed.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, list(activity).getAdapter().getCount());

        // A denial shows the notice dialog, and its confirm button dismisses it.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.premission_confirm).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
