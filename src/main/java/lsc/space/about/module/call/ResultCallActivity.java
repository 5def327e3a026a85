/*
 * Shows call statistics for the numbers in the intent extra "PhoneNumber". onCreate shows a
 * spinning loading layout, then starts the background task either at once or after READ_CALL_LOG
 * is granted at run time; a refusal shows a dialog instead. When the task finishes, loadingEnd
 * swaps in a no-data layout when the sum is zero. Otherwise it shows the result layout, and the
 * set* methods fill pie charts, hourly line charts and duration texts from the stored callValue.
 * All of them need that value stored first.
 */
package lsc.space.about.module.call;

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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.CallValue;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.module.loading.CircleProgress;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;

public class ResultCallActivity extends Activity{
    //通话统计信息
    private CallValue callValue;
    /**
     * Taken unchanged from the intent and forwarded to the task; getStringArrayExtra yields null
     * when the extra is absent.
     */
    private String [] phoneNumber;
    private ResultCallChartSets resultCallChartSets;
    /**
     * Kept in a field so the confirm click listener can cancel the same dialog.
     */
    private Dialog dialog;
    //图片是否保存的标示
    private Boolean isSaveImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        phoneNumber = intent.getStringArrayExtra("PhoneNumber");
        // Placeholder layout; loadingEnd replaces it with setContentView once data arrives.
        setContentView(R.layout.layout_loading);
        CircleProgress mProgressView = (CircleProgress) findViewById(R.id.progress);
        mProgressView.startAnim();
        // Run-time permission checks apply only from API 23 (M); on older versions the
        // install-time grant is assumed and the task starts directly.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            int hasReadCallLogPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG);
            if (hasReadCallLogPermission != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult, which does not check this
                // request code of 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, 1);
            }else {
                havePermission();
            }
        }else {
            havePermission();
        }
    }
    /**
     * Single entry point for starting the background load, reached from onCreate or from the
     * permission callback.
     */
    private void havePermission(){
        GetCallValueAsyncTask asyncTask = new GetCallValueAsyncTask(this,phoneNumber);
        asyncTask.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so the length is tested
        // first; only one permission was requested, so only index 0 is read.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            havePermission();
        } else {
            // After a refusal the loading layout stays on screen behind the dialog, and closing
            // the dialog does not finish the activity.
            showDialog();
        }
    }

    void showDialog(){
        dialog = new Dialog(this,R.style.dialog);
        dialog.setContentView(R.layout.dialog_premission);
        // The dialog can only be closed through its confirm image.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageView imageViewCancle = (ImageView)dialog.findViewById(R.id.premission_confirm);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Called by the background task on the UI thread; storing callValue here is what the set*
     * methods read.
     */
    void loadingEnd(CallValue callValue){
        this.callValue = callValue;
        // With zero calls the charts are skipped entirely and resultCallChartSets stays null; the
        // only action left is the back button.
        if(callValue.getSum()==0){
            setContentView(R.layout.none_sms);
            ImageView imageView = (ImageView) findViewById(R.id.id_none_date_back);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            return;
        }
        setContentView(R.layout.layout_result_call);
        // The chart helper must exist before the set* calls, which all pass their charts to it.
        resultCallChartSets = new ResultCallChartSets(this);
        setSucceedCall();
        setMissedCall();
        setHour();
        setDuration();

        //储存截图
        ImageView saveImgButton = (ImageView) findViewById(R.id.id_resultcall_saveimg);
        saveImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast appears as soon as the save task starts, before it has finished.
                if(!isSaveImg) {
                    Toast.makeText(getApplicationContext(),"图片已保存到相册",Toast.LENGTH_SHORT).show();
                    ScrollView scrollView = (ScrollView) findViewById(R.id.layout_result_call);
                    // The scroll view holding the result layout is what the save task receives.
                    SaveImageAsyncTask task = new SaveImageAsyncTask(scrollView);
                    task.execute();
                    isSaveImg = true;
                }else{
                    Toast.makeText(getApplicationContext(),"请勿重复重复储存", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ImageView backButton = (ImageView) findViewById(R.id.id_resultcall_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 设置通话时长信息
     */
    void setDuration(){
        long inDuration = callValue.getInDuration();
        long outDuration = callValue.getOutDuration();
        // Durations are in seconds. For example, inDuration 3000 and outDuration 2400 give 5400,
        // shown as "5400s", "1.50h" and "0.06day".
        long duration = inDuration+outDuration;

        TextView durationTotalSec = (TextView) findViewById(R.id.id_duration_total_sec);
        durationTotalSec.setText(String.valueOf(duration)+"s");
        TextView durationTotalHour = (TextView) findViewById(R.id.id_duration_total_hour);
        // String.format uses the default locale, so the decimal separator may be a comma.
        durationTotalHour.setText(String.format("%.2f",duration/3600.0)+"h");
        TextView durationTtotalDay = (TextView) findViewById(R.id.id_duration_total_day);
        durationTtotalDay.setText(String.format("%.2f",duration/86400.0)+"day");

        TextView durationIncomingSec = (TextView) findViewById(R.id.id_duration_incoming_sec);
        durationIncomingSec.setText(String.valueOf(inDuration)+"s");
        TextView durationIncomingHour = (TextView) findViewById(R.id.id_duration_incoming_hour);
        durationIncomingHour.setText(String.format("%.2f",inDuration/3600.0)+"h");
        TextView durationIncomingDay = (TextView) findViewById(R.id.id_duration_incoming_day);
        durationIncomingDay.setText(String.format("%.2f",inDuration/86400.0)+"day");

        TextView durationOutGoingSec = (TextView) findViewById(R.id.id_duration_outgoing_sec);
        durationOutGoingSec.setText(String.valueOf(outDuration)+"s");
        TextView durationOutGoingHour = (TextView) findViewById(R.id.id_duration_outgoing_hour);
        durationOutGoingHour.setText(String.format("%.2f",outDuration/3600.0)+"h");
        TextView durationOutGoingDay = (TextView) findViewById(R.id.id_duration_outgoing_day);
        durationOutGoingDay.setText(String.format("%.2f",outDuration/86400.0)+"day");
    }

    /**
     * 通话时间分布的数据展示
     */
    void setHour(){
        LineChart taLineChart = (LineChart) findViewById(R.id.resultcall_incoming_hour);
        LineChart woLineChart = (LineChart) findViewById(R.id.resultcall_outgoing_hour);
        int inComing = callValue.getInComing();
        int outGoing = callValue.getOutGoing();
        // An incoming count of zero hides the whole incoming hour section; otherwise the per-hour
        // array must hold at least 24 values, because setLineChart reads indexes 0 to 23.
        if(inComing==0){
            LinearLayout taLinearLayout = (LinearLayout) findViewById(R.id.layout_incoming_hour);
            taLinearLayout.setVisibility(View.GONE);
        }else{
            resultCallChartSets.setLineChart(taLineChart,callValue.getInHourNumber());
        }
        if(outGoing==0){
            LinearLayout woLinearLayout = (LinearLayout) findViewById(R.id.layout_outgoing_hour);
            woLinearLayout.setVisibility(View.GONE);
        }else{
            resultCallChartSets.setLineChart(woLineChart,callValue.getOutHourNumber());
        }
    }

    /**
     * 漏接信息的展示
     */
    void setMissedCall(){
        int inMissed = callValue.getInMissed();
        int outMissed = callValue.getOutMissed();
        // The section is hidden only when both missed counts are zero; otherwise a pie is drawn
        // with two slices in this order: unanswered by the user, then unanswered by the other
        // side.
        if(inMissed+outMissed==0){
            LinearLayout missedCall = (LinearLayout) findViewById(R.id.missed_call);
            missedCall.setVisibility(View.GONE);
        }else{
            PieChart pieChartNumber = (PieChart) findViewById(R.id.chart_missed_call);
            List<KeyValue> ans = new ArrayList<>();
            ans.add(new KeyValue("己方未接数",inMissed));
            ans.add(new KeyValue("对方未接数",outMissed));
            resultCallChartSets.setPieChart(pieChartNumber,ans);
        }
    }

    /**
     * 成功通话的信息展示
     */
    void setSucceedCall(){
        int outGoing = callValue.getOutGoing();
        int inComing = callValue.getInComing();
        // Same pattern as the missed-call pie: the section is hidden when both counts are zero;
        // otherwise the slice order is outgoing, then incoming.
        if(outGoing+inComing==0){
            LinearLayout succeedCall = (LinearLayout) findViewById(R.id.succeed_call);
            succeedCall.setVisibility(View.GONE);
        }else{
            PieChart pieChartNumber = (PieChart) findViewById(R.id.chart_succeed_call);
            List<KeyValue> ans = new ArrayList<>();
            ans.add(new KeyValue("拨打数",outGoing));
            ans.add(new KeyValue("被叫数",inComing));
            resultCallChartSets.setPieChart(pieChartNumber,ans);
        }
    }
}
