/*
 * Pins WordSegment's output order. Each character is emitted as it is read. A dictionary word is
 * emitted once, after the character that follows it, or at the end when the text ends with it. So
 * "好的晚安" gives "好的" after "晚" and "晚安" last. The second package's WordSegment is checked to give
 * the same result for "晚安".
 */
package lsc.space.about.model.segment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WordSegmentTest {

    private static WordSegment segment() {
        return new WordSegment(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aTextEndingInAWordKeepsThatWordOnce() {
        assertEquals(Arrays.asList("晚", "安", "晚安"), segment().getWordList("晚安"));
        assertEquals(Arrays.asList("好", "的", "晚", "好的", "安", "晚安"), segment().getWordList("好的晚安"));
        assertEquals(Arrays.asList("晚", "安", "晚安"),
                new com.example.lsc.about.model.segment.WordSegment(RuntimeEnvironment.getApplication()).getWordList("晚安"));
    }

    @Test
    public void aWordFollowedByACharacterIsCountedOnce() {
        assertEquals(Arrays.asList("我", "们", "好", "我们"), segment().getWordList("我们好"));
    }

    @Test
    public void charactersOutsideTheDictionaryStayCharacters() {
        // "火车" forms no word for this dictionary, so only its two characters come out.
        assertEquals(Arrays.asList("火", "车"), segment().getWordList("火车"));
    }
}
