/*
 * Backend stand-in, money: dashboard and wallets, transfers (to another account by login or address, or out to an
 * external address with a network fee), swaps with limits, quotes and fees, history that pages and filters, fiat
 * requisites, withdrawal methods and withdrawals, coupons/promo codes, donation links and AML address checks.
 */
package io.zalsarix.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset

private val SWAP_FEE = BigDecimal("0.005")
private val MIN_SWAP_USD = BigDecimal("10")
private val MAX_SWAP_USD = BigDecimal("100000")
/** What the app puts between an address and its destination tag or comment. */
private const val DETAILS = "?dt="

fun walletRoutes(s: BackendStandIn) {
    val st = s.store

    fun fiat(r: Req) = (r.q("conversionCurrency") ?: "USD").uppercase().let { if (st.coins[it]?.fiat == true) it else "USD" }
    fun amount(v: String?): BigDecimal = v?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: throw ApiError(505, "Amount is not valid")
    fun contractSigned(a: Account) { if (!a.contractSigned) throw ApiError(174, "The contract must be signed first") }
    fun list(items: Iterable<JsonObject>) = JsonArray().also { a -> items.forEach(a::add) }

    // --- dashboard and wallets
    s.route("GET", "api/v1/dashboard") { r ->
        val f = fiat(r)
        ok(obj("wallets" to list(r.user.wallets.values.map { st.walletJson(it, f) }), "portfolio" to st.portfolioJson(r.user, f)))
    }
    s.route("POST", "api/v1/account/portfolio") { r ->
        val p = st.portfolioJson(r.user, fiat(r)).apply { addProperty("assetType", "CLIENT") }
        ok(JsonArray().apply { add(p) })
    }
    s.route("GET", "api/v1/wallet/currency/list/fiat", Access.GUEST) { _ ->
        ok(list(st.coins.values.filter { it.fiat }.map { st.currencyJson(it).apply { addProperty("comment", false) } }))
    }
    s.route("POST", "api/v1/wallet/balance") { r -> val f = fiat(r); ok(list(r.user.wallets.values.map { st.walletJson(it, f) })) }
    s.route("POST", "api/v1/wallet/balance/{code}") { r -> ok(st.walletJson(st.wallet(r.user, r.p("code")), fiat(r))) }
    s.route("GET", "api/v1/wallet/new/available") { r ->
        ok(list(st.coins.values.filter { !it.fiat && it.code !in r.user.wallets }.map(st::currencyJson)))
    }
    s.route("POST", "api/v1/wallet/new/{code}") { r ->
        val c = st.coin(r.p("code"))
        if (c.code in r.user.wallets) throw ApiError(302, "Wallet already exists")
        ok(st.walletJson(st.wallet(r.user, c.code, true), "USD"))
    }
    s.route("GET", "api/v2/account/asset/currency/{code}") { r -> ok(st.assetJson(r.user, st.wallet(r.user, r.p("code")), fiat(r), true)) }
    s.route("GET", "api/v1/account/check/asset/{code}") { r ->
        val c = st.coin(r.p("code"))
        val w = r.user.wallets[c.code]
        val usd = c.usd
        ok(obj("balance" to (w?.balance ?: BigDecimal.ZERO), "buy" to !c.fiat, "sell" to (w != null && w.balance.signum() > 0),
            "minLotSize" to MIN_SWAP_USD.divide(usd, c.scale, RoundingMode.UP), "maxLotSize" to MAX_SWAP_USD.divide(usd, c.scale, RoundingMode.DOWN)))
    }

    // --- recipients and transfers
    /** [recipient]: a login, a phone number (digits) or an address, with the app's "?dt=<tag or comment>" after it. */
    fun validation(a: Account, code: String, recipient: String): String {
        val c = st.coin(code)
        val address = recipient.substringBefore(DETAILS)
        if (address.equals(a.login, true)) return "LOGIN_OWN"
        if (a.wallets.values.any { it.address == address }) return "INTERNAL_ADDRESS_OWN"
        val found = st.findAccount(address)
        if (found?.first == a) return "LOGIN_OWN"
        if (found != null) return if (found.second == null) "LOGIN_OTHER" else if (found.second!!.coin == c) "INTERNAL_ADDRESS_OTHER" else "INVALID"
        return if (c.addressRegex?.matches(address) == true) "EXTERNAL_ADDRESS" else "INVALID"
    }
    s.route("POST", "api/v2/wallet/validate/{currency}") { r ->
        val address = r.str("address", "phone", "value") ?: ""
        val details = validation(r.user, r.p("currency"), address)
        ok(obj("address" to address, "valid" to (details != "INVALID"), "details" to details))
    }

    fun networkFee(c: Coin, internal: Boolean, priority: Boolean): BigDecimal = if (internal) BigDecimal.ZERO else
        BigDecimal(mapOf("BTC" to "0.00005", "ETH" to "0.0008", "USDT" to "1", "TON" to "0.05", "XRP" to "0.2")[c.code] ?: "0")
            .multiply(if (priority) BigDecimal(2) else BigDecimal.ONE)

    s.route("GET", "api/v1/wallet/transfer/fee/range/{code}") { r ->
        val c = st.coin(r.p("code"))
        val internal = st.findAccount((r.q("address") ?: "").substringBefore(DETAILS)) != null
        fun ranges(priority: Boolean) = JsonArray().apply {
            add(obj("from" to BigDecimal.ZERO, "to" to BigDecimal("1000000000"), "fee" to networkFee(c, internal, priority)))
        }
        ok(obj("currency" to c.code, "priorities" to JsonArray().apply {
            add(obj("prio" to 1, "ranges" to ranges(false))); add(obj("prio" to 2, "ranges" to ranges(true)))
        }))
    }

    s.route("POST", "api/v1/wallet/transfer") { r ->
        val a = r.user
        val c = st.coin(r.str("currency", "fromCurrency", "coin"))
        val to = r.str("address", "toAddress", "recipient", "to", "toCurrency") ?: throw ApiError(400, "Recipient is required")
        val sum = amount(r.str("amount"))
        when (validation(a, c.code, to)) {
            "INVALID" -> throw ApiError(400, "Address is not valid")
            "LOGIN_OWN", "INTERNAL_ADDRESS_OWN" -> throw ApiError(400, "Cannot send to your own wallet")
        }
        if (kycStatus(a) != "PASS") throw ApiError(400, "Identity verification is required")
        st.require2fa(a, r.header("acode"), "transfer")
        val target = st.findAccount(to.substringBefore(DETAILS))
        // The fee is the one the user chose from this recipient's fee ranges (none sent: zero), charged on top of the amount.
        val sent = r.str("networkFee")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val fee = listOf(false, true).map { networkFee(c, target != null, it) }.firstOrNull { it.compareTo(sent) == 0 }
            ?: throw ApiError(505, "Fee is not valid")
        val receive = sum
        val w = st.wallet(a, c.code)
        st.debit(a, c.code, sum.add(fee))
        val tx = if (target == null) st.hex(32) else ""
        st.addOrder(a, Order(st.orderNumber(), 31, 30, "OUT", c, receive, fee, sum.add(fee), System.currentTimeMillis(),
            toAddress = to, fromAddress = w.address, tx = tx, external = target == null))
        if (target != null) {
            val (acc, wallet) = target
            val tw = wallet ?: st.wallet(acc, c.code, true)
            st.credit(acc, c.code, receive)
            st.addOrder(acc, Order(st.orderNumber(), 31, 30, "IN", c, receive, BigDecimal.ZERO, receive, System.currentTimeMillis(),
                toAddress = tw.address, fromAddress = a.login, external = false))
            st.notify(acc, "Incoming transfer", "You received $receive ${c.code} from ${a.login}.")
        }
        st.log("transfer $sum ${c.code} from ${a.login} to $to")
        ok(null)
    }

    s.route("GET", "api/v1/wallet/transfer/history/tx") { r ->
        val keys = r.query.values.toSet()
        val o = r.user.history.firstOrNull { it.number in keys || (it.tx.isNotEmpty() && it.tx in keys) } ?: throw ApiError(400, "Transaction not found")
        val confirmations = ((System.currentTimeMillis() - o.createdAt) / 10_000).coerceAtMost(6)
        ok(obj("transactionNumber" to o.tx, "orderNumber" to o.number, "currency" to o.coin.code, "amount" to o.amount, "fee" to o.fee,
            "confirmations" to confirmations, "requiredConfirmations" to 6, "createdAt" to o.createdAt,
            // The chain's word for it: confirmed once a done order has its confirmations; no address screening blocks it here.
            "status" to when { o.status == 20 -> "failed"; o.status == 30 && confirmations >= 6 -> "confirmed"; else -> "pending" },
            "riskStatus" to obj("action" to null, "blockReasons" to JsonArray()),
            "fromAddress" to o.fromAddress, "toAddress" to o.toAddress, "explorerUrl" to "${s.baseUrl}explorer/${o.coin.code}/${o.tx}"))
    }
    s.route("GET", "api/v1/wallet/mempool/tension/BTC") { _ ->
        val t = (Math.sin(System.currentTimeMillis() / 600_000.0) + 1) / 2
        ok(obj("currency" to "BTC", "tension" to t, "level" to if (t < 0.33) "LOW" else if (t < 0.66) "MEDIUM" else "HIGH"))
    }

    // --- donation links
    fun donation(a: Account, c: Coin): JsonObject {
        val w = st.wallet(a, c.code)
        val alias = a.donationAliases[c.code] ?: w.guid.take(8)
        return obj("uri" to "${c.scheme}:${w.address}", "url" to "${s.baseUrl}donate/$alias", "address" to w.address,
            "currency" to c.code, "createdAt" to w.createdAt, "modifiedAt" to w.modifiedAt)
    }
    s.route("GET", "api/v1/wallet/donation/link/{code}") { r -> ok(donation(r.user, st.coin(r.p("code")))) }
    s.route("POST", "api/v1/wallet/donation/link/{currency}/add/{alias}") { r ->
        if (!Regex("^[a-z0-9_-]{3,32}$").matches(r.p("alias"))) throw ApiError(211, "Alias is malformed")
        r.user.donationAliases[st.coin(r.p("currency")).code] = r.p("alias"); ok(null)
    }

    // --- coupons (promo codes)
    fun couponJson(c: Coupon) = obj("id" to c.id, "type" to "ACTION", "code" to c.code, "status" to c.status, "recipient" to (c.recipient ?: ""),
        "currency" to st.currencyJson(c.coin), "value" to c.value, "createdAt" to c.createdAt, "expiredAt" to c.expiresAt, "modifiedAt" to c.modifiedAt)
    s.route("POST", "api/v1/wallet/coupon/create") { r ->
        val a = r.user
        val c = st.coin(r.str("currency"))
        val count = r.str("amount")?.toIntOrNull()?.takeIf { it in 1..100 } ?: throw ApiError(505, "Number of coupons is not valid")
        val value = amount(r.str("value"))
        if (st.coupons.values.count { it.owner == a.login && it.status == "ACTIVE" } + count > 100) throw ApiError(327, "Too many active coupons")
        st.debit(a, c.code, value.multiply(BigDecimal(count)))
        val made = (1..count).map {
            Coupon(st.hex(8), st.hex(5).uppercase(), a.login, c, value, System.currentTimeMillis() + 30L * 86_400_000).also { st.coupons[it.code] = it }
        }
        st.addOrder(a, Order(st.orderNumber(), 31, 30, "OUT", c, value.multiply(BigDecimal(count)), BigDecimal.ZERO, value.multiply(BigDecimal(count)),
            System.currentTimeMillis(), toAddress = "coupons", fromAddress = st.wallet(a, c.code).address, external = false))
        ok(list(made.map { obj("id" to it.id, "type" to "ACTION", "code" to it.code, "status" to it.status, "expiredAt" to it.expiresAt,
            "createdAt" to it.createdAt, "modifiedAt" to it.modifiedAt) }))
    }
    s.route("POST", "api/v1/wallet/coupon/activate/{code}") { r ->
        val c = st.coupons[r.p("code").uppercase()] ?: throw ApiError(323, "Coupon not found")
        if (c.status == "ACTIVE" && c.expiresAt < System.currentTimeMillis()) c.status = "EXPIRED"
        when (c.status) {
            "ACTIVATED" -> throw ApiError(324, "Coupon is already activated")
            "EXPIRED" -> throw ApiError(325, "Coupon has expired")
            "CANCELLED" -> throw ApiError(326, "Coupon is cancelled")
        }
        c.status = "ACTIVATED"; c.recipient = r.user.login; c.modifiedAt = System.currentTimeMillis()
        st.credit(r.user, c.coin.code, c.value)
        st.addOrder(r.user, Order(st.orderNumber(), 30, 30, "IN", c.coin, c.value, BigDecimal.ZERO, c.value, System.currentTimeMillis(),
            toAddress = st.wallet(r.user, c.coin.code).address, fromAddress = "coupon ${c.code} (${r.str("source") ?: ""})", external = false))
        ok(couponJson(c))
    }

    // --- swaps
    fun limits(from: Coin, to: Coin) = obj(
        "toCurrency" to to.code, "fromCurrency" to from.code,
        "minTo" to MIN_SWAP_USD.divide(to.usd, to.scale, RoundingMode.UP), "maxTo" to MAX_SWAP_USD.divide(to.usd, to.scale, RoundingMode.DOWN),
        "minFrom" to MIN_SWAP_USD.divide(from.usd, from.scale, RoundingMode.UP), "maxFrom" to MAX_SWAP_USD.divide(from.usd, from.scale, RoundingMode.DOWN),
        "swapAvailable" to (from != to))

    /** BUY: amount of toCurrency bought, total paid in fromCurrency; SELL: amount of fromCurrency sold, total got in toCurrency. */
    fun cost(from: Coin, to: Coin, amount: BigDecimal, type: String, rate: BigDecimal): Pair<BigDecimal, BigDecimal> =
        if (type == "BUY") {
            val base = amount.multiply(rate); val fee = base.multiply(SWAP_FEE)
            base.add(fee).setScale(from.scale, RoundingMode.UP) to fee.setScale(from.scale, RoundingMode.UP)
        } else {
            val fee = amount.multiply(SWAP_FEE)
            amount.subtract(fee).divide(rate, to.scale, RoundingMode.DOWN) to fee.setScale(from.scale, RoundingMode.UP)
        }

    s.route("GET", "api/v2/account/order/swap/limits") { r -> ok(limits(st.coin(r.q("fromCurrency")), st.coin(r.q("toCurrency")))) }
    s.route("GET", "api/v2/account/order/asset/available/to") { r ->
        val pay = r.q("currency")?.uppercase()
        ok(list(st.coins.values.filter { it.code != pay }.map(st::currencyJson)))
    }
    s.route("GET", "api/v2/account/order/asset/available/from") { r ->
        val buy = st.coin(r.q("currency"))
        val want = r.q("amount")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        ok(list(r.user.wallets.values.filter { w ->
            w.coin != buy && w.balance.subtract(w.locked) >= cost(w.coin, buy, want, "BUY", st.price(buy.code, w.coin.code)).first
        }.map { st.assetJson(r.user, it, "USD", false) }))
    }
    s.route("GET", "api/v2/account/order/swap/price") { r ->
        val from = st.coin(r.q("fromCurrency")); val to = st.coin(r.q("toCurrency"))
        if (from == to) throw ApiError(505, "Same currency")
        val type = r.q("type")?.uppercase() ?: "BUY"
        val rate = st.price(to.code, from.code)
        val amount = amount(r.q("amount"))
        val (total, fee) = cost(from, to, amount, type, rate)
        val id = st.nextRateId++
        st.quotes[id] = Triple(rate, System.currentTimeMillis() + 60_000, from.code + to.code)
        ok(obj("fromCurrency" to from.code, "toCurrency" to to.code, "feeCurrency" to from.code, "fee" to fee, "amount" to amount,
            "total" to total, "type" to type, "rateId" to id))
    }
    s.route("POST", "api/v2/account/order/new") { r ->
        val a = r.user
        contractSigned(a)
        val from = st.coin(r.str("fromCurrency")); val to = st.coin(r.str("toCurrency"))
        if (from == to) throw ApiError(505, "Same currency")
        val type = r.str("type")?.uppercase() ?: "BUY"
        val amount = amount(r.str("amount"))
        val rateId = r.str("rateId")?.toIntOrNull() ?: 0
        // A fresh quote for this pair fixes the rate; otherwise the live price is used.
        val rate = st.quotes.remove(rateId)?.takeIf { it.second > System.currentTimeMillis() && it.third == from.code + to.code }?.first
            ?: st.price(to.code, from.code)
        val (total, fee) = cost(from, to, amount, type, rate)
        val paid = if (type == "BUY") total else amount
        val got = if (type == "BUY") amount else total
        val lim = limits(from, to)
        if (paid < lim.get("minFrom").asBigDecimal || paid > lim.get("maxFrom").asBigDecimal) throw ApiError(505, "Amount is outside the limits")
        st.debit(a, from.code, paid)
        st.credit(a, to.code, got)
        val number = st.orderNumber()
        // Both history orders carry the swap's amount and total: the app reads each side from them by the swap's type.
        st.addOrder(a, Order(number, 9, 30, "OUT", from, amount, fee, total, System.currentTimeMillis(), from, to, type))
        st.addOrder(a, Order(st.orderNumber(), 9, 30, "IN", to, amount, BigDecimal.ZERO, total, System.currentTimeMillis(), from, to, type))
        st.log("swap of ${a.login}: $paid ${from.code} -> $got ${to.code}")
        ok(obj("guid" to number, "amount" to amount, "total" to total, "fromCurrency" to from.code, "toCurrency" to to.code, "rateId" to rateId))
    }

    // --- history: page, size, status, direction (1 in, 2 out), group (0 exchange, 1 referral, 3 wallets), from/to
    fun history(r: Req, orders: List<Order>): JsonObject {
        val page = r.q("page")?.toIntOrNull() ?: 0
        val size = r.q("size")?.toIntOrNull()?.coerceIn(1, 200) ?: 20
        fun time(v: String?, end: Boolean): Long? = v?.let {
            it.toLongOrNull() ?: runCatching { LocalDate.parse(it.take(10)).let { d -> (if (end) d.plusDays(1) else d).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() } }.getOrNull()
        }
        val from = time(r.q("from"), false); val to = time(r.q("to"), true)
        val status = r.q("status")?.toIntOrNull(); val direction = r.q("direction")?.toIntOrNull(); val group = r.q("group")?.toIntOrNull()
        val filtered = orders.filter { o ->
            (status == null || o.status == status) &&
                (direction == null || o.direction == (if (direction == 1) "IN" else "OUT")) &&
                (group == null || when (group) { 0 -> o.type in setOf(2, 3, 9); 1 -> o.type == 37; else -> o.type !in setOf(2, 3, 9, 37) }) &&
                (from == null || o.createdAt >= from) && (to == null || o.createdAt < to)
        }
        val f = fiat(r)
        return obj("orderList" to list(filtered.drop(page * size).take(size).map { st.orderJson(it, f) }), "totalCount" to filtered.size,
            "page" to page, "size" to size, "totalPages" to (filtered.size + size - 1) / size)
    }
    s.route("GET", "api/v2/account/asset/history/{assetGuid}") { r ->
        val w = r.user.wallets.values.firstOrNull { it.guid == r.p("assetGuid") || it.coin.code == r.p("assetGuid").uppercase() }
            ?: throw ApiError(300, "No such asset")
        ok(history(r, r.user.history.filter { it.coin == w.coin }))
    }
    s.route("GET", "api/v2/account/history") { r -> ok(history(r, r.user.history)) }

    // --- fiat
    s.route("GET", "api/v1/fiat/requisites") { r ->
        val c = st.coin(r.q("currency") ?: "USD")
        if (!c.fiat) throw ApiError(400, "Not a fiat currency")
        ok(JsonArray().apply {
            // Keys as the app labels them (RequisiteFieldLabels): usd* for USD, the IBAN/SWIFT set for other fiat.
            val account = "40702${c.id}000000${r.user.referralCode}"
            val fields = if (c.code == "USD") obj("usdAccountOrIban" to account, "usdBeneficiaryBank" to "Stand-in Bank",
                "usdSwiftBic" to "STNDUS33", "usdBeneficiaryCustomer" to "Stand-in Broker Ltd",
                "usdIntermediaryBanks" to listOf(mapOf("name" to "First Correspondent Bank", "swift" to "FCBKUS33", "account" to "36000001"),
                    mapOf("name" to "Second Correspondent Bank", "swift" to "SCBKDE55")),
                "paymentPurpose" to "Deposit for ${r.user.login}")
            else obj("aedIban" to "DE89${account}", "aedSwift" to "STNDDE55", "aedRecipientName" to "Stand-in Broker Ltd",
                "paymentPurpose" to "Deposit for ${r.user.login}")
            add(obj("id" to c.id.toInt(), "currencyCode" to c.code, "name" to "Stand-in Bank ${c.code}", "requisites" to fields,
                "active" to true, "createdAt" to st.isoNow(1_700_000_000_000), "modifiedAt" to st.isoNow(1_700_000_000_000)))
        })
    }
    s.route("GET", "api/v1/withdrawal-meth") { r -> ok(list(r.user.withdrawalMethods)) }
    s.route("POST", "api/v1/withdrawal-meth") { r ->
        val m = obj("id" to (r.user.withdrawalMethods.size + 1).toLong() + r.user.createdAt % 1000 * 1000)
        listOf("fullName", "bankAccountNumber", "bankAccountCurrency", "bankBic", "bankName").forEach { k ->
            m.addProperty(k, r.str(k)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "$k is required"))
        }
        r.user.withdrawalMethods += m; ok(m)
    }
    // The fee of a fiat withdrawal, in the fiat: the same figure the app shows and the withdrawal charges.
    fun withdrawFee(type: String?) = if (type.equals("WITHDRAW", true)) BigDecimal("1.50") else BigDecimal.ZERO
    s.route("GET", "api/v1/fees") { r -> st.coin(r.q("currency") ?: "USD"); ok(obj("value" to withdrawFee(r.q("type")))) }
    s.route("POST", "api/v1/fiat/withdrawals") { r ->
        val a = r.user
        contractSigned(a)
        val c = st.coin(r.str("currency"))
        val sum = amount(r.str("amount"))
        val method = a.withdrawalMethods.firstOrNull { it.get("id").asString == r.str("withdrawalMethId") } ?: throw ApiError(400, "Withdrawal method not found")
        st.require2fa(a, r.header("acode"), "withdrawal")
        val fee = withdrawFee("WITHDRAW").setScale(c.scale, RoundingMode.UP)
        st.debit(a, c.code, sum.add(fee))
        val number = st.orderNumber()
        st.addOrder(a, Order(number, 72, 40, "OUT", c, sum, fee, sum.add(fee), System.currentTimeMillis(),
            toAddress = method.get("bankAccountNumber").asString, fromAddress = st.wallet(a, c.code).address, external = true))
        st.notify(a, "Withdrawal accepted", "Your withdrawal of $sum ${c.code} ($number) is being processed.")
        ok(obj("success" to true, "orderNumber" to number, "message" to "Withdrawal accepted"))
    }

    // --- AML address checks
    val amlCoins = st.coins.values.filter { !it.fiat }
    s.route("GET", "api/v1/risk/currency/list", Access.GUEST) { _ -> ok(list(amlCoins.map { obj("code" to it.code, "name" to it.name) })) }
    val baseCost = BigDecimal("2")
    // The costs are the prices in each coin the user holds a wallet of (what the check can be paid with).
    s.route("GET", "api/v1/risk/cost") { r ->
        val usdt = st.coin("USDT")
        ok(obj("base" to obj("currency" to st.currencyJson(usdt), "amount" to baseCost),
            "costs" to list(amlCoins.filter { it.code in r.user.wallets }.map { c -> obj("currency" to st.currencyJson(c), "amount" to baseCost.divide(c.usd, c.scale, RoundingMode.UP)) })))
    }
    s.route("GET", "api/v1/risk/validate/{address}") { r ->
        val address = r.p("address")
        val matches = amlCoins.filter { it.addressRegex?.matches(address) == true }
        val code = r.q("currency")
        if (code != null) ok(obj("query" to address, "currency" to code.uppercase(), "valid" to (st.coin(code) in matches)))
        else ok(obj("id" to st.hex(6), "query" to address, "currencySuggestion" to matches.map { it.code },
            "suggestion" to list(matches.map { obj("code" to it.code, "name" to it.name) }), "valid" to matches.isNotEmpty()))
    }
    s.route("POST", "api/v1/risk/check/{address}") { r ->
        val a = r.user
        val c = st.coin(r.q("currency"))
        if (c.addressRegex?.matches(r.p("address")) != true) throw ApiError(400, "Address is not valid")
        val pay = st.coin(r.q("paymentCurrency"))
        val price = baseCost.divide(pay.usd, pay.scale, RoundingMode.UP)
        st.debit(a, pay.code, price)
        val check = AmlCheck(st.hex(10), a.login, r.p("address"), c, pay, price, System.currentTimeMillis())
        st.amlChecks[check.id] = check
        st.addOrder(a, Order(st.orderNumber(), 63, 30, "OUT", pay, price, BigDecimal.ZERO, price, check.createdAt, external = false))
        ok(check.id)
    }
    fun checkJson(k: AmlCheck): JsonObject {
        val done = System.currentTimeMillis() - k.createdAt > 3_000
        // The verdict follows from the address: the same address always gets the same score.
        val score = (st.sha256Hex(k.address).take(4).toInt(16) % 100) / 100.0
        val signals = JsonObject()
        if (done) listOf("exchange" to 0.6, "gambling" to 0.25, "sanctions" to 0.15).forEach { (name, share) ->
            val sc = score * share
            signals.add(name, obj("locale" to "en", "description" to "Funds linked to $name", "score" to sc,
                "riskLevel" to if (sc >= 0.3) "ML_100" else if (sc >= 0.1) "ML_50" else "ML_0"))
        }
        return obj("id" to k.id, "status" to if (done) "VERIFIED" else "IN_PROGRESS", "clean" to (done && score < 0.5),
            "localisedSignals" to signals, "riskScore" to if (done) score else 0.0, "query" to k.address, "currency" to k.coin.code,
            "modifiedAt" to st.isoNow(if (done) k.createdAt + 3_000 else k.createdAt), "payAmount" to k.price, "payCurrency" to st.currencyJson(k.pay))
    }
    s.route("GET", "api/v1/risk/status/{orderNumber}") { r ->
        val k = st.amlChecks[r.p("orderNumber")]?.takeIf { it.login == r.user.login }
        ok(obj("exists" to (k != null), "data" to k?.let(::checkJson)))
    }
    s.route("GET", "api/v1/risk/history") { r ->
        val page = r.q("page")?.toIntOrNull() ?: 0
        val size = r.q("size")?.toIntOrNull()?.coerceIn(1, 200) ?: 40
        val mine = st.amlChecks.values.filter { it.login == r.user.login && (r.q("currency") == null || it.coin.code == r.q("currency")!!.uppercase()) }
            .sortedByDescending { it.createdAt }
        ok(obj("content" to list(mine.drop(page * size).take(size).map { k ->
            val j = checkJson(k); obj("id" to k.id, "status" to j.get("status"), "clean" to j.get("clean"), "currency" to k.coin.code, "modifiedAt" to j.get("modifiedAt"))
        }), "totalPages" to (mine.size + size - 1) / size, "totalElements" to mine.size))
    }
}

class Coupon(val id: String, val code: String, val owner: String, val coin: Coin, val value: BigDecimal, val expiresAt: Long) {
    var status = "ACTIVE"
    var recipient: String? = null
    val createdAt = System.currentTimeMillis()
    var modifiedAt = createdAt
}

class AmlCheck(val id: String, val login: String, val address: String, val coin: Coin, val pay: Coin, val price: BigDecimal, val createdAt: Long)
