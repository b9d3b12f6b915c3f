/*
 * Feeds CameraX frames to an ML Kit scanner and passes each decoded QR value to onBarcodeResult.
 * The scanner client is built once per analyzer and reused for every frame.
 */
package io.zalsarix.feature.scanner.impl.presentation

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

@ExperimentalGetImage
class BarcodeAnalyzer(
    private val onBarcodeResult: (String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Only QR codes are decoded, so other barcode types in view produce no result.
     */
    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_QR_CODE
        )
        .build()

    private val barcodeScanner = BarcodeScanning.getClient(options)

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            barcodeScanner.process(image)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        // A single frame can hold several codes, so the callback may fire more
                        // than once per frame. Codes with no raw value are skipped.
                        barcode.rawValue?.let { onBarcodeResult(it) }
                    }
                }
                .addOnCompleteListener {
                    // The frame is closed when the task ends, whether it succeeded or failed,
                    // which frees CameraX to deliver the next one.
                    imageProxy.close()
                }
        }
    }
}
