/*
 * Defines a fixed, ordered list of thirteen feature toggle entries, each with a key, a description
 * and an enabled flag. Only the dashboard and More screen restyle entries are true; all the others
 * are false.
 */
package io.zalsarix.feature.toggle.api.utils

import io.zalsarix.feature.toggle.api.models.FeatureToggle

/**
 * Where these entries reach isToggleEnabled, a key must equal a toggle's simple class name
 * exactly, case included, and only the first of any duplicate keys would count. Descriptions are
 * text only and play no part in the lookup.
 */
val toggleList = listOf(
    FeatureToggle(
        "DashboardScreenRestyleToggle" ,
        "Рестайлинг дашборда для кэшерона.",
        true
    ),    FeatureToggle(
        "MoreScreenRestyleToggle" ,
        "Рестайлинг экрана Ещё для кэшерона.",
        true
    ),
    FeatureToggle(
        "ComposeInnerTransferToggle" ,
        "Новая отправка внутри сервиса",
        false
    ), FeatureToggle(
        "ComposeOuterTransferToggle" ,
        "Новая отправка по внешнему адресу",
        false
    ), FeatureToggle(
        "SendViaEmailToggle" ,
        "Отправка по почтовому адресу",
        false
    ), FeatureToggle(
        "SendViaPhoneToggle" ,
        "Отправка по телефонному номеру",
        false
    ),
    FeatureToggle(
        "SendMarketingAnalyticsEventsToggle" ,
        "Отправка маркетинговых аналитических событий",
        false
    ),
    FeatureToggle(
        "NotifyNetworkFailuresToggle" ,
        "Уведомления о зафейленных запросах",
        false
    ),    FeatureToggle(
        "InnerTransferRepeatToggle" ,
        "Видимость кнопки Повторить в диалоге внутренних переводов",
        false
    ),
    FeatureToggle(
        "AppleAuthToggle" ,
        "Возможность аутентификации через Apple",
        false
    ),
    FeatureToggle(
        "GoogleAuthToggle" ,
        "Возможность аутентификации через Google",
        false
    ),
    FeatureToggle(
        "TelegramAuthToggle" ,
        "Возможность аутентификации через Telegram",
        false
    ),    FeatureToggle(
        "StrictModeToggle" ,
        "StrictMode для дебага",
        false
    )
)
