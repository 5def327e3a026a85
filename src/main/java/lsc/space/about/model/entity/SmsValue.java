/*
 * Bundles SMS statistics: lists of frequent characters and words, the first and last messages, a
 * total count, and an array of per-hour counts. The class only stores these values and does not
 * compute them.
 */
package lsc.space.about.model.entity;

import java.util.List;

public class SmsValue {

    private List<KeyValue> frequentlyChar;
    private List<KeyValue> frequentlyWords;
    /**
     * The first and last messages stay null until a caller sets them, so readers must check for
     * null.
     */
    private SmsInfo firstSMS = null;
    private SmsInfo lastSMS = null;
    private int sumNumber;
    /**
     * The array has 25 slots, indexes 0 to 24, and all start at zero.
     */
    private int[] HourNumber = new int[25];

    public List<KeyValue> getFrequentlyChar() {
        return frequentlyChar;
    }

    public void setFrequentlyChar(List<KeyValue> frequentlyChar) {
        this.frequentlyChar = frequentlyChar;
    }

    public List<KeyValue> getFrequentlyWords() {
        return frequentlyWords;
    }

    public void setFrequentlyWords(List<KeyValue> frequentlyWords) {
        this.frequentlyWords = frequentlyWords;
    }

    public SmsInfo getLastSMS() {
        return lastSMS;
    }

    public void setLastSMS(SmsInfo lastSMS) {
        this.lastSMS = lastSMS;
    }

    public SmsInfo getFirstSMS() {
        return firstSMS;
    }

    public void setFirstSMS(SmsInfo firstSMS) {
        this.firstSMS = firstSMS;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }

    /**
     * Returns the stored array itself, so a caller can update the counts in place through it.
     */
    public int[] getHourNumber() {
        return HourNumber;
    }

    /**
     * Replaces the array outright, and no length check is made, so the new array need not have 25
     * slots.
     */
    public void setHourNumber(int[] HourNumber) {
        this.HourNumber = HourNumber;
    }
}
