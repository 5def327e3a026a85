/*
 * Holds one call record as three strings (date, duration, type), each read through a getter; the
 * constructor also prints all three to standard output.
 */
package com.example.lsc.about.model.entity;

public class CallInfo
{
    public String date = "date";
    public String duration = "duration";
    public String type;

    public CallInfo(String date, String duration, String type)
    {
        this.date = date;
        this.duration = duration;
        this.type = type;
        System.out.println(date+"   "+duration+"   "+type);
    }

    public String getDate()
    {
        return date;
    }

    public String getDuration()
    {
        return duration;
    }

    public String getType()
    {
        return type;
    }

}
