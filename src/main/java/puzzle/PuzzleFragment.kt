/*
 * Hosts the puzzle screen. onCreateView inflates the footer layout. Then onActivityCreated builds
 * a PuzzleView sized by the hosting NPuzzleActivity, places it in the layout's content area and
 * wires the action button to reset the board. The binding is lateinit, so it relies on the
 * fragment lifecycle calling onCreateView first.
 */
package puzzle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.ui.binding.FooterBinding

import com.fenratro.apps.timezones.games.npuzzle.NPuzzleActivity

class PuzzleFragment : Fragment(){

    private lateinit var binding: FooterBinding
    private val TAG = "PuzzleFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



    }


    companion object{
        /**
         * Lays out and reshuffles the tiles again, then forces a redraw; with no puzzle it does
         * nothing.
         */
        private fun onResetClick(puzzle: PuzzleView?, view: View){
            puzzle?.layoutTiles();
            puzzle?.invalidate();
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FooterBinding.inflate(inflater, container, false);
        return binding.root;
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity as NPuzzleActivity;


        val puzzle = if (context != null) PuzzleView(context as Context, activity.getPuzzleSize()) else null;

        binding.contentLayout.addView(puzzle);

        binding.actionButton.setOnClickListener { view ->
                onResetClick(puzzle, view);
        }
    }
}
