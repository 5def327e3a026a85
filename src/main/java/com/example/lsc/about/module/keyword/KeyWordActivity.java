/*
 * Shows a loading animation while a background task looks up messages for the given phone numbers
 * and keyword, then replaces the screen with either an empty-result view or a result list.
 * onCreate reads the "PhoneNumber" and "Text" extras, starts the CircleProgress animation and runs
 * KeyWordAsyncTask, which calls loadingEnd on the main thread with the result. loadingEnd stores
 * that result in a field that setListView reads, so the field must be set before setListView runs.
 */
package com.example.lsc.about.module.keyword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.lsc.about.R;
import lsc.space.about.model.entity.KeyWordValue;
import lsc.space.about.module.loading.CircleProgress;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;

public class KeyWordActivity extends Activity {
    private KeyWordSets keyWordSets;
    private KeyWordValue keyWordValue; //keyword
    /**
     * Set to true when the save button is tapped.
     */
    private Boolean isSaveImg = false; //判断是否保存了图片
    private String[] phoneNumber;  //号码
    private String text; //关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent mIntent = this.getIntent();
        phoneNumber = mIntent.getStringArrayExtra("PhoneNumber");
        text = mIntent.getStringExtra("Text");
        // The loading layout must be the current content view before findViewById can return the
        // progress view.
        setContentView(R.layout.layout_loading);
        CircleProgress mProgressView = (CircleProgress) findViewById(R.id.progress);
        //开始动画
        mProgressView.startAnim();

        KeyWordAsyncTask keyWordAsyncTask = new KeyWordAsyncTask(this,phoneNumber,text);
        keyWordAsyncTask.execute();
    }


     void loadingEnd( KeyWordValue keyWordValue){
        this.keyWordValue = keyWordValue;
        // A sum of zero shows the empty-result layout, whose image closes the activity when
        // tapped; no list or buttons are set up in that case.
        if(keyWordValue.getSum()==0){
            setContentView(R.layout.none_keyword);
            ImageView none_keyword;
            none_keyword = (ImageView) findViewById(R.id.none_keyword);
            none_keyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else{
            // setContentView must come first, because setListView and setOnClick look up their
            // views in this result layout.
            setContentView(R.layout.layout_result_keyword);
            setListView();
            setOnClick();

        }
    }


    //设置点击事件

     void setOnClick(){
        ImageView keyword_back = (ImageView)findViewById(R.id.keyword_back);
        keyword_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存图片
        ImageView keyword_saveimg = (ImageView)findViewById(R.id.keyword_saveimg);
        keyword_saveimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"正在生成图片并储存",Toast.LENGTH_SHORT).show();
                // The list view is looked up at tap time and handed to SaveImageAsyncTask.
                ListView mListView = (ListView)findViewById(R.id.keyword_listview);
                SaveImageAsyncTask saveImageAsyncTask = new SaveImageAsyncTask(mListView);
                saveImageAsyncTask.execute();
                isSaveImg=true;
            }
        });
    }

    //设置listview
     void setListView() {
        // The incoming and outgoing counts are passed to the adapter only for its pie chart row.
        int in = keyWordValue.getInNumber();
        int out = keyWordValue.getOutNumber();
        //设置适配器
        KeyWordAdapter keyWordAdapter = new KeyWordAdapter(this, keyWordValue.getList(), in, out);
        ListView list_sms = (ListView) findViewById(R.id.keyword_listview);
        list_sms.setAdapter(keyWordAdapter);
    }


}
