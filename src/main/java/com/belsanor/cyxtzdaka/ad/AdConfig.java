/*
 * Stand-in for the ad service's settings: this build has no ad account, so the values only steer
 * the app's own ad calls into the stand-ins of this package.
 */
package com.belsanor.cyxtzdaka.ad;

public final class AdConfig {

    /** Analytics app key; this build has none. */
    public static final String umengKey = "";
    /** 2 attaches AdManager before the banner; other types show the banner alone. */
    public static final int adType = 2;
    /** With ads closed the banner code is skipped. */
    public static final boolean adClosed = false;
    /** The record number shown on the mine tab; empty keeps the layout's own text. */
    public static final String recordNumber = "";

    private AdConfig() {
    }
}
