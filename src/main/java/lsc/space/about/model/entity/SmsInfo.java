package lsc.space.about.model.entity;

/**
 * One text message: its body, its date (epoch milliseconds as text) and its type ("1" received,
 * "2" sent).
 */
public class SmsInfo {
    private String text;
    private String date;
    private String type;

    public SmsInfo(String text, String date, String type) {
        this.text = text;
        this.date = date;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
