package com.belvalia.hrs.android.data;

//GEN-BEGIN:javadoc
/**
 * UI DTO HrsReport285Data
 */
//GEN-END:javadoc
//GEN-BEGIN:class/fld/ctor/methods(uidto)
public class HrsReport285Data extends HrsReport285CoreData { //GEN-END:class/fld/ctor/methods(uidto)

    //GEN-BEGIN:class/fld/ctor/methods(uidto)
    //GEN-BEGIN:ctor3
    public HrsReport285Data() { }
    //GEN-END:ctor3
}
//GEN-END:class/fld/ctor/methods(uidto)
