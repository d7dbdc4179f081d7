package com.belvalia.hrs.android.data;

//GEN-BEGIN:javadoc
/**
 * UI DTO HrsReport290Data
 */
//GEN-END:javadoc
//GEN-BEGIN:class/fld/ctor/methods(uidto)
public class HrsReport290Data extends HrsReport290CoreData {//GEN-END:class/fld/ctor/methods(uidto)

    //GEN-BEGIN:class/fld/ctor/methods(uidto)
    //GEN-BEGIN:ctor3
    public HrsReport290Data() { }
    //GEN-END:ctor3
}
//GEN-END:class/fld/ctor/methods(uidto)
