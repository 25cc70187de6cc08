/*
 * Binds the views of the invoice-by-amount screen to the activity's fields and wires their events.
 * bind looks up each view by id, casts it to the field's declared type and stores it on the
 * target. For the three input fields it also adds a TextWatcher that forwards each edit to the
 * matching activity handler, and it gives the back and next buttons a debounced click listener
 * that calls the activity's single onClick. unbind later clears the same eight fields.
 */
package com.garretor.user.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * Typed on T rather than the activity itself, so a subclass of the activity can reuse this binder
 * and still reach the package-visible fields.
 */
public class InvoiceByMoneyActivity$$ViewBinder<T extends InvoiceByMoneyActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails at once if the layout lacks an id, and castView fails if the view is
     * not of the field's type; ButterKnife puts the quoted description into that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be added right after its own
        // lookup, before the variable is pointed at the next view.
        View view;
        view = finder.findRequiredView(source,R.id.invoiceByMoney, "field 'mInvoiceByMoney'");
        target.mInvoiceByMoney = finder.castView(view, R.id.invoiceByMoney, "field 'mInvoiceByMoney'");
        view = finder.findRequiredView(source,R.id.invoiceByMoneySwitchButton,"field 'mInvoiceByMoneySwitchButton'");
        target.mInvoiceByMoneySwitchButton = finder.castView(view, R.id.invoiceByMoneySwitchButton, "field 'mInvoiceByMoneySwitchButton'");
        // Only onTextChanged is forwarded. Each field maps to its own handler: this one to
        // onTotalMoneyTextChanged, the count field to onNumberTextChanged, and the per-invoice
        // field to onPerMoneyTextChanged. Renaming any of them in the activity means changing
        // this file too.
        view = finder.findRequiredView(source,R.id.invoiceByTotalMoney,"field 'mInvoiceByTotalMoney' and method 'onTotalMoneyTextChanged'");
        target.mInvoiceByTotalMoney = finder.castView(view, R.id.invoiceByTotalMoney, "field 'mInvoiceByTotalMoney'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTotalMoneyTextChanged(s, start, before, count);
            }

            // The empty before and after callbacks only satisfy the TextWatcher interface; no
            // handler sees those events.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source,R.id.invoiceByMoneyLayout,"field 'mInvoiceByMoneyLayout'");
        target.mInvoiceByMoneyLayout = finder.castView(view, R.id.invoiceByMoneyLayout, "field 'mInvoiceByMoneyLayout'");
        view = finder.findRequiredView(source,R.id.invoiceByMoneyNumberLayout,"field 'mInvoiceByMoneyNumberLayout'");
        target.mInvoiceByMoneyNumberLayout = finder.castView(view, R.id.invoiceByMoneyNumberLayout, "field 'mInvoiceByMoneyNumberLayout'");
        view = finder.findRequiredView(source,R.id.invoiceByMoneyNumber,"field 'mInvoiceByMoneyNumber' and method 'onNumberTextChanged'");
        target.mInvoiceByMoneyNumber = finder.castView(view, R.id.invoiceByMoneyNumber, "field 'mInvoiceByMoneyNumber'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onNumberTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source,R.id.invoiceByMoneyPerMoney,"field 'mInvoiceByMoneyPerMoney' and method 'onPerMoneyTextChanged'");
        target.mInvoiceByMoneyPerMoney = finder.castView(view, R.id.invoiceByMoneyPerMoney, "field 'mInvoiceByMoneyPerMoney'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPerMoneyTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        view = finder.findRequiredView(source,R.id.invoiceByMoneyTotalMoney,"field 'mInvoiceByMoneyTotalMoney'");
        target.mInvoiceByMoneyTotalMoney = finder.castView(view, R.id.invoiceByMoneyTotalMoney, "field 'mInvoiceByMoneyTotalMoney'");

        // The back button has no field, only a click binding, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source,R.id.invoiceByMoneyBack,"method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops a click that comes while an earlier
        // debounced click is still pending, which keeps a quick double tap from acting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Both buttons lead to the same onClick, which tells them apart by view id, so a new
        // button added here needs its own case there.
        view = finder.findRequiredView(source,R.id.invoiceByMoneyNextPage,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the text and click listeners added in bind are not
     * removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.mInvoiceByMoney = null;
        target.mInvoiceByMoneySwitchButton = null;
        target.mInvoiceByTotalMoney = null;
        target.mInvoiceByMoneyLayout = null;
        target.mInvoiceByMoneyNumberLayout = null;
        target.mInvoiceByMoneyNumber = null;
        target.mInvoiceByMoneyPerMoney = null;
        target.mInvoiceByMoneyTotalMoney = null;

    }
}
