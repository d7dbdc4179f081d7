/*
 * Key object wrapping one nullable calListOid and giving it value equality, so keys can be
 * compared or used in hash-based collections. equals and hashCode both depend only on calListOid
 * and treat two null ids as equal. toString prints the id, or a <null> marker.
 */
package com.belvalia.hrs.android.data;

public class CalendarListPk {

    private Integer calListOid = null;


    /**
     * Leaves calListOid null; there is no setter, so a key made this way keeps a null id.
     */
    public CalendarListPk(){
    }

    public CalendarListPk(
        Integer calListOid       ){
            
        this.calListOid = calListOid;

    }

    public Integer getCalListOid(){
        return calListOid;
    }


    @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Compares exact classes rather than using instanceof, so an instance of a subclass
            // never equals a plain CalendarListPk.
            if (getClass() != obj.getClass())
                return false;

            CalendarListPk other = (CalendarListPk) obj;

            // A null id equals only another null id; otherwise Integer.equals compares the values.
            if (calListOid == null) {
                if (other.calListOid != null)
                    return false;
                }
                else if (!calListOid.equals(other.calListOid))
                    return false;

                return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // For calListOid 5 the result is 31*1+5 = 36; a null id gives 31.
            result = prime * result
                + ((calListOid == null) ? 0 : calListOid.hashCode());
            return result;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(getClass().getSimpleName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Appends the value followed by a comma, for example "calListOid=5,".
            sb.append("calListOid=").append(new StringBuilder().append(calListOid==null? "<null>" : calListOid).append(",").toString());
            // Strips that trailing comma, so the final text ends with "[calListOid=5]".
            if (sb.length() > 0 && sb.lastIndexOf(",")==sb.length()-1)
                sb.delete(sb.length()-1, sb.length());
            sb.append("]");
            return sb.toString();
        }
    
}
