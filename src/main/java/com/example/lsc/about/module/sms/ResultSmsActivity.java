/*
 * Shows a summary of SMS exchanges as charts and text after a background load finishes. onCreate
 * reads the "PhoneNumber" string array from the launching intent, shows a spinning loading layout
 * and starts GetSmsDataAsyncTask with those numbers. loadingEnd takes an SmsParser and stores its
 * send and receive SmsValue objects in fields. It then switches to either an empty-result layout
 * or the result layout. On the result path, setChart fills every section by reading those two
 * fields and drawing through one shared ResultSmsChartSets, so the fields and that helper must be
 * set before setChart runs.
 */
package com.example.lsc.about.module.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lsc.about.R;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.entity.SmsInfo;
import com.example.lsc.about.model.entity.SmsValue;
import com.example.lsc.about.model.parser.SmsParser;
import lsc.space.about.module.loading.CircleProgress;
import lsc.space.about.module.sms.ResultSmsChartSets;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultSmsActivity extends Activity {
    /**
     * Statistics for sent messages, shown under the "Wo" label. Null means that side has no data,
     * and its sections are hidden or its count is taken as zero.
     */
    private SmsValue sendValue;
    /**
     * Statistics for received messages, shown under the "Ta" label, with the same null rule as
     * sendValue.
     */
    private SmsValue receiveValue;
    private String [] phoneNumber;
    /**
     * Created only on the result path in loadingEnd. Every chart method dereferences it, so none
     * of them may run on the empty path.
     */
    private ResultSmsChartSets resultSmsChartSets;
    /**
     * Set to true as soon as the first save task is started, so any later tap only shows a warning
     * toast. Nothing in this class resets it.
     */
    private Boolean isSaveImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // May be null if the extra is absent; it is passed to the task unchanged.
        phoneNumber = intent.getStringArrayExtra("PhoneNumber");

        setContentView(R.layout.layout_loading);
        CircleProgress mProgressView = (CircleProgress)findViewById(R.id.progress);

        // The progress view exists only in the loading layout, so it is discarded once loadingEnd
        // replaces the content view.
        mProgressView.startAnim();


        GetSmsDataAsyncTask asyncTask = new GetSmsDataAsyncTask(ResultSmsActivity.this,phoneNumber);
        asyncTask.execute();
    }

    /**
     * Replaces the loading layout, so it must run on the main thread. When both values are null,
     * the empty layout's back button only finishes the activity. Otherwise at least one side is
     * non-null, and the per-section methods rely on that.
     */
    public void loadingEnd(SmsParser smsParser) {
        sendValue = smsParser.getSendValue();
        receiveValue = smsParser.getReceiveValue();

        if(sendValue == null && receiveValue == null){
            setContentView(R.layout.none_sms);
            ImageView backButton = (ImageView) findViewById(R.id.id_none_date_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else{
            setContentView(R.layout.layout_resultsms);
            // Must come before setChart, because the pie, line and bar chart methods all draw
            // through this helper.
            resultSmsChartSets = new ResultSmsChartSets(this);
            setChart();
            ImageView saveImgButton  = (ImageView) findViewById(R.id.id_resultsms_saveimg);
            saveImgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag stops a second capture of the same scroll view from starting. It
                    // flips when the task is started, not when the task completes.
                    if(!isSaveImg){
                        Toast.makeText(getApplicationContext(),"正在生成图片并储存", Toast.LENGTH_SHORT).show();
                        ScrollView scrollView = (ScrollView)findViewById(R.id.layout_resultsms);
                        // The whole result ScrollView is handed to the task as the image source.
                        SaveImageAsyncTask saveImageAsyncTask = new SaveImageAsyncTask(scrollView);
                        saveImageAsyncTask.execute();
                        isSaveImg = true;
                    }else{
                        Toast.makeText(getApplicationContext(),"请勿重复重复储存", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ImageView backButton = (ImageView) findViewById(R.id.id_resultsms_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Fills the sections from top to bottom. All five calls share one try block, so an exception
     * from setFirstSms also skips the pie, hour, word and last-message sections.
     */
    void setChart(){
        try {
            setFirstSms();
            setPieChart();
            setHourCount();
            setFrequentlyWordsChart();
            setLastSms();
        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    /**
     * Draws one line chart per side from getHourNumber. A side whose statistics are null has its
     * whole container set to GONE instead of showing an empty chart. The two sides are checked
     * independently.
     */
    void setHourCount(){
        LineChart taLineChart = (LineChart)findViewById(R.id.resultsms_hour_count_lineChart_ta);
        LineChart woLineChart = (LineChart)findViewById(R.id.resultsms_hour_count_lineChart_wo);
        if(receiveValue == null){
            LinearLayout taLinearLayout = (LinearLayout)findViewById(R.id.layout_hour_count_ta);
            taLinearLayout.setVisibility(View.GONE);
        }else{
            resultSmsChartSets.setLineChart(taLineChart,receiveValue.getHourNumber());
        }
        if(sendValue == null){
            LinearLayout woLinearLayout = (LinearLayout)findViewById(R.id.layout_hour_count_wo);
            woLinearLayout.setVisibility(View.GONE);
        }else{
            resultSmsChartSets.setLineChart(woLineChart,sendValue.getHourNumber());
        }
    }


    /**
     * Shows the earliest sent and received messages in three slots ordered by time. Slot one holds
     * Wo when it came first. Slot two always holds Ta when Ta exists. Slot three holds Wo when it
     * came at or after Ta. When both sides exist, two slots stay visible; when only one side
     * exists, one slot does.
     */
    void setFirstSms() throws ParseException{
        TextView firstTextTitle = (TextView)findViewById(R.id.id_first_sms_first_title);
        TextView firstTextContent = (TextView)findViewById(R.id.id_first_sms_first_content);

        TextView secTextTitle = (TextView)findViewById(R.id.id_first_sms_sec_title);
        TextView secTextContent = (TextView)findViewById(R.id.id_first_sms_sec_content);

        TextView thirdTextTitle = (TextView)findViewById(R.id.id_first_sms_third_title);
        TextView thirdTextContent = (TextView)findViewById(R.id.id_first_sms_third_content);

        RelativeLayout sec = (RelativeLayout)findViewById(R.id.id_first_sms_sec);
        RelativeLayout first = (RelativeLayout)findViewById(R.id.id_first_sms_first);
        RelativeLayout third = (RelativeLayout)findViewById(R.id.id_first_sms_third);

        // The pattern puts two spaces between the date and the time in every title.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date();

        if(sendValue !=null && receiveValue !=null){
            SmsInfo sendFirstSms = sendValue.getFirstSMS();
            SmsInfo receiveFirstSms = receiveValue.getFirstSMS();
            // The value is treated as epoch milliseconds because it goes straight to Date.setTime.
            // A non-numeric string throws NumberFormatException, which the ParseException catch in
            // setChart does not handle.
            long sendDate = Long.valueOf(sendFirstSms.getDate());
            long receiveDate = Long.valueOf(receiveFirstSms.getDate());
            // One Date object is reused for both sides. Each string is formatted right after its
            // setTime call, so this order of steps must be kept.
            curDate.setTime(sendDate);
            String sendDateString = formatter.format(curDate);
            String sendTextString = sendFirstSms.getText();

            curDate.setTime(receiveDate);
            String receiveDateString = formatter.format(curDate);
            String receiveTextString = receiveFirstSms.getText();

            // Example: sendDate 1000 and receiveDate 2000 hide slot three and show Wo and then Ta.
            // Equal dates take the else branch, so Ta appears in slot two and Wo moves to slot
            // three.
            if(sendDate < receiveDate){
                third.setVisibility(View.GONE);
                firstTextTitle.setText("Wo:   "+sendDateString);
                firstTextContent.setText(sendTextString);

                secTextTitle.setText("Ta:   "+receiveDateString);
                secTextContent.setText(receiveTextString);
            }else{
                first.setVisibility(View.GONE);

                secTextTitle.setText("Ta:   "+receiveDateString);
                secTextContent.setText(receiveTextString);

                thirdTextTitle.setText("Wo:   "+sendDateString);
                thirdTextContent.setText(sendTextString);
            }


        }else if(sendValue == null){
            // This branch is reached only when receiveValue is non-null, because loadingEnd never
            // calls setChart with both values null. The single-side titles use two spaces after
            // the colon, not three.
            SmsInfo receiveFirstSms = receiveValue.getFirstSMS();
            long receiveDate = Long.valueOf(receiveFirstSms.getDate());
            curDate.setTime(receiveDate);
            String receiveDateString = formatter.format(curDate);
            String textTitle = "Ta:  "+receiveDateString;
            String textContent = receiveFirstSms.getText();
            secTextTitle.setText(textTitle);
            secTextContent.setText(textContent);
            first.setVisibility(View.GONE);
            third.setVisibility(View.GONE);
        }else{
            // Here sendValue is non-null and receiveValue is null, so only slot one stays visible.
            SmsInfo sendFirstSms = sendValue.getFirstSMS();
            long sendDate = Long.valueOf(sendFirstSms.getDate());
            curDate.setTime(sendDate);
            String sendDateString = formatter.format(curDate);
            String textTitle = "Wo:  "+sendDateString;
            String textContent = sendFirstSms.getText();
            firstTextTitle.setText(textTitle);
            firstTextContent.setText(textContent);
            sec.setVisibility(View.GONE);
            third.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same slot rules as setFirstSms but uses the last messages.
     */
    void setLastSms()throws ParseException{
        // These ids belong to the last-message section, so it is laid out independently of the
        // first-message section above it.
        TextView firstTextTitle = (TextView)findViewById(R.id.id_last_sms_first_title);
        TextView firstTextContent = (TextView)findViewById(R.id.id_last_sms_first_content);

        TextView secTextTitle = (TextView)findViewById(R.id.id_last_sms_sec_title);
        TextView secTextContent = (TextView)findViewById(R.id.id_last_sms_sec_content);

        TextView thirdTextTitle = (TextView)findViewById(R.id.id_last_sms_third_title);
        TextView thirdTextContent = (TextView)findViewById(R.id.id_last_sms_third_content);

        RelativeLayout sec = (RelativeLayout)findViewById(R.id.id_last_sms_sec);
        RelativeLayout first = (RelativeLayout)findViewById(R.id.id_last_sms_first);
        RelativeLayout third = (RelativeLayout)findViewById(R.id.id_last_sms_third);

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date();

        // Here too, a tie (sendDate equal to receiveDate) fails the strict less-than test and puts
        // Ta before Wo.
        if(sendValue !=null && receiveValue !=null){
            SmsInfo sendLastSms = sendValue.getLastSMS();
            SmsInfo receiveLastSms = receiveValue.getLastSMS();
            long sendDate = Long.valueOf(sendLastSms.getDate());
            long receiveDate = Long.valueOf(receiveLastSms.getDate());
            curDate.setTime(sendDate);
            String sendDateString = formatter.format(curDate);
            String sendTextString = sendLastSms.getText();

            curDate.setTime(receiveDate);
            String receiveDateString = formatter.format(curDate);
            String receiveTextString = receiveLastSms.getText();

            if(sendDate < receiveDate){
                third.setVisibility(View.GONE);
                firstTextTitle.setText("Wo:   "+sendDateString);
                firstTextContent.setText(sendTextString);

                secTextTitle.setText("Ta:   "+receiveDateString);
                secTextContent.setText(receiveTextString);
            }else{
                first.setVisibility(View.GONE);

                secTextTitle.setText("Ta:   "+receiveDateString);
                secTextContent.setText(receiveTextString);

                thirdTextTitle.setText("Wo:   "+sendDateString);
                thirdTextContent.setText(sendTextString);
            }


        }else if(sendValue == null){
            // setChart reaches this branch only when sendValue is null and receiveValue is not, by
            // the same rule as in setFirstSms.
            SmsInfo receiveLastSms = receiveValue.getLastSMS();
            long receiveDate = Long.valueOf(receiveLastSms.getDate());
            curDate.setTime(receiveDate);
            String receiveDateString = formatter.format(curDate);
            String textTitle = "Ta:  "+receiveDateString;
            String textContent = receiveLastSms.getText();
            secTextTitle.setText(textTitle);
            secTextContent.setText(textContent);
            first.setVisibility(View.GONE);
            third.setVisibility(View.GONE);
        }else{
            // Only slot one remains, holding the sent side's last message.
            SmsInfo sendLastSms = sendValue.getLastSMS();
            long sendDate = Long.valueOf(sendLastSms.getDate());
            curDate.setTime(sendDate);
            String sendDateString = formatter.format(curDate);
            String textTitle = "Wo:  "+sendDateString;
            String textContent = sendLastSms.getText();
            firstTextTitle.setText(textTitle);
            firstTextContent.setText(textContent);
            sec.setVisibility(View.GONE);
            third.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-entry pie of total sent against total received. A null side counts as 0. For
     * example, 12 sent and no received data gives the pairs (发送数, 12) and (收到数, 0), and the pie is
     * still drawn.
     */
    void setPieChart(){
        PieChart pieChartNumber = (PieChart)findViewById(R.id.piechart_number);
        int sendNumber = (sendValue == null)?0:sendValue.getSumNumber();
        int receiveNumber =  (receiveValue == null)?0:receiveValue.getSumNumber();
        List<KeyValue> ans = new ArrayList<>();
        ans.add(new KeyValue("发送数",sendNumber));
        ans.add(new KeyValue("收到数",receiveNumber));
        resultSmsChartSets.setPieChart(pieChartNumber,ans);
    }

    /**
     * Each side has one bar chart for frequent words and one for frequent characters. A null side
     * hides both containers but keeps the other side's charts.
     */
    void setFrequentlyWordsChart(){
        HorizontalBarChart sendFrequentlyWordsChart = (HorizontalBarChart)findViewById(R.id.chart_send_frequently_word);
        HorizontalBarChart sendFrequentlyCharChart = (HorizontalBarChart)findViewById(R.id.chart_send_frequently_char);
        if(sendValue == null){
            LinearLayout sendCharLayout = (LinearLayout)findViewById(R.id.layout_send_frequently_char);
            LinearLayout sendWordLayout = (LinearLayout)findViewById(R.id.layout_send_frequently_word);
            sendCharLayout.setVisibility(View.GONE);
            sendWordLayout.setVisibility(View.GONE);
        }else{
            resultSmsChartSets.setHorizontalBarChart(sendFrequentlyWordsChart,sendValue.getFrequentlyWords());
            resultSmsChartSets.setHorizontalBarChart(sendFrequentlyCharChart,sendValue.getFrequentlyChar());
        }

        // The receive side is checked on its own, so one side can be drawn while the other is
        // hidden.
        HorizontalBarChart receiveFrequentlyWordsChart = (HorizontalBarChart)findViewById(R.id.chart_receive_frequently_word);
        HorizontalBarChart receiveFrequentlyCharChart = (HorizontalBarChart)findViewById(R.id.chart_receive_frequently_char);
        if(receiveValue == null){
            LinearLayout receiveCharLayout = (LinearLayout)findViewById(R.id.layout_receive_frequently_char);
            LinearLayout receiveWordLayout = (LinearLayout)findViewById(R.id.layout_receive_frequently_word);
            receiveCharLayout.setVisibility(View.GONE);
            receiveWordLayout.setVisibility(View.GONE);
        }else{
            resultSmsChartSets.setHorizontalBarChart(receiveFrequentlyWordsChart,receiveValue.getFrequentlyWords());
            resultSmsChartSets.setHorizontalBarChart(receiveFrequentlyCharChart,receiveValue.getFrequentlyChar());
        }
    }
}
