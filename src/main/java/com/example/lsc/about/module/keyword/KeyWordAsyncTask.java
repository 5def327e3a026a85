/*
 * Runs KeyWordParser off the main thread for the given numbers and keyword, then hands the
 * resulting KeyWordValue back to the activity. doInBackground only stores the result in a field.
 * onPostExecute, which AsyncTask runs on the main thread, passes it to loadingEnd, where the
 * layout can safely be changed.
 */
package com.example.lsc.about.module.keyword;

import android.os.AsyncTask;

import lsc.space.about.model.entity.KeyWordValue;
import com.example.lsc.about.model.parser.KeyWordParser;

//关键字界面的线程

public class KeyWordAsyncTask extends AsyncTask<Void, Void,Void> {

    private KeyWordActivity keyWordActivity ;
    private KeyWordParser keyWordParser; //关键字过程和结果分析类
    private String[] phoneNumbers;
    private String text;  //关键字
    private KeyWordValue keyWordValue = null;  //关键字的值字段


    public KeyWordAsyncTask(KeyWordActivity mkeyWordActivity,String[] phoneNumber,String text) {
        this.keyWordActivity = mkeyWordActivity;
        this.phoneNumbers = phoneNumber;
        this.text = text;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The activity serves as the parser's context.
        keyWordParser = new KeyWordParser(keyWordActivity,phoneNumbers,text);
        keyWordValue = keyWordParser.getKeyWordValue();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        keyWordActivity.loadingEnd(keyWordValue);
    }
}
