package com.zt.scanner.utils

import android.content.Context
import org.apache.poi.hwpf.HWPFDocument
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Word export on Apache POI (HWPF): fills a Word-97 .doc template.
 */
object PoiUtils {
    fun getAppPath(context: Context): String = PdfUtils.getAppPath(context)

    /** Replaces each key of [map] (e.g. `$content$`) in the template and writes the .doc to [outPath]. */
    fun writeToDoc(template: InputStream, outPath: String, map: Map<String, String>) {
        template.use {
            val doc = HWPFDocument(it)
            val range = doc.range
            // A line break inside the paragraph (Word's manual line break, \u000B) for each new line.
            for ((key, value) in map) range.replaceText(key, value.replace("\r\n", "\u000B").replace('\n', '\u000B'))
            FileOutputStream(File(outPath)).use { out -> doc.write(out) }
        }
    }
}
