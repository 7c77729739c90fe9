// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public class class_1799 {
    private final class_1792 item;
    private int count;
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    /**
     * Only the count decides emptiness here; Minecraft's ItemStack is also empty when its item is
     * air.
     */
    public boolean method_7960() { return count <= 0; }
    public class_1792 method_7909() { return item; }
    public void method_7939(int count) { this.count = count; }
    public class_2561 getName() { return class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(item))); }
    public List<class_2561> getTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type) { return new ArrayList<>(List.of(getName())); }
}
