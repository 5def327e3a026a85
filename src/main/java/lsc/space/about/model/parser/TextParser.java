/*
 * Finds the most frequent words and single characters in a text. countValue splits the text with
 * WordSegment, counts each token and sorts the tokens by count. It keeps the top ten
 * multi-character tokens and the top ten single characters. The getters return those lists from
 * the latest call and are null before the first call.
 */
package lsc.space.about.model.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lsc.space.about.model.entity.KeyValue;
import lsc.space.about.model.segment.WordSegment;

public class TextParser {

    private Context context;

    private List<KeyValue> wordList, charList;

    public TextParser(Context context) {
        this.context = context;
    }

    public TextParser countValue(String context) {
        charList = new ArrayList<>();
        wordList = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();
        WordSegment seg = new WordSegment(this.context);
        List<String> list = seg.getWordList(context);
        for (String item : list) {
            Integer val = map.get(item);
            map.put(item, val == null ? 1 : val + 1);
        }
        List<Map.Entry<String, Integer>> orderList = new ArrayList<>();
        orderList.addAll(map.entrySet());
        // most frequent first
        Collections.sort(orderList, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(final Map.Entry<String, Integer> obj1, final Map.Entry<String, Integer> obj2) {
                // Counts are positive, so the difference cannot overflow. Ties keep the
                // unspecified HashMap iteration order, because the sort is stable.
                return obj2.getValue() - obj1.getValue();
            }
        });
        int number = 10;
        for (Map.Entry<String, Integer> item : orderList) {
            // Counts of 晚饭 5, 好 4 and 我们 3 give wordList [晚饭, 我们] and charList [好]. The loop stops
            // early once both lists hold ten entries.
            if (wordList.size() == number && charList.size() == number) break;
            KeyValue value = new KeyValue(item.getKey(), item.getValue());
            if (item.getKey().length() > 1) {
                if (wordList.size() < number) wordList.add(value);
            } else {
                if (charList.size() < number) charList.add(value);
            }
        }
        return this;
    }

    public List<KeyValue> getFrequentlyWord() {
        return wordList;
    }

    public List<KeyValue> getFrequentlyChar() {
        return charList;
    }
}
