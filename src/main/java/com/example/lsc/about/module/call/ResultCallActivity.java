/*
 * Shows call statistics for one contact. onCreate reads the PhoneNumber string array extra, shows
 * a loading animation and starts GetCallValueAsyncTask, whose completion calls loadingEnd with the
 * parsed CallValue. loadingEnd either shows an empty-state page or inflates the result layout and
 * fills it through setSucceedCall, setMissedCall, setHour and setDuration. All four read the
 * callValue field, and the chart ones also use resultCallChartSets, so both must be assigned
 * before they run. A save button snapshots the result scroll view to an image.
 */
package com.example.lsc.about.module.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lsc.about.R;
import lsc.space.about.model.entity.CallValue;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.module.call.ResultCallChartSets;
import lsc.space.about.module.loading.CircleProgress;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class ResultCallActivity extends Activity{

    private CallValue callValue;
    private String[] phoneNumber; // 待处理的电话号码
    private ResultCallChartSets resultCallChartSets;
    /**
     * Becomes true on the first save tap and is never reset, so each activity instance starts at
     * most one save.
     */
    private Boolean isSaveImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Passed to the parser unchanged, so the numbers chosen by the caller decide which call
        // records are counted.
        phoneNumber = intent.getStringArrayExtra("PhoneNumber");

        //加载动画
        setContentView(R.layout.layout_loading);
        CircleProgress mProgressView = (CircleProgress)findViewById(R.id.progress);
        mProgressView.startAnim();

        GetCallValueAsyncTask asyncTask = new GetCallValueAsyncTask(this,phoneNumber);
        // The task keeps a reference to this activity and calls loadingEnd on it while the loading
        // layout is showing.
        asyncTask.execute();
    }

    /**
     * 异步线程加载结束的回掉函数
     * @param callValue 联系人通话信息
     */
    void loadingEnd(CallValue callValue) {
        this.callValue = callValue;
        // A zero total shows the none_sms layout, whose only control closes the activity; no chart
        // code runs, so resultCallChartSets stays null.
        if(callValue.getSum() == 0){ // 通话记录为空时显示默认空图片页面
            setContentView(R.layout.none_sms);
            ImageView imageView = (ImageView) findViewById(R.id.id_none_date_back);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else {
            // Must precede the view lookups and chart setup below, since they all find views in
            // this layout.
            setContentView(R.layout.layout_result_call);

            resultCallChartSets = new ResultCallChartSets(this);

            setSucceedCall();
            setMissedCall();
            setHour();

            setDuration();

            ImageView saveImgButton = (ImageView)findViewById(R.id.id_resultcall_saveimg);
            saveImgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSaveImg) {
                        Toast.makeText(getApplicationContext(), 								"正在生成图片并储存",Toast.LENGTH_SHORT).show();
                        ScrollView view = (ScrollView)findViewById(R.id.layout_result_call);
                        SaveImageAsyncTask task = new SaveImageAsyncTask(view);
                        task.execute();
                        // Set as soon as the task starts, not when it finishes, so a failed save
                        // still blocks another attempt.
                        isSaveImg = true;
                    } else
                        Toast.makeText(getApplicationContext(), "请勿重复重复储存",Toast.LENGTH_SHORT).show();


                }

            });

            ImageView backButton = (ImageView)findViewById(R.id.id_resultcall_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置通话时长统计（秒、小时、天）
     */

    void setDuration() {
        long inDuration = callValue.getInDuration();
        System.out.println("inDuration" + inDuration);
        long outDuration = callValue.getOutDuration();
        System.out.println("outDuration" + outDuration);
        // The total is incoming plus outgoing seconds. Each figure is shown as whole seconds,
        // hours (divided by 3600.0) and days (divided by 86400.0) to two decimals, so 5400 s shows
        // as "5400s", "1.50h" and "0.06day".
        long duration = inDuration + outDuration;
        System.out.println("duration" + duration);


        TextView durationTotalSec = (TextView)findViewById(R.id.id_duration_total_sec);
        durationTotalSec.setText(String.valueOf(duration) + "s");
        TextView durationTotalHour = (TextView)findViewById(R.id.id_duration_total_hour);
        // Dividing by a double avoids long division: 5400 / 3600 in integer math would give 1
        // instead of 1.50.
        durationTotalHour.setText(String.format("%.2f",duration / 3600.0) + "h");
        TextView durationTtotalDay = (TextView)findViewById(R.id.id_duration_total_day);
        durationTtotalDay.setText(String.format("%.2f",duration / (3600.0 * 24)) + "day");
        TextView durationIncomingSec = (TextView)findViewById(R.id.id_duration_incoming_sec);
        durationIncomingSec.setText(String.valueOf(inDuration) + "s");
        TextView durationIncomingHour = (TextView)findViewById(R.id.id_duration_incoming_hour);
        durationIncomingHour.setText(String.format("%.2f",inDuration / 3600.0) + "h");
        TextView durationIncomingDay = (TextView)findViewById(R.id.id_duration_incoming_day);
        durationIncomingDay.setText(String.format("%.2f",inDuration / (3600.0 * 24)) + "day");
        TextView durationOutGoingSec = (TextView)findViewById(R.id.id_duration_outgoing_sec);
        durationOutGoingSec.setText(String.valueOf(outDuration) + "s");
        TextView durationOutGoingHour = (TextView)findViewById(R.id.id_duration_outgoing_hour);
        durationOutGoingHour.setText(String.format("%.2f",outDuration/3600.0) + "h");
        TextView durationOutGoingDay = (TextView)findViewById(R.id.id_duration_outgoing_day);
        durationOutGoingDay.setText(String.format("%.2f",outDuration / (3600.0 * 24))+"day");

    }

    /**
     * Relies on the result layout being current; both chart views are looked up even when one
     * section ends up hidden.
     */
    void setHour() {
        LineChart taLineChart = (LineChart)findViewById(R.id.resultcall_incoming_hour);
        LineChart woLineChart = (LineChart)findViewById(R.id.resultcall_outgoing_hour);

        int inComing = callValue.getInComing();
        int outGoing = callValue.getOutGoing();

        // Each hourly chart is hidden when its call count is zero; each draws its own side's calls.
        if (inComing == 0) {
            LinearLayout taLinearLayout = (LinearLayout)findViewById(R.id.layout_incoming_hour);
            taLinearLayout.setVisibility(View.GONE);
        } else
            resultCallChartSets.setLineChart(taLineChart, callValue.getInHourNumber());

        if (outGoing == 0) {
            LinearLayout woLinearLayout = (LinearLayout)findViewById(R.id.layout_outgoing_hour);
            woLinearLayout.setVisibility(View.GONE);
        } else
            resultCallChartSets.setLineChart(woLineChart, callValue.getOutHourNumber());

    }

    /**
     * Builds a two-slice pie of missed calls, own side (inMissed) first and the other side
     * (outMissed) second. The section is hidden only when both are zero, so counts of 3 and 0
     * still draw a chart with one empty slice.
     */
    void setMissedCall() {
        int inMissed = callValue.getInMissed();
        int outMissed = callValue.getOutMissed();
        if (inMissed + outMissed == 0) {
            LinearLayout pieChartLayout = (LinearLayout)findViewById(R.id.missed_call);
            pieChartLayout.setVisibility(View.GONE);
        } else {
            PieChart pieChartNumber = (PieChart)findViewById(R.id.chart_missed_call);
            List<KeyValue> ans = new ArrayList<>();
            ans.add(new KeyValue("己方未接数", inMissed));
            ans.add(new KeyValue("对方未接数", outMissed));
            resultCallChartSets.setPieChart(pieChartNumber, ans);
        }
    }

    /**
     * 设置成功通话统计饼状图
     */
    void setSucceedCall() {
        int outGoing = callValue.getOutGoing();
        int inComing = callValue.getInComing();
        // Slices are outgoing first, then incoming; when both are zero, the whole section is
        // hidden instead of drawing an empty pie.
        if (outGoing + inComing == 0) {
            LinearLayout pieChartLayout = (LinearLayout)findViewById(R.id.succeed_call);
            pieChartLayout.setVisibility(View.GONE);
        } else {
            PieChart pieChartNumber = (PieChart)findViewById(R.id.chart_succeed_call);
            List<KeyValue> ans = new ArrayList<>();
            ans.add(new KeyValue("拨打数", outGoing));
            ans.add(new KeyValue("被叫数", inComing));
            resultCallChartSets.setPieChart(pieChartNumber, ans);
        }
    }
}
