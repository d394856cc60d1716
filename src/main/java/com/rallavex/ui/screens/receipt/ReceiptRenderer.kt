/*
 * Draws a receipt onto a fixed-size white bitmap with the Android Canvas, saves it as a PNG in the
 * app cache, and sends it with a share intent. render must run first, because share only accepts
 * the file that render returns and exposes it through a FileProvider. Text is laid out from top to
 * bottom using one running y baseline, and long values are cut with a trailing ellipsis.
 */
package com.rallavex.ui.screens.receipt

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.rallavex.data.model.Receipt
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.screens.admin.isoToLocal
import java.io.File
import java.io.FileOutputStream

/**
 * অফলাইনে রশিদ কার্ডটি একটি PNG ইমেজ হিসেবে বানাই, যাতে তা WhatsApp-এ বা
 * অন্যভাবে শেয়ার করা যায় (Canvas API দিয়ে, কোনো লাইব্রেরি ছাড়াই)।
 * রশিদ নং/তারিখ/টাকা বাংলা ডিজিটে।
 */
object ReceiptRenderer {

    /**
     * Bitmap size in pixels; the width also sets the ellipsis limit, 1080 - 160 = 920 px.
     */
    private const val W = 1080
    private const val H = 1350
    private val GREEN = Color.parseColor("#1B5E20")

    /** PNG বানিয়ে cache ফোল্ডারে লিখে ফাইলটি ফেরত দেয়। */
    fun render(context: Context, r: Receipt): File {
        val bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.WHITE)

        val barPaint = Paint().apply { color = GREEN }
        // 18-pixel green band across the top edge.
        c.drawRect(0f, 0f, W.toFloat(), 18f, barPaint)

        // Builds a new TextPaint on each call; centred paints anchor text at the given x, so
        // callers pass W / 2 for those.
        fun t(size: Float, color: Int = Color.BLACK, bold: Boolean = false, center: Boolean = false) =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = size
                this.color = color
                typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                textAlign = if (center) Paint.Align.CENTER else Paint.Align.LEFT
            }

        // Keeps text within 920 px, leaving an 80 px margin on each side.
        fun ellipsize(s: String, p: TextPaint): String =
            TextUtils.ellipsize(s, p, (W - 160).toFloat(), TextUtils.TruncateAt.END).toString()

        // Baseline of the next line; each block adds its own height, reaching 360 before the first
        // row.
        var y = 120f
        c.drawText("সমাজের জানালা", W / 2f, y, t(62f, GREEN, bold = true, center = true)); y += 65f

        // সমাজের নাম ও গ্রাম
        val samajLine = listOfNotNull(r.samajName, r.village).joinToString(", ")
        // A null name or village is dropped; if both are null, an empty line is drawn.
        c.drawText(ellipsize(samajLine, t(40f, Color.DKGRAY, center = true)),
            W / 2f, y, t(40f, Color.DKGRAY, center = true))
        y += 80f

        c.drawText("টাকা প্রাপ্তির রশিদ", W / 2f, y, t(46f, Color.BLACK, bold = true, center = true))
        y += 95f

        val labelPaint = t(34f, Color.GRAY); val valuePaint = t(44f, Color.BLACK, bold = true)
        // Draws the label at y and the value 56 px lower, then moves down 135 px; five rows take y
        // from 360 to 1035.
        fun row(label: String, value: String) {
            c.drawText(label, 80f, y, labelPaint)
            c.drawText(ellipsize(value, valuePaint), 80f, y + 56f, valuePaint)
            y += 135f
        }
        // Zero-padded to five digits before conversion, so 42 becomes 00042.
        row("রশিদ নং", r.receiptNo.toString().padStart(5, '0').toBanglaDigits())
        row("তারিখ", isoToLocal(r.date).toBanglaDigits())
        row("দাতা", listOfNotNull(r.payerName, r.payerPhone).joinToString(" · "))
        row("বাবদ", r.purpose)
        row("গ্রহণকারী", r.recordedByName)

        // toLong drops any fractional part; the baseline is 1125 after the rows.
        c.drawText("৳" + r.amount.toLong().toString().toBanglaDigits(), W / 2f, y + 90f,
            t(110f, GREEN, bold = true, center = true))

        // The footer is pinned 70 px above the bottom, independent of y.
        c.drawText("ধন্যবাদ — সব হিসাব অ্যাপে সবার জন্য খোলা", W / 2f, H - 70f,
            t(32f, Color.GRAY, center = true))

        val dir = File(context.cacheDir, "receipts").apply { mkdirs() }
        // The name depends only on the receipt number, so rendering the same receipt again
        // overwrites the earlier PNG.
        val file = File(dir, "receipt_${r.receiptNo}.png")
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** ফাইল শেয়ার করি; WhatsApp পেলে সরাসরি WhatsApp-এ। */
    fun share(context: Context, file: File, viaWhatsApp: Boolean) {
        // The authority must match a declared FileProvider that covers this cache path, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (viaWhatsApp) {
            try {
                // Sends a copy of the intent pinned to WhatsApp; if it is not installed, execution
                // falls through to the chooser.
                context.startActivity(Intent(intent).setPackage("com.whatsapp"))
                return
            } catch (_: ActivityNotFoundException) { /* নিচে চুজার */ }
        }
        // Reached when WhatsApp was not requested or could not be started.
        context.startActivity(Intent.createChooser(intent, "রশিদ পাঠান"))
    }
}
