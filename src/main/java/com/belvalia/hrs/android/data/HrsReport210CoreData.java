/*
 * Holds one row of a grouped report as public, nullable fields. It starts with a record index and
 * total, a title string, and an id and name. Then come three parallel sets of thirteen values,
 * counts, Zero counts and Double percentages, keyed by the same suffixes from 1620 through 66up,
 * Other and DepEmp. Callers fill every value, since nothing here computes totals or percentages.
 * The copy constructor duplicates a row, and dbgstr, reached through toString, prints all fields.
 * Instances come from a concrete subclass such as HrsReport210Data.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class HrsReport210CoreData extends AmaData implements Serializable {
    /**
     * Deserialization checks this value, and a mismatch raises InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recIndex and totalRecords are boxed Longs, null until set. They are stored as given and
     * never compared or checked against each other here.
     */
    public Long recIndex = null;

    public Long totalRecords = null;

    public String reportTitleRecords = null;

    public String depId = null;

    public String depName = null;

    /**
     * This is the first of twelve counts, and with sumOfDepEmp they make the thirteen count
     * fields. Each stays null until set, so a missing value is never mistaken for 0.
     */
    public Integer numOf1620 = null;

    public Integer numOf2125 = null;

    public Integer numOf2630 = null;

    public Integer numOf3135 = null;

    public Integer numOf3640 = null;

    public Integer numOf4145 = null;

    public Integer numOf4650 = null;

    public Integer numOf5155 = null;

    public Integer numOf5660 = null;

    public Integer numOf6165 = null;

    public Integer numOf66up = null;

    public Integer numOfOther = null;

    /**
     * Stored as supplied, since no code here derives it from the twelve counts above. A caller
     * that changes one count must update this total as well.
     */
    public Integer sumOfDepEmp = null;

    /**
     * The Zero set mirrors the thirteen counts name for name. The class keeps no link between a
     * count and its Zero twin.
     */
    public Integer numOf1620Zero = null;

    public Integer numOf2125Zero = null;

    public Integer numOf2630Zero = null;

    public Integer numOf3135Zero = null;

    public Integer numOf3640Zero = null;

    public Integer numOf4145Zero = null;

    public Integer numOf4650Zero = null;

    public Integer numOf5155Zero = null;

    public Integer numOf5660Zero = null;

    public Integer numOf6165Zero = null;

    public Integer numOf66upZero = null;

    public Integer numOfOtherZero = null;

    public Integer sumOfDepEmpZero = null;

    /**
     * The percentages are boxed Doubles that dbgstr prints with Double.toString, e.g. 12.5 prints
     * as 12.5 but 0.0001 prints as 1.0E-4. Their scale is whatever the caller stores.
     */
    public Double totalPercentOf1620 = null;

    public Double totalPercentOf2125 = null;

    public Double totalPercentOf2630 = null;

    public Double totalPercentOf3135 = null;

    public Double totalPercentOf3640 = null;

    public Double totalPercentOf4145 = null;

    public Double totalPercentOf4650 = null;

    public Double totalPercentOf5155 = null;

    public Double totalPercentOf5660 = null;

    public Double totalPercentOf6165 = null;

    public Double totalPercentOf66up = null;

    public Double totalPercentOfOther = null;

    public Double totalPercentOfDepEmp = null;

    public HrsReport210CoreData() {
    }

    /**
     * Copies all forty-four fields one by one. Every type here is an immutable boxed value or
     * String, so the copy shares nothing that can change under it. A new field must be added here
     * and in dbgstr, or copies and logs will leave it out. A null argument throws
     * NullPointerException.
     */
    public HrsReport210CoreData(HrsReport210CoreData data) throws Exception {
        this.recIndex = data.recIndex;
        this.totalRecords = data.totalRecords;
        this.reportTitleRecords = data.reportTitleRecords;
        this.depId = data.depId;
        this.depName = data.depName;
        this.numOf1620 = data.numOf1620;
        this.numOf2125 = data.numOf2125;
        this.numOf2630 = data.numOf2630;
        this.numOf3135 = data.numOf3135;
        this.numOf3640 = data.numOf3640;
        this.numOf4145 = data.numOf4145;
        this.numOf4650 = data.numOf4650;
        this.numOf5155 = data.numOf5155;
        this.numOf5660 = data.numOf5660;
        this.numOf6165 = data.numOf6165;
        this.numOf66up = data.numOf66up;
        this.numOfOther = data.numOfOther;
        this.sumOfDepEmp = data.sumOfDepEmp;
        this.numOf1620Zero = data.numOf1620Zero;
        this.numOf2125Zero = data.numOf2125Zero;
        this.numOf2630Zero = data.numOf2630Zero;
        this.numOf3135Zero = data.numOf3135Zero;
        this.numOf3640Zero = data.numOf3640Zero;
        this.numOf4145Zero = data.numOf4145Zero;
        this.numOf4650Zero = data.numOf4650Zero;
        this.numOf5155Zero = data.numOf5155Zero;
        this.numOf5660Zero = data.numOf5660Zero;
        this.numOf6165Zero = data.numOf6165Zero;
        this.numOf66upZero = data.numOf66upZero;
        this.numOfOtherZero = data.numOfOtherZero;
        this.sumOfDepEmpZero = data.sumOfDepEmpZero;
        this.totalPercentOf1620 = data.totalPercentOf1620;
        this.totalPercentOf2125 = data.totalPercentOf2125;
        this.totalPercentOf2630 = data.totalPercentOf2630;
        this.totalPercentOf3135 = data.totalPercentOf3135;
        this.totalPercentOf3640 = data.totalPercentOf3640;
        this.totalPercentOf4145 = data.totalPercentOf4145;
        this.totalPercentOf4650 = data.totalPercentOf4650;
        this.totalPercentOf5155 = data.totalPercentOf5155;
        this.totalPercentOf5660 = data.totalPercentOf5660;
        this.totalPercentOf6165 = data.totalPercentOf6165;
        this.totalPercentOf66up = data.totalPercentOf66up;
        this.totalPercentOfOther = data.totalPercentOfOther;
        this.totalPercentOfDepEmp = data.totalPercentOfDepEmp;
    }

    /**
     * Emits all forty-four fields in declaration order after ClassName@identityHash, e.g.
     * ...HrsReport210Data@<hex>[recIndex=3,totalRecords=10,...,totalPercentOfDepEmp=100.0]. A null
     * field appears as the text null.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("recIndex=").append(this.recIndex);
            sb.append(",");
            sb.append("totalRecords=").append(this.totalRecords);
            sb.append(",");
            sb.append("reportTitleRecords=").append(this.reportTitleRecords);
            sb.append(",");
            sb.append("depId=").append(this.depId);
            sb.append(",");
            sb.append("depName=").append(this.depName);
            sb.append(",");
            sb.append("numOf1620=").append(this.numOf1620);
            sb.append(",");
            sb.append("numOf2125=").append(this.numOf2125);
            sb.append(",");
            sb.append("numOf2630=").append(this.numOf2630);
            sb.append(",");
            sb.append("numOf3135=").append(this.numOf3135);
            sb.append(",");
            sb.append("numOf3640=").append(this.numOf3640);
            sb.append(",");
            sb.append("numOf4145=").append(this.numOf4145);
            sb.append(",");
            sb.append("numOf4650=").append(this.numOf4650);
            sb.append(",");
            sb.append("numOf5155=").append(this.numOf5155);
            sb.append(",");
            sb.append("numOf5660=").append(this.numOf5660);
            sb.append(",");
            sb.append("numOf6165=").append(this.numOf6165);
            sb.append(",");
            sb.append("numOf66up=").append(this.numOf66up);
            sb.append(",");
            sb.append("numOfOther=").append(this.numOfOther);
            sb.append(",");
            sb.append("sumOfDepEmp=").append(this.sumOfDepEmp);
            sb.append(",");
            sb.append("numOf1620Zero=").append(this.numOf1620Zero);
            sb.append(",");
            sb.append("numOf2125Zero=").append(this.numOf2125Zero);
            sb.append(",");
            sb.append("numOf2630Zero=").append(this.numOf2630Zero);
            sb.append(",");
            sb.append("numOf3135Zero=").append(this.numOf3135Zero);
            sb.append(",");
            sb.append("numOf3640Zero=").append(this.numOf3640Zero);
            sb.append(",");
            sb.append("numOf4145Zero=").append(this.numOf4145Zero);
            sb.append(",");
            sb.append("numOf4650Zero=").append(this.numOf4650Zero);
            sb.append(",");
            sb.append("numOf5155Zero=").append(this.numOf5155Zero);
            sb.append(",");
            sb.append("numOf5660Zero=").append(this.numOf5660Zero);
            sb.append(",");
            sb.append("numOf6165Zero=").append(this.numOf6165Zero);
            sb.append(",");
            sb.append("numOf66upZero=").append(this.numOf66upZero);
            sb.append(",");
            sb.append("numOfOtherZero=").append(this.numOfOtherZero);
            sb.append(",");
            sb.append("sumOfDepEmpZero=").append(this.sumOfDepEmpZero);
            sb.append(",");
            sb.append("totalPercentOf1620=").append(this.totalPercentOf1620);
            sb.append(",");
            sb.append("totalPercentOf2125=").append(this.totalPercentOf2125);
            sb.append(",");
            sb.append("totalPercentOf2630=").append(this.totalPercentOf2630);
            sb.append(",");
            sb.append("totalPercentOf3135=").append(this.totalPercentOf3135);
            sb.append(",");
            sb.append("totalPercentOf3640=").append(this.totalPercentOf3640);
            sb.append(",");
            sb.append("totalPercentOf4145=").append(this.totalPercentOf4145);
            sb.append(",");
            sb.append("totalPercentOf4650=").append(this.totalPercentOf4650);
            sb.append(",");
            sb.append("totalPercentOf5155=").append(this.totalPercentOf5155);
            sb.append(",");
            sb.append("totalPercentOf5660=").append(this.totalPercentOf5660);
            sb.append(",");
            sb.append("totalPercentOf6165=").append(this.totalPercentOf6165);
            sb.append(",");
            sb.append("totalPercentOf66up=").append(this.totalPercentOf66up);
            sb.append(",");
            sb.append("totalPercentOfOther=").append(this.totalPercentOfOther);
            sb.append(",");
            sb.append("totalPercentOfDepEmp=").append(this.totalPercentOfDepEmp);
            sb.append("]");
        } catch (Exception ex) {
            // Any exception is logged at debug level and the partly built text is returned, so
            // failures here never reach the caller.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    /**
     * Delegating here makes logging a row print all forty-four fields.
     */
    @Override
    public String toString() {
        return this.dbgstr();
    }
}
