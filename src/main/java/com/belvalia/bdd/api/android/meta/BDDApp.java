/*
 * Builds the metadata tree for an app created under the name "bdd". The constructor hands that
 * name to the CgApp base, then calls one create method per function code, and each of those calls
 * newFunction with its code. Some create methods keep the returned CgFunction and pass it to one
 * or more createCustom helpers. Each helper calls newPage on that function with the Custom page
 * type and a name made of "Custom" plus its own suffix, then calls childPage(false) on the new
 * page. Call order is set entirely by the constructor and by each create method's body.
 */
package com.belvalia.bdd.api.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

/**
 * Every member is protected and non-final, so a subclass can override any create or createCustom
 * method to change one function or page without touching the rest. The constructor invokes them,
 * so such overrides run while BDDApp is still being built, before the subclass's own field
 * initializers and constructor body have executed.
 */
public class BDDApp extends CgApp {

    /**
     * All work happens at construction time: once this returns, every function and page below has
     * been requested from the base. Within this class, the create methods are reached only from
     * here, so a new create method does nothing until a call to it is added to this list.
     */
    public BDDApp() {
        // Java requires the super call to come first, so the CgApp state tied to "bdd" is in place
        // before any newFunction call below runs.
        super("bdd");

        // The 113 calls from here to the end of the constructor run strictly in the listed order,
        // so newFunction receives the codes in ascending order, from 400M through 899M and then
        // the S and C codes. Inserting a new call at a different position changes when the base
        // receives that function relative to the others.
        create400M();
        create500M();
        create501M();
        create502M();
        create550M();
        create570M();
        create600M();
        create605M();
        create650M();
        create700M();
        create701M();
        create702M();
        create703M();
        create704M();
        create705M();
        create706M();
        create707M();
        create708M();
        create709M();
        create710M();
        create711M();
        create712M();
        create713M();
        create714M();
        create715M();
        create716M();
        create717M();
        create718M();
        create719M();
        create721M();
        create722M();
        create723M();
        create724M();
        create725M();
        create726M();
        create727M();
        create728M();
        create729M();
        create730M();
        create731M();
        create732M();
        create733M();
        create734M();
        create735M();
        create736M();
        create737M();
        create738M();
        create739M();
        create740M();
        create741M();
        create742M();
        create743M();
        create744M();
        create745M();
        create746M();
        create747M();
        create748M();
        create749M();
        create750M();
        create751M();
        create752M();
        create753M();
        create754M();
        create755M();
        create756M();
        create757M();
        create758M();
        create759M();
        create760M();
        create761M();
        create762M();
        create763M();
        create764M();
        create765M();
        create766M();
        create767M();
        create770M();
        create771M();
        create772M();
        create773M();
        create775M();
        create776M();
        create777M();
        create778M();
        create779M();
        create780M();
        create781M();
        create782M();
        create783M();
        create790M();
        create791M();
        create800M();
        create850M();
        create851M();
        create852M();
        create853M();
        create854M();
        create855M();
        create856M();
        create857M();
        create858M();
        create863M();
        create864M();
        create865M();
        create866M();
        create867M();
        create888M();
        create898M();
        create899M();
        // The last four codes end in S or C instead of M. They go through the same newFunction
        // call as the M codes, and none of their create methods adds pages.
        create916S();
        create919S();
        create926S();
        // If any earlier call throws, this call and everything after it never runs, because the
        // exception leaves the constructor and no BDDApp instance is produced.
        create952C();
    }

