/*
 * Parcelable pairing one Function code with an arbitrary Bundle so both can travel together.
 * writeToParcel writes the function's appCode followed by the Bundle, and the Parcel constructor
 * reads them back in that same order, turning the code back into a Function through getFunction.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class IntentOption
        implements Parcelable
{
    public Function function;
    public Bundle data;

    public IntentOption()
    {

    }

    public IntentOption(Parcel par)
    {
        // The read order has to match writeToParcel; a code that has no matching Function leaves
        // function null.
        function = Function.getFunction(par.readString());
        // The class's own loader is used to read the Bundle back.
        data = par.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // function must be set before parcelling, otherwise reading appCode throws
        // NullPointerException.
        dest.writeString(function.appCode);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){
        public IntentOption createFromParcel(Parcel par) {
            return new IntentOption(par);
        }

        public IntentOption[] newArray(int size) {
            return new IntentOption[size];
        }
    };

    public static enum Function
    {
        Chat("chat"),
        Note("nts"),
        Album("bda"),
        Poll("bdp"),
        Event("evt"),
        ToDo("bdt"),
        Wall("wall"),
        File("fms");

        public final String appCode;

        Function(String appCode)
        {
            this.appCode = appCode;
        }

        /**
         * Filled once by the static block below; two constants sharing an appCode would leave only
         * the later one in the map.
         */
        private static final Map<String, Function> codeFunctionMap = new HashMap<String, Function>();

        static {
            Function[] functions = Function.values();

            for (Function function : functions) {
                codeFunctionMap.put(function.appCode, function);
            }
        }

        public static Function getFunction(String appCode) {
            // Returns null for an unknown code or for null, since HashMap accepts a null key.
            return codeFunctionMap.get(appCode);
        }
    }
}
