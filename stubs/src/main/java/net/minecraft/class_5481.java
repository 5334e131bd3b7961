// Stand-in for the host (Minecraft 1.21.1 OrderedText): an opaque line of text.
package net.minecraft;

public interface class_5481 {}
