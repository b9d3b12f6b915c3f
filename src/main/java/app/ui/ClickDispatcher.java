/*
 * Routes one View click to one of 30 actions, chosen by an integer tag fixed at construction. The
 * constructor stores a target object and the tag. onClick then casts the target to the type that
 * tag expects and calls into it, so each instance serves exactly one target type. Tags 0 to 3
 * invoke callbacks held on renderer view holders, and tag 4 drives a date picker's input-mode
 * switch. Tags 5 to 19 pass the target and the clicked view to a static helper on the target's
 * class, and tags 20 onward fetch the target activity's OnBackPressedDispatcher and call c() on
 * it.
 */
package app.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.sumsub.sns.core.widget.SNSCheckBox;
import com.sumsub.sns.core.widget.SNSDateInputLayout;
import com.sumsub.sns.core.widget.SNSDateTimeInputLayout;
import com.sumsub.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.sumsub.sns.internal.features.presentation.prooface.SNSDefaultLiveness3dFaceFragment;
import com.sumsub.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.sumsub.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;
import com.sumsub.sns.internal.features.presentation.sumsubid.h;

import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryButtonRendererView;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryHeaderRendererView;
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationActivity;
import io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view.AssetViewHolder;
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientActivity;
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity;
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferActivity;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivity;
import io.zalsarix.feature.twofa.impl.presentation.legacy.reset.TwoFADisableGAActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordActivity;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity;

