package puzzle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * One cell of the puzzle board at (x, y) with the given size. Value 0 is the empty cell, drawn as
 * nothing; other values are a filled square with the number in its middle.
 */
class Tile(context: Context, var value: Int, val x: Float, val y: Float, val size: Float) {
    private val density = context.resources.displayMetrics.density

    fun draw(canvas: Canvas, paint: Paint) {
        if (value == 0) {
            return
        }
        val gap = 2 * density
        paint.style = Paint.Style.FILL
        paint.color = Color.rgb(0x8D, 0x6E, 0x63)
        canvas.drawRect(x + gap, y + gap, x + size - gap, y + size - gap, paint)
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = size / 3
        canvas.drawText(value.toString(), x + size / 2, y + (size - paint.descent() - paint.ascent()) / 2, paint)
    }
}
