/*
 * Lists the drivers the customer has saved and lets one be removed by swiping its row left and
 * tapping the red delete button. onCreate sets up the adapter and swipe menu, then requests the
 * list. The ApiService callbacks fill mDriverList, and a successful cancel removes the row at the
 * position sent with the request. onRequestStart and onRequestFinish show and hide the loading
 * dialog around each call, and a re-login error logs out and opens LoginActivity.
 */
package com.garretor.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.NetworkSettingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CancelCollectionDriverPresenter;
import com.garretor.user.presenter.CollectionDriverListPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.ScreenUtils;
import com.garretor.user.views.swipemenulistview.SwipeMenu;
import com.garretor.user.views.swipemenulistview.SwipeMenuCreator;
import com.garretor.user.views.swipemenulistview.SwipeMenuItem;
import com.garretor.user.views.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏司机: 收藏的司机列表, 左滑删除(取消收藏)
 */
public class CollectionDriverActivity extends BaseActivity implements CollectionDriverListPresenter,
        CancelCollectionDriverPresenter, SwipeMenuListView.OnMenuItemClickListener {

    @Bind(R.id.collectionDriverListView)
    SwipeMenuListView mCollectionDriverListView;
    @Bind(R.id.collectionDriverEmpty)
    TextView mCollectionDriverEmpty;

    /**
     * The adapter holds this same list object, so every callback changes it in place with clear,
     * addAll or remove; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OrderDetailInfo> mDriverList = new ArrayList<>();
    private DriverAdapter mAdapter;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_driver);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.collectionDriverBack));
        mDialog = new LoadingDialog(this);
        mAdapter = new DriverAdapter(this, mDriverList);
        mCollectionDriverListView.setAdapter(mAdapter);
        // Only left swipes open the menu built below.
        mCollectionDriverListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        mCollectionDriverListView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                // The delete button is 90 dp converted to pixels, so it has the same physical
                // width on any screen density.
                deleteItem.setWidth(ScreenUtils.dpToPx(CollectionDriverActivity.this, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });
        mCollectionDriverListView.setOnMenuItemClickListener(this);
        // The request goes out only after mAdapter is set, because the success callback notifies
        // it.
        ApiService.getCollectionDriverList(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.collectionDriverBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collectionDriverBack:
                finish();
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Index 0 is the only menu item, the delete button added by the creator above.
            case 0:
                // The driver id is read now, while the row still exists. position travels with the
                // request and comes back in onCancelCollectionDriverSuccess, which removes that
                // row.
                ApiService.cancelCollectionDriverAction(getCookieInfo(this), getCustomerId(this),
                        mDriverList.get(position).getDriverId(), position, this);
                break;
            default:
                break;
        }
        return false;
    }

    private void showEmpty() {
        // Runs after every list change, so the empty text shows exactly when no drivers remain,
        // including right after the last one is removed.
        mCollectionDriverEmpty.setVisibility(mDriverList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCollectionDriverListSuccess(List<OrderDetailInfo> list) {
        mDriverList.clear();
        // A null list counts as empty, so the screen shows the empty text instead of failing.
        if (list != null) {
            mDriverList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onCollectionDriverListFailure() {
        // A failed load also empties the list, so rows from an earlier load are not left on
        // screen.
        mDriverList.clear();
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void onCancelCollectionDriverSuccess(int position) {
        // Removes the row by the position captured at tap time: with rows [A, B, C], a cancel for
        // position 1 drops B, and C moves up to position 1.
        mDriverList.remove(position);
        mAdapter.notifyDataSetChanged();
        showEmpty();
        showToast("已取消收藏");
    }

    @Override
    public void onCancelCollectionDriverFailure() {
        showToast("取消收藏失败");
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onRequestError() {
        // Network errors open a dialog offering the network settings instead of showing a toast.
        new NetworkSettingDialog(this).show();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Clears the login state before LoginActivity opens; finish takes this screen off the
        // stack so that back doesn't return to it.
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 一行一个收藏的司机: 姓名、电话、车牌
     */
    private static class DriverAdapter extends BaseAdapter {
        private Context mContext;
        private List<OrderDetailInfo> mList;

        DriverAdapter(Context context, List<OrderDetailInfo> list) {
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
            // Ids are plain positions, so they shift when a row above is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is given. Recycled rows get all three
            // texts set again below, so nothing from an earlier driver remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_driver_layout, parent, false);
            }
            OrderDetailInfo info = mList.get(position);
            ((TextView) convertView.findViewById(R.id.itemCollectionDriverName)).setText(info.getDriverName());
            ((TextView) convertView.findViewById(R.id.itemCollectionDriverPhone)).setText(info.getDriverPhone());
            ((TextView) convertView.findViewById(R.id.itemCollectionDriverCar)).setText(info.getCarNumber());
            return convertView;
        }
    }
}
