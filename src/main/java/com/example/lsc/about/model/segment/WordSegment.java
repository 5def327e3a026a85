/*
 * Splits text into its single characters plus dictionary words found by greedy left-to-right
 * extension. It uses the shared static word map, which the constructor loads through
 * LDictionary.initial.
 */
package com.example.lsc.about.model.segment;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WordSegment {
    private LDictionary dictionary = new LDictionary();
    private Context context;

    public WordSegment(Context context){
        this.context = context;
        LDictionary.initial(context);
    }

    /**
     * Each character is added first, and a word is added only when extending it by the next
     * character fails. For example, with "AB" in the dictionary and "ABC" not, "ABC" gives [A, B,
     * C, AB]: "ABC" fails at i=2, so "AB" is added and the token restarts at "C".
     */
    public List<String> getWordList(String text){
        List<String> ans = new ArrayList<>();
        String word = null;
        int length = text.length();
        String token = "";
        for (int i = 0; i < length; i++){
            Character chr = text.charAt(i);
            ans.add(""+chr);
            word = token;
            token += chr;
            if (!dictionary.isWords(token)) {
                // A length above 2 means the previous token had at least two characters, so a
                // failed two-character pair adds nothing.
                if (token.length() > 2)
                    ans.add(word);
                token =""+ chr;
            }
        }
        // Adds the final token once when it is a dictionary word of two or more characters.
        if (token.length() > 1 && dictionary.isWords(token))
            ans.add(token);
        return ans;
    }

}
