package com.zt.scanner.utils

import android.content.Context
import android.graphics.Bitmap
import org.apache.fontbox.ttf.TrueTypeCollection
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * PDF export on PDFBox: a picture on one A4 page, or text wrapped and paginated on A4 pages in a
 * font that holds Chinese (a copy of WenQuanYi Micro Hei, a Java resource beside this class).
 */
object PdfUtils {
    private const val MARGIN = 50f
    private const val FONT_SIZE = 12f
    private const val LEADING = FONT_SIZE * 1.5f

    /** The export folder inside filesDir (shared through the FileProvider), ending in a separator. */
    fun getAppPath(context: Context): String {
        val dir = File(context.filesDir, "export")
        dir.mkdirs()
        return dir.path + File.separator
    }

    fun createImagePdf(path: String, bitmap: Bitmap) {
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.A4)
            doc.addPage(page)
            // JPEG keeps no alpha: what is transparent in the picture (a view drawn into a bitmap)
            // takes the page's white instead of black.
            val bw = bitmap.width
            val pixels = IntArray(bw * bitmap.height).also { bitmap.getPixels(it, 0, bw, 0, 0, bw, bitmap.height) }
            for (i in pixels.indices) {
                val a = pixels[i] ushr 24
                pixels[i] = (0..16 step 8).fold(0xFF shl 24) { c, s -> c or ((((pixels[i] shr s) and 0xFF) * a + 255 * (255 - a)) / 255 shl s) }
            }
            val flat = Bitmap.createBitmap(bw, bitmap.height, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, bw, 0, 0, bw, height) }
            val bytes = ByteArrayOutputStream().also { flat.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            val image = JPEGFactory.createFromByteArray(doc, bytes)
            val box = page.mediaBox
            val scale = minOf((box.width - 2 * MARGIN) / image.width, (box.height - 2 * MARGIN) / image.height)
            val w = image.width * scale
            val h = image.height * scale
            PDPageContentStream(doc, page).use {
                it.drawImage(image, (box.width - w) / 2, box.height - MARGIN - h, w, h)
            }
            doc.save(File(path))
        }
    }

    fun createWordPdf(path: String, text: String) {
        TrueTypeCollection(PdfUtils::class.java.getResourceAsStream("wqy-microhei.ttc")).use { ttc ->
            PDDocument().use { doc ->
                val font = PDType0Font.load(doc, ttc.getFontByName("WenQuanYiMicroHei"), true)
                val box = PDRectangle.A4
                val lines = wrap(font, text.replace("\t", "    "), box.width - 2 * MARGIN)
                val perPage = ((box.height - 2 * MARGIN) / LEADING).toInt()
                for (pageLines in lines.chunked(perPage).ifEmpty { listOf(emptyList()) }) {
                    val page = PDPage(box)
                    doc.addPage(page)
                    PDPageContentStream(doc, page).use { cs ->
                        cs.beginText()
                        cs.setFont(font, FONT_SIZE)
                        cs.setLeading(LEADING)
                        cs.newLineAtOffset(MARGIN, box.height - MARGIN - FONT_SIZE)
                        for (line in pageLines) {
                            cs.showText(line)
                            cs.newLine()
                        }
                        cs.endText()
                    }
                }
                doc.save(File(path))
            }
        }
    }

    /** Splits each paragraph into lines no wider than [width]; characters the font lacks are left out. */
    private fun wrap(font: PDType0Font, text: String, width: Float): List<String> {
        val lines = ArrayList<String>()
        for (paragraph in text.split("\r\n", "\n", "\r")) {
            val line = StringBuilder()
            var lineWidth = 0f
            var i = 0
            while (i < paragraph.length) {
                val ch = String(Character.toChars(paragraph.codePointAt(i)))
                i += ch.length
                val w = try {
                    font.getStringWidth(ch) / 1000 * FONT_SIZE
                } catch (e: Exception) {
                    continue
                }
                if (lineWidth + w > width && line.isNotEmpty()) {
                    lines.add(line.toString())
                    line.setLength(0)
                    lineWidth = 0f
                }
                line.append(ch)
                lineWidth += w
            }
            lines.add(line.toString())
        }
        return lines
    }
}
