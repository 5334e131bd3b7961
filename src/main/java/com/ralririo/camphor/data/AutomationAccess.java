package com.ralririo.camphor.data;

/**
 * Each value backs the same-named MintMode; UNLOCKED also backs PUBLIC.
 */
public enum AutomationAccess {
	NONE,
	LOCKED,
	UNLOCKED;
}
