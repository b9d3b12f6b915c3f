/*
 * Bundles three Compose @Preview setups into one annotation. A composable marked with it renders
 * once per device spec, each over opaque white.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.ui.tooling.preview.Preview
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Аннотация автоматически добавляет несколько конфигураций для Preview
 */
@Preview(
    name = "High Res Phone",
    device = "spec:width=1080px,height=2408px,dpi=440",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Preview(
    name = "QHD Phone",
    device = "spec:width=1440px,height=3120px,dpi=560",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * At 240 dpi this spec is 1280 by 800 dp, the only landscape one here. The phones come to about
 * 393 and 411 dp wide.
 */
@Preview(
    name = "FHD Tablet",
    device = "spec:width=1920px,height=1200px,dpi=240",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * ANNOTATION_CLASS lets this annotation be nested inside further preview annotations.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class ZalsarixPreview
