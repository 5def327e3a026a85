/*
 * Fills the phone with contact rows and reads them back through ContactReader, checking the sort
 * key each contact gets, the resulting order, and how rows that share a contact id are merged and
 * their numbers cleaned.
 */
package lsc.space.about.module.contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lsc.space.about.model.entity.ContactInfo;
import lsc.space.about.model.reader.ContactReader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactReaderTest {

    /**
     * Each call builds a new reader on the test application, so it sees whatever the preceding
     * Phone calls inserted.
     */
    private static List<ContactInfo> read() {
        return new ContactReader(RuntimeEnvironment.getApplication()).getContacts();
    }

    @Test
    public void sortsByPinyinKeyWithLatinNamesFirstAndKeepsNamelessContacts() {
        Phone.install().contact(1, "张三", "13800138000").contact(2, "Bob", "5550100")
                .contact(3, "李四", "13900139000").contact(4, "阿May", "5550101").contact(5, null, "5550102");
        List<ContactInfo> contacts = read();
        String[] keys = new String[contacts.size()];
        for (int i = 0; i < keys.length; i++) keys[i] = contacts.get(i).getSortKey();
        // The nameless contact gets the empty key and sorts first, Bob, a Latin name, is filed
        // under #, and the others follow by pinyin key.
        assertArrayEquals(new String[]{"", "#", "A", "LISI", "ZHANGSAN"}, keys);
        assertEquals("Bob", contacts.get(1).getName());
        assertEquals(5, new com.example.lsc.about.model.reader.ContactReader(RuntimeEnvironment.getApplication())
                .getContacts().size());
    }

    @Test
    public void mergesTheRowsOfOneContactCleansNumbersAndSkipsEmptyOnes() {
        Phone.install().contact(7, "张三", "138-0013 8000").contact(7, "张三", "5550100").contact(8, "王五", "");
        List<ContactInfo> contacts = read();
        assertEquals(1, contacts.size());
        // The two rows of contact 7 become one contact whose first number loses its dashes and
        // space and gains a +86 form, while contact 8, with an empty number, is dropped.
        assertArrayEquals(new String[]{"13800138000", "+8613800138000", "5550100"}, contacts.get(0).getPhoneNumber());
    }
}
