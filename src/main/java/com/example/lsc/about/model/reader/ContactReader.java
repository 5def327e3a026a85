/*
 * Reads every phone number entry from the contacts provider and groups the entries by contact id
 * into ContactInfo objects. It returns them sorted by a pinyin key built from each contact's
 * display name. All work happens in the constructor: readPhoneContacts fills the contacts map,
 * copies its values into contactsList and sorts that list, which getContacts then returns
 * directly. Numbers are stored with spaces removed, and entries with an empty number are skipped.
 */
package com.example.lsc.about.model.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.example.lsc.about.model.entity.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactReader {
    private Context context;
    /**
     * Keyed by contact id, so several phone rows of one contact merge into one entry.
     */
    private Map<Long,ContactInfo> contacts;


    public ContactReader(Context context){
        this.context = context;
        contacts = new HashMap<>();
        contacts.clear();
        readPhoneContacts();
    }
    public List<ContactInfo> getContacts(){
        return contactsList;
    }

    /**
     * Declared below the constructor, but Java runs field initializers before the constructor
     * body, so the list exists when readPhoneContacts fills it.
     */
    private List<ContactInfo> contactsList = new ArrayList<>();
    private static final String[] PHONES_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID };

    private void readPhoneContacts() {
        ContentResolver resolver = context.getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,PHONES_PROJECTION, null,null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

        // Uppercase with no tone marks and ü written as V, so a key reads as a plain run of
        // letters.
        HanyuPinyinOutputFormat hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
        hanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        hanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        hanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        /**
         遍历查询结果，获取系统中所的联系人
         **/
        if(phoneCursor != null){
            int PHONES_DISPLAY_NAME_INDEX = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int PHONES_NUMBER_INDEX = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int PHONES_CONTACT_ID_INDEX = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            while(phoneCursor.moveToNext()){
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                if(TextUtils.isEmpty(phoneNumber))
                    continue;

                phoneNumber = phoneNumber.replaceAll(" ","");
                // Only the first row seen for a contact sets its name and sort key; later rows
                // only add numbers.
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                //得到联系人信息
                ContactInfo contactInfo = contacts.get(contactid);
                if(contactInfo != null){
                    contactInfo.addPhoneNumber(phoneNumber);
                    contacts.put(contactid,contactInfo);
                }
                else{
                    String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                    //得到拼音
                    String sortKey = "";
                    // The key concatenates the syllable of each Han character; later characters
                    // without pinyin are skipped. A contact without a name gets an empty key.
                    for(int i=0; contactName != null && i<contactName.length(); i++) {
                        try {
                            //将拼音用数组存储起来
                            String[] pinYinArray = PinyinHelper.toHanyuPinyinStringArray(contactName.charAt(i) , hanyuPinyinOutputFormat);
                            //只要得到拼音的第一位即可
                            if(pinYinArray != null)
                                sortKey+=pinYinArray[0];
                            else if(i == 0){
                                // Reached when the first character has no pinyin, such as a Latin
                                // letter or digit. The whole key becomes "#", which compareTo
                                // places before any key starting with an uppercase letter.
                                sortKey = "#";
                                break;
                            }
                        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                            // A failed conversion only skips that character.
                            badHanyuPinyinOutputFormatCombination.printStackTrace();
                        }
                    }
                    contacts.put(contactid , new ContactInfo( contactName ,phoneNumber , contactid , sortKey));
                }
            }
            phoneCursor.close();
        }
        //将所有联系人放进一个链表中
        for (Map.Entry<Long, ContactInfo> entry : contacts.entrySet()) {
            contactsList.add(entry.getValue());
        }
        /**
         排序
         **/
        Comparator com = new Comparator<ContactInfo>(){
            @Override
            public int compare(ContactInfo baseContact1, ContactInfo baseContact2) {
                String sortKey1 = baseContact1.getSortKey();
                String sortKey2 = baseContact2.getSortKey();
                // Plain String comparison by character code, so "ZHANG" sorts after "LI". The
                // display-name order the query returned is discarded.
                return sortKey1.compareTo(sortKey2);
            }
        };
        Collections.sort(contactsList, com);
    }

}
