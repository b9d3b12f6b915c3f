/*
 * Runs one of a fixed set of app actions, chosen by kind and executed against a stored Context
 * each time invoke is called. The actions open feature launchers for support, system messages, 2FA
 * and AML, and start the help, promo-code and 2FA phone-disable activities. Others open fixed PDF
 * links in a Custom Tab or enqueue test notifications through TestNotificationWorker with sample
 * deeplink payloads. Neither field changes after construction, so an instance repeats the same
 * action on every call.
 */
package app.debug.actions;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.lokalise.sdk.LokaliseResources;

import io.zalsarix.feature.aml.api.di.AmlFeatureApi;
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningScreenKt;
import io.zalsarix.feature.debug.impl.presentation.TestNotificationWorker;
import io.zalsarix.feature.deeplink.api.test.DeeplinkExamplesKt;
import io.zalsarix.feature.more.impl.presentation.help.ComposableSingletons$HelpActivityKt;
import io.zalsarix.feature.more.impl.presentation.help.HelpActivity;
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContentRestyleKt;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.system.message.api.di.SystemMessageFeatureApi;
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.android.ServiceLocator;
import io.zalsarix.lib.common.presentation.BrowserExtKt;
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;
import io.zalsarix.lib.design.system.presentation.custom.view.NotificationView;
import io.zalsarix.lib.entity.models.PromoCodeSource;
import io.zalsarix.wallet.WalletApplication;
/* Out of the build (see README): named only by kinds 24 and 25, kept in comments.
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
*/

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 屏幕动作
 * 功能：执行各种屏幕相关的操作
 * @param context 应用程序上下文
 * @param kind 动作类型（0-28，对应不同的屏幕动作）
 */
public final class ScreenActions implements Function0<Object> {

    /**
     * Fixed at construction and read only by invoke. The shown cases are 0 to 21, 23, 26 and 27,
     * and every other value takes the default branch.
     */
    public final int kind;

    /**
     * The intents built below set no flags, so starting them needs a context that can launch
     * activities directly, such as an Activity.
     */
    public final Context context;

