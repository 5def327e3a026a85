/*
 * Checks CallsParser's totals for one number over five calls of types 1, 2, 2, 3 and 5. The
 * assertions pin the rules: a type 2 call of 0 seconds counts as outMissed, and type 3 counts as
 * inMissed. Only answered calls add to the durations. hourNumber counts every call at its hour of
 * day, and sum counts all five calls.
 */
package lsc.space.about.model.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lsc.space.about.model.entity.CallValue;
import lsc.space.about.module.contacts.Phone;

import static lsc.space.about.module.contacts.Phone.time;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CallsParserTest {

    @Test
    public void countsEachTypeAndTreatsAZeroSecondDialledCallAsMissedByTheOtherSide() {
        // Calls at 0:10 and 23:50 check that both ends of the day land in their own hour slots, 0
        // and 23.
        Phone.install()
                .call("5550100", 60, time(1, 0, 10), 1)
                .call("5550100", 30, time(1, 23, 50), 2)
                .call("5550100", 0, time(2, 23, 0), 2)
                .call("5550100", 0, time(3, 7, 0), 3)
                .call("5550100", 0, time(3, 7, 5), 5);
        CallValue value = new CallsParser(RuntimeEnvironment.getApplication(), new String[]{"5550100"}).getCallValue();
        assertEquals(1, value.getInComing());
        assertEquals(1, value.getOutGoing());
        assertEquals(1, value.getOutMissed());
        assertEquals(1, value.getInMissed());
        // The four kind counters add up to 4 while sum is 5, so the type 5 call is counted only in
        // sum and in hourNumber (7:00 and 7:05 give slot 7 its 2).
        assertEquals(5, value.getSum());
        assertEquals(60, value.getInDuration());
        assertEquals(30, value.getOutDuration());
        assertEquals(1, value.getHourNumber()[0]);
        assertEquals(2, value.getHourNumber()[23]);
        assertEquals(2, value.getHourNumber()[7]);
    }
}
