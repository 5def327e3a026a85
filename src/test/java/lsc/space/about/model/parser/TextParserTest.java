/*
 * Checks that TextParser counts dictionary words and single characters in separate lists, highest
 * count first.
 */
package lsc.space.about.model.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lsc.space.about.model.entity.KeyValue;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextParserTest {

    @Test
    public void keepsTheTenMostFrequentWordsAndCharactersApart() {
        TextParser parser = new TextParser(RuntimeEnvironment.getApplication())
                .countValue("晚安晚安晚安我们一二三四五六七八九十");
        List<KeyValue> words = parser.getFrequentlyWord();
        assertEquals(2, words.size());
        assertEquals("晚安", words.get(0).getKey());
        assertEquals(3, words.get(0).getValue());
        assertEquals("我们", words.get(1).getKey());
        List<KeyValue> chars = parser.getFrequentlyChar();
        assertEquals(10, chars.size());
        assertEquals(3, chars.get(0).getValue());
        assertEquals(3, chars.get(1).getValue());
        assertEquals(0, parser.countValue("").getFrequentlyChar().size());
    }
}
