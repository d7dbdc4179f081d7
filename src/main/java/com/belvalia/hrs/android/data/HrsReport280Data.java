package com.belvalia.hrs.android.data;

//GEN-BEGIN:javadoc
/**
 * UI DTO HrsReport280Data
 */
//GEN-END:javadoc
//GEN-BEGIN:class/fld/ctor/methods(uidto)
public class HrsReport280Data extends HrsReport280CoreData {//GEN-END:class/fld/ctor/methods(uidto)

    //GEN-BEGIN:class/fld/ctor/methods(uidto)
    //GEN-BEGIN:ctor3
    public HrsReport280Data() { }
    //GEN-END:ctor3
}
//GEN-END:class/fld/ctor/methods(uidto)