    /**
     * Functions such as 400M get no pages from this class: the CgFunction returned by newFunction
     * is discarded, so nothing further is attached to it here. Overriding this method is the way
     * to add pages to that function in a subclass.
     */
    protected void create400M() {
        newFunction("400M");
    }
    /**
     * The code string passed to newFunction matches the suffix of the method name. Every create
     * method in this class follows that convention, so a code can be found from either side.
     */
    protected void create500M() {
        newFunction("500M");
    }
    protected void create501M() {
        newFunction("501M");
    }
    protected void create502M() {
        newFunction("502M");
    }
    protected void create550M() {
        newFunction("550M");
    }
    protected void create570M() {
        newFunction("570M");
    }
    protected void create600M() {
        newFunction("600M");
    }
    protected void create605M() {
        newFunction("605M");
    }
    protected void create650M() {
        newFunction("650M");
    }
    /**
     * This is the first function with pages. The returned CgFunction is held in f so that both
     * helpers attach their pages, Custom700M1 and then Custom700M2, to the same function object.
     */
    protected void create700M() {
        CgFunction f = newFunction("700M");
        createCustom700M1(f);
        createCustom700M2(f);
    }
    /**
     * A single-page function: f carries the result of newFunction into createCustom701M1. Without
     * f, the helper would have no function to call newPage on.
     */
    protected void create701M() {
        CgFunction f = newFunction("701M");
        createCustom701M1(f);
    }
    protected void create702M() {
        CgFunction f = newFunction("702M");
        createCustom702M1(f);
    }
    protected void create703M() {
        CgFunction f = newFunction("703M");
        createCustom703M1(f);
    }
    protected void create704M() {
        CgFunction f = newFunction("704M");
        createCustom704M1(f);
    }
    /**
     * The helpers run in the order 705M11, 705M12, then 705M2, so the pages are requested in that
     * sequence rather than in the numeric order of their suffixes. This listing alone sets the
     * order in which newPage is called for 705M.
     */
    protected void create705M() {
        CgFunction f = newFunction("705M");
        createCustom705M11(f);
        createCustom705M12(f);
        createCustom705M2(f);
    }
    /**
     * The third and fourth helpers are swapped: the calls go 706M1, 706M2, 706M4, 706M3, 706M5, so
     * newPage receives Custom706M4 before Custom706M3. Reordering these lines changes that
     * sequence.
     */
    protected void create706M() {
        CgFunction f = newFunction("706M");
        createCustom706M1(f);
        createCustom706M2(f);
        createCustom706M4(f);
        createCustom706M3(f);
        createCustom706M5(f);
    }
    protected void create707M() {
        CgFunction f = newFunction("707M");
        createCustom707M1(f);
    }
    protected void create708M() {
        CgFunction f = newFunction("708M");
        createCustom708M1(f);
        createCustom708M2(f);
    }

