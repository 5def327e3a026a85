/*
 * Builds two SmsValue summaries, one for sent and one for received messages with the given
 * numbers. The constructor creates an SmsReader and a shared TextParser, then fills the sent side
 * before the received side. Each side joins its message texts and runs them through TextParser for
 * the most frequent words and characters. It also records the first and last message, the count
 * and per-hour counts. A side with no messages is set to null, so either getter may return null.
 */
package com.example.lsc.about.model.parser;

import android.content.Context;

import lsc.space.about.model.entity.SmsInfo;
import com.example.lsc.about.model.entity.SmsValue;
import lsc.space.about.model.reader.SmsReader;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SmsParser implements Serializable {

    private SmsReader smsReader;
    private TextParser textParser;
    private SmsValue sendValue=new SmsValue();
    private SmsValue receiveValue=new SmsValue();

    public SmsParser(Context context , String[] phoneNumbers){
        textParser = new TextParser(context);
        smsReader = new SmsReader(context , phoneNumbers);
        readSendSMS();
        readReceiveSMS();
    }
    /**
     * Messages are joined with no separator, so the segmenter sees one continuous string across
     * message boundaries.
     */
    private String getText(List<SmsInfo> smsInfos){
        String text = "";
        for( SmsInfo smsInfo : smsInfos ){
            text += smsInfo.getText();
        }
        return text;
    }

    private int [] getHourNumber(List<SmsInfo> smsInfos){
        // Slots 0 to 23 receive counts, taken from the "HH" hour of each message's millisecond
        // timestamp in the default time zone.
        int[] ans = new int[25];
        DateFormat formatter = new SimpleDateFormat("HH");
        Date nowTime = new Date();
        for (int i = 0; i < smsInfos.size(); i++) {
            SmsInfo smsInfo = smsInfos.get(i);
            nowTime.setTime(Long.valueOf(smsInfo.getDate()));
            //记录时间
            int hour = Integer.valueOf(formatter.format(nowTime));
            ans[hour]++;
        }
        return ans;
    }

    private void readSendSMS(){
        List<SmsInfo> smsInfos = smsReader.getSendContent();
        if(smsInfos.size()==0){
            sendValue = null;
            return;
        }

        textParser.countValue(getText(smsInfos));

        // The frequency lists are read here, before readReceiveSMS calls countValue again on the
        // shared TextParser and it moves to new lists.
        sendValue.setFrequentlyWords(textParser.getFrequentlyWord());
        sendValue.setFrequentlyChar(textParser.getFrequentlyChar());
        // First and last follow the order in which SmsReader returns the messages.
        sendValue.setFirstSMS(smsInfos.get(0));
        sendValue.setLastSMS(smsInfos.get(smsInfos.size() - 1));
        sendValue.setSumNumber(smsInfos.size());
        sendValue.setHourNumber(getHourNumber(smsInfos));
    }
    private void readReceiveSMS(){
        List<SmsInfo> smsInfos = smsReader.getReceiveContent();
        if(smsInfos.size()==0){
            receiveValue = null;
            return;
        }
        textParser.countValue(getText(smsInfos));

        receiveValue.setFrequentlyWords(textParser.getFrequentlyWord());
        receiveValue.setFrequentlyChar(textParser.getFrequentlyChar());
        receiveValue.setFirstSMS(smsInfos.get(0));
        receiveValue.setLastSMS(smsInfos.get(smsInfos.size() - 1));
        receiveValue.setSumNumber(smsInfos.size());
        receiveValue.setHourNumber(getHourNumber(smsInfos));
    }

    public SmsValue getReceiveValue() {
        return receiveValue;
    }

    public SmsValue getSendValue() {
        return sendValue;
    }
}
