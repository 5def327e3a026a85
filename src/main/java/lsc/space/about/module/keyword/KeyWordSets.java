/*
 * Styles a pie chart from a list of key and value pairs. The chart is a transparent ring with
 * rotation, touch, slice names, description and centre text turned off. Values are drawn in the
 * black2 colour, with a legend below on the right. Each pair becomes one slice, taking its key as
 * the label and its value as the slice size. The entry animation plays only for the first chart
 * set up in the process, because the flag guarding it is static.
 */
package lsc.space.about.module.keyword;

import android.content.Context;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.Colors;
import lsc.space.about.model.entity.KeyValue;

/**
 * 饼状图样式 动画
 */
public class KeyWordSets {

    private Context context;
    private int textColor;            //字体颜色
    /**
     * Static, so it is shared by every instance; once one chart has animated, no later chart does
     * until the process restarts.
     */
    private static Boolean first=true;     //只显示一次动画

    public KeyWordSets(Context context) {
        this.context = context;
        // Read once here and used for both the value text and the legend text.
        textColor=context.getResources().getColor(R.color.black2);
    }

    /**
     * 饼状图样式
     */
    void setPieChart(PieChart pieChart,List<KeyValue> ans){
        pieChart.setHoleColorTransparent(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setRotationAngle(90);              //起始位置
        pieChart.setRotationEnabled(false);          //禁止旋转
        pieChart.setTouchEnabled(false);            //禁止点击高亮
        pieChart.setUsePercentValues(false);         //不使用百分比

        //离散值
        ArrayList<String> xVals=new ArrayList<>();
        ArrayList<Entry> yVals=new ArrayList<>();

        //组装数据
        for(int i=0;i<ans.size();i++){
            xVals.add(ans.get(i).getKey());
            // The x index i ties each value to the label at the same position in xVals; for
            // example, the second pair becomes Entry(value, 1), labelled by xVals.get(1).
            yVals.add(new Entry(ans.get(i).getValue(),i));
        }
        //数据样式
        PieDataSet pieDataSet=new PieDataSet(yVals,null);
        pieDataSet.setSliceSpace(2f);      //扇形间隔空间
        pieDataSet.setColors(Colors.getColors());   //颜色

        //数据显示格式
        pieDataSet.setValueFormatter(new LargeValueFormatter());

        PieData data=new PieData(xVals,pieDataSet);
        data.setValueTextColor(textColor);       //数字颜色
        data.setValueTextSize(10f);              //数字大小

        //数据对接
        pieChart.setData(data);

        //样式设置
        Legend legend=pieChart.getLegend();         //底下标签
        legend.setTextColor(textColor);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);

        pieChart.setDrawSliceText(false);           //不显示名字

        pieChart.setDescription("");                //去掉描述
        pieChart.setDrawCenterText(false);

        if(first){
            // Animates both axes over 1000 ms each.
            pieChart.animateXY(1000,1000);
            first=false;
        }
    }
}
