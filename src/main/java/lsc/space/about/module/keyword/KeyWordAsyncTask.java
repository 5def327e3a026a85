/*
 * Runs the keyword parse on a background thread and hands its result to the activity on the main
 * thread. doInBackground builds a KeyWordParser and keeps its value in a field, because the task's
 * result type is Void. onPostExecute then passes that field to loadingEnd, which rebuilds the
 * activity's views.
 */
package lsc.space.about.module.keyword;

import android.os.AsyncTask;

import lsc.space.about.model.entity.KeyWordValue;
import lsc.space.about.model.parser.KeyWordParser;

public class KeyWordAsyncTask extends AsyncTask<Void,Void,Void> {
    private KeyWordActivity keyWordActivity;
    private String[] phoneNumbers;
    private String text;
    private KeyWordParser keyWordParser;

    private KeyWordValue keyWordValue;

    public KeyWordAsyncTask(KeyWordActivity keyWordActivity, String[] phoneNumber, String text) {
        this.keyWordActivity=keyWordActivity;
        this.phoneNumbers=phoneNumber;
        this.text=text;
    }

    @Override
    protected Void doInBackground(Void... params) {
        keyWordParser=new KeyWordParser(keyWordActivity,phoneNumbers,text);
        keyWordValue=keyWordParser.getKeyWordValue();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        keyWordActivity.loadingEnd(keyWordValue);
    }
}
