/*
 * Carries an arbitrary compound tag through saves: reading keeps a copy, writing merges it into
 * the output tag, and clear empties it. getNbt returns the live compound, so edits made through it
 * are saved.
 */
package com.ralririo.camphor.content.cca;

import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;

public class MigrationCardinalComponent implements Component {

	private class_2487 nbt = new class_2487();
	
	public class_2487 getNbt() {
		return nbt;
	}
	
	public void clear() {
		nbt = new class_2487();
	}

	@Override
	public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
		nbt = tag.method_10553();
	}

	@Override
	public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
		tag.method_10543(nbt);
	}

}
