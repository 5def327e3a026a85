/*
 * Carries SMS statistics: frequent characters and words as KeyValue lists, the first and last
 * message, hourly counts and a total. Values are only stored through setters and read through
 * getters, with no computation here.
 */
package com.example.lsc.about.model.entity;

import java.util.List;

import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.entity.SmsInfo;

public class SmsValue
{
    /**
     * Both lists stay null until their setters run.
     */
    private List<KeyValue> frequentlyChar;
    private List<KeyValue> frequentlyWords;
    /**
     * These stay null until set, so readers have to handle a missing first or last message.
     */
    private SmsInfo firstSMS = null;
    private SmsInfo lastSMS = null;
    /**
     * Holds 25 slots by default; the getter returns this same array and setHourNumber replaces the
     * reference, so writes through either change this object's counts.
     */
    private int[] HourNumber = new int[25];
    private int sumNumber;

    public List<KeyValue> getFrequentlyChar()
    {
        return frequentlyChar;
    }

    public void setFrequentlyChar(List<KeyValue> frequentlyChar)
    {
        this.frequentlyChar = frequentlyChar;
    }

    public List<KeyValue> getFrequentlyWords()
    {
        return frequentlyWords;
    }

    public void setFrequentlyWords(List<KeyValue> frequentlyWords)
    {
        this.frequentlyWords = frequentlyWords;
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

    public int[] getHourNumber() {
        return HourNumber;
    }

    public void setHourNumber(int[] hourNumber) {
        HourNumber = hourNumber;
    }
}
