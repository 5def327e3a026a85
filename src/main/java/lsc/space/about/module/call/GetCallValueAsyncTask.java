/*
 * Gathers call statistics for the given phone numbers off the main thread and hands them back to
 * the activity. doInBackground stores the parser's CallValue in a field, and onPostExecute, which
 * runs on the UI thread, passes that field to loadingEnd.
 */
package lsc.space.about.module.call;

import android.os.AsyncTask;

import lsc.space.about.model.entity.CallValue;
import lsc.space.about.model.parser.CallsParser;

public class GetCallValueAsyncTask extends AsyncTask <Void,Void,Void> {

    private CallValue callValue;
    private ResultCallActivity activity;
    private CallsParser callsParser;
    private String[] phoneNumbers;

    public GetCallValueAsyncTask(ResultCallActivity activity, String[] phoneNumbers){
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        callsParser = new CallsParser(activity,phoneNumbers);
        callValue = callsParser.getCallValue();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.loadingEnd(callValue);
    }
}