    protected void create709M() {
        CgFunction f = newFunction("709M");
        createCustom709M1(f);
    }
    /**
     * All three helpers share f, so the 710M function gets three newPage calls, for suffixes M1,
     * M2 and M3 in that order.
     */
    protected void create710M() {
        CgFunction f = newFunction("710M");
        createCustom710M1(f);
        createCustom710M2(f);
        createCustom710M3(f);
    }
    protected void create711M() {
        CgFunction f = newFunction("711M");
        createCustom711M1(f);
    }
    /**
     * Only suffixes 1 and 5 are used for 712M. Under this class's pattern, any other 712M page
     * would need both a new helper and a call to it here.
     */
    protected void create712M() {
        CgFunction f = newFunction("712M");
        createCustom712M1(f);
        createCustom712M5(f);
    }
    protected void create713M() {
        CgFunction f = newFunction("713M");
        createCustom713M1(f);
    }
    protected void create714M() {
        CgFunction f = newFunction("714M");
        createCustom714M1(f);
    }
    protected void create715M() {
        CgFunction f = newFunction("715M");
        createCustom715M1(f);
        createCustom715M2(f);
    }
    protected void create716M() {
        CgFunction f = newFunction("716M");
        createCustom716M1(f);
        createCustom716M2(f);
    }
    /**
     * Two pages for 717M, requested as M1 then M2, both on the f returned just above.
     */
    protected void create717M() {
        CgFunction f = newFunction("717M");
        createCustom717M1(f);
        createCustom717M2(f);
    }
    protected void create718M() {
        CgFunction f = newFunction("718M");
        createCustom718M1(f);
    }
    protected void create719M() {
        CgFunction f = newFunction("719M");
        createCustom719M1(f);
    }
    protected void create721M() {
        CgFunction f = newFunction("721M");
        createCustom721M1(f);
    }
    protected void create722M() {
        CgFunction f = newFunction("722M");
        createCustom722M1(f);
    }
    protected void create723M() {
        CgFunction f = newFunction("723M");
        createCustom723M1(f);
    }
    protected void create724M() {
        CgFunction f = newFunction("724M");
        createCustom724M1(f);
    }
    /**
     * Six helpers, Custom725M1 through Custom725M6, run in numeric order. Each makes one newPage
     * call on the same f.
     */
    protected void create725M() {
        CgFunction f = newFunction("725M");
        createCustom725M1(f);
        createCustom725M2(f);
        createCustom725M3(f);
        createCustom725M4(f);
        createCustom725M5(f);
        createCustom725M6(f);
    }
    protected void create726M() {
        CgFunction f = newFunction("726M");
        createCustom726M1(f);

        createCustom726M2(f);
    }
    protected void create727M() {
        CgFunction f = newFunction("727M");
        createCustom727M1(f);
    }
    protected void create728M() {
        CgFunction f = newFunction("728M");
        createCustom728M1(f);
    }
    /**
     * 729M sits between functions that have pages but gets none itself; the returned CgFunction is
     * dropped.
     */
    protected void create729M() {
        newFunction("729M");
    }
    protected void create730M() {
        CgFunction f = newFunction("730M");
        createCustom730M1(f);
        createCustom730M2(f);
        createCustom730M3(f);
    }
    /**
     * f is local to each create method, so a helper call here always goes to the 731M function and
     * never to the 730M function built just before it.
     */
    protected void create731M() {
        CgFunction f = newFunction("731M");
        createCustom731M1(f);
        createCustom731M2(f);
        createCustom731M3(f);
    }
    /**
     * Eleven pages, the most for any function here, and the calls follow the suffixes sorted as
     * text rather than as numbers: M10, M12 through M16, then M2, M3, M6, M7, M8. newPage
     * therefore receives Custom732M10 first and Custom732M8 last.
     */
    protected void create732M() {
        CgFunction f = newFunction("732M");
        createCustom732M10(f);
        createCustom732M12(f);
        createCustom732M13(f);
        createCustom732M14(f);
        createCustom732M15(f);
        createCustom732M16(f);
        createCustom732M2(f);
        createCustom732M3(f);
        createCustom732M6(f);
        createCustom732M7(f);
        createCustom732M8(f);
    }
    protected void create733M() {
        CgFunction f = newFunction("733M");
        createCustom733M1(f);
    }
    /**
     * Pages for 734M start at suffix 2. No helper for a Custom734M1 page is called, so the
     * function gets exactly two pages, M2 and M3.
     */
    protected void create734M() {
        CgFunction f = newFunction("734M");
        createCustom734M2(f);
        createCustom734M3(f);
    }
    protected void create735M() {
        CgFunction f = newFunction("735M");
        createCustom735M1(f);
        createCustom735M2(f);
    }
    protected void create736M() {
        newFunction("736M");
    }
    /**
     * Nine helpers run in numeric order, M2 through M9 and then M11, unlike 732M, where text order
     * puts the two-digit suffixes first. Custom737M11 is the last page requested.
     */
    protected void create737M() {
        CgFunction f = newFunction("737M");
        createCustom737M2(f);
        createCustom737M3(f);
        createCustom737M4(f);
        createCustom737M5(f);
        createCustom737M6(f);
        createCustom737M7(f);
        createCustom737M8(f);
        createCustom737M9(f);
        createCustom737M11(f);
    }
    protected void create738M() {
        CgFunction f = newFunction("738M");
        createCustom738M1(f);
    }
    protected void create739M() {
        CgFunction f = newFunction("739M");
        createCustom739M1(f);
        createCustom739M2(f);
    }
    protected void create740M() {
        CgFunction f = newFunction("740M");
        createCustom740M1(f);
    }
    protected void create741M() {
        newFunction("741M");
    }
    /**
     * The 742M pages use the two-digit suffixes 31 and 32, followed by suffix 4, and are requested
     * in that listed order.
     */
    protected void create742M() {
        CgFunction f = newFunction("742M");
        createCustom742M31(f);
        createCustom742M32(f);
        createCustom742M4(f);
    }
    /**
     * Four helpers, M1 to M4 in numeric order, all working on the one f.
     */
    protected void create743M() {
        CgFunction f = newFunction("743M");
        createCustom743M1(f);
        createCustom743M2(f);
        createCustom743M3(f);
        createCustom743M4(f);
    }
    protected void create744M() {
        CgFunction f = newFunction("744M");
        createCustom744M1(f);
        createCustom744M2(f);
    }
    protected void create745M() {
        CgFunction f = newFunction("745M");
        createCustom745M1(f);
    }
    /**
     * Seven helpers, Custom746M1 to Custom746M7, run in numeric order, and all add to the same f.
     */
    protected void create746M() {
        CgFunction f = newFunction("746M");
        createCustom746M1(f);
        createCustom746M2(f);
        createCustom746M3(f);
        createCustom746M4(f);
        createCustom746M5(f);
        createCustom746M6(f);
        createCustom746M7(f);
    }
    /**
     * The 747M pages run from M2 to M5. As with 734M, no M1 helper is called.
     */
    protected void create747M() {
        CgFunction f = newFunction("747M");
        createCustom747M2(f);
        createCustom747M3(f);
        createCustom747M4(f);
        createCustom747M5(f);
    }
    protected void create748M() {
        CgFunction f = newFunction("748M");
        createCustom748M1(f);
    }
    protected void create749M() {
        CgFunction f = newFunction("749M");
        createCustom749M1(f);
    }
    protected void create750M() {
        CgFunction f = newFunction("750M");
        createCustom750M1(f);
    }
    protected void create751M() {

        CgFunction f = newFunction("751M");
        createCustom751M1(f);
        createCustom751M2(f);
        createCustom751M3(f);

    }
    protected void create752M() {

        CgFunction f = newFunction("752M");
        createCustom752M1(f);

    }
    /**
     * 753M uses suffixes 1, 2, 3, 5, 7 and 8, giving six pages in ascending order. The page set is
     * exactly what these six calls produce.
     */
    protected void create753M() {

        CgFunction f = newFunction("753M");
        createCustom753M1(f);
        createCustom753M2(f);
        createCustom753M3(f);
        createCustom753M5(f);
        createCustom753M7(f);
        createCustom753M8(f);
    }
    /**
     * Four pages for 754M, with suffixes 1, 2, 5 and 9, requested in ascending order.
     */
    protected void create754M() {

        CgFunction f = newFunction("754M");
        createCustom754M1(f);
        createCustom754M2(f);
        createCustom754M5(f);
        createCustom754M9(f);
    }
    protected void create755M() {

        CgFunction f = newFunction("755M");
        createCustom755M1(f);
        createCustom755M2(f);
        createCustom755M3(f);
        createCustom755M4(f);
    }
    protected void create756M() {

        CgFunction f = newFunction("756M");
        createCustom756M1(f);
    }
    /**
     * Seven calls for 757M, skipping suffix 2 and ending with Custom757M8.
     */
    protected void create757M() {

        CgFunction f = newFunction("757M");
        createCustom757M1(f);
        createCustom757M3(f);
        createCustom757M4(f);
        createCustom757M5(f);
        createCustom757M6(f);
        createCustom757M7(f);
        createCustom757M8(f);
    }
    protected void create758M() {
        CgFunction f = newFunction("758M");
        createCustom758M1(f);
    }
    protected void create759M() {

        CgFunction f = newFunction("759M");
        createCustom759M1(f);
    }
    protected void create760M() {

        CgFunction f = newFunction("760M");
        createCustom760M1(f);
    }
    protected void create761M() {

        CgFunction f = newFunction("761M");
        createCustom761M1(f);
    }
    /**
     * Like the other page-less functions, 762M is only passed to newFunction, and its result is
     * not kept.
     */
    protected void create762M() {

        newFunction("762M");
    }
    /**
     * 763M gets three pages, with suffixes 1, 2 and 5, in that order.
     */
    protected void create763M() {

        CgFunction f = newFunction("763M");
        createCustom763M1(f);
        createCustom763M2(f);
        createCustom763M5(f);
    }
    /**
     * 764M, 765M, 766M and 767M form a run of consecutive functions with no pages.
     */
    protected void create764M() {

        newFunction("764M");

    }
    protected void create765M() {

        newFunction("765M");

    }
    protected void create766M() {

        newFunction("766M");

    }
    protected void create767M() {
        newFunction("767M");
    }
    /**
     * Eight pages with split suffixes. The calls go M1, M21, M22, M3, M4, M51, M52, M6, so each
     * pair sharing a leading digit sits where that digit falls in the numeric sequence.
     */
    protected void create770M() {

        CgFunction f = newFunction("770M");
        createCustom770M1(f);
        createCustom770M21(f);
        createCustom770M22(f);
        createCustom770M3(f);
        createCustom770M4(f);
        createCustom770M51(f);
        createCustom770M52(f);
        createCustom770M6(f);
    }
    protected void create771M() {

        CgFunction f = newFunction("771M");
        createCustom771M1(f);

    }
    protected void create772M() {

        CgFunction f = newFunction("772M");
        createCustom772M1(f);
        createCustom772M2(f);
    }
    protected void create773M() {

        newFunction("773M");
    }
    /**
     * Six pages for 775M: M1, M2, M4, M5, M8 and M9, requested in that order.
     */
    protected void create775M() {

        CgFunction f = newFunction("775M");
        createCustom775M1(f);
        createCustom775M2(f);
        createCustom775M4(f);
        createCustom775M5(f);
        createCustom775M8(f);
        createCustom775M9(f);
    }
    protected void create776M() {

        CgFunction f = newFunction("776M");
        createCustom776M1(f);
        createCustom776M2(f);
    }
    /**
     * Only suffixes 4 and 5 exist for 777M, and 4 is requested first.
     */
    protected void create777M() {

        CgFunction f = newFunction("777M");
        createCustom777M4(f);
        createCustom777M5(f);

    }
    /**
     * 778M gets pages 5 and 6 only, in that order.
     */
    protected void create778M() {

        CgFunction f = newFunction("778M");
        createCustom778M5(f);
        createCustom778M6(f);
    }
    protected void create779M() {

        CgFunction f = newFunction("779M");
        createCustom779M1(f);
    }
    /**
     * Three pages, M1 to M3, all added to the one 780M function.
     */
    protected void create780M() {

        CgFunction f = newFunction("780M");
        createCustom780M1(f);
        createCustom780M2(f);
        createCustom780M3(f);
    }
    /**
     * 781M through 800M are all created without pages.
     */
    protected void create781M() {

        newFunction("781M");
    }
    protected void create782M() {

        newFunction("782M");
    }
    protected void create783M() {

        newFunction("783M");
    }
    protected void create790M() {

        newFunction("790M");
    }
    protected void create791M() {

        newFunction("791M");
    }
    protected void create800M() {

        newFunction("800M");
    }
    /**
     * Every function from 850M to 858M gets at least one page. 853M and 855M each get two.
     */
    protected void create850M() {

        CgFunction f = newFunction("850M");
        createCustom850M1(f);
    }
    protected void create851M() {
        CgFunction f = newFunction("851M");
        createCustom851M1(f);
    }
    protected void create852M() {
        CgFunction f = newFunction("852M");
        createCustom852M1(f);
    }
    protected void create853M() {
        CgFunction f = newFunction("853M");
        createCustom853M1(f);
        createCustom853M2(f);
    }
    protected void create854M() {
        CgFunction f = newFunction("854M");
        createCustom854M1(f);
    }
    protected void create855M() {
        CgFunction f = newFunction("855M");
        createCustom855M1(f);
        createCustom855M2(f);
    }
    protected void create856M() {
        CgFunction f = newFunction("856M");
        createCustom856M1(f);
    }
    protected void create857M() {
        CgFunction f = newFunction("857M");
        createCustom857M1(f);
    }
    protected void create858M() {
        CgFunction f = newFunction("858M");
        createCustom858M1(f);
    }
    /**
     * 863M gets no pages and 864M gets one. From 865M through 952C, no function gets pages.
     */
    protected void create863M() {
        newFunction("863M");
    }
    protected void create864M() {
        CgFunction f = newFunction("864M");
        createCustom864M1(f);
    }
    protected void create865M() {
        newFunction("865M");
    }
    protected void create866M() {
        newFunction("866M");
    }
    protected void create867M() {
        newFunction("867M");
    }
    protected void create888M() {
        newFunction("888M");
    }
    protected void create898M() {
        newFunction("898M");
    }
    protected void create899M() {
        newFunction("899M");
    }
    /**
     * The S codes use the same newFunction call; only the final letter of the string differs from
     * the M codes.
     */
    protected void create916S() {
        newFunction("916S");
    }
    protected void create919S() {
        newFunction("919S");
    }
    protected void create926S() {
        newFunction("926S");
    }
    /**
     * This is the last call in the constructor, and 952C is the only code ending in C.
     */
    protected void create952C() {
        newFunction("952C");
    }

