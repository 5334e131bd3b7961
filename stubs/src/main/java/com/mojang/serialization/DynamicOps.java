// Stand-in for the host (Mojang DataFixerUpper DynamicOps): only NbtOps exists here.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
