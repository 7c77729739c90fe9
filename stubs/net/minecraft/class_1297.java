// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public boolean removed;
    public void method_31472() { removed = true; }
}
