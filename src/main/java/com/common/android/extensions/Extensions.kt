package com.common.android.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

object JsonUtils {
    /** The value that stands for no JSON at all: empty, so that Gson reads it as null. */
    @JvmStatic
    fun emptyJson(): String = ""
}

fun Context.colorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The largest centred circle of the bitmap, transparent around it. */
fun Bitmap.circle(): Bitmap {
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, (size - width) / 2f, (size - height) / 2f, paint)
    return output
}

/** Runs the work with nobody waiting for it; a failure is only logged. */
fun Completable.fireAndForget(): Disposable =
    subscribe({}, { Log.w("fireAndForget", "Background work failed", it) })
