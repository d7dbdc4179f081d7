package com.cydador.bdd.android.util;

import java.security.SecureRandom;

public class VerificationCodeGenerator {
    // Returns a random number with the given count of digits.
    public static String generate(int length) {
        // For length 4 this gives 9999 as start and 1000 as end.
        double start = Math.pow(10, length) - 1;
        double end = Math.pow(10, length - 1);
        // The value lies from 1000 up to and including 9999 for length 4, so the first digit is
        // never zero.
        return String.valueOf((int) end + new SecureRandom().nextInt((int) (start - end) + 1));
    }
}