    public ScreenActions(Context context, int i) {

        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    /**
     * 执行屏幕动作
     *
     * @return 动作执行的结果，取决于kind的值：大多为Unit，也可以是尺寸像素值、LokaliseResources等
     */
    public final Object invoke() {

        // 检查kind类型，以便根据不同的kind值执行不同的逻辑
        int i = this.kind;

        // One context serves every branch, both for feature lookup and for starting activities.
        Context context = this.context;

        // Kinds 0 to 27 map to fixed actions. Kind 28 and every other value, negatives included,
        // launch the AML feature (so do kinds 22, 24 and 25 while they stay out of the build, see
        // below). Most branches return Unit, but kind 23 returns a value, so callers must know
        // which kind they built.
        switch (i) {

            case 0:

                // 打开客服支持
                ComposableSingletons$HelpActivityKt composableSingletons = ComposableSingletons$HelpActivityKt.INSTANCE;
                // The support feature is found through FeatureUtils from the context, and its
                // launcher is started with no arguments.
                FeatureUtils.getFeature(context, SupportFeatureApi.class).getSupportFeatureLauncher().launch();
                return Unit.INSTANCE;
            case 1:

                RoundedCornerShape signingShape = ContractSigningScreenKt.roundedShape;
                // Cases 1 to 4 differ only in the fixed URL passed to openCustomTab, and the shape
                // read just before the call takes no part in it.
                BrowserExtKt.openCustomTab(context, "https://broker.example/documents/pdf/01_%D0%91%D1%80%D0%BE%D0%BA%D0%B5%D1%80%D1%81%D0%BA%D0%B8%D0%B5_%D1%83%D1%81%D0%BB%D1%83%D0%B3%D0%B8/01_%D0%A0%D0%B5%D0%B3%D0%BB%D0%B0%D0%BC%D0%B5%D0%BD%D1%82_%D0%BE%D0%BA%D0%B0%D0%B7%D0%B0%D0%BD%D0%B8%D1%8F_%D0%B1%D1%80%D0%BE%D0%BA%D0%B5%D1%80%D1%81%D0%BA%D0%B8%D1%85_%D1%83%D1%81%D0%BB%D1%83%D0%B3.pdf");
                return Unit.INSTANCE;
            case 2:

                RoundedCornerShape signingShape2 = ContractSigningScreenKt.roundedShape;
                BrowserExtKt.openCustomTab(context, "https://broker.example/documents/pdf/01_%D0%91%D1%80%D0%BE%D0%BA%D0%B5%D1%80%D1%81%D0%BA%D0%B8%D0%B5_%D1%83%D1%81%D0%BB%D1%83%D0%B3%D0%B8/06_%D0%94%D0%B5%D0%BA%D0%BB%D0%B0%D1%80%D0%B0%D1%86%D0%B8%D1%8F_%D0%BE_%D1%80%D0%B8%D1%81%D0%BA%D0%B0%D1%85.pdf");
                return Unit.INSTANCE;
            case 3:

                RoundedCornerShape signingShape3 = ContractSigningScreenKt.roundedShape;
                BrowserExtKt.openCustomTab(context, "https://broker.example/documents/pdf/01_%D0%91%D1%80%D0%BE%D0%BA%D0%B5%D1%80%D1%81%D0%BA%D0%B8%D0%B5_%D1%83%D1%81%D0%BB%D1%83%D0%B3%D0%B8/05_%D0%A2%D0%B0%D1%80%D0%B8%D1%84%D1%8B.pdf");
                return Unit.INSTANCE;
            case 4:

                RoundedCornerShape signingShape4 = ContractSigningScreenKt.roundedShape;
                BrowserExtKt.openCustomTab(context, "https://broker.example/documents/pdf/04_%D0%9F%D0%B5%D1%80%D1%81%D0%BE%D0%BD%D0%B0%D0%BB%D1%8C%D0%BD%D1%8B%D0%B5_%D0%B4%D0%B0%D0%BD%D0%BD%D1%8B%D0%B5/12_%D0%A1%D0%BE%D0%B3%D0%BB%D0%B0%D1%81%D0%B8%D0%B5_%D0%BD%D0%B0_%D0%BE%D0%B1%D1%80%D0%B0%D0%B1%D0%BE%D1%82%D0%BA%D1%83_%D0%9F%D0%94%D0%BD_%D0%B1%D1%80%D0%BE%D0%BA%D0%B5%D1%80.pdf");
                return Unit.INSTANCE;
            case 5:

                TestNotificationWorker.Companion companion = TestNotificationWorker.Companion;

                // Cases 5 to 13 share one pattern: take a sample payload from DeeplinkExamplesKt,
                // cast it to Map, and enqueue it with the context on TestNotificationWorker. Only
                // the payload getter changes.
                Map payload = (Map) DeeplinkExamplesKt.getAmlCompletedBtcPayload();

                // The payload map is handed over unchanged, so the notification's content comes
                // entirely from the chosen example.
                TestNotificationWorker.Companion.enqueue(context, payload);
                return Unit.INSTANCE;
            case 6:

                TestNotificationWorker.Companion companion2 = TestNotificationWorker.Companion;

                Map payload2 = (Map) DeeplinkExamplesKt.getBrokerTonPayload();
                TestNotificationWorker.Companion.enqueue(context, payload2);
                return Unit.INSTANCE;
            case 7:

                TestNotificationWorker.Companion companion3 = TestNotificationWorker.Companion;

                Map payload3 = (Map) DeeplinkExamplesKt.getWalletBtcPayload();
                TestNotificationWorker.Companion.enqueue(context, payload3);
                return Unit.INSTANCE;
            case 8:

                TestNotificationWorker.Companion companion4 = TestNotificationWorker.Companion;

                Map payload4 = (Map) DeeplinkExamplesKt.getBuyCryptoPromoPayload();
                TestNotificationWorker.Companion.enqueue(context, payload4);
                return Unit.INSTANCE;
            case 9:

                TestNotificationWorker.Companion companion5 = TestNotificationWorker.Companion;

                Map payload5 = (Map) DeeplinkExamplesKt.getMarketingHelpPayload();
                TestNotificationWorker.Companion.enqueue(context, payload5);
                return Unit.INSTANCE;
            case 10:

                TestNotificationWorker.Companion companion6 = TestNotificationWorker.Companion;

                Map payload6 = (Map) DeeplinkExamplesKt.getBonusCouponPayload();
                TestNotificationWorker.Companion.enqueue(context, payload6);
                return Unit.INSTANCE;
            case 11:

                TestNotificationWorker.Companion companion7 = TestNotificationWorker.Companion;

                Map payload7 = (Map) DeeplinkExamplesKt.getAnnouncementPayload();
                TestNotificationWorker.Companion.enqueue(context, payload7);
                return Unit.INSTANCE;
            case 12:

                TestNotificationWorker.Companion companion8 = TestNotificationWorker.Companion;

                // Cases 12 and 13 enqueue the two development deeplink payloads in the same way as
                // the marketing ones above.
                Map payload8 = (Map) DeeplinkExamplesKt.getDevDeeplinkDPayload();
                TestNotificationWorker.Companion.enqueue(context, payload8);
                return Unit.INSTANCE;
            case 13:

                TestNotificationWorker.Companion companion9 = TestNotificationWorker.Companion;

                Map payload9 = (Map) DeeplinkExamplesKt.getDevDeeplinkUPayload();
                TestNotificationWorker.Companion.enqueue(context, payload9);
                return Unit.INSTANCE;
            case 14:

                // 打开帮助页面
                RoundedCornerShape roundedCornerShape = MoreScreenContentRestyleKt.roundedShape;

                HelpActivity.Companion.getClass();

                // An explicit intent with no extras. Case 18 builds the same launch without
                // reading the rounded shape first.
                Intent intent = new Intent(context, HelpActivity.class);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 15:

                // 打开促销码页面
                RoundedCornerShape roundedCornerShape2 = MoreScreenContentRestyleKt.roundedShape;

                PromoCodeActivity.Companion companion10 = PromoCodeActivity.Companion;
                PromoCodeSource promoCodeSource = PromoCodeSource.MANUAL;
                companion10.getClass();

                // The second argument is null and the source is MANUAL. Case 17 makes exactly the
                // same call.
                Intent createIntent = PromoCodeActivity.Companion.createIntent(context, null, promoCodeSource);
                context.startActivity(createIntent);
                return Unit.INSTANCE;
            case 16:

                // System messages
                RoundedCornerShape roundedCornerShape3 = MoreScreenContentRestyleKt.roundedShape;

                WalletApplication walletApplication0 = ServiceLocator.application;
                // If ServiceLocator.application was never set, the assignment below leaves the
                // variable null and the getFeature call that follows throws NullPointerException.
                if (walletApplication0 == null) {

                    walletApplication0 = null;
                }

                // Unlike case 19, the system-message feature here comes from the application held
                // by ServiceLocator rather than from FeatureUtils with the context. Cases 26 and
                // 27 repeat this path.
                walletApplication0.getFeature(SystemMessageFeatureApi.class).launcher().launch(context);
                return Unit.INSTANCE;
            case 17:

                // 打开促销码页面
                PromoCodeActivity.Companion companion11 = PromoCodeActivity.Companion;
                PromoCodeSource promoCodeSource2 = PromoCodeSource.MANUAL;
                companion11.getClass();

                Intent createIntent2 = PromoCodeActivity.Companion.createIntent(context, null, promoCodeSource2);
                context.startActivity(createIntent2);
                return Unit.INSTANCE;
            case 18:

                // 打开帮助页面
                HelpActivity.Companion.getClass();

                Intent intent2 = new Intent(context, HelpActivity.class);
                context.startActivity(intent2);
                return Unit.INSTANCE;
            case 19:

                // 【更多】系统消息
                FeatureUtils.getFeature(context, SystemMessageFeatureApi.class).launcher().launch(context);
                return Unit.INSTANCE;
            case 20:

                // 启动 2FA 功能
                FeatureUtils.getFeature(context, TwoFAFeatureApi.class).provideLauncher().launchMainTwoFa(context);
                return Unit.INSTANCE;
            case 21:

                // 禁用 2FA
                TwoFaPhoneDisableActivity.Companion companion12 = TwoFaPhoneDisableActivity.Companion;

                companion12.getClass();

                // The phone-disable screen starts with a plain explicit intent that carries no
                // extras.
                Intent intent3 = new Intent(context, TwoFaPhoneDisableActivity.class);
                context.startActivity(intent3);
                return Unit.INSTANCE;
            /* Out of the build (see README): kind 22 is CircleIconView's padding initializer (R8-merged): the built view reads
               R.dimen.offset_small itself, and neither offset_6dp nor a defaultFlags field exists; nothing builds this kind.
            case 22:

                int circleIconFlags = CircleIconView.defaultFlags;

                // This returns a boxed Integer pixel size for offset_6dp instead of Unit. The
                // number depends on the screen density of the context's resources.
                return context.getResources().getDimensionPixelSize(com.casheron.R.dimen.offset_6dp);
            */
            case 23:

                // Out of the build (see README): NotificationView has no defaultFlags field.
                // int notificationFlags = NotificationView.defaultFlags;

                return new LokaliseResources(context);
            /* Out of the build (see README): kinds 24 and 25 call internals of Intercom's help center (R8-merged SDK code), which
               the Intercom stand-in does not have; nothing builds these kinds.
            case 24:

                // Cases 24 and 25 return whatever these helpers produce for the context.
                return BrowseAllHelpTopicsComponentKt.f(context);
            case 25:

                return BrowseAllHelpTopicsComponentKt.c(context);
            */
            case 26:

                // 【更多】系统消息
                WalletApplication walletApplication = ServiceLocator.application;
                // Same null path as case 16: an unset application leads to a NullPointerException
                // on the next call.
                if (walletApplication == null) {

                    walletApplication = null;
                }

                walletApplication.getFeature(SystemMessageFeatureApi.class).launcher().launch(context);
                return Unit.INSTANCE;
            case 27:

                // 【更多】系统消息
                WalletApplication walletApplication2 = ServiceLocator.application;
                // Case 27 repeats case 26 exactly, including the behaviour when the application is
                // null.
                if (walletApplication2 == null) {

                    walletApplication2 = null;
                }

                walletApplication2.getFeature(SystemMessageFeatureApi.class).launcher().launch(context);
                return Unit.INSTANCE;
            default:

                // The AML feature is looked up from the context on every call, and its launcher
                // starts from that same context.
                AmlFeatureApi launcher = FeatureUtils.getFeature(context, AmlFeatureApi.class);
                launcher.getLauncher().launchFromContext(context);
                return Unit.INSTANCE;
        }
    }
}
