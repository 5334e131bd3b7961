// Stand-in for the host (Minecraft 1.21.1 RecipeMatcher): plain.
package net.minecraft;

public class class_1662 {
}
