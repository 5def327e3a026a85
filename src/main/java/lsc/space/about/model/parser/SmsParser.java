/*
 * Builds statistics for sent and received messages with the given numbers. The constructor makes
 * one TextParser and one SmsReader, then fills the send summary before the receive summary. Each
 * summary gets the top words and characters of its concatenated text, its first and last message
 * in reader order, a message count and an hourly histogram.
 */
package lsc.space.about.model.parser;

import android.content.Context;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lsc.space.about.model.entity.SmsInfo;
import lsc.space.about.model.entity.SmsValue;
import lsc.space.about.model.reader.SmsReader;

public class SmsParser implements Serializable {

    /**
     * Shared by both summaries. Each countValue call replaces its lists, so the lists already
     * stored for sent messages are not disturbed by the later call for received ones.
     */
    private TextParser textParser;

    private SmsValue sendValue = new SmsValue();

    private SmsValue receiveValue = new SmsValue();

    private SmsReader smsReader;

    public SmsParser(Context context, String[] phoneNumbers) {
        textParser = new TextParser(context);
        smsReader = new SmsReader(context, phoneNumbers);
        readSendSMS();
        readReceiveSMS();
    }

    /**
     * Bodies are joined with no separator, so the segmenter sees one continuous text.
     */
    private String getText(List<SmsInfo> list) {
        String context = "";
        for (SmsInfo info : list) context += info.getText();
        return context;
    }

    private int[] getHourNumber(List<SmsInfo> list) {
        int[] hourNumber = new int[25];
        DateFormat format = new SimpleDateFormat("HH");
        Date dt = new Date();
        for (int i = 0; i < list.size(); i++) {
            SmsInfo smsInfo = list.get(i);
            // The date is in epoch milliseconds. "HH" in the default time zone maps it to 0 to 23,
            // so index 24 stays zero.
            dt.setTime(Long.valueOf(smsInfo.getDate()));
            Integer hour = Integer.valueOf(format.format(dt));
            hourNumber[hour]++;
        }
        return hourNumber;
    }

    private void readSendSMS() {
        List<SmsInfo> list = smsReader.getSendContent();
        // A direction with no messages leaves its value null, so getSendValue and getReceiveValue
        // may return null.
        if (list.size() == 0) { sendValue = null; return; }
        String context = getText(list);
        textParser.countValue(context);
        sendValue.setFrequentlyWords(textParser.getFrequentlyWord());
        sendValue.setFrequentlyChar(textParser.getFrequentlyChar());
        sendValue.setFirstSMS(list.get(0));
        sendValue.setLastSMS(list.get(list.size() - 1));
        sendValue.setSumNumber(list.size());
        sendValue.setHourNumber(getHourNumber(list));
    }

    private void readReceiveSMS() {
        List<SmsInfo> list = smsReader.getReceiveContent();
        if (list.size() == 0) { receiveValue = null; return; }
        String context = getText(list);
        textParser.countValue(context);
        receiveValue.setFrequentlyWords(textParser.getFrequentlyWord());
        receiveValue.setFrequentlyChar(textParser.getFrequentlyChar());
        receiveValue.setFirstSMS(list.get(0));
        receiveValue.setLastSMS(list.get(list.size() - 1));
        receiveValue.setSumNumber(list.size());
        receiveValue.setHourNumber(getHourNumber(list));
    }

    public SmsValue getReceiveValue() {
        return receiveValue;
    }

    public SmsValue getSendValue() {
        return sendValue;
    }
}
