// Stand-in for Minecraft's ItemRenderer: there is no renderer here, so it draws nothing.
package net.minecraft;

public class class_918 {
    public void renderItem(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {}
}
