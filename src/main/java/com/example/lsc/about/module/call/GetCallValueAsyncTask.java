/*
 * Parses call records for the given numbers off the main thread. It then hands the resulting
 * CallValue to ResultCallActivity.loadingEnd.
 */
package com.example.lsc.about.module.call;

import android.os.AsyncTask;

import lsc.space.about.model.entity.CallValue;
import com.example.lsc.about.model.parser.CallsParser;

public class GetCallValueAsyncTask extends AsyncTask<Void,Void,Void> {

    private ResultCallActivity activity;
    private CallsParser callsParser; // 通话记录解析器
    private String[] phoneNumbers; // 待处理的电话号码
    private CallValue callValue;

    public GetCallValueAsyncTask(ResultCallActivity activity, String[] phoneNumbers){
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    protected Void doInBackground(Void... params) {
        callsParser = new CallsParser(activity, phoneNumbers);
        callValue = callsParser.getCallValue();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs on the UI thread after doInBackground returns, so loadingEnd can
        // safely replace the activity's layout.
        activity.loadingEnd(callValue);
    }

}
