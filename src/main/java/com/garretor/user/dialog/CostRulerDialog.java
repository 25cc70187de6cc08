/*
 * A dialog that shows the fee rule of an order: car type and brand, package description, fixed
 * package price and what the package includes. setCostData must be called before show, because
 * setUiBeforShow reads the stored OrderDetailInfo to fill the text views found in onCreateView.
 * The close icon only dismisses.
 */
package com.garretor.user.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garretor.user.R;
import com.garretor.user.entity.OrderDetailInfo;

public class CostRulerDialog extends BaseDialog {

	private OrderDetailInfo mCostRule;

	private ImageView costRulerClose;
	private TextView costRulerCarType;
	private TextView costRulerDesc;
	private TextView costRulerPackageCost;
	private TextView costRulerUnitPrice;

	public CostRulerDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView() {
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_cost_ruler_layout, null);

		costRulerClose = (ImageView) inflate.findViewById(R.id.costRulerClose);
		costRulerCarType = (TextView) inflate.findViewById(R.id.costRulerCarType);
		costRulerDesc = (TextView) inflate.findViewById(R.id.costRulerDesc);
		costRulerUnitPrice = (TextView) inflate.findViewById(R.id.costRulerUnitPrice);
		costRulerPackageCost = (TextView) inflate.findViewById(R.id.costRulerPackageCost);

		inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color),
				dp2px(DialogConfig.RADIUS)));
		inflate.setScaleX(DialogConfig.SCALE_X);
		inflate.setScaleY(DialogConfig.SCALE_Y);
		return inflate;
	}

	@Override
	public void setUiBeforShow() {
		showAnim(new FadeEnter().duration(DialogConfig.DURATION_FADE_ENTER));
		dismissAnim(new FadeExit().duration(DialogConfig.DURATION_FADE_EXIT));
		// Touching outside does not close the dialog.
		setCanceledOnTouchOutside(false);

		costRulerCarType.setText(mCostRule.getOrderCarTypeName() + "-" + mCostRule.getCarBrand());
		costRulerDesc.setText(mCostRule.getPackageOut());
		// The cast drops any fraction, so a fixed price of 39.9 is shown as ¥39.
		costRulerPackageCost.setText("¥" + (int)mCostRule.getPackageFixPrice());
		// For a package of 10 km and 30 minutes, the text starts (套餐包含10公里,30分钟, and then the
		// driving charge follows as the getter returns it.
		costRulerUnitPrice.setText("(套餐包含" + mCostRule.getPackageKm() + "公里," + mCostRule.getPackageMinute() + "分钟" +
				",代驾费¥" + mCostRule.getDrivingCharge() + ")");

		costRulerClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setCostData(OrderDetailInfo costData) {
		this.mCostRule = costData;
	}

}
