/*
 * Applies a shared style to MPAndroidChart charts: touch, dragging and scaling are off, axes and
 * legends are mostly hidden, and the text and line colours come from resources read once in the
 * constructor. Each setter builds a list of x labels and a parallel list of entries whose x index
 * points into those labels. It then wraps both in the chart's data class and calls setData. The
 * line chart plots 24 hourly values, the pie chart one slice per key-value pair, and the
 * horizontal bar chart one bar per pair.
 */
package lsc.space.about.module.call;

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

public class ResultCallChartSets {
    private int textColor;
    private int redColor;
    private Context context;

    public ResultCallChartSets(Context context){
        this.context = context;
        // Colours are resolved here once and reused by every chart this instance configures.
        textColor = context.getResources().getColor(R.color.black2);
        redColor = context.getResources().getColor(R.color.red);
    }

    /**
     * ans is indexed by hour and needs at least 24 elements, but the axis starts at 4 o'clock.
     */
    public void setLineChart(LineChart lineChart,int [] ans){
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> y = new ArrayList<Entry>();
        // For example, ans[4] lands at x index 0 with label "4", and ans[23] lands at index 19.
        for(int i = 4;i<24;i++){
            xVals.add(""+i);
            y.add(new Entry(ans[i],i-4));
        }
        // The early-morning hours wrap to the end of the axis: ans[0] goes to index 20 and ans[3]
        // to index 23, with labels "0" to "3".
        for(int i = 0;i<4;i++){
            xVals.add(""+i);
            y.add(new Entry(ans[i],i+20));
        }
        // No data set label is given; the legend is disabled below anyway.
        LineDataSet lineDataSet = new LineDataSet(y,null);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setColor(redColor);
        // Large point values are shown in abbreviated form rather than as full digits.
        lineDataSet.setValueFormatter(new LargeValueFormatter());
        LineData lineData = new LineData(xVals,lineDataSet);
        lineChart.setDescription("次/小时");
        lineChart.setDescriptionPosition(150,100);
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
        // One label is skipped between drawn ones, so only every second hour is labelled: 4, 6, 8
        // and so on.
        xAxis.setLabelsToSkip(1);
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.animateX(2500);
    }

    /**
     * 饼状图的设置
     * @param pieChart
     * @param ans
     */
    public void setPieChart(PieChart pieChart, List<KeyValue> ans){

        pieChart.setHoleColorTransparent(true);
        pieChart.setDrawHoleEnabled(true);
        // The hole covers half the radius, and the translucent ring extends to 64 percent of it.
        pieChart.setHoleRadius(50);
        pieChart.setTransparentCircleRadius(64);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        // Slices show the raw counts rather than percentages.
        pieChart.setUsePercentValues(false);

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        // Entry index i matches position i in xVals, so each slice keeps its own key as its legend
        // label.
        for(int i = 0;i<ans.size();i++){
            xVals.add(ans.get(i).getKey());
            yVals.add(new Entry(ans.get(i).getValue(),i));
        }

        PieDataSet pieDataSet = new PieDataSet(yVals,null);
        pieDataSet.setSliceSpace(2);
        pieDataSet.setColors(Colors.getColors());
        pieDataSet.setValueFormatter(new LargeValueFormatter());
        PieData pieData = new PieData(xVals,pieDataSet);
        pieData.setValueTextColor(textColor);
        pieData.setValueTextSize(10);
        pieChart.setData(pieData);
        Legend legend = pieChart.getLegend();
        legend.setTextColor(textColor);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        // Keys are not drawn on the slices, so the legend is the only place they appear.
        pieChart.setDrawSliceText(false);
        pieChart.setDescription("");
        pieChart.setDrawCenterText(false);
        pieChart.animateXY(1000,1000);
    }

    /**
     * 柱状图设置
     * @param chart
     * @param ans
     */
    public void setHorizontalBarChart(HorizontalBarChart chart,List<KeyValue> ans){
        // With null or empty input, only the no-data text is set; the chart gets neither data nor
        // the styling below.
        if(ans==null||ans.size() == 0){
            chart.setNoDataText("未解析到相关内容");
        }else {
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
            for(int i = 0;i<ans.size();i++){
                xVals.add(ans.get(ans.size()-i-1).getKey());
                // Reverses the x indexes and the labels together: the first item gets index
                // size-1 and the last item gets 0, each beside its own key.
                yVals.add(new BarEntry(ans.get(i).getValue(),ans.size()-i-1));
            }

            // The description text is the unit shown for the bar values.
            chart.setDescription("次");
            chart.setDescriptionColor(textColor);
            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setDrawBorders(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(textColor);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setAvoidFirstLastClipping(true);
            // Draws the label of every bar.
            xAxis.setLabelsToSkip(0);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            leftAxis.setEnabled(false);
            rightAxis.setEnabled(false);

            Legend l = chart.getLegend();
            l.setEnabled(false);

            BarDataSet dataSet = new BarDataSet(yVals,null);
            dataSet.setValueFormatter(new LargeValueFormatter());
            dataSet.setColors(Colors.getColors());

            BarData data = new BarData(xVals,dataSet);
            chart.setData(data);
        }
    }


}
