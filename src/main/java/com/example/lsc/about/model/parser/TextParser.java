/*
 * Counts the tokens that WordSegment splits a text into and keeps the most frequent in two lists
 * of at most ten each. Tokens longer than one character go to the word list, the rest to the
 * character list. countValue replaces both lists on each call and returns this. The getters
 * therefore reflect only the latest text and return null before the first call.
 */
package com.example.lsc.about.model.parser;

import android.content.Context;

import lsc.space.about.model.entity.KeyValue;
import com.example.lsc.about.model.segment.WordSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextParser {

    private Context context;
    private List<KeyValue> wordList;
    private List<KeyValue> charList;
    public TextParser(Context context){
        this.context = context;
    }

    public TextParser countValue(String text){

        charList = new ArrayList<>();
        wordList = new ArrayList<>();
        Map<String, Integer> cntMap = new HashMap<String, Integer>();
        WordSegment wordSegment = new WordSegment( context);
        List<String> textList = wordSegment.getWordList(text);
        //计算频率
        for (String word : textList) {
            int cnt = 1;
            Integer count = cntMap.get(word);
            if (count != null) {
                cnt += count;
            }
            cntMap.put(word, cnt);
        }

        //按照出现次数从大到小排序
        List<Map.Entry<String, Integer>> mappingList = new ArrayList<Map.Entry<String, Integer>>(cntMap.entrySet());
        // Sorts by count, highest first; the subtraction cannot overflow since counts are
        // positive. Equal counts keep the HashMap's iteration order, which is unspecified.
        Collections.sort(mappingList, new Comparator<Map.Entry<String, Integer>>() {

            @Override
            public int compare(Map.Entry<String, Integer> obj1, Map.Entry<String, Integer> obj2) {
                return obj2.getValue() - obj1.getValue();
            }
        });

        int num = 10;

        //取出现次数最多的词和单字
        for (Map.Entry<String, Integer> mapping : mappingList) {
            // Stops once both lists hold ten entries. For tokens ["hi", "hi", "a"], the word list
            // gets hi:2 and the character list gets a:1.
            if(wordList.size() == num && charList.size() == num)
                break;
            KeyValue keyValue = new KeyValue(mapping.getKey(), mapping.getValue());
                if( mapping.getKey().length() > 1 ){
                    if(wordList.size() < num)
                        wordList.add(keyValue);
                }else {
                    if(charList.size() < num)
                     charList.add(keyValue);
                }
        }

        return this;
    }
    public List<KeyValue> getFrequentlyWord(){
        return wordList;
    }
    public List<KeyValue> getFrequentlyChar(){
        return charList;
    }
}
