package io.zalsarix.feature.parser.impl.di

import io.zalsarix.feature.parser.impl.serializer.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/*
 * The two builder blocks that ParserModule_ProvideJsonFactory applies one after the other (in the
 * shipped app they sat in a merged lambda class of another package).
 */

/**
 * Registers BigDecimal as contextual, so fields marked @Contextual use [BigDecimalSerializer].
 */
@JvmField
val serializersConfiguration: (JsonBuilder) -> Unit = { builder ->
    builder.serializersModule = SerializersModule {
        contextual(BigDecimal::class, BigDecimalSerializer)
    }
}

/**
 * The flags, in the builder's field order: explicitNulls on, encodeDefaults off, lenient parsing.
 */
@JvmField
val flagsConfiguration: (JsonBuilder) -> Unit = { builder ->
    builder.explicitNulls = true
    builder.encodeDefaults = false
    builder.isLenient = true
}
