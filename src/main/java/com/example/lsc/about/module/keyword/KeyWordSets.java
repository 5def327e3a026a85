/*
 * Styles a PieChart as a ring with a transparent hole and with touch and rotation turned off, then
 * fills it from a list of KeyValue label/count pairs. Each pair becomes one slice whose index is
 * its position in the list. Labels appear in the legend below the chart rather than on the slices.
 * The text colour is read from resources once, in the constructor.
 */
package com.example.lsc.about.module.keyword;

import android.content.Context;

import com.example.lsc.about.R;
import com.example.lsc.about.model.entity.Colors;
import lsc.space.about.model.entity.KeyValue;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.List;

//关键字的设置类


public class KeyWordSets {

    private int textColor;

    private Context context;

    /**
     * This flag is static, so it is shared by every instance in the process: only the first chart
     * drawn plays the entry animation, and all later charts appear without it.
     */
    private static Boolean first = true;

    public KeyWordSets(Context mContext){
        this.context = mContext;
        textColor = context.getResources().getColor(R.color.black2);
    }

    //饼状图设置
     void setPieChart(PieChart mPieChart, List<KeyValue> ans) {
        //设置图的空心圈设置
        mPieChart.setHoleColorTransparent(true);  //透明
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleRadius(50);
        // The translucent ring extends 14 beyond the hole radius of 50, giving 64.
        mPieChart.setTransparentCircleRadius(50+14);
        mPieChart.setRotationAngle(90); // 初始旋转角度
        mPieChart.setRotationEnabled(false);
        mPieChart.setTouchEnabled(false);      //无触碰事件
        mPieChart.setUsePercentValues(false);  //设置百分比

        //数据加载
        ArrayList<String> mArrayList = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < ans.size(); i++) {
            mArrayList.add(ans.get(i).getKey());
            // Each value is paired with index i, which links it to the label at the same index in
            // mArrayList.
            yVals.add(new Entry(ans.get(i).getValue(), i));
        }

        // The data set has no label of its own; slice names come from mArrayList.
        PieDataSet mPieDataSet = new PieDataSet(yVals, null);

        mPieDataSet.setSliceSpace(2);   //饼与饼的距离
        mPieDataSet.setColors(Colors.getColors());
        // LargeValueFormatter shortens large counts, for example showing 1500 as 1.5k.
        mPieDataSet.setValueFormatter(new LargeValueFormatter()); //数据设置
        PieData mPieData = new PieData(mArrayList, mPieDataSet);
        mPieData.setValueTextColor(textColor);
        mPieData.setValueTextSize(10f);

        mPieChart.setData(mPieData);

        // 最下面的解释
        Legend mLegend = mPieChart.getLegend();
        mLegend.setTextColor(textColor);
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);

        mPieChart.setDrawSliceText(false);
        // An empty description hides the chart's default description text.
        mPieChart.setDescription("");
        mPieChart.setDrawCenterText(false);
        //只在第一次显示时播放动画
        if(first){
            mPieChart.animateXY(1000,1000);
            first = false;
        }
    }
}
