// Stand-in for the host (Minecraft 1.21.1 ModelTransformationMode): the mode the code names.
package net.minecraft;

public enum class_811 { field_4315 }
