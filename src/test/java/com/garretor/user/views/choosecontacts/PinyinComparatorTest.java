/*
 * Checks that PinyinComparator puts contacts in sort-letter order with every '#' entry after the
 * letters, and that CharacterParser turns Chinese characters into lowercase pinyin while Latin
 * text passes through. The contact helper gives each entry its sort letter before the list is
 * sorted.
 */
package com.garretor.user.views.choosecontacts;

import static org.junit.Assert.assertEquals;

import com.garretor.user.entity.ContactsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PinyinComparatorTest {

    private static ContactsInfo contact(String name) {
        // The sort letter as ContactsActivity makes it: the first pinyin letter, or '#'.
        ContactsInfo info = new ContactsInfo(name, "13800000000");
        // Any first character outside A to Z gets '#'. "8号司机" starts with "8" and "@home" starts
        // with "@", so both get '#'.
        String first = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
        info.setSortLetters(first.matches("[A-Z]") ? first : "#");
        return info;
    }

    @Test
    public void contactsSortByPinyinLetterWithHashLast() {
        List<ContactsInfo> list = new ArrayList<>();
        list.add(contact("8号司机"));
        list.add(contact("张三"));
        list.add(contact("Bob"));
        list.add(contact("李四"));
        list.add(contact("安娜"));
        list.add(contact("@home"));
        list.add(contact("王五"));

        Collections.sort(list, new PinyinComparator());

        List<String> letters = new ArrayList<>();
        for (ContactsInfo info : list) {
            letters.add(info.getSortLetters());
        }
        // The two '#' entries sort last. Only their letters are checked, not their order between
        // themselves.
        assertEquals("[A, B, L, W, Z, #, #]", letters.toString());
        assertEquals("安娜", list.get(0).getUserName());
        // 张三 has the letter Z, which is the fifth of the five letters A, B, L, W, Z, so it sits at
        // index 4.
        assertEquals("张三", list.get(4).getUserName());
    }

    @Test
    public void chineseNamesBecomeTheirPinyin() {
        assertEquals("zhangsan", CharacterParser.getInstance().getSelling("张三"));
        assertEquals("Bob li", CharacterParser.getInstance().getSelling("Bob 李"));
    }
}
