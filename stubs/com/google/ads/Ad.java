/*
 * Stand-in for the AdMob SDK (com.google.ads), an ad service these machines cannot reach: an ad as listeners see it.
 */
package com.google.ads;

public interface Ad {
}
