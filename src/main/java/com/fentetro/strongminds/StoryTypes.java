/*
 * Names the three stories; as an enum it is Serializable, so it can travel in intents and bundles.
 */
package com.fentetro.strongminds;

public enum StoryTypes {
	NATASHA,
	GREGG,
	HAYDEN
}
