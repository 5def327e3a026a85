/*
 * Stand-in for the phone (a device, not rebuilt here): one SQLite-backed ContentProvider for the
 * contacts' numbers (content://com.android.contacts/data/phones), the call log
 * (content://call_log/calls) and the text messages (content://sms). It answers query and insert;
 * the start and the tests register it with Robolectric under AUTHORITIES, the app never does.
 */
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class PhoneProvider extends ContentProvider {
    public static final String AUTHORITIES = "sms;call_log;com.android.contacts";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null name makes SQLiteOpenHelper keep the tables in memory, so they start empty on
        // every run, unlike the phone's stored contacts, calls and messages.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE phones (display_name TEXT, data1 TEXT, contact_id INTEGER)");
                db.execSQL("CREATE TABLE calls (number TEXT, duration INTEGER, date INTEGER, type INTEGER)");
                db.execSQL("CREATE TABLE sms (address TEXT, body TEXT, date INTEGER, type INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        String place = uri.getAuthority() + uri.getPath();
        if (place.equals("sms")) return "sms";
        if (place.equals("call_log/calls")) return "calls";
        if (place.equals("com.android.contacts/data/phones")) return "phones";
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type, where the phone's providers name one for each URI.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The phone stand-in is filled by insert only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The phone stand-in is filled by insert only");
    }

    @Override
    public void shutdown() {
        helper.close();
    }
}
