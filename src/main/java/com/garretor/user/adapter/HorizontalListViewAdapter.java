/*
 * Shows the stations of a commuting-bus route as a horizontal list, with one row per entry in the
 * message's driver distance list. Each row shows the station whose sequence equals position + 1,
 * so rows follow station sequence rather than list order. Styling is applied in three steps: the
 * driver's first sorted station is highlighted, the bus icon and arrows are placed from the first
 * and second sorted stations, and the caller's chosen station is highlighted last.
 * choiceStationNumber is set only in the constructor.
 */
package com.garretor.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretor.user.R;
import com.garretor.user.entity.CommutingBusMessage;

public class HorizontalListViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Route data read on every call: getCount, getItem and getView use its driver distance list,
     * and getView also reads the first and second sorted driver stations.
     */
    private CommutingBusMessage mStations;
    /**
     * Sequence number of the chosen station; each row compares its own sequence with it to decide
     * the selected styling.
     */
    private int choiceStationNumber;

    public HorizontalListViewAdapter(Context context, CommutingBusMessage stations, int choiceStationNumber) {
        mContext = context;
        mStations = stations;
        this.choiceStationNumber = choiceStationNumber;
    }

    @Override
    public int getCount() {
        return mStations.getDriverDistanceList().size();
    }

    @Override
    public Object getItem(int position) {
        return mStations.getDriverDistanceList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CommutingBusMessage.DriverDistance station = null;
        // Scans every station for every row, so drawing n rows costs n squared steps. Sequences
        // are expected to run from 1 to the list size, so row 0 shows sequence 1. If two entries
        // share a sequence the last one wins, and if none matches, station stays null.
        for (int i = 0; i < mStations.getDriverDistanceList().size(); i++) {
            int sequence = mStations.getDriverDistanceList().get(i).getStationSequence();
            if (position + 1 == sequence) {
                station = mStations.getDriverDistanceList().get(i);
            }
        }
        // A row with no matching sequence shows a toast and keeps a recycled view's previous texts
        // and styling, because everything that rewrites them below runs only when station is not
        // null.
        if (station == null) {
            Toast.makeText(mContext, "报空", Toast.LENGTH_SHORT).show();
        }
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_station_lists, null);
            holder.stationName = (TextView) convertView.findViewById(R.id.station_name);
            holder.stationNumber = (TextView) convertView.findViewById(R.id.station_number);
            holder.stationIcon = (ImageView) convertView.findViewById(R.id.station_icon);
            holder.stationName2 = (TextView) convertView.findViewById(R.id.station_name2);
            holder.commutingBusIcon = (ImageView) convertView.findViewById(R.id.commuting_bus_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (station != null) {
            holder.stationNumber.setText(String.valueOf(station.getStationSequence()));
            String name = station.getStationName();
            // Names longer than eight characters are split over two lines: a ten-character name
            // puts characters 0 to 7 in stationName and characters 8 and 9 in stationName2.
            // Shorter names hide the second line.
            if (name.length() > 8) {
                holder.stationName.setText(name.substring(0, 8));
                holder.stationName2.setVisibility(View.VISIBLE);
                holder.stationName2.setText(name.substring(8, name.length()));
            } else {
                holder.stationName.setText(name);
                holder.stationName2.setVisibility(View.GONE);
            }
            //通勤车当前所在的站点高亮显示
            if (mStations.getSortDriverFirstStation().getStationSequence() == station.getStationSequence()) {
                holder.stationNumber.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stationed));
                holder.stationIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.close_direction));
                holder.stationName.setTextColor(ContextCompat.getColor(mContext, R.color.notice_text_color));
                holder.stationName2.setTextColor(ContextCompat.getColor(mContext, R.color.notice_text_color));
            } else {
                holder.stationNumber.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stationing));
                holder.stationIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.run_direction));
                holder.stationName.setTextColor(ContextCompat.getColor(mContext, R.color.commuting_bus_normal_text_color));
                holder.stationName2.setTextColor(ContextCompat.getColor(mContext, R.color.commuting_bus_normal_text_color));
            }
            //通勤车到达站点
            int beginStation = mStations.getSortDriverFirstStation().getStationSequence();
            // When the first sorted station has the higher sequence, the bus icon goes on the
            // second station with a 50 dp left margin; otherwise it goes on the first station with
            // a 20 dp margin. For example, first 5 and second 3 puts the icon on station 3.
            int endStation = mStations.getSortDriverSecondStation().getStationSequence();
            if (beginStation > endStation) {//过站没到下一站的情况
                if (endStation == station.getStationSequence()) {
                    holder.commutingBusIcon.setVisibility(View.VISIBLE);
                    // Builds new RelativeLayout params from the icon's current ones, so its width
                    // and height are kept, and then sets only the left margin.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.commutingBusIcon.getLayoutParams());
                    lp.setMargins(dip2px(mContext, 50), 0, 0, 0);
                    holder.commutingBusIcon.setLayoutParams(lp);
                    // Every path in this block sets the arrow, so the arrow chosen by the
                    // highlight step above is always replaced here.
                    holder.stationIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.close_direction));
                } else {
                    holder.stationIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.run_direction));
                    holder.commutingBusIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                if (beginStation == station.getStationSequence()) {
                    holder.commutingBusIcon.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(holder.commutingBusIcon.getLayoutParams());
                    lp.setMargins(dip2px(mContext, 20), 0, 0, 0);
                    holder.commutingBusIcon.setLayoutParams(lp);
                    holder.stationIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.close_direction));
                } else {
                    holder.stationIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.run_direction));
                    holder.commutingBusIcon.setVisibility(View.INVISIBLE);
                }
            }
            //选择的站点
            if (choiceStationNumber == station.getStationSequence()) {
                // The chosen station is highlighted even when it is not the driver's first
                // station. An unchosen row that is the first station keeps its highlight from
                // above, and any other row is reset to normal colours.
                holder.stationNumber.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stationed));
                holder.stationName.setTextColor(ContextCompat.getColor(mContext, R.color.notice_text_color));
                holder.stationName2.setTextColor(ContextCompat.getColor(mContext, R.color.notice_text_color));
            } else if (mStations.getSortDriverFirstStation().getStationSequence() != station.getStationSequence()) {
                holder.stationNumber.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stationing));
                holder.stationName.setTextColor(ContextCompat.getColor(mContext, R.color.commuting_bus_normal_text_color));
                holder.stationName2.setTextColor(ContextCompat.getColor(mContext, R.color.commuting_bus_normal_text_color));
            }
        }

        // The last row hides its arrow and every other row shows it again, since a recycled view
        // may come from the last position. This runs even when station is null.
        if (position == mStations.getDriverDistanceList().size() - 1) {
            holder.stationIcon.setVisibility(View.GONE);
        } else {
            holder.stationIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the five views found once per inflated row; getView stores it in the view's tag so
     * recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView stationName;
        TextView stationName2;
        TextView stationNumber;
        ImageView stationIcon;
        ImageView commutingBusIcon;
    }

    //根据手机分辨率从 dp 的单位 转成为 px(像素)
    public int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应多少个像素）
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 50 dp at density 2.0 gives 100.5, which the cast truncates to 100, and 20
        // dp at density 1.5 gives 30.5, which becomes 30.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }
}
