/*
 * Finds the SMS messages from the given numbers that contain a search text, and tallies how often
 * the text occurs. The constructor loads messages through SmsReader and runs parser() at once.
 * That fills keyWordValue with the matching messages, the total occurrence count, and that count
 * split by message type.
 */
package com.example.lsc.about.model.parser;

import android.content.Context;

import lsc.space.about.model.entity.KeyWordValue;
import lsc.space.about.model.entity.SmsInfo;
import lsc.space.about.model.reader.SmsReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class KeyWordParser implements Serializable {
    private SmsReader smsReader;
    private String text;
    private KeyWordValue keyWordValue = new KeyWordValue();
    private List<SmsInfo> smsInfos = new ArrayList<>();
    public KeyWordParser(Context context, String[] phoneNumbers, String text){
        this.text = text;
        smsReader = new SmsReader(context , phoneNumbers);
        smsInfos = smsReader.getSmsInfos();
        parser();
    }

    void parser(){
        int inNumber =0;
        int outNumber=0;
        int sum=0;
        List<SmsInfo> list = new ArrayList<>();
        for(int i=0; i< smsInfos.size(); i++){
            SmsInfo smsInfo = smsInfos.get(i);
            String message = smsInfo.getText();
            if(message.contains(text)){
                // Counts occurrences from the split, empty end parts kept: "a-b-" with "-" gives
                // 3 parts, so 2.
                int cnt = message.split(Pattern.quote(text), -1).length;
                // The else branch makes each matching message count at least once. Occurrences are
                // counted without overlap: "aaa" searched for "aa" splits into "" and "a", giving
                // 1.
                if(cnt > 1)
                    cnt--;
                else
                    cnt=1;
                System.out.println(message);
                // Type "1" adds to the incoming count; any other type adds to the outgoing count.
                if(smsInfo.getType().equals("1")){
                    inNumber+=cnt;
                }else{
                    outNumber+=cnt;
                }
                list.add(smsInfo);
                sum+=cnt;
            }
        }
        keyWordValue.setSum(sum);
        System.out.println("sum" + sum);
        keyWordValue.setInNumber(inNumber);
        System.out.println("inNumber" + inNumber);
        keyWordValue.setList(list);
        keyWordValue.setOutNumber(outNumber);
        System.out.println("outNumber" + outNumber);
    }

    public KeyWordValue getKeyWordValue() {
        return keyWordValue;
    }
}
