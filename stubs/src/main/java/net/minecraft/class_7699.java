// Stand-in for the host (Minecraft 1.21.1 FeatureSet): plain.
package net.minecraft;

public class class_7699 {
}
