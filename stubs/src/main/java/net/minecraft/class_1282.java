// Stand-in for the host (Minecraft 1.21.1 DamageSource): plain.
package net.minecraft;

public class class_1282 {
}
