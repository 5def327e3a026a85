/*
 * Queries the system SMS content provider for messages whose address exactly equals one of the
 * given numbers, oldest first because of the "date ASC" sort order. Each row becomes one SmsInfo
 * that always goes into smsInfos. Sent rows (type "2") also go into sendContent and received rows
 * (type "1") into receiveContent. The getters return the live lists filled during construction.
 * Since matching is by exact string, "13800138000" and "+8613800138000" must both be passed to get
 * both spellings.
 */
package lsc.space.about.model.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import lsc.space.about.model.entity.SmsInfo;

public class SmsReader {

    public static final String URI = "content://sms";

    private List<SmsInfo> smsInfos = new ArrayList<>();

    private List<SmsInfo> sendContent = new ArrayList<>();

    private List<SmsInfo> receiveContent = new ArrayList<>();

    private String[] phoneNumbers;

    private Context context;

    public SmsReader(Context context, String[] phoneNumbers) {
        this.context = context;
        this.phoneNumbers = phoneNumbers;
        // The messages are read in the constructor, so READ_SMS permission must already be granted.
        readDB();
    }

    public List<SmsInfo> getSmsInfos() {
        return smsInfos;
    }

    public List<SmsInfo> getSendContent() {
        return sendContent;
    }

    public List<SmsInfo> getReceiveContent() {
        return receiveContent;
    }

    private void readDB() {
        Uri uri = Uri.parse(URI);

        String[] projection = new String[]{ "address", "body", "date", "type" };
        String selection = null ;
        // One placeholder per number, as in CallReader.
        for (int i = 0 ; i < phoneNumbers.length ; i++) {
            // With two numbers the selection becomes "address =? OR address =?". With an empty
            // array it stays null, so the query has no filter and returns every message.
            if ( i == 0 ) { selection = "address =?" ; }
            else { selection = selection + " OR address =?" ; }
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, projection, selection, phoneNumbers, "date ASC");

        if (cursor != null) {
            int i_body = cursor.getColumnIndex("body");
            int i_date = cursor.getColumnIndex("date");
            int i_type = cursor.getColumnIndex("type");

            while (cursor.moveToNext()) {
                SmsInfo smsInfo = new SmsInfo(cursor.getString(i_body),
                        cursor.getString(i_date), cursor.getString(i_type));
                smsInfos.add(smsInfo);
                // Rows of any other type stay only in smsInfos, so smsInfos can be longer than the
                // two split lists together.
                if ("2".equals(smsInfo.getType())) sendContent.add(smsInfo);
                if ("1".equals(smsInfo.getType())) receiveContent.add(smsInfo);
            }
            cursor.close();
        }
    }
}
