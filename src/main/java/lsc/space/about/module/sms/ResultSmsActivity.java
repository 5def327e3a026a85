/*
 * Shows charts that compare SMS sent to and received from the phone numbers passed in the intent.
 * onCreate shows a spinning loading view and makes sure READ_SMS is granted, asking at runtime on
 * Android 6.0 and later. It then starts GetSmsDataAsyncTask, whose onPostExecute calls loadingEnd
 * with the finished parser. loadingEnd stores the sent and received SmsValue in fields that every
 * chart method reads. When both are null it shows an empty screen; otherwise it inflates the
 * results layout and fills it through ResultSmsChartSets. A save button turns the results scroll
 * view into an image, once per activity instance.
 */
package lsc.space.about.module.sms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.entity.SmsInfo;
import lsc.space.about.model.entity.SmsValue;
import lsc.space.about.model.parser.SmsParser;
import lsc.space.about.module.loading.CircleProgress;
import lsc.space.about.utils.SaveImg.SaveImageAsyncTask;

public class ResultSmsActivity extends Activity{
    /**
     * Sent-side statistics, set in loadingEnd; may be null, and each chart method then hides or
     * zeroes the sent side.
     */
    private SmsValue sendValue;
    /**
     * Received-side statistics, set in loadingEnd; when null, the chart methods hide or zero the
     * received side.
     */
    private SmsValue receiveValue;
    /**
     * Read from the "PhoneNumber" string-array extra (null if the extra is absent) and handed
     * unchanged to the parser.
     */
    private String[] phoneNumber;
    /**
     * Created in loadingEnd before setChart runs; every chart method draws through it.
     */
    private ResultSmsChartSets resultSmsChartSets;
    private Dialog dialog;
    /**
     * Set on the first save, so that later taps only show a warning and start no further
     * SaveImageAsyncTask.
     */
    private Boolean isSaveImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = getIntent().getStringArrayExtra("PhoneNumber");
        // The loading layout stays on screen until loadingEnd replaces the content view.
        setContentView(R.layout.layout_loading);
        CircleProgress mProgressView = (CircleProgress) findViewById(R.id.progress);
        mProgressView.startAnim();
        // Runtime permission checks exist only from API 23; on older versions READ_SMS is granted
        // at install, so loading starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(ResultSmsActivity.this,Manifest.permission.READ_SMS);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult, which starts loading or shows
                // the explanation dialog.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_SMS},1);
            } else {
                havePermission();
            }
        } else {
           havePermission();
        }
    }

    /**
     * The single entry point for loading, reached only once READ_SMS is available; the parser is
     * built off the main thread and loadingEnd follows on the UI thread.
     */
    private void havePermission() {
        GetSmsDataAsyncTask asyncTask =  new GetSmsDataAsyncTask(this,phoneNumber);
        asyncTask.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as happens when the request is interrupted, is treated the
        // same as a denial.
        if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            havePermission();
        }else{
            showDialog();
        }
    }

    /**
     * Tells the user that the permission was refused. Touches outside the dialog do not close it,
     * so it is dismissed through its confirm image, and the loading view stays behind it.
     */
    void showDialog() {
        dialog = new Dialog(ResultSmsActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_premission);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ImageView imageViewCancle = (ImageView) dialog.findViewById(R.id.premission_confirm);
        imageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Called from GetSmsDataAsyncTask.onPostExecute. When both values are null a placeholder
     * screen with a back button is shown. Otherwise at least one side is non-null, and the chart
     * methods rely on that in their final else branches.
     */
    public void loadingEnd(SmsParser smsParser) {
        sendValue =  smsParser.getSendValue();
        receiveValue = smsParser.getReceiveValue();
        if (sendValue == null && receiveValue == null ) {
            setContentView(R.layout.none_sms);
            ImageView imageView = (ImageView)findViewById(R.id.id_none_date_back);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(R.layout.layout_result_sms);
            // Must exist before setChart, because every chart method calls into this helper.
            resultSmsChartSets = new ResultSmsChartSets(this);
            setChart();
            ImageView saveImgButton = (ImageView) findViewById(R.id.id_resultsms_saveimg);
            saveImgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast is shown before the task even runs, and the flag is set straight
                    // away, so a second tap warns even while the first save is still running.
                    if(!isSaveImg) {
                        Toast.makeText(getApplicationContext(),"图片已保存到相册",Toast.LENGTH_SHORT).show();
                        // The whole results scroll view is the source of the saved image.
                        ScrollView scrollView = (ScrollView) findViewById(R.id.layout_resultsms);
                        SaveImageAsyncTask task = new SaveImageAsyncTask(scrollView);
                        task.execute();
                        isSaveImg = true;
                    } else {
                        Toast.makeText(getApplicationContext(),"请勿重复重复储存",Toast.LENGTH_SHORT).show();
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
     * Fills the sections in page order. All five calls share one try block, so if setFirstSms
     * throws, the sections after it stay unfilled and the exception is only printed.
     */
    void setChart() {
        try {
            setFirstSms();
            setPieChart();
            setHourCount();
            setFrequentlyWordsChart();
            setLastSms();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws per-hour counts for each side: the ta chart uses receiveValue and the wo chart uses
     * sendValue. A side whose value is null has its whole container hidden, not an empty chart.
     */
    void setHourCount() {
        LineChart taLineChart = (LineChart) findViewById(R.id.resultsms_hour_count_lineChart_ta);
        LineChart woLineChart = (LineChart) findViewById(R.id.resultsms_hour_count_lineChart_wo);
        if(receiveValue == null) {
            LinearLayout taLinearLayout = (LinearLayout) findViewById(R.id.layout_hour_count_ta);
            taLinearLayout.setVisibility(View.GONE);
        } else {
            resultSmsChartSets.setLineChart(taLineChart,receiveValue.getHourNumber());
        }

        if(sendValue == null) {
            LinearLayout woLinearLayout = (LinearLayout) findViewById(R.id.layout_hour_count_wo);
            woLinearLayout.setVisibility(View.GONE);
        } else {
            resultSmsChartSets.setLineChart(woLineChart,sendValue.getHourNumber());
        }

    }

    /**
     * Places the first sent and first received messages in three slots. Received always goes in
     * slot two. Sent goes in slot one when it is earlier than received, and in slot three
     * otherwise, so the earlier message is shown higher. When only one side exists, the other
     * slots are hidden.
     */
    void setFirstSms() throws ParseException {
        TextView firstTextTitle = (TextView) findViewById(R.id.id_first_sms_first_title);
        TextView firstTextContent = (TextView) findViewById(R.id.id_first_sms_first_content);
        TextView secTextTitle = (TextView) findViewById(R.id.id_first_sms_sec_title);
        TextView secTextContent = (TextView) findViewById(R.id.id_first_sms_sec_content);
        TextView thirdTextTitle = (TextView) findViewById(R.id.id_first_sms_third_title);
        TextView thirdTextContent = (TextView) findViewById(R.id.id_first_sms_third_content);
        RelativeLayout secLayout = (RelativeLayout) findViewById(R.id.id_first_sms_sec);
        RelativeLayout firstLayout = (RelativeLayout) findViewById(R.id.id_first_sms_first);
        RelativeLayout thirdLayout = (RelativeLayout) findViewById(R.id.id_first_sms_third);
        // Message dates are strings of milliseconds since the epoch. They are parsed with
        // Long.valueOf and formatted in the device's default time zone.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // One Date object is reused: it is set to each timestamp in turn just before formatting.
        Date curDate = new Date();
        if (sendValue != null && receiveValue != null) {
            SmsInfo wo = sendValue.getFirstSMS();
            SmsInfo ta = receiveValue.getFirstSMS();
            long woDate = Long.valueOf(wo.getDate());
            long taDate = Long.valueOf(ta.getDate());
            curDate.setTime(woDate);
            String woDateText = formatter.format(curDate);
            String woText = wo.getText();
            curDate.setTime(taDate);
            String taDateText = formatter.format(curDate);
            String taFirstText = ta.getText();
            // For example, sent at 1000 and received at 2000 puts sent in slot one above received.
            // Equal times take the else branch, so received is placed above sent.
            if (woDate < taDate) {
                thirdLayout.setVisibility(View.GONE);
                firstTextTitle.setText("Wo:   " + woDateText);
                firstTextContent.setText(woText);
                secTextTitle.setText("Ta:   " + taDateText);
                secTextContent.setText(taFirstText);
            } else {
                firstLayout.setVisibility(View.GONE);
                secTextTitle.setText("Ta:   " + taDateText);
                secTextContent.setText(taFirstText);
                thirdTextTitle.setText("Wo:   " + woDateText);
                thirdTextContent.setText(woText);
            }
        } else if (sendValue == null) {
            SmsInfo ta = receiveValue.getFirstSMS();
            long taDate = Long.valueOf(ta.getDate());
            curDate.setTime(taDate);
            String dateText = formatter.format(curDate);
            String title = "Ta:  " + dateText;
            String content = ta.getText();
            secTextTitle.setText(title);
            secTextContent.setText(content);
            firstLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        } else {
            SmsInfo wo = sendValue.getFirstSMS();
            long woDate = Long.valueOf(wo.getDate());
            curDate.setTime(woDate);
            String dateText = formatter.format(curDate);
            String title = "Wo:  " + dateText;
            String content = wo.getText();
            firstTextTitle.setText(title);
            firstTextContent.setText(content);
            secLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Applies the same slot rules as setFirstSms to each side's last message: received in slot
     * two, and sent above it only when its time is strictly smaller.
     */
    void setLastSms() throws ParseException {
        TextView firstTextTitle = (TextView) findViewById(R.id.id_last_sms_first_title);
        TextView firstTextContent = (TextView) findViewById(R.id.id_last_sms_first_content);
        TextView secTextTitle = (TextView) findViewById(R.id.id_last_sms_sec_title);
        TextView secTextContent = (TextView) findViewById(R.id.id_last_sms_sec_content);
        TextView thirdTextTitle = (TextView) findViewById(R.id.id_last_sms_third_title);
        TextView thirdTextContent = (TextView) findViewById(R.id.id_last_sms_third_content);
        RelativeLayout secLayout = (RelativeLayout) findViewById(R.id.id_last_sms_sec);
        RelativeLayout firstLayout = (RelativeLayout) findViewById(R.id.id_last_sms_first);
        RelativeLayout thirdLayout = (RelativeLayout) findViewById(R.id.id_last_sms_third);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date();
        if (sendValue != null && receiveValue != null) {
            SmsInfo wo = sendValue.getLastSMS();
            SmsInfo ta = receiveValue.getLastSMS();
            long woDate = Long.valueOf(wo.getDate());
            long taDate = Long.valueOf(ta.getDate());
            curDate.setTime(woDate);
            String woDateText = formatter.format(curDate);
            String woText = wo.getText();
            curDate.setTime(taDate);
            String taDateText = formatter.format(curDate);
            String taLastText = ta.getText();
            // A tie here also falls to the else branch, which puts received in slot two and sent
            // in slot three.
            if (woDate < taDate) {
                thirdLayout.setVisibility(View.GONE);
                firstTextTitle.setText("Wo:   " + woDateText);
                firstTextContent.setText(woText);
                secTextTitle.setText("Ta:   " + taDateText);
                secTextContent.setText(taLastText);
            } else {
                firstLayout.setVisibility(View.GONE);
                secTextTitle.setText("Ta:   " + taDateText);
                secTextContent.setText(taLastText);
                thirdTextTitle.setText("Wo:   " + woDateText);
                thirdTextContent.setText(woText);
            }
        } else if (sendValue == null) {
            SmsInfo ta = receiveValue.getLastSMS();
            long taDate = Long.valueOf(ta.getDate());
            curDate.setTime(taDate);
            String dateText = formatter.format(curDate);
            String title = "Ta:  " + dateText;
            String content = ta.getText();
            secTextTitle.setText(title);
            secTextContent.setText(content);
            firstLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        } else {
            SmsInfo wo = sendValue.getLastSMS();
            long woDate = Long.valueOf(wo.getDate());
            curDate.setTime(woDate);
            String dateText = formatter.format(curDate);
            String title = "Wo:  " + dateText;
            String content = wo.getText();
            firstTextTitle.setText(title);
            firstTextContent.setText(content);
            secLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Compares total sent against total received. A missing side counts as 0, so the chart always
     * gets two entries, in the order sent and then received.
     */
    void setPieChart() {
        PieChart pieChartNumber = (PieChart) findViewById(R.id.piechart_number);
        int sendNum;
        int receiveNum;
        if (sendValue == null ) {
            sendNum = 0;
        } else {
            sendNum = sendValue.getSumNumber();
        }
        if (receiveValue == null) {
            receiveNum = 0;
        } else {
            receiveNum = receiveValue.getSumNumber();
        }
        List<KeyValue> ans = new ArrayList<KeyValue>();
        ans.add(new KeyValue("发送数", sendNum));
        ans.add(new KeyValue("收到数", receiveNum));
        resultSmsChartSets.setPieChart(pieChartNumber,ans);
    }

    /**
     * Handles four independent sections: sent characters, sent words, received characters and
     * received words. Each one is hidden when its side is null or its list is empty, so only
     * non-empty lists reach setHorizontalBarChart.
     */
    void setFrequentlyWordsChart() {
        // The null test comes first, so the size call is skipped when there is no sent data.
        if (sendValue == null || sendValue.getFrequentlyChar().size() == 0) {
            LinearLayout sendChar = (LinearLayout) findViewById(R.id.layout_send_frequently_char);
            sendChar.setVisibility(View.GONE);
        } else {
            HorizontalBarChart sendCharChart = (HorizontalBarChart) findViewById(R.id.chart_send_frequently_char);
            resultSmsChartSets.setHorizontalBarChart(sendCharChart, sendValue.getFrequentlyChar());
        }
        if (sendValue == null || sendValue.getFrequentlyWords().size() == 0) {
            LinearLayout sendWord = (LinearLayout) findViewById(R.id.layout_send_frequently_word);
            sendWord.setVisibility(View.GONE);
        } else {
            HorizontalBarChart sendWordChart = (HorizontalBarChart) findViewById(R.id.chart_send_frequently_word);
            resultSmsChartSets.setHorizontalBarChart(sendWordChart, sendValue.getFrequentlyWords());
        }

        // The received side follows the same rules as the sent side, independently of it, so one
        // side's lists can be shown while the other side's are hidden.
        if (receiveValue == null || receiveValue.getFrequentlyChar().size() == 0) {
            LinearLayout receiveChar = (LinearLayout) findViewById(R.id.layout_receive_frequently_char);
            receiveChar.setVisibility(View.GONE);
        } else {
            HorizontalBarChart receiveCharChart = (HorizontalBarChart) findViewById(R.id.chart_receive_frequently_char);
            resultSmsChartSets.setHorizontalBarChart(receiveCharChart, receiveValue.getFrequentlyChar());
        }
        if (receiveValue == null || receiveValue.getFrequentlyWords().size() == 0) {
            LinearLayout receiveWord = (LinearLayout) findViewById(R.id.layout_receive_frequently_word);
            receiveWord.setVisibility(View.GONE);
        } else {
            HorizontalBarChart receiveWordChart = (HorizontalBarChart) findViewById(R.id.chart_receive_frequently_word);
            resultSmsChartSets.setHorizontalBarChart(receiveWordChart, receiveValue.getFrequentlyWords());
        }

    }

}
