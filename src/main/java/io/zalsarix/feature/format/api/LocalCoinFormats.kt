/*
 * Declares fixed CoinFormat values as top-level properties. The first thirty are plain vals, each
 * built once when the file's facade class initializes. Every later name up to localCoinFormat550
 * is a getter that hands back localCoinFormat30. Each CoinFormat gets two code strings, a name
 * string and the number 8. The first strings of the thirty are all distinct, while the second
 * string repeats for USDT. A consumer that reads all 550 names therefore gets 550 references but
 * only 30 distinct objects, and nothing in this file reads or changes any of them.
 */
package io.zalsarix.feature.format.api

import io.zalsarix.lib.entity.models.parcelable.CoinFormat

/*
 * Built-in coin formats, the fallback of CoinFormatInteractor.buildCodeMap when neither the server
 * nor the cache gives formats. The first commit names 550 of them (localCoinFormat1..550) but their
 * data is not in the tree. Written here: the coins the app itself names (the built-in coin colours
 * and CoinFormatUtils.supportedCodes), with 8 digits (the app's legacy formatEightDigits scale).
 * The names past them repeat the last entry, so the map keeps each known coin once.
 */
val localCoinFormat1 = CoinFormat("BTC", "BTC", "Bitcoin", 8)
/**
 * Each of the thirty built entries is a val with a backing field, so its CoinFormat is constructed
 * once and every read returns that same object.
 */
val localCoinFormat2 = CoinFormat("ETH", "ETH", "Ethereum", 8)
/**
 * Plain USDT, with the same string in both code slots; two network-prefixed entries further down
 * reuse USDT as their second argument but not their first.
 */
val localCoinFormat3 = CoinFormat("USDT", "USDT", "Tether", 8)
/**
 * First argument TRX_USDT, second USDT. A lookup keyed on the first argument keeps this entry
 * apart from localCoinFormat3, while one keyed on the second argument sees the two clash.
 */
val localCoinFormat4 = CoinFormat("TRX_USDT", "USDT", "Tether TRC20", 8)
/**
 * From here through localCoinFormat15, both code arguments are the same string, so either one
 * identifies these entries.
 */
val localCoinFormat5 = CoinFormat("DOGE", "DOGE", "Dogecoin", 8)
val localCoinFormat6 = CoinFormat("LTC", "LTC", "Litecoin", 8)
val localCoinFormat7 = CoinFormat("XMR", "XMR", "Monero", 8)
val localCoinFormat8 = CoinFormat("ETC", "ETC", "Ethereum Classic", 8)
val localCoinFormat9 = CoinFormat("DASH", "DASH", "Dash", 8)
/**
 * USDC has its own code strings and shares nothing with the USDT entries, so no lookup on either
 * code argument merges them.
 */
val localCoinFormat10 = CoinFormat("USDC", "USDC", "USD Coin", 8)
val localCoinFormat11 = CoinFormat("BNB", "BNB", "BNB", 8)
val localCoinFormat12 = CoinFormat("XRP", "XRP", "XRP", 8)
/**
 * Like its neighbours, this entry repeats one string in both code slots, and nothing about it
 * differs from the pattern of localCoinFormat5 to localCoinFormat15.
 */
val localCoinFormat13 = CoinFormat("SOL", "SOL", "Solana", 8)
val localCoinFormat14 = CoinFormat("MATIC", "MATIC", "Polygon", 8)
val localCoinFormat15 = CoinFormat("UNI", "UNI", "Uniswap", 8)
/**
 * First argument BCHABC, second BCH. Code that searches the first slot for the string BCH will not
 * find this entry.
 */
val localCoinFormat16 = CoinFormat("BCHABC", "BCH", "Bitcoin Cash", 8)
val localCoinFormat17 = CoinFormat("ZEC", "ZEC", "Zcash", 8)
/**
 * EOS uses the same string for all three text arguments, as do IOTA and NEO below, so for these
 * three only the position tells the arguments apart.
 */
val localCoinFormat18 = CoinFormat("EOS", "EOS", "EOS", 8)
val localCoinFormat19 = CoinFormat("IOTA", "IOTA", "IOTA", 8)
val localCoinFormat20 = CoinFormat("NEO", "NEO", "NEO", 8)
/**
 * First argument NEM and second XEM. The third argument repeats the first, so XEM appears only in
 * the second slot.
 */
val localCoinFormat21 = CoinFormat("NEM", "XEM", "NEM", 8)
val localCoinFormat22 = CoinFormat("LINK", "LINK", "Chainlink", 8)
val localCoinFormat23 = CoinFormat("XLM", "XLM", "Stellar", 8)
/**
 * TRX is its own entry, separate from TRX_USDT in localCoinFormat4. The shared TRX text is only a
 * prefix there, and nothing here treats it as a relation.
 */
