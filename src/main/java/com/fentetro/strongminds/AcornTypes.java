/*
 * Nine pairings of a feeling (happy, neutral, sad) with a level: high, neutral or low.
 */
package com.fentetro.strongminds;

public enum AcornTypes {
	HAPPY_HIGH, HAPPY_NEUTRAL, HAPPY_LOW,
	NEUTRAL_HIGH, NEUTRAL_NEUTRAL, NEUTRAL_LOW,
	SAD_HIGH, SAD_NEUTRAL, SAD_LOW;
}
