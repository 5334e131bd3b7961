package com.ralririo.camphor.data;

/**
 * Only MintMode.PUBLIC uses ANYONE; every other mode uses OWNER.
 */
public enum GUIAccess {
	OWNER,
	ANYONE;
}
