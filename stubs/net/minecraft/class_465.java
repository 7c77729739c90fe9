// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public class class_465 {
    /**
     * Draws only the item; Minecraft also draws counts and empty-slot icons.
     */
    public void drawSlot(class_332 context, class_1735 slot) { if (slot.method_7681()) context.drawItem(slot.method_7677(), slot.field_7873, slot.field_7872); }
}
