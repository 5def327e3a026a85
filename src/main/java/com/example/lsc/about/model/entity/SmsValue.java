package com.example.lsc.about.model.entity;

import java.util.List;

import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.entity.SmsInfo;

public class SmsValue
{
    private List<KeyValue> requentlyChar;
    private List<KeyValue> requentlyWords;
    /**
     * Both stay null until set, so readers must handle the unset case.
     */
    private SmsInfo firstSMS = null;
    private SmsInfo lastSMS = null;
    /**
     * Has 25 slots, so valid indexes are 0 through 24. The setter may replace it with any length,
     * or null.
     */
    private int[] HourNumber = new int[25];
    private int sumNumber;

    public List<KeyValue> getRequentlyChar()
    {
        return requentlyChar;
    }

    public void setRequentlyChar(List<KeyValue> requentlyChar)
    {
        this.requentlyChar = requentlyChar;
    }

    public List<KeyValue> getRequentlyWords()
    {
        return requentlyWords;
    }

    public void setRequentlyWords(List<KeyValue> requentlyWords)
    {
        this.requentlyWords = requentlyWords;
    }

    public SmsInfo getLastSMS()
    {
        return lastSMS;
    }

    public void setLastSMS(SmsInfo lastSMS)
    {
        this.lastSMS = lastSMS;
    }

    public SmsInfo getFirstSMS()
    {
        return firstSMS;
    }

    public void setFirstSMS(SmsInfo firstSMS)
    {
        this.firstSMS = firstSMS;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }

    /**
     * Returns the live array, so callers' writes change this object's counts.
     */
    public int[] getHourNumber() {
        return HourNumber;
    }

    public void setHourNumber(int[] hourNumber) {
        HourNumber = hourNumber;
    }
}
