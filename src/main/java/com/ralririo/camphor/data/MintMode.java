package com.ralririo.camphor.data;

// when changing these, make sure to take automated machines into account
public enum MintMode {
	NONE(AutomationAccess.NONE, GUIAccess.OWNER),
	LOCKED(AutomationAccess.LOCKED, GUIAccess.OWNER),
	UNLOCKED(AutomationAccess.UNLOCKED, GUIAccess.OWNER),
	/**
	 * Shares UNLOCKED's automation access; only its GUI access differs, opening it to ANYONE.
	 */
	PUBLIC(AutomationAccess.UNLOCKED, GUIAccess.ANYONE),
	;
	
	public final AutomationAccess automation;
	public final GUIAccess gui;
	private MintMode(AutomationAccess automation, GUIAccess gui) {
		this.automation = automation;
		this.gui = gui;
	}
	
}
