/*
 * Shows car types in a horizontal list, loading each type's image with Glide and its name into a
 * cached view holder. The list passed in is kept by reference and read on each bind, so changes to
 * it show after the adapter is notified. Taps are only passed on: the adapter hands the tapped
 * row's name and check views and its position to one registered listener, which must update the
 * selected look itself.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garretor.user.R;
import com.garretor.user.entity.CarTypeInfo;
import com.garretor.user.net.Api;
import com.garretor.user.utils.ScreenUtils;
import com.garretor.user.utils.StringUtils;

import java.util.List;

/**
 * Horizontal list of car types. The first row is drawn as selected when bound, the others as
 * unselected, and taps go to the listener with the row's name and check views.
 */
public class ServiceCarRecyclerAdapter extends RecyclerView.Adapter<ServiceCarRecyclerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Read for the item count, the item widths and each row's data; an empty list would make the
     * width division in onCreateViewHolder divide by zero.
     */
    private List<CarTypeInfo> mList;

    public ServiceCarRecyclerAdapter(Context context, List<CarTypeInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontial_listview_layout, null);
        // Up to three items share the width ScreenUtils returns, and longer lists give each item a
        // third of it, so about three show at once and the rest scroll. For a width of 1080, two
        // items get 540 each and five items get 360 each.
        if (mList.size() <= 3) {
            view.setMinimumWidth(ScreenUtils.getScreenWidth(mContext, 0) / mList.size());
        } else {
            view.setMinimumWidth(ScreenUtils.getScreenWidth(mContext, 0) / 3);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The stored image path loses its first three characters before Api.imageUrl is prefixed,
        // so "abcimg/1.png" becomes Api.imageUrl + "img/1.png"; an empty path gives null, which
        // Glide receives as the load source.
        String carTypeImage = StringUtils.isEmpty(mList.get(position).getCarTypeImage()) ? null :
                Api.imageUrl + mList.get(position).getCarTypeImage().substring(3, mList.get(position).getCarTypeImage().length());
        // Glide decodes the image at 170 by 170 pixels whatever the view's size.
        Glide.with(mContext).load(carTypeImage).override(170, 170).into(holder.mItemServiceCarImage);
        // Position 0 gets the selected colour and icon here, and every other row the unselected
        // ones, as a recycled holder may carry the selected look. Later changes are left to the
        // click listener.
        if (position == 0) {
            holder.mItemServiceCarName.setTextColor(mContext.getResources().getColor(R.color.edit_text_focus_stroke_color));
            holder.mIemServiceCarSelected.setImageResource(R.drawable.icon_car_selected);

        } else {
            holder.mItemServiceCarName.setTextColor(mContext.getResources().getColor(R.color.edit_text_hint_color));
            holder.mIemServiceCarSelected.setImageResource(0);
        }
        holder.mItemServiceCarName.setText(mList.get(position).getCarTypeName());
        // The listener is read when the tap happens, so one set after binding still gets taps, and
        // getAdapterPosition gives the row's current position rather than the one it was bound at.
        holder.mItemServiceCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(holder.mItemServiceCarName, holder.mIemServiceCarSelected, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the name, image, check mark and clickable row views once per inflated item so
     * binding does no further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mItemServiceCarName;
        private ImageView mItemServiceCarImage;
        private ImageView mIemServiceCarSelected;
        private LinearLayout mItemServiceCarLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemServiceCarName = (TextView) itemView.findViewById(R.id.itemServiceCarName);
            mItemServiceCarImage = (ImageView) itemView.findViewById(R.id.itemServiceCarImage);
            mIemServiceCarSelected = (ImageView) itemView.findViewById(R.id.itemServiceCarSelected);
            mItemServiceCarLayout = (LinearLayout) itemView.findViewById(R.id.itemServiceCarLayout);
        }
    }

    private ItemClickListener mListener;

    /**
     * Gets the tapped row's name and check views so the caller can restyle that row directly, plus
     * its current adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(TextView view, ImageView imageView, int position);
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }
}
