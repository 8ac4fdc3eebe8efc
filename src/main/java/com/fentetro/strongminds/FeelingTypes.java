/*
 * The three moods a user can pick, passed between screens as an intent extra.
 */
package com.fentetro.strongminds;

public enum FeelingTypes {
    HAPPY,
    NEUTRAL,
    SAD
}
