/*
 * Runs contacts setup and then dictionary initialisation on a background thread, using the
 * activity given to the constructor; it returns no result and does nothing afterwards on the main
 * thread.
 */
package lsc.space.about.module.main;

import android.app.Activity;
import android.os.AsyncTask;

import lsc.space.about.model.segment.LDictionary;
import lsc.space.about.module.contacts.ContactsActivity;

public class DictionaryAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * 初始化字典
     */
    private Activity context;

    public DictionaryAsyncTask(Activity context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ContactsActivity.init(context);
        LDictionary.initial(context);
        return null;
    }
}
