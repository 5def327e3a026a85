/*
 * Builds a sorted contact list from the phone-number rows of the contacts provider. The
 * constructor runs readPhoneContacts, which reads every phone row, strips spaces and hyphens from
 * the number and groups rows by contact id. Each contact becomes one ContactInfo holding all its
 * numbers, with a pinyin sort key taken from the first row's name. The grouped contacts are then
 * copied into a list sorted by that key, which getContacts returns.
 */
package lsc.space.about.model.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lsc.space.about.model.entity.ContactInfo;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactReader {

    private static final String[] PHONES_PROJECTION = new String[] { "display_name", "data1", "contact_id" };

    private List<ContactInfo> contactsList = new ArrayList<ContactInfo>();

    /**
     * Keyed by contact id. The first row seen for a contact creates its entry, and later rows only
     * add numbers.
     */
    private Map<Long, ContactInfo> contacts = new HashMap<Long, ContactInfo>();

    private Context context;


    public ContactReader(Context context) {
        this.context = context;
        contacts.clear();
        readPhoneContacts();
    }

    public List<ContactInfo> getContacts() {
        return contactsList;
    }

    private void readPhoneContacts() {
        ContentResolver resolver = context.getContentResolver();
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION,
                null, null, "display_name");

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Output is uppercase with no tone marks and with ü written as V, so "吕" reads as "LV".
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        if (phoneCursor != null) {
            int PHONES_DISPLAY_NAME_INDEX = phoneCursor.getColumnIndex("display_name");
            int PHONES_NUMBER_INDEX = phoneCursor.getColumnIndex("data1");
            int PHONES_CONTACT_ID_INDEX = phoneCursor.getColumnIndex("contact_id");

            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // Rows with a null or empty number are skipped entirely, so a contact whose
                // numbers are all empty never appears.
                if (TextUtils.isEmpty(phoneNumber)) continue;
                // The regex removes spaces and hyphens, so "12-34 56" becomes "123456".
                phoneNumber = phoneNumber.replaceAll(" |-", "");
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                ContactInfo item = contacts.get(contactid);
                // Name and sort key come from the first row only, and later rows for the same id
                // never change them.
                if (item != null) {
                    item.addPhoneNumber(phoneNumber);
                    contacts.put(contactid, item);
                    continue;
                }
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                // sort key is the pinyin of the name; names not starting with a Chinese character go under "#"
                String sortKey = "";
                // Each Chinese character adds its first pinyin reading, for example "李四" becomes
                // "LISI"; other characters after the first are skipped. A contact without a name
                // gets an empty key.
                for (int i = 0; contactName != null && i < contactName.length(); i++) {
                    try {
                        String pinYinArray[] = PinyinHelper.toHanyuPinyinStringArray(contactName.charAt(i), format);
                        // For a character with several readings, only the first array entry is
                        // used.
                        if (pinYinArray != null) sortKey += pinYinArray[0];
                        else if (i == 0) { sortKey = "#"; break; }
                    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        // A format error is printed, that character is skipped, and the loop goes
                        // on.
                        badHanyuPinyinOutputFormatCombination.printStackTrace();
                    }
                }
                contacts.put(contactid, new ContactInfo(contactName, phoneNumber, contactid, sortKey));
            }
            phoneCursor.close();
        }
        // HashMap order is arbitrary, so the list only gets a defined order from the sort below.
        for (Map.Entry<Long, ContactInfo> item : contacts.entrySet())
            contactsList.add(item.getValue());
        Comparator comp = new Comparator<ContactInfo>() {
            @Override
            public int compare(ContactInfo baseContact1, ContactInfo baseContact2) {
                String pinyin1 = baseContact1.getSortKey();
                String pinyin2 = baseContact2.getSortKey();
                // This is plain String comparison, so "#" sorts before any uppercase letter and an
                // empty key sorts before everything. Equal keys keep the copied map order because
                // Collections.sort is stable.
                return pinyin1.compareTo(pinyin2);
            }
        };
        java.util.Collections.sort(contactsList, comp);
    }
}