val localCoinFormat24 = CoinFormat("TRX", "TRX", "TRON", 8)
val localCoinFormat25 = CoinFormat("DOT", "DOT", "Polkadot", 8)
/**
 * TON heads a group whose later members (TON_USDT, TON_NOT, TON_HMSTR) carry a TON_ prefix in the
 * first argument and drop it in the second.
 */
val localCoinFormat26 = CoinFormat("TON", "TON", "Toncoin", 8)
val localCoinFormat27 = CoinFormat("ADA", "ADA", "Cardano", 8)
/**
 * This is the third entry whose second argument is USDT, after localCoinFormat3 and
 * localCoinFormat4. Across the thirty, the first arguments take 30 distinct values and the second
 * arguments take 28.
 */
val localCoinFormat28 = CoinFormat("TON_USDT", "USDT", "Tether TON", 8)
val localCoinFormat29 = CoinFormat("TON_NOT", "NOT", "Notcoin", 8)
/**
 * Every name from localCoinFormat31 to localCoinFormat550 returns this object, so this line
 * decides 521 of the 550 names. Changing its arguments changes what all of them give back.
 */
val localCoinFormat30 = CoinFormat("TON_HMSTR", "HMSTR", "Hamster Kombat", 8)

/**
 * These are getter-only properties with no backing field. Each read evaluates localCoinFormat30
 * again and returns the same instance, so localCoinFormat31 === localCoinFormat30 holds. Because a
 * getter runs at access time, its position relative to localCoinFormat30 in the file does not
 * matter.
 */
val localCoinFormat31 get() = localCoinFormat30; val localCoinFormat32 get() = localCoinFormat30; val localCoinFormat33 get() = localCoinFormat30; val localCoinFormat34 get() = localCoinFormat30; val localCoinFormat35 get() = localCoinFormat30
/**
 * To give one of these names its own coin, replace its getter with a plain val holding a new
 * CoinFormat. The other aliases keep returning localCoinFormat30.
 */
val localCoinFormat36 get() = localCoinFormat30; val localCoinFormat37 get() = localCoinFormat30; val localCoinFormat38 get() = localCoinFormat30; val localCoinFormat39 get() = localCoinFormat30; val localCoinFormat40 get() = localCoinFormat30
/**
 * After this line names 1 to 45 exist: 30 built objects and 15 aliases, and a set of all 45 values
 * has 30 members.
 */
val localCoinFormat41 get() = localCoinFormat30; val localCoinFormat42 get() = localCoinFormat30; val localCoinFormat43 get() = localCoinFormat30; val localCoinFormat44 get() = localCoinFormat30; val localCoinFormat45 get() = localCoinFormat30
val localCoinFormat46 get() = localCoinFormat30; val localCoinFormat47 get() = localCoinFormat30; val localCoinFormat48 get() = localCoinFormat30; val localCoinFormat49 get() = localCoinFormat30; val localCoinFormat50 get() = localCoinFormat30
/**
 * Reading an alias allocates nothing new; it only returns the object localCoinFormat30 already
 * holds. Names 1 to 55 still point at 30 objects, 25 of the names being aliases.
 */
val localCoinFormat51 get() = localCoinFormat30; val localCoinFormat52 get() = localCoinFormat30; val localCoinFormat53 get() = localCoinFormat30; val localCoinFormat54 get() = localCoinFormat30; val localCoinFormat55 get() = localCoinFormat30
val localCoinFormat56 get() = localCoinFormat30; val localCoinFormat57 get() = localCoinFormat30; val localCoinFormat58 get() = localCoinFormat30; val localCoinFormat59 get() = localCoinFormat30; val localCoinFormat60 get() = localCoinFormat30
/**
 * Since each alias is the same object as localCoinFormat30, equals and hashCode agree for them. A
 * hash set or map key built from names 1 to 65 collapses the 35 aliases into one slot.
 */
val localCoinFormat61 get() = localCoinFormat30; val localCoinFormat62 get() = localCoinFormat30; val localCoinFormat63 get() = localCoinFormat30; val localCoinFormat64 get() = localCoinFormat30; val localCoinFormat65 get() = localCoinFormat30
val localCoinFormat66 get() = localCoinFormat30; val localCoinFormat67 get() = localCoinFormat30; val localCoinFormat68 get() = localCoinFormat30; val localCoinFormat69 get() = localCoinFormat30; val localCoinFormat70 get() = localCoinFormat30
val localCoinFormat71 get() = localCoinFormat30; val localCoinFormat72 get() = localCoinFormat30; val localCoinFormat73 get() = localCoinFormat30; val localCoinFormat74 get() = localCoinFormat30; val localCoinFormat75 get() = localCoinFormat30
/**
 * Worked count: names 1 to 80 give 80 references, and 51 of them (localCoinFormat30 plus 50
 * aliases) are the same TON_HMSTR object.
 */
