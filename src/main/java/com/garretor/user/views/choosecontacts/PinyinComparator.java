/*
 * Compares sort letters as strings, with a special case that sends "#" to the end.
 */
package com.garretor.user.views.choosecontacts;

import com.garretor.user.entity.ContactsInfo;

import java.util.Comparator;

/**
 * Orders contacts by their sort letters, A to Z, with '#' (no Latin initial) after every letter.
 */
public class PinyinComparator implements Comparator<ContactsInfo> {

    @Override
    public int compare(ContactsInfo o1, ContactsInfo o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 || other2) {
            // Two "#" entries are equal; "#" against "B" gives 1, so "B" comes first.
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
