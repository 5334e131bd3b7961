// Stand-in for the host (Minecraft 1.21.1 BlockView).
package net.minecraft;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
	@Nullable class_2586 method_8321(class_2338 pos);
	class_2680 method_8320(class_2338 pos);

	@SuppressWarnings("unchecked")
	default <T extends class_2586> Optional<T> method_35230(class_2338 pos, class_2591<T> type) {
		class_2586 be = method_8321(pos);
		return be != null && be.method_11017() == type ? Optional.of((T) be) : Optional.empty();
	}
}
