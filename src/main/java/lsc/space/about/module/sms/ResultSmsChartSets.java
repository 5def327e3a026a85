/*
 * Configures MPAndroidChart line, pie and horizontal bar charts with a shared look: touch and
 * scaling are off, the side axes and grid are hidden, and values pass through LargeValueFormatter.
 * Text and line colours are read from resources once, in the constructor. Each method builds x
 * labels and entries as parallel lists, wraps them in a data set and calls setData on the chart it
 * is given.
 */
package lsc.space.about.module.sms;

import android.content.Context;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.Colors;
import lsc.space.about.model.entity.KeyValue;

public class ResultSmsChartSets {
    private int textColor;
    private int redColor;
    private Context context;
    public ResultSmsChartSets(Context context) {
        this.context = context;
        // Resolved once here and reused for every axis, legend and value label, and for the line
        // colour.
        textColor = context.getResources().getColor(R.color.black2);
        redColor = context.getResources().getColor(R.color.red);
    }
    /**
     * Expects ans to hold at least 24 counts, indexed by hour 0–23. The axis starts at hour 4 and
     * wraps around midnight, so x positions 0–19 hold hours 4–23 and positions 20–23 hold hours
     * 0–3; for example, hour 2 lands at position 22.
     */
    public void setLineChart(LineChart lineChart,int[] ans) {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for(int i = 4; i < 24; i++) {
            xVals.add(i + "");
            // Entry takes a value and an x index; i - 4 shifts hour 4 to position 0, matching the
            // label just added.
            yVals.add(new Entry(ans[i],i - 4));
        }
        for(int i = 0; i < 4; i++) {
            xVals.add(i + "");
            // i + 20 continues the positions after hour 23, so each label and its entry stay at
            // the same index.
            yVals.add(new Entry(ans[i], i + 20));
        }

        LineDataSet lineDataSet = new LineDataSet(yVals,null);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setColor(redColor);
        lineDataSet.setValueFormatter(new LargeValueFormatter());
        LineData lineData = new LineData(xVals,lineDataSet);
        lineChart.setDescription("次/小时");
        lineChart.setDescriptionPosition(150f,100f);
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setData(lineData);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColor);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        // Skips one label between each pair of drawn labels, so every other hour is labelled and
        // the 24 labels fit.
        xAxis.setLabelsToSkip(1);
        YAxis leftYAxis = lineChart.getAxisLeft();
        YAxis rightYAxis = lineChart.getAxisRight();
        leftYAxis.setEnabled(false);
        rightYAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

    }

    /**
     * Turns each KeyValue into a slice: keys become labels and values become entries at their list
     * index. Slice text is switched off, so the keys appear only in the legend below the chart.
     */
    public void setPieChart(PieChart pieChart, List<KeyValue> ans) {
        // 设置属性，获取数据
        pieChart.setHoleColorTransparent(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setUsePercentValues(false);      //是否以百分比的形式显示在pieChart上面
        ArrayList<String> xVals = new ArrayList<String>();        //用来表示每个扇形上面的标签
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < ans.size(); i++) {
            xVals.add(ans.get(i).getKey());
            // The entry's x index must equal the label's position in xVals for the legend to match
            // the slice.
            yVals.add(new Entry(ans.get(i).getValue(), i));
        }
        PieDataSet numberPieDataSet = new PieDataSet(yVals, null);
        numberPieDataSet.setSliceSpace(2f);
        numberPieDataSet.setColors(Colors.getColors());
        numberPieDataSet.setValueFormatter(new LargeValueFormatter());
        PieData pieData = new PieData(xVals, numberPieDataSet); //pieData是为pieChart提供数据的
        pieData.setValueTextColor(textColor);      //设置数值字体的颜色
        pieData.setValueTextSize(10f);              //饼图上数值字体的大小
        pieChart.setData(pieData);

        //设置对标签（key-value）说明
        Legend litteLegend = pieChart.getLegend();
        litteLegend.setTextColor(textColor);
        litteLegend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);

        //一些最后渲染的属性
        pieChart.setDrawSliceText(false);
        pieChart.setDescription("");

        pieChart.setDrawCenterText(false);
        // Animates both axes for 1000 ms each, after the data has been set.
        pieChart.animateXY(1000, 1000);

    }

    /**
     * Reverses the list along the axis. Item i gets x index size − 1 − i, and xVals holds at that
     * position the key of the same item. With three items, the first goes to index 2 and the last
     * to index 0, and each label still matches its bar.
     */
    public void setHorizontalBarChart(HorizontalBarChart chartSendChar,List<KeyValue> ansList) {
        // A null or empty list only sets the text the chart shows when it has no data; nothing is
        // drawn.
        if(ansList == null || ansList.size() == 0) {
            chartSendChar.setNoDataText("未解析到相关内容");
        } else {
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
            for (int i = 0; i < ansList.size(); i++) {
                xVals.add(ansList.get(ansList.size() - i -1 ).getKey());
                yVals.add(new BarEntry(ansList.get(i).getValue(), ansList.size() - i - 1));
            }
            chartSendChar.setDescription("次");
            chartSendChar.setDescriptionColor(textColor);
            chartSendChar.setDrawGridBackground(false);
            chartSendChar.setTouchEnabled(false);
            chartSendChar.setDragEnabled(false);
            chartSendChar.setScaleEnabled(false);
            chartSendChar.setDrawBorders(false);
            XAxis xAxis = chartSendChar.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(textColor);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setAvoidFirstLastClipping(true);
            // Draws the label of every bar.
            xAxis.setLabelsToSkip(0);
            YAxis leftYAxis = chartSendChar.getAxisLeft();
            YAxis rightYAxis = chartSendChar.getAxisRight();
            leftYAxis.setEnabled(false);
            rightYAxis.setEnabled(false);
            Legend legend = chartSendChar.getLegend();
            legend.setEnabled(false);
            BarDataSet barDataSet = new BarDataSet(yVals,null);
            barDataSet.setValueFormatter(new LargeValueFormatter());
            // Each bar takes its colour from the shared palette by position, the same source the
            // pie chart slices use.
            barDataSet.setColors(Colors.getColors());
            BarData barData = new BarData(xVals,barDataSet);
            chartSendChar.setData(barData);
        }
    }
}
