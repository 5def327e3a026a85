/*
 * Checks SmsParser with two given numbers over four messages. Only the three received from those
 * numbers count; the message sent to "5550199" is left out. With no sent messages left,
 * getSendValue returns null rather than an empty value. The received ones are ordered by date, not
 * by insertion, so "先到的" is first and "后来的" last.
 */
package lsc.space.about.model.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lsc.space.about.model.entity.SmsValue;
import lsc.space.about.module.contacts.Phone;

import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SmsParserTest {

    @Test
    public void countsEachSideOfTheGivenNumbersOldestFirstAndLeavesAMissingSideNull() {
        Phone.install()
                .sms("5550100", "后来的", time(2, 23, 59), 1)
                .sms("5550101", "先到的", time(1, 0, 0), 1)
                .sms("5550100", "中间的", time(1, 23, 0), 1)
                .sms("5550199", "别人的", time(1, 12, 0), 2);
        SmsParser parser = new SmsParser(RuntimeEnvironment.getApplication(), new String[]{"5550100", "5550101"});
        assertNull(parser.getSendValue());
        SmsValue received = parser.getReceiveValue();
        assertEquals(3, received.getSumNumber());
        assertEquals("先到的", received.getFirstSMS().getText());
        assertEquals("后来的", received.getLastSMS().getText());
        // 0:00 fills slot 0, and 23:00 and 23:59 on different days both fill slot 23, so the
        // counts go by hour of day alone.
        assertEquals(1, received.getHourNumber()[0]);
        assertEquals(2, received.getHourNumber()[23]);
    }
}
