/*
 * Callback pair for ConfirmOrCancelDialog buttons; confirming passes order, customer and
 * list-position data back.
 */
package com.garretor.user.listener;

import com.garretor.user.dialog.ConfirmOrCancelDialog;

public interface DialogConfirmOrCancelListener {
    void dialogCancel(ConfirmOrCancelDialog dialog);
    void dialogSure(ConfirmOrCancelDialog dialog, String orderId, String customerId, int flags, int groupPosition, int childPosition, int position);
}
