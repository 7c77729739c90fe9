// Stand-in for Minecraft's InGameHud.
package net.minecraft;

public class class_329 {
    /**
     * Draws only the item, with no count, durability bar or pickup bobbing as Minecraft adds.
     */
    public void renderHotbarItem(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) { if (!stack.method_7960()) context.drawItem(stack, x, y); }
}
