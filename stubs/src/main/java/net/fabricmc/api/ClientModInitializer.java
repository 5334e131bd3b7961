// Stand-in for the host (Fabric Loader ClientModInitializer).
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
