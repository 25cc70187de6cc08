/*
 * Lists phone contacts as rows of name and phone, with a letter header shown only on the first row
 * of each initial. getView recycles rows through a tagged ViewHolder. To decide on the header, it
 * maps the row to the upper-cased first character of its sort letters with getSectionForPosition,
 * then maps that back to the first row with the same character with getPositionForSection. Headers
 * come out right only if contacts sharing an initial sit together in the list; getCount calls size
 * directly, so the list must be non-null.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garretor.user.R;
import com.garretor.user.entity.ContactsInfo;

import java.util.List;

/**
 * 手机联系人列表的adapter. The list comes sorted by sort letter; the first contact of each letter
 * shows that letter above its name and phone.
 */
public class ContactsAdapter extends BaseAdapter {

    private Context mContext;
    private List<ContactsInfo> mList;

    public ContactsAdapter(Context context, List<ContactsInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContactsInfo info = mList.get(position);
        //每个字母的第一个联系人上方显示该字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            // For sort letters A, a, B at rows 0 to 2: row 1 maps to section 65, whose first row
            // is 0, so its header hides. Row 2 maps to 66, first found at 2, so it shows B. A row
            // with no letters maps to -1 and shows its header only if it is the first such row.
            holder.mItemContactsCatalog.setText(info.getSortLetters());
            holder.mItemContactsCatalog.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows without a header take no header space. A
            // recycled view may still have one visible, so it is reset here.
            holder.mItemContactsCatalog.setVisibility(View.GONE);
        }
        holder.mItemContactsName.setText(info.getUserName());
        holder.mItemContactsPhone.setText(info.getUserPhone());
        return convertView;
    }

    /**
     * The first character of the sort letter at position, or -1 if it has none.
     */
    private int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        // Upper-casing lets a and A fall in one section; the char is returned as its int code.
        return TextUtils.isEmpty(letters) ? -1 : letters.toUpperCase().charAt(0);
    }

    /**
     * The position of the first contact whose sort letter starts with the character section, or
     * -1 if no contact has it.
     */
    public int getPositionForSection(int section) {
        // Scans from row 0 and stops at the first match, so the result is the lowest index with
        // that section; this runs once per bound row.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        @Bind(R.id.itemContactsCatalog)
        TextView mItemContactsCatalog;
        @Bind(R.id.itemContactsName)
        TextView mItemContactsName;
        @Bind(R.id.itemContactsPhone)
        TextView mItemContactsPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
