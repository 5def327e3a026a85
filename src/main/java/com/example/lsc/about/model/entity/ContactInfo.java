/*
 * Represents a contact with a name, sort key, id and a growing list of phone numbers. Numbers
 * enter through the constructor or addPhoneNumber, and getPhoneNumber returns them all as an
 * array.
 */
package com.example.lsc.about.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo
{

    private String name;
    private List<String> phoneNumbers;
    private String sortKey;
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }


    public String getSortKey()
    {
        return sortKey;
    }


    public ContactInfo(String name, String phoneNumber, Long id, String sortKey)
    {
        this.name = name;
        // The list has to exist before addPhoneNumber runs on the next line, or its add call would
        // throw NullPointerException.
        phoneNumbers = new ArrayList<>();
        addPhoneNumber(phoneNumber);
        this.sortKey = sortKey;
        this.id = id;
    }

    public String[] getPhoneNumber()
    {
        // Copies into a new array, so editing the result leaves the stored list as it is; for
        // example, 13800000000 yields two entries, 13800000000 and +8613800000000.
        String[] numbers = new String[phoneNumbers.size()];
        phoneNumbers.toArray(numbers);
        return numbers;
    }

    /**
     * Duplicates are kept; a null number is added first and then throws NullPointerException at
     * length().
     */
    public void addPhoneNumber(String phoneNumber){
        phoneNumbers.add(phoneNumber);
        // 11-digit numbers are also stored with the +86 country prefix
        if(phoneNumber.length() == 11){
            phoneNumbers.add("+86"+phoneNumber);
        }
    }


}
