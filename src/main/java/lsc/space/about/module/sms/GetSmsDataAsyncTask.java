/*
 * Builds an SmsParser for the given phone numbers on a background thread, then passes it back to
 * the result activity on the main thread.
 */
package lsc.space.about.module.sms;

import android.os.AsyncTask;

import lsc.space.about.model.parser.SmsParser;

public class GetSmsDataAsyncTask extends AsyncTask<Void,Void,Void>{
    private ResultSmsActivity resultSmsActivity;
    private SmsParser smsParser;
    private String[] phoneNumbers;

    public GetSmsDataAsyncTask(ResultSmsActivity resultSmsActivity, String[] phoneNumbers) {
        this.resultSmsActivity = resultSmsActivity;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    protected Void doInBackground(Void... params) {
        smsParser = new SmsParser(resultSmsActivity,phoneNumbers);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs on the UI thread only after doInBackground has returned, so smsParser
        // has been assigned before loadingEnd swaps in the result screen.
        resultSmsActivity.loadingEnd(smsParser);
    }
}
