/*
 * initData reads the intent action for the title, opens the history DAO and the POI search, and
 * binds one adapter to positionInfos. That list is refilled in place, never replaced: by
 * showHistoryPositions when the search text is empty, and by onGetPoiResult when a search answers.
 * Each refill ends with notifyDataSetChanged, and onDestroy releases the POI search.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garretor.user.R;
import com.garretor.user.adapter.ChoosePositionAdapter;
import com.garretor.user.application.MyApplication;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.db.HistoryPositionInfoDaoImpl;
import com.garretor.user.entity.HistoryPositionInfo;
import com.garretor.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place: the history positions while the search box is empty, the places found for the
 * typed text otherwise. The chosen place goes into the history and back to the caller, under the
 * arrive keys for ChooseArrivePositionAction and under the start keys for every other action.
 */
public class ChoosePositionActivity extends BaseActivity implements OnGetPoiSearchResultListener {
	@Bind(R.id.choosePositionTitle)
	TextView mChoosePositionTitle;
	@Bind(R.id.choosePositionSearch)
	EditText mChoosePositionSearch;
	@Bind(R.id.choosePositionListView)
	ListView mChoosePositionListView;

	/**
	 * The intent action, which picks both the title and the set of result keys that onItemClick
	 * writes.
	 */
	private String action;
	private HistoryPositionInfoDaoImpl mDao;
	private PoiSearch mPoiSearch;

	/**
	 * Shared with mAdapter, so it must be cleared and refilled, not reassigned; onItemClick
	 * indexes it with the row position.
	 */
	private List<HistoryPositionInfo> positionInfos = new ArrayList<HistoryPositionInfo>();
	private ChoosePositionAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_position);
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.choosePositionBack));

		initData();
	}

	private void initData() {
		// A null or unknown action gets the pick-up title here and the start keys in onItemClick,
		// because equals against a constant is false for null.
		action = getIntent().getAction();
		mChoosePositionTitle.setText(getTitleByAction(action));

		mDao = new HistoryPositionInfoDaoImpl(this);
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		mAdapter = new ChoosePositionAdapter(this, positionInfos);
		mChoosePositionListView.setAdapter(mAdapter);
		showHistoryPositions();

		mChoosePositionSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String keyword = s.toString().trim();
				// Every edit with non-empty text starts a new search, and the results come back
				// asynchronously to onGetPoiResult.
				if (TextUtils.isEmpty(keyword)) {
					showHistoryPositions();
				} else {
					// A null city name is not passed to the search option.
					String city = MyApplication.cityName == null ? "" : MyApplication.cityName;
					mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword));
				}
			}
		});
	}

	private String getTitleByAction(String action) {
		if (AppConstants.ChooseArrivePositionAction.equals(action)) {
			return "选择下车地点";
		} else if (AppConstants.ChooseCompanyPositionAction.equals(action)) {
			return "设置公司地址";
		} else if (AppConstants.ChooseHomePositionAction.equals(action)) {
			return "设置家的地址";
		} else if (AppConstants.ChooseOtherPositionAction.equals(action)) {
			return "添加常用地址";
		}
		return "选择上车地点";
	}

	/**
	 * The history table, newest first. The list object stays the one the adapter holds.
	 */
	private void showHistoryPositions() {
		positionInfos.clear();
		List<HistoryPositionInfo> history = mDao.queryDataWithTimeSort();
		if (history != null) {
			positionInfos.addAll(history);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// A late answer for text that has since been cleared leaves the history shown.
		if (TextUtils.isEmpty(mChoosePositionSearch.getText().toString().trim())) {
			return;
		}
		positionInfos.clear();
		// A null result or a null POI list leaves an empty list on screen.
		if (poiResult != null && poiResult.getAllPoi() != null) {
			for (PoiInfo info : poiResult.getAllPoi()) {
				// Results without coordinates are dropped, since the result extras need latitude
				// and longitude; each kept result takes the current time as its insert time.
				if (info.location == null) {
					continue;
				}
				positionInfos.add(new HistoryPositionInfo(info.name, info.address,
						info.location.latitude, info.location.longitude, System.currentTimeMillis()));
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	@OnClick(R.id.choosePositionBack)
	public void onClick(View v) {
		finish();
	}

	@OnItemClick(R.id.choosePositionListView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HistoryPositionInfo info = positionInfos.get(position);
		// The place is saved before the result is built, so the history records the choice even
		// though this screen then finishes.
		saveHistoryPosition(info);

		Intent intent = new Intent();
		if (AppConstants.ChooseArrivePositionAction.equals(action)) {
			intent.putExtra("arrivePosition", info.getPosition());
			intent.putExtra("arrivePositionDetail", info.getPositionDetail());
			intent.putExtra("arriveLatitude", info.getLatitude());
			intent.putExtra("arriveLongitude", info.getLongitude());
		} else {
			intent.putExtra("startPosition", info.getPosition());
			intent.putExtra("startPositionDetail", info.getPositionDetail());
			intent.putExtra("startLatitude", info.getLatitude());
			intent.putExtra("startLongitude", info.getLongitude());
			// Only the start branch adds startLocation, a LatLng built from the same coordinates.
			intent.putExtra("startLocation", new LatLng(info.getLatitude(), info.getLongitude()));
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * A place already in the history only gets the current time, so it moves to the top.
	 */
	private void saveHistoryPosition(HistoryPositionInfo info) {
		List<HistoryPositionInfo> saved = mDao.queryDataWithPosition(info.getPosition());
		// A null query result means no place with this name is saved yet, so a new row is added;
		// otherwise the first match is updated.
		if (saved == null) {
			mDao.addData(new HistoryPositionInfo(info.getPosition(), info.getPositionDetail(),
					info.getLatitude(), info.getLongitude(), System.currentTimeMillis()));
		} else {
			// Places are matched by name only, so choosing a place whose name matches a saved one
			// overwrites the saved detail and coordinates.
			HistoryPositionInfo old = saved.get(0);
			old.setPositionDetail(info.getPositionDetail());
			old.setLatitude(info.getLatitude());
			old.setLongitude(info.getLongitude());
			old.setInsertTime(System.currentTimeMillis());
			mDao.updateData(old);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the POI search created in initData.
		mPoiSearch.destroy();
	}
}
