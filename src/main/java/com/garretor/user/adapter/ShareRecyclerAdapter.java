/*
 * Shows share targets as an icon button with a caption, taking the icon resource and text from
 * each ShareInfo. Clicks on a row report only its current adapter position to a single listener.
 * The listener is read at bind time, so it has to be set before rows are bound (or the list
 * refreshed afterwards) for taps to reach it.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.entity.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The empty ArrayList is replaced by the constructor's list, which is kept by reference rather
     * than copied.
     */
    private List<ShareInfo> mList = new ArrayList<>();

    public ShareRecyclerAdapter(Context context, List<ShareInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mShareImage.setImageResource(mList.get(position).getImageResId());
        holder.mShareImageDesc.setText(mList.get(position).getImageDesc());
        // Only holders bound while a listener is set get a click handler; rows bound earlier stay
        // unclickable until they are bound again, and a recycled holder keeps the handler it was
        // given last.
        if (mListener != null) {
            holder.mItemShareImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reports where the row is now, not where it was when
                    // bound.
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private FloatingActionButton mShareImage;
        private TextView mShareImageDesc;
        private LinearLayout mItemShareImageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mShareImage = (FloatingActionButton) itemView.findViewById(R.id.shareImage);
            mShareImageDesc = (TextView) itemView.findViewById(R.id.shareImageDesc);
            mItemShareImageLayout = (LinearLayout) itemView.findViewById(R.id.itemShareImageLayout);
        }
    }

    /**
     * Receives only the position; the caller looks up the ShareInfo in its own list.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