    /**
     * Each createCustom helper takes the CgFunction built by its parent create method and requests
     * one page on it. The helper does not return the page, so any further setup of that page must
     * happen inside the helper, between newPage and the closing brace.
     */
    protected void createCustom700M1(CgFunction f) {
        // Every page in this class is created with CgPage.Type.Custom. The name is "Custom"
        // followed by the helper's own suffix, here 700M1. The pg local exists only to make the
        // next call.
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom700M1");
        // childPage is called with false right after creation, and every helper in this class does
        // the same, so none of the pages built here passes true. If newPage ever returned null,
        // this call would throw a NullPointerException, which would propagate out of the BDDApp
        // constructor.
        pg.childPage(false);
    }

    /**
     * This is the second page of 700M. It runs after createCustom700M1 because create700M calls
     * the helpers in that order, and it uses the same f.
     */
    protected void createCustom700M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom700M2");
        pg.childPage(false);
    }
    protected void createCustom701M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom701M1");
        pg.childPage(false);
    }

    protected void createCustom702M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom702M1");
        pg.childPage(false);
    }

    protected void createCustom703M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom703M1");
        pg.childPage(false);
    }

    protected void createCustom704M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom704M1");
        pg.childPage(false);
    }

    /**
     * The two-digit suffix is copied literally into the name, so Custom705M11 and Custom705M12 are
     * names distinct from any Custom705M1.
     */
    protected void createCustom705M11(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom705M11");
        pg.childPage(false);
    }

    protected void createCustom705M12(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom705M12");
        pg.childPage(false);
    }

    /**
     * Called after both the M11 and M12 helpers, so Custom705M2 is the last 705M page requested.
     */
    protected void createCustom705M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom705M2");
        pg.childPage(false);
    }

    protected void createCustom706M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom706M1");
        pg.childPage(false);
    }

    protected void createCustom706M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom706M2");
        pg.childPage(false);
    }

    /**
     * This helper is placed before createCustom706M3 in the source, matching the order in which
     * create706M calls them.
     */
    protected void createCustom706M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom706M4");
        pg.childPage(false);
    }

    /**
     * Runs fourth for 706M, after the M4 helper, despite its lower suffix.
     */
    protected void createCustom706M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom706M3");
        pg.childPage(false);
    }

    /**
     * The final 706M page, requested once the M3 swap above has already run.
     */
    protected void createCustom706M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom706M5");
        pg.childPage(false);
    }
    protected void createCustom707M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom707M1");
        pg.childPage(false);
    }
    protected void createCustom708M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom708M1");
        pg.childPage(false);

    }
    protected void createCustom708M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom708M2");
        pg.childPage(false);

    }
    protected void createCustom709M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom709M1");
        pg.childPage(false);
    }
    protected void createCustom710M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom710M1");
        pg.childPage(false);
    }
    protected void createCustom710M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom710M2");
        pg.childPage(false);
    }
    protected void createCustom710M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom710M3");
        pg.childPage(false);
    }
    protected void createCustom711M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom711M1");
        pg.childPage(false);
    }
    protected void createCustom712M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom712M1");
        pg.childPage(false);
    }
    protected void createCustom712M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom712M5");
        pg.childPage(false);
    }
    protected void createCustom713M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom713M1");
        pg.childPage(false);
    }
    protected void createCustom714M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom714M1");
        pg.childPage(false);
    }
    protected void createCustom715M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom715M1");
        pg.childPage(false);
    }
    protected void createCustom715M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom715M2");
        pg.childPage(false);
    }
    protected void createCustom716M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom716M1");
        pg.childPage(false);
    }
    protected void createCustom716M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom716M2");
        pg.childPage(false);
    }
    protected void createCustom717M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom717M1");
        pg.childPage(false);
    }
    protected void createCustom717M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom717M2");
        pg.childPage(false);
    }
    protected void createCustom718M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom718M1");
        pg.childPage(false);
    }
    protected void createCustom719M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom719M1");
        pg.childPage(false);
    }
    protected void createCustom721M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom721M1");
        pg.childPage(false);
    }
    protected void createCustom722M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom722M1");
        pg.childPage(false);
    }
    protected void createCustom723M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom723M1");
        pg.childPage(false);
    }
    protected void createCustom724M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom724M1");
        pg.childPage(false);
    }
    /**
     * The first of the six 725M pages; the M2 to M6 helpers follow it on the same f.
     */
    protected void createCustom725M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom725M1");
        pg.childPage(false);
    }
    protected void createCustom725M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom725M2");
        pg.childPage(false);
    }
    protected void createCustom725M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom725M3");
        pg.childPage(false);
    }
    protected void createCustom725M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom725M4");
        pg.childPage(false);
    }
    protected void createCustom725M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom725M5");
        pg.childPage(false);
    }
    protected void createCustom725M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom725M6");
        pg.childPage(false);
    }

    protected void createCustom726M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom726M1");
        pg.childPage(false);
    }
    protected void createCustom726M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom726M2");
        pg.childPage(false);
    }
    protected void createCustom727M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom727M1");
        pg.childPage(false);
    }
    protected void createCustom728M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom728M1");
        pg.childPage(false);
    }
    protected void createCustom730M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom730M1");
        pg.childPage(false);
    }
    protected void createCustom730M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom730M2");
        pg.childPage(false);
    }
    protected void createCustom730M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom730M3");
        pg.childPage(false);
    }
    protected void createCustom731M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom731M1");
        pg.childPage(false);
    }
    protected void createCustom731M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom731M2");
        pg.childPage(false);
    }
    protected void createCustom731M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom731M3");
        pg.childPage(false);
    }
    /**
     * This is the first helper called by create732M, even though its suffix is 10; the call order
     * is set in create732M.
     */
    protected void createCustom732M10(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M10");
        pg.childPage(false);
    }
    protected void createCustom732M12(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M12");
        pg.childPage(false);
    }
    protected void createCustom732M13(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M13");
        pg.childPage(false);
    }
    protected void createCustom732M14(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M14");
        pg.childPage(false);
    }
    protected void createCustom732M15(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M15");
        pg.childPage(false);
    }
    protected void createCustom732M16(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M16");
        pg.childPage(false);
    }
    /**
     * Custom732M2 is the seventh page requested for 732M, after every two-digit suffix.
     */
    protected void createCustom732M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M2");
        pg.childPage(false);
    }
    protected void createCustom732M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M3");
        pg.childPage(false);
    }
    protected void createCustom732M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M6");
        pg.childPage(false);
    }
    protected void createCustom732M7(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M7");
        pg.childPage(false);
    }
    protected void createCustom732M8(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom732M8");
        pg.childPage(false);
    }
    protected void createCustom733M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom733M1");
        pg.childPage(false);
    }
    /**
     * Custom734M2 is the first page requested for 734M.
     */
    protected void createCustom734M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom734M2");
        pg.childPage(false);
    }
    protected void createCustom734M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom734M3");
        pg.childPage(false);
    }
    protected void createCustom735M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom735M1");
        pg.childPage(false);
    }
    protected void createCustom735M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom735M2");
        pg.childPage(false);
    }
    /**
     * The first of the nine 737M pages.
     */
    protected void createCustom737M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M2");
        pg.childPage(false);
    }
    protected void createCustom737M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M3");
        pg.childPage(false);
    }
    protected void createCustom737M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M4");
        pg.childPage(false);
    }
    protected void createCustom737M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M5");
        pg.childPage(false);
    }
    protected void createCustom737M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M6");
        pg.childPage(false);
    }
    protected void createCustom737M7(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M7");
        pg.childPage(false);
    }
    protected void createCustom737M8(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M8");
        pg.childPage(false);
    }
    protected void createCustom737M9(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M9");
        pg.childPage(false);
    }
    /**
     * Called last by create737M, after the M9 helper.
     */
    protected void createCustom737M11(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom737M11");
        pg.childPage(false);
    }
    protected void createCustom738M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom738M1");
        pg.childPage(false);
    }
    protected void createCustom739M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom739M1");
        pg.childPage(false);
    }
    protected void createCustom739M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom739M2");
        pg.childPage(false);
    }
    protected void createCustom740M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom740M1");
        pg.childPage(false);
    }
    /**
     * Suffix 31 gives the name Custom742M31. Overriding this method in a subclass replaces only
     * this one page and leaves the 742M32 and 742M4 pages unchanged.
     */
    protected void createCustom742M31(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom742M31");
        pg.childPage(false);
    }
    protected void createCustom742M32(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom742M32");
        pg.childPage(false);
    }
    protected void createCustom742M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom742M4");
        pg.childPage(false);
    }
    protected void createCustom743M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom743M1");
        pg.childPage(false);
    }
    protected void createCustom743M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom743M2");
        pg.childPage(false);
    }
    protected void createCustom743M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom743M3");
        pg.childPage(false);
    }
    protected void createCustom743M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom743M4");
        pg.childPage(false);
    }
    protected void createCustom744M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom744M1");
        pg.childPage(false);
    }
    protected void createCustom744M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom744M2");
        pg.childPage(false);
    }
    protected void createCustom745M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom745M1");
        pg.childPage(false);
    }
    protected void createCustom746M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M1");
        pg.childPage(false);
    }
    protected void createCustom746M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M2");
        pg.childPage(false);
    }
    protected void createCustom746M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M3");
        pg.childPage(false);
    }
    protected void createCustom746M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M4");
        pg.childPage(false);
    }
    protected void createCustom746M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M5");
        pg.childPage(false);
    }
    protected void createCustom746M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M6");
        pg.childPage(false);
    }
    protected void createCustom746M7(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom746M7");
        pg.childPage(false);
    }
    /**
     * The first page requested for 747M.
     */
    protected void createCustom747M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom747M2");
        pg.childPage(false);
    }
    protected void createCustom747M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom747M3");
        pg.childPage(false);
    }
    protected void createCustom747M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom747M4");
        pg.childPage(false);
    }
    protected void createCustom747M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom747M5");
        pg.childPage(false);
    }
    protected void createCustom748M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom748M1");
        pg.childPage(false);
    }
    protected void createCustom749M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom749M1");
        pg.childPage(false);
    }
    protected void createCustom750M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom750M1");
        pg.childPage(false);
    }
    protected void createCustom751M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom751M1");
        pg.childPage(false);

    }
    protected void createCustom751M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom751M2");
        pg.childPage(false);

    }
    protected void createCustom751M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom751M3");
        pg.childPage(false);

    }
    protected void createCustom752M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom752M1");
        pg.childPage(false);
    }
    protected void createCustom753M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom753M1");
        pg.childPage(false);
    }
    protected void createCustom753M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom753M2");
        pg.childPage(false);
    }
    protected void createCustom753M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom753M3");
        pg.childPage(false);
    }
    /**
     * Custom753M5 is the fourth of the six 753M pages, following the M3 helper.
     */
    protected void createCustom753M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom753M5");
        pg.childPage(false);
    }
    protected void createCustom753M7(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom753M7");
        pg.childPage(false);
    }
    protected void createCustom753M8(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom753M8");
        pg.childPage(false);
    }
    protected void createCustom754M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom754M1");
        pg.childPage(false);
    }
    protected void createCustom754M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom754M2");
        pg.childPage(false);
    }
    protected void createCustom754M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom754M5");
        pg.childPage(false);
    }

    /**
     * The last of the four 754M pages.
     */
    protected void createCustom754M9(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom754M9");
        pg.childPage(false);
    }

    protected void createCustom755M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom755M1");
        pg.childPage(false);
    }

    protected void createCustom755M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom755M2");
        pg.childPage(false);
    }
    protected void createCustom755M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom755M3");
        pg.childPage(false);
    }
    protected void createCustom755M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom755M4");
        pg.childPage(false);
    }
    protected void createCustom756M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom756M1");
        pg.childPage(false);
    }
    /**
     * The first of the seven 757M pages.
     */
    protected void createCustom757M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M1");
        pg.childPage(false);
    }
    protected void createCustom757M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M3");
        pg.childPage(false);
    }
    protected void createCustom757M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M4");
        pg.childPage(false);
    }
    protected void createCustom757M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M5");
        pg.childPage(false);
    }
    protected void createCustom757M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M6");
        pg.childPage(false);
    }
    protected void createCustom757M7(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M7");
        pg.childPage(false);
    }
    protected void createCustom757M8(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom757M8");
        pg.childPage(false);
    }
    protected void createCustom758M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom758M1");
        pg.childPage(false);
    }
    protected void createCustom759M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom759M1");
        pg.childPage(false);
    }
    protected void createCustom760M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom760M1");
        pg.childPage(false);
    }
    protected void createCustom761M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom761M1");
        pg.childPage(false);
    }
    protected void createCustom763M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom763M1");
        pg.childPage(false);
    }
    protected void createCustom763M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom763M2");
        pg.childPage(false);
    }
    /**
     * The last of the three 763M pages.
     */
    protected void createCustom763M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom763M5");
        pg.childPage(false);
    }
    protected void createCustom770M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M1");
        pg.childPage(false);
    }
    /**
     * Custom770M21 is one of a pair with Custom770M22, and the two are requested back to back.
     */
    protected void createCustom770M21(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M21");
        pg.childPage(false);
    }
    protected void createCustom770M22(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M22");
        pg.childPage(false);
    }
    protected void createCustom770M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M3");
        pg.childPage(false);
    }
    protected void createCustom770M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M4");
        pg.childPage(false);
    }
    /**
     * Custom770M51 is paired with Custom770M52, which is requested right after it.
     */
    protected void createCustom770M51(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M51");
        pg.childPage(false);
    }
    protected void createCustom770M52(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M52");
        pg.childPage(false);
    }
    /**
     * The last 770M page, requested after the 51/52 pair.
     */
    protected void createCustom770M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom770M6");
        pg.childPage(false);
    }
    protected void createCustom771M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom771M1");
        pg.childPage(false);
    }
    protected void createCustom772M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom772M1");
        pg.childPage(false);
    }
    protected void createCustom772M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom772M2");
        pg.childPage(false);
    }

    protected void createCustom775M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom775M1");
        pg.childPage(false);
    }
    protected void createCustom775M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom775M2");
        pg.childPage(false);
    }
    protected void createCustom775M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom775M4");
        pg.childPage(false);
    }
    protected void createCustom775M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom775M5");
        pg.childPage(false);
    }
    protected void createCustom775M8(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom775M8");
        pg.childPage(false);
    }
    protected void createCustom775M9(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom775M9");
        pg.childPage(false);
    }
    protected void createCustom776M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom776M1");
        pg.childPage(false);
    }
    protected void createCustom776M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom776M2");
        pg.childPage(false);
    }
    /**
     * Custom777M4 is the first of the two 777M pages.
     */
    protected void createCustom777M4(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom777M4");
        pg.childPage(false);
    }
    protected void createCustom777M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom777M5");
        pg.childPage(false);
    }
    /**
     * Custom778M5 is requested before Custom778M6.
     */
    protected void createCustom778M5(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom778M5");
        pg.childPage(false);
    }
    protected void createCustom778M6(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom778M6");
        pg.childPage(false);
    }
    protected void createCustom779M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom779M1");
        pg.childPage(false);
    }
    protected void createCustom780M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom780M1");
        pg.childPage(false);
    }
    protected void createCustom780M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom780M2");
        pg.childPage(false);
    }
    protected void createCustom780M3(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom780M3");
        pg.childPage(false);
    }
    /**
     * Opens the 85x run of page helpers, each one page per call.
     */
    protected void createCustom850M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom850M1");
        pg.childPage(false);
    }
    protected void createCustom851M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom851M1");
        pg.childPage(false);
    }
    protected void createCustom852M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom852M1");
        pg.childPage(false);
    }
    /**
     * 853M is the first function in the 85x run with two pages; this helper runs before the M2
     * helper.
     */
    protected void createCustom853M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom853M1");
        pg.childPage(false);
    }
    protected void createCustom853M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom853M2");
        pg.childPage(false);
    }
    protected void createCustom854M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom854M1");
        pg.childPage(false);
    }
    protected void createCustom855M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom855M1");
        pg.childPage(false);
    }
    protected void createCustom855M2(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom855M2");
        pg.childPage(false);
    }
    protected void createCustom856M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom856M1");
        pg.childPage(false);
    }
    protected void createCustom857M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom857M1");
        pg.childPage(false);
    }
    protected void createCustom858M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom858M1");
        pg.childPage(false);
    }
    /**
     * The last helper in the class and the only page for 864M; after 864M, the constructor adds
     * only functions without pages.
     */
    protected void createCustom864M1(CgFunction f) {
        CgPage pg = f.newPage(CgPage.Type.Custom, "Custom864M1");
        pg.childPage(false);
    }
}
