/*
 * Lays out keyword search results as one list: row 0 is a title, row 1 is a pie chart of the two
 * send counts, and each later row is one message. The chart row is built once and cached. Title
 * and message rows are inflated anew on each getView call, without reusing the recycled view.
 */
package lsc.space.about.module.keyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lsc.space.about.R;
import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.entity.SmsInfo;

/**
 * 适配器
 */
public class KeyWordAdapter extends BaseAdapter{

    private Context context;
    private List<SmsInfo> list=null;
    private int in;
    private int out;
    private KeyWordSets keyWordSets;
    private String keyword;

    /**
     * Cached chart row, so the chart's data and styling are set up only once per adapter.
     */
    private View pieChartView=null;
    private View adView=null;

    public KeyWordAdapter(Context context, List<SmsInfo> list, int in, int out,String keyword) {
        this.context =context;
        this.list=list;
        this.in=in;
        this.out=out;
        this.keyword=keyword;

        keyWordSets=new KeyWordSets(context);
    }

    @Override
    public int getCount() {
        return list.size()+2;           //0 标题, 1 饼状图, 2...n+1 聊天记录
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(i==0){
            System.out.println(i);
            view=LayoutInflater.from(context).inflate(R.layout.item_keyword_title, null);
            return view;
        }else if(i==1){
            System.out.println(i);
            if(pieChartView!=null){
                return pieChartView;
            }else{
                pieChartView=LayoutInflater.from(context).inflate(R.layout.item_keyword_chart, null);
                PieChart pieChart=(PieChart)pieChartView.findViewById(R.id.count_keyword);
                TextView textView=(TextView)pieChartView.findViewById(R.id.ketword_text);
                textView.setText("关键词:" + keyword);
                List<KeyValue> ans=new ArrayList<>();
                // Two slices in order: the other side's count first, then this side's.
                ans.add(new KeyValue("对方发送次数",in));
                ans.add(new KeyValue("己方发送次数",out));
                keyWordSets.setPieChart(pieChart,ans);

                return pieChartView;
            }

        }else if(i>1){
            System.out.println(i);
            // Shifts past the two header rows: with 3 messages the count is 5, and position 4
            // reads list index 2.
            SmsInfo smsInfo = list.get(i - 2);
            String type=smsInfo.getType();
            ViewHolder viewHolder=new ViewHolder();
            // Type "1" uses the other side's layout and a "Ta" prefix; any other type is shown as
            // sent by this phone with "Wo".
            if(type.equals("1")){
                view = LayoutInflater.from(context).inflate(R.layout.item_keyword_ta, null);
                viewHolder.title=(TextView)view.findViewById(R.id.ketword_ta_title);
                viewHolder.content=(TextView)view.findViewById(R.id.ketword_ta_content);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.item_keyword_wo, null);
                viewHolder.title=(TextView)view.findViewById(R.id.ketword_wo_title);
                viewHolder.content=(TextView)view.findViewById(R.id.ketword_wo_content);
            }
            view.setTag(viewHolder);

            DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Date date=new Date();
            // The date is held as a string of epoch milliseconds; a non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            date.setTime(Long.valueOf(smsInfo.getDate()));
            viewHolder.title.setText((type.equals("1") ? "Ta:   " : "Wo:   ")+dateFormat.format(date));
            viewHolder.content.setText(smsInfo.getText());
            return view;
        }

        // Reached only for a negative position.
        return view;
    }

    static final class ViewHolder{
        TextView title;
        TextView content;
    }
}
