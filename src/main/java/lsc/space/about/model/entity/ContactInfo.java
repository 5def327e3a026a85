/*
 * Represents a contact with an id, a name, a sort key and a growing list of phone numbers. The
 * first number is added through the same rule as any later one.
 */
package lsc.space.about.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private String name;
    private List<String> phoneNumbers;
    private String sortKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortKey() {
        return sortKey;
    }

    /**
     * The list must exist before addPhoneNumber runs, or that call would fail.
     */
    public ContactInfo(String name, String phoneNumber, Long id, String sortKey) {
        this.name = name;
        this.phoneNumbers = new ArrayList<>();
        this.addPhoneNumber(phoneNumber);
        this.sortKey = sortKey;
        this.id = id;
    }

    /**
     * Copies the list into a new array, so changing the result leaves the contact's numbers
     * untouched.
     */
    public String[] getPhoneNumber() {
        String[] strArr = new String[phoneNumbers.size()];
        phoneNumbers.toArray(strArr);
        return strArr;
    }

    /**
     * A number of exactly 11 characters is stored twice. For example, "13812345678" adds both
     * "13812345678" and "+8613812345678". A null number is added first, and then length() throws a
     * NullPointerException.
     */
    public void addPhoneNumber(String phoneNumber) {
        phoneNumbers.add(phoneNumber);
        if (phoneNumber.length() == 11) {
            phoneNumbers.add("+86" + phoneNumber);
        }
    }


}
