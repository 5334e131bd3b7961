// Stand-in for the host (Minecraft 1.21.1 ClientWorld).
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638() { super(true, new class_269(null)); }
}
