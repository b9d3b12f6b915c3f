/*
 * Turns a text string into a fixed 512 by 512 black-and-white Android bitmap of its QR code.
 * createQrBitmap takes the error correction level and margin from encodeHints and encodes the text
 * with ZXing's Encoder. It then scales each module by a whole-number factor into a centred
 * BitMatrix and copies that matrix into the bitmap pixel by pixel. encodeHints is the only shared
 * state, and it also passes the UTF-8 character set to the encoder.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support

import android.graphics.Bitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

internal object QrBitmapFactory {

    private const val DEFAULT_SIZE_PX = 512

    @Throws(WriterException::class)
    fun createQrBitmap(contents: String): Bitmap {
        val writer = QRCodeWriter()
        // Empty text stops here with IllegalArgumentException, not the declared WriterException,
        // so it never reaches the encoder.
        if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")

        // These are fallbacks, used only when encodeHints lacks the key; with the current map they
        // become M and 1.
        var errorCorrectionLevel = ErrorCorrectionLevel.L
        var margin = 4

        encodeHints?.let { hints ->
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The level is recovered by its enum name, so the hint value's toString must match
                // a level name such as M.
                errorCorrectionLevel =
                    ErrorCorrectionLevel.valueOf(hints[EncodeHintType.ERROR_CORRECTION].toString())
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = hints[EncodeHintType.MARGIN].toString().toInt()
            }
        }

        val code = Encoder.encode(contents, errorCorrectionLevel, encodeHints)
        val input = code.matrix ?: throw IllegalStateException()
        val inputWidth = input.width
        val inputHeight = input.height
        val qrWidth = inputWidth + (margin * 2)
        val qrHeight = inputHeight + (margin * 2)
        // Worked example: a 21-module code with margin 1 gives qrWidth 23, width 512, multiple 512
        // / 23 = 22 and leftPadding (512 - 462) / 2 = 25, so the white border ends up wider than
        // the margin.
        val width = Math.max(DEFAULT_SIZE_PX, qrWidth)
        val height = Math.max(DEFAULT_SIZE_PX, qrHeight)
        val multiple = Math.min(width / qrWidth, height / qrHeight)
        val leftPadding = (width - (inputWidth * multiple)) / 2
        val topPadding = (height - (inputHeight * multiple)) / 2

        if (width < 1 || height < 1) throw IllegalArgumentException("Both dimensions must be greater than 0")
        val output = BitMatrix(width, height)
        val rowSize = (output.width + 31) / 32

        var inputY = 0
        var outputY = topPadding
        while (inputY < inputHeight) {
            var inputX = 0
            var outputX = leftPadding
            while (inputX < inputWidth) {
                // A byte of 1 is a dark module, and each one is painted as a square of set bits,
                // multiple pixels on each side.
                if (input.get(inputX, inputY).toInt() == 1) {
                    if (outputY < 0 || outputX < 0) throw IllegalArgumentException("Left and top must be nonnegative")
                    if (multiple < 1 || multiple < 1) throw IllegalArgumentException("Height and width must be at least 1")
                    val right = outputX + multiple
                    val bottom = outputY + multiple
                    if (bottom > output.height || right > output.width) throw IllegalArgumentException("The region must fit inside the matrix")
                    var y = outputY
                    while (y < bottom) {
                        val offset = y * output.rowSize
                        var x = outputX
                        while (x < right) {
                            val index = offset + (x / 32)
                            output.set(x, y)
                            x++
                        }
                        y++
                    }
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }

        // The bitmap is always DEFAULT_SIZE_PX square, and it is filled only from that corner
        // region of output.
        val bitmap = Bitmap.createBitmap(DEFAULT_SIZE_PX, DEFAULT_SIZE_PX, Bitmap.Config.ARGB_8888)
        for (y in 0 until DEFAULT_SIZE_PX) {
            val rowOffset = y * output.rowSize
            for (x in 0 until DEFAULT_SIZE_PX) {
                val index = rowOffset + (x / 32)
                val isSet = output.get(x, y)
                // Set bits become opaque black and all others opaque white, including the padding.
                val color = if (isSet) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
                bitmap.setPixel(x, y, color)
            }
        }
        return bitmap
    }

    /**
     * The whole map also goes to Encoder.encode, which picks up the UTF-8 character set from it.
     */
    val encodeHints: Map<EncodeHintType, Any> = mapOf(
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
        EncodeHintType.CHARACTER_SET to "UTF-8",
        EncodeHintType.MARGIN to 1
    )
}
