// Stand-in for the host (Minecraft 1.21.1 ModelOverrideList): only the empty list.
package net.minecraft;

public class class_806 {
	public static final class_806 field_4292 = new class_806();
}
