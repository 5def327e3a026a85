/*
 * Builds an SmsParser for the given phone numbers off the main thread, then passes it to the
 * activity's loadingEnd on the main thread.
 */
package com.example.lsc.about.module.sms;

import android.os.AsyncTask;

import com.example.lsc.about.model.parser.SmsParser;

//得到sms

public class GetSmsDataAsyncTask extends AsyncTask<Void, Void, Void> {

    private ResultSmsActivity resultSmsActivity;
    private SmsParser smsParser;
    private String[] phoneNumbers;

    /**
     * Returns null until doInBackground has assigned the parser.
     */
    public SmsParser getSmsParser() {
        return smsParser;
    }

    public GetSmsDataAsyncTask(ResultSmsActivity resultSmsActivity, String[] phoneNumbers) {
        this.resultSmsActivity = resultSmsActivity;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        smsParser = new SmsParser(resultSmsActivity,phoneNumbers);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        resultSmsActivity.loadingEnd(smsParser);
    }
}
