// Stand-in for the host (Minecraft 1.21.1 DataComponentTypes): plain; only a mixin names it.
package net.minecraft;

public class class_9334 {
}
