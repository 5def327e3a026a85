/*
 * Loads call log rows for a list of phone numbers, oldest first, into CallInfo objects as soon as
 * it is constructed. getCallInfoList returns the same list that readDB filled.
 */
package com.example.lsc.about.model.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.example.lsc.about.model.entity.CallInfo;

import java.util.ArrayList;
import java.util.List;

public class CallReader {

    public static final String URI = "content://call_log/calls";

    private Context context ;
    private String [] phoneNumbers ;
    public List<CallInfo> callInfoList= new ArrayList<>();



    public CallReader(Context context , String[] phoneNumbers){
        this.context = context;
        this.phoneNumbers = phoneNumbers;
        readDB();
    }

    public List<CallInfo> getCallInfoList(){
        return callInfoList;
    }

    private void readDB(){
        String phone=null;
        Uri uri = Uri.parse(URI);
        String[] projection = new String[] { CallLog.Calls.NUMBER ,  CallLog.Calls.DURATION , CallLog.Calls.DATE,CallLog.Calls.TYPE};

        // Builds one "number =?" placeholder per number, joined by OR, so each entry of
        // phoneNumbers binds in order. Matching is exact string equality against the stored
        // number. With no numbers, the selection stays null and the query has no filter.
        for(int i=0; i < phoneNumbers.length; i++){
            if(i==0)
                phone="number =?";
            else
                phone+= " OR number =?";
        }
        ContentResolver resolver = context.getContentResolver();
        // Reading the call log needs the READ_CALL_LOG permission; without it the query throws
        // SecurityException.
        Cursor cursor = resolver.query(uri , projection, phone,
                phoneNumbers, "date ASC");
        // A null cursor leaves the list empty.
        if (cursor != null) {
            int duration = cursor.getColumnIndex(CallLog.Calls.DURATION);
            int date = cursor.getColumnIndex(CallLog.Calls.DATE);
            int type = cursor.getColumnIndex(CallLog.Calls.TYPE);
            while (cursor.moveToNext()) {
                CallInfo callInfo = new CallInfo( cursor.getString(date) , cursor.getString(duration) , cursor.getString(type));
                callInfoList.add(callInfo);
            }
            cursor.close();
        }
    }
}
