/*
 * Reads the device's phone contacts and lets the user pick one, returning the name and number to
 * the caller with result code 5. initData loads the contacts synchronously behind a loading
 * dialog, gives each one an uppercase initial from the pinyin of its name, sorts them with
 * PinyinComparator and shows them through an alpha animation adapter. Touching a letter on the
 * side bar scrolls to the first contact filed under that letter.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garretor.user.R;
import com.garretor.user.adapter.ContactsAdapter;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.ContactsInfo;
import com.garretor.user.utils.AnimationAdapterUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.choosecontacts.CharacterParser;
import com.garretor.user.views.choosecontacts.PinyinComparator;
import com.garretor.user.views.choosecontacts.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {
    @Bind(R.id.contactsListView)
    ListView mContactsListView;
    @Bind(R.id.contactsDialog)
    TextView mContactsDialog;
    @Bind(R.id.contactSideBar)
    SideBar mContactSideBar;
    private ContactsAdapter adapter; // 适配器
    private LoadingDialog mDialog;
    private CharacterParser characterParser;// 汉字转换成拼音的类
    private PinyinComparator pinyinComparator;// 根据拼音来排列ListView里面的数据类

    /**
     * Replaced by the result of getContacts, which is null when the read fails.
     */
    private List<ContactsInfo> SourceDateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.contactsBack));
        initData();
    }

    private void initData() {
        mDialog = new LoadingDialog(this);
        mDialog.show();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mContactSideBar.setTextView(mContactsDialog);
        mContactSideBar.setOnTouchingLetterChangedListener(this);
        SourceDateList = getContacts();
        // After a failed read or an empty contact list, adapter stays null.
        // onTouchingLetterChanged checks for that, and the list shows nothing.
        if (SourceDateList != null && SourceDateList.size() != 0) {
            // The returned list holds new ContactsInfo copies that carry sort letters. Contacts
            // whose name gives empty pinyin are dropped.
            SourceDateList = sortContacts(SourceDateList);
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new ContactsAdapter(this, SourceDateList);
            //加载动画
            mContactsListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mContactsListView));
        }
        mDialog.dismiss();
    }

    @OnClick(R.id.contactsBack)
    public void onClick() {
        finish();
    }

    @OnItemClick(R.id.contactsListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        intent.putExtra("userName",((ContactsInfo) adapter.getItem(position)).getUserName());
        intent.putExtra("userPhone",((ContactsInfo) adapter.getItem(position)).getUserPhone());
        // The caller must check for result code 5 to read the userName and userPhone extras.
        setResult(5, intent);
        finish();
    }

    //侧边栏点击事件
    @Override
    public void onTouchingLetterChanged(String letter) {
        if (adapter == null) {
            return;
        }
        // The first character of the touched letter is used as the section key. A result of -1
        // means no contact is filed under it, and the list is not moved.
        int position = adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            mContactsListView.setSelection(position);
        }
    }

    public ArrayList<ContactsInfo> getContacts() {
        ArrayList<ContactsInfo> listMembers = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // All four columns are requested, ordered by the provider's primary sort key, but only
            // the name and number are read below.
            cursor = getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract
                    .CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            while (cursor != null && cursor.moveToNext()) {
                String userName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String userPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Only a literal +86 prefix is stripped; for example, "+861234" becomes "1234".
                // Other formats are kept as they are.
                if (userPhone.startsWith("+86")) {
                    userPhone = userPhone.substring(3, userPhone.length());
                }
                ContactsInfo contact = new ContactsInfo(userName, userPhone);
                listMembers.add(contact);
            }
            assert cursor != null;
            // This close is reached only after the loop finishes without throwing.
            cursor.close();
        } catch (Exception e) {
            // Null rather than an empty list signals failure, and initData checks for both. A
            // failure inside the read loop leaves the cursor open, so it is closed here.
            if (cursor != null) {
                cursor.close();
            }
            showToast("读取联系人失败");
            listMembers = null;
        }
        return listMembers;
    }

    private List<ContactsInfo> sortContacts(List<ContactsInfo> list) {
        List<ContactsInfo> sortList = new ArrayList<>();

        for (ContactsInfo model : list) {
            ContactsInfo sortModel = new ContactsInfo();
            sortModel.setUserName(model.getUserName());
            sortModel.setUserPhone(model.getUserPhone());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(model.getUserName());
            if (!TextUtils.isEmpty(pinyin)) {
                // The first pinyin character is uppercased; for example, "zhang" gives "Z". Any
                // character outside A to Z, such as a digit, is filed under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                //正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                sortList.add(sortModel);
            }
        }
        return sortList;
    }
}