val localCoinFormat76 get() = localCoinFormat30; val localCoinFormat77 get() = localCoinFormat30; val localCoinFormat78 get() = localCoinFormat30; val localCoinFormat79 get() = localCoinFormat30; val localCoinFormat80 get() = localCoinFormat30
val localCoinFormat81 get() = localCoinFormat30; val localCoinFormat82 get() = localCoinFormat30; val localCoinFormat83 get() = localCoinFormat30; val localCoinFormat84 get() = localCoinFormat30; val localCoinFormat85 get() = localCoinFormat30
val localCoinFormat86 get() = localCoinFormat30; val localCoinFormat87 get() = localCoinFormat30; val localCoinFormat88 get() = localCoinFormat30; val localCoinFormat89 get() = localCoinFormat30; val localCoinFormat90 get() = localCoinFormat30
/**
 * These are vals without setters, so no caller can reassign an alias. Only an edit here changes
 * what an alias returns.
 */
val localCoinFormat91 get() = localCoinFormat30; val localCoinFormat92 get() = localCoinFormat30; val localCoinFormat93 get() = localCoinFormat30; val localCoinFormat94 get() = localCoinFormat30; val localCoinFormat95 get() = localCoinFormat30
/**
 * At localCoinFormat100, a list of names 1 to 100 has size 100, but a map keyed by the first
 * argument holds 30 entries and one keyed by the second holds 28.
 */
val localCoinFormat96 get() = localCoinFormat30; val localCoinFormat97 get() = localCoinFormat30; val localCoinFormat98 get() = localCoinFormat30; val localCoinFormat99 get() = localCoinFormat30; val localCoinFormat100 get() = localCoinFormat30
val localCoinFormat101 get() = localCoinFormat30; val localCoinFormat102 get() = localCoinFormat30; val localCoinFormat103 get() = localCoinFormat30; val localCoinFormat104 get() = localCoinFormat30; val localCoinFormat105 get() = localCoinFormat30
/**
 * A CoinFormat is not a primitive or String, so these cannot be const. Every use goes through the
 * generated getter.
 */
val localCoinFormat106 get() = localCoinFormat30; val localCoinFormat107 get() = localCoinFormat30; val localCoinFormat108 get() = localCoinFormat30; val localCoinFormat109 get() = localCoinFormat30; val localCoinFormat110 get() = localCoinFormat30
val localCoinFormat111 get() = localCoinFormat30; val localCoinFormat112 get() = localCoinFormat30; val localCoinFormat113 get() = localCoinFormat30; val localCoinFormat114 get() = localCoinFormat30; val localCoinFormat115 get() = localCoinFormat30
val localCoinFormat116 get() = localCoinFormat30; val localCoinFormat117 get() = localCoinFormat30; val localCoinFormat118 get() = localCoinFormat30; val localCoinFormat119 get() = localCoinFormat30; val localCoinFormat120 get() = localCoinFormat30
/**
 * Names 1 to 125: 95 aliases so far, and TON_HMSTR accounts for 96 of the 125 references.
 */
val localCoinFormat121 get() = localCoinFormat30; val localCoinFormat122 get() = localCoinFormat30; val localCoinFormat123 get() = localCoinFormat30; val localCoinFormat124 get() = localCoinFormat30; val localCoinFormat125 get() = localCoinFormat30
val localCoinFormat126 get() = localCoinFormat30; val localCoinFormat127 get() = localCoinFormat30; val localCoinFormat128 get() = localCoinFormat30; val localCoinFormat129 get() = localCoinFormat30; val localCoinFormat130 get() = localCoinFormat30
val localCoinFormat131 get() = localCoinFormat30; val localCoinFormat132 get() = localCoinFormat30; val localCoinFormat133 get() = localCoinFormat30; val localCoinFormat134 get() = localCoinFormat30; val localCoinFormat135 get() = localCoinFormat30
/**
 * From Java, each top-level property here is reached through a static getter on the file's facade
 * class, for example getLocalCoinFormat131(). Aliases look the same to Java callers as the built
 * entries.
 */
val localCoinFormat136 get() = localCoinFormat30; val localCoinFormat137 get() = localCoinFormat30; val localCoinFormat138 get() = localCoinFormat30; val localCoinFormat139 get() = localCoinFormat30; val localCoinFormat140 get() = localCoinFormat30
val localCoinFormat141 get() = localCoinFormat30; val localCoinFormat142 get() = localCoinFormat30; val localCoinFormat143 get() = localCoinFormat30; val localCoinFormat144 get() = localCoinFormat30; val localCoinFormat145 get() = localCoinFormat30
/**
 * Names 1 to 150: 120 aliases. Any code that counts occurrences per coin across these names sees
 * TON_HMSTR 121 times and each other coin once.
 */
