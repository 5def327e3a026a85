/*
 * Runs ContactsActivity.init and then LDictionary.initial on a background thread with the given
 * context. The task returns no result and does nothing when it finishes.
 */
package com.example.lsc.about.module.main;

import android.content.Context;
import android.os.AsyncTask;

import com.example.lsc.about.model.segment.LDictionary;
import com.example.lsc.about.module.contacts.ContactsActivity;

//初始化联系人和词典的线程类

public class DictionaryAsyncTask extends AsyncTask<Void,Void,Void> {
    private Context  context;
    public DictionaryAsyncTask(Context mContext) {
        this.context = mContext;
    }
    @Override
    protected Void doInBackground(Void... voids) {
        ContactsActivity.init(context);
        LDictionary.initial(context);
        return null;
    }

}
