/*
 * Backend stand-in, state: the in-memory store behind every endpoint (coins and prices, accounts, sessions,
 * wallets, history, one-time codes, two-factor checks) and the JSON shapes of the app's Gson models.
 */
package io.zalsarix.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Coin(
    val id: String, val code: String, val name: String, val scale: Int, val fiat: Boolean, var usd: BigDecimal,
    val network: String, val addressRegex: Regex?, val color: String, val supply: Long,
) {
    var open: BigDecimal = usd
    val scheme get() = name.lowercase().replace(" ", "")
}

class Wallet(val guid: String, val coin: Coin, val address: String, var balance: BigDecimal, val createdAt: Long) {
    var locked: BigDecimal = BigDecimal.ZERO
    var modifiedAt = createdAt
}

/** A history order; orderType follows the app's OrderType, orderStatus 10/40/50/55 pending, 20 rejected, 30 done. */
class Order(
    val number: String, val type: Int, var status: Int, val direction: String, val coin: Coin, val amount: BigDecimal,
    val fee: BigDecimal, val total: BigDecimal, val createdAt: Long,
    val from: Coin? = null, val to: Coin? = null, val swapType: String? = null,
    val toAddress: String = "", val fromAddress: String = "", val tx: String = "", val external: Boolean? = null,
)

class Notice(val guid: String, val subject: String, val message: String, val category: String, val createdAt: Long) {
    var read = false
}

class Session(val id: String, val login: String, var token: String, val authToken: String, val deviceType: Int, var expiresAt: Long) {
    var lastActivity = System.currentTimeMillis()
}

class Account(val login: String, var password: String, val email: String?) {
    var activated = false
    var disabled = false
    var locale = "en"
    var phone: String? = null
    var referralCode = ""
    var referrer: String? = null
    var pushToken = ""
    val createdAt = System.currentTimeMillis()
    // two-factor: 1 SMS, 2 email, 3 authenticator app
    var tfaEnabled = false
    var tfaType = 0
    var tfaEmail: String? = null
    var tfaPhone: String? = null
    var gaSecret: String? = null
    var gaRestoreKey: String? = null
    val deviceTokens = HashSet<String>()
    var kycStatus = "NOT_VERIFIED"
    var kycStartedAt = 0L
    var contractSigned = false
    var walletSettings: JsonObject = obj("walletOrder" to JsonObject())
    val wallets = LinkedHashMap<String, Wallet>()
    val history = ArrayList<Order>()
    val notices = ArrayList<Notice>()
    val withdrawalMethods = ArrayList<JsonObject>()
    val config = LinkedHashMap<String, String>()
    var configUpdated = System.currentTimeMillis()
    val donationAliases = HashMap<String, String>()
    val failedLogins = ArrayList<Long>()
}

class Store(private val sessionTtl: Long, val log: (String) -> Unit) {
    val random = SecureRandom()
    val coins = LinkedHashMap<String, Coin>()
    val fiatRates = linkedMapOf("USD" to BigDecimal.ONE, "EUR" to BigDecimal("0.92"))
    val accounts = HashMap<String, Account>()
    val sessions = HashMap<String, Session>()          // by session token
    val authTokens = HashMap<String, Session>()        // by auth token
    private val codes = HashMap<String, Pair<String, Long>>()  // purpose:login -> code, expiry
    val quotes = HashMap<Int, Triple<BigDecimal, Long, String>>()  // rateId -> rate, expiry, pair
    var nextRateId = 1
    val resetTokens = HashMap<String, String>()
    val installs = HashMap<String, JsonObject>()
    val pendingPhones = HashMap<String, String>()
    val coupons = HashMap<String, Coupon>()
    val amlChecks = HashMap<String, AmlCheck>()
    private var orderSeq = 100_000L

