/*
 * Handles activity results for the transfer-input flow, with kind picking which screen's result is
 * expected. Kinds 0 and 1 read a RecipientResult parcelable under ADDRESS_RESULT or CONTACT_RESULT
 * and forward it as OnRecipientChanged. Any other kind reads the 2FA PIN string and forwards it as
 * a Transfer event. In every kind, results whose code is not -1 are ignored.
 */
package transfer.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.zalsarix.feature.coin.impl.models.RecipientResult;
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent;
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter;
import io.zalsarix.lib.android.VersionUtils;

/**
 * 转账结果回调处理器
 * 功能：处理接收地址、联系人选择以及 2FA PIN 验证等页面返回的结果
 *
 * @param router 转账路由，结果通过它转发为 TransferInputEvent。
 * @param kind   Discriminant 值：
 * - 0: 接收地址选择结果（ADDRESS_RESULT）。
 * - 1: 联系人选择结果（CONTACT_RESULT）。
 * - 其他: 2FA PIN 验证结果（TWO_FA_PIN_FEATURE_RESULT）。
 */
public final class TransferResultCallback implements ActivityResultCallback {

    /**
     * Fixed at construction. Values other than 0 and 1 all fall through to the 2FA branch.
     */
    public final int kind;

    /**
     * 接收结果事件的 [TransferRouter]
     */
    public final TransferRouter router;

    public TransferResultCallback(TransferRouter transferRouter, int i) {

        this.kind = i;
        this.router = transferRouter;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {

        int i2 = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i2) {

            case 0:

                // 交易接收人屏幕
                if (activityResult.getResultCode() == -1) {

                    Intent intent = activityResult.getData();

                    RecipientResult recipientResult = null;

                    if (intent != null) {

                        // Android 13 and later use the typed getParcelableExtra overload, while
                        // earlier versions use the untyped one.
                        if (VersionUtils.isAndroid13OrLater()) {

                            recipientResult = intent.getParcelableExtra("ADDRESS_RESULT", RecipientResult.class);
                        } else {

                            recipientResult = intent.getParcelableExtra("ADDRESS_RESULT");
                        }
                    }

                    // A successful result with null data or a missing extra throws
                    // IllegalStateException instead of being ignored.
                    if (recipientResult == null) {

                        throw new IllegalStateException("Required value was null.");
                    }

                    // The presenter receives the recipient through the router, and the address and
                    // contact branches produce the same event type.
                    this.router.getPresenter().invoke(new TransferInputEvent.OnRecipientChanged(recipientResult));
                    return;
                }

                return;

            case 1:

                // 交易联系人屏幕
                if (activityResult.getResultCode() == -1) {

                    Intent intent2 = activityResult.getData();

                    RecipientResult recipientResult2 = null;

                    if (intent2 != null) {

                        if (VersionUtils.isAndroid13OrLater()) {

                            // The contact branch differs from the address branch only in the extra
                            // key it reads.
                            recipientResult2 = intent2.getParcelableExtra("CONTACT_RESULT", RecipientResult.class);
                        } else {

                            recipientResult2 = intent2.getParcelableExtra("CONTACT_RESULT");
                        }
                    }

                    if (recipientResult2 == null) {

                        throw new IllegalStateException("Required value was null.");
                    }

                    this.router.getPresenter().invoke(new TransferInputEvent.OnRecipientChanged(recipientResult2));
                    return;
                }

                return;

            default:

                // 双重验证代码（2FA 验证码）
                if (activityResult.getResultCode() == -1) {

                    Intent intent3 = activityResult.getData();

                    // Unlike the recipient branches, null data here is ignored rather than thrown.
                    if (intent3 != null) {

                        // getStringExtra returns null when the key is absent, and that null is
                        // passed into the Transfer event unchanged.
                        String stringExtra = intent3.getStringExtra("TWO_FA_PIN_FEATURE_RESULT");
                        this.router.getPresenter().invoke(new TransferInputEvent.Transfer(stringExtra));
                        return;
                    }

                    return;
                }

                return;
        }
    }
}
