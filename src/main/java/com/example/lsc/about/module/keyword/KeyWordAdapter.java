/*
 * Feeds the keyword result list with two fixed header rows followed by one row per matching
 * SmsInfo. Position 0 is a title, position 1 is a pie chart comparing the other party's count with
 * one's own, and positions from 2 onward map to list index i - 2. Message rows choose a layout by
 * type: "1" means the other party, and any other value means one's own side. Each message row
 * shows a formatted timestamp and the message text.
 */
package com.example.lsc.about.module.keyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lsc.about.R;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.entity.SmsInfo;
import com.github.mikephil.charting.charts.PieChart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//KeyWordActivity的适配器


public class KeyWordAdapter extends BaseAdapter {

    /**
     * Holds the two text views of a message row; it is set as the row's tag, but because every
     * call inflates a new row, it is never read back here.
     */
    static final class ViewHolder {
        public TextView title;
        public TextView content;
    }

    /** 上下文 */
    private Context context = null;
    private List<SmsInfo> list = null; //关键字list

    private int out;    //向对方发送次数
    private int in;     //对方发送次数

    private View pieChartView = null;   //饼状图的视图

    private KeyWordSets keyWordSets;   //关键字设置类

    /** 构造函数 */
    public KeyWordAdapter(Context context,List<SmsInfo> list,int in,int out) {
        this.context = context;
        this.list = list;
        this.in = in;
        this.out = out;
        keyWordSets = new KeyWordSets(context);
    }

    /** 获取数的大小 */
    public int getCount() {
        // The two extra rows are the title and the chart; for example, 3 messages give a count of
        // 5.
        return list.size()+2;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        //关键字标题title
        if (i==0){
            // A new title view is inflated on every call; the recycled view passed in is not
            // reused.
            view = LayoutInflater.from(context).inflate(R.layout.item_keyword_title, null);
        }
        //饼状图
        if (i==1){
            // The chart view is cached after it is first built, so chart setup runs once per
            // adapter and the same view object is returned each time.
            if(pieChartView!=null){
                return pieChartView;
            }else {
                pieChartView =  LayoutInflater.from(context).inflate(R.layout.item_keyword_chart,null);
                PieChart mPieChart = (PieChart)pieChartView.findViewById(R.id.count_keyword);

                List<KeyValue> ans = new ArrayList<>();
                ans.add(new KeyValue("对方发送次数",in));
                ans.add(new KeyValue("己方发送次数",out));
                keyWordSets.setPieChart(mPieChart, ans);
                return pieChartView;
            }
        }

        //关键字详情
        if (i>1) {
            // The header rows are skipped by subtracting 2, so position 2 shows list.get(0).
            SmsInfo smsInfo = list.get(i - 2);
            String type = smsInfo.getType();
            ViewHolder mViewHolder = new ViewHolder();
            //该条信息为收方回应
            if (type.equals("1")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_keyword_ta, null);
                mViewHolder.title = (TextView) view.findViewById(R.id.ketword_ta_title);
                mViewHolder.content = (TextView) view.findViewById(R.id.ketword_ta_content);
            } else { //该条条信息为我方发送
                view = LayoutInflater.from(context).inflate(R.layout.item_keyword_wo, null);
                mViewHolder.title = (TextView) view.findViewById(R.id.ketword_wo_title);
                mViewHolder.content = (TextView) view.findViewById(R.id.ketword_wo_content);
            }
            view.setTag(mViewHolder);

            // A new formatter is built for every row; it uses two spaces between the date and the
            // time.
            DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date date = new Date();
            // The date is stored as a string of epoch milliseconds; Long.valueOf throws
            // NumberFormatException if it is not numeric.
            date.setTime(Long.valueOf(smsInfo.getDate()));
            // Gives, for example, "Ta:   2020-01-02  03:04:05" for the other party's messages and
            // a "Wo: " prefix for one's own.
            mViewHolder.title.setText((type.equals("1") ? "Ta: " : "Wo: ") + "  " + mDateFormat.format(date));
            mViewHolder.content.setText(smsInfo.getText());
        }
        return view;
    }
}