val localCoinFormat146 get() = localCoinFormat30; val localCoinFormat147 get() = localCoinFormat30; val localCoinFormat148 get() = localCoinFormat30; val localCoinFormat149 get() = localCoinFormat30; val localCoinFormat150 get() = localCoinFormat30
val localCoinFormat151 get() = localCoinFormat30; val localCoinFormat152 get() = localCoinFormat30; val localCoinFormat153 get() = localCoinFormat30; val localCoinFormat154 get() = localCoinFormat30; val localCoinFormat155 get() = localCoinFormat30
val localCoinFormat156 get() = localCoinFormat30; val localCoinFormat157 get() = localCoinFormat30; val localCoinFormat158 get() = localCoinFormat30; val localCoinFormat159 get() = localCoinFormat30; val localCoinFormat160 get() = localCoinFormat30
val localCoinFormat161 get() = localCoinFormat30; val localCoinFormat162 get() = localCoinFormat30; val localCoinFormat163 get() = localCoinFormat30; val localCoinFormat164 get() = localCoinFormat30; val localCoinFormat165 get() = localCoinFormat30
/**
 * Removing a line of aliases breaks compilation for any code that names those properties, even
 * though they add no coin of their own.
 */
val localCoinFormat166 get() = localCoinFormat30; val localCoinFormat167 get() = localCoinFormat30; val localCoinFormat168 get() = localCoinFormat30; val localCoinFormat169 get() = localCoinFormat30; val localCoinFormat170 get() = localCoinFormat30
val localCoinFormat171 get() = localCoinFormat30; val localCoinFormat172 get() = localCoinFormat30; val localCoinFormat173 get() = localCoinFormat30; val localCoinFormat174 get() = localCoinFormat30; val localCoinFormat175 get() = localCoinFormat30
val localCoinFormat176 get() = localCoinFormat30; val localCoinFormat177 get() = localCoinFormat30; val localCoinFormat178 get() = localCoinFormat30; val localCoinFormat179 get() = localCoinFormat30; val localCoinFormat180 get() = localCoinFormat30
/**
 * Names 1 to 185 now contain 155 aliases, and the distinct count stays at 30.
 */
val localCoinFormat181 get() = localCoinFormat30; val localCoinFormat182 get() = localCoinFormat30; val localCoinFormat183 get() = localCoinFormat30; val localCoinFormat184 get() = localCoinFormat30; val localCoinFormat185 get() = localCoinFormat30
val localCoinFormat186 get() = localCoinFormat30; val localCoinFormat187 get() = localCoinFormat30; val localCoinFormat188 get() = localCoinFormat30; val localCoinFormat189 get() = localCoinFormat30; val localCoinFormat190 get() = localCoinFormat30
val localCoinFormat191 get() = localCoinFormat30; val localCoinFormat192 get() = localCoinFormat30; val localCoinFormat193 get() = localCoinFormat30; val localCoinFormat194 get() = localCoinFormat30; val localCoinFormat195 get() = localCoinFormat30
/**
 * Names 1 to 200: 170 aliases. TON_HMSTR now makes up 171 of 200 references, while each of the
 * other 29 coins appears once.
 */
val localCoinFormat196 get() = localCoinFormat30; val localCoinFormat197 get() = localCoinFormat30; val localCoinFormat198 get() = localCoinFormat30; val localCoinFormat199 get() = localCoinFormat30; val localCoinFormat200 get() = localCoinFormat30
val localCoinFormat201 get() = localCoinFormat30; val localCoinFormat202 get() = localCoinFormat30; val localCoinFormat203 get() = localCoinFormat30; val localCoinFormat204 get() = localCoinFormat30; val localCoinFormat205 get() = localCoinFormat30
val localCoinFormat206 get() = localCoinFormat30; val localCoinFormat207 get() = localCoinFormat30; val localCoinFormat208 get() = localCoinFormat30; val localCoinFormat209 get() = localCoinFormat30; val localCoinFormat210 get() = localCoinFormat30
/**
 * Renaming localCoinFormat30 requires changing every getter from here to localCoinFormat550,
 * because each one refers to it by name.
 */
val localCoinFormat211 get() = localCoinFormat30; val localCoinFormat212 get() = localCoinFormat30; val localCoinFormat213 get() = localCoinFormat30; val localCoinFormat214 get() = localCoinFormat30; val localCoinFormat215 get() = localCoinFormat30
val localCoinFormat216 get() = localCoinFormat30; val localCoinFormat217 get() = localCoinFormat30; val localCoinFormat218 get() = localCoinFormat30; val localCoinFormat219 get() = localCoinFormat30; val localCoinFormat220 get() = localCoinFormat30
val localCoinFormat221 get() = localCoinFormat30; val localCoinFormat222 get() = localCoinFormat30; val localCoinFormat223 get() = localCoinFormat30; val localCoinFormat224 get() = localCoinFormat30; val localCoinFormat225 get() = localCoinFormat30
/**
 * Deduplication by the first argument turns names 1 to 230 into 30 entries, and deduplication by
 * the second argument gives 28, because the three USDT entries share one string.
 */
