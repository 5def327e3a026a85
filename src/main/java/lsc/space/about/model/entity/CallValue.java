package lsc.space.about.model.entity;

/**
 * Call statistics of one contact: durations in seconds, calls per hour of the day and the counts
 * of each kind of call. A new value has sum 0.
 */
public class CallValue {
    private long inDuration;
    private long outDuration;
    private int[] hourNumber = new int[25];
    private int[] inHourNumber = new int[25];
    private int[] outHourNumber = new int[25];
    private int inComing;
    private int outGoing;
    private int inMissed;
    private int outMissed;
    private int sum;

    public long getInDuration() {
        return inDuration;
    }

    public void setInDuration(long inDuration) {
        this.inDuration = inDuration;
    }

    public long getOutDuration() {
        return outDuration;
    }

    public void setOutDuration(long outDuration) {
        this.outDuration = outDuration;
    }

    public int[] getHourNumber() {
        return hourNumber;
    }

    public void setHourNumber(int[] hourNumber) {
        this.hourNumber = hourNumber;
    }

    /** Answered incoming calls per hour of the day. */
    public int[] getInHourNumber() {
        return inHourNumber;
    }

    /** Answered outgoing calls per hour of the day. */
    public int[] getOutHourNumber() {
        return outHourNumber;
    }

    public int getInComing() {
        return inComing;
    }

    public void setInComing(int inComing) {
        this.inComing = inComing;
    }

    public int getOutGoing() {
        return outGoing;
    }

    public void setOutGoing(int outGoing) {
        this.outGoing = outGoing;
    }

    public int getInMissed() {
        return inMissed;
    }

    public void setInMissed(int inMissed) {
        this.inMissed = inMissed;
    }

    public int getOutMissed() {
        return outMissed;
    }

    public void setOutMissed(int outMissed) {
        this.outMissed = outMissed;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
