/*
 * Backend stand-in, accounts: sign-up with an activation code, sign-in that checks the password (and the second
 * factor), Google/Apple/Telegram sign-in by token, password reset with a code, session refresh and expiry, active
 * sessions, profile, two-factor settings and authenticator keys, KYC, prelogin, user config, push tokens.
 */
package io.zalsarix.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.util.Base64

private val LOGIN_PATH = Regex("^[^\\s]{3,64}$")

fun authRoutes(s: BackendStandIn) {
    val st = s.store

    fun checkAppKey(r: Req, login: String) {
        if (r.header("app-key") != st.sha256Hex(login + "wallet")) throw ApiError(110, "Application key does not match")
    }

    fun deviceType(r: Req) = r.json.get("deviceType")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull() ?: 1

    /** Signs the account in on a new session; the device token lets this device skip the second factor next time. */
    fun signIn(acc: Account, r: Req, deviceToken: String? = null): JsonObject {
        val device = deviceToken?.takeIf { it in acc.deviceTokens } ?: st.hex(16).also { acc.deviceTokens += it }
        r.str("pushToken")?.let { acc.pushToken = it }
        val session = st.openSession(acc, deviceType(r))
        return ok(st.authResponse(acc, session, device)) as JsonObject
    }

    fun newAccount(login: String, password: String, email: String?): Account {
        val acc = Account(login, password, email)
        acc.referralCode = st.hex(4).uppercase()
        st.accounts[login] = acc
        return acc
    }

    /** What an activated account gets: its first wallets, a welcome deposit and a welcome notice. */
    fun welcome(acc: Account) {
        acc.activated = true
        listOf("BTC" to "0.01", "ETH" to "0.2", "USDT" to "500", "USD" to "300").forEach { (code, amount) ->
            val w = st.wallet(acc, code, true)
            val sum = BigDecimal(amount)
            st.credit(acc, code, sum)
            st.addOrder(acc, Order(st.orderNumber(), if (w.coin.fiat) 71 else 30, 30, "IN", w.coin, sum, BigDecimal.ZERO, sum,
                System.currentTimeMillis(), toAddress = w.address, tx = if (w.coin.fiat) "" else st.hex(32), external = true))
        }
        st.notify(acc, "Welcome", "Your account ${acc.login} is active. A welcome deposit is on your wallets.", "NOTICE")
        st.log("account ${acc.login} activated")
    }

    fun passwordOk(p: String) = p.length >= 8 && p.any { it.isUpperCase() } && p.any { it.isLowerCase() } && p.any { it.isDigit() }

    fun mailTo(acc: Account) = acc.email ?: acc.login

    /** Google/Apple/Telegram: the token names the person (a JWT's email claim, an e-mail, or else the token itself). */
    fun socialSignIn(r: Req, provider: String, token: String?): JsonObject {
        if (token.isNullOrBlank()) throw ApiError(110, "No $provider token")
        val claims = token.split('.').takeIf { it.size == 3 }?.let {
            runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(it[1]))).asJsonObject }.getOrNull()
        }
        val email = claims?.get("email")?.asString ?: token.takeIf { '@' in it }
            ?: "$provider-${st.sha256Hex(token).take(10)}@users.standin"
        val login = email.lowercase()
        val acc = st.accounts[login] ?: newAccount(login, "", email).also { welcome(it); st.log("$provider account $login created") }
        if (acc.disabled) throw ApiError(104, "User is disabled")
        return signIn(acc, r)
    }

    // --- sign-up, activation, sign-in
    s.route("POST", "api/v1/auth/user/new", Access.GUEST) { r ->
        val login = r.str("login")?.trim()?.lowercase() ?: throw ApiError(108, "Login is required")
        checkAppKey(r, r.str("login")!!.trim())
        val password = r.str("password", "password1") ?: throw ApiError(112, "Password is not set")
        if (!LOGIN_PATH.matches(login)) throw ApiError(108, "Login is not valid")
        st.accounts[login]?.let { throw ApiError(if (it.activated) 102 else 101, if (it.activated) "Login exists and is activated" else "Login already exists") }
        if (!passwordOk(password)) throw ApiError(108, "Password must have 8 characters, upper and lower case letters and a digit")
        val acc = newAccount(login, password, r.str("email") ?: login.takeIf { '@' in it })
        r.str("locale")?.let { acc.locale = it }
        acc.referrer = r.str("referralCode", "referral", "promoCode")
        st.issueCode("activate", login, mailTo(acc), "activation")
        ok(obj("login" to login))
    }

    s.route("POST", "api/v1/auth/user/reset-activate-code", Access.GUEST) { r ->
        val acc = st.accounts[r.str("login")?.lowercase()] ?: throw ApiError(100, "User does not exist")
        if (acc.activated) throw ApiError(102, "Login exists and is activated")
        st.issueCode("activate", acc.login, mailTo(acc), "activation"); ok(null)
    }

    s.route("POST", "api/v1/auth/user/activate", Access.GUEST) { r ->
        val acc = st.accounts[r.str("login")?.lowercase()] ?: throw ApiError(100, "User does not exist")
        checkAppKey(r, r.str("login")!!)
        if (acc.activated) throw ApiError(102, "Login exists and is activated")
        val p1 = r.str("password1"); val p2 = r.str("password2")
        if (p1 != null && p2 != null && p1 != p2) throw ApiError(113, "Passwords are not equal")
        if (p1 != null && p1 != acc.password) throw ApiError(106, "Wrong password")
        st.checkCode("activate", acc.login, r.str("code"), 105)
        welcome(acc)
        signIn(acc, r)
    }

    s.route("POST", "api/v1/auth/user/login", Access.GUEST) { r ->
        val raw = r.str("login")?.trim() ?: throw ApiError(100, "User does not exist")
        checkAppKey(r, raw)
        val acc = st.accounts[raw.lowercase()] ?: throw ApiError(100, "User does not exist")
        val now = System.currentTimeMillis()
        acc.failedLogins.removeAll { it < now - 5 * 60_000 }
        if (acc.failedLogins.size >= 5) throw ApiError(429, "Too many attempts, try again later", 429)
        if (acc.password.isEmpty() || acc.password != r.str("password1", "password")) {
            acc.failedLogins += now
            throw ApiError(106, "Wrong password")
        }
        if (!acc.activated) throw ApiError(103, "User is not activated")
        if (acc.disabled) throw ApiError(104, "User is disabled")
        val deviceToken = r.str("deviceToken")
        // A known device skips the second factor; otherwise the code comes in "acode" (or in the deviceToken field).
        if (acc.tfaEnabled && (deviceToken == null || deviceToken !in acc.deviceTokens)) {
            st.require2fa(acc, r.header("acode") ?: deviceToken, "sign-in")
        }
        acc.failedLogins.clear()
        signIn(acc, r, deviceToken)
    }

    s.route("POST", "api/v1/oauth/login", Access.GUEST) { r -> socialSignIn(r, "google", r.str("code")) }
    s.route("POST", "api/v1/oauth/login-fb", Access.GUEST) { r -> socialSignIn(r, "apple", r.str("code")) }
    s.route("GET", "api/v1/auth/user/tokenAuth", Access.GUEST) { r -> socialSignIn(r, "telegram", r.q("t")) }
    // The Telegram bot's link: the bot sends the person back to the app by its app link, with a sign-in token.
    s.route("GET", "telegram/bot", Access.GUEST) { _ ->
        Reply(302, "text/plain", ByteArray(0), mapOf("Location" to "https://casheron.app/tg?token=" + st.hex(16)))
    }

    // --- password reset
    s.route("POST", "api/v1/auth/user/reset-password-request", Access.GUEST) { r ->
        val acc = st.accounts[r.str("login")?.lowercase()] ?: throw ApiError(100, "User does not exist")
        st.issueCode("reset", acc.login, mailTo(acc), "password reset"); ok(null)
    }
    s.route("POST", "api/v1/auth/user/reset-password-confirm", Access.GUEST) { r ->
        val acc = st.accounts[r.str("login")?.lowercase()] ?: throw ApiError(100, "User does not exist")
        st.checkCode("reset", acc.login, r.str("code"), 121)
        val token = st.hex(16)
        st.resetTokens[token] = acc.login
        ok(obj("login" to acc.login, "resetToken" to token))
    }
    s.route("POST", "api/v1/auth/user/reset-password-new", Access.GUEST) { r ->
        val login = st.resetTokens.remove(r.str("token", "resetToken") ?: "") ?: throw ApiError(121, "Reset token is not valid")
        val password = r.str("password", "password1") ?: throw ApiError(112, "Password is not set")
        if (!passwordOk(password)) throw ApiError(108, "Password must have 8 characters, upper and lower case letters and a digit")
        val acc = st.accounts.getValue(login)
        acc.password = password
        st.authTokens.values.filter { it.login == login }.toList().forEach(st::closeSession)
        st.log("password of $login changed; its sessions were closed"); ok(null)
    }

    // --- sessions and tokens
    s.route("POST", "api/v1/auth/user/token/refresh", Access.GUEST) { r ->
        val session = st.refresh(r.str("login"), r.str("authToken"))
        val acc = st.accounts.getValue(session.login)
        ok(obj("login" to acc.login, "authToken" to session.authToken, "sessionToken" to session.token,
            "pushToken" to acc.pushToken, "deviceToken" to acc.deviceTokens.firstOrNull()))
    }
    s.route("POST", "api/v1/auth/user/logout") { r -> st.closeSession(r.session!!); ok(null) }
    s.route("GET", "api/v1/activity/session") { r ->
        val items = JsonArray()
        st.authTokens.values.filter { it.login == r.user.login }.sortedByDescending { it.lastActivity }.forEach {
            items.add(obj("id" to it.id, "ipAddress" to "127.0.0.1", "deviceType" to it.deviceType, "lastActivity" to it.lastActivity,
                "current" to (it === r.session)))
        }
        ok(obj("items" to items))
    }
    s.route("POST", "api/v1/activity/session/terminate/other") { r ->
        st.authTokens.values.filter { it.login == r.user.login && it !== r.session }.toList().forEach(st::closeSession); ok(null)
    }
    s.route("POST", "api/v1/activity/session/terminate/{sessionId}") { r ->
        val target = st.authTokens.values.firstOrNull { it.login == r.user.login && it.id == r.p("sessionId") }
            ?: throw ApiError(400, "No such session")
        st.closeSession(target); ok(null)
    }

    // --- prelogin (before sign-in, by the app's "token" header)
    s.route("GET", "api/v2/unregisteredApp/uuid", Access.GUEST) { r ->
        r.header("token") ?: throw ApiError(110, "No application token")
        val uuid = java.util.UUID.randomUUID().toString()
        st.installs[uuid] = obj("status" to "ISSUED"); ok(obj("uuid" to uuid))
    }
    s.route("POST", "api/v2/unregisteredApp/info", Access.GUEST) { r ->
        r.header("token") ?: throw ApiError(110, "No application token")
        val uuid = r.str("uuid") ?: throw ApiError(400, "uuid is required")
        st.installs[uuid] = r.json; st.log("install $uuid: ${r.str("status")}"); ok(null)
    }

    // --- profile
    s.route("GET", "api/v1/auth/user/get-profile") { r ->
        val a = r.user
        ok(obj("login" to a.login, "email" to a.email, "phone" to a.phone, "firstName" to a.login.substringBefore('@'), "lastName" to "",
            "locale" to a.locale, "referralCode" to a.referralCode, "intercomHash" to st.hmacHex("intercom", a.login),
            "createdAt" to a.createdAt, "activated" to a.activated, "tfaEnable" to a.tfaEnabled, "tfaType" to a.tfaType,
            "kycStatus" to kycStatus(a)))
    }
    s.route("POST", "api/v1/auth/user/change-locale") { r ->
        r.user.locale = r.str("locale") ?: throw ApiError(400, "locale is required"); ok(obj("locale" to r.user.locale))
    }
    s.route("GET", "api/v1/auth/user/countries", Access.GUEST) { _ ->
        val list = JsonArray()
        listOf(Triple("United States", "1", "US"), Triple("Germany", "49", "DE"), Triple("United Kingdom", "44", "GB"),
            Triple("Kazakhstan", "7", "KZ"), Triple("Turkey", "90", "TR")).forEachIndexed { i, (name, code, cc) ->
            list.add(obj("id" to i + 1, "name" to name, "nameRu" to name, "nameEn" to name, "phoneCode" to code, "countryCode" to cc))
        }
        ok(list)
    }
    s.route("POST", "api/v1/auth/user/phoneNumber/add") { r ->
        val phone = r.str("phone", "phoneNumber", "number") ?: throw ApiError(400, "phone is required")
        st.pendingPhones[r.user.login] = phone
        st.issueCode("phone", r.user.login, phone, "phone confirmation"); ok(null)
    }
    s.route("POST", "api/v1/auth/user/phoneNumber/activate") { r ->
        st.checkCode("phone", r.user.login, r.str("code"), 121)
        r.user.phone = st.pendingPhones.remove(r.user.login); ok(null)
    }
    s.route("GET", "api/v1/auth/user/affiliate/program") { r ->
        val referrals = st.accounts.values.count { it.referrer == r.user.referralCode }
        val details = obj("amounts" to obj("USDT" to BigDecimal.ZERO), "referralsCount" to referrals)
        ok(obj("referralUrl" to "${s.baseUrl}r/${r.user.referralCode}", "p2pAffiliateDetails" to details,
            "tradingAffiliateDetails" to details, "from" to r.q("from"), "to" to r.q("to")))
    }
    s.route("POST", "api/v1/metrics/update/token/dtd/{token}") { r -> st.log("metrics id of ${r.user.login}: ${r.p("token")}"); ok(null) }

    // --- two-factor settings
    fun settingsJson(a: Account) = obj("tfaEnable" to a.tfaEnabled, "tfaType" to a.tfaType, "tfaEmail" to a.tfaEmail, "tfaPhone" to a.tfaPhone)
    s.route("GET", "api/v1/auth/user/get-settings") { r -> ok(settingsJson(r.user)) }
    s.route("POST", "api/v1/auth/user/update-settings") { r ->
        val a = r.user
        val enable = r.json.get("tfaEnable")?.asBoolean ?: false
        val type = r.json.get("tfaType")?.asInt ?: 0
        val code = r.header("acode")
        if (enable && type !in 1..3) throw ApiError(114, "Authentication method is not set")
        // Switching off or changing is confirmed with the current factor; switching on, with the new one.
        if (a.tfaEnabled) st.require2fa(a, code, "two-factor settings")
        else if (enable) st.verify2fa(a, type, code, "two-factor settings", r.str("tfaEmail") ?: a.email, r.str("tfaPhone") ?: a.phone)
        a.tfaEnabled = enable; a.tfaType = if (enable) type else 0
        a.tfaEmail = r.str("tfaEmail") ?: a.tfaEmail; a.tfaPhone = r.str("tfaPhone") ?: a.tfaPhone
        st.log("two-factor of ${a.login}: enabled=$enable type=$type")
        ok(settingsJson(a))
    }
    s.route("GET", "api/v1/auth/user/ga/keys") { r ->
        val a = r.user
        if (a.gaSecret == null || !(a.tfaEnabled && a.tfaType == 3)) { a.gaSecret = st.newBase32Secret(); a.gaRestoreKey = st.hex(8).uppercase() }
        st.log("authenticator secret of ${a.login}: ${a.gaSecret} (current code ${st.totp(a.gaSecret!!)})")
        ok(obj("secretKey" to a.gaSecret, "restoreKey" to a.gaRestoreKey))
    }
    fun restoreGa(a: Account, key: String?) {
        if (key == null || key != a.gaRestoreKey) throw ApiError(167, "Restore key is not valid")
        a.tfaEnabled = false; a.tfaType = 0; a.gaSecret = null; a.gaRestoreKey = null
        st.log("authenticator of ${a.login} reset by restore key")
    }
    s.route("POST", "api/v1/auth/user/ga/reset") { r -> restoreGa(r.user, r.q("key")); ok(null) }
    s.route("POST", "api/v1/auth/user/ga/restore", Access.GUEST) { r ->
        restoreGa(st.accounts[r.q("login")?.lowercase()] ?: throw ApiError(100, "User does not exist"), r.q("key")); ok(null)
    }

    // --- wallet settings (order of wallets etc., kept as the app sends them)
    s.route("GET", "api/v1/auth/user/settings/wallet_settings/get") { r -> ok(obj("data" to r.user.walletSettings)) }
    s.route("POST", "api/v1/auth/user/settings/wallet_settings/update") { r -> r.user.walletSettings = r.json; ok(obj("data" to r.json)) }

    // --- KYC: starting the check (token) puts it in progress; it passes 10 s later
    s.route("GET", "api/v1/auth/user/kyc/status") { r -> ok(obj("kycStatus" to kycStatus(r.user), "isKycRequired" to true)) }
    s.route("GET", "api/v1/auth/user/kyc/token/generate/android") { r ->
        val a = r.user
        if (a.kycStatus == "NOT_VERIFIED" || a.kycStatus == "RETRY") { a.kycStatus = "IN_PROGRESS"; a.kycStartedAt = System.currentTimeMillis() }
        ok(obj("token" to "kyc-" + st.hex(12), "userId" to a.login))
    }

    // --- user config (server-side key/value) and push
    fun configJson(a: Account) = obj("updateDate" to a.configUpdated, "login" to a.login, "data" to a.config)
    // The config travels unwrapped: the app reads updateDate/login/data at the top of the body.
    s.route("GET", "api/v1/auth/user/config") { r -> configJson(r.user) }
    s.route("POST", "api/v1/auth/user/config") { r ->
        val src = r.json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: r.json
        src.entrySet().forEach { (k, v) -> if (v.isJsonNull) r.user.config.remove(k) else r.user.config[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        r.user.configUpdated = System.currentTimeMillis(); configJson(r.user)
    }
    s.route("POST", "api/v1/push/token") { r ->
        r.user.pushToken = r.str("pushToken", "token") ?: ""; obj("pushToken" to r.user.pushToken)
    }
    s.route("POST", "api/v1/push/campaign/status", Access.GUEST) { r ->
        val list = runCatching { JsonParser.parseString(r.body).asJsonArray }.getOrNull() ?: JsonArray()
        list.forEach { st.log("campaign ${it.asJsonObject.get("campaignId")} ${it.asJsonObject.get("status")}") }; ok(null)
    }
}

fun kycStatus(a: Account): String {
    if (a.kycStatus == "IN_PROGRESS" && System.currentTimeMillis() - a.kycStartedAt > 10_000) a.kycStatus = "PASS"
    return a.kycStatus
}
