/*
 * Tallies the call log for a set of numbers into one CallValue. The constructor has CallReader
 * fetch the rows, then runs parser once. parser walks each row and counts it by local hour and by
 * Android call type (1 incoming, 2 outgoing, 3 missed). It also sums the durations and writes the
 * totals into the CallValue returned by getCallValue.
 */
package lsc.space.about.model.parser;

import android.content.Context;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lsc.space.about.model.entity.CallInfo;
import lsc.space.about.model.entity.CallValue;
import lsc.space.about.model.reader.CallReader;

public class CallsParser implements Serializable {

    private CallValue callValue = new CallValue();

    private CallReader callReader;

    private List<CallInfo> callInfoList;


    public CallsParser(Context context, String[] phoneNumbers) {
        callReader = new CallReader(context, phoneNumbers);
        callInfoList = callReader.getCallInfoList();
        parser();
    }

    public CallValue getCallValue() {
        return callValue;
    }

    public void parser() {
        // With no rows the CallValue keeps whatever values it was constructed with.
        if (callInfoList.size() == 0) return;
        long inDuration = 0, outDuration = 0;
        int hourNumber[] = new int[25];
        int inComing = 0, outGoing = 0;
        int inMissed = 0, outMissed = 0;
        DateFormat format = new SimpleDateFormat("HH");
        Date dt = new Date();
        for (int i = 0; i < callInfoList.size(); i++) {
            CallInfo callInfo = callInfoList.get(i);
            // Duration and date are numeric strings, and a non-numeric one throws
            // NumberFormatException. The date is in epoch milliseconds.
            Long duration = Long.valueOf(callInfo.getDuration());
            dt.setTime(Long.valueOf(callInfo.getDate()));
            // "HH" in the default time zone gives 0 to 23, so a call at 14:30 local time
            // increments index 14.
            Integer hour = Integer.valueOf(format.format(dt));
            hourNumber[hour]++;
            String callType = callInfo.getType();
            // Per-direction hour counts go into the arrays CallValue already holds, while the
            // overall hour array is set at the end.
            if (callType.equals("1")) { inComing++; inDuration += duration; callValue.getInHourNumber()[hour]++; }
            if (callType.equals("2")) {
                // an outgoing call with zero duration was not answered
                if (duration == 0) outMissed++;
                else { outGoing++; outDuration += duration; callValue.getOutHourNumber()[hour]++; }
            }
            if (callType.equals("3")) inMissed++;
        }
        callValue.setInDuration(inDuration);
        callValue.setOutDuration(outDuration);
        callValue.setHourNumber(hourNumber);
        callValue.setInComing(inComing);
        callValue.setOutGoing(outGoing);
        callValue.setInMissed(inMissed);
        callValue.setOutMissed(outMissed);
        // Sum counts every row, so rows of other types make it larger than the four counts added
        // together.
        callValue.setSum(callInfoList.size());
    }
}
