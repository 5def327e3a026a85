/*
 * Checks KeyWordParser with the keyword "晚" over four messages. Occurrences are counted inside
 * each message and added to the side that wrote it. Each message that holds the keyword is listed
 * once, oldest first.
 */
package lsc.space.about.model.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lsc.space.about.model.entity.KeyWordValue;
import lsc.space.about.module.contacts.Phone;

import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyWordParserTest {

    @Test
    public void countsEveryOccurrenceBySideAndListsEachMatchingMessageOnce() {
        Phone.install()
                .sms("5550100", "早上好，晚上好，晚安", time(1, 8, 0), 1)
                .sms("5550100", "晚", time(1, 9, 0), 1)
                .sms("5550100", "晚饭好晚", time(1, 10, 0), 2)
                .sms("5550100", "明天见", time(1, 12, 0), 2);
        KeyWordValue value = new KeyWordParser(RuntimeEnvironment.getApplication(), new String[]{"5550100"}, "晚")
                .getKeyWordValue();
        // The received messages hold 2 + 1 = 3 occurrences and the sent "晚饭好晚" holds 2, giving sum
        // 5. "明天见" has none, so 3 messages are listed, with the 10:00 one last at index 2.
        assertEquals(3, value.getInNumber());
        assertEquals(2, value.getOutNumber());
        assertEquals(5, value.getSum());
        assertEquals(3, value.getList().size());
        assertEquals("晚饭好晚", value.getList().get(2).getText());
    }
}
