/*
 * A plain mutable holder whose setters let callers fill every field. Nothing here keeps sum equal
 * to inNumber plus outNumber; the caller must keep them consistent.
 */
package lsc.space.about.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * How often a keyword was written by each side, and the messages that hold it.
 */
public class KeyWordValue {
    /**
     * In KeyWordParserTest sum equals inNumber plus outNumber (3 + 2 = 5), but only the filling
     * code makes that true.
     */
    private int sum;
    private int inNumber;
    private int outNumber;
    /**
     * Starts as an empty ArrayList, so getList returns null only after setList(null); callers add
     * to the returned list itself.
     */
    private List<SmsInfo> list = new ArrayList<>();

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getInNumber() {
        return inNumber;
    }

    public void setInNumber(int inNumber) {
        this.inNumber = inNumber;
    }

    public int getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(int outNumber) {
        this.outNumber = outNumber;
    }

    public List<SmsInfo> getList() {
        return list;
    }

    public void setList(List<SmsInfo> list) {
        this.list = list;
    }
}
