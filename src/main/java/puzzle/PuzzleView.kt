/*
 * Draws and plays an n-by-n sliding puzzle. Measuring gives the board width, from which
 * layoutTiles derives the cell size, rebuilds the tiles in solved order and shuffles them. A tap
 * on a tile beside the empty cell slides that tile into it, and a solved board brings up a dialog
 * that offers a new game or leaves the screen.
 */
package puzzle

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.fenratro.apps.timezones.games.npuzzle.NPuzzleActivity

class PuzzleView(context: Context, val n:Int) : View(context){
    private val TIMES = 100
    private var viewWidth:Int = 0
    private var cellSize:Int = 0
    private val paint = Paint()
    private val tiles = Array(n){Array(n){Tile(context, 0,0.0f,0.0f,0.0f)} }
    /**
     * x is the row index and y the column, matching tiles[x][y]; the empty cell holds value 0.
     */
    private var emptyPos = Point(n-1, n-1)


    init {
        paint.isAntiAlias = true // The option could be set as a flag
    }

    private fun isSolved():Boolean{
        var i  = 1
        for(row in tiles.indices){
            for(col in tiles[0].indices){

                // Expects 1, 2, ... in row-major order; the last cell (i == n*n) is accepted
                // whatever it holds, since it is the empty one.
                if(tiles[row][col].value != i && i != n*n ) {
                    return false
                }
                i++
            }

        }

        return true
    }

    private fun onTileTapped( row:Int, col:Int){
       swapWithEmpty(row, col)
        invalidate()

        if(isSolved()){
            val winDialog = AlertDialog.Builder(context).create()
            winDialog.setTitle("You Won!")
            // Not cancelable, so the player must choose Yes or No.
            winDialog.setCancelable(false)
            winDialog.setMessage("Congratulations! Do you want to play again?")

            winDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", DialogInterface.OnClickListener { dialog, which ->
                onPlayAgain(this, dialog, which)
            })

            winDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",  DialogInterface.OnClickListener { dialog, which ->
                onQuit(this, dialog, which)
            })
            winDialog.show()
        }

    }

    private fun shuffle(){
        // Make TIMES random movements starting from solved state to grant solvable puzzle
        for(step in 0 until TIMES){
            val points = ArrayList<Point>()
            if(emptyPos.x+1 < n) points.add(Point(emptyPos.x+1,emptyPos.y))
            if(emptyPos.x-1 >= 0) points.add(Point(emptyPos.x-1,emptyPos.y))
            if(emptyPos.y+1 < n) points.add(Point(emptyPos.x,emptyPos.y+1))
            if(emptyPos.y-1 >= 0) points.add(Point(emptyPos.x,emptyPos.y-1))
            // Taking the first entry of a shuffled list of in-bounds neighbours moves the empty
            // cell one random step.
            points.shuffle()
            val target = points[0]
            swapWithEmpty(target.x, target.y)
        }
    }

    /**
     * Moves the value at (row, col) into the empty cell and makes (row, col) the empty one; both
     * callers pass a cell next to emptyPos.
     */
    private fun swapWithEmpty(row: Int, col:Int){
        val temp =tiles[row][col].value
        tiles[row][col].value = 0
        tiles[emptyPos.x][emptyPos.y].value = temp
        emptyPos = Point(row, col)
    }

    fun layoutTiles(){
        var value = 1
        var y = 0
        emptyPos =  Point(n-1, n-1)
        // Integer division: a width of 1000 with n = 3 gives cells of 333, leaving a 1-pixel strip
        // that holds no tile.
        cellSize = viewWidth/n
        for(row in tiles.indices){
            var x = 0
            for(col in tiles[0].indices){
                tiles[row][col] = Tile(context, value, x.toFloat(), y.toFloat(), cellSize.toFloat())
                value += 1
                // Wraps the final value to 0: for n = 3 the cells get 1..8 and the bottom-right
                // gets 9 % 9 = 0, the empty cell at emptyPos.
                value %= (n*n)
                x += cellSize
            }
            y+= cellSize
        }
        shuffle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for(row in tiles.indices){
            for(col in tiles[0].indices){
                tiles[row][col].draw(canvas, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        viewWidth = measuredWidth
        if(viewWidth == 0){
            return
        }

        // Each measure pass with a nonzero width rebuilds and reshuffles the board.
        layoutTiles()

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                event.x
                event.y
                // Returning true for DOWN lets this view receive the matching UP.
                return true
            }
            MotionEvent.ACTION_UP -> {
                if(cellSize == 0){
                    return false;
                }
                // With cellSize 100, a lift at x = 250, y = 130 maps to row 1, column 2.
                val row =  (event.y/cellSize).toInt()
                val col = (event.x/cellSize).toInt()

                // Touches past the last full cell lie outside the board
                if(row >= n || col >= n){
                    return super.onTouchEvent(event)
                }

                // The tapped cell must share a column with the empty cell directly below or above
                // it, or share a row with it directly right or left; other taps change nothing.
                if(row+1 < n && row+1 == emptyPos.x && col == emptyPos.y){
                    onTileTapped(row, col)
                }else if(row-1 >= 0 && row-1 == emptyPos.x && col == emptyPos.y){
                    onTileTapped(row, col)
                }else if(col+1 < n && row == emptyPos.x && col+1 == emptyPos.y){
                    onTileTapped(row, col)
                }else if(col-1 >= 0 && row == emptyPos.x && col-1 == emptyPos.y){
                    onTileTapped(row, col)
                }

                event.x
                event.y
            }
            else -> {}
        }

        return super.onTouchEvent(event)
    }

    companion object {

        private fun onPlayAgain(view: PuzzleView, dialog: DialogInterface, which: Int){
            view.layoutTiles()
            view.invalidate()
            dialog.dismiss()
        }

        /**
         * A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry; the cast requires
         * the view's context to be an NPuzzleActivity.
         */
        private fun onQuit(view: PuzzleView, dialog: DialogInterface, which: Int){
            (view.context as NPuzzleActivity).supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            dialog.dismiss()
        }
    }

}
