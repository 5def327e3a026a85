package lsc.space.about.module.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import phone.PhoneProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start and the tests: a fresh phone (the stand-in provider) to fill, the
 * app's permissions granted as a user would, and background tasks run in place.
 */
public class Phone {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** A new, empty phone; the contact list the app keeps for the process is dropped too. */
    public static Phone install() {
        ContactsActivity.contacts = new ArrayList<>();
        ContactsActivity.firstTag = true;
        Robolectric.setupContentProvider(PhoneProvider.class, PhoneProvider.AUTHORITIES);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return new Phone();
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Epoch milliseconds of a local time in December 2026. */
    public static long time(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /** The pictures saved in the phone's public Pictures folder. */
    public static File[] pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    /** Label to value of the entries of a chart on the screen. */
    public static Map<String, Integer> entries(Activity activity, int id) {
        return entries((Chart<?>) activity.findViewById(id));
    }

    public static Map<String, Integer> entries(Chart<?> chart) {
        Map<String, Integer> values = new HashMap<>();
        for (Entry entry : chart.getData().getDataSet().getYVals()) {
            values.put(chart.getData().getXVals().get(entry.getXIndex()), (int) entry.getVal());
        }
        return values;
    }

    public Phone contact(long id, String name, String number) {
        return insert("content://com.android.contacts/data/phones", "display_name", name, "data1", number, "contact_id", id);
    }

    /** type 1 received, 2 sent. */
    public Phone sms(String address, String body, long date, int type) {
        return insert("content://sms", "address", address, "body", body, "date", date, "type", type);
    }

    /** type 1 incoming, 2 outgoing, 3 missed. */
    public Phone call(String number, long duration, long date, int type) {
        return insert("content://call_log/calls", "number", number, "duration", duration, "date", date, "type", type);
    }

    private Phone insert(String uri, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], pairs[i + 1] == null ? null : String.valueOf(pairs[i + 1]));
        resolver.insert(Uri.parse(uri), values);
        return this;
    }
}
