package de.ralletra.util;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * key event handler for hotkeys
 * <p>
 *     In contrast to {@link javax.swing.JComponent#addKeyListener(java.awt.event.KeyListener)},
 *     nested components will be <b>all</b> filtered using AWT focus manager.<br/>
 *     Thus, this handler is <b>globally applicable</b>.
 * </p>
 */
public final class HotkeyProcessor {

    /**
     * process before native components
     */
    public static final int PRE_EVENT = 0;
    /**
     * process after native components
     */
    public static final int POST_EVENT = 1;

    @NotNull
    private final Map<Hotkey, Runnable> hotkeys;

    /**
     * creates an handler for processing hotkeys
     * @param initKeys initial pool of hotkeys
     * @param mode either {@link #PRE_EVENT} or {@link #POST_EVENT}
     */
    public HotkeyProcessor(@Nullable Map<Hotkey, Runnable> initKeys, int mode) {
        // Only 0 and 1 are accepted; any other mode throws before anything is registered with the
        // focus manager.
        if (mode < PRE_EVENT || mode > POST_EVENT) {
            throw new IllegalArgumentException("Invalid mode");
        }
        KeyboardFocusManager keyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Pre-event mode sees keys before the focused component does. Post-event mode only sees
        // keys that no component consumed.
        if (mode == PRE_EVENT) {
            keyboardFocusManager.addKeyEventDispatcher(this::processKey);
        } else {
            keyboardFocusManager.addKeyEventPostProcessor(this::processKey);
        }
        this.hotkeys = new HashMap<>(2);
        initHotkeys(initKeys);
    }

    /**
     * Only key presses match, compared by key code plus shift, control and alt. Returning true
     * marks the event as handled. Releases, typed events and unmatched presses return false and
     * pass on.
     */
    private boolean processKey(KeyEvent event) {
        if (event.getID() != KeyEvent.KEY_PRESSED) {
            return false;
        }
        Hotkey hotkey = new Hotkey(event.getKeyCode(), event.isShiftDown(), event.isControlDown(), event.isAltDown());
        // The action runs on whatever thread dispatches the event, and only the first equal hotkey
        // fires.
        for (Hotkey key : this.hotkeys.keySet()) {
            if (key.equals(hotkey)) {
                this.hotkeys.get(key).run();
                return true;
            }
        }
        return false;
    }

    /**
     * A null map adds nothing. Entries with a null key or null action are skipped.
     */
    private void initHotkeys(@Nullable Map<Hotkey, Runnable> additionals) {
        if (additionals == null) return;
        for (var add : additionals.entrySet()) {
            Hotkey key = add.getKey();
            Runnable value = add.getValue();
            if (key != null && value != null) {
                this.hotkeys.put(key, value);
            }
        }
    }

    /**
     * tries adding the given hotkey
     * @param hotkey to be assigned the given action
     * @param action to be executed by the hotkey
     * @return true in case the given hotkey is unique, false otherwise
     */
    public boolean addHotkey(@NotNull Hotkey hotkey, @NotNull Runnable action) {
        // An existing binding is kept unchanged. To rebind a hotkey, remove it first.
        if (this.hotkeys.containsKey(hotkey))
            return false;
        this.hotkeys.put(hotkey, action);
        return true;
    }

    /**
     * tries removing the given hotkey
     * @param hotkey to be removed
     * @return true in case the given hotkey is registered, false otherwise
     */
    public boolean removeHotkey(@NotNull Hotkey hotkey) {
        return this.hotkeys.remove(hotkey) != null;
    }

}
