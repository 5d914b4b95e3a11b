/*
 * A square TextView tile of the 2048 board: setNum stores the number, writes its text and picks
 * the text and background colours, and onMeasure keeps the tile as tall as it is wide.
 */
package views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One square tile of the 2048 board showing its number; 0 is an empty tile.
 */
public class GameCell extends TextView {
    private int num;

    public GameCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(24);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        setText(num > 0 ? String.valueOf(num) : "");
        // Numbers above 4 get white text; 0, 2 and 4 keep the dark text.
        setTextColor(num > 4 ? Color.WHITE : Color.rgb(0x5D, 0x40, 0x37));
        // An inset of 3 dp around the colour leaves gaps between tiles, e.g. 6 pixels at density
        // 2.
        int inset = (int) (3 * getResources().getDisplayMetrics().density);
        setBackground(new InsetDrawable(new ColorDrawable(colorOf(num)), inset));
    }

    public boolean canMergeWith(GameCell other) {
        return num == other.num;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height too, so the cell is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * The values 0 to 64 have their own colours; any other value, such as 128 or more, gets the
     * last one.
     */
    private static int colorOf(int num) {
        switch (num) {
            case 0: return Color.rgb(0xCD, 0xC1, 0xB4);
            case 2: return Color.rgb(0xEE, 0xE4, 0xDA);
            case 4: return Color.rgb(0xED, 0xE0, 0xC8);
            case 8: return Color.rgb(0xF2, 0xB1, 0x79);
            case 16: return Color.rgb(0xF5, 0x95, 0x63);
            case 32: return Color.rgb(0xF6, 0x7C, 0x5F);
            case 64: return Color.rgb(0xF6, 0x5E, 0x3B);
            default: return Color.rgb(0xED, 0xC2, 0x2E);
        }
    }
}