    init {
        val eth = Regex("^0x[0-9a-fA-F]{40}$")
        val tron = Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$")
        listOf(
            Coin("1", "BTC", "Bitcoin", 8, false, BigDecimal("65000"), "BTC", Regex("^(bc1[0-9a-z]{25,62}|[13][1-9A-HJ-NP-Za-km-z]{25,34})$"), "#F7931A", 19_700_000),
            Coin("2", "ETH", "Ethereum", 8, false, BigDecimal("3200"), "ERC20", eth, "#627EEA", 120_000_000),
            Coin("3", "USDT", "Tether", 6, false, BigDecimal("1"), "TRC20", tron, "#26A17B", 1_000_000_000),
            Coin("4", "TON", "Toncoin", 6, false, BigDecimal("5.5"), "TON", Regex("^(UQ|EQ)[A-Za-z0-9_-]{46}$"), "#0098EA", 2_500_000),
            Coin("5", "XRP", "XRP", 6, false, BigDecimal("0.6"), "XRP", Regex("^r[1-9A-HJ-NP-Za-km-z]{24,34}$"), "#23292F", 55_000_000),
            Coin("100", "USD", "US Dollar", 2, true, BigDecimal.ONE, "", null, "#2E7D32", 0),
            Coin("101", "EUR", "Euro", 2, true, BigDecimal.ONE.divide(BigDecimal("0.92"), MC), "", null, "#1565C0", 0),
        ).forEach { coins[it.code] = it }
        // A seeded promo code for 10 USDT; like every coupon it can be activated once.
        coupons["WELCOME10"] = Coupon("welcome", "WELCOME10", "system", coins.getValue("USDT"), BigDecimal.TEN, Long.MAX_VALUE)
    }

