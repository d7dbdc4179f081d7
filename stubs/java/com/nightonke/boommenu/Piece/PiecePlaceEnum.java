/*
 * Stand-in for boommenu's Piece.PiecePlaceEnum (com.nightonke:boommenu, not served here): how many
 * dots the closed menu button shows, one per menu button. Share fits any number (-1).
 */
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_6_1(6),
    DOT_7_1(7),
    DOT_8_1(8),
    DOT_9_1(9),
    Share(-1);

    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return pieceNumber;
    }
}