val localCoinFormat226 get() = localCoinFormat30; val localCoinFormat227 get() = localCoinFormat30; val localCoinFormat228 get() = localCoinFormat30; val localCoinFormat229 get() = localCoinFormat30; val localCoinFormat230 get() = localCoinFormat30
val localCoinFormat231 get() = localCoinFormat30; val localCoinFormat232 get() = localCoinFormat30; val localCoinFormat233 get() = localCoinFormat30; val localCoinFormat234 get() = localCoinFormat30; val localCoinFormat235 get() = localCoinFormat30
val localCoinFormat236 get() = localCoinFormat30; val localCoinFormat237 get() = localCoinFormat30; val localCoinFormat238 get() = localCoinFormat30; val localCoinFormat239 get() = localCoinFormat30; val localCoinFormat240 get() = localCoinFormat30
val localCoinFormat241 get() = localCoinFormat30; val localCoinFormat242 get() = localCoinFormat30; val localCoinFormat243 get() = localCoinFormat30; val localCoinFormat244 get() = localCoinFormat30; val localCoinFormat245 get() = localCoinFormat30
/**
 * Names 1 to 250: 220 aliases, all returning the one object built for localCoinFormat30.
 */
val localCoinFormat246 get() = localCoinFormat30; val localCoinFormat247 get() = localCoinFormat30; val localCoinFormat248 get() = localCoinFormat30; val localCoinFormat249 get() = localCoinFormat30; val localCoinFormat250 get() = localCoinFormat30
val localCoinFormat251 get() = localCoinFormat30; val localCoinFormat252 get() = localCoinFormat30; val localCoinFormat253 get() = localCoinFormat30; val localCoinFormat254 get() = localCoinFormat30; val localCoinFormat255 get() = localCoinFormat30
val localCoinFormat256 get() = localCoinFormat30; val localCoinFormat257 get() = localCoinFormat30; val localCoinFormat258 get() = localCoinFormat30; val localCoinFormat259 get() = localCoinFormat30; val localCoinFormat260 get() = localCoinFormat30
val localCoinFormat261 get() = localCoinFormat30; val localCoinFormat262 get() = localCoinFormat30; val localCoinFormat263 get() = localCoinFormat30; val localCoinFormat264 get() = localCoinFormat30; val localCoinFormat265 get() = localCoinFormat30
val localCoinFormat266 get() = localCoinFormat30; val localCoinFormat267 get() = localCoinFormat30; val localCoinFormat268 get() = localCoinFormat30; val localCoinFormat269 get() = localCoinFormat30; val localCoinFormat270 get() = localCoinFormat30
/**
 * Each alias read is a function call that returns the shared object; none of these getters
 * computes or caches anything of its own.
 */
val localCoinFormat271 get() = localCoinFormat30; val localCoinFormat272 get() = localCoinFormat30; val localCoinFormat273 get() = localCoinFormat30; val localCoinFormat274 get() = localCoinFormat30; val localCoinFormat275 get() = localCoinFormat30
val localCoinFormat276 get() = localCoinFormat30; val localCoinFormat277 get() = localCoinFormat30; val localCoinFormat278 get() = localCoinFormat30; val localCoinFormat279 get() = localCoinFormat30; val localCoinFormat280 get() = localCoinFormat30
val localCoinFormat281 get() = localCoinFormat30; val localCoinFormat282 get() = localCoinFormat30; val localCoinFormat283 get() = localCoinFormat30; val localCoinFormat284 get() = localCoinFormat30; val localCoinFormat285 get() = localCoinFormat30
val localCoinFormat286 get() = localCoinFormat30; val localCoinFormat287 get() = localCoinFormat30; val localCoinFormat288 get() = localCoinFormat30; val localCoinFormat289 get() = localCoinFormat30; val localCoinFormat290 get() = localCoinFormat30
val localCoinFormat291 get() = localCoinFormat30; val localCoinFormat292 get() = localCoinFormat30; val localCoinFormat293 get() = localCoinFormat30; val localCoinFormat294 get() = localCoinFormat30; val localCoinFormat295 get() = localCoinFormat30
/**
 * Names 1 to 300: 270 aliases. TON_HMSTR accounts for 271 of 300 references.
 */
val localCoinFormat296 get() = localCoinFormat30; val localCoinFormat297 get() = localCoinFormat30; val localCoinFormat298 get() = localCoinFormat30; val localCoinFormat299 get() = localCoinFormat30; val localCoinFormat300 get() = localCoinFormat30
val localCoinFormat301 get() = localCoinFormat30; val localCoinFormat302 get() = localCoinFormat30; val localCoinFormat303 get() = localCoinFormat30; val localCoinFormat304 get() = localCoinFormat30; val localCoinFormat305 get() = localCoinFormat30
val localCoinFormat306 get() = localCoinFormat30; val localCoinFormat307 get() = localCoinFormat30; val localCoinFormat308 get() = localCoinFormat30; val localCoinFormat309 get() = localCoinFormat30; val localCoinFormat310 get() = localCoinFormat30
val localCoinFormat311 get() = localCoinFormat30; val localCoinFormat312 get() = localCoinFormat30; val localCoinFormat313 get() = localCoinFormat30; val localCoinFormat314 get() = localCoinFormat30; val localCoinFormat315 get() = localCoinFormat30
val localCoinFormat316 get() = localCoinFormat30; val localCoinFormat317 get() = localCoinFormat30; val localCoinFormat318 get() = localCoinFormat30; val localCoinFormat319 get() = localCoinFormat30; val localCoinFormat320 get() = localCoinFormat30
/**
 * An identity check between any two names from localCoinFormat30 to localCoinFormat325 is true,
 * while one between two of localCoinFormat1 to localCoinFormat29 is false.
 */
