/*
 * Guava Function that lowercases each string with the default locale's rules.
 */
package com.cydador.bdd.android.util;

import com.google.common.base.Function;

public class LowerCaseTransformer implements Function<String, String> {

    @Override
    public String apply(String str) {
        return str.toLowerCase();
    }
}
