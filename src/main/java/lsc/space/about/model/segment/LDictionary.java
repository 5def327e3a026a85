/*
 * Loads the asset "main.dic" into a static map, one key per non-blank line, and answers
 * exact-match lookups against it. initial creates the single loading instance under double-checked
 * locking. The public no-argument constructor loads nothing, but since the map is static, any
 * instance answers from whatever initial has loaded.
 */
package lsc.space.about.model.segment;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class LDictionary {
    private static Context context;
    private static LDictionary singleton = null;
    /**
     * Static and shared by every instance; the value is always 1, so only key presence matters.
     */
    private static final Map<String,Integer> dic = new HashMap<>();

    public static LDictionary initial(Context context){
        if (singleton==null){
            synchronized (LDictionary.class) {
                if (singleton==null){
                    singleton = new LDictionary(context);
                    return singleton;
                }
            }
        }
        return singleton;
    }

    public LDictionary(){}

    private LDictionary(Context context){
        LDictionary.context = context;
        loadMainDict();
    }

    private void loadMainDict() {
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("main.dic"), "UTF-8");
             BufferedReader br = new BufferedReader(inputReader, 512)) {
            String theWord;
            do {
                theWord = br.readLine();
                // Blank or whitespace-only lines are skipped, but other lines are stored
                // untrimmed.
                if (theWord != null && !"".equals(theWord.trim())) {
                    addWord(theWord);
                }
            } while (theWord != null);
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception, which aborts initial.
            throw new RuntimeException("Main LDictionary not found!!!");
        }
    }
    private void addWord(String word){
        dic.put(word,1);
    }

    Boolean isWords(String word){
        Integer integer = dic.get(word);
        if (integer!=null)
            return true;
        else
            return false;
    }

}