val localCoinFormat321 get() = localCoinFormat30; val localCoinFormat322 get() = localCoinFormat30; val localCoinFormat323 get() = localCoinFormat30; val localCoinFormat324 get() = localCoinFormat30; val localCoinFormat325 get() = localCoinFormat30
val localCoinFormat326 get() = localCoinFormat30; val localCoinFormat327 get() = localCoinFormat30; val localCoinFormat328 get() = localCoinFormat30; val localCoinFormat329 get() = localCoinFormat30; val localCoinFormat330 get() = localCoinFormat30
val localCoinFormat331 get() = localCoinFormat30; val localCoinFormat332 get() = localCoinFormat30; val localCoinFormat333 get() = localCoinFormat30; val localCoinFormat334 get() = localCoinFormat30; val localCoinFormat335 get() = localCoinFormat30
val localCoinFormat336 get() = localCoinFormat30; val localCoinFormat337 get() = localCoinFormat30; val localCoinFormat338 get() = localCoinFormat30; val localCoinFormat339 get() = localCoinFormat30; val localCoinFormat340 get() = localCoinFormat30
val localCoinFormat341 get() = localCoinFormat30; val localCoinFormat342 get() = localCoinFormat30; val localCoinFormat343 get() = localCoinFormat30; val localCoinFormat344 get() = localCoinFormat30; val localCoinFormat345 get() = localCoinFormat30
/**
 * Names 1 to 350: 320 aliases, and a set of all 350 values still has 30 members.
 */
val localCoinFormat346 get() = localCoinFormat30; val localCoinFormat347 get() = localCoinFormat30; val localCoinFormat348 get() = localCoinFormat30; val localCoinFormat349 get() = localCoinFormat30; val localCoinFormat350 get() = localCoinFormat30
val localCoinFormat351 get() = localCoinFormat30; val localCoinFormat352 get() = localCoinFormat30; val localCoinFormat353 get() = localCoinFormat30; val localCoinFormat354 get() = localCoinFormat30; val localCoinFormat355 get() = localCoinFormat30
val localCoinFormat356 get() = localCoinFormat30; val localCoinFormat357 get() = localCoinFormat30; val localCoinFormat358 get() = localCoinFormat30; val localCoinFormat359 get() = localCoinFormat30; val localCoinFormat360 get() = localCoinFormat30
val localCoinFormat361 get() = localCoinFormat30; val localCoinFormat362 get() = localCoinFormat30; val localCoinFormat363 get() = localCoinFormat30; val localCoinFormat364 get() = localCoinFormat30; val localCoinFormat365 get() = localCoinFormat30
val localCoinFormat366 get() = localCoinFormat30; val localCoinFormat367 get() = localCoinFormat30; val localCoinFormat368 get() = localCoinFormat30; val localCoinFormat369 get() = localCoinFormat30; val localCoinFormat370 get() = localCoinFormat30
/**
 * Any alias can become a real coin independently of the others by turning its getter into a val
 * with its own CoinFormat; no index or count elsewhere in this file needs adjusting.
 */
val localCoinFormat371 get() = localCoinFormat30; val localCoinFormat372 get() = localCoinFormat30; val localCoinFormat373 get() = localCoinFormat30; val localCoinFormat374 get() = localCoinFormat30; val localCoinFormat375 get() = localCoinFormat30
val localCoinFormat376 get() = localCoinFormat30; val localCoinFormat377 get() = localCoinFormat30; val localCoinFormat378 get() = localCoinFormat30; val localCoinFormat379 get() = localCoinFormat30; val localCoinFormat380 get() = localCoinFormat30
val localCoinFormat381 get() = localCoinFormat30; val localCoinFormat382 get() = localCoinFormat30; val localCoinFormat383 get() = localCoinFormat30; val localCoinFormat384 get() = localCoinFormat30; val localCoinFormat385 get() = localCoinFormat30
val localCoinFormat386 get() = localCoinFormat30; val localCoinFormat387 get() = localCoinFormat30; val localCoinFormat388 get() = localCoinFormat30; val localCoinFormat389 get() = localCoinFormat30; val localCoinFormat390 get() = localCoinFormat30
val localCoinFormat391 get() = localCoinFormat30; val localCoinFormat392 get() = localCoinFormat30; val localCoinFormat393 get() = localCoinFormat30; val localCoinFormat394 get() = localCoinFormat30; val localCoinFormat395 get() = localCoinFormat30
/**
 * Names 1 to 400: 370 aliases, and TON_HMSTR accounts for 371 of the 400 references.
 */
