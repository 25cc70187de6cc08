/*
 * A contact record with two separate name and phone pairs, one for the phone book and one for
 * history passengers, plus the sort letters the phone-book list groups by. ContactsAdapter reads
 * userName, userPhone and sortLetters. HistoryPassengerAdapter reads passengerName and
 * passengerPhone, so filling the wrong pair leaves that list's texts empty.
 */
package com.garretor.user.entity;

/**
 * A passenger contact: from the phone book (userName, userPhone, sortLetters) or from the
 * history passengers the server returns (passengerName, passengerPhone).
 */
public class ContactsInfo {
    private String userName; //联系人姓名

    private String userPhone; //联系人电话

    private String sortLetters; //拼音首字母

    private String passengerName; //历史乘车人姓名

    private String passengerPhone; //历史乘车人电话

    public ContactsInfo() {
    }

    /**
     * Fills only the phone-book pair. sortLetters stays null until set, and such a contact maps to
     * section -1 in ContactsAdapter.
     */
    public ContactsInfo(String userName, String userPhone) {
        this.userName = userName;
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    @Override
    public String toString() {
        // Prints all five fields, with unset ones shown as the text null.
        return "ContactsInfo{" +
                "userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                '}';
    }
}
