/*
 * Loads call-log rows for a set of phone numbers when constructed. readDB queries the call log
 * provider, oldest first, with one "number =?" placeholder per number joined by OR. It turns each
 * row into a CallInfo of date, duration and type strings, which getCallInfoList returns.
 */
package lsc.space.about.model.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import lsc.space.about.model.entity.CallInfo;

public class CallReader {

    public static final String URI = "content://call_log/calls";

    public List<CallInfo> callInfoList = new ArrayList<>();

    private String[] phoneNumbers;

    private Context context;

    public CallReader(Context context, String[] phoneNumbers) {
        this.context = context;
        this.phoneNumbers = phoneNumbers;
        readDB();
    }

    public List<CallInfo> getCallInfoList() {
        return callInfoList;
    }

    private void readDB() {
        Uri uri = Uri.parse(URI);

        String[] projection = new String[]{ "number", "duration", "date", "type" };
        String selection = null ;
        // Two numbers give "number =? OR number =?". With an empty array the selection stays null
        // and every call row is returned. Numbers must match the stored text exactly.
        for (int i = 0 ; i < phoneNumbers.length ; i++) {
            if ( i == 0 ) { selection = "number =?" ; }
            else { selection = selection + " OR number =?" ; }
        }
        ContentResolver cr = context.getContentResolver();
        // A null cursor leaves the list empty.
        Cursor cursor = cr.query(uri, projection, selection, phoneNumbers, "date ASC");

        if (cursor != null) {
            int i_duration = cursor.getColumnIndex("duration");
            int i_date = cursor.getColumnIndex("date");
            int i_type = cursor.getColumnIndex("type");

            while (cursor.moveToNext()) {
                CallInfo callInfo = new CallInfo(cursor.getString(i_date),
                        cursor.getString(i_duration), cursor.getString(i_type));
                callInfoList.add(callInfo);
            }
            cursor.close();
        }
    }
}