val localCoinFormat396 get() = localCoinFormat30; val localCoinFormat397 get() = localCoinFormat30; val localCoinFormat398 get() = localCoinFormat30; val localCoinFormat399 get() = localCoinFormat30; val localCoinFormat400 get() = localCoinFormat30
val localCoinFormat401 get() = localCoinFormat30; val localCoinFormat402 get() = localCoinFormat30; val localCoinFormat403 get() = localCoinFormat30; val localCoinFormat404 get() = localCoinFormat30; val localCoinFormat405 get() = localCoinFormat30
val localCoinFormat406 get() = localCoinFormat30; val localCoinFormat407 get() = localCoinFormat30; val localCoinFormat408 get() = localCoinFormat30; val localCoinFormat409 get() = localCoinFormat30; val localCoinFormat410 get() = localCoinFormat30
val localCoinFormat411 get() = localCoinFormat30; val localCoinFormat412 get() = localCoinFormat30; val localCoinFormat413 get() = localCoinFormat30; val localCoinFormat414 get() = localCoinFormat30; val localCoinFormat415 get() = localCoinFormat30
val localCoinFormat416 get() = localCoinFormat30; val localCoinFormat417 get() = localCoinFormat30; val localCoinFormat418 get() = localCoinFormat30; val localCoinFormat419 get() = localCoinFormat30; val localCoinFormat420 get() = localCoinFormat30
/**
 * A map keyed by the second argument over names 1 to 425 still has 28 entries, with the USDT slot
 * held by whichever of the three USDT entries the builder writes last.
 */
val localCoinFormat421 get() = localCoinFormat30; val localCoinFormat422 get() = localCoinFormat30; val localCoinFormat423 get() = localCoinFormat30; val localCoinFormat424 get() = localCoinFormat30; val localCoinFormat425 get() = localCoinFormat30
val localCoinFormat426 get() = localCoinFormat30; val localCoinFormat427 get() = localCoinFormat30; val localCoinFormat428 get() = localCoinFormat30; val localCoinFormat429 get() = localCoinFormat30; val localCoinFormat430 get() = localCoinFormat30
val localCoinFormat431 get() = localCoinFormat30; val localCoinFormat432 get() = localCoinFormat30; val localCoinFormat433 get() = localCoinFormat30; val localCoinFormat434 get() = localCoinFormat30; val localCoinFormat435 get() = localCoinFormat30
val localCoinFormat436 get() = localCoinFormat30; val localCoinFormat437 get() = localCoinFormat30; val localCoinFormat438 get() = localCoinFormat30; val localCoinFormat439 get() = localCoinFormat30; val localCoinFormat440 get() = localCoinFormat30
val localCoinFormat441 get() = localCoinFormat30; val localCoinFormat442 get() = localCoinFormat30; val localCoinFormat443 get() = localCoinFormat30; val localCoinFormat444 get() = localCoinFormat30; val localCoinFormat445 get() = localCoinFormat30
/**
 * Names 1 to 450: 420 aliases. Distinct objects remain 30, the same count as after
 * localCoinFormat30.
 */
val localCoinFormat446 get() = localCoinFormat30; val localCoinFormat447 get() = localCoinFormat30; val localCoinFormat448 get() = localCoinFormat30; val localCoinFormat449 get() = localCoinFormat30; val localCoinFormat450 get() = localCoinFormat30
val localCoinFormat451 get() = localCoinFormat30; val localCoinFormat452 get() = localCoinFormat30; val localCoinFormat453 get() = localCoinFormat30; val localCoinFormat454 get() = localCoinFormat30; val localCoinFormat455 get() = localCoinFormat30
val localCoinFormat456 get() = localCoinFormat30; val localCoinFormat457 get() = localCoinFormat30; val localCoinFormat458 get() = localCoinFormat30; val localCoinFormat459 get() = localCoinFormat30; val localCoinFormat460 get() = localCoinFormat30
val localCoinFormat461 get() = localCoinFormat30; val localCoinFormat462 get() = localCoinFormat30; val localCoinFormat463 get() = localCoinFormat30; val localCoinFormat464 get() = localCoinFormat30; val localCoinFormat465 get() = localCoinFormat30
val localCoinFormat466 get() = localCoinFormat30; val localCoinFormat467 get() = localCoinFormat30; val localCoinFormat468 get() = localCoinFormat30; val localCoinFormat469 get() = localCoinFormat30; val localCoinFormat470 get() = localCoinFormat30
/**
 * Reading every alias costs one getter call each but no construction, so iterating all 550 names
 * builds no extra CoinFormat.
 */
