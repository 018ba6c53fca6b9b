/*
 * Sets up two 2x2 bitmaps, opens a small window with a text field, and registers four hotkeys on
 * one processor. Each Ctrl hotkey builds a fresh combiner over the same two bitmaps, combines them
 * and prints the result row by row to standard output, while Escape without modifiers ends the
 * program.
 */
import de.ralletra.util.Hotkey;
import de.ralletra.util.HotkeyProcessor;
import de.ralletra.util.csv.bmp.Bitmap;
import de.ralletra.util.csv.bmp.combine.BitmapBinCombiner;
import de.ralletra.util.csv.bmp.combine.BitmapMaxCombiner;
import de.ralletra.util.csv.bmp.combine.BitmapMeanCombiner;

import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Ctrl+M, Ctrl+X and Ctrl+B print the mean, maximum and binary combination of two bitmaps; Escape ends.
 */
public class Example {

    /**
     * Prints one line per row y, walking x across the columns; values are doubles, so a cell shows
     * as e.g. 1.5 or -3.0, and trim drops the trailing space.
     */
    private static void print(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < bitmap.getWidth(); x++) {
                row.append(bitmap.get(x, y)).append(' ');
            }
            System.out.println(row.toString().trim());
        }
    }

    public static void main(String[] args) {
        Bitmap a = new Bitmap(2, 2);
        Bitmap b = new Bitmap(2, 2);
        // Cells not set here keep their initial 0, which the mean and binary results count like
        // any other value.
        a.set(0, 0, -4);
        a.set(1, 0, 2);
        b.set(0, 0, -2);
        b.set(1, 1, 3);
        JFrame frame = new JFrame("Example: Ctrl+M, Ctrl+X, Ctrl+B, Escape");
        frame.add(new JTextField(20));
        frame.pack();
        frame.setVisible(true);
        HotkeyProcessor processor = new HotkeyProcessor(null, HotkeyProcessor.PRE_EVENT);
        processor.addHotkey(new Hotkey(KeyEvent.VK_M, false, true, false),
                () -> print(new BitmapMeanCombiner(a, b).combine().getResult()));
        processor.addHotkey(new Hotkey(KeyEvent.VK_X, false, true, false),
                () -> print(new BitmapMaxCombiner(a, b).combine().getResult()));
        processor.addHotkey(new Hotkey(KeyEvent.VK_B, false, true, false),
                () -> print(new BitmapBinCombiner(a, b).combine().getResult()));
        processor.addHotkey(new Hotkey(KeyEvent.VK_ESCAPE, false, false, false), () -> System.exit(0));
    }
}
