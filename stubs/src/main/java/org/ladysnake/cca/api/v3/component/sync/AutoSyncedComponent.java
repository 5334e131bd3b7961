// Stand-in for the host (Cardinal Components API AutoSyncedComponent).
package org.ladysnake.cca.api.v3.component.sync;

import net.minecraft.class_3222;
import net.minecraft.class_9129;

import org.ladysnake.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
	void writeSyncPacket(class_9129 buf, class_3222 recipient);
	void applySyncPacket(class_9129 buf);
}
