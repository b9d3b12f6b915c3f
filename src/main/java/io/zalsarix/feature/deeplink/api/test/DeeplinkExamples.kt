/*
 * Sample push-notification payloads, each a map of string keys to string values even though the
 * declared value type is Any. They cover several shapes: "notice" plus "noticeSubtype" entries for
 * orders and marketing, a "deep_link_value" entry with a sub-parameter, a category-tagged
 * announcement, a title-and-text promo with a "_prelogin" flag, and raw "_d" and "_u" link
 * entries.
 */
package io.zalsarix.feature.deeplink.api.test

/**
 * Wallet order completion, identified by notice "wallet" and subtype "order.completed", with a
 * hyphenated request number.
 */
val walletBtcPayload: Map<String, Any> = mapOf(
    "requestCurrency" to "BTC",
    "notice" to "wallet",
    "noticeSubtype" to "order.completed",
    "text" to "Transfer funds in the amount of 0.00000015 BTC has been successfully completed",
    "title" to "Order has been completed",
    "currency" to "BTC",
    "requestNumber" to "e285e577-a46e-4644-bd3c-4f4941ffe723"
)

/**
 * Same subtype as the wallet sample, but under notice "broker", so only the notice value tells the
 * two apart.
 */
val brokerTonPayload: Map<String, Any> = mapOf(
    "requestCurrency" to "TON",
    "notice" to "broker",
    "noticeSubtype" to "order.completed",
    "text" to "Exchange in the amount of 11.26502512 TON has been successfully completed",
    "title" to "Order has been completed",
    "currency" to "TON",
    "requestNumber" to "eb5db700-a765-430e-88a6-d6171805a7b9"
)

/**
 * The request number here has no hyphens, unlike the wallet and broker samples.
 */
val amlCompletedBtcPayload: Map<String, Any> = mapOf(
    "requestCurrency" to "BTC",
    "notice" to "aml",
    "noticeSubtype" to "order.completed",
    "text" to "Операция AML проверка на сумму 0,0000055 BTC успешно выполнена",
    "title" to "Операция выполнена",
    "currency" to "BTC",
    "requestNumber" to "9fcdfc62766848418ca25f8de2944c35"
)

/**
 * No notice key at all; only the "_prelogin" flag marks it.
 */
val buyCryptoPromoPayload: Map<String, Any> = mapOf(
    "title" to "Покупай крипту легко ✅",
    "text" to "С банковской картой или по сбп 💳 Присоединяйся к остальным 10.000 пользователей на ExampleApp 👆 Жми скорее",
    "_prelogin" to "1"
)

/**
 * Marketing notice whose subtype "more.help" has no title.
 */
val marketingHelpPayload: Map<String, Any> = mapOf(
    "notice" to "marketing",
    "noticeSubtype" to "more.help",
    "text" to "Тест запуска Экран помощи"
)

val promoDeeplinkPayload: Map<String, Any> = mapOf(
    "deep_link_value" to "promo",
    "deep_link_sub1" to "xyz",
    "text" to "Тест Диплинк промо с кодом",
)

val bonusCouponPayload: Map<String, Any> = mapOf(
    "notice" to "marketing",
    "noticeSubtype" to "bonus.coupon",
    "title" to "Promo code BTC308",
    "text" to "Use bonus funds after passing verification until September 1st.",
)

/**
 * Notice value is upper case, unlike the lower-case notice values above, and routing data sits in
 * the category and guid keys.
 */
val announcementPayload: Map<String, Any> = mapOf(
    "notice" to "NOTICE",
    "category_id" to "announcements",
    "category_title" to "Объявления",
    "guid" to "65eefc64b7eb31209eaf5361",
    "title" to "Тестовое сообщение 1",
    "text" to "Отправлено 11 марта 2024 одному юзеру"
)

/**
 * Carries its target as a full URL under "_d".
 */
val devDeeplinkDPayload: Map<String, Any> = mapOf(
    "title" to "Тест dev2dev _d",
    "text" to " Внутри пуша диплинк на главную ОТС",
    "_d" to "https://deeplinks.example/template/link",
)


/**
 * Same shape as the "_d" sample, with the URL under "_u".
 */
val devDeeplinkUPayload: Map<String, Any> = mapOf(
    "title" to "Тест dev2dev _u",
    "text" to " Внутри пуша ссылка на страницу сервиса",
    "_u" to "https://exchange.example/ru/kyc",
)
