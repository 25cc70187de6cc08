/*
 * Feeds a RecyclerView with one item per CallCarLayoutInfo, showing its image on a
 * FloatingActionButton and its description beneath it, and never shows more than twelve items. A
 * tap on the button is passed to the listener given to setOnItemClickListener as the item's
 * adapter position. Binding attaches the click handler only when a listener already exists, so the
 * listener is expected to be set before the list first binds its items.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.entity.CallCarLayoutInfo;
import com.melnykov.fab.FloatingActionButton;

import java.util.List;

public class CallCarRecyclerAdapter extends RecyclerView.Adapter<CallCarRecyclerAdapter.CallCarViewHolder> {
    private Context mContext;
    private List<CallCarLayoutInfo> mList;

    public CallCarRecyclerAdapter(Context context, List<CallCarLayoutInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public CallCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_call_car_layout, null);

        return new CallCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CallCarViewHolder holder, int position) {
        holder.mImageView.setImageResource(mList.get(position).getFunctionImageId());
        holder.mTextView.setText(mList.get(position).getFunctionDesc());
        // Only holders bound after setOnItemClickListener get a click handler; a holder bound
        // earlier keeps none until it is bound again.
        if (mListener != null) {
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the
                    // bind-time position, so the index reported is the item's current one.
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    //最多显示12项
    @Override
    public int getItemCount() {
        // Caps the count at twelve: a list of 15 shows items 0 to 11, and a list of 5 shows all 5;
        // items past index 11 are never bound.
        return mList.size() <= 12 ? mList.size() : 12;
    }

    static class CallCarViewHolder extends RecyclerView.ViewHolder {
        private FloatingActionButton mImageView;
        private TextView mTextView;

        public CallCarViewHolder(View itemView) {
            super(itemView);
            mImageView = (FloatingActionButton) itemView.findViewById(R.id.itemCallCarImage);
            mTextView = (TextView) itemView.findViewById(R.id.itemCallCarText);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

}
