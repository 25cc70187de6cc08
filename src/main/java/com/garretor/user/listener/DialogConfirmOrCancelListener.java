package com.garretor.user.listener;

import com.garretor.user.dialog.ConfirmOrCancelDialog;

public interface DialogConfirmOrCancelListener {
    void dialogCancel(ConfirmOrCancelDialog dialog);
    void dialogSure(ConfirmOrCancelDialog dialog, String feeDetailStr, String orderId, int quantityHour, int isNeedDrive, int couponId, int skipFreePayPwd);
}