/**
 * Click listener that forwards the click to the handler selected by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 28 each have their own case, and every other
     * value, including negatives, falls to the SignUpActivity branch.
     */
    public final int kind;

    /**
     * The selected branch casts this object and acts on it, so its runtime type must match what
     * kind expects or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing checks that target and kind agree, so a mismatch surfaces only on the first click,
     * not here.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        
        // Every branch returns right after its single action, so no case falls through into the
        // next.
        switch (this.kind) {

            case 0:

                ((HistoryButtonRendererView.ViewHolder) this.target).onClick.invoke();
                return;

            case 1:

                ((HistoryHeaderRendererView.ViewHolder) this.target).clickListener.invoke();
                return;

            case 2:

                // The holder's model is read at click time rather than at binding time, so the
                // callback gets whichever model is set when the user clicks.
                HistoryOrderRendererView.ViewHolder viewHolder = (HistoryOrderRendererView.ViewHolder) this.target;
                HistoryOrderRendererView.Model model = viewHolder.model;
                // With a null model the click is ignored instead of passing null to onItemClick.
                if (model != null) {
                    viewHolder.onItemClick.invoke(model);
                    return;
                }
                return;

            case 3:

                // Unlike kind 2, asset is passed as it is, with no null check before onItemClick
                // is invoked.
                AssetViewHolder holder = (AssetViewHolder) this.target;
                
                holder.onItemClick.invoke(holder.asset);
                return;

            case 4:

                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                // j1 is enabled or disabled from w0().X0() before W0 flips, so it reflects the
                // picker's state as it was at click time.
                materialDatePicker.j1.setEnabled(materialDatePicker.w0().X0());
                materialDatePicker.h1.toggle();
                // Switch between the two input modes
                materialDatePicker.W0 = materialDatePicker.W0 == 1 ? 0 : 1;
                // A0 and z0 run after W0 has flipped, so they see the new mode: 0 becomes 1, 1
                // becomes 0, and any other value also becomes 1.
                materialDatePicker.A0(materialDatePicker.h1);
                materialDatePicker.z0();
                return;

            case 5:

                // Kinds 5 to 19 share one pattern: a static method on the target's own class
                // receives the target and the clicked view, and that class does all of the
                // handling.
                com.sumsub.sns.core.presentation.base.b_2.a((com.sumsub.sns.core.presentation.base.b_2) this.target, view);
                return;

            case 6:

                SNSCheckBox.a((SNSCheckBox) this.target, view);
                return;

            case 7:

                SNSDateInputLayout.d((SNSDateInputLayout) this.target, view);
                return;

            case 8:

                SNSDateTimeInputLayout.g((SNSDateTimeInputLayout) this.target, view);
                return;

            case 9:

                SNSApplicantDataFileFieldView.b((SNSApplicantDataFileFieldView) this.target, view);
                return;

            case 10:

                com.sumsub.sns.internal.features.presentation.camera.video.a_2.a((com.sumsub.sns.internal.features.presentation.camera.video.a_2) this.target, view);
                return;

            case 11:

                com.sumsub.sns.internal.features.presentation.error.a_2.a((com.sumsub.sns.internal.features.presentation.error.a_2) this.target, view);
                return;

            case 12:

                com.sumsub.sns.internal.features.presentation.intro.a_2.a((com.sumsub.sns.internal.features.presentation.intro.a_2) this.target, view);
                return;

            case 13:

                com.sumsub.sns.internal.features.presentation.otp.b_2.a((com.sumsub.sns.internal.features.presentation.otp.b_2) this.target, view);
                return;

            case 14:

                com.sumsub.sns.internal.features.presentation.preview.applicantdata.a_2.a((com.sumsub.sns.internal.features.presentation.preview.applicantdata.a_2) this.target, view);
                return;

            case 15:

                com.sumsub.sns.internal.features.presentation.preview.photo.poa.a_2.a((com.sumsub.sns.internal.features.presentation.preview.photo.poa.a_2) this.target, view);
                return;

            case 16:

                SNSDefaultLiveness3dFaceFragment.a((SNSDefaultLiveness3dFaceFragment) this.target, view);
                return;

            case 17:

                SNSLiveness3dFaceFragment.a((SNSLiveness3dFaceFragment) this.target, view);
                return;

            case 18:

                SNSQuestionnaireFragment.a((SNSQuestionnaireFragment) this.target, view);
                return;

            case 19:

                h.a((h) this.target, view);
                return;

            case 20:

                // Kinds 20 to 28 and the default branch differ only in the activity type the
                // target is cast to; each calls c() on that activity's OnBackPressedDispatcher.
                InnerTransferActivity.Companion companion = InnerTransferActivity.companion;
                ((InnerTransferActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 21:

                AssetHistoryActivity.Companion companion2 = AssetHistoryActivity.companion;
                ((AssetHistoryActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 22:

                // This branch reads DEFAULT_VALUE rather than a companion, but its action on the
                // dispatcher is the same as in the neighbouring cases.
                int i3 = ErrorOrderCreationActivity.DEFAULT_VALUE;
                ((ErrorOrderCreationActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 23:

                RecipientActivity.Companion companion3 = RecipientActivity.companion;
                ((RecipientActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 24:

                OuterTransferActivity.Companion companion4 = OuterTransferActivity.companion;
                ((OuterTransferActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 25:

                SystemMessageListActivity.Companion companion5 = SystemMessageListActivity.companion;
                ((SystemMessageListActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 26:

                TwoFADisableGAActivity.Companion companion6 = TwoFADisableGAActivity.companion;
                ((TwoFADisableGAActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 27:

                TwoFaSettingsConfirmationActivity.Companion companion7 = TwoFaSettingsConfirmationActivity.companion;
                ((TwoFaSettingsConfirmationActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            case 28:

                RecoveryPasswordActivity.Companion companion8 = RecoveryPasswordActivity.companion;
                ((RecoveryPasswordActivity) this.target).getOnBackPressedDispatcher().c();
                return;

            default:
                
                // Any kind outside 0 to 28 lands here, so an unexpected tag paired with a target
                // that is not a SignUpActivity throws ClassCastException on click.
                SignUpActivity.Companion companion9 = SignUpActivity.companion;
                ((SignUpActivity) this.target).getOnBackPressedDispatcher().c();
                return;
        }
    }

}
