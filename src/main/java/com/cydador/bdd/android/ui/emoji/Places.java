/*
 * Supplies the fixed Emojicon list for the places page as one static array, built once when the
 * class is loaded. The section comments inside it split the list into buildings, scenery,
 * transport and signs.
 */
package com.cydador.bdd.android.ui.emoji;

/**
 * Emoji shown on the places page of the picker, in display order. Code points above U+FFFF go
 * through fromCodePoint; those in the Basic Multilingual Plane use fromChar.
 */
public class Places {
    /**
     * Each entry uses one of two factories depending on its value. fromChar takes a Java char, so
     * the (char) cast keeps only the low 16 bits: 0x26ea passes through unchanged, but 0x1F3E0
     * cast the same way would become 0xF3E0, a different character. Any entry added above 0xFFFF
     * must therefore use fromCodePoint. The array is public and final, but final fixes only the
     * reference, so callers can still overwrite its slots.
     */
    public static final Emojicon[] DATA = new Emojicon[]{
            // Buildings
            Emojicon.fromCodePoint(0x1F3E0),
            Emojicon.fromCodePoint(0x1F3E1),
            Emojicon.fromCodePoint(0x1F3EB),
            Emojicon.fromCodePoint(0x1F3E2),
            Emojicon.fromCodePoint(0x1F3E3),
            Emojicon.fromCodePoint(0x1F3E5),
            Emojicon.fromCodePoint(0x1F3E6),
            Emojicon.fromCodePoint(0x1F3EA),
            Emojicon.fromCodePoint(0x1F3E8),
            Emojicon.fromCodePoint(0x1F492),
            Emojicon.fromChar((char) 0x26ea),
            Emojicon.fromCodePoint(0x1F3EC),
            Emojicon.fromCodePoint(0x1F3ED),
            Emojicon.fromCodePoint(0x1F3F0),
            Emojicon.fromChar((char) 0x26fa),
            Emojicon.fromCodePoint(0x1F5FC),
            Emojicon.fromCodePoint(0x1F5FD),
            // Scenery
            Emojicon.fromCodePoint(0x1F5FB),
            Emojicon.fromCodePoint(0x1F304),
            Emojicon.fromCodePoint(0x1F305),
            Emojicon.fromCodePoint(0x1F303),
            Emojicon.fromCodePoint(0x1F306),
            Emojicon.fromCodePoint(0x1F307),
            Emojicon.fromCodePoint(0x1F309),
            Emojicon.fromCodePoint(0x1F3A1),
            Emojicon.fromCodePoint(0x1F3A2),
            Emojicon.fromChar((char) 0x26f2),
            Emojicon.fromCodePoint(0x1F3AA),
            // Transport
            Emojicon.fromCodePoint(0x1F6A2),
            Emojicon.fromChar((char) 0x26f5),
            Emojicon.fromChar((char) 0x2693),
            Emojicon.fromCodePoint(0x1F680),
            Emojicon.fromChar((char) 0x2708),
            Emojicon.fromCodePoint(0x1F681),
            Emojicon.fromCodePoint(0x1F682),
            Emojicon.fromCodePoint(0x1F686),
            Emojicon.fromCodePoint(0x1F685),
            Emojicon.fromCodePoint(0x1F687),
            Emojicon.fromCodePoint(0x1F68C),
            Emojicon.fromCodePoint(0x1F697),
            Emojicon.fromCodePoint(0x1F695),
            Emojicon.fromCodePoint(0x1F69A),
            Emojicon.fromCodePoint(0x1F693),
            Emojicon.fromCodePoint(0x1F692),
            Emojicon.fromCodePoint(0x1F691),
            Emojicon.fromCodePoint(0x1F6B2),
            Emojicon.fromChar((char) 0x26fd),
            // Signs
            Emojicon.fromCodePoint(0x1F68F),
            Emojicon.fromCodePoint(0x1F6A6),
            Emojicon.fromChar((char) 0x26a0),
            Emojicon.fromCodePoint(0x1F6A7),
            Emojicon.fromCodePoint(0x1F3AB),
            Emojicon.fromCodePoint(0x1F4CD),
            Emojicon.fromCodePoint(0x1F6A9),
    };
}
