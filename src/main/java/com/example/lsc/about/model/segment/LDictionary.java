/*
 * Loads a word list from the app asset main.dic into a static map and answers whether a string is
 * one of those words. initial builds the single instance once, and its private constructor does
 * the loading. Because the map and context are static, every instance reads the same words,
 * including ones made with the public no-arg constructor, so initial must run before isWords
 * returns anything but false.
 */
package com.example.lsc.about.model.segment;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class LDictionary {

    private static LDictionary singleton; // 词库单例对象
    private static Context context;
    private static final Map<String, Integer> dic = new HashMap<>(); // 以map形式存储词库

    public LDictionary() {}

    private LDictionary(Context context){
        this.context = context;
        loadMainDict();
    }

    /**
     * Double-checked locking: the inner null test stops a thread that waited on the lock from
     * loading the file a second time. Later calls return the existing instance and ignore their
     * context argument.
     */
    public static LDictionary initial(Context context){
        if (singleton == null) {
            synchronized (LDictionary.class) {
                if (singleton == null) {
                    singleton = new LDictionary(context);
                    return singleton;
                }
            }
        }
        return  singleton;
    }

    /**
     * 从main.dic加载中文词库
     */
    private void loadMainDict() {
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("main.dic"),"UTF-8");
             BufferedReader br = new BufferedReader(inputReader, 512)) {
            String theWord;
            do {
                theWord = br.readLine();
                // Blank or whitespace-only lines are skipped, but other lines are stored
                // untrimmed, so trailing spaces become part of the key.
                if (theWord != null && !"".equals(theWord.trim())) {
                    addWord(theWord);
                }
            } while (theWord != null);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so initial fails
            // rather than leaving an empty dictionary.
            throw new RuntimeException("Main LDictionary not found!!!");
        }
    }

    /**
     * 将词语放入map集合
     */
    private void addWord(String word) {
        // Only key presence matters to isWords, so a duplicate line simply overwrites the same
        // entry.
        dic.put(word, 1);
    }

    /**
     * 判断字符串是否在词库中
     */
    Boolean isWords(String word) {
        Integer integer = dic.get(word);
        if (integer != null) {
            if (word.contains("晚安"))
                System.out.println(word);
            return true;
        } else {
            return false;
        }
    }

}