    // ---- ids, codes, hashing
    fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    /** A session token shaped as a JWT whose claims carry the session's id as `sessionUuid` (unsigned). */
    fun sessionToken(id: String): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        fun part(json: String) = enc.encodeToString(json.toByteArray())
        return part("{\"alg\":\"none\"}") + "." + part("{\"sessionUuid\":\"$id\",\"jti\":\"${hex(8)}\"}") + "." + hex(16)
    }
    fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")
    fun orderNumber() = (++orderSeq).toString()
    fun coin(code: String?): Coin = coins[code?.uppercase()] ?: throw ApiError(400, "Unknown currency $code")

    fun issueCode(purpose: String, login: String, to: String, what: String): String {
        val code = digits(6)
        codes["$purpose:$login"] = code to System.currentTimeMillis() + 10 * 60_000
        log("${if (to.contains('@')) "MAIL" else "SMS"} to $to: $what code $code")
        return code
    }

    fun checkCode(purpose: String, login: String, code: String?, wrong: Int): Boolean {
        val (expected, until) = codes[purpose + ":" + login] ?: throw ApiError(wrong, "Code was not requested or has expired")
        if (until < System.currentTimeMillis()) { codes.remove("$purpose:$login"); throw ApiError(wrong, "Code has expired") }
        if (expected != code?.trim()) throw ApiError(wrong, "Wrong confirmation code")
        codes.remove("$purpose:$login")
        return true
    }

    // ---- sessions
    fun openSession(acc: Account, deviceType: Int): Session {
        val id = hex(6)
        val s = Session(id, acc.login, sessionToken(id), hex(32), deviceType, System.currentTimeMillis() + sessionTtl)
        sessions[s.token] = s; authTokens[s.authToken] = s
        log("session ${s.id} opened for ${acc.login}")
        return s
    }

    fun sessionFor(token: String): Session? = sessions[token]

    /** 116 when the session token is unknown or expired: the app refreshes it with its auth token. */
    fun checkSession(token: String) {
        val s = sessions[token] ?: throw ApiError(116, "Invalid session", 401)
        if (s.expiresAt < System.currentTimeMillis()) throw ApiError(116, "Session expired", 401)
        if (accounts[s.login]?.disabled != false) throw ApiError(104, "User is disabled", 403)
        s.lastActivity = System.currentTimeMillis()
    }

    /** 117 when the auth token is unknown (logged out, terminated): the app wipes its tokens. */
    fun refresh(login: String?, authToken: String?): Session {
        val s = authTokens[authToken] ?: throw ApiError(117, "Authentication token expired", 401)
        if (s.login != login) throw ApiError(117, "Authentication token expired", 401)
        sessions.remove(s.token)
        s.token = sessionToken(s.id); s.expiresAt = System.currentTimeMillis() + sessionTtl; s.lastActivity = System.currentTimeMillis()
        sessions[s.token] = s
        return s
    }

    fun closeSession(s: Session) {
        sessions.remove(s.token); authTokens.remove(s.authToken)
        log("session ${s.id} closed for ${s.login}")
    }

    fun authResponse(acc: Account, s: Session, deviceToken: String): JsonObject = obj(
        "login" to acc.login, "authToken" to s.authToken, "sessionToken" to s.token, "deviceToken" to deviceToken,
        "locale" to acc.locale, "referralCode" to acc.referralCode, "intercomHash" to hmacHex("intercom", acc.login),
        "pushToken" to acc.pushToken,
    )

    // ---- two-factor
    /**
     * Guards an operation with the account's second factor: no code -> 160 (header and body, data.tfaType), the code
     * being sent for SMS/email; a wrong code -> 161.
     */
    fun require2fa(acc: Account, code: String?, purpose: String) {
        if (!acc.tfaEnabled) return
        verify2fa(acc, acc.tfaType, code, purpose, acc.tfaEmail ?: acc.email, acc.tfaPhone ?: acc.phone)
    }

    fun verify2fa(acc: Account, type: Int, code: String?, purpose: String, email: String?, phone: String?) {
        if (code.isNullOrBlank()) {
            when (type) {
                1 -> issueCode("2fa", acc.login, phone ?: acc.login, "confirmation ($purpose)")
                2 -> issueCode("2fa", acc.login, email ?: acc.login, "confirmation ($purpose)")
            }
            throw ApiError(160, "Two-factor confirmation required", 403, obj("tfaType" to type))
        }
        if (type == 3) {
            val secret = acc.gaSecret ?: throw ApiError(114, "Authentication method is not set")
            if (!totpMatches(secret, code.trim())) throw ApiError(161, "Wrong two-factor code")
        } else checkCode("2fa", acc.login, code, 161)
    }

    fun totp(secret: String, step: Long = System.currentTimeMillis() / 30_000): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(base32(secret), "HmacSHA1")) }
        val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        val o = h.last().toInt() and 0xf
        val v = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return "%06d".format(v % 1_000_000)
    }

    private fun totpMatches(secret: String, code: String): Boolean {
        val step = System.currentTimeMillis() / 30_000
        return (-1L..1L).any { totp(secret, step + it) == code }
    }

    private fun base32(s: String): ByteArray {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        var buffer = 0; var bits = 0
        val out = java.io.ByteArrayOutputStream()
        s.uppercase().filter { it in alphabet }.forEach { c ->
            buffer = (buffer shl 5) or alphabet.indexOf(c); bits += 5
            if (bits >= 8) { out.write((buffer shr (bits - 8)) and 0xff); bits -= 8 }
        }
        return out.toByteArray()
    }

    fun newBase32Secret() = (1..32).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[random.nextInt(32)] }.joinToString("")

    fun hmacHex(key: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    fun sha256Hex(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    // ---- wallets and prices
    fun price(code: String, inCode: String): BigDecimal = coin(code).usd.divide(coin(inCode).usd, MC)

    fun percentChange(c: Coin): BigDecimal =
        if (c.open.signum() == 0) BigDecimal.ZERO else c.usd.subtract(c.open).multiply(HUNDRED).divide(c.open, 2, RoundingMode.HALF_UP)

    fun newAddress(c: Coin): String {
        val b58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
        fun pick(alphabet: String, n: Int) = (1..n).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        return when (c.code) {
            "BTC" -> "bc1q" + pick("023456789acdefghjklmnpqrstuvwxyz", 38)
            "ETH" -> "0x" + hex(20)
            "USDT" -> "T" + pick(b58, 33)
            "TON" -> "UQ" + pick("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-", 46)
            "XRP" -> "r" + pick(b58, 33)
            else -> "ACC" + digits(17)
        }
    }

    fun wallet(acc: Account, code: String, create: Boolean = false): Wallet {
        val c = coin(code)
        acc.wallets[c.code]?.let { return it }
        if (!create) throw ApiError(300, "No ${c.code} wallet")
        return Wallet(hex(16), c, newAddress(c), BigDecimal.ZERO, System.currentTimeMillis()).also { acc.wallets[c.code] = it }
    }

    fun credit(acc: Account, code: String, amount: BigDecimal) {
        val w = wallet(acc, code, true); w.balance = w.balance.add(amount); w.modifiedAt = System.currentTimeMillis()
    }

    fun debit(acc: Account, code: String, amount: BigDecimal) {
        val w = wallet(acc, code)
        if (w.balance.subtract(w.locked) < amount) throw ApiError(502, "Insufficient funds")
        w.balance = w.balance.subtract(amount); w.modifiedAt = System.currentTimeMillis()
    }

    fun addOrder(acc: Account, o: Order): Order { acc.history.add(0, o); return o }

    fun notify(acc: Account, subject: String, message: String, category: String = "wallet") {
        acc.notices.add(0, Notice(hex(12), subject, message, category, System.currentTimeMillis()))
    }

    /** The account of a login, a confirmed phone number (its digits, as the app sends them) or a wallet address. */
    fun findAccount(loginOrAddress: String): Pair<Account, Wallet?>? {
        accounts[loginOrAddress.lowercase()]?.takeIf { it.activated }?.let { return it to null }
        val digits = loginOrAddress.removePrefix("+")
        if (digits.isNotEmpty() && digits.all(Char::isDigit))
            accounts.values.firstOrNull { it.activated && it.phone?.filter(Char::isDigit) == digits }?.let { return it to null }
        accounts.values.forEach { a -> a.wallets.values.firstOrNull { it.address == loginOrAddress }?.let { return a to it } }
        return null
    }

    // ---- JSON shapes of the app's models
    // "network" is what the app takes as the scheme of a scanned coin URI ("bitcoin:<address>?amount=..."), so it is the coin's scheme.
    fun currencyJson(c: Coin) = obj(
        "id" to c.id, "code" to c.code, "displayCode" to c.code, "name" to c.name, "scale" to c.scale,
        "createDate" to 1_600_000_000_000L, "updateDate" to 1_700_000_000_000L, "comment" to false, "network" to c.scheme,
        "currencyType" to if (c.fiat) "FIAT" else "CRYPTO",
    )

    /** A wallet's and an asset's "scheme" is the payment URI of its address ("bitcoin:<address>"): the address dialog's QR code. */
    fun walletJson(w: Wallet, fiat: String): JsonObject {
        val p = price(w.coin.code, fiat)
        return obj(
            "guid" to w.guid, "address" to w.address, "balance" to w.balance, "createdAt" to w.createdAt,
            "conversionCurrency" to fiat, "currencyAvailableBalance" to money(w.balance.subtract(w.locked).multiply(p)),
            "currencyBalance" to money(w.balance.multiply(p)), "lockedBalance" to w.locked,
            "currency" to currencyJson(w.coin), "scheme" to "${w.coin.scheme}:${w.address}",
        )
    }

    fun assetJson(acc: Account, w: Wallet, fiat: String, withHistory: Boolean): JsonObject {
        val p = price(w.coin.code, fiat)
        val value = w.balance.multiply(p)
        return obj(
            "guid" to w.guid, "balance" to w.balance, "conversionCurrency" to fiat, "currencyBalance" to money(value),
            "currencyAvailableBalance" to money(w.balance.subtract(w.locked).multiply(p)),
            "percentChange" to percentChange(w.coin), "balanceChange" to money(value.multiply(percentChange(w.coin)).divide(HUNDRED, MC)),
            "modifiedAt" to w.modifiedAt, "wallet" to w.address, "lockedBalance" to w.locked,
            "orderHistory" to if (withHistory) JsonArray().also { a -> acc.history.filter { it.coin == w.coin }.take(20).forEach { a.add(orderJson(it, fiat)) } } else JsonArray(),
            "currency" to currencyJson(w.coin), "scheme" to "${w.coin.scheme}:${w.address}",
        )
    }

    fun portfolioJson(acc: Account, fiat: String): JsonObject {
        val assets = acc.wallets.values.map { assetJson(acc, it, fiat, false) }
        fun sum(key: String) = assets.fold(BigDecimal.ZERO) { s, a -> s.add(a.get(key).asBigDecimal) }
        return obj(
            "currencyBalance" to sum("currencyBalance"), "currencyAvailableBalance" to sum("currencyAvailableBalance"),
            "balanceChange" to sum("balanceChange"), "conversionCurrency" to fiat, "assets" to JsonArray().also { a -> assets.forEach(a::add) },
        )
    }

    fun orderJson(o: Order, fiat: String) = obj(
        "orderNumber" to o.number, "clientOrderNumber" to "c" + o.number, "amount" to o.amount, "orderType" to o.type,
        "orderStatus" to o.status, "toAddress" to o.toAddress, "fromAddress" to o.fromAddress, "createdAt" to o.createdAt,
        "direction" to o.direction, "external" to o.external?.let { if (it) 1 else 0 }, "fee" to o.fee,
        "transactionNumber" to o.tx, "total" to o.total, "swapOrderType" to o.swapType,
        "fromCurrency" to currencyJson(o.from ?: o.coin), "toCurrency" to currencyJson(o.to ?: o.coin), "currency" to currencyJson(o.coin),
        "conversionCurrency" to fiat,
    )

    /** The live-price message (the app's Crypto model), with the CryptoCurrency fields beside it. */
    fun tickerJson(c: Coin, fiat: String): JsonObject {
        val f = if (coins[fiat]?.fiat == true) fiat else "USD"
        val p = price(c.code, f); val btc = price(c.code, "BTC")
        val spread = BigDecimal("0.002")
        return currencyJson(c).apply {
            add("conversionCurrency", toJson(f)); add("marketCap", toJson(money(p.multiply(BigDecimal(c.supply)))))
            add("percentChange", toJson(percentChange(c))); add("price", toJson(round(p))); add("marketPrice", toJson(round(p)))
            add("priceBTC", toJson(round(btc))); add("ask", toJson(round(p.multiply(BigDecimal.ONE + spread))))
            add("bid", toJson(round(p.multiply(BigDecimal.ONE - spread)))); add("askBTC", toJson(round(btc.multiply(BigDecimal.ONE + spread))))
            add("bidBTC", toJson(round(btc.multiply(BigDecimal.ONE - spread)))); add("availableSupply", toJson(c.supply.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()))
            add("volume", toJson((c.supply / 50).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()))
        }
    }

    /** Moves every crypto price a little (a random walk of at most 0.5 %). */
    fun tick() {
        coins.values.filter { !it.fiat && it.code != "USDT" }.forEach { c ->
            val step = BigDecimal((random.nextDouble() - 0.5) / 100.0)
            c.usd = c.usd.multiply(BigDecimal.ONE + step, MC)
        }
    }

    fun isoNow(ms: Long) = Instant.ofEpochMilli(ms).toString()

    companion object {
        val MC = MathContext(20, RoundingMode.HALF_UP)
        val HUNDRED = BigDecimal(100)
        fun money(v: BigDecimal): BigDecimal = v.setScale(2, RoundingMode.HALF_UP)
        fun round(v: BigDecimal): BigDecimal = v.setScale(8, RoundingMode.HALF_UP).stripTrailingZeros()
    }
}
