/*
 * Drives HotkeyProcessor by dispatching synthetic key events to a panel and counting how often
 * registered actions run. It checks that only a press with exactly the registered modifiers
 * triggers, in both modes, that adding an equal hotkey again keeps the first action, that removal
 * stops triggering, and that an unknown mode is rejected.
 */
package de.ralletra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Processors stay registered on the global focus manager, so each case uses keys of its own.
 */
public class HotkeyProcessorTest {

    private final JPanel panel = new JPanel();

    private void press(int id, int modifiers, int keyCode) {
        // Builds the event with time 0 and an undefined key char, using the panel as both source
        // and target.
        panel.dispatchEvent(new KeyEvent(panel, id, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void matchingPressRunsActionInBothModes() {
        int[][] modeAndKey = {{HotkeyProcessor.PRE_EVENT, KeyEvent.VK_A}, {HotkeyProcessor.POST_EVENT, KeyEvent.VK_B}};
        for (int[] entry : modeAndKey) {
            AtomicInteger runs = new AtomicInteger();
            // Created only for its registration of the Ctrl hotkey; the reference itself is
            // dropped.
            new HotkeyProcessor(Map.of(new Hotkey(entry[1], false, true, false), runs::incrementAndGet), entry[0]);
            // Of these four events only the first matches: a release, an extra Shift and a missing
            // Ctrl must not run the action, hence exactly 1.
            press(KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, entry[1]);
            press(KeyEvent.KEY_RELEASED, InputEvent.CTRL_DOWN_MASK, entry[1]);
            press(KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, entry[1]);
            press(KeyEvent.KEY_PRESSED, 0, entry[1]);
            assertEquals(1, runs.get());
        }
    }

    @Test
    public void addKeepsFirstActionAndRemoveStopsIt() {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        HotkeyProcessor processor = new HotkeyProcessor(null, HotkeyProcessor.PRE_EVENT);
        Hotkey hotkey = new Hotkey(KeyEvent.VK_C, false, false, true);
        assertTrue(processor.addHotkey(hotkey, first::incrementAndGet));
        // An equal record with a different action is refused, and the counts below show the first
        // action stays bound.
        assertFalse(processor.addHotkey(new Hotkey(KeyEvent.VK_C, false, false, true), second::incrementAndGet));
        press(KeyEvent.KEY_PRESSED, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_C);
        // Removing returns true once and false when already gone; the later press must not reach
        // the first action, so it counts 1.
        assertTrue(processor.removeHotkey(hotkey));
        assertFalse(processor.removeHotkey(hotkey));
        press(KeyEvent.KEY_PRESSED, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_C);
        assertEquals(1, first.get());
        assertEquals(0, second.get());
    }

    @Test
    public void invalidModeThrows() {
        // A mode value of 2 must be rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new HotkeyProcessor(null, 2));
    }
}
