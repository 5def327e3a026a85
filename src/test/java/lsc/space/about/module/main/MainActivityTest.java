/*
 * Checks the main screen's entries: three open the contact list with Type sms, call or search, and
 * id_main_about opens AboutActivity. It also checks that contacts added after the main screen
 * started stay unlisted.
 */
package lsc.space.about.module.main;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lsc.space.about.R;
import lsc.space.about.module.contacts.ContactsActivity;
import lsc.space.about.module.contacts.Phone;
import lsc.space.about.module.support.AboutActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void entriesOpenTheContactListWithTheirTypeAndTheSupportScreen() {
        Phone phone = Phone.install().contact(1, "张三", "13800138000");
        Phone.grant(Phone.PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // entries and types are parallel arrays, and each click is matched against the next
        // activity started.
        int[] entries = {R.id.id_main_about_sms, R.id.id_main_about_call, R.id.id_main_sms_search};
        String[] types = {"sms", "call", "search"};
        Intent sms = null;
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(ContactsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("Type"));
            // The sms intent is kept so the list can later be opened exactly as that entry opened
            // it.
            if (i == 0) sms = started;
        }
        activity.findViewById(R.id.id_main_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The contacts were read at start: one added later is not listed.
        phone.contact(2, "李四", "13900139000");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, sms).setup().get();
        // Only 张三 is counted, though 李四 is now in the provider.
        assertEquals(1, ((ListView) contacts.findViewById(R.id.id_contacts_listview)).getAdapter().getCount());
    }
}
