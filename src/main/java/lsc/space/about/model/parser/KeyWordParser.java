/*
 * Counts how often one word appears in the text messages exchanged with the given numbers. The
 * constructor stores the word, loads messages through SmsReader and runs parser. parser fills the
 * KeyWordValue returned by getKeyWordValue with per-direction totals and the matching messages.
 */
package lsc.space.about.model.parser;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lsc.space.about.model.entity.KeyWordValue;
import lsc.space.about.model.entity.SmsInfo;
import lsc.space.about.model.reader.SmsReader;

public class KeyWordParser implements Serializable {

    private SmsReader smsReader;

    private KeyWordValue keyWordValue = new KeyWordValue();

    private List<SmsInfo> smsInfos = new ArrayList<>();

    private String text;

    public KeyWordParser(Context context, String[] phoneNumbers, String word) {
        text = word;
        smsReader = new SmsReader(context, phoneNumbers);
        smsInfos = smsReader.getSmsInfos();
        parser();
    }

    public KeyWordValue getKeyWordValue() {
        return keyWordValue;
    }

    void parser() {
        int inNumber = 0, outNumber = 0;
        List<SmsInfo> list = new ArrayList<>();
        int sum = 0;
        for (int i = 0; i < smsInfos.size(); i++) {
            SmsInfo info = smsInfos.get(i);
            String body = info.getText();
            // Matching is a plain, case-sensitive substring test.
            if (body.contains(text)) {
                // number of occurrences from the pieces between matches, empty end pieces
                // included: "晚饭晚" split on "晚" gives 3 pieces, so 2
                int num = body.split(Pattern.quote(text), -1).length;
                if (num > 1) num--;
                else num = 1;
                // Type "1" is the inbox, and every other type counts as outgoing.
                if (info.getType().equals("1")) inNumber += num;
                else outNumber += num;
                // Each matching message is listed once, however many times the word occurs in it.
                // Sum always equals inNumber plus outNumber.
                list.add(info);
                sum += num;
            }
        }
        keyWordValue.setSum(sum);
        keyWordValue.setInNumber(inNumber);
        keyWordValue.setList(list);
        keyWordValue.setOutNumber(outNumber);
    }
}
