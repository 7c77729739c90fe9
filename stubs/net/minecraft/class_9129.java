// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

/**
 * A ByteBuffer never grows, while Minecraft's buffer does.
 */
public record class_9129(ByteBuffer data) {}
