// Stand-in for the host (Minecraft 1.21.1 BlockHitResult).
package net.minecraft;

public record class_3965(class_2338 pos, class_2350 side) {
}
