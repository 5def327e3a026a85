/*
 * Summarizes the call log for a set of phone numbers. The constructor has a CallReader load the
 * matching calls and then runs parser() right away. parser() makes one pass over the calls,
 * tallying per-hour counts, counts and total durations by call type, and the overall total. It
 * writes them into the single CallValue that getCallValue() returns.
 */
package com.example.lsc.about.model.parser;

import android.content.Context;

import com.example.lsc.about.model.entity.CallInfo;
import lsc.space.about.model.entity.CallValue;
import com.example.lsc.about.model.reader.CallReader;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallsParser implements Serializable {

    private CallValue callValue = new CallValue();
    private CallReader callReader;
    private List<CallInfo> callInfoList;

    public CallsParser(Context context , String[] phoneNumbers){
        callReader = new CallReader(context , phoneNumbers);
        callInfoList= callReader.getCallInfoList();
        parser();

    }

     public CallValue getCallValue(){
        return callValue;
    }

    /**
     * Type codes follow Android's CallLog.Calls: "1" is incoming, "2" outgoing, "3" missed. An
     * empty list returns before any setter runs, so callValue keeps whatever a new CallValue
     * holds. Date and duration strings go through Long.valueOf, so a non-numeric value throws
     * NumberFormatException.
     */
    public void parser(){
        if(callInfoList.size() == 0)
            return;
        long inDuration =0, outDuration = 0;
        // Indexed by the hour from the "HH" format, which yields 0 to 23 in the device's default
        // time zone.
        int [] hourNumber  = new int[25];

        int comingNumber=0 , outcomingNumber=0,inMis=0,outMis=0;
        DateFormat formatter = new SimpleDateFormat("HH");
        Date nowTime = new Date();
        for(int i=0; i<callInfoList.size(); i++) {
            CallInfo callInfo = callInfoList.get(i);
            long duration = Long.valueOf(callInfo.getDuration());
            nowTime.setTime(Long.valueOf(callInfo.getDate()));
            //记录时间
            int hour = Integer.valueOf(formatter.format(nowTime));
            hourNumber[hour]++;
            String type = callInfo.getType();
            System.out.println("type:"+type);
            if (type.equals("1")) {
                 comingNumber ++;
                 inDuration += duration;
                 callValue.getInHourNumber()[hour]++;
            }
            if (type.equals("2")) {
                // An outgoing call of zero duration counts only as an outgoing miss. It stays out
                // of the outgoing count, duration and per-hour outgoing slots, though the
                // all-calls hour slot above has already counted it.
                if(duration == 0)
                    outMis++;
                else {
                    outcomingNumber++;
                    outDuration += duration;
                    callValue.getOutHourNumber()[hour]++;
                }
            }
            if(type.equals("3"))
                inMis++;
        }

        callValue.setInDuration(inDuration);
        callValue.setOutDuration(outDuration);
        callValue.setHourNumber(hourNumber);

        callValue.setInComing(comingNumber);
        System.out.println("incoming:"+comingNumber);
        callValue.setOutGoing(outcomingNumber);
        System.out.println("outGoing:"+outcomingNumber);
        callValue.setInMissed(inMis);
        System.out.println("inMissed:"+inMis);
        callValue.setOutMissed(outMis);
        System.out.println("outMissed:"+outMis);
        // The sum counts every row read, including types other than 1 to 3, so it can exceed the
        // four counters combined.
        callValue.setSum(callInfoList.size());
    }


}
