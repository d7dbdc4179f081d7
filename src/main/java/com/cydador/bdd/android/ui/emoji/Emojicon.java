package com.cydador.bdd.android.ui.emoji;

/**
 * One emoji of the picker pages, kept as the text it puts into the edit box.
 */
public class Emojicon {
    private String emoji;

    private Emojicon() {

    }

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = new String(Character.toChars(codePoint));
        return emojicon;
    }

    public static Emojicon fromChar(char ch) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = Character.toString(ch);
        return emojicon;
    }

    public static Emojicon fromChars(String chars) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = chars;
        return emojicon;
    }

    public String getEmoji() {
        return emoji;
    }
}
