package com.ralririo.camphor.data;

import com.google.common.base.Ascii;

import net.minecraft.class_3542;

// when changing these, make sure to take automated machines into account
public enum AccessMode implements class_3542 {
	NONE(Automation.NONE, GUIAccess.OWNER),
	LOCKED(Automation.LOCKED, GUIAccess.OWNER),
	UNLOCKED(Automation.UNLOCKED, GUIAccess.OWNER),
	/**
	 * Shares UNLOCKED's automation access; only its GUI access differs, opening it to ANYONE.
	 */
	PUBLIC(Automation.UNLOCKED, GUIAccess.ANYONE),
	;
	
	public static final int COUNT = values().length;

	public final Automation automation;
	public final GUIAccess gui;
	private AccessMode(Automation automation, GUIAccess gui) {
		this.automation = automation;
		this.gui = gui;
	}
	
	@Override
	public String method_15434() {
		return Ascii.toLowerCase(name());
	}

	/**
	 * Each value backs the same-named AccessMode; UNLOCKED also backs PUBLIC.
	 */
	public enum Automation {
		NONE,
		LOCKED,
		UNLOCKED;
	}

	/**
	 * Only AccessMode.PUBLIC uses ANYONE; every other mode uses OWNER.
	 */
	public enum GUIAccess {
		OWNER,
		ANYONE;
	}
}