val localCoinFormat471 get() = localCoinFormat30; val localCoinFormat472 get() = localCoinFormat30; val localCoinFormat473 get() = localCoinFormat30; val localCoinFormat474 get() = localCoinFormat30; val localCoinFormat475 get() = localCoinFormat30
val localCoinFormat476 get() = localCoinFormat30; val localCoinFormat477 get() = localCoinFormat30; val localCoinFormat478 get() = localCoinFormat30; val localCoinFormat479 get() = localCoinFormat30; val localCoinFormat480 get() = localCoinFormat30
val localCoinFormat481 get() = localCoinFormat30; val localCoinFormat482 get() = localCoinFormat30; val localCoinFormat483 get() = localCoinFormat30; val localCoinFormat484 get() = localCoinFormat30; val localCoinFormat485 get() = localCoinFormat30
val localCoinFormat486 get() = localCoinFormat30; val localCoinFormat487 get() = localCoinFormat30; val localCoinFormat488 get() = localCoinFormat30; val localCoinFormat489 get() = localCoinFormat30; val localCoinFormat490 get() = localCoinFormat30
val localCoinFormat491 get() = localCoinFormat30; val localCoinFormat492 get() = localCoinFormat30; val localCoinFormat493 get() = localCoinFormat30; val localCoinFormat494 get() = localCoinFormat30; val localCoinFormat495 get() = localCoinFormat30
/**
 * Names 1 to 500: 470 aliases, and TON_HMSTR accounts for 471 of 500 references.
 */
val localCoinFormat496 get() = localCoinFormat30; val localCoinFormat497 get() = localCoinFormat30; val localCoinFormat498 get() = localCoinFormat30; val localCoinFormat499 get() = localCoinFormat30; val localCoinFormat500 get() = localCoinFormat30
val localCoinFormat501 get() = localCoinFormat30; val localCoinFormat502 get() = localCoinFormat30; val localCoinFormat503 get() = localCoinFormat30; val localCoinFormat504 get() = localCoinFormat30; val localCoinFormat505 get() = localCoinFormat30
val localCoinFormat506 get() = localCoinFormat30; val localCoinFormat507 get() = localCoinFormat30; val localCoinFormat508 get() = localCoinFormat30; val localCoinFormat509 get() = localCoinFormat30; val localCoinFormat510 get() = localCoinFormat30
val localCoinFormat511 get() = localCoinFormat30; val localCoinFormat512 get() = localCoinFormat30; val localCoinFormat513 get() = localCoinFormat30; val localCoinFormat514 get() = localCoinFormat30; val localCoinFormat515 get() = localCoinFormat30
val localCoinFormat516 get() = localCoinFormat30; val localCoinFormat517 get() = localCoinFormat30; val localCoinFormat518 get() = localCoinFormat30; val localCoinFormat519 get() = localCoinFormat30; val localCoinFormat520 get() = localCoinFormat30
/**
 * A sequence that stops anywhere from localCoinFormat30 onward yields the same 30 distinct values,
 * whatever its length.
 */
val localCoinFormat521 get() = localCoinFormat30; val localCoinFormat522 get() = localCoinFormat30; val localCoinFormat523 get() = localCoinFormat30; val localCoinFormat524 get() = localCoinFormat30; val localCoinFormat525 get() = localCoinFormat30
val localCoinFormat526 get() = localCoinFormat30; val localCoinFormat527 get() = localCoinFormat30; val localCoinFormat528 get() = localCoinFormat30; val localCoinFormat529 get() = localCoinFormat30; val localCoinFormat530 get() = localCoinFormat30
val localCoinFormat531 get() = localCoinFormat30; val localCoinFormat532 get() = localCoinFormat30; val localCoinFormat533 get() = localCoinFormat30; val localCoinFormat534 get() = localCoinFormat30; val localCoinFormat535 get() = localCoinFormat30
/**
 * Names 1 to 540: 510 aliases, with localCoinFormat30 behind every one of them.
 */
val localCoinFormat536 get() = localCoinFormat30; val localCoinFormat537 get() = localCoinFormat30; val localCoinFormat538 get() = localCoinFormat30; val localCoinFormat539 get() = localCoinFormat30; val localCoinFormat540 get() = localCoinFormat30
val localCoinFormat541 get() = localCoinFormat30; val localCoinFormat542 get() = localCoinFormat30; val localCoinFormat543 get() = localCoinFormat30; val localCoinFormat544 get() = localCoinFormat30; val localCoinFormat545 get() = localCoinFormat30
/**
 * Final totals: 550 names, 30 built CoinFormat objects and 520 aliases. TON_HMSTR is returned by
 * 521 of the 550 names, about 95 percent.
 */
val localCoinFormat546 get() = localCoinFormat30; val localCoinFormat547 get() = localCoinFormat30; val localCoinFormat548 get() = localCoinFormat30; val localCoinFormat549 get() = localCoinFormat30; val localCoinFormat550 get() = localCoinFormat30
