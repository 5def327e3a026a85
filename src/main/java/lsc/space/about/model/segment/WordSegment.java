package lsc.space.about.model.segment;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WordSegment {
    private LDictionary dictionary;
    private Context context;

    public WordSegment(Context context){
        // This instance holds no words itself; lookups go to the static map, which initial() below
        // fills.
        dictionary = new LDictionary();
        this.context = context;
        LDictionary.initial(context);
    }

    /**
     * Every character is added on its own. When the next character would break the dictionary
     * match and the run has more than two characters, the run before that character is also added.
     * The final run is added once more at the end when it is a dictionary word of two or more
     * characters.
     */
    public List<String> getWordList(String content){
        List<String> ans = new ArrayList<>();
        String nearWord = null;
        int i=0,len = content.length();
        String currentWord = "";
        while(i<len){
            Character chr = content.charAt(i);
            ans.add(""+chr);
            nearWord = currentWord;
            currentWord += chr;
            if(dictionary.isWords(currentWord)){
                i++;
            }else {
                if (currentWord.length()>2)
                    ans.add(nearWord);
                currentWord = ""+chr;
                i++;
            }
        }
        if (currentWord.length() > 1 && dictionary.isWords(currentWord))
            ans.add(currentWord);
        return ans;
    }


}
