/*
 * Binds the wallet screen's views and click handlers to a WalletActivity instance. bind looks up
 * each view by id in the given source, stores eleven of them in the activity's fields, and
 * attaches a listener to seven clickable views. Each listener forwards to the activity's single
 * onClick method. unbind clears the stored fields again, so bind must run before any field is read
 * and unbind releases those references afterwards.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * The type parameter lets the same binder fill any subclass of WalletActivity, since only fields
 * and onClick declared there are touched.
 */
public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder abstracts how views are found in source, which is the activity or view tree passed
   * to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a renamed or removed layout id surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
    // castView converts the found View to the declared field type, here TextView, and reports the
    // field name if the cast fails.
    target.mBalance = finder.castView(view, R.id.balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.unUserableBalance, "field 'mUnUserableBalance'");
    target.mUnUserableBalance = finder.castView(view, R.id.unUserableBalance, "field 'mUnUserableBalance'");
    view = finder.findRequiredView(source, R.id.useableBalance, "field 'mUseableBalance'");
    target.mUseableBalance = finder.castView(view, R.id.useableBalance, "field 'mUseableBalance'");
    view = finder.findRequiredView(source, R.id.historySpend, "field 'mHistorySpend'");
    target.mHistorySpend = finder.castView(view, R.id.historySpend, "field 'mHistorySpend'");
    view = finder.findRequiredView(source, R.id.historyRecharge, "field 'mHistoryRecharge'");
    target.mHistoryRecharge = finder.castView(view, R.id.historyRecharge, "field 'mHistoryRecharge'");
    view = finder.findRequiredView(source, R.id.rechargeDisCount, "field 'mRechargeDisCount'");
    target.mRechargeDisCount = finder.castView(view, R.id.rechargeDisCount, "field 'mRechargeDisCount'");
    view = finder.findRequiredView(source, R.id.manuallyRecharge, "field 'mManuallyRecharge'");
    target.mManuallyRecharge = finder.castView(view, R.id.manuallyRecharge, "field 'mManuallyRecharge'");
    // This view is both stored in a field and made clickable, which is why the description names
    // the field and the onClick method together.
    view = finder.findRequiredView(source, R.id.walletMoneyOne, "field 'mWalletMoneyOne' and method 'onClick'");
    target.mWalletMoneyOne = finder.castView(view, R.id.walletMoneyOne, "field 'mWalletMoneyOne'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on unchanged because the activity's onClick tells the buttons
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletMoneyTwo, "field 'mWalletMoneyTwo' and method 'onClick'");
    target.mWalletMoneyTwo = finder.castView(view, R.id.walletMoneyTwo, "field 'mWalletMoneyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletMoneyThree, "field 'mWalletMoneyThree' and method 'onClick'");
    target.mWalletMoneyThree = finder.castView(view, R.id.walletMoneyThree, "field 'mWalletMoneyThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletPayProtocol, "field 'mWalletPayProtocol'");
    target.mWalletPayProtocol = finder.castView(view, R.id.walletPayProtocol, "field 'mWalletPayProtocol'");
    // The back button and the views below have no field in the activity, so only a click listener
    // is attached.
    view = finder.findRequiredView(source, R.id.walletBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historySpendLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyRechargeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button's click ends in the activity opening the payment method sheet.
    view = finder.findRequiredView(source, R.id.walletConfirmPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven field references are set to null; listeners already attached to the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.mBalance = null;
    target.mUnUserableBalance = null;
    target.mUseableBalance = null;
    target.mHistorySpend = null;
    target.mHistoryRecharge = null;
    target.mRechargeDisCount = null;
    target.mManuallyRecharge = null;
    target.mWalletMoneyOne = null;
    target.mWalletMoneyTwo = null;
    target.mWalletMoneyThree = null;
    target.mWalletPayProtocol = null;
  }
}
