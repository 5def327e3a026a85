/*
 * Searches the SMS of the given numbers for the keyword passed in the intent and shows the
 * outcome. onCreate shows a spinning loading screen and then checks READ_SMS. Once that permission
 * is held, havePermission starts a KeyWordAsyncTask, which parses messages off the main thread and
 * calls loadingEnd with the result. loadingEnd swaps the whole content view, either to an
 * empty-result page or to the result list. The result list's adapter gets the matched messages,
 * the in and out counts and the keyword.
 */
package lsc.space.about.module.keyword;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import lsc.space.about.R;
import lsc.space.about.model.entity.KeyWordValue;
import lsc.space.about.module.loading.CircleProgress;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;

/**
 * 关键词搜索
 */
public class KeyWordActivity extends Activity {
    /**
     * Numbers of one contact, taken from the string array extra "PhoneNumber".
     */
    private String[] phoneNumber;
    private String text;
    /**
     * Set by loadingEnd before setListView reads it.
     */
    private KeyWordValue keyWordValue;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent=getIntent();
        phoneNumber=intent.getStringArrayExtra("PhoneNumber");
        text=intent.getStringExtra("Text");

        setContentView(R.layout.layout_loading);   //加载中...

        CircleProgress mProgressView = (CircleProgress) findViewById(R.id.progress);
        // Started before the permission check, so it keeps spinning while the request is up; after
        // a denial the reminder dialog appears over it.
        mProgressView.startAnim();

        // Android 6.0后权限操作
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {       //判断权限
            int hasPermission=ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
            if(hasPermission!= PackageManager.PERMISSION_GRANTED){
                //申请权限
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_SMS},1);
            }else{
               havePermission();
            }
        }else{
            havePermission();
        }
    }

    /**
     *已有权限
     */
    private void havePermission() {
        //加载结果
        KeyWordAsyncTask asyncTask =new KeyWordAsyncTask(this,phoneNumber,text);
        // A new task is built for each call, since one AsyncTask can be executed only once.
        asyncTask.execute();
    }

    /**
     *申请权限回调
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Only the first result is read, which is the single READ_SMS entry; requestCode is not
        // checked.
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            havePermission();
        }
        else{
            showDialog();
        }
    }

    /**
     * 显示提醒
     */
    void showDialog(){
        dialog = new Dialog(this,R.style.dialog);
        dialog.setContentView(R.layout.dialog_premission);  //导入布局
        dialog.setCanceledOnTouchOutside(false); //外部点击取消
        dialog.show();
        ImageView imageViewCancle=(ImageView) dialog.findViewById(R.id.premission_confirm);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //隐藏对话框
                dialog.cancel();
            }
        });
    }

    /**
     * 加载结束
     */
    void loadingEnd(KeyWordValue value) {
        keyWordValue=value;
        // A sum of zero means no message matched the keyword.
        if(value.getSum()==0){
            setContentView(R.layout.none_keyword);
            ImageView imageView=(ImageView)findViewById(R.id.none_keyword);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
        }else{      //如果有
            // The result layout has to be set first, because setListView and setOnClick look their
            // views up in the current content view.
            setContentView(R.layout.layout_result_keyword);
            setListView();
            setOnClick();
        }
    }

    /**
       *返回按钮 和 保存图片
     */
    void setOnClick(){
        ImageView back=(ImageView)findViewById(R.id.keyword_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ImageView save=(ImageView)findViewById(R.id.keyword_saveimg);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toast is shown at tap time, before the save task has run.
                Toast.makeText(getApplicationContext(),"图片已保存到相册",Toast.LENGTH_SHORT).show();
                ListView listView=(ListView)findViewById(R.id.keyword_listview);
                SaveImageAsyncTask task=new SaveImageAsyncTask(listView);
                task.execute();
            }
        });
    }

    /**
     * 列表显示
     */
    void setListView() {
        // The in and out counts feed the chart row, and the list holds the matched messages.
        int in=keyWordValue.getInNumber();
        int out=keyWordValue.getOutNumber();
        KeyWordAdapter keyWordAdapter = new KeyWordAdapter(this, keyWordValue.getList(), in, out,text);
        ListView listView = (ListView) findViewById(R.id.keyword_listview);
        listView.setAdapter(keyWordAdapter);
    }
}
