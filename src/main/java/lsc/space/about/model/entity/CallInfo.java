/*
 * Holds one call record as three public strings, and the constructor prints all three to standard
 * output.
 */
package lsc.space.about.model.entity;

public class CallInfo {
    /**
     * These starting values never survive, because the only constructor assigns both fields.
     */
    public String date = "date";
    public String duration = "duration";
    public String type;

    public CallInfo(String date, String duration, String type) {
        this.date = date;
        this.duration = duration;
        this.type = type;
        System.out.println(date+"   "+duration+"   "+type);
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }
}
