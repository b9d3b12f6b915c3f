/*
 * Function0 actions chosen by mode a, each casting the captured values b, c and d to the types its
 * branch needs. Mode 0 resumes pending scroll-into-view requests whose bounds already pass A2,
 * then stores the next scroll amount in an UpdatableAnimationState, which the last mode of
 * gestures a_2 later drains. Mode 2 records WorkManager progress for a running work item between
 * calls on WorkDatabase. Other modes launch activities and share choosers, forward UI events, log
 * shown errors, delegate to library helpers, join a slot trace and an operation trace into one
 * frame list, or ask for notification access.
 */
package androidx.compose.foundation.gestures;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.runtime.tooling.SourceInformation;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;

import io.zalsarix.feature.coin.impl.models.PhoneValidation;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountDetailsInputActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel;
import io.zalsarix.feature.coin.impl.presentation.phone.PhoneEvent;
import io.zalsarix.feature.dashboard.impl.models.WalletCoin;
import io.zalsarix.feature.kyc.api.domain.models.KycStatus;
import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;
import io.zalsarix.feature.more.impl.presentation.documents.support.UserDocumentsEvent;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableModel;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.presentation.ResException;
import io.zalsarix.lib.core.error.models.ErrorDescription;
import io.zalsarix.lib.entity.models.DetailsType;
import io.zalsarix.lib.entity.models.DocumentMetaDto;
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo;
import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class e implements Function0 {

    // Selects which action this instance runs; b, c and d hold its captured values.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public e(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch casts b, c and d to its own types, so a mode paired with other objects fails
        // with ClassCastException.
        switch (this.a) {
            case 0:
                ContentInViewNode contentInViewNode = (ContentInViewNode) this.b;
                UpdatableAnimationState updatableAnimationState = (UpdatableAnimationState) this.c;
                BringIntoViewSpec bringIntoViewSpec = (BringIntoViewSpec) this.d;
                BringIntoViewRequestPriorityQueue queue = contentInViewNode.s;
                // Resume the pending requests whose bounds are already visible, newest first.
                while (true) {
                    MutableVector requests = queue.a;
                    int size = requests.c;
                    // The loop ends on an empty queue, so every request is resumed only when each
                    // one in turn passes the check.
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // The newest request's a function supplies its bounds, and a null Rect counts
                    // as nothing to scroll, so that request is resumed as well. With three queued
                    // requests where the newest passes A2 against w and the middle one fails, only
                    // the newest is resumed and the other two stay queued.
                    Rect requestRect = ((ContentInViewNode.Request) requests.a[size]).a.invoke();
                    if (requestRect != null && !contentInViewNode.A2(contentInViewNode.w, requestRect)) {
                        break;
                    }
                    MutableVector lastRequests = queue.a;
                    // Takes the entry at index c - 1, the same newest request just checked, and
                    // resumes its continuation b with Unit.
                    CancellableContinuationImpl continuation = ((ContentInViewNode.Request) lastRequests.n(lastRequests.c - 1)).b;
                    Unit unit = Unit.INSTANCE;
                    Result.Companion resultCompanion = Result.Companion;
                    continuation.resumeWith(unit);
                }
                // Flag u_2 stays set until the Rect from z2 is non-null and passes the same A2
                // check against w.
                if (contentInViewNode.u_2) {
                    Rect focusedRect = contentInViewNode.z2();
                    if (focusedRect != null && contentInViewNode.A2(contentInViewNode.w, focusedRect)) {
                        contentInViewNode.u_2 = false;
                    }
                }
                // Stores y2's result in e, the field that the last mode of gestures a_2 reads and
                // resets to 0.0f.
                updatableAnimationState.e = ContentInViewNode.y2(contentInViewNode, bringIntoViewSpec);
                return Unit.INSTANCE;
            case 1:
                BringIntoViewResponderNode bringIntoViewResponderNode = (BringIntoViewResponderNode) this.b;
                Rect responderRect = BringIntoViewResponderNode.y2(bringIntoViewResponderNode, (NodeCoordinator) this.c, (Function0) this.d);
                // Without a Rect the branch returns null, and x1 is never called.
                if (responderRect != null) {
                    return bringIntoViewResponderNode.o.x1(responderRect);
                }
                return null;
            case 2:
                WorkProgressUpdater workProgressUpdater = (WorkProgressUpdater) this.b;
                UUID uuid = (UUID) this.c;
                Data data = (Data) this.d;
                String str = WorkProgressUpdater.c;
                // The id is turned into a string once and used for the lookup, the warning text
                // and the WorkProgress key.
                String uuid2 = uuid.toString();
                Logger logger = Logger.e();
                String str2 = WorkProgressUpdater.c;
                StringBuilder sb = new StringBuilder("Updating progress for ");
                sb.append(uuid);
                sb.append(" (");
                sb.append(data);
                sb.append(")");
                logger.a(str2, sb.toString());
                WorkDatabase workDatabase = workProgressUpdater.a;
                // b() is called before the try. k() runs on the normal path, or in the finally of
                // the failure path, so each b() is matched by a single k(). o() runs only when the
                // body completes without throwing.
                workDatabase.b();
                try {
                    WorkSpec workSpec = workDatabase.v().k(uuid2);
                    // An unknown id throws IllegalStateException, which the catch logs through
                    // Logger.d and rethrows after k().
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // A WorkSpec that is not RUNNING is only logged through Logger.h and the write
                    // is skipped. The branch still reaches o(), so the caller sees no failure.
                    if (!(workSpec.b == WorkInfo.State.RUNNING)) {
                        Logger.e().h(str2, "Ignoring setProgressAsync(...). WorkSpec (" + uuid2 + ") is not in a RUNNING state.");
                    } else {
                        workDatabase.u().b(new WorkProgress(uuid2, data));
                    }
                    workDatabase.o();
                } catch (Throwable th) {
                    try {
                        Logger.e().d(str2, "Error updating Worker progress", th);
                        throw th;
                    } finally {
                        workDatabase.k();
                    }
                }
                workDatabase.k();
                return null;
            case 3:
                FiatWalletWithdrawActivity fiatWalletWithdrawActivity = (FiatWalletWithdrawActivity) this.b;
                State state = (State) this.c;
                MutableState mutableState = (MutableState) this.d;
                FiatWalletWithdrawActivity.Companion withdrawCompanion = FiatWalletWithdrawActivity.Companion;
                // The state flag is set to false before the launch. The currency code is read from
                // the model's value at the time of the call.
                mutableState.setValue(Boolean.FALSE);
                ActivityResultLauncher<Intent> activityResultLauncher = fiatWalletWithdrawActivity.withdrawResultLauncher;
                AccountDetailsInputActivity.Companion companion = AccountDetailsInputActivity.INSTANCE;
                String currencyCode = ((FiatWalletWithdrawModel) state.getValue()).getCurrencyCode();
                companion.getClass();
                Intent intent = new Intent(fiatWalletWithdrawActivity, (Class<?>) AccountDetailsInputActivity.class);
                intent.putExtra("EXTRA_FIAT_CODE", currencyCode);
                activityResultLauncher.a(intent);
                return Unit.INSTANCE;
            case 4:
                Context context2 = (Context) this.b;
                Function1 function1 = (Function1) this.c;
                PhoneValidation.UnknownClient unknownClient = (PhoneValidation.UnknownClient) this.d;
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.setType("text/plain");
                // The referral URL is formatted into the share text mask and sent as plain text.
                intent2.putExtra("android.intent.extra.TEXT", context2.getString(com.casheron.R.string.send_phone_share_text_mask, unknownClient.getReferralUrl()));
                Intent createChooser = Intent.createChooser(intent2, context2.getString(com.casheron.R.string.contacts_share));
                // resolveActivity returns null when no installed app can handle the chooser
                // intent, and the error event is sent instead of starting it. In both cases the
                // invite dialog is dismissed afterwards.
                if (createChooser.resolveActivity(context2.getPackageManager()) != null) {
                    context2.startActivity(createChooser);
                } else {
                    function1.invoke(new PhoneEvent.OnErrorChange(new ResException(com.casheron.R.string.error_intent_not_application)));
                }
                function1.invoke(PhoneEvent.DismissInviteDialog.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                Function1 function12 = (Function1) this.b;
                Context context3 = (Context) this.c;
                DocumentMetaDto documentMetaDto = (DocumentMetaDto) this.d;
                RoundedCornerShape documentShape = UserDocumentsScreenKt.documentShape;
                // Forwards the download request with the captured Context and document.
                function12.invoke(new UserDocumentsEvent.OnDownloadDocument(context3, documentMetaDto));
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState2 = (MutableState) this.b;
                Function1 function13 = (Function1) this.c;
                State state2 = (MutableState) this.d;
                // Writes a copy of the current model back into b, then calls c with the phone read
                // from d.
                mutableState2.setValue(TwoFaPhoneDisableModel.copyModel$default((TwoFaPhoneDisableModel) mutableState2.getValue(), null, false, false, 23));
                function13.invoke(((TwoFaPhoneDisableModel) state2.getValue()).phone);
                return Unit.INSTANCE;
            case 7:
                KycStatus kycStatus = (KycStatus) this.b;
                _KycDialogContent$launchActions$1$1 launchActions = (_KycDialogContent$launchActions$1$1) this.c;
                Function0 function0 = (Function0) this.d;
                // VERIFICATION_PERMITTED and NEED_TO_FIX_ERRORS both run onVerificationAllowed,
                // VERIFICATION_DENIED runs onVerificationDenied, and any other status runs
                // neither. Callback d runs afterwards in every case.
                switch (kycStatus) {
                    case VERIFICATION_PERMITTED:
                    case NEED_TO_FIX_ERRORS:
                        launchActions.onVerificationAllowed.invoke();
                        break;
                    case VERIFICATION_DENIED:
                        launchActions.onVerificationDenied.invoke();
                        break;
                    default:
                        break;
                }
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                String str3 = (String) this.b;
                // The captured tag, error and string go straight to ErrorUtils.logErrorShown in
                // that order.
                ErrorUtils.logErrorShown(str3, (ErrorDescription) this.c, (String) this.d);
                return Unit.INSTANCE;
            case 9:
                Context context4 = (Context) this.b;
                // Same logging as mode 8, but the tag is the Context's simple class name, so an
                // activity class named MainActivity logs under "MainActivity".
                ErrorUtils.logErrorShown(context4.getClass().getSimpleName(), (ErrorDescription) this.c, (String) this.d);
                return Unit.INSTANCE;
            case 10:
                return AppIdentityInjector.c((String) this.b, (String) this.c, (Application) this.d);
            case 11:
                return AppIdentityInjector.b((String) this.b, (AppIdentityInjector) this.c, (Application) this.d);
            case 12:
                return ConversationKebabKt.b((Function1) this.b, (HeaderMenuItem) this.c, (Function1) this.d);
            case 13:
                Anchor anchor = (Anchor) this.b;
                SlotWriter slotWriter = (SlotWriter) this.c;
                OperationErrorContext operationErrorContext = (OperationErrorContext) this.d;
                // With an anchor, slotWriter.a receives the distance from position t to the
                // anchor's c() value. A null anchor leaves the writer as it is.
                if (anchor != null) {
                    slotWriter.a(slotWriter.c(anchor) - slotWriter.t);
                }
                List slotTrace = ComposeStackTraceBuilderKt.a(slotWriter, null, slotWriter.t, null);
                ComposeStackTraceFrame lastFrame = (ComposeStackTraceFrame) CollectionsKt.D(slotTrace);
                Integer line = null;
                // When D yields no frame, line stays null and operationErrorContext.c receives
                // null.
                if (lastFrame != null) {
                    line = lastFrame.b;
                }
                List operationTrace = operationErrorContext.c(line);
                // Carry the slot trace's line into the first operation frame.
                if (line != null && !operationTrace.isEmpty()) {
                    ComposeStackTraceFrame firstFrame = (ComposeStackTraceFrame) CollectionsKt.t(operationTrace);
                    List remainingFrames = CollectionsKt.q((Iterable) operationTrace);
                    SourceInformation sourceInformation = firstFrame.a;
                    // The rebuilt head frame keeps the first operation frame's SourceInformation
                    // but takes line from the slot trace, then is joined with remainingFrames.
                    operationTrace = CollectionsKt.K((Collection) Collections.singletonList(new ComposeStackTraceFrame(sourceInformation, line)), (Iterable) remainingFrames);
                }
                // slotTrace is passed first and operationTrace second to K to form the returned
                // list.
                return CollectionsKt.K((Collection) slotTrace, (Iterable) operationTrace);
            case 14:
                ((Function1) this.b).invoke((WalletCoin) this.c);
                ((Function0) this.d).invoke();
                return Unit.INSTANCE;
            case 15:
                Context context5 = (Context) this.b;
                Function1 function14 = (Function1) this.c;
                WalletAddressInfo walletAddressInfo = (WalletAddressInfo) this.d;
                Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.SEND");
                intent3.setType("text/plain");
                String string = context5.getString(com.casheron.R.string.asset_share_address_share_mask_line_1, walletAddressInfo.getCryptoName());
                String string2 = context5.getString(com.casheron.R.string.asset_share_address_share_mask_line_2, walletAddressInfo.getAddress());
                // The crypto name and the address fill the first two lines.
                String shareText = string + "\n" + string2;
                String addressDetails = walletAddressInfo.getDetails();
                // Details become a third line only when present and the details type is TAG or
                // COMMENT, each with its own mask; any other type drops them. An address with TAG
                // details therefore yields three lines, and the store link line is always appended
                // after whatever was built.
                if (addressDetails != null) {
                    Integer maskId = null;
                    DetailsType detailsType = walletAddressInfo.getDetailsType();
                    switch (detailsType) {
                        case TAG:
                            maskId = com.casheron.R.string.asset_share_address_share_mask_line_3;
                            break;
                        case COMMENT:
                            maskId = com.casheron.R.string.asset_share_address_share_mask_line_3_ton;
                            break;
                        default:
                            break;
                    }
                    if (maskId != null) {
                        String string3 = context5.getString(maskId.intValue(), addressDetails);
                        shareText = shareText + "\n" + string3;
                    }
                }
                intent3.putExtra("android.intent.extra.TEXT", shareText + "\nhttps://play.google.com/store/apps/details?id=com.example.wallet");
                Intent createChooser2 = Intent.createChooser(intent3, context5.getString(com.casheron.R.string.asset_share_address_share_address));
                if (createChooser2.resolveActivity(context5.getPackageManager()) != null) {
                    context5.startActivity(createChooser2);
                    return Unit.INSTANCE;
                }
                // With no app able to share, c receives a ResException; unlike mode 4, no further
                // event follows.
                function14.invoke(new ResException(com.casheron.R.string.error_intent_not_application));
                return Unit.INSTANCE;
            default:
                ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher) this.b;
                ManagedActivityResultLauncher managedActivityResultLauncher2 = (ManagedActivityResultLauncher) this.c;
                Context context6 = (Context) this.d;
                // When isAndroid13OrLater returns true, launcher b asks for the POST_NOTIFICATIONS
                // runtime permission. Otherwise launcher c opens the notification settings for the
                // package named in the extra.
                if (VersionUtils.isAndroid13OrLater()) {
                    managedActivityResultLauncher.a("android.permission.POST_NOTIFICATIONS");
                    return Unit.INSTANCE;
                }
                Intent intent4 = new Intent();
                intent4.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent4.putExtra("android.provider.extra.APP_PACKAGE", context6.getPackageName());
                managedActivityResultLauncher2.a(intent4);
                return Unit.INSTANCE;
        }
    }
}
