// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.util.*;

public class class_332 {
    public final List<String> filled = new ArrayList<>();
    /**
     * Logs a text entry instead of drawing.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { filled.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color)); }
    public void drawItem(class_1799 stack, int x, int y) { new class_918().renderItem(stack, null, false, null, null, 0, 0, null); }
}
