// Stand-in for Minecraft's ModelTransformationMode.
package net.minecraft;

public enum class_811 {}
