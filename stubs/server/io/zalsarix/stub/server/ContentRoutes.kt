/*
 * Backend stand-in, content: the contract (signed flag, signing with the second factor) and documents as small
 * generated PDFs, banners and their images, coin colours, coin images and formats (guest), notices with read
 * state, and market data (summary, ticker, chart).
 */
package io.zalsarix.stub.server

import com.google.gson.JsonArray
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import javax.imageio.ImageIO

fun contentRoutes(s: BackendStandIn) {
    val st = s.store

    fun pdf(r: Req, title: String, vararg lines: String) =
        Reply(200, "application/pdf", pdfBytes(title, listOf(*lines, "Issued ${st.isoNow(System.currentTimeMillis())}")),
            mapOf("Content-Disposition" to "attachment; filename=\"${title.lowercase().replace(' ', '-')}.pdf\""))

    // --- contract and documents
    s.route("GET", "api/v1/contract/is_signed") { r -> ok(obj("signed" to r.user.contractSigned)) }
    s.route("POST", "api/v1/contract/sign") { r ->
        val a = r.user
        st.require2fa(a, r.header("acode"), "contract signing")
        a.contractSigned = true
        st.log("contract signed by ${a.login}")
        ok(obj("signed" to true, "signedAt" to System.currentTimeMillis()))
    }
    s.route("GET", "api/v1/contract") { r ->
        pdf(r, "Brokerage contract", "Client: ${r.user.login}", "Signed: ${if (r.user.contractSigned) "yes" else "not yet"}",
            "The broker keeps the client's assets and carries out the client's orders.")
    }
    s.route("GET", "api/v1/contract/notice") { r -> pdf(r, "Account opening notice", "Account ${r.user.login} was opened on ${st.isoNow(r.user.createdAt)}.") }
    s.route("GET", "api/v1/contract/questionnaire") { r ->
        pdf(r, "Client questionnaire", "Login: ${r.user.login}", "E-mail: ${r.user.email ?: "-"}", "Phone: ${r.user.phone ?: "-"}",
            "Identity check: ${kycStatus(r.user)}")
    }
    val docs = listOf("terms" to "Terms of use", "privacy" to "Privacy policy", "aml" to "AML policy", "fees" to "Fees and limits")
    s.route("GET", "api/v1/available-docs", Access.GUEST) { _ ->
        ok(JsonArray().apply { docs.forEach { (key, title) -> add(obj("title" to title, "url" to "/v1/docs/$key.pdf", "cat" to key)) } })
    }
    s.route("GET", "api/v1/docs/{file}", Access.GUEST) { r ->
        val title = docs.toMap()[r.p("file").removeSuffix(".pdf")] ?: throw ApiError(404, "No such document", 404)
        pdf(r, title, "This document is provided by the backend stand-in.")
    }

    // --- banners, colours, images, formats (guest)
    s.route("GET", "banner", Access.GUEST) { _ ->
        ok(JsonArray().apply {
            add(obj("active" to true, "bannerType" to "DEFAULT", "id" to 1, "imageUrl" to "swap.png", "page" to "DASHBOARD", "platformType" to "ANDROID",
                "target" to "exchange", "targetType" to "NONE", "translatedText" to "Swap coins in two taps", "translatedTitle" to "Swap",
                "bgColor" to 0xFF1565C0.toInt(), "titleColor" to 0xFFFFFFFF.toInt(), "textColor" to 0xFFE3F2FD.toInt()))
            add(obj("active" to true, "bannerType" to "HINT", "id" to 2, "imageUrl" to null, "page" to "DASHBOARD", "platformType" to "ANDROID",
                "target" to "${s.baseUrl}promo", "targetType" to "URL", "translatedText" to "Activate WELCOME10 for 10 USDT", "translatedTitle" to "Promo code",
                "bgColor" to 0xFF2E7D32.toInt(), "titleColor" to 0xFFFFFFFF.toInt(), "textColor" to 0xFFE8F5E9.toInt()))
        })
    }
    s.route("GET", "upload/_banners/{file}", Access.GUEST) { r -> png(if (r.p("file").startsWith("swap")) "#1565C0" else "#2E7D32", 320, 120) }
    s.route("GET", "static/img/thumb", Access.GUEST) { r ->
        val file = r.q("file") ?: ""
        val coin = st.coins[file.substringBefore('.').removeSuffix("_bw").uppercase()]
        val size = r.q("w")?.toIntOrNull()?.coerceIn(8, 512) ?: 64
        png(if (coin == null || file.contains("_bw")) "#9E9E9E" else coin.color, size, size)
    }
    s.route("GET", "static/colors/currency", Access.GUEST) { _ ->
        ok(JsonArray().apply { st.coins.values.forEach { add(obj("currencyCode" to it.code, "color" to it.color, "chartColor" to it.color)) } })
    }
    s.route("GET", "api/v1/guest/currency/format", Access.GUEST) { _ ->
        ok(JsonArray().apply { st.coins.values.forEach { add(obj("code" to it.code, "displayCode" to it.code, "name" to it.name, "scale" to it.scale)) } })
    }

    // --- notices
    fun notices(r: Req, unreadOnly: Boolean) = run {
        val page = r.q("page")?.toIntOrNull() ?: 0
        val size = r.q("size")?.toIntOrNull()?.coerceIn(1, 200) ?: 40
        val all = r.user.notices.filter { !unreadOnly || !it.read }
        ok(obj("totalCount" to all.size, "items" to JsonArray().apply {
            all.drop(page * size).take(size).forEach { n ->
                add(obj("guid" to n.guid, "message" to n.message, "createdAt" to st.isoNow(n.createdAt), "status" to if (n.read) "READ" else "NEW",
                    "subject" to n.subject, "category" to obj("id" to n.category, "title" to n.category.replaceFirstChar { it.uppercase() })))
            }
        }))
    }
    s.route("GET", "api/v1/notice") { r -> notices(r, false) }
    s.route("GET", "api/v1/notice/unread") { r -> notices(r, true) }
    s.route("POST", "api/v1/notice/read") { r ->
        val id = r.json.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString
        val n = r.user.notices.firstOrNull { it.guid == id } ?: throw ApiError(400, "No such notice")
        n.read = true; ok(null)
    }

    // --- market (the market is the quote currency, e.g. USD)
    s.route("GET", "api/v1/market/{market}/summary", Access.GUEST) { r ->
        ok(JsonArray().apply { st.coins.values.filter { !it.fiat }.forEach { add(st.tickerJson(it, r.p("market").uppercase())) } })
    }
    s.route("GET", "api/v1/market/{market}/ticker/{currency}", Access.GUEST) { r -> ok(st.tickerJson(st.coin(r.p("currency")), r.p("market").uppercase())) }
    s.route("GET", "api/v1/market/{market}/chart/{frame}/{currency}", Access.GUEST) { r ->
        val c = st.coin(r.p("currency")); val market = r.p("market").uppercase()
        // The frame (the app's TimeFrame name) is the span the points cover: 60 steps, none under 2.5 min, as the app
        // reads each time as a float of epoch ms, which tells apart only about 2.2 min (5m: 3 points, 15m: 7, 1h: 25).
        val span = when (r.p("frame")) { "FIVE_MINUTES" -> 5 * 60_000L; "FIFTEEN_MINUTES" -> 15 * 60_000L; "ONE_HOUR" -> 3_600_000L
            "FOUR_HOURS" -> 4 * 3_600_000L; "ONE_DAY" -> 86_400_000L; "ONE_WEEK" -> 7 * 86_400_000L; else -> throw ApiError(400, "No such time frame") }
        val step = maxOf(span / 60, 150_000L)
        // A walk backwards from the current price, the same for the same coin and frame.
        val rnd = java.util.Random((c.code + r.p("frame")).hashCode().toLong())
        var p = st.price(c.code, if (st.coins[market]?.fiat == true) market else "USD").toDouble()
        val btc = st.price("BTC", if (st.coins[market]?.fiat == true) market else "USD").toDouble()
        val now = System.currentTimeMillis()
        val points = (0..span / step).map { i -> val t = now - i * step; val row = listOf(t.toDouble(), p, p / btc); p *= 1 + (rnd.nextDouble() - 0.5) / 50; row }.reversed()
        ok(JsonArray().apply { points.forEach { row -> add(JsonArray().apply { row.forEach { v -> add(BigDecimal(v).setScale(8, RoundingMode.HALF_UP)) } }) } })
    }
}

fun png(color: String, w: Int, h: Int): Reply {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    val g = img.createGraphics()
    g.color = Color.decode(color); g.fillRect(0, 0, w, h); g.dispose()
    return Reply(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
}

/** A one-page PDF with a title and lines of text (Helvetica), offsets computed for a valid xref table. */
fun pdfBytes(title: String, lines: List<String>): ByteArray {
    fun esc(t: String) = t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").filter { it.code in 32..126 }
    val text = StringBuilder("BT /F1 18 Tf 56 780 Td (${esc(title)}) Tj /F1 11 Tf 0 -18 TL\n")
    lines.forEach { text.append("T* (${esc(it)}) Tj\n") }
    text.append("ET")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
