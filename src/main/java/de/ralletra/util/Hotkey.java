package de.ralletra.util;

/**
 * key code plus shift, control and alt modifiers of a hotkey
 */
public record Hotkey(int keyCode, boolean shift, boolean control, boolean alt) {
}
